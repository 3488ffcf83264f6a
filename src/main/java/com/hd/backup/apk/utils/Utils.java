/*
 * Helpers that format byte counts as whole Kb or Mb labels and post a notification that opens
 * MainActivity.
 */
package com.hd.backup.apk.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.hd.backup.apk.R;
import com.hd.backup.apk.ui.main.MainActivity;

public class Utils {
    public static String getFileSizeLabel(long size) {
        // Integer division truncates at each step. For example, 5,000,000 bytes gives 4882 Kb,
        // which is 1024 or more, so it shows "4 Mb"; 500,000 bytes shows "488 Kb"; and anything
        // under 1024 bytes shows "0 Kb".
        long sizeKb = size / 1024;
        if (sizeKb >= 1024) {
            return sizeKb / 1024 + " Mb";
        } else {
            return sizeKb + " Kb";
        }
    }

    public static void showNotification(Context context, String message, String des) {
        Intent i = new Intent(context, MainActivity.class);
        // These flags clear any existing task, so tapping the notification starts MainActivity as
        // the root of a new task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent slot on every
        // call; FLAG_IMMUTABLE keeps other apps from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String CHANNEL_ID = "CHANNEL_ID";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_app)
                .setContentTitle(message)
                .setContentText(des)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(1, builder.build());
    }
}
