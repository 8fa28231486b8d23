/*
 * Binds an icon and a title per tile. The row layout comes from the caller, so the same adapter
 * serves layouts with and without a count badge.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.ToolBean;

import java.util.List;

/** Icon tiles of the my page; the order layout also shows the count badge. */
public class ToolRvAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {

    public ToolRvAdapter(int layoutResId, List<ToolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolBean item) {
        holder.setImageResource(R.id.iv_tool, item.getImgRes())
                .setText(R.id.tv_tool, item.getTitle());
        // getViewOrNull returns null when the layout has no tv_num, which is how badge-less
        // layouts skip this block.
        TextView tvNum = holder.getViewOrNull(R.id.tv_num);
        if (tvNum != null) {
            tvNum.setVisibility(item.getNum() > 0 ? View.VISIBLE : View.GONE);
            // A num of 0 hides the badge, 7 shows "7", and 150 is capped to "99+".
            tvNum.setText(item.getNum() > 99 ? "99+" : String.valueOf(item.getNum()));
        }
    }
}
