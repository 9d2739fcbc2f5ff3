// Stand-in for the Android half of EventBus (org.greenrobot:eventbus is an AAR only; the served
// eventbus-java jar looks this class up by name when it runs on Android): logs through
// android.util.Log and hands ThreadMode.MAIN events to the main looper.
package org.greenrobot.eventbus.android;

import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainLooperPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

import java.util.logging.Level;

public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new AndroidLogger(), new MainLooperSupport());
    }

    static final class AndroidLogger implements Logger {
        @Override
        public void log(Level level, String msg) {
            // Only two priorities here: WARNING and SEVERE log as WARN, all else as DEBUG;
            // EventBus's own logger also uses VERBOSE, INFO and ERROR.
            Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.DEBUG, "EventBus", msg);
        }

        @Override
        public void log(Level level, String msg, Throwable th) {
            log(level, msg + "\n" + Log.getStackTraceString(th));
        }
    }

    static final class MainLooperSupport implements MainThreadSupport {
        @Override
        public boolean isMainThread() {
            return Looper.getMainLooper() == Looper.myLooper();
        }

        @Override
        public Poster createPoster(EventBus eventBus) {
            return new MainLooperPoster(eventBus);
        }
    }
}
