// Stand-in for the app's backend at Api.API_BASE_URL (the calls of net/HomeModelService,
// MineModelService and PublicModelService): an HTTP server on 127.0.0.1 that keeps its state in
// memory, seeded from one JSON file, and answers every call with {code, msg, data} (code 0 = ok).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@code new StandInServer(port).start()} (port 0 = any free port) and point the app at
 * {@link #baseUrl()}. Images it hands out are served by itself: /img/NAME.png (a solid colour
 * generated per name), /upload/N.ext (files posted to public/uploadImage) and /page/TYPE (the HTML
 * of index-set page TYPE). Trades are paid only through {@link #confirmPayments(int)}.
 */
public class StandInServer {

    private final int port;
    private final String seedPath;
    private HttpServer http;
    private JsonObject db;
    private JsonObject rules;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    /** A refused request: answered with code 1 and this message. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public StandInServer(int port) {
        this(port, "stubs/server/seed.json");
    }

    public StandInServer(int port, String seedPath) {
        this.port = port;
        this.seedPath = seedPath;
    }

    /** Args: [port (default 8080)] [seed file]. Prints the base URL once it listens. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/seed.json");
        server.start();
        System.out.println(server.baseUrl());
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        db = new JsonParser().parse(text.replace("{base}", baseUrl())).getAsJsonObject();
        rules = db.getAsJsonObject("rules");
        for (JsonObject j : list("joins", null)) {
            List<String> codes = strings(j, "codes");
            j.remove("codes");
            j.add("preList", new JsonArray());
            j.add("afterList", new JsonArray());
            if (!codes.isEmpty()) storeCodes(j, codes);
        }
        for (JsonObject p : list("products", null)) drawIfFull(p, false);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- test hooks ----

    /** The last SMS code generated for this phone (login or bind), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The userId of the account with this phone, or -1. */
    public synchronized int userId(String phone) {
        JsonObject u = userByPhone(phone, false);
        return u == null ? -1 : i(u, "userId");
    }

    public synchronized void addPoints(int userId, int n) {
        JsonObject u = find("users", "userId", userId);
        u.addProperty("points", i(u, "points") + n);
    }

    /** The texts userId has sent through user/feedBack, oldest first. */
    public synchronized List<String> feedback(int userId) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : list("feedback", f -> i(f, "userId") == userId)) out.add(s(f, "content"));
        return out;
    }

    /** Queues an unread push message about productId for userId; returns its pushId. */
    public synchronized int pushMessage(int userId, int productId) {
        return i(add("pushes", "pushId", obj("receiveId", userId, "productId", productId, "isRead", 0)), "pushId");
    }

    /**
     * What the payment service's notification would do: every unpaid trade of userId that a pay
     * call (wxPay/aliPay/ylPay) has issued a pay order for is settled. Returns how many.
     */
    public synchronized int confirmPayments(int userId) {
        List<JsonObject> open = list("trades", t -> i(t, "userId") == userId && i(t, "paid") == 0 && t.has("payOrder"));
        for (JsonObject t : open) settle(t);
        return open.size();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] in = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        synchronized (this) {
            if (path.startsWith("img/")) {
                out = png(path);
                type = "image/png";
            } else if (path.startsWith("upload/")) {
                out = uploads.getOrDefault(path, new byte[0]);
                status = uploads.containsKey(path) ? 200 : 404;
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (path.startsWith("page/")) {
                JsonArray pages = indexSet(path.substring(5));
                out = ("<html><head><meta charset=\"utf-8\"></head><body>"
                        + (pages.size() > 0 ? s(pages.get(0).getAsJsonObject(), "content") : "") + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonObject reply = obj("code", 0, "msg", "成功");
                try {
                    JsonElement data = route(path, ex, in, reply);
                    if (data != null) reply.add("data", data);
                } catch (Fail f) {
                    reply = obj("code", 1, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    reply = obj("code", 1, "msg", "请求有误：" + e);
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement route(String path, HttpExchange ex, byte[] raw, JsonObject reply) {
        String[] seg = path.split("/");
        String key = seg.length > 1 ? seg[0] + "/" + seg[1] : path;
        int id = seg.length > 2 ? num(seg[2]) : -1;
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject b = raw.length > 0 && ctype.contains("json")
                ? new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        JsonObject me = find("users", "userId", num(ex.getRequestHeaders().getFirst("uid")));
        if (key.startsWith("version/")) {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            v.addProperty("isUpdate", seg[1].equals(s(v, "versionName")) ? 0 : 1);
            return v;
        }
        switch (key) {
            // ---- login and user ----
            case "login/sendVerifyCode": {
                String phone = s(b, "phone");
                if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
                // The code stays in memory (smsCodes for checkSms, lastSms for the lastSmsCode
                // test hook). Nothing is sent to the phone, although the reply says the code was
                // sent, so a test has to read the code through lastSmsCode.
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(i(b, "type") + ":" + phone, code);
                lastSms.put(phone, code);
                return msg(reply, "验证码已发送");
            }
            case "login/login":
                checkSms(0, s(b, "phone"), s(b, "code"));
                return userOut(userByPhone(s(b, "phone"), true));
            case "login/otherLogin": {
                String openId = s(b, "openId");
                if (openId.isEmpty()) throw new Fail("授权失败");
                for (JsonObject u : list("users", u -> openId.equals(s(u, "openId")))) return userOut(u);
                return obj("openId", openId, "isBind", 0);
            }
            case "login/bindPhone": {
                String openId = s(b, "openId");
                if (openId.isEmpty()) throw new Fail("授权失败");
                checkSms(1, s(b, "phone"), s(b, "code"));
                JsonObject u = userByPhone(s(b, "phone"), true);
                if (!s(u, "openId").isEmpty() && !s(u, "openId").equals(openId)) throw new Fail("该手机号已绑定其他账号");
                u.addProperty("openId", openId);
                return userOut(u);
            }
            case "user/detail":
                return userOut(need(me));
            case "user/updateUser":
                for (String k : new String[]{"headImage", "realName"}) {
                    if (!s(b, k).isEmpty()) need(me).addProperty(k, s(b, k));
                }
                return msg(reply, "修改成功");
            case "user/sign": {
                String today = LocalDate.now().toString();
                if (today.equals(s(need(me), "signDay"))) throw new Fail("今日已签到");
                me.addProperty("signDay", today);
                points(me, 5, i(rules, "signPoints"), "");
                return msg(reply, "签到成功");
            }
            // ---- addresses and regions ----
            case "order/addressList":
                return json(list("addresses", a -> i(a, "userId") == i(need(me), "userId")));
            case "order/addressSave": {
                JsonObject a = addressFields(obj("userId", i(need(me), "userId")), b);
                a.addProperty("isDefault", list("addresses", x -> i(x, "userId") == i(me, "userId")).isEmpty() ? 1 : 0);
                add("addresses", "addressId", a);
                return msg(reply, "保存成功");
            }
            case "order/addressUpdate":
                addressFields(mine("addresses", "addressId", id, me), b);
                return msg(reply, "保存成功");
            case "order/addressDelete": {
                JsonObject a = mine("addresses", "addressId", id, me);
                arr(db, "addresses").remove(a);
                List<JsonObject> rest = list("addresses", x -> i(x, "userId") == i(me, "userId"));
                if (i(a, "isDefault") == 1 && !rest.isEmpty()) rest.get(0).addProperty("isDefault", 1);
                return msg(reply, "删除成功");
            }
            case "order/setDefault": {
                JsonObject a = mine("addresses", "addressId", id, me);
                for (JsonObject x : list("addresses", x -> i(x, "userId") == i(me, "userId"))) x.addProperty("isDefault", 0);
                a.addProperty("isDefault", 1);
                return msg(reply, "设置成功");
            }
            case "order/provinces": {
                JsonArray out = new JsonArray();
                for (JsonObject p : list("provinces", null)) out.add(obj("cityId", i(p, "cityId"), "name", s(p, "name")));
                return out;
            }
            case "order/cities": {
                JsonObject p = find("provinces", "cityId", id);
                return p == null ? new JsonArray() : arr(p, "cities");
            }
            // ---- products ----
            case "product/list": {
                JsonArray res = new JsonArray();
                for (JsonObject h : list("home", null)) {
                    JsonArray acts = new JsonArray();
                    for (JsonElement a : arr(h, "activities")) acts.add(get("activities", "activeId", a.getAsInt(), "活动不存在"));
                    res.add(obj("title", s(h, "title"), "type", i(h, "type"), "products", cards(arr(h, "products")), "activities", acts));
                }
                return obj("homeRes", res, "group", cards(arr(db, "group")));
            }
            case "product/initCategory": {
                JsonArray out = new JsonArray();
                for (JsonObject c : list("categories", null)) {
                    out.add(obj("categoryId", i(c, "categoryId"), "categoryName", s(c, "categoryName"),
                            "products", cards(list("products", p -> i(p, "categoryId") == i(c, "categoryId")))));
                }
                return out;
            }
            case "product/search":
                return cards(list("products", p -> s(p, "name").contains(s(b, "productName"))));
            case "product/store": {
                int store = num(s(b, "storeId")), except = num(s(b, "productId"));
                return cards(list("products", p -> i(p, "storeId") == store && i(p, "productId") != except));
            }
            case "user/collectList":
                return cards(list("products", p -> collectOf(need(me), p) != null));
            case "user/myGroups":
                return cards(list("products", p -> joinOf(need(me), p) != null));
            case "product/detail":
                return detail(product(id), me);
            case "product/status":
                return obj("status", i(product(id), "status"));
            case "pay/buyDetail": {
                JsonObject p = product(id);
                return obj("banner", s(p, "banner"), "price", d(p, "groupBuy"), "productId", id, "productNames", arr(p, "specs"));
            }
            case "product/collect":
                if (collectOf(need(me), product(id)) == null) add("collects", "collectId", obj("userId", i(me, "userId"), "productId", id));
                return msg(reply, "收藏成功");
            case "product/unCollect":
                arr(db, "collects").remove(mine("collects", "collectId", id, me));
                return msg(reply, "已取消收藏");
            // ---- group buy ----
            case "product/joinGroup": {
                JsonObject p = open(product(id));
                if (joinOf(need(me), p) != null) throw new Fail("您已参加本次抢购");
                JsonObject j = add("joins", "joinId", obj("userId", i(me, "userId"), "productId", id,
                        "joinTime", System.currentTimeMillis(), "isSign", 0, "score", 0, "placed", 0,
                        "preList", new JsonArray(), "afterList", new JsonArray()));
                msg(reply, "参加成功");
                return obj("joinId", i(j, "joinId"), "productId", id, "userId", i(me, "userId"), "joinTime", j.get("joinTime"),
                        "countNum", i(p, "countNum"), "isJoin", 1, "userNum", s(me, "account"));
            }
            case "product/joinUsers": {
                JsonObject p = product(id);
                List<JsonObject> js = list("joins", j -> i(j, "productId") == id);
                js.sort(Comparator.comparingInt((JsonObject j) -> i(j, "placed") == 0 ? Integer.MAX_VALUE : i(j, "placed"))
                        .thenComparingLong(j -> j.get("joinTime").getAsLong()));
                JsonArray out = new JsonArray();
                for (JsonObject j : js) {
                    JsonObject u = find("users", "userId", i(j, "userId"));
                    out.add(obj("userId", i(u, "userId"), "headImage", s(u, "headImage"), "realName", s(u, "realName"),
                            "account", s(u, "account"), "score", i(j, "score"), "placed", i(j, "placed"),
                            "preList", arr(j, "preList"), "afterList", arr(j, "afterList")));
                }
                return out;
            }
            case "product/getCode": {
                need(me);
                List<String> n = shuffled(random);
                return obj("preList", json(n.subList(0, 5)), "afterList", json(n.subList(5, 10)));
            }
            case "product/saveCode": {
                JsonObject j = mine("joins", "joinId", id, me);
                JsonObject p = open(product(i(j, "productId")));
                if (arr(j, "preList").size() > 0) throw new Fail("抢购码已保存");
                List<String> pre = strings(b, "preList"), codes = new ArrayList<>(pre);
                codes.addAll(strings(b, "afterList"));
                TreeSet<Integer> distinct = new TreeSet<>();
                for (String c : codes) distinct.add(num(c));
                if (pre.size() != 5 || codes.size() != 10 || distinct.size() != 10 || distinct.first() < 1 || distinct.last() > 10) {
                    throw new Fail("请选择1至10各不相同的10个抢购码");
                }
                storeCodes(j, codes);
                drawIfFull(p, true);
                return msg(reply, "保存成功");
            }
            case "product/userCode": {
                JsonObject p = product(id), j = joinOf(need(me), p);
                boolean coded = j != null && arr(j, "preList").size() > 0, drawn = coded && p.has("drawPre");
                return obj("joinId", j == null ? 0 : i(j, "joinId"), "isJoin", coded ? 1 : 0,
                        "placed", j == null ? 0 : i(j, "placed"), "score", j == null ? 0 : i(j, "score"),
                        "joinTime", j == null ? 0 : j.get("joinTime"), "isSign", j == null ? 0 : i(j, "isSign"),
                        "preList", coded ? arr(j, "preList") : new JsonArray(), "afterList", coded ? arr(j, "afterList") : new JsonArray(),
                        "pre", drawn ? arr(p, "drawPre") : new JsonArray(), "after", drawn ? arr(p, "drawAfter") : new JsonArray());
            }
            case "product/activeOne": {
                JsonObject j = mine("joins", "joinId", id / 10, me);
                open(product(i(j, "productId")));
                JsonArray half = arr(j, id % 10 < 5 ? "preList" : "afterList");
                if (half.size() == 0) throw new Fail("号码不存在");
                JsonObject c = half.get(id % 5).getAsJsonObject();
                if (i(c, "isActive") == 1) throw new Fail("该号码已激活");
                return activate(me, Collections.singletonList(c), reply);
            }
            case "product/activeAll": {
                JsonObject j = joinOf(need(me), open(product(id)));
                if (j == null) throw new Fail("请先参加抢购");
                List<JsonObject> codes = new ArrayList<>();
                for (int k = 1; k < 10 && arr(j, "preList").size() > 0; k++) {
                    if (i(slot(j, k), "isActive") == 0) codes.add(slot(j, k));
                }
                return activate(me, codes, reply);
            }
            case "product/share":
                product(id);
                points(need(me), 6, i(rules, "sharePoints"), "");
                return msg(reply, "分享成功");
            // ---- payments ----
            case "pay/productDeposit": {
                JsonObject p = open(product(id)), j = joinOf(need(me), p);
                if (j == null) throw new Fail("请先参加抢购");
                if (i(j, "isSign") == 1) throw new Fail("您已报名");
                JsonObject t = trade(me, "deposit", i(j, "joinId"), d(p, "frontMoney"), "抢购定金-" + s(p, "name"));
                if (d(t, "money") <= 0) settle(t);
                return payInfo(t);
            }
            case "pay/saveOrder":
                return payInfo(saveOrder(need(me), product(id), b));
            case "pay/buyPoints": {
                JsonObject type = get("pointsTypes", "typeId", i(b, "typeId"), "积分套餐不存在");
                JsonObject t = trade(need(me), "points", i(type, "typeId"), Double.parseDouble(s(type, "payMoney")),
                        "购买积分" + i(type, "pointsCount"));
                t.addProperty("points", i(type, "pointsCount"));
                return payInfo(t);
            }
            case "pay/pointsType":
                return arr(db, "pointsTypes");
            case "pay/direct": {
                JsonObject t = mine("trades", "tradeId", i(b, "tradeId"), me);
                if (i(t, "paid") == 1) throw new Fail("订单已支付");
                if (d(t, "money") > 0) throw new Fail("该订单需要支付");
                settle(t);
                return msg(reply, "购买成功");
            }
            case "pay/aliPay":
            case "alipay/pay":
            case "pay/wxPay":
            case "pay/ylPay": {
                JsonObject t = mine("trades", "tradeId", i(b, "tradeId"), me);
                if (i(t, "paid") == 1) throw new Fail("订单已支付");
                if (Math.abs(d(b, "money") - d(t, "money")) > 0.001) throw new Fail("支付金额有误");
                t.addProperty("payOrder", key);
                String money = String.format("%.2f", d(t, "money")), now = "" + System.currentTimeMillis() / 1000;
                if (key.equals("pay/wxPay")) {
                    String nonce = Long.toHexString(random.nextLong());
                    // The sign is the hex String.hashCode of nonce, timestamp and amount. It is
                    // not a WeChat Pay signature, which is a digest over the parameters and the
                    // merchant key. The prepay_id is likewise made up from the time and tradeId
                    // and was never issued by WeChat Pay, so only code that passes these fields on
                    // without verifying them can use them.
                    return obj("mch_id", s(rules, "mchId"), "prepay_id", "wx" + now + i(t, "tradeId"), "nonce_str", nonce,
                            "timestamp", now, "sign", Integer.toHexString((nonce + now + money).hashCode()).toUpperCase());
                }
                if (key.equals("pay/ylPay")) return msg(reply, "支付订单已创建");
                // The order string has only these four fields and no app id or signature, so it is
                // not an order string that the Alipay SDK accepts as signed. Like the other pay
                // calls, this one only records payOrder, and the trade stays unpaid until
                // confirmPayments.
                return new JsonPrimitive("out_trade_no=" + i(t, "tradeId") + "&total_amount=" + money
                        + "&subject=" + s(t, "subject") + "&timestamp=" + now);
            }
            // ---- the user's records ----
            case "user/pointsList":
                return json(reversed("pointsLog", need(me)));
            case "user/deposit": {
                JsonArray out = new JsonArray();
                for (JsonObject x : reversed("deposits", need(me))) {
                    JsonObject p = find("products", "productId", i(x, "productId"));
                    out.add(obj("showMoney", d(x, "showMoney"), "createTime", x.get("createTime"), "productId", i(p, "productId"),
                            "banner", s(p, "banner"), "name", s(p, "name"), "groupBuy", d(p, "groupBuy"), "originalPrice", d(p, "originalPrice")));
                }
                return out;
            }
            case "user/orderList": {
                String st = s(b, "status");
                return json(reversed("orders", need(me)).stream().filter(o -> i(o, "orderStatus") >= 2
                        && (st.isEmpty() || (st.equals("3") == (i(o, "orderStatus") == 4)))
                        && s(o, "productName").contains(s(b, "productName"))).collect(java.util.stream.Collectors.toList()));
            }
            case "order/detail":
                return mine("orders", "orderId", id, me);
            case "user/takeOver": {
                JsonObject o = mine("orders", "orderId", id, me);
                if (i(o, "orderStatus") < 2 || i(o, "orderStatus") == 4) throw new Fail("订单状态有误");
                o.addProperty("orderStatus", 4);
                return msg(reply, "收货完成");
            }
            case "user/checkSale":
                saleable(mine("orders", "orderId", id, me));
                return null;
            case "user/afterSale": {
                JsonObject o = saleable(mine("orders", "orderId", i(b, "orderId"), me));
                o.addProperty("afterSalesStatus", 1);
                o.addProperty("afterSalesType", i(b, "afterSalesType"));
                o.addProperty("buyerSalesNotes", s(b, "buyerSalesNotes"));
                return msg(reply, "售后申请已提交");
            }
            case "user/coupons": {
                boolean usable = i(b, "couponStatus") == 1;
                return json(list("coupons", c -> i(c, "userId") == i(need(me), "userId") && (i(c, "couponStatus") == 1) == usable));
            }
            case "user/feedBack":
                if (s(b, "content").trim().isEmpty()) throw new Fail("请输入反馈内容");
                add("feedback", "feedbackId", obj("userId", i(need(me), "userId"), "content", s(b, "content"), "createTime", System.currentTimeMillis()));
                return msg(reply, "反馈成功");
            case "user/push":
                return json(list("pushes", x -> me != null && i(x, "receiveId") == i(me, "userId") && i(x, "isRead") == 0));
            case "user/pushSet":
                get("pushes", "pushId", id, "消息不存在").addProperty("isRead", 1);
                return null;
            // ---- public ----
            case "public/uploadImage": {
                JsonArray urls = new JsonArray();
                urls.add(upload(ctype, raw));
                return urls;
            }
            case "public/indexSetList":
                return indexSet(seg.length > 2 ? seg[2] : "");
            default:
                throw new Fail("接口不存在：" + path);
        }
    }

    // ---- rules ----

    private JsonObject userByPhone(String phone, boolean create) {
        for (JsonObject u : list("users", u -> phone.equals(s(u, "account")))) return u;
        if (!create) return null;
        JsonObject u = add("users", "userId", obj("account", phone, "realName", "用户" + phone.substring(7), "points", 0, "totalFront", 0));
        int id = i(u, "userId");
        u.addProperty("headImage", baseUrl() + "img/head" + id % 4 + ".png");
        u.addProperty("inviteCode", String.format("CF%04d", id));
        points(u, 1, i(rules, "newUserPoints"), "");
        for (JsonObject t : list("couponTemplates", null)) {
            add("coupons", "couponId", obj("userId", id, "productId", i(t, "productId"), "couponMoney", d(t, "couponMoney"), "couponStatus", 1));
        }
        return u;
    }

    private void checkSms(int type, String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(type + ":" + phone))) throw new Fail("验证码错误");
        smsCodes.remove(type + ":" + phone);
    }

    private JsonObject userOut(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.addProperty("isSign", LocalDate.now().toString().equals(s(u, "signDay")) ? 1 : 0);
        out.addProperty("isBind", 1);
        return out;
    }

    private void points(JsonObject u, int type, int n, String notice) {
        u.addProperty("points", i(u, "points") + n);
        add("pointsLog", "logId", obj("userId", i(u, "userId"), "pointsType", type, "pointsCount", n, "notice", notice,
                "createTime", System.currentTimeMillis()));
    }

    private JsonObject addressFields(JsonObject a, JsonObject b) {
        for (String k : new String[]{"userName", "userPhone", "region", "detailedAddress"}) {
            if (s(b, k).trim().isEmpty() && !k.equals("region")) throw new Fail("请填写完整的收货信息");
            a.addProperty(k, s(b, k));
        }
        return a;
    }

    private JsonObject product(int id) {
        return get("products", "productId", id, "商品不存在");
    }

    /** The product, if it can still be joined and its codes changed. */
    private JsonObject open(JsonObject p) {
        if (i(p, "status") != 0) throw new Fail("此商品已下架");
        if (p.has("drawPre")) throw new Fail("本轮抢购已结束");
        return p;
    }

    private JsonObject joinOf(JsonObject u, JsonObject p) {
        for (JsonObject j : list("joins", j -> u != null && i(j, "userId") == i(u, "userId") && i(j, "productId") == i(p, "productId"))) return j;
        return null;
    }

    private JsonObject collectOf(JsonObject u, JsonObject p) {
        for (JsonObject c : list("collects", c -> u != null && i(c, "userId") == i(u, "userId") && i(c, "productId") == i(p, "productId"))) return c;
        return null;
    }

    private int joinCount(JsonObject p) {
        return list("joins", j -> i(j, "productId") == i(p, "productId") && arr(j, "preList").size() > 0).size();
    }

    private JsonObject card(JsonObject p) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"productId", "name", "banner", "userCount", "groupBuy", "originalPrice", "groupStatus",
                "countNum", "speed", "typeId", "storeId", "status"}) {
            if (p.has(k)) c.add(k, p.get(k));
        }
        c.addProperty("categoryName", s(find("categories", "categoryId", i(p, "categoryId")), "categoryName"));
        c.addProperty("joinCount", joinCount(p));
        return c;
    }

    private JsonArray cards(Iterable<?> products) {
        JsonArray out = new JsonArray();
        for (Object p : products) out.add(card(p instanceof JsonObject ? (JsonObject) p : product(((JsonElement) p).getAsInt())));
        return out;
    }

    private JsonObject detail(JsonObject p, JsonObject me) {
        JsonObject g = card(p), j = joinOf(me, p), c = collectOf(me, p);
        for (String k : new String[]{"synopsis", "isHaveVideo", "videos", "videoBanner", "frontMoney"}) {
            if (p.has(k)) g.add(k, p.get(k));
        }
        g.addProperty("images", arr(p, "images").toString());
        g.addProperty("isJoin", j == null ? 0 : 1);
        g.addProperty("isSign", j == null ? 0 : i(j, "isSign"));
        g.addProperty("isCollect", c == null ? 0 : 1);
        g.addProperty("collectId", c == null ? 0 : i(c, "collectId"));
        g.addProperty("isBuy", list("orders", o -> me != null && i(o, "userId") == i(me, "userId")
                && i(o, "productId") == i(p, "productId") && i(o, "orderStatus") >= 2).isEmpty() ? 0 : 1);
        return g;
    }

    /** Codes get codeId joinId*10+slot: slots 0-4 are the top (pre) five, 5-9 the bottom (after) five. */
    private void storeCodes(JsonObject j, List<String> codes) {
        for (int k = 0; k < 10; k++) {
            arr(j, k < 5 ? "preList" : "afterList").add(obj("codeId", i(j, "joinId") * 10 + k, "code", "" + num(codes.get(k)),
                    "isActive", 0, "isWin", 0, "score", 0, "basicScore", 0));
        }
    }

    private JsonObject slot(JsonObject j, int k) {
        return arr(j, k < 5 ? "preList" : "afterList").get(k % 5).getAsJsonObject();
    }

    private JsonElement activate(JsonObject u, List<JsonObject> codes, JsonObject reply) {
        if (codes.isEmpty()) throw new Fail("没有需要激活的号码");
        int cost = i(rules, "activeCost") * codes.size();
        if (i(u, "points") < cost) throw new Fail("您的积分不足");
        points(u, 4, -cost, "");
        for (JsonObject c : codes) c.addProperty("isActive", 1);
        return msg(reply, "激活成功");
    }

    /**
     * When as many joins with saved codes as the group size exist, the round is drawn: ten numbers
     * 1-10 in an order fixed by productId and countNum, five on top and five below. Each code
     * scores 10 - |code - drawn number at its slot| (basicScore), doubled when active; a code equal
     * to its slot's number wins. The join's score is the sum; ranks go by score, then join time.
     * Rank 1 gets a coupon worth the group price for this product, ranks 2-10 get points (type 7),
     * and every member gets a push message.
     */
    private void drawIfFull(JsonObject p, boolean push) {
        List<JsonObject> js = list("joins", j -> i(j, "productId") == i(p, "productId") && arr(j, "preList").size() > 0);
        if (p.has("drawPre") || js.isEmpty() || js.size() < i(p, "userCount")) return;
        List<String> n = shuffled(new Random(i(p, "productId") * 1000L + i(p, "countNum")));
        p.add("drawPre", json(n.subList(0, 5)));
        p.add("drawAfter", json(n.subList(5, 10)));
        if (i(p, "groupStatus") < 3) p.addProperty("groupStatus", 3);
        for (JsonObject j : js) {
            int total = 0;
            for (int k = 0; k < 10; k++) {
                JsonObject c = slot(j, k);
                int code = num(s(c, "code")), drawn = num(n.get(k)), basic = 10 - Math.abs(code - drawn);
                c.addProperty("isWin", code == drawn ? 1 : 0);
                c.addProperty("basicScore", basic);
                c.addProperty("score", basic * (i(c, "isActive") == 1 ? 2 : 1));
                total += i(c, "score");
            }
            j.addProperty("score", total);
        }
        js.sort(Comparator.comparingInt((JsonObject j) -> -i(j, "score")).thenComparingLong(j -> j.get("joinTime").getAsLong())
                .thenComparingInt(j -> i(j, "joinId")));
        for (int r = 0; r < js.size(); r++) {
            JsonObject j = js.get(r), u = find("users", "userId", i(j, "userId"));
            j.addProperty("placed", r + 1);
            if (r == 0) {
                add("coupons", "couponId", obj("userId", i(u, "userId"), "productId", i(p, "productId"),
                        "couponMoney", d(p, "groupBuy"), "couponStatus", 1));
            } else if (r < 10) {
                points(u, 7, i(rules, "rankPoints"), "");
            }
            if (push) pushMessage(i(u, "userId"), i(p, "productId"));
        }
    }

    private JsonObject saveOrder(JsonObject u, JsonObject p, JsonObject b) {
        if (i(p, "status") != 0) throw new Fail("此商品已下架");
        JsonObject a = find("addresses", "addressId", i(b, "addressId"));
        if (a == null || i(a, "userId") != i(u, "userId")) throw new Fail("请添加一个收货地址");
        int count = Math.max(1, i(b, "productCount"));
        double price = d(p, "groupBuy") * count, coupon = 0;
        if (i(b, "couponId") != 0) {
            JsonObject c = mine("coupons", "couponId", i(b, "couponId"), u);
            if (i(c, "couponStatus") != 1 || i(c, "productId") != i(p, "productId")) throw new Fail("优惠券不可用");
            coupon = Math.min(d(c, "couponMoney"), price);
        }
        double front = Math.max(0, Math.min(d(u, "totalFront"), price - coupon));
        JsonArray values = new JsonArray();
        for (JsonElement e : arr(b, "skus")) {
            String value = null;
            for (JsonElement n : arr(p, "specs")) {
                for (JsonElement v : arr(n.getAsJsonObject(), "values")) {
                    if (num(s(n.getAsJsonObject(), "proNameId")) == num(s(e.getAsJsonObject(), "proNameId"))
                            && num(s(v.getAsJsonObject(), "proValueId")) == num(s(e.getAsJsonObject(), "proValueId"))) {
                        value = s(v.getAsJsonObject(), "proValue");
                    }
                }
            }
            if (value == null) throw new Fail("商品规格有误");
            values.add(value);
        }
        JsonObject o = add("orders", "orderId", obj("userId", i(u, "userId"), "productId", i(p, "productId"), "orderStatus", 1,
                "productName", s(p, "name"), "productBanner", s(p, "banner"), "categoryName", card(p).get("categoryName"),
                "groupBuy", d(p, "groupBuy"), "originalPrice", d(p, "originalPrice"), "userCount", i(p, "userCount"),
                "productCount", count, "userName", s(a, "userName"), "userPhone", s(a, "userPhone"),
                "address", s(a, "region") + s(a, "detailedAddress"), "buyerNotes", s(b, "buyerNotes"),
                "frontAmount", round(front), "preferentialAmount", round(coupon), "actualPayAmount", round(price - coupon - front),
                "couponId", i(b, "couponId"), "proValues", values, "logisticsName", "", "logisticsNum", "",
                "afterSalesStatus", 0, "afterSalesType", 0, "buyerSalesNotes", "", "sellerFeedback", "", "createTime", System.currentTimeMillis()));
        return trade(u, "order", i(o, "orderId"), d(o, "actualPayAmount"), s(p, "name"));
    }

    private JsonObject trade(JsonObject u, String kind, int ref, double money, String subject) {
        return add("trades", "tradeId", obj("userId", i(u, "userId"), "kind", kind, "refId", ref, "money", round(money),
                "subject", subject, "paid", 0));
    }

    private JsonObject payInfo(JsonObject t) {
        return obj("isNeedPay", i(t, "paid") == 0 && d(t, "money") > 0 ? 1 : 0, "money", d(t, "money"),
                "subject", s(t, "subject"), "tradeId", i(t, "tradeId"));
    }

    /** A paid trade: the deposit signs the join up, points are credited, the order becomes paid. */
    private void settle(JsonObject t) {
        t.addProperty("paid", 1);
        JsonObject u = find("users", "userId", i(t, "userId"));
        switch (s(t, "kind")) {
            case "deposit": {
                JsonObject j = find("joins", "joinId", i(t, "refId"));
                j.addProperty("isSign", 1);
                u.addProperty("totalFront", round(d(u, "totalFront") + d(t, "money")));
                add("deposits", "depositId", obj("userId", i(u, "userId"), "productId", i(j, "productId"),
                        "showMoney", d(t, "money"), "createTime", System.currentTimeMillis()));
                break;
            }
            case "points":
                points(u, 3, i(t, "points"), "");
                break;
            default: {
                JsonObject o = find("orders", "orderId", i(t, "refId"));
                o.addProperty("orderStatus", 2);
                JsonObject c = find("coupons", "couponId", i(o, "couponId"));
                if (c != null) c.addProperty("couponStatus", 2);
                u.addProperty("totalFront", round(d(u, "totalFront") - d(o, "frontAmount")));
                points(u, 8, i(rules, "buyPoints"), "");
            }
        }
    }

    private JsonObject saleable(JsonObject o) {
        if (i(o, "orderStatus") < 2) throw new Fail("订单未支付");
        if (i(o, "afterSalesStatus") != 0) throw new Fail("该订单已申请售后");
        return o;
    }

    private JsonArray indexSet(String type) {
        JsonObject sets = db.getAsJsonObject("indexSet");
        return sets.has(type) ? sets.getAsJsonArray(type) : new JsonArray();
    }

    private String upload(String ctype, byte[] raw) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!m.find()) throw new Fail("没有上传文件");
        String text = new String(raw, StandardCharsets.ISO_8859_1), sep = "--" + m.group(1);
        int head = text.indexOf(sep), start = text.indexOf("\r\n\r\n", Math.max(head, 0)) + 4, end = text.indexOf("\r\n" + sep, start);
        if (head < 0 || start < 4 || end < 0) throw new Fail("没有上传文件");
        Matcher f = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(text.substring(head, start));
        String name = "upload/" + (uploads.size() + 1) + (f.find() && f.group(1) != null ? f.group(1) : ".jpg");
        uploads.put(name, Arrays.copyOfRange(raw, start, end));
        return baseUrl() + name;
    }

    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int k = 0; k < 64 * 64; k++) image.setRGB(k % 64, k / 64, name.hashCode() & 0x7f7f7f | 0x808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- JSON state helpers ----

    private static JsonObject need(JsonObject me) {
        if (me == null) throw new Fail("请先登录");
        return me;
    }

    private static JsonElement msg(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return null;
    }

    private JsonObject mine(String name, String key, int id, JsonObject me) {
        JsonObject o = find(name, key, id);
        if (o == null || i(o, "userId") != i(need(me), "userId")) throw new Fail("记录不存在");
        return o;
    }

    private static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(db, name)) {
            if (filter == null || filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> reversed(String name, JsonObject me) {
        List<JsonObject> out = list(name, o -> i(o, "userId") == i(me, "userId"));
        Collections.reverse(out);
        return out;
    }

    private JsonObject find(String name, String key, int id) {
        for (JsonObject o : list(name, o -> i(o, key) == id)) return o;
        return null;
    }

    private JsonObject get(String name, String key, int id, String missing) {
        JsonObject o = find(name, key, id);
        if (o == null) throw new Fail(missing);
        return o;
    }

    private JsonObject add(String name, String key, JsonObject o) {
        int max = 0;
        for (JsonObject x : list(name, null)) max = Math.max(max, i(x, key));
        o.addProperty(key, max + 1);
        arr(db, name).add(o);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else o.addProperty((String) kv[k], v == null ? null : v.toString());
        }
        return o;
    }

    private static JsonArray json(List<?> items) {
        JsonArray out = new JsonArray();
        for (Object x : items) {
            if (x instanceof JsonElement) out.add((JsonElement) x);
            else out.add(x.toString());
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) out.add(e.getAsString());
        return out;
    }

    private static List<String> shuffled(Random r) {
        List<String> n = new ArrayList<>();
        for (int k = 1; k <= 10; k++) n.add("" + k);
        Collections.shuffle(n, r);
        return n;
    }

    private static int i(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    private static double d(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsDouble();
    }

    private static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
