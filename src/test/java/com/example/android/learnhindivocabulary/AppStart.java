/*
 * Finds the launcher activity through the package manager rather than naming it, so the test
 * follows whatever the manifest declares. It then starts that activity the way Robolectric starts
 * a screen and prints every visible text to standard output. The test asserts nothing; it fails
 * only if one of these steps throws.
 */
package com.example.android.learnhindivocabulary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does: resolves the manifest's launcher activity, starts it and
 * prints the texts its screen shows. Run with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setPackage keeps resolution to this app's own manifest.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Gives null when no launcher activity is declared, and the next line then throws
        // NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // layout exists before printing.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown skips views that are hidden themselves or have a hidden ancestor.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead; a field with hint X prints [X].
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        // Depth-first walk, so the output follows layout order, each parent before its children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
