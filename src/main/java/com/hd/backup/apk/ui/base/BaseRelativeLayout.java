/*
 * Base RelativeLayout whose four constructors all go through setup. Setup inflates getLayoutId as
 * children of this view, binds ButterKnife fields, and then calls init with the attributes, which
 * are null for the code-only constructor.
 */
package com.hd.backup.apk.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseRelativeLayout extends RelativeLayout {
    public BaseRelativeLayout(Context context) {
        super(context);
        setup(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attributeSet) {
        // This runs from the superclass constructor, before the subclass's field initializers, so
        // getLayoutId and init must not rely on them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        init(context, attributeSet);

    }

    protected abstract int getLayoutId();

    protected abstract void init(Context context, AttributeSet attributeSet);

}
