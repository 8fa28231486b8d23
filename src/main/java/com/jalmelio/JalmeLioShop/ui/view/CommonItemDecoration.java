/*
 * Adds extra space above the first RecyclerView item and, when isLast is set, below the last one,
 * leaving the other offsets as the superclass sets them.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Description 分割线
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 第一条item的margin top值
     */
    private int firstSpace;
    private int lastSpace;

    private boolean isLast;

    public CommonItemDecoration(int firstSpace, int lastSpace, boolean isLast) {
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
        this.isLast = isLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstSpace;
        }
        if (isLast) {
            // The adapter must be a BaseQuickAdapter, or this cast throws ClassCastException.
            BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
            int lastPostion = 0;
            if (adapter != null) {
                lastPostion = adapter.getItemCount();
            }
            // The pre-decrement turns the item count into the last index, so with 5 items only the
            // view at position 4 gets lastSpace at the bottom.
            if (parent.getChildAdapterPosition(view) == --lastPostion) {
                outRect.bottom = lastSpace;
            }
        }
    }
}
