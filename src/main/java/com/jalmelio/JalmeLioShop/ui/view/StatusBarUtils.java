/*
 * Makes the status bar transparent and places a view with a chosen background under it, at the top
 * of the window's decor. A caller gets an instance from with(), sets isActionBar and a drawable,
 * then calls init last. init reads those fields when it runs, so later setter calls only take
 * effect on the next init. The action bar lookup works only for AppCompatActivity.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Paints a drawable behind a transparent status bar (and the action bar, if any) and sets its font colour. */
public class StatusBarUtils {
    private final Activity mActivity;
    /**
     * When true, init makes the painted strip taller by the action bar's height, so the drawable
     * also lies behind the action bar.
     */
    private boolean isActionBar;
    private Drawable mDrawable;
    /**
     * Made by the first init and reused by every later one.
     */
    private View mBarView;

    private StatusBarUtils(Activity activity) {
        mActivity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setIsActionBar(boolean isActionBar) {
        this.isActionBar = isActionBar;
        return this;
    }

    public StatusBarUtils clearActionBarShadow() {
        if (actionBar() != null) actionBar().setElevation(0);
        return this;
    }

    private ActionBar actionBar() {
        // null for an Activity that is not an AppCompatActivity, or one with no support action
        // bar; both callers then skip their action bar step.
        return mActivity instanceof AppCompatActivity ? ((AppCompatActivity) mActivity).getSupportActionBar() : null;
    }

    public StatusBarUtils setDrawable(Drawable drawable) {
        mDrawable = drawable;
        return this;
    }

    public void init(boolean darkFont) {
        Window window = mActivity.getWindow();
        // The translucent flag is cleared and the bar-background flag added so that
        // setStatusBarColor takes effect; a transparent colour lets the view below show through.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // darkFont sets the light-status-bar flag, giving dark status icons; false clears only
        // that bit, and every other visibility flag is kept.
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Resources res = Resources.getSystem();
        // Takes the platform's status bar height: 24 dp at density 3.0 gives 72 px, and with an
        // action bar 168 px tall the strip becomes 240 px.
        int height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        if (isActionBar && actionBar() != null) height += actionBar().getHeight();
        // Only the first init adds the view. Later calls keep the height from that first call and
        // only swap the background.
        if (mBarView == null) {
            mBarView = new View(mActivity);
            ((ViewGroup) decor).addView(mBarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        mBarView.setBackground(mDrawable);
    }
}
