/*
 * Binds each feedback record's title, time and state text into item_rv_feedback as given, without
 * formatting.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.FeedbackListBean;

import java.util.List;

/** Feedback records: title, time and state. */
public class FeedBackListAdapter extends BaseQuickAdapter<FeedbackListBean, BaseViewHolder> {

    public FeedBackListAdapter(List<FeedbackListBean> data) {
        super(R.layout.item_rv_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackListBean item) {
        // Each setText returns the holder, so the three calls chain on one row.
        holder.setText(R.id.tv_fb_title, item.getTitle())
                .setText(R.id.tv_fb_time, item.getTime())
                .setText(R.id.tv_fb_state, item.getState());
    }
}
