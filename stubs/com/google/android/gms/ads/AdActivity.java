// Stand-in for the Google Mobile Ads SDK: the activity full-screen ads are shown in.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
