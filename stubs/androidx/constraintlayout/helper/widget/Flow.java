// Stand-in for androidx.constraintlayout's Flow helper (an AAR only): an invisible helper view.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Places no views, unlike Flow.
 */
public class Flow extends View {
    public Flow(Context context) {
        super(context);
    }

    public Flow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
