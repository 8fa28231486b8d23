/*
 * Exercises the cart through its tab in MainActivity and the goods detail spec popup, using
 * helpers from ShopBrowseTest. Items are either added through the popup or posted straight to the
 * server, then edited, totalled, deleted and checked out while the test waits for the cart list to
 * follow.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.jalmelio.JalmeLioShop.ui.ShopBrowseTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTest {

    static MainActivity cartTab() {
        MainActivity m = start(MainActivity.class, null);
        // Child 1 of the tab row that EasyNavigationBar builds is the second tab.
        click(((ViewGroup) m.findViewById(R.id.ll_navigation_tabs)).getChildAt(1));
        return m;
    }

    static TextView cell(MainActivity m, int pos, int id) {
        // Goes through row, so it idles for layout and throws until the row exists.
        return row(m, R.id.rv_car, pos).findViewById(id);
    }

    @Test
    public void addToCartChecksSpecAndStock() {
        loggedIn();
        // The cart screen is started before the add so the test can watch its list take in the new
        // item.
        MainActivity main = cartTab();
        GoodsDetailActivity d = detail(102);
        View confirm = specPop(d, 0);
        click(confirm);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        spec(1);
        click(confirm);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        spec(0);
        // One tap on plus takes the quantity from 1 to the asserted 2.
        click(pop(R.id.tv_plus));
        click(confirm);
        waitUntil(() -> rows(main, R.id.rv_car) == 1);
        // A successful add takes the popup off the window.
        assertFalse(confirm.isAttachedToWindow());
        assertEquals("2", cell(main, 0, R.id.tv_num).getText().toString());
    }

    @Test
    public void cartEditsAndChecksOut() {
        String token = loggedIn();
        // The two items go in through the server, so the cart starts with two rows.
        post(token, "/api/cart/add", "goods_id", "303", "sku_id", "3031", "num", "1");
        post(token, "/api/cart/add", "goods_id", "404", "sku_id", "4041", "num", "1");
        MainActivity main = cartTab();
        waitUntil(() -> rows(main, R.id.rv_car) == 2);
        // Submitting with nothing ticked is refused with a toast.
        tap(main, R.id.tv_submit);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(cell(main, 0, R.id.tv_plus));
        // Each quantity change goes to the server, so the test waits until the shown number
        // follows.
        waitUntil(() -> cell(main, 0, R.id.tv_num).getText().toString().equals("2"));
        click(cell(main, 0, R.id.tv_minus));
        waitUntil(() -> cell(main, 0, R.id.tv_num).getText().toString().equals("1"));
        click(cell(main, 1, R.id.cb_check));
        assertEquals("合计：¥9.90", text(main, R.id.tv_total));
        // Delete removes only the ticked row, leaving one.
        tap(main, R.id.tv_delete);
        waitUntil(() -> rows(main, R.id.rv_car) == 1);
        click(cell(main, 0, R.id.cb_check));
        tap(main, R.id.tv_submit);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(2, i.getIntExtra("from_type", 0));
        // The server's cart still holds the submitted row's id after checkout starts.
        assertTrue(post(token, "/api/cart/getList").toString().contains("{\"id\":" + i.getStringExtra("cart_ids") + ","));
        tap(main, R.id.tv_delete);
        // Deleting the last row leaves the list showing its empty view text.
        assertEquals("当前购物车为空  ~", empty(main, R.id.rv_car));
    }
}
