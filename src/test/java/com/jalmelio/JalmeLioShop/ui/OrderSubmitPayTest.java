/*
 * Drives checkout end to end under Robolectric. The first test goes from a goods detail's spec
 * popup into the submit screen, adds an address after submit refuses without one, and finds the
 * new order in the server's order list. The second creates an order over the API, opens the pay
 * screen with its id and expects the pay info screen to finish only once the test server marks the
 * order paid. Each screen is reached by ShopBrowseTest.open, which consumes the Intent the
 * previous screen started.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.*;

import cn.iwgang.countdownview.CountdownView;

import static com.jalmelio.JalmeLioShop.ui.ShopBrowseTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderSubmitPayTest extends ShopTest {

    @Test
    public void buyNowAddsAddressAndSubmits() {
        String token = loggedIn();
        GoodsDetailActivity d = detail(404);
        // Row 1 of the two rows that detail() waits for opens the spec popup; spec(0) then picks
        // the first value of the first attribute.
        specPop(d, 1);
        spec(0);
        click(pop(R.id.tv_confirm));
        SubmitOrderActivity s = open(SubmitOrderActivity.class, d);
        // The submit button's label is the sign that the screen's data has loaded.
        waitUntil(() -> text(s, R.id.tv_submit).equals("提交订单"));
        assertEquals("共1件商品", text(s, R.id.tv_goods_count));
        tap(s, R.id.tv_submit);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        tap(s, R.id.layout_address);
        AddAddressActivity a = open(AddAddressActivity.class, s);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_mobile, "13800000000");
        type(a, R.id.et_address, "一号院");
        // The tap is repeated inside the wait, so a tap that comes before the region dialog can
        // open is retried until the latest dialog is an AlertDialog.
        waitUntil(() -> {
            tap(a, R.id.tv_region);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        // One pick of the first row per level. The three picks match the province, city and county
        // that the second test saves directly.
        for (int i = 0; i < 3; i++)
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        tap(a, R.id.tv_save);
        waitUntil(() -> s.findViewById(R.id.flayout_address).isShown());
        assertEquals("张三", text(s, R.id.tv_name));
        tap(s, R.id.tv_submit);
        waitUntil(s::isFinishing);
        // The order id reaches the pay screen as the "id" extra. It reads as 0 if that extra is
        // missing.
        int id = open(OrderPayActivity.class, s).getIntent().getIntExtra("id", 0);
        // The trailing comma in the match keeps, for example, id 12 from matching an order 123.
        assertTrue(post(token, "/api/user_order/getList").toString().contains("\"order_id\":" + id + ","));
    }

    @Test
    public void payPollsUntilPaid() {
        String token = loggedIn();
        String address = post(token, "/api/address/save", "name", "李四", "mobile", "13800000001", "province", "110000",
                "city", "110100", "county", "110101", "address", "二号院").getAsJsonObject("data").get("id").getAsString();
        int id = post(token, "/api/order/create", "goods_id", "404", "sku_id", "4041", "num", "2", "address_id", address)
                .getAsJsonObject("data").get("order_id").getAsInt();
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("id", id));
        waitUntil(() -> text(pay, R.id.tv_money).equals("￥7.00"));
        assertTrue(((CountdownView) pay.findViewById(R.id.count_down)).getRemainTime() > 0);
        tap(pay, R.id.tv_submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(row(pay, R.id.recyclerView, 0));
        tap(pay, R.id.tv_submit);
        waitUntil(pay::isFinishing);
        PayInfoActivity info = open(PayInfoActivity.class, pay);
        // mpayInfo must hold "KQ", fourteen digits, then the order id and a closing quote.
        assertTrue(info.getIntent().getStringExtra("mpayInfo").matches(".*KQ\\d{14}" + id + "\".*"));
        tap(info, R.id.tv_complete_btn);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // While the order is unpaid, the complete button only shows and closes a dialog and starts
        // nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        server.markPaid(id);
        // Advancing the clock 3000 ms lets the pay info screen check again and see the order the
        // server now marks paid.
        idle(3000);
        waitUntil(info::isFinishing);
        PayResultActivity result = open(PayResultActivity.class, info);
        assertEquals("支付成功", text(result, R.id.tv_pay_result));
        assertTrue(result.getIntent().getStringExtra("url").endsWith("/page/pay?id=" + id)); // 重新支付 reopens it
        tap(result, R.id.tv_complete_btn);
        // The result screen hands the same order id on as "order_id".
        assertEquals(id, shadowOf(result).getNextStartedActivity().getIntExtra("order_id", 0));
    }
}
