/*
 * All getters return fixed view types whatever V is. getMediaView may return null, as the banner
 * controller's house-ad holder does, so a renderer must handle a missing media frame.
 */
package ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a screen an ad is rendered into: title, text, action button, media frame and the
 * container that holds them.
 */
public interface NativeAdCallbackResult<V> {
    TextView getTitleView();

    TextView getContentView();

    TextView getInstallView();

    FrameLayout getMediaView();

    ConstraintLayout getAdContainer();
}
