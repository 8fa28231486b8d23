/*
 * Shows one order per row and routes its taps. The row itself and the pay and logistics buttons
 * start activities directly, while cancel and confirm-receipt go to the OnItemOp given at
 * construction, along with the order id. convert uses the order's state string to decide which
 * buttons are visible, and it previews only the first goods line.
 */
package com.jalmelio.JalmeLioShop.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;
import com.jalmelio.JalmeLioShop.ui.activity.LogisticsActivity;
import com.jalmelio.JalmeLioShop.ui.activity.OrderDetailActivity;
import com.jalmelio.JalmeLioShop.ui.activity.OrderPayActivity;

import java.util.List;
import java.util.Locale;

/**
 * Order rows: a row opens its detail; its buttons pay or cancel an unpaid order, show the
 * logistics or confirm receipt.
 */
public class OrderRvAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    /**
     * Callbacks for the two actions the adapter does not perform itself; each receives the order
     * id of the tapped row.
     */
    public interface OnItemOp {
        void setReceived(int id);

        void setCancel(int id);
    }

    public OrderRvAdapter(List<OrderEntity> data, final OnItemOp op) {
        super(R.layout.item_rv_order, data);
        // Child clicks fire only for views registered here, so a new button in item_rv_order needs
        // its id added here and a branch below.
        addChildClickViewIds(R.id.tv_order_cancel, R.id.tv_order_pay, R.id.tv_order_logistics, R.id.tv_order_receive);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen gets the id under the extra key "order_id".
                getContext().startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("order_id", getItem(position).getOrder_id()));
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every button branch works from this one id, read from the row's entity at click
                // time.
                int id = getItem(position).getOrder_id();
                if (view.getId() == R.id.tv_order_cancel) {
                    op.setCancel(id);
                } else if (view.getId() == R.id.tv_order_pay) {
                    // Payment receives the id under the key "id", not under "order_id" as the
                    // detail and logistics screens do.
                    getContext().startActivity(new Intent(getContext(), OrderPayActivity.class).putExtra("id", id));
                } else if (view.getId() == R.id.tv_order_logistics) {
                    getContext().startActivity(new Intent(getContext(), LogisticsActivity.class).putExtra("order_id", id));
                } else if (view.getId() == R.id.tv_order_receive) {
                    op.setReceived(id);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderEntity item) {
        String state = item.getState();
        // State to buttons: "wait_pay" shows cancel and pay, "wait_receive" shows logistics and
        // receive, "complete" shows logistics only, and any other state shows none.
        boolean unpaid = "wait_pay".equals(state);
        boolean shipped = "wait_receive".equals(state) || "complete".equals(state);
        // With goods_num 3 and total_amount "59.00", the total line reads "共3件商品，合计：¥59.00".
        holder.setText(R.id.tv_order_sn, String.format("订单号：%s", item.getOrder_sn()))
                .setText(R.id.tv_order_state, item.getState_text())
                .setText(R.id.tv_order_total, String.format(Locale.getDefault(), "共%d件商品，合计：¥%s", item.getGoods_num(), item.getTotal_amount()))
                .setGone(R.id.tv_order_cancel, !unpaid)
                .setGone(R.id.tv_order_pay, !unpaid)
                .setGone(R.id.tv_order_logistics, !shipped)
                .setGone(R.id.tv_order_receive, !"wait_receive".equals(state));
        List<OrderPageEntity.GoodsListBean> goods = item.getGoods_list();
        // Only goods.get(0) is drawn, so further lines of a multi-goods order do not appear in the
        // row.
        if (goods != null && !goods.isEmpty()) {
            OrderPageEntity.GoodsListBean first = goods.get(0);
            // For price 19.90 and num 2, the price line reads "¥19.90 x2".
            holder.setText(R.id.tv_goods_name, first.getName())
                    .setText(R.id.tv_goods_sku, first.getSku_text())
                    .setText(R.id.tv_goods_price, String.format(Locale.getDefault(), "¥%s x%d", first.getPrice(), first.getNum()));
            // Glide shows tu_default until the cover loads.
            Glide.with(getContext()).load(first.getCover()).placeholder(R.mipmap.tu_default).into((ImageView) holder.getView(R.id.iv_goods_cover));
        }
    }
}
