/*
 * Binds one goods line per row (cover, name, sku text, price and count), all read straight from
 * the entity, with no click handling.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;

import java.util.List;

/** The goods lines of the order being confirmed. */
public class SubGoodsRvAdapter extends BaseQuickAdapter<OrderPageEntity.GoodsListBean, BaseViewHolder> {

    public SubGoodsRvAdapter(List<OrderPageEntity.GoodsListBean> data) {
        super(R.layout.item_rv_sub_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderPageEntity.GoodsListBean item) {
        // Unlike the order list, no placeholder is set for the cover here.
        Glide.with(getContext()).load(item.getCover()).into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_sku, item.getSku_text())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_num, "x" + item.getNum());
    }
}
