/*
 * Shows each OrderInfoBean as one row, with its name in tv_name and its value in tv_value, in list
 * order.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;

import java.util.List;

/** Name/value lines under the order being confirmed. */
public class SubInfoRvAdapter extends BaseQuickAdapter<OrderPageEntity.OrderInfoBean, BaseViewHolder> {

    public SubInfoRvAdapter(List<OrderPageEntity.OrderInfoBean> data) {
        super(R.layout.item_rv_sub_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderPageEntity.OrderInfoBean item) {
        // Both strings are shown as given, so any label or unit text has to be part of the bean's
        // values.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue());
    }
}
