/*
 * Fills each address row with name, phone and address, and marks the default address by selecting
 * its icon and switching its label.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;

import java.util.List;

/** Address rows with the default check, edit and delete. */
public class AddressManagerAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public AddressManagerAdapter(List<AddressEntity> data) {
        super(R.layout.item_rv_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressEntity item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_default, item.getIs_default() == 1 ? "默认地址" : "设为默认");
        // The selected state lets the icon's drawable show checked or unchecked.
        holder.getView(R.id.iv_default).setSelected(item.getIs_default() == 1);
    }
}
