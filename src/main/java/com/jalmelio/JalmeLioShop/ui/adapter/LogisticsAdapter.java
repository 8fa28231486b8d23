/*
 * Binds each tracking step's content and time into item_rv_logistics; the rows appear in the order
 * of the list passed in.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.ExpressEntity;

import java.util.List;

/** Tracking steps, newest first. */
public class LogisticsAdapter extends BaseQuickAdapter<ExpressEntity.ExpressInfoBean.InnerBean, BaseViewHolder> {

    public LogisticsAdapter(List<ExpressEntity.ExpressInfoBean.InnerBean> data) {
        super(R.layout.item_rv_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressEntity.ExpressInfoBean.InnerBean item) {
        // Only content and time are drawn, and each setText returns the holder so the calls chain.
        holder.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime());
    }
}
