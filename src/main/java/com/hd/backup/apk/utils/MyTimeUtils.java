/*
 * Converts durations between milliseconds, seconds, clock strings and progress percentages, and
 * formats counts and dates. It also wraps a few Activity actions: hiding the keyboard, sharing a
 * video address and opening a fixed web page. The methods keep no state and do not call each
 * other; MyAppUtils calls getDate when sorting by date.
 */
package com.hd.backup.apk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

public class MyTimeUtils {
    /**
     * Fixed address opened by goToToneshub.
     */
    private static final String URL_RINGTONE = "http://app.toneshub.com/?cid=3070&artist=Artist+Name&song=Song+Title";

    /**
     * Hours are not wrapped at 24. For example, 3,725,000 ms gives "1:02:05" and 65,000 ms gives
     * "00:01:05".
     */
    public static String milliSecondsToTime(long milliSec) {
        int seconds = (int) (milliSec / 1000) % 60;
        int minutes = (int) ((milliSec / (1000 * 60)) % 60);
        int hours = (int) ((milliSec / (1000 * 60 * 60)));
        Formatter formatter = new Formatter();

        String timer;
        if (hours > 0)
            timer = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        else
            timer = formatter.format("00:%02d:%02d", minutes, seconds).toString();

        return timer;
    }

    /**
     * Same as milliSecondsToTime, but with no hour field under one hour, so 65,000 ms gives
     * "01:05".
     */
    public static String milliSecondsToTimeCompact(long milliSec) {
        int seconds = (int) (milliSec / 1000) % 60;
        int minutes = (int) ((milliSec / (1000 * 60)) % 60);
        int hours = (int) ((milliSec / (1000 * 60 * 60)));
        Formatter formatter = new Formatter();

        String timer;
        if (hours > 0)
            timer = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        else
            timer = formatter.format("%02d:%02d", minutes, seconds).toString();

        return timer;
    }

    /**
     * Returns seconds: "1:02:05" gives 3725 and "02:05" gives 125. A string with no ':' throws
     * ArrayIndexOutOfBoundsException, non-digits throw NumberFormatException, and fields past the
     * third are ignored.
     */
    public static int convertHHMMSSToDuration(String time) {
        String[] data = time.split(":");
        int hours = 0, minutes = 0, seconds = 0;
        if (data.length < 3) {
            minutes = Integer.parseInt(data[0]);
            seconds = Integer.parseInt(data[1]);
        } else {
            hours = Integer.parseInt(data[0]);
            minutes = Integer.parseInt(data[1]);
            seconds = Integer.parseInt(data[2]);
        }
        return hours * 3600 + minutes * 60 + seconds;
    }

    /**
     * For example, 3,725,000 ms gives "1:02:05" and 65,000 ms gives "01:05". Hours appear only
     * when non-zero and are not padded.
     */
    public static String milliSecondsToTimer(int milliSeconds) {
        String finalTimerString = "";
        String secondsString = "";
        String minutesString = "";
        String hoursString = "";

        // Convert total duration into time
        int hours = (milliSeconds / (1000 * 60 * 60));
        int minutes = (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Add hours if there
        if (hours > 0) {
            hoursString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = "" + minutes;
        }

        finalTimerString = hoursString + minutesString + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    public static String milliSecondsToTimer(int milliSeconds, String prefix) {
        String finalTimerString = "";
        String secondsString = "";
        String minutesString = "";
        String hoursString = "";

        // Convert total duration into time
        int hours = (milliSeconds / (1000 * 60 * 60));
        int minutes = (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Add hours if there
        if (hours > 0) {
            hoursString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = "" + minutes;
        }

        finalTimerString = hoursString + minutesString + ":" + secondsString;

        // When prefix decodes from Base64, its UTF-8 text replaces the timer built above. On a
        // decoding error the timer string is returned.
        try {
            finalTimerString = new String((Base64.decode(prefix, Base64.DEFAULT)), "UTF-8");
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        // return timer string
        return finalTimerString;
    }

    /**
     * Same layout built from whole seconds: 3725 gives "1:02:05" and 59 gives "00:59".
     */
    public static String secondsToTimer(int seconds) {
        String finalTimerString = "";
        String secondsString = "";
        String minutesString = "";
        String hoursString = "";

        // Convert total duration into time
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        // Add hours if there
        if (hours > 0) {
            hoursString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (secs < 10) {
            secondsString = "0" + secs;
        } else {
            secondsString = "" + secs;
        }

        if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = "" + minutes;
        }

        finalTimerString = hoursString + minutesString + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * With a total under 1000 ms, totalSeconds is 0. The double division then yields NaN or
     * Infinity, which intValue turns into 0 or Integer.MAX_VALUE.
     */
    public static int getProgressPercentage(int currentDuration, int totalDuration) {
        Double percentage;

        // Both values are cut to whole seconds first, so 30,500 of 120,000 ms becomes 30/120,
        // which gives 25.
        long currentSeconds = currentDuration / 1000;
        long totalSeconds = totalDuration / 1000;

        // calculate percentage
        percentage = (((double) currentSeconds / totalSeconds) * 100);

        // return percentage
        return percentage.intValue();
    }

    /**
     * Inverse of getProgressPercentage at whole-second precision. Progress 25 of 120,500 ms uses
     * 120 s, gives 30 s, and returns 30,000.
     */
    public static int progressToTimer(int progress, int totalDuration) {
        int currentDuration;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }

    public static String numberFormat(int number) {
        // Groups digits in threes, so 1234567 gives "1,234,567". The separator comes from the
        // default locale.
        DecimalFormat formatter = new DecimalFormat("#,###,##0");
        return formatter.format(number);
    }

    // Hide keyboard
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            // Needs the focused view's window token. With nothing focused, the keyboard is left as
            // it is.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    // share youtube video
    public static void share(Context context, String id) {
        // The text is a fixed video address followed by id. startActivity is not wrapped in a try,
        // so a device with no handler throws to the caller.
        Intent it = new Intent();
        it.setAction(Intent.ACTION_SEND);
        it.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + id);
        it.setType("text/plain");
        context.startActivity(it);
    }

    // go to toneshub.com
    public static void goToToneshub(Context context) {
        // Failures such as having no app to handle the view intent are printed and swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_RINGTONE));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String milliSecondsToDateFormat(long date) {
        // Month first, in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        return formatter.format(new Date(date));
    }

    /**
     * Gives the same instant as new Date(timeStamp). The Calendar uses the default zone, but a
     * Date carries no zone.
     */
    public static Date getDate(long timeStamp) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeStamp);
        return date.getTime();
    }
}
