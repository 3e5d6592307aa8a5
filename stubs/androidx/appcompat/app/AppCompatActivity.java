/*
 * Stand-in for androidx.appcompat's AppCompatActivity: appcompat is served only as AARs whose
 * resources use android:lStar, which aapt cannot link against Debian's framework-res. It is a
 * plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity; the real AppCompatActivity extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
