/*
 * Lists feedback types and draws at most one as selected, tracked by position in mSelected.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.FeedbackBean;

import java.util.List;

/** Feedback types; the chosen one is drawn selected. */
public class FbTypeAdapter extends BaseQuickAdapter<FeedbackBean.TypesBean, BaseViewHolder> {
    /**
     * -1 means none chosen, so no row matches.
     */
    private int mSelected = -1;

    public FbTypeAdapter(List<FeedbackBean.TypesBean> data) {
        super(R.layout.item_rv_fb_type, data);
    }

    public void setSelected(int position) {
        mSelected = position;
        // Redraws all rows so the old choice loses its selected state too.
        notifyDataSetChanged();
    }

    public int getSelected() {
        return mSelected;
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackBean.TypesBean item) {
        holder.setText(R.id.tv_fb_type, item.getName());
        // The row's position is found from the item itself; e.g. after setSelected(2) only the
        // third row is drawn selected.
        holder.getView(R.id.tv_fb_type).setSelected(getItemPosition(item) == mSelected);
    }
}
