package com.hd.backup.apk.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * TextView whose text shrinks, down to the platform's minimum, until it fits the view's bounds.
 * Give it one line and a fixed height so that the width decides the size.
 */
public class AutoResizeTextView extends AppCompatTextView {
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
