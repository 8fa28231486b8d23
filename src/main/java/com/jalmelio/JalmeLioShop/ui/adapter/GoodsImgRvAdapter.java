/*
 * Loads the cover of each goods item in a parcel into riv_goods_img, with tu_default shown until
 * the image arrives.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.ExpressEntity;

import java.util.List;

/** The covers of a parcel's goods in a row. */
public class GoodsImgRvAdapter extends BaseQuickAdapter<ExpressEntity.GoodsListBean, BaseViewHolder> {

    public GoodsImgRvAdapter(List<ExpressEntity.GoodsListBean> data) {
        super(R.layout.item_rv_goods_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressEntity.GoodsListBean item) {
        // Glide cancels the view's earlier load on each bind, so a recycled cell shows the
        // placeholder rather than a stale cover.
        Glide.with(getContext()).load(item.getCover()).placeholder(R.mipmap.tu_default).into((ImageView) holder.getView(R.id.riv_goods_img));
    }
}
