/*
 * Moves the activity's content view into a FrameLayout that watches touches and hides the soft
 * keyboard when a press lands outside the focused EditText, before passing the touch on as usual.
 */
package com.jalmelio.JalmeLioShop.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/** wrap(activity) after setContentView: a touch outside the focused EditText hides the keyboard. */
public class HideImeUtil {

    public static void wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        // Called before setContentView there is no child yet, so nothing is wrapped.
        if (child == null) {
            return;
        }
        // The child must leave its old parent before addView below, because a view can have only
        // one parent.
        content.removeView(child);
        FrameLayout wrapper = new FrameLayout(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Only the first finger down is checked, so a drag or lift never hides the
                // keyboard.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    View focus = activity.getCurrentFocus();
                    Rect rect = new Rect();
                    // A focused EditText that is not visible on screen gives false here and the
                    // keyboard stays.
                    if (focus instanceof EditText && focus.getGlobalVisibleRect(rect)
                            && !rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
                // Always forwarded, so the press still reaches buttons and fields under it.
                return super.dispatchTouchEvent(ev);
            }
        };
        // Reusing the child's own layout params keeps its size as it was under the content frame.
        wrapper.addView(child, child.getLayoutParams());
        content.addView(wrapper, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
