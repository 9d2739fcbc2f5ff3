/*
 * Packs a call and its two arguments into a Runnable so it can be posted to a thread or executor
 * and run later. The constructor stores an opcode and two untyped arguments. run switches on the
 * opcode, casts first and second to the types that case expects, and calls the matching static
 * helper or listener. A caller must pair each opcode with arguments of the right types, or run
 * fails with a ClassCastException when it executes rather than when it is built.
 */
package dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.constraintlayout.core.ObjectOutlines;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.applovin.impl.adview.TouchableAdView;
import com.inmobi.ads.controllers.AdUnit;
import com.inmobi.ads.controllers.ResponseController;
import com.inmobi.media.ContextWorker;
import com.inmobi.media.MediaEvent;
import com.inmobi.media.MediaTask;
import com.inmobi.media.MediaTracker;
import com.inmobi.media.TrackerEvent;
import com.vungle.ads.ImageLoader;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import media.MediaUtil;
import playback.PlaybackConstants;
import provider.AdProviderError;
import tasks.SerializableReceiver;
import video.VideoEvent;
import video.VideoRendererListener;

public final class DispatchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run. Values 0 to 10 have their own cases, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int opcode;

    public DispatchRunnable(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override public final void run() {
        switch (this.opcode) {
            case 0:
                FragmentStrictMode.handlePolicyViolation((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                break;
            case 1:
                TouchableAdView.handleTouch((TouchableAdView) this.first, (MotionEvent) this.second);
                break;
            case 2:
                ObjectOutlines.check(this.first);
                int flags = PlaybackConstants.FLAGS;
                throw null;
            case 3:
                VideoRendererListener.EventDispatcher dispatcher = (VideoRendererListener.EventDispatcher) this.first;
                VideoEvent event = (VideoEvent) this.second;
                // getClass throws a NullPointerException here if the dispatcher is null, before
                // its listener is touched.
                dispatcher.getClass();
                int sdkInt = MediaUtil.SDK_INT;
                dispatcher.listener.onVideoEvent(event);
                break;
            case 4:
                Runnable runnable = (Runnable) this.first;
                AdProviderError.SettableResultCallback aVar = (AdProviderError.SettableResultCallback) ((AdProviderError.ResultCallback) this.second);
                // Adapts a plain Runnable to a settable result: a normal return completes it with
                // null, and any Exception is stored on it instead of escaping run. Errors are not
                // caught and still propagate.
                try {
                    runnable.run();
                    aVar.outer.set(null);
                    break;
                } catch (Exception e) {
                    aVar.outer.setException(e);
                    break;
                }
            case 5:
                AdUnit.Callbacks.onReleased((AdUnit) this.first, (WeakReference) this.second);
                break;
            case 6:
                ResponseController.handleResponse((ResponseController) this.first, (byte[]) this.second);
                break;
            case 7:
                MediaTask.handle((MediaTask) this.first, (MediaEvent) this.second);
                break;
            case 8:
                MediaTracker.track((MediaTracker) this.first, (TrackerEvent) this.second);
                break;
            case 9:
                ContextWorker.Job.execute((Context) this.first, (ContextWorker.Job) this.second);
                break;
            case 10:
                ImageLoader.BitmapTarget.apply((ImageView) this.first, (Bitmap) this.second);
                break;
            // An opcode outside 0 to 10 ends up here, so its arguments must fit these casts.
            default:
                SerializableReceiver.receive((SerializableReceiver) this.first, (Serializable) this.second);
        }
    }
}
