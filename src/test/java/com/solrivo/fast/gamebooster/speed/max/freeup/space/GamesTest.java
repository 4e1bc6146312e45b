/*
 * Tests the game grid, the app list that feeds it, and the storage beneath both. Games are saved
 * with TinyDB under "Games" before GameBoosterActivity is built, since the grid reads them when it
 * is created. The fab is tried first with the write-settings right denied, which brings up the
 * permission dialog, and then with the right granted, which opens ListApps. ListApps saves the
 * checked rows and returns to the grid. The last two tests call TinyDB and Utils.CheckBox_Track
 * directly.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /** The grid shows the saved games by label, "(unknown)" for one not installed; an empty list leaves it empty. */
    @Test
    public void gridShowsTheSavedGames() throws Exception {
        // Nothing has been saved under "Games" yet, so the grid has no tiles.
        GameBoosterActivity empty = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        assertEquals(0, ((GridView) empty.findViewById(R.id.grid)).getChildCount());

        Apps.install("com.example.alpha", "Alpha");
        Apps.install("com.example.beta", "Beta");
        // com.example.gone is not installed, so its tile shows "(unknown)" and keeps its place
        // between the other two.
        new TinyDB(empty).putListString("Games",
                new ArrayList<>(Arrays.asList("com.example.alpha", "com.example.gone", "com.example.beta")));
        GameBoosterActivity main = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        assertEquals(Arrays.asList("Alpha", "(unknown)", "Beta"),
                Apps.texts((GridView) main.findViewById(R.id.grid), R.id.textview));
        ImageView icon = ((GridView) main.findViewById(R.id.grid)).getChildAt(2).findViewById(R.id.image);
        // Index 2 is Beta's tile; its image is the same drawable the package manager returns for
        // Beta.
        assertEquals(main.getPackageManager().getApplicationIcon("com.example.beta"), icon.getDrawable());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
    }

    /** The fab asks for the settings right, then opens ListApps, whose checked rows are saved. */
    @Test
    public void fabAddsTheCheckedAppsToTheGrid() {
        Application app = RuntimeEnvironment.getApplication();
        // Leaves no interstitial in the shared field; with one loaded, saving would pass through
        // the ad screen (as in AdsDataBaseTest) instead of going straight back to the grid as
        // checked below.
        Utils.interstitialAd = null;
        Apps.install("com.example.alpha", "Alpha");
        Apps.install("com.example.beta", "Beta");
        // Denying the WRITE_SETTINGS app-op makes Settings.System.canWrite return false, so the
        // fab shows the permission dialog instead of opening the list.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        GameBoosterActivity main = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        // The positive button is Utils.permissionDialog's allow button, which starts
        // ACTION_MANAGE_WRITE_SETTINGS for this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Apps.idle(0);
        Intent grant = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        assertEquals("package:" + app.getPackageName(), grant.getDataString());

        // With the right granted, the next fab click opens ListApps and finishes the grid.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        main.findViewById(R.id.fab).performClick();
        assertTrue(main.isFinishing());
        ListApps list = Robolectric.buildActivity(ListApps.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The list shows only installed, launchable apps other than this one, in install order.
        assertEquals(Arrays.asList("Alpha", "Beta"), Apps.texts(rows, R.id.text));
        list.findViewById(R.id.fablist).performClick();
        // With no row checked, the save control only shows this toast and saves nothing.
        assertEquals("Select Item First", ShadowToast.getTextOfLatestToast());

        Apps.tap(rows, 0);
        Apps.tap(rows, 1);
        list.findViewById(R.id.fablist).performClick();
        // The checked packages are saved in the order they were tapped.
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), new TinyDB(list).getListString("Games"));
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(GameBoosterActivity.class.getName(), back.getComponent().getClassName());
        GameBoosterActivity shown = Robolectric.buildActivity(GameBoosterActivity.class, back).setup().get();
        assertEquals(Arrays.asList("Alpha", "Beta"), Apps.texts((GridView) shown.findViewById(R.id.grid), R.id.textview));
    }

    /** ListApps' back control and back key both open the grid. */
    @Test
    public void listBackOpensTheGrid() {
        ListApps list = Robolectric.buildActivity(ListApps.class).setup().get();
        list.findViewById(R.id.back).performClick();
        assertEquals(GameBoosterActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list = Robolectric.buildActivity(ListApps.class).setup().get();
        list.onBackPressed();
        assertEquals(GameBoosterActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    /** TinyDB gives back each list in order, from a new instance; a key never saved reads empty. */
    @Test
    public void tinyDbKeepsListsInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // Entries containing a colon, a comma or quotes come back unchanged after the JSON round
        // trip.
        ArrayList<String> list = new ArrayList<>(Arrays.asList("b.pkg", "a.pkg:x", "with, \"quotes\""));
        new TinyDB(app).putListString("Games", list);
        assertEquals(list, new TinyDB(app).getListString("Games"));
        // A key that was never written reads the "[]" default, which gives an empty list.
        assertTrue(new TinyDB(app).getListString("Other").isEmpty());
    }

    /** CheckBox_Track adds a position, removes it by value on a second tap; a new app list drops checks. */
    @Test
    public void checkBoxTrackTogglesPositions() {
        Apps.install("com.example.alpha", "Alpha");
        Utils.getinstalledapps(RuntimeEnvironment.getApplication());
        // Trace: adding 1 gives [1], adding 0 gives [1, 0], and the second tap on 1 removes the
        // value 1 (not index 1), leaving [0].
        Utils.CheckBox_Track(1);
        Utils.CheckBox_Track(0);
        Utils.CheckBox_Track(1);
        assertEquals(Arrays.asList(0), Utils.check_cb);
        // Reloading the installed apps clears the three lists before refilling them, so Alpha
        // appears once, and it also drops every check.
        Utils.getinstalledapps(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("Alpha"), Utils.applicationName);
        assertEquals("com.example.alpha", Utils.packagess.get(0).packageName);
        assertTrue(Utils.check_cb.isEmpty());
    }
}
