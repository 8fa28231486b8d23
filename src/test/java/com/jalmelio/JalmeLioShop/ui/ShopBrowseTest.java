/*
 * Browsing tests for the home, category, search, detail and collection screens. They also hold the
 * static helpers that OrderSubmitPayTest imports. The helpers read the Intents a screen started
 * and open the next screen with them, find views inside whichever dialog is showing, and wait for
 * lists to fill. Expectations on row counts and ids rest on the goods the test server holds.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.ui.activity.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ShopBrowseTest extends ShopTest {

    static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Consumes the next Intent started by from and checks its class. It then starts that class
     * with the same Intent, so extras such as "id" carry over. It fails with a
     * NullPointerException when from started nothing.
     */
    static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return start(type, i);
    }

    /** The text of a list's empty view, once the list holds no rows and shows it. */
    static String empty(Activity a, int rv) {
        waitUntil(() -> rows(a, rv) == 0 && row(a, rv, 0).findViewById(R.id.tv_txt).isShown());
        return text(a, R.id.tv_txt);
    }

    /**
     * Turns the next started Intent into a short name plus its "id" extra, or -1 without one. For
     * example, ".ui.activity.GoodsDetailActivity" with id 401 gives "GoodsDetailActivity401".
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent().getShortClassName().replace(".ui.activity.", "") + i.getIntExtra("id", -1);
    }

    /**
     * Returns the view from the first showing dialog that holds the id, or null when none does.
     */
    static View pop(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    static GoodsDetailActivity detail(int id) {
        GoodsDetailActivity d = start(GoodsDetailActivity.class, new Intent().putExtra("id", id));
        waitUntil(() -> rows(d, R.id.rv_btn) == 2);
        return d;
    }

    /**
     * buy is the row index in rv_btn; the popup's confirm button is returned.
     */
    static View specPop(GoodsDetailActivity d, int buy) {
        click(row(d, R.id.rv_btn, buy).findViewById(R.id.ll_btn));
        return pop(R.id.tv_confirm);
    }

    /**
     * Clicks tag number tag in the first attribute group of the showing spec popup.
     */
    static void spec(int tag) {
        click(((ViewGroup) ((ViewGroup) pop(R.id.ll_attr)).getChildAt(0).findViewById(R.id.tfl_attr)).getChildAt(tag));
    }

    @Test
    public void homePagesAndOpens() {
        String token = loggedIn();
        // Eleven goods are viewed first. The list then shows ten on the first page and the
        // eleventh after loading more, with 401, the last one viewed, on top.
        for (String id : "101 102 103 104 201 202 203 301 302 303 401".split(" "))
            post(token, "/api/goods/getDetailData", "id", id);
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> rows(main, R.id.rv_goods) == 10 && main.findViewById(R.id.tv_msg_num).isShown()
                && ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount() == 3);
        assertEquals("1", text(main, R.id.tv_msg_num));
        ((SmartRefreshLayout) main.findViewById(R.id.srl_home)).autoLoadMore();
        // The load-more animation needs the clock advanced before the next page is requested.
        idle(2000);
        waitUntil(() -> rows(main, R.id.rv_goods) == 11);
        click(row(main, R.id.rv_goods, 0));
        assertEquals("GoodsDetailActivity401", next(main));
        tap(main, R.id.layout_msg);
        tap(main, R.id.tv_search);
        tap(main, R.id.tv_goods);
        // next() takes the latest started Intent first, so the msg, search and goods taps read
        // back in reverse.
        assertEquals("GoodsActivity-1SearchActivity-1MsgActivity-1", next(main) + next(main) + next(main));
    }

    @Test
    public void goodsByCategory() {
        GoodsActivity goods = start(GoodsActivity.class, null);
        waitUntil(() -> rows(goods, R.id.rv_type) == 4 && rows(goods, R.id.rv_goods) == 4);
        // Category 1 narrows the four goods to three, led by 201.
        click(row(goods, R.id.rv_type, 1));
        waitUntil(() -> rows(goods, R.id.rv_goods) == 3);
        click(row(goods, R.id.rv_goods, 0));
        assertEquals("GoodsDetailActivity201", next(goods));
    }

    @Test
    public void searchByTagAndKeyword() {
        SearchActivity search = start(SearchActivity.class, null);
        tap(search, R.id.tv_title_right);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ViewGroup tags = search.findViewById(R.id.tfl_search_fire);
        waitUntil(() -> tags.getChildCount() == 5);
        // Tag 1 of the five hot-search tags gives two goods.
        click(tags.getChildAt(1));
        waitUntil(() -> rows(search, R.id.rv_goods) == 2);
        tap(search, R.id.iv_clear);
        // Clearing the search brings the hot-search area back.
        assertTrue(search.findViewById(R.id.ll_search_fire).isShown());
        type(search, R.id.et_search, "xyz");
        tap(search, R.id.tv_title_right);
        assertEquals("搜索为空 ~", empty(search, R.id.rv_goods));
    }

    @Test
    public void detailAndCollect() {
        String token = loggedIn();
        GoodsDetailActivity d = detail(301);
        assertEquals("每日坚果79.00", text(d, R.id.tv_goods_name) + text(d, R.id.tv_goods_price));
        assertEquals(1, rows(d, R.id.rv_goods_detail));
        assertEquals(2, ((Banner<?, ?>) d.findViewById(R.id.banner)).getRealCount());
        tap(d, R.id.cb_star);
        waitUntil(() -> post(token, "/api/collect/getList").toString().contains("每日坚果"));
        // A second tap on the star removes the collection made by the first.
        tap(d, R.id.cb_star);
        waitUntil(() -> !post(token, "/api/collect/getList").toString().contains("每日坚果"));
    }

    @Test
    public void collectionOpensAndDeletes() {
        post(loggedIn(), "/api/collect/add", "goods_id", "202");
        MyCollectionActivity c = start(MyCollectionActivity.class, null);
        waitUntil(() -> rows(c, R.id.rv_collection) == 1);
        click(row(c, R.id.rv_collection, 0));
        assertEquals("GoodsDetailActivity202", next(c));
        // Deleting the only collection leaves the list to its empty view.
        click(row(c, R.id.rv_collection, 0).findViewById(R.id.tv_delete));
        assertEquals("暂无收藏 ~", empty(c, R.id.rv_collection));
    }
}
