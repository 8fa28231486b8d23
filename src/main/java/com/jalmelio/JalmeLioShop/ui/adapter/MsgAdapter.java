/*
 * Binds each MsgEntity's title, content and time as plain text into an item_rv_msg row, with no
 * click handling of its own.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.MsgEntity;

import java.util.List;

/** Notice rows; a dot marks an unread one. */
public class MsgAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {

    public MsgAdapter(List<MsgEntity> data) {
        super(R.layout.item_rv_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgEntity item) {
        // The v_unread dot is hidden only when is_read equals 1; any other value, 0 included,
        // leaves it showing.
        holder.setText(R.id.tv_msg_title, item.getTitle())
                .setText(R.id.tv_msg_content, item.getContent())
                .setText(R.id.tv_msg_time, item.getTime())
                .setGone(R.id.v_unread, item.getIs_read() == 1);
    }
}
