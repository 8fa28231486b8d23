/*
 * Draws each cart entry with cover, name, sku text, price and quantity. It registers three child
 * views so the owner's child-click listener can tell check, minus and plus apart by id.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.CarListEntity;

import java.util.List;

/** Cart rows; cb_check, tv_minus and tv_plus are the clickable children. */
public class CarRvAdapter extends BaseQuickAdapter<CarListEntity, BaseViewHolder> {

    public CarRvAdapter(List<CarListEntity> data) {
        super(R.layout.item_rv_car, data);
        // Registering the ids is what lets clicks on these children reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.cb_check, R.id.tv_minus, R.id.tv_plus);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarListEntity item) {
        Glide.with(getContext()).load(item.getCover()).into((ImageView) holder.getView(R.id.iv_cover));
        // The check state is set from the item on every bind, so a recycled row does not keep
        // another item's check.
        holder.<CheckBox>getView(R.id.cb_check).setChecked(item.isChecked());
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_sku, item.getSku_text())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_num, String.valueOf(item.getNum()));
    }
}
