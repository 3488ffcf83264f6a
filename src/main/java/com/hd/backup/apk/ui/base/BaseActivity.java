package com.hd.backup.apk.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hd.backup.apk.R;

public abstract class BaseActivity extends AppCompatActivity {
    Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window draws behind transparent status and navigation
        // bars from the first frame. applySystemBarInsets() is called here before
        // initBeforeSetContent and initialize, so overrides must not depend on state those hooks
        // set.
        if (applySystemBarInsets()) EdgeToEdge.enable(this,
                SystemBarStyle.dark(Color.TRANSPARENT),
                SystemBarStyle.dark(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before the layout is set, so no views can be looked up
        // yet.
        initBeforeSetContent(savedInstanceState);
        setContentView(getActivityLayoutId());
        // The padding goes on android.R.id.content and its first child, so it has to come after
        // setContentView.
        if (applySystemBarInsets()) setupSystemBarInsets();
        // Bound fields stay null until this line and are filled before initialize runs.
        bind = ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    /**
     * Set up the content view to respect system bar insets. The root content view gets a solid
     * color background and is padded by the system bar, display cutout and IME insets, so
     * content doesn't overlap with status bar and navigation bar. Its first child gets the
     * theme's window background if it has none.
     */
    private void setupSystemBarInsets() {
        ViewGroup rootContent = findViewById(android.R.id.content);
        rootContent.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(this, getSystemBarColor()));

        View container = rootContent.getChildAt(0);
        // Only fills a missing background; a background set by the layout itself is kept.
        if (container != null && container.getBackground() == null) {
            // Get the theme's windowBackground color to prevent bleeding
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.windowBackground, tv, true)) {
                // windowBackground may resolve to a color literal, whose value is in data, or to a
                // drawable reference, whose id is in resourceId.
                if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    container.setBackgroundColor(tv.data);
                } else if (tv.resourceId != 0) {
                    container.setBackgroundResource(tv.resourceId);
                }
            }
        }

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootContent, (v, insets) -> {
            androidx.core.graphics.Insets sysBars = insets.getInsets(
                    androidx.core.view.WindowInsetsCompat.Type.systemBars()
                            | androidx.core.view.WindowInsetsCompat.Type.displayCutout()
                            | androidx.core.view.WindowInsetsCompat.Type.ime());
            v.setPadding(sysBars.left, sysBars.top, sysBars.right, sysBars.bottom);
            // Returning CONSUMED stops the insets from reaching child views, so nested views don't
            // pad a second time.
            return androidx.core.view.WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind stays null if onCreate never reached the bind call.
        if (bind != null) bind.unbind();
    }


    protected abstract int getActivityLayoutId();

    protected void initBeforeSetContent(Bundle savedInstanceState) {
    }

    /**
     * Whether to draw edge-to-edge and pad the content for system bar insets (default true).
     */
    protected boolean applySystemBarInsets() {
        return true;
    }

    /**
     * Color resource used as the background of the root content view behind system bars.
     * Override to return a custom color if needed.
     */
    protected int getSystemBarColor() {
        return R.color.colorPrimaryDark;
    }

    protected abstract void initialize(Bundle savedInstanceState);

}
