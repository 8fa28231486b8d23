/*
 * Shows each url as an image thumbnail loaded with Glide, with tu_default as the placeholder while
 * it loads.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;

import java.util.List;

/** Image thumbnails by url (feedback detail, feedback form). */
public class FeedDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedDetailAdapter(List<String> data) {
        super(R.layout.item_rv_feed_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The placeholder also fills a recycled view until the new image arrives, so an old
        // thumbnail is not left showing.
        Glide.with(getContext()).load(item).placeholder(R.mipmap.tu_default).into((ImageView) holder.getView(R.id.iv_feed_img));
    }
}
