/*
 * Tests the "my" page, the order list tabs, order detail, logistics, addresses, feedback and
 * messages against the server. Setup goes straight to the server: address, order and ship create
 * data, and the server's markPaid, ship and reply methods move it forward. Screens are then
 * started and checked with waitUntil, and tapWhileRefreshing holds the server's lock so that a tap
 * lands while a list is empty. Where a screen starts another one, the test starts that one itself
 * from the fired intent, and passes activity results back by hand.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jalmelio.JalmeLioShop.entity.MsgEntity;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.ui.activity.*;
import com.jalmelio.JalmeLioShop.ui.adapter.OrderRvAdapter;
import com.jalmelio.JalmeLioShop.ui.fragment.OrderFragment;
import com.jalmelio.JalmeLioShop.ui.view.EasyNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import java.util.function.IntFunction;

import javax.imageio.ImageIO;

import org.junit.Test;

import static com.jalmelio.JalmeLioShop.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class MyPageTest extends ShopTest {

    /**
     * Saves an address with fixed region codes and returns the JSON text of its id.
     */
    static String address(String token, String name) {
        return post(token, "/api/address/save", "name", name, "mobile", "13900000001", "province", "110000", "city", "110100",
                "county", "110101", "address", "1").getAsJsonObject("data").get("id") + "";
    }

    /**
     * Makes a new address named Z, puts each sku in the cart, and orders every cart row. A sku's
     * first three characters are its goods id: "4041" gives goods 404. The ids are joined with a
     * trailing comma, as in "7,8,".
     */
    static int order(String token, String... skus) {
        String address = address(token, "Z"), ids = "";
        for (var sku : skus) post(token, "/api/cart/add", "goods_id", sku.substring(0, 3), "sku_id", sku, "num", "1");
        for (var row : post(token, "/api/cart/getList").getAsJsonArray("data")) ids += row.getAsJsonObject().get("id") + ",";
        return post(token, "/api/order/create", "from_type", "2", "address_id", address, "cart_ids", ids)
                .getAsJsonObject("data").get("order_id").getAsInt();
    }

    /**
     * The order is marked paid before it is shipped.
     */
    static void ship(int id) {
        server.markPaid(id);
        server.ship(id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void opens(Activity a, Class<?> c) {
        assertEquals(c.getName(), next(a).getComponent().getClassName());
    }

    /**
     * Only the page on screen has its OrderFragment resumed, so this returns the list the user
     * sees, or null before any is resumed.
     */
    static RecyclerView shown(OrderListActivity a) {
        for (var f : a.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment && f.isResumed()) return f.getView().findViewById(rv_order);
        return null;
    }

    static int rows(OrderListActivity a) {
        // -1 when no list is shown yet, so a wait for a row count keeps going.
        return shown(a) == null ? -1 : ((OrderRvAdapter) shown(a).getAdapter()).getData().size();
    }

    /** Pulls a list to refresh, then taps one of its rows before the reply: the emptied list has none to open. */
    static void tapWhileRefreshing(RecyclerView rv, View row) {
        // The lock is released only after the click, so the refresh reply is applied after the tap
        // and the test can then wait for the rows to return.
        synchronized (server) { // replies wait for the lock
            ((SmartRefreshLayout) rv.getParent()).autoRefresh();
            idle(2000);
            click(row);
        }
    }

    @Test
    public void myPage() {
        order(loggedIn(), "2011");
        MainActivity m;
        // The share code is tapped while the home data reply is held back, so no code is loaded
        // yet.
        synchronized (server) { // replies wait for the lock: the tap comes first
            m = start(MainActivity.class, null);
            ((EasyNavigationBar) m.findViewById(eb_main)).getViewPager().setCurrentItem(2);
            click(m.findViewById(tv_share_code));
        }
        assertEquals("邀请码为空", getTextOfLatestToast());
        // The counts show the one unpaid order made above.
        waitUntil(() -> text(m, tv_all).equals("1") && text(row(m, rv_my_order, 0), tv_num).equals("1"));
        // Once the code is loaded, a tap copies it to the clipboard.
        click(m.findViewById(tv_share_code));
        var cm = m.getSystemService(ClipboardManager.class);
        assertEquals(text(m, tv_share_code), cm.getText().toString());
        click(row(m, rv_my_order, 0));
        assertEquals("wait_pay", next(m).getStringExtra("state"));
        // Service row 1 starts no screen; it opens the dialog that is checked after the loop,
        // hence the null.
        Class<?>[] screens = {AddressActivity.class, null, WebActivity.class, RealNameActivity.class,
                MyCollectionActivity.class, FeedBackActivity.class, SettingActivity.class};
        for (int i = 0; i < 7; i++) {
            click(row(m, rv_my_service, i));
            if (i != 1) opens(m, screens[i]);
        }
        // Tapping the phone number in that dialog copies it.
        click(getLatestDialog().findViewById(tv_link_tel));
        assertEquals("400-800-1234", cm.getText().toString());
    }

    @Test
    public void orderTabs() {
        var token = loggedIn();
        // One order is shipped and ten stay unpaid; last is the newest of them.
        int shipped = order(token, "4041"), last = 0;
        ship(shipped);
        for (int i = 0; i < 10; i++) last = order(token, "4041");
        var l = start(OrderListActivity.class, new Intent().putExtra("state", "wait_pay"));
        ViewGroup tabs = l.findViewById(ll_order_tabs);
        waitUntil(() -> rows(l) == 10);
        // The state extra wait_pay selects tab 1.
        assertTrue(tabs.getChildAt(1).isSelected());
        tapWhileRefreshing(shown(l), row(shown(l), 0));
        waitUntil(() -> rows(l) == 10);
        var first = row(shown(l), 0);
        click(first);
        opens(l, OrderDetailActivity.class);
        // The first row is kept, so later taps reach buttons on that same row view.
        click(first.findViewById(tv_order_pay));
        opens(l, OrderPayActivity.class);
        // Row 0 is the newest order, so marking last as paid makes cancelling it fail.
        server.markPaid(last);
        click(first.findViewById(tv_order_cancel));
        waitUntil(() -> "当前订单不可取消".equals(getTextOfLatestToast()));
        click(row(shown(l), 1).findViewById(tv_order_cancel));
        // Cancelling row 1 removes it, and the reload also drops the order that is now paid: 10
        // rows become 8.
        waitUntil(() -> rows(l) == 8);
        click(tabs.getChildAt(0));
        // Tab 0 lists all 11 orders but shows a first page of 10.
        waitUntil(() -> rows(l) == 10);
        ((SmartRefreshLayout) shown(l).getParent()).autoLoadMore();
        // Loading more brings in the eleventh.
        waitUntil(() -> rows(l) == 11);
        click(tabs.getChildAt(3));
        // Tab 3 holds only the shipped order.
        waitUntil(() -> rows(l) == 1);
        var sent = row(shown(l), 0);
        click(sent.findViewById(tv_order_logistics));
        opens(l, LogisticsActivity.class);
        click(sent.findViewById(tv_order_receive));
        // Confirming receipt takes the order off this tab.
        waitUntil(() -> rows(l) == 0);
    }

    @Test
    public void detailAndLogistics() {
        // Without an order_id both screens report it with a toast.
        for (var c : List.of(OrderDetailActivity.class, LogisticsActivity.class)) {
            start(c, null);
            assertEquals("订单id获取失败", getTextOfLatestToast());
        }
        var token = loggedIn();
        address(token, "L");
        // Each order call makes another address named Z. Ordering empties the cart, so sent holds
        // two goods and id holds one.
        int id = order(token, "2011"), sent = order(token, "2011", "4041");
        ship(sent);
        var d = start(OrderDetailActivity.class, new Intent().putExtra("order_id", id));
        waitUntil(() -> text(d, tv_name).equals("Z") && rows(d, rv_goods) == 1);
        assertEquals("合计：¥59.90", text(d, tv_total_amount));
        click(d.findViewById(tv_change_address));
        // Address picking goes through startActivityForResult; the test starts the picker itself
        // from that intent.
        var pick = shadowOf(d).getNextStartedActivityForResult().intent;
        var a = start(AddressActivity.class, pick);
        // L and the two Z addresses.
        waitUntil(() -> rows(a, recyclerView) == 3);
        click(row(a, recyclerView, 0));
        // Robolectric does not pass the result between separately built activities, so it is
        // handed to the detail screen by hand.
        shadowOf(d).receiveResult(pick, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        waitUntil(() -> text(d, tv_name).equals("L"));
        click(d.findViewById(tv_order_cancel));
        waitUntil(() -> text(d, tv_order_state).equals("已取消"));
        var r = start(OrderDetailActivity.class, new Intent().putExtra("order_id", sent));
        // The receive button shows only once the shipped order has loaded.
        waitUntil(() -> r.findViewById(tv_order_receive).isShown());
        click(r.findViewById(tv_order_receive));
        waitUntil(() -> text(r, tv_order_state).equals("已完成"));
        // The detail screen's intent already carries order_id, so logistics opens the same order.
        var l = start(LogisticsActivity.class, r.getIntent());
        waitUntil(() -> rows(l, rv_list) == 3 && rows(l, rv_goods) == 2);
        assertEquals("物流公司：速达快递", text(l, tv_company));
        assertEquals("已签收", text(l, tv_state));
    }

    @Test
    public void addresses() {
        var token = loggedIn();
        // Ordering one item while the account has no address yet, so tapping the address area
        // opens AddAddressActivity.
        var o = start(SubmitOrderActivity.class, new Intent().putExtra("gid", "201").putExtra("sku_id", "2011").putExtra("num", "1"));
        click(o.findViewById(layout_address));
        var add = start(AddAddressActivity.class, next(o));
        click(add.findViewById(tv_save));
        assertEquals("请输入收货人姓名", getTextOfLatestToast());
        type(add, et_name, "Z");
        type(add, et_mobile, "13900000001");
        type(add, et_address, "1");
        // The region picker appears only after its data arrives, so the tap is repeated until the
        // dialog is up.
        waitUntil(() -> {
            click(add.findViewById(tv_region));
            return getLatestDialog() instanceof AlertDialog;
        });
        // One pick per region level, each choosing the first entry.
        for (int i = 0; i < 3; i++) ((AlertDialog) getLatestDialog()).getListView().performItemClick(null, 0, 0);
        click(add.findViewById(tv_save));
        waitUntil(add::isFinishing);
        assertEquals("北京市东城区 1", text(o, tv_address));

        // Saved on the server, so the address list starts with two rows.
        address(token, "L");
        var a = start(AddressActivity.class, null);
        IntFunction<View> r = i -> row(a, recyclerView, i);
        waitUntil(() -> rows(a, recyclerView) == 2);
        tapWhileRefreshing(a.findViewById(recyclerView), r.apply(0));
        waitUntil(() -> rows(a, recyclerView) == 2);
        // Making row 1 the default moves L to the top with the default label.
        click(r.apply(1).findViewById(layout_default));
        waitUntil(() -> text(r.apply(0), tv_name).equals("L") && text(r.apply(0), tv_default).equals("默认地址"));
        // The first delete is cancelled and leaves the row; the second is confirmed.
        for (int button : new int[]{tv_cancel, tv_sure}) {
            click(r.apply(1).findViewById(tv_del));
            click(getLatestDialog().findViewById(button));
        }
        waitUntil(() -> rows(a, recyclerView) == 1);
        click(r.apply(0).findViewById(tv_edit));
        var edit = start(AddAddressActivity.class, next(a));
        // The edit screen fills its fields from the address before saving.
        waitUntil(() -> text(edit, et_name).equals("L"));
        click(edit.findViewById(tv_save));
        waitUntil(edit::isFinishing);
    }

    @Test
    public void feedback() throws Exception {
        var token = loggedIn();
        var fb = start(FeedBackActivity.class, null);
        waitUntil(() -> rows(fb, rv_type) == 4);
        type(fb, et_content, "slow");
        click(fb.findViewById(tv_submit));
        assertEquals("请选择反馈类型", getTextOfLatestToast());
        click(row(fb, rv_type, 2));
        click(fb.findViewById(tv_add_img));
        var png = new File(fb.getCacheDir(), "a.png");
        // Writes an 8 by 8 RGB PNG to the cache dir as the picked image.
        ImageIO.write(new BufferedImage(8, 8, 1), "png", png);
        // Answers the image picker's request with the result key and a Photo list, as the picker
        // library returns them.
        shadowOf(fb).receiveResult(shadowOf(fb).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("keyOfEasyPhotosResult", new ArrayList<>(List.of(new Photo(png.getPath())))));
        waitUntil(() -> rows(fb, rv_img) == 1);
        click(fb.findViewById(tv_submit));
        waitUntil(fb::isFinishing);
        opens(fb, FbRecordActivity.class);
        // The server replies to the newest feedback, so the record list shows it as replied.
        server.reply(post(token, "/api/feedback/getList").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt(), "已补发");
        var rec = start(FbRecordActivity.class, null);
        waitUntil(() -> rows(rec, recyclerView) == 1);
        assertEquals("已回复", text(row(rec, recyclerView, 0), tv_fb_state));
        tapWhileRefreshing(rec.findViewById(recyclerView), row(rec, recyclerView, 0));
        waitUntil(() -> rows(rec, recyclerView) == 1);
        click(row(rec, recyclerView, 0));
        var d = start(FbDetailActivity.class, next(rec));
        waitUntil(() -> rows(d, recyclerView) == 1);
        // The title and the notices text are checked together as one string.
        assertEquals("物流问题已补发", text(d, tv_fb_title) + text(d, tv_notices));
        click(row(d, recyclerView, 0));
        assertTrue(getLatestDialog().isShowing());
    }

    /** The list holds n notices, all read. */
    static boolean allRead(MsgActivity m, int n) {
        return rows(m, rv_msg) == n && data(m, rv_msg).stream().allMatch(msg -> ((MsgEntity) msg).getIs_read() == 1);
    }

    static String opened(MsgActivity m) {
        // Starts the detail screen from the intent m fired and returns its title.
        return text(start(MsgDetailActivity.class, next(m)), tv_msg_title);
    }

    @Test
    public void messages() {
        var token = loggedIn();
        for (int i = 0; i < 6; i++) ship(order(token, "4041")); // 12 service notices: more than a page
        var m = start(MsgActivity.class, null);
        // One system notice and 12 service notices; the system tab's list shows its single row.
        waitUntil(() -> text(m, tv_system_num).equals("1") && text(m, tv_server_num).equals("12") && rows(m, rv_msg) == 1);
        click(row(m, rv_msg, 0));
        // Opening the notice marks it read and hides the system count.
        waitUntil(() -> !m.findViewById(tv_system_num).isShown() && allRead(m, 1));
        assertEquals("欢迎加入", opened(m));
        click(m.findViewById(ll_tab_server));
        // The service tab shows a first page of 10.
        waitUntil(() -> rows(m, rv_msg) == 10);
        click(m.findViewById(tv_title_right));
        // The right-hand title action marks all as read and hides the service count.
        waitUntil(() -> !m.findViewById(tv_server_num).isShown() && allRead(m, 10));
        assertFalse(row(m, rv_msg, 0).findViewById(v_unread).isShown());
        click(m.findViewById(tv_title_right));
        // With nothing unread, a second tap only shows a toast.
        assertEquals("暂无未读消息", getTextOfLatestToast());
        click(row(m, rv_msg, 0));
        assertEquals("订单已发货", opened(m));
    }
}
