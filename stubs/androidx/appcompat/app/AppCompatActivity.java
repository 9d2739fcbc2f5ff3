// Stand-in for androidx.appcompat's AppCompatActivity (an AAR only): a FragmentActivity; the
// action-bar and theme work of the real class is not needed by this app.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Adds nothing here; AppCompat's class adds getSupportActionBar and more.
 */
public class AppCompatActivity extends FragmentActivity {
}
