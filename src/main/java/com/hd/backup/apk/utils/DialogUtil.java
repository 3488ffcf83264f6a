/*
 * Builds and shows the app's dialogs: yes/no confirmations that report the pressed button through
 * DialogListener, an exit prompt, and a rating prompt. The confirm overloads narrow down to the
 * seven-argument form, which fills in not-cancelable and the yes/no string resources. The exit and
 * rating dialogs finish the calling activity on some choices, so the activity passed in is the one
 * that closes.
 */
package com.hd.backup.apk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.hd.backup.apk.R;

public class DialogUtil {
    /**
     * Not cancelable, so back presses and outside taps are ignored and the user must pick a
     * button.
     */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String body, DialogListener listener) {
        return showConfirmDialog(activity, title, body, false, listener);
    }

    public static AlertDialog showConfirmDialog(Activity activity, String title, String body, boolean cancelable, DialogListener listener) {
        return showConfirmDialog(activity, title, body, cancelable, activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.no), listener);
    }

    public static AlertDialog showConfirmDialog(Activity activity, String title, String body, boolean cancelable, String positiveBtnText, String negatingBtnText, DialogListener listener) {
        // show() displays the dialog at once and returns it. Each button dismisses the dialog
        // after its listener method runs.
        return new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(body)
                .setIcon(R.mipmap.ic_app)
                .setCancelable(cancelable)
                .setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        listener.positive();
                    }
                })
                .setNegativeButton(negatingBtnText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        listener.negative();
                    }
                })
                .show();
    }

    /**
     * Callback for showConfirmDialog: one method runs per button click. Neither runs if a
     * cancelable dialog is dismissed some other way.
     */
    public interface DialogListener {
        void positive();

        void negative();
    }

    /**
     * Only creates the dialog, so the caller must call show() itself. The positive button finishes
     * the activity, and the null negative listener just dismisses.
     */
    public static AlertDialog showExitDialog(Activity activity, boolean isSearching, String title, String message, String searchingMessage, String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.mipmap.ic_app)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> activity.finish())
                .setNegativeButton(negativeText, null);
        // When isSearching is true, searchingMessage is shown instead of message.
        if (!isSearching) {
            builder.setMessage(message);
        } else {
            builder.setMessage(searchingMessage);
        }


        return builder.create();
    }

    public static Dialog showDialogRateUs(Activity activity) {
        Dialog dialogRate = new Dialog(activity);
        // requestFeature must come before setContentView, or the framework throws.
        dialogRate.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogRate.setContentView(R.layout.dialog_rate_us);
        // A transparent window background lets the layout's own shape show.
        dialogRate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRate.setCanceledOnTouchOutside(true);
        // Runs on a back press or an outside tap, and the rating prompt then also finishes the
        // activity.
        dialogRate.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtils.e("setOnCancelListener");
                activity.finish();
            }
        });
        dialogRate.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so the activity is finished here as
                // well.
                dialogRate.dismiss();
                activity.finish();
            }
        });
        RatingBar ratingBar = dialogRate.findViewById(R.id.ratingBar);
        dialogRate.findViewById(R.id.btnSubmitRate).setOnClickListener(v -> {
            dialogRate.dismiss();
            // A rating under 4, such as 3.5, goes to email feedback, and 4 or more goes to in-app
            // review. In both cases the activity stays open.
            if (ratingBar.getRating() < 4) {
                CommonUtil.sendMail(activity, AppConstant.SUBJECT_EMAIL, activity.getResources().getString(R.string.choose_email));
            } else {
                CommonUtil.inAppReview(activity);
            }
        });
        dialogRate.show();
        return dialogRate;
    }
}
