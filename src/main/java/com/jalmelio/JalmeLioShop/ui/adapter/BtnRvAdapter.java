/*
 * Shows each BtnBean as an item_rv_btn row labelled with its name; no child click ids are
 * registered here.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.GoodsDetailEntity;

import java.util.List;

/** The goods detail's action buttons; ll_btn is the clickable child. */
public class BtnRvAdapter extends BaseQuickAdapter<GoodsDetailEntity.BtnBean, BaseViewHolder> {

    public BtnRvAdapter(List<GoodsDetailEntity.BtnBean> data) {
        super(R.layout.item_rv_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailEntity.BtnBean item) {
        // Only the name is bound, so the rest of the row's look comes from the layout.
        holder.setText(R.id.tv_btn_name, item.getName());
    }
}
