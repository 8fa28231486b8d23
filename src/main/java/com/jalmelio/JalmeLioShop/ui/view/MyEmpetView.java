/*
 * Inflates the shared empty-state layout for a RecyclerView. In one variant it also picks the icon
 * and text from a numeric code.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmelio.JalmeLioShop.R;

/**
 * Description 空数据显示页面
 */
public class MyEmpetView {

    //设置显示为空，或是异常的布局
    public static View getEmptyView(Activity mContext, RecyclerView recyclerView) {
        // Passing recyclerView with attachToRoot false gives the view layout params from that
        // parent without adding it, so the caller places the view.
        return mContext.getLayoutInflater().inflate(R.layout.layout_comm_empty_view, recyclerView, false);
    }

    //设置显示为空，或是异常的布局
    public static View getDateEmptyView(Activity mContext, RecyclerView recyclerView, int number) {
        // img_empty_ico and tv_txt must exist in the layout, because the branches below use them
        // without null checks.
        View view = mContext.getLayoutInflater().inflate(R.layout.layout_comm_empty_view, recyclerView, false);
        ImageView img_empty_ico = view.findViewById(R.id.img_empty_ico);
        TextView tv_txt = view.findViewById(R.id.tv_txt);
        // Codes 1 to 7 set both icon and text; for example, 4 gives the shopping-cart icon and the
        // empty-cart text. Codes 8 and 9 set only the text and keep the layout's icon. Any other
        // number returns the same view as getEmptyView.
        if (number == 1) {
            img_empty_ico.setImageResource(R.mipmap.bank_empty_ico);
            tv_txt.setText("暂无银行卡 ~");
        } else if (number == 2) {
            img_empty_ico.setImageResource(R.mipmap.address_empty_ico);
            tv_txt.setText("暂无收货地址  ~");
        } else if (number == 3) {
            img_empty_ico.setImageResource(R.mipmap.coupon_empty_ico);
            tv_txt.setText("暂无优惠券  ~");
        } else if (number == 4) {
            img_empty_ico.setImageResource(R.mipmap.shopping_cart_empty_ico);
            tv_txt.setText("当前购物车为空  ~");
        } else if (number == 5) {
            img_empty_ico.setImageResource(R.mipmap.no_news_empty_ico);
            tv_txt.setText("暂无消息 ~");
        } else if (number == 6) {
            img_empty_ico.setImageResource(R.mipmap.no_order_empty_ico);
            tv_txt.setText("暂无订单 ~");
        } else if (number == 7) {
            img_empty_ico.setImageResource(R.mipmap.no_collection_empty_ico);
            tv_txt.setText("暂无收藏 ~");
        } else if (number == 8) {
            tv_txt.setText("暂无商品 ~");
        } else if (number == 9) {
            tv_txt.setText("搜索为空 ~");
        }
        return view;
    }
}
