/*
 * Binds goods rows with a Glide-loaded cover, the name, and the price prefixed by ¥. The layout id
 * is chosen by the caller, so any layout passed in must contain iv_cover, tv_name and tv_price.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;

import java.util.List;

/** Goods rows (cover, name, price) in item_rv_goods or item_rv_collection. */
public class GoodsRvAdapter extends BaseQuickAdapter<GoodCollectionBean.GoodsData, BaseViewHolder> {

    public GoodsRvAdapter(int layoutResId, List<GoodCollectionBean.GoodsData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodCollectionBean.GoodsData item) {
        Glide.with(getContext()).load(item.getCover()).into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "¥" + item.getPrice());
    }
}
