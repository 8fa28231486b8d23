/*
 * Draws category names and marks one position as chosen; callers move the mark with setSelected.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.GoodsTypeEntity;

import java.util.List;

/** Category list; the chosen one is drawn green on white. */
public class TypeRvAdapter extends BaseQuickAdapter<GoodsTypeEntity, BaseViewHolder> {
    /**
     * Position of the chosen row. It starts at 0, so the first category is marked until
     * setSelected is called.
     */
    private int mSelected;

    public TypeRvAdapter(List<GoodsTypeEntity> data) {
        super(R.layout.item_rv_type, data);
    }

    public void setSelected(int position) {
        mSelected = position;
        // Both the old and the new row need redrawing, and the full refresh covers both.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTypeEntity item) {
        // The row's position is looked up from the item itself, and each bind compares that index
        // with mSelected.
        boolean selected = getItemPosition(item) == mSelected;
        holder.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, selected ? Color.parseColor("#27B148") : Color.parseColor("#333333"))
                .setBackgroundColor(R.id.tv_name, selected ? Color.WHITE : Color.TRANSPARENT);
    }
}
