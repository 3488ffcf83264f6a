/*
 * Covers the back press of MainActivity through its OnBackPressedDispatcher. An open search field
 * is closed first. Until prefs marks the app reviewed, back shows a rate dialog, and once reviewed
 * it finishes the activity. rateWith presses back, sets the stars, submits, and checks the dialog
 * has closed. A rating of 3 opens a mail chooser to AppConstant.EMAIL, and a rating of 5 asks for
 * an in-app review; both set the reviewed flag. The dialog's close button finishes the activity
 * without setting it.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.utils.AppConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Back closes the search field, else asks for a rating until reviewed, else exits.
 */
public class MainBackTest extends AppTestBase {
    private MainActivity openMain() throws Exception {
        storeConfig(Config.newBuilder());
        return launchMain();
    }

    private static void back(MainActivity activity) throws InterruptedException {
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Lets the dispatched back, and any dialog it opens, run before the caller checks.
        settle(250);
    }

    private static Dialog rateWith(MainActivity activity, float stars) throws InterruptedException {
        back(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.btnSubmitRate).performClick();
        // Half a second lets the submit's work, such as starting the chooser, finish before the
        // dialog is checked.
        settle(500);
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backClosesSearchThenLowRatingSendsFeedbackMailThenExits() throws Exception {
        MainActivity activity = openMain();
        activity.findViewById(R.id.btnSearch).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutInputText).getVisibility());

        back(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutInputText).getVisibility());
        // Closing search consumes the back press, so no dialog has been created at all.
        assertNull("no rate dialog while closing search", ShadowDialog.getLatestDialog());

        rateWith(activity, 3);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConstant.EMAIL, mail.getDataString());
        // The submitted rating sets reviewed, which is why the next back exits instead of asking
        // again.
        assertTrue(prefs.isReviewed());
        assertFalse(activity.isFinishing());

        back(activity);
        assertTrue("reviewed: back exits", activity.isFinishing());
    }

    @Test
    public void highRatingAsksForInAppReviewWithoutMail() throws Exception {
        MainActivity activity = openMain();
        rateWith(activity, 5);
        assertTrue("review asked for (no store here: it fails)", ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.contains("requestReviewFlow failed")));
        assertNull(nextStartedActivity());
        assertTrue(prefs.isReviewed());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeExitsWithoutMarkingReviewed() throws Exception {
        MainActivity activity = openMain();
        back(activity);
        // Close finishes the activity but leaves reviewed false, so a later launch would ask again
        // on back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(prefs.isReviewed());
    }
}
