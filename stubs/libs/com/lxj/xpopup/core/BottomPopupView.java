// Stand-in for XPopup's BottomPopupView, written from the app's calls: a full-width popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * There is no drag-down to close here, unlike XPopup's BottomPopupView, which lets the user
     * drag it away.
     */
    @Override
    Dialog createDialog() {
        Dialog d = super.createDialog();
        Window window = d.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }
}
