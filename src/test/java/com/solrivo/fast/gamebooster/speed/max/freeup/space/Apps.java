/*
 * Helpers shared by the Robolectric tests. install registers a package with the shadow
 * PackageManager, giving it a label, an icon and a launcher activity, so the app counts as
 * installed and launchable. idle moves the main looper's clock forward and runs what falls due.
 * tap sends a down and an up to the centre of a row and then runs the queued work. texts reads one
 * TextView from each attached child of a list.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Test helpers: launchable apps installed on the device, the main looper's clock, taps on rows. */
class Apps {

    static void install(String pkg, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // getApplicationLabel returns nonLocalizedLabel when it is set, so the app is labelled
        // "Alpha", "Beta" and so on.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        // getApplicationIcon returns this same drawable object for the package, which lets tests
        // compare a tile's icon against it.
        shadowOf(pm).setApplicationIcon(pkg, new ColorDrawable(label.hashCode()));
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        // getLaunchIntentForPackage finds this MAIN/LAUNCHER entry. Without it,
        // Utils.getinstalledapps would leave the app out. It also makes pkg + ".Main" the
        // component a game launch starts.
        shadowOf(pm).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    static void idle(long millis) {
        // Moves the clock forward by millis and runs every task due by then; with 0, only tasks
        // already due are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touches down and up in the middle of the list's child at index. */
    static void tap(ViewGroup list, int index) {
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Down and up carry the same time and point, so the gesture reads as a quick tap, not a
        // long press. Both go through dispatchTouchEvent, so the RecyclerView's item touch
        // listeners see them.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Runs work the tap posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with the given id in each child of the list. */
    static ArrayList<String> texts(ViewGroup list, int id) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, so in a scrolled list index 0 is the first visible
            // row, not position 0.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
