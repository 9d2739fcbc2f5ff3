// Stand-in for androidx.viewbinding's ViewBinding (an AAR only): the generated bindings' root.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
