/*
 * Tests two screens reached from GameBoosterActivity. In the first, the back key opens the exit
 * dialog three times: each rate control starts the rate link and closes the dialog, the more-apps
 * control starts its link and leaves the dialog up, and not now finishes the activity. In the
 * second, the settings control opens Setting, and each of its three rows is tapped and checked.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExitSettingsTest {

    /** Back shows the exit dialog; stars and rate open the rate link, more apps its link, not now exits. */
    @Test
    public void backShowsTheExitDialog() {
        GameBoosterActivity main = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        // Back is pressed again on each pass because a rate control closes the dialog;
        // getLatestDialog then returns the newly shown one.
        for (int rate : new int[]{R.id.starLay, R.id.ratelay}) {
            main.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(rate).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from that click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(main.getString(R.string.rateUsLink), intent.getDataString());
            assertFalse(dialog.isShowing());
        }
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.freeapplay).performClick();
        // More apps starts its link but keeps the dialog showing, so not now can still be clicked
        // on the same dialog.
        assertEquals(main.getString(R.string.moreAppsLink), shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.notnowlay).performClick();
        assertTrue(main.isFinishing());
    }

    /** The settings control opens Setting; Feedback mails, Rate Us opens the link, About Us tells the version. */
    @Test
    public void settingsRowsDoTheirJobs() {
        GameBoosterActivity main = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        main.findViewById(R.id.settingBtn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Setting.class.getName(), open.getComponent().getClassName());
        // Setting is built with the intent the control actually started.
        Setting setting = Robolectric.buildActivity(Setting.class, open).setup().get();
        RecyclerView rows = setting.findViewById(R.id.settingList);
        // The row titles appear in list order, and the tap positions below depend on that order.
        assertEquals(Arrays.asList("Feedback", "Rate Us", "About Us"), Apps.texts(rows, R.id.apptitle));

        Apps.tap(rows, 0);
        Intent mail = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is "mailto:" followed by the configured feedback address.
        assertEquals("mailto:" + setting.getString(R.string.feedbackMail), mail.getDataString());
        assertEquals(setting.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Apps.tap(rows, 1);
        assertEquals(setting.getString(R.string.rateUsLink), shadowOf(setting).getNextStartedActivity().getDataString());
        // The third row starts no activity; its only effect is the toast with the app name and
        // version.
        Apps.tap(rows, 2);
        assertEquals(setting.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME,
                ShadowToast.getTextOfLatestToast());
    }
}
