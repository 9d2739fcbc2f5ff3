// Stand-in for androidx.constraintlayout's Group (an AAR only): an invisible helper whose
// visibility is applied to the sibling views listed in app:constraint_referenced_ids (by id
// name) or set with setReferencedIds.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * This class extends View directly, while the library's Group extends ConstraintHelper.
 */
public class Group extends View {
    private int[] referencedIds = new int[0];
    private String referencedNames;

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                    referencedNames = attrs.getAttributeValue(i);
                }
            }
        }
    }

    public Group(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is dropped here; the library class passes it on to its superclass.
        this(context, attrs);
    }

    public int[] getReferencedIds() {
        if (referencedNames != null) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (String name : referencedNames.split(",")) {
                int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
                if (id != 0) ids.add(id);
            }
            referencedIds = new int[ids.size()];
            for (int i = 0; i < referencedIds.length; i++) referencedIds[i] = ids.get(i);
            referencedNames = null;
        }
        return referencedIds.clone();
    }

    public void setReferencedIds(int[] ids) {
        referencedNames = null;
        referencedIds = ids.clone();
        applyVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    private void applyVisibility() {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        for (int id : getReferencedIds()) {
            View view = parent.findViewById(id);
            if (view != null) view.setVisibility(getVisibility());
        }
    }
}
