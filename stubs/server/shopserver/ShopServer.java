/*
 * A local imitation of the shop backend for the app. serve() sends each request to the routes that
 * on() registers and writes their {code,msg,data} maps as JSON; every change is held in memory and
 * lost on stop. Steps a live shop gets from outside happen here only on demand: payment through
 * markPaid, shipping through ship and replies through reply, or through their /backoffice/ routes.
 * Text messages are printed rather than sent, pictures are drawn on request, and the app download
 * is a few bytes of text.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in shop server (stubs/, for tests and tries, never in the app): serves the app's PartUrl API on
 * 127.0.0.1 from in-memory state seeded by stubs/server/seed.json, plus a back office under /backoffice/.
 */
public class ShopServer {
    private static final int PAGE = 10;
    private static final long PAY_WINDOW = 30 * 60_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[][] TABS = {{"", "全部"}, {"wait_pay", "待付款"}, {"wait_send", "待发货"},
            {"wait_receive", "待收货"}, {"complete", "已完成"}, {"cancel", "已取消"}};
    private static final int SYSTEM_NOTICE = 1, SERVER_NOTICE = 2;

    private final HttpServer http;
    private final Seed seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 8080);
        System.out.println("shop server on http://127.0.0.1:" + start(port).port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String smsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    public synchronized void markPaid(int orderId) {
        Order o = order(orderId, null);
        check(o.state.equals("wait_pay"), "订单不是待付款状态");
        o.state = "wait_send";
        o.paidAt = System.currentTimeMillis();
        notice(o.user, SERVER_NOTICE, "订单支付成功", "您的订单" + o.sn + "已支付成功，我们将尽快为您发货。");
    }

    /** The back office answers a feedback record; its state follows the reply. */
    public synchronized void reply(int feedbackId, String reply) {
        Feedback f = need(users.values().stream().flatMap(u -> u.feedbacks.stream()).filter(x -> x.id == feedbackId).findFirst().orElse(null), "反馈不存在");
        check(!reply.trim().isEmpty(), "请输入回复内容");
        f.reply = reply.trim();
    }

    /**
     * Stands in for a courier: the company name is fixed, the waybill number is random, and both
     * tracking lines are written at once.
     */
    public synchronized void ship(int orderId) {
        Order o = order(orderId, null);
        check(o.state.equals("wait_send"), "订单不是待发货状态");
        o.state = "wait_receive";
        o.company = "速达快递";
        o.sno = "SD" + (1000000000L + random.nextInt(900000000));
        o.track.add(0, new String[]{now(), "【" + o.company + "】您的快件已揽收，运单号 " + o.sno});
        o.track.add(0, new String[]{now(), "快件运输中，正发往收件城市"});
        notice(o.user, SERVER_NOTICE, "订单已发货", "您的订单" + o.sn + "已由" + o.company + "发出，运单号 " + o.sno + "。");
    }

    private ShopServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/seed.json"))) {
            seed = GSON.fromJson(in, Seed.class);
        }
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        account();
        user();
        catalogue();
        cart();
        orders();
        addresses();
        notices();
        feedback();
        backOffice();
    }

    private void account() {
        on("/api/sms/sendRegisterCode", true, r -> {
            check(!users.containsKey(mobile(r)), "该手机号已注册");
            return sms(mobile(r), "注册");
        });
        on("/api/sms/sendForgetCode", true, r -> {
            check(users.containsKey(mobile(r)), "该手机号未注册");
            return sms(mobile(r), "找回密码");
        });
        on("/api/sms/sendPwdEditCode", false, r -> sms(r.user.mobile, "修改密码"));
        on("/api/sms/sendMobileBindCode", false, r -> {
            check(!users.containsKey(mobile(r)), "该手机号已被绑定");
            return sms(mobile(r), "绑定手机");
        });
        on("/api/account/register", true, r -> {
            String mobile = mobile(r), invite = r.s("invite_code");
            check(!users.containsKey(mobile), "该手机号已注册");
            password(r.s("pwd"));
            check(invite.isEmpty() || users.values().stream().anyMatch(u -> u.shareCode.equals(invite)), "邀请码无效");
            code("注册", mobile, r.s("code"));
            User u = new User();
            u.id = nextId++;
            u.mobile = mobile;
            u.pwd = r.s("pwd");
            u.name = "用户" + mobile.substring(7);
            u.inviteCode = invite;
            u.shareCode = String.format("YQ%04d", u.id);
            users.put(mobile, u);
            notice(u, SYSTEM_NOTICE, "欢迎加入", "注册成功，欢迎来到商城。");
            return ok("注册成功", null);
        });
        on("/api/account/login", true, r -> {
            User u = need(users.get(r.s("mobile")), "该手机号未注册");
            check(u.pwd.equals(r.s("pwd")), "密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            return ok("登录成功", m("token", token));
        });
        on("/api/account/resetPwd", true, r -> {
            User u = need(users.get(mobile(r)), "该手机号未注册");
            password(r.s("pwd"));
            code("找回密码", u.mobile, r.s("code"));
            u.pwd = r.s("pwd");
            return ok("密码已重置", null);
        });
        on("/api/account/cancel", false, r -> {
            users.remove(r.user.mobile);
            tokens.values().removeIf(u -> u == r.user);
            return ok("账户已注销", null);
        });
        on("/api/app/getVersion", true, r -> {
            int state = compare(r.version, seed.version.forced_below) < 0 ? 2 : compare(r.version, seed.version.latest) < 0 ? 1 : 0;
            return ok("ok", m("state", state, "download", r.base + "/download/shop-" + seed.version.latest + ".apk", "content", seed.version.content));
        });
        on("/api/upload/image", false, r -> ok("上传成功", m("url", upload(r))));
    }

    private void user() {
        on("/api/user/getInfo", false, r -> ok("ok", info(r)));
        on("/api/user/getSetData", false, r -> ok("ok", info(r)));
        on("/api/user/getHomeData", false, r -> ok("ok", m("user", m("auth", r.user.auth, "avatar", r.user.avatar, "name", r.user.name,
                "share_code", r.user.shareCode), "service_tel", seed.service_tel, "share_url", r.base + "/page/share?code=" + r.user.shareCode)));
        on("/api/user/getSharePoster", false, r -> {
            String path = "/files/poster-" + r.user.shareCode + ".png";
            files.put(path, poster(r.user.shareCode));
            return ok("ok", m("url", r.base + path));
        });
        on("/api/user/getAuthData", false, r -> {
            check(r.user.auth == 1, "尚未实名认证");
            return ok("ok", m("state", 1, "name", r.user.realName, "idcard", r.user.idcard, "allow_edit", 0));
        });
        on("/api/user_set/setName", false, r -> {
            check(!r.s("name").trim().isEmpty() && r.s("name").length() <= 16, "昵称需为1-16个字");
            r.user.name = r.s("name").trim();
            return ok("修改成功", null);
        });
        on("/api/user_set/setMobile", false, r -> {
            String mobile = mobile(r);
            check(!users.containsKey(mobile), "该手机号已被绑定");
            code("绑定手机", mobile, r.s("code"));
            users.remove(r.user.mobile);
            r.user.mobile = mobile;
            users.put(mobile, r.user);
            return ok("手机号已更换", null);
        });
        on("/api/user_set/setAvatar", false, r -> {
            r.user.avatar = upload(r);
            return ok("头像已更新", info(r));
        });
        on("/api/user_set/setPassword", false, r -> {
            password(r.s("password"));
            code("修改密码", r.user.mobile, r.s("code"));
            r.user.pwd = r.s("password");
            return ok("密码已修改", null);
        });
        on("/api/user_set/submitAuth", false, r -> {
            check(r.user.auth == 0, "已实名认证");
            check(!r.s("name").trim().isEmpty(), "请输入真实姓名");
            check(r.s("idcard").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
            r.user.realName = r.s("name").trim();
            r.user.idcard = r.s("idcard").toUpperCase();
            r.user.auth = 1;
            return ok("认证成功", null);
        });
    }

    private void catalogue() {
        on("/api/index/getIndexData", true, r -> ok("ok", m("banner_list", seed.banners.stream()
                .map(b -> m("image", img(r, b.image), "goods_id", b.goods_id)).collect(Collectors.toList()))));
        on("/api/index/getGoods", false, r -> page(r, r.user.history.stream().map(this::goods).collect(Collectors.toList())));
        on("/api/goods/getCates", true, r -> ok("ok", seed.categories));
        on("/api/goods/getList", true, r -> page(r, seed.goods.stream()
                .filter(g -> r.i("cid") == 0 || g.cid == r.i("cid")).collect(Collectors.toList())));
        on("/api/search/getSearchData", true, r -> ok("ok", m("list", seed.hot_words)));
        on("/api/search/getGoodsList", true, r -> {
            String k = r.s("keyword").trim().toLowerCase();
            return page(r, seed.goods.stream().filter(g -> !k.isEmpty() && g.name.toLowerCase().contains(k)).collect(Collectors.toList()));
        });
        on("/api/goods/getDetailData", true, r -> {
            Goods g = goods(r.i("id"));
            if (r.user != null) {
                r.user.history.remove((Integer) g.id);
                r.user.history.add(0, g.id);
            }
            Map<String, Object> skus = new LinkedHashMap<>();
            for (Sku s : g.skus)
                skus.put(s.values.stream().map(String::valueOf).collect(Collectors.joining("_")),
                        m("sku_id", String.valueOf(s.id), "price", s.price, "stock", s.stock));
            Map<String, Object> info = m("name", g.name, "price", g.price, "old_price", g.old_price,
                    "discount_state", g.discount_state, "cover", img(r, g.cover), "banner_list", imgs(r, g.banner),
                    "image_inner", imgs(r, g.images), "attr_list", g.attrs, "sku_map", skus);
            return ok("ok", m("info", info, "collect_state", r.user != null && r.user.collects.contains(g.id) ? 1 : 0,
                    "btn_group", List.of(m("page", "join_cart", "name", "加入购物车"), m("page", "submit_buy", "name", "立即购买"))));
        });
        on("/api/collect/add", false, r -> {
            Goods g = goods(r.i("goods_id"));
            if (!r.user.collects.contains(g.id)) r.user.collects.add(0, g.id);
            return ok("收藏成功", null);
        });
        on("/api/collect/cancel", false, r -> {
            r.user.collects.remove((Integer) r.i("goods_id"));
            return ok("已取消收藏", null);
        });
        on("/api/collect/getList", false, r -> page(r, r.user.collects.stream().map(this::goods).collect(Collectors.toList())));
        on("/api/collect/delete", false, r -> {
            r.user.collects.removeAll(ids(r.s("ids")));
            return ok("删除成功", null);
        });
    }

    private void cart() {
        on("/api/cart/getList", false, r -> ok("ok", r.user.cart.stream().map(c -> {
            Sku s = sku(c.goods, c.skuId);
            return m("id", c.id, "name", c.goods.name,
                    "cover", img(r, c.goods.cover), "sku_text", skuText(c.goods, s), "price", s.price, "num", c.num);
        }).collect(Collectors.toList())));
        on("/api/cart/add", false, r -> {
            Goods g = goods(r.i("goods_id"));
            Sku s = sku(g, r.i("sku_id"));
            int num = r.i("num");
            check(num > 0, "请选择购买数量");
            CartRow row = r.user.cart.stream().filter(c -> c.goods == g && c.skuId == s.id).findFirst().orElse(null);
            check((row == null ? 0 : row.num) + num <= s.stock, "库存不足");
            if (row == null) {
                row = new CartRow();
                row.id = nextId++;
                row.goods = g;
                row.skuId = s.id;
                r.user.cart.add(0, row);
            }
            row.num += num;
            return ok("已加入购物车", null);
        });
        on("/api/cart/numChange", false, r -> {
            CartRow row = need(r.user.cart.stream().filter(c -> c.id == r.i("id")).findFirst().orElse(null), "购物车商品不存在");
            if (r.s("action").equals("plus")) {
                check(row.num < sku(row.goods, row.skuId).stock, "库存不足");
                row.num++;
            } else {
                check(r.s("action").equals("minus"), "操作有误");
                check(row.num > 1, "不能再少了");
                row.num--;
            }
            return ok("ok", null);
        });
        on("/api/cart/delete", false, r -> {
            List<Integer> ids = ids(r.s("ids"));
            r.user.cart.removeIf(c -> ids.contains(c.id));
            return ok("删除成功", null);
        });
    }

    private void orders() {
        on("/api/order/getConformData", false, r -> {
            List<Line> lines = lines(r);
            BigDecimal total = total(lines);
            boolean inStock = lines.stream().allMatch(l -> l.num <= l.sku.stock);
            Address a = r.user.addresses.stream().filter(x -> x.isDefault == 1).findFirst().orElse(null);
            return ok("ok", m("goods_num", count(lines), "total_amount", money(total), "address", address(a),
                    "goods_list", lineRows(r, lines), "order_info", List.of(row("商品金额", "¥" + money(total)), row("运费", "¥0.00")),
                    "btn_info", m("name", inStock ? "提交订单" : "库存不足", "active", inStock ? 1 : 0)));
        });
        on("/api/order/create", false, r -> {
            List<Line> lines = lines(r);
            Address a = address(r.user, r.i("address_id"));
            check(lines.stream().allMatch(l -> l.num <= l.sku.stock), "库存不足");
            Order o = new Order();
            o.id = nextId++;
            o.user = r.user;
            o.sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
            o.lines = lines;
            o.address = a.copy();
            o.amount = total(lines);
            o.created = System.currentTimeMillis();
            lines.forEach(l -> l.sku.stock -= l.num);
            if (r.i("from_type") == 2) r.user.cart.removeIf(c -> ids(r.s("cart_ids")).contains(c.id));
            orders.put(o.id, o);
            return ok("下单成功", orderRow(r, o));
        });
        on("/api/user_order/getList", false, r -> page(r, mine(r).stream()
                .filter(o -> r.s("tab").isEmpty() || o.state.equals(r.s("tab"))).map(o -> orderRow(r, o)).collect(Collectors.toList())));
        on("/api/user_order/getTabs", false, r -> {
            List<Object> tabs = new ArrayList<>();
            for (int i = 0; i < 5; i++) tabs.add(m("tab", TABS[i][0], "name", TABS[i][1], "active", TABS[i][0].equals(r.s("active_tab")) ? 1 : 0));
            return ok("ok", m("list", tabs));
        });
        on("/api/user_order/getOrderStats", false, r -> {
            List<Order> mine = mine(r);
            Map<String, Object> stats = new LinkedHashMap<>();
            for (int i = 1; i < 5; i++) {
                String key = TABS[i][0];
                stats.put(key, (int) mine.stream().filter(o -> o.state.equals(key)).count());
            }
            return ok("ok", stats);
        });
        on("/api/user_order/getDetail", false, r -> {
            Order o = order(r.i("id"), r.user);
            List<Object> info = new ArrayList<>(List.of(row("订单编号", o.sn), row("下单时间", time(o.created)),
                    row("商品金额", "¥" + money(o.amount)), row("运费", "¥0.00")));
            if (o.paidAt > 0) info.add(row("支付时间", time(o.paidAt)));
            if (o.sno != null) info.add(row("物流单号", o.company + " " + o.sno));
            return ok("ok", m("order_sn", o.sn, "state", o.state, "state_text", stateText(o.state),
                    "total_amount", money(o.amount), "address", address(o.address), "goods_list", lineRows(r, o.lines), "order_info", info));
        });
        on("/api/user_order/setCancel", false, r -> {
            Order o = order(r.i("id"), r.user);
            check(o.state.equals("wait_pay"), "当前订单不可取消");
            cancel(o);
            return ok("订单已取消", null);
        });
        on("/api/user_order/setReceived", false, r -> {
            Order o = order(r.i("id"), r.user);
            check(o.state.equals("wait_receive"), "当前订单不可确认收货");
            o.state = "complete";
            o.track.add(0, new String[]{now(), "快件已签收，感谢使用" + o.company});
            return ok("已确认收货", null);
        });
        on("/api/user_order/setChangeAddress", false, r -> {
            Order o = order(r.i("id"), r.user);
            check(o.state.equals("wait_pay") || o.state.equals("wait_send"), "订单已发货，不可修改地址");
            o.address = address(r.user, r.i("address_id")).copy();
            return ok("地址已修改", null);
        });
        on("/api/user_order/getExpressData", false, r -> {
            Order o = order(r.i("id"), r.user);
            check(o.sno != null, "订单暂未发货");
            return ok("ok", m("express_info", m("company", o.company, "sno", o.sno, "state", o.state.equals("complete") ? "已签收" : "运输中",
                            "inner", o.track.stream().map(t -> m("time", t[0], "content", t[1])).collect(Collectors.toList())),
                    "goods_list", o.lines.stream().map(l -> m("cover", img(r, l.goods.cover))).collect(Collectors.toList())));
        });
        on("/api/order/getPayData", false, r -> ok("ok", payData(order(r.i("id"), r.user))));
        on("/api/order/queryPayResult", false, r -> ok("ok", payData(order(r.i("id"), r.user))));
        // Answers with the fields the app hands to its pay SDK, but nothing is charged. The order
        // stays wait_pay until markPaid or /backoffice/pay, or until expire cancels it 30 minutes
        // after creation.
        on("/api/order/submitPay", false, r -> {
            Order o = order(r.i("id"), r.user);
            check(o.state.equals("wait_pay"), "订单已关闭或已支付");
            check(payList().stream().anyMatch(p -> p.get("type").equals(r.i("pay_type")) && p.get("channel_id").equals(r.i("channel_id"))), "支付方式不可用");
            long expire = o.created + PAY_WINDOW;
            return ok("ok", m("pay_type", r.i("pay_type"), "channel_id", r.i("channel_id"), "payurl", r.base + "/page/pay?id=" + o.id,
                    "kuaiqian_alipay_data", m("orderRequestInfo", m("orderRequestKey", "KQ" + o.sn, "expireDateTime", String.valueOf(expire)), "appletInfo", "")));
        });
    }

    private void addresses() {
        on("/api/address/getList", false, r -> ok("ok", r.user.addresses.stream().sorted((a, b) -> b.isDefault - a.isDefault)
                .map(a -> m("id", a.id, "name", a.name, "mobile", a.mobile, "address", fullAddress(a), "is_default", a.isDefault))
                .collect(Collectors.toList())));
        on("/api/address/getInnerData", false, r -> {
            Address a = r.i("id") == 0 ? new Address() : address(r.user, r.i("id"));
            return ok("ok", m("info", m("id", a.id, "name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city,
                    "county", a.county, "address", a.detail, "is_default", a.isDefault), "region_list", seed.regions));
        });
        on("/api/address/save", false, r -> {
            Address a = r.i("id") == 0 ? new Address() : address(r.user, r.i("id"));
            check(!r.s("name").trim().isEmpty(), "请输入收货人");
            check(r.s("mobile").matches("1\\d{10}"), "请输入正确的手机号");
            Region p = region(seed.regions, r.i("province")), c = p == null ? null : region(p.child, r.i("city"));
            check(c != null && region(c.child, r.i("county")) != null, "请选择所在地区");
            check(!r.s("address").trim().isEmpty(), "请输入详细地址");
            a.name = r.s("name").trim();
            a.mobile = r.s("mobile");
            a.province = r.i("province");
            a.city = r.i("city");
            a.county = r.i("county");
            a.detail = r.s("address").trim();
            if (a.id == 0) {
                a.id = nextId++;
                r.user.addresses.add(a);
            }
            if (r.i("is_default") == 1 || r.user.addresses.size() == 1) setDefault(r.user, a);
            return ok("保存成功", m("id", a.id, "name", a.name, "mobile", a.mobile, "address", fullAddress(a), "is_default", a.isDefault));
        });
        on("/api/address/delete", false, r -> {
            Address a = address(r.user, r.i("id"));
            r.user.addresses.remove(a);
            if (a.isDefault == 1 && !r.user.addresses.isEmpty()) setDefault(r.user, r.user.addresses.get(0));
            return ok("删除成功", null);
        });
        on("/api/address/setDefault", false, r -> {
            setDefault(r.user, address(r.user, r.i("id")));
            return ok("设置成功", null);
        });
    }

    private void notices() {
        Route stats = r -> {
            int sys = (int) r.user.notices.stream().filter(n -> !n.read && n.type == SYSTEM_NOTICE).count();
            int srv = (int) r.user.notices.stream().filter(n -> !n.read && n.type == SERVER_NOTICE).count();
            return ok("ok", m("num", sys + srv, "system_notice", sys, "server_notice", srv));
        };
        on("/api/index/getNoReadNotices", false, stats);
        on("/api/notice/getNoReadStats", false, stats);
        on("/api/notice/getList", false, r -> page(r, r.user.notices.stream().filter(n -> r.i("type") == 0 || n.type == r.i("type"))
                .map(n -> m("id", n.id, "title", n.title, "content", n.content, "time", n.time, "is_read", n.read ? 1 : 0))
                .collect(Collectors.toList())));
        on("/api/notice/setReaded", false, r -> {
            List<Integer> ids = ids(r.s("id"));
            r.user.notices.stream().filter(n -> ids.isEmpty() || ids.equals(List.of(0)) ? n.type == r.i("type") : ids.contains(n.id)).forEach(n -> n.read = true);
            return ok("ok", null);
        });
    }

    private void feedback() {
        on("/api/feedback/getPublishData", false, r -> ok("ok", m("types", seed.feedback_types)));
        on("/api/feedback/submitPublish", false, r -> {
            Feedback f = new Feedback();
            f.type = need(seed.feedback_types.stream().filter(t -> t.id == r.i("type_id")).findFirst().orElse(null), "请选择反馈类型");
            check(!r.s("content").trim().isEmpty(), "请输入反馈内容");
            f.id = nextId++;
            f.content = r.s("content").trim();
            f.time = now();
            f.images = List.of(r.s("images").split(",")).stream().filter(s -> !s.isBlank()).collect(Collectors.toList());
            r.user.feedbacks.add(0, f);
            return ok("提交成功", null);
        });
        on("/api/feedback/getList", false, r -> page(r, r.user.feedbacks.stream()
                .map(f -> m("id", f.id, "title", f.type.name, "time", f.time, "state", f.reply.isEmpty() ? "待回复" : "已回复"))
                .collect(Collectors.toList())));
        on("/api/feedback/getDetail", false, r -> {
            Feedback f = need(r.user.feedbacks.stream().filter(x -> x.id == r.i("id")).findFirst().orElse(null), "反馈不存在");
            return ok("ok", m("title", f.type.name, "time", f.time, "content", f.content, "reply", f.reply, "images", f.images));
        });
    }

    private void backOffice() {
        on("/backoffice/sms", true, r -> ok("ok", need(smsCode(r.s("mobile")), "该手机号没有验证码")));
        on("/backoffice/pay", true, r -> {
            markPaid(r.i("id"));
            return ok("已支付", null);
        });
        on("/backoffice/ship", true, r -> {
            ship(r.i("id"));
            return ok("已发货", null);
        });
        on("/backoffice/reply", true, r -> {
            reply(r.i("id"), r.s("reply"));
            return ok("已回复", null);
        });
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req();
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        r.version = String.valueOf(ex.getRequestHeaders().getFirst("version"));
        r.user = tokens.get(ex.getRequestHeaders().getFirst("token"));
        params(r.p, ex.getRequestURI().getRawQuery());
        params(r.p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/") || path.startsWith("/files/")) {
            body = path.startsWith("/img/") ? png(path.substring(5).replace(".png", "")) : files.get(path);
            type = path.endsWith(".png") ? "image/png" : "image/jpeg";
        } else if (path.startsWith("/download/")) {
            // A few bytes of text stand in for the update package; nothing here can be installed.
            body = "stand-in app package\n".getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/page/")) {
            body = page(path.substring(6), r).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Route route = routes.get(path);
            Object answer;
            try {
                answer = route == null ? m("code", 404, "msg", "接口不存在")
                        : r.user == null && !open.contains(path) ? m("code", 503, "msg", "请先登录") : route.call(r);
            } catch (Refusal e) {
                answer = m("code", 1, "msg", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = m("code", 1, "msg", "参数错误");
            }
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + new String(body, 0, Math.min(body.length, 60), StandardCharsets.UTF_8));
        }
        if (body == null) body = new byte[0];
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String page(String name, Req r) {
        String text;
        if (name.equals("pay")) {
            Order o = orders.get(r.i("id"));
            text = o == null ? "订单不存在" : "订单 " + o.sn + "　应付 ¥" + money(o.amount) + "　" + stateText(o.state)
                    + "<p>这是演示支付页，付款结果由商家后台确认。</p>";
        } else if (name.equals("share")) {
            text = "邀请好友注册，填写邀请码 <b>" + r.s("code") + "</b>";
        } else {
            text = "关于我们：一家演示商城。";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + text + "</body></html>";
    }

    /**
     * No picture files exist. An /img/ name of six hex digits gives a 240×240 square in that
     * colour, and any other name gives a square in one fixed fallback colour.
     */
    private static byte[] png(String hex) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode("#" + (hex.matches("[0-9a-fA-F]{6}") ? hex : "cccccc")).getRGB();
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) image.setRGB(x, y, rgb);
        return write(image);
    }

    /** A user's share poster: their share code in white on the shop's green. */
    private static byte[] poster(String shareCode) {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x27b148));
        g.fillRect(0, 0, 240, 320);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString(shareCode, (240 - g.getFontMetrics().stringWidth(shareCode)) / 2, 175);
        g.dispose();
        try {
            return write(image);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] write(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void params(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void on(String path, boolean withoutLogin, Route route) {
        routes.put(path, route);
        if (withoutLogin) open.add(path);
    }

    /**
     * The code goes to standard output and into codes and lastCodes, where smsCode and
     * /backoffice/sms read it; no text message is sent.
     */
    private Map<String, Object> sms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[sms to " + mobile + "] 【商城】您的" + purpose + "验证码是 " + code + "，请勿告诉他人。");
        return ok("验证码已发送", null);
    }

    private void code(String purpose, String mobile, String code) {
        check(!code.isEmpty() && code.equals(codes.get(purpose + ":" + mobile)), "验证码错误");
        codes.remove(purpose + ":" + mobile);
    }

    private static String mobile(Req r) {
        check(r.s("mobile").matches("1\\d{10}"), "请输入正确的手机号");
        return r.s("mobile");
    }

    private static void password(String pwd) {
        check(pwd.length() >= 6 && pwd.length() <= 20, "密码需为6-20位");
    }

    private static int compare(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * Uploads live only in the in-memory files map and are served back under /files/ until the
     * server stops.
     */
    private String upload(Req r) {
        String data = r.s("base64_img"), mime = "image/png";
        if (data.startsWith("data:")) {
            mime = data.substring(5, data.indexOf(';'));
            data = data.substring(data.indexOf(',') + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new Refusal("图片格式错误");
        }
        check(bytes.length > 0, "请选择图片");
        String path = "/files/" + nextId++ + (mime.endsWith("png") ? ".png" : ".jpg");
        files.put(path, bytes);
        return r.base + path;
    }

    private Map<String, Object> info(Req r) {
        return m("auth", r.user.auth, "mobile", r.user.mobile, "about_url", r.base + "/page/about", "avatar", r.user.avatar, "name", r.user.name);
    }

    private Map<String, Object> page(Req r, List<?> all) {
        if (!all.isEmpty() && all.get(0) instanceof Goods)
            all = all.stream().map(g -> goodsRow(r, (Goods) g)).collect(Collectors.toList());
        int from = Math.max(r.i("page"), 1) * PAGE - PAGE;
        return ok("ok", m("list", all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())), "is_end", from + PAGE >= all.size() ? 1 : 0));
    }

    private Map<String, Object> goodsRow(Req r, Goods g) {
        return m("id", g.id, "name", g.name, "cover", img(r, g.cover), "price", g.price);
    }

    private Goods goods(int id) {
        return need(seed.goods.stream().filter(g -> g.id == id).findFirst().orElse(null), "商品不存在");
    }

    private static Sku sku(Goods g, int id) {
        return need(g.skus.stream().filter(s -> s.id == id).findFirst().orElse(null), "请选择商品规格");
    }

    private static String skuText(Goods g, Sku s) {
        return g.attrs.stream().flatMap(a -> a.list.stream()).filter(v -> s.values.contains(v.id)).map(v -> v.name).collect(Collectors.joining(" "));
    }

    private static String img(Req r, String hex) {
        return r.base + "/img/" + hex + ".png";
    }

    private static List<String> imgs(Req r, List<String> hexes) {
        return hexes.stream().map(h -> img(r, h)).collect(Collectors.toList());
    }

    private List<Line> lines(Req r) {
        List<Line> lines = new ArrayList<>();
        if (r.i("from_type") == 2) {
            List<Integer> ids = ids(r.s("cart_ids"));
            for (CartRow c : r.user.cart) if (ids.contains(c.id)) lines.add(new Line(c.goods, sku(c.goods, c.skuId), c.num));
            check(!lines.isEmpty(), "请选择要结算的商品");
        } else {
            Goods g = goods(r.i("goods_id"));
            lines.add(new Line(g, sku(g, r.i("sku_id")), r.i("num")));
            check(r.i("num") > 0, "请选择购买数量");
        }
        return lines;
    }

    private List<Object> lineRows(Req r, List<Line> lines) {
        return lines.stream().map(l -> m("cover", img(r, l.goods.cover), "name", l.goods.name, "sku_text", skuText(l.goods, l.sku),
                "price", l.sku.price, "num", l.num)).collect(Collectors.toList());
    }

    private static BigDecimal total(List<Line> lines) {
        return lines.stream().map(l -> new BigDecimal(l.sku.price).multiply(BigDecimal.valueOf(l.num))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static int count(List<Line> lines) {
        return lines.stream().mapToInt(l -> l.num).sum();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2).toPlainString();
    }

    private Map<String, Object> orderRow(Req r, Order o) {
        return m("order_id", o.id, "order_sn", o.sn, "state", o.state, "state_text", stateText(o.state), "goods_num", count(o.lines),
                "total_amount", money(o.amount), "goods_list", lineRows(r, o.lines));
    }

    private static String stateText(String state) {
        for (String[] t : TABS) if (t[0].equals(state)) return t[1];
        return state;
    }

    private List<Order> mine(Req r) {
        List<Order> mine = orders.values().stream().filter(o -> o.user == r.user).collect(Collectors.toList());
        mine.forEach(this::expire);
        Collections.reverse(mine);
        return mine;
    }

    private Order order(int id, User owner) {
        Order o = need(orders.get(id), "订单不存在");
        check(owner == null || o.user == owner, "订单不存在");
        expire(o);
        return o;
    }

    private void expire(Order o) {
        if (o.state.equals("wait_pay") && System.currentTimeMillis() > o.created + PAY_WINDOW) cancel(o);
    }

    private void cancel(Order o) {
        o.state = "cancel";
        o.lines.forEach(l -> l.sku.stock += l.num);
    }

    private List<Map<String, Object>> payList() {
        return List.of(m("type", 1, "channel_id", 2, "checked", false, "name", "支付宝支付"),
                m("type", 2, "channel_id", 3, "checked", false, "name", "微信支付"));
    }

    private Map<String, Object> payData(Order o) {
        long left = o.state.equals("wait_pay") ? (o.created + PAY_WINDOW - System.currentTimeMillis()) / 1000 : 0;
        return m("amount", money(o.amount), "expire_time", (int) left, "pay_list", payList(), "btn", m("name", "立即支付", "state", left > 0 ? 1 : 0),
                "pay_state", o.state.equals("wait_pay") ? 0 : o.state.equals("cancel") ? 2 : 1);
    }

    private Map<String, Object> address(Address a) {
        return m("id", a == null ? 0 : a.id, "info", m("address", a == null ? "" : fullAddress(a), "name", a == null ? "" : a.name,
                "mobile", a == null ? "" : a.mobile));
    }

    private static Address address(User u, int id) {
        return need(u.addresses.stream().filter(a -> a.id == id).findFirst().orElse(null), "请选择收货地址");
    }

    private String fullAddress(Address a) {
        Region p = region(seed.regions, a.province), c = region(p.child, a.city);
        return p.name + (c.name.equals(p.name) ? "" : c.name) + region(c.child, a.county).name + " " + a.detail;
    }

    private static Region region(List<Region> list, int id) {
        return list == null ? null : list.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private static void setDefault(User u, Address a) {
        u.addresses.forEach(x -> x.isDefault = x == a ? 1 : 0);
    }

    private void notice(User u, int type, String title, String content) {
        Notice n = new Notice();
        n.id = nextId++;
        n.type = type;
        n.title = title;
        n.content = content;
        n.time = now();
        u.notices.add(0, n);
    }

    private static Map<String, Object> row(String name, String value) {
        return m("name", name, "value", value);
    }

    private static List<Integer> ids(String csv) {
        return List.of(csv.split(",")).stream().map(String::trim).filter(s -> s.matches("\\d+")).map(Integer::valueOf).collect(Collectors.toList());
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return m("code", 0, "msg", msg, "data", data);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Refusal(msg);
    }

    private static <T> T need(T value, String msg) {
        check(value != null, msg);
        return value;
    }

    /** A refusal: answered as {"code":1,"msg":...}; the back-office methods throw it to their Java callers. */
    public static class Refusal extends IllegalStateException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private interface Route {
        Object call(Req r);
    }

    private static class Req {
        final Map<String, String> p = new HashMap<>();
        User user;
        String base, version;

        String s(String key) {
            return p.getOrDefault(key, "");
        }

        int i(String key) {
            return s(key).isEmpty() ? 0 : Integer.parseInt(s(key).trim());
        }
    }

    private static class Seed {
        String service_tel;
        Version version;
        List<Banner> banners;
        List<String> hot_words;
        List<Named> feedback_types, categories;
        List<Goods> goods;
        List<Region> regions;
    }

    private static class Version {
        String latest, forced_below, content;
    }

    private static class Banner {
        String image;
        int goods_id;
    }

    private static class Named {
        int id;
        String name;
    }

    private static class Region {
        int id;
        String name;
        List<Region> child = new ArrayList<>();
    }

    private static class Goods {
        int id, cid, discount_state;
        String name, price, old_price, cover;
        List<String> banner, images;
        List<Attr> attrs;
        List<Sku> skus;
    }

    private static class Attr {
        int id;
        String name;
        List<Named> list;
    }

    private static class Sku {
        int id, stock;
        List<Integer> values;
        String price;
    }

    private static class User {
        int id, auth;
        String mobile, pwd, name, avatar = "", realName = "", idcard = "", shareCode, inviteCode;
        final List<Integer> history = new ArrayList<>(), collects = new ArrayList<>();
        final List<CartRow> cart = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Feedback> feedbacks = new ArrayList<>();
    }

    private static class CartRow {
        int id, skuId, num;
        Goods goods;
    }

    private static class Address {
        int id, province, city, county, isDefault;
        String name = "", mobile = "", detail = "";

        Address copy() {
            Address a = new Address();
            a.id = id;
            a.province = province;
            a.city = city;
            a.county = county;
            a.name = name;
            a.mobile = mobile;
            a.detail = detail;
            return a;
        }
    }

    private static class Line {
        final Goods goods;
        final Sku sku;
        final int num;

        Line(Goods goods, Sku sku, int num) {
            this.goods = goods;
            this.sku = sku;
            this.num = num;
        }
    }

    private static class Order {
        int id;
        User user;
        String sn, state = "wait_pay", company, sno;
        List<Line> lines;
        Address address;
        BigDecimal amount;
        long created, paidAt;
        final List<String[]> track = new ArrayList<>();
    }

    private static class Notice {
        int id, type;
        boolean read;
        String title, content, time;
    }

    private static class Feedback {
        int id;
        Named type;
        String content, time, reply = "";
        List<String> images;
    }
}
