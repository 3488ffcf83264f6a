/*
 * Callback for a tap or long press on a view at a given list position.
 */
package com.hd.backup.apk.utils;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
