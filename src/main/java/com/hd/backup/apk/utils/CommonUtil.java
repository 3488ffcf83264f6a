package com.hd.backup.apk.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class CommonUtil {
    /**
     * A second tap within this many milliseconds of the previous one counts as a double click.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDoubleClick = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return isDoubleClick;
    }

    /**
     * A value starting with "http" is opened as a link; anything else is taken as a package name
     * and opened in the store.
     */
    public static void likeApp(Activity activity, String linkOrPackage) {
        if (linkOrPackage.startsWith("http")) {
            openLink(activity, linkOrPackage, null);
        } else {
            openLink(activity, "market://details?id=" + linkOrPackage,
                    "https://play.google.com/store/apps/details?id=" + linkOrPackage);
        }
    }

    public static void moreApp(Activity activity, String publisher) {
        openLink(activity, "market://search?q=pub:" + publisher,
                "https://play.google.com/store/apps/developer?id=" + publisher);
    }

    public static void sendMail(Activity activity, String subject, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConstant.EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Asks the store for a review flow and launches it; a failed request shows nothing.
     */
    public static void inAppReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(activity, task.getResult());
            } else {
                LogUtils.e("requestReviewFlow failed");
            }
        });
    }

    /**
     * Opens link, or fallbackLink when no app handles the first one.
     */
    private static void openLink(Activity activity, String link, String fallbackLink) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            if (fallbackLink != null) {
                openLink(activity, fallbackLink, null);
            } else {
                LogUtils.e(e.getMessage());
            }
        }
    }
}
