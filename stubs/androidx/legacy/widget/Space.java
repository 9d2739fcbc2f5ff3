// Stand-in for androidx.legacy's Space (an AAR only): an empty view that only takes room.
package androidx.legacy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws its background if one is set, whereas the real Space draws nothing.
 */
public class Space extends View {
    public Space(Context context) {
        super(context);
    }

    public Space(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Space(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
