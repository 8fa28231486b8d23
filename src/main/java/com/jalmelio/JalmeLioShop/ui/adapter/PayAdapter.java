/*
 * Lists pay channels, each with an icon, a name and a check box that mirrors the item's checked
 * flag.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;

import java.util.List;

/** Pay channels with a check; payload 901 redraws only the check. */
public class PayAdapter extends BaseQuickAdapter<PayDataBean.PayListBean, BaseViewHolder> {

    public PayAdapter(List<PayDataBean.PayListBean> data) {
        super(R.layout.item_rv_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayDataBean.PayListBean item) {
        // Type 1 gets icon_pay_zfb; every other type value gets icon_pay_wx.
        holder.setImageResource(R.id.iv_icon, item.getType() == 1 ? R.mipmap.icon_pay_zfb : R.mipmap.icon_pay_wx)
                .setText(R.id.tv_name, item.getName());
        holder.<CheckBox>getView(R.id.cb_check).setChecked(item.isChecked());
    }

    @Override
    protected void convert(BaseViewHolder holder, PayDataBean.PayListBean item, List<?> payloads) {
        // BaseQuickAdapter routes a rebind here only when payloads are non-empty, so the icon and
        // name stay as bound. A payload list without 901 changes nothing in the row.
        if (payloads.contains(901)) {
            holder.<CheckBox>getView(R.id.cb_check).setChecked(item.isChecked());
        }
    }
}
