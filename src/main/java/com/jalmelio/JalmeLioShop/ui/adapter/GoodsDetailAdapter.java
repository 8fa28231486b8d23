/*
 * Loads each image url of the goods detail into its own row with Glide, without a placeholder.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;

import java.util.List;

/** The goods detail's images, one under another. */
public class GoodsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailAdapter(List<String> data) {
        super(R.layout.item_rv_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Glide cancels the view's earlier load before starting this one, so a recycled row does
        // not receive a late old image.
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv_image));
    }
}
