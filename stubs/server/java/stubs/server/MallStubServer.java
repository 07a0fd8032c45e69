/*
 * Stand-in for the mall's servers, which can't be had here: the mall API (display, member, order,
 * store, like and search paths), the config host (maintenance/layout.json), the curation log host,
 * the beauty-feed host, a plain token/sign-in stand-in and the SDKs' hosts (tracker, IMQA, AIQUA,
 * AiDeal, Airbridge). One JDK HttpServer on 127.0.0.1 at a
 * free port answers them all from the data set in mall-data.json and the state its calls build up
 * (likes, scraps, carts, store visits, used coupons, searches, devices).
 * Tests hold it as a rule (MallStubServer.rule()), which starts it and points the app at it with
 * System.setProperty(MallStubServer.URL_PROPERTY, server.url()); drivers and `main` call start() and do the same.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.rules.ExternalResource;

/**
 * Every request passes through one handler that splits the query into a map and resolves a Bearer
 * token to a member through the tokens map that signIn fills. It reads a body, gzip-unpacked when
 * so marked, then tries the regex routes in the order they were added. The first route whose
 * pattern and method both match answers; a path matched only by other methods gets 405, and no
 * match gets 404. While maintenance is on, a matched route outside /maintenance/ and /token/ gets
 * 503. A RuntimeException from a handler becomes a 400 reply. Shared state changes under the
 * server's lock. all() hands out deep copies, so the fields that handlers add to those objects
 * stay out of the loaded data.
 */
public final class MallStubServer extends ExternalResource {

    /** The setting ApiFactory reads: every host the app calls goes to this base URL. */
    public static final String URL_PROPERTY = "mall.server.url";

    private final HttpServer http;
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, String> tokens = new LinkedHashMap<>();          // token -> memberSn
    private final Map<String, Set<Long>> productLikes = new LinkedHashMap<>(); // memberSn -> products
    private final Map<String, Set<Long>> brandLikes = new LinkedHashMap<>();
    private final Map<String, Set<String>> scraps = new LinkedHashMap<>();     // memberSn -> feed ids
    private final Map<String, List<Long>> carts = new LinkedHashMap<>();       // "m:sn" / "n:key" -> products
    private final Map<String, Integer> storeVisits = new LinkedHashMap<>();    // "sn/store" -> visits
    private final Set<String> usedCoupons = new LinkedHashSet<>();
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();     // push token -> device
    private final Map<String, Map<String, String>> termAgreements = new LinkedHashMap<>(); // customer -> term -> Y/N
    private final Set<String> surveyed = new LinkedHashSet<>();                // members who answered the app survey
    /** Skin survey answers received, as their request bodies. */
    public final List<JsonObject> surveyAnswers = new CopyOnWriteArrayList<>();
    /** Skin-note record notification switches received, as their request bodies. */
    public final List<JsonObject> skinNoteNotifications = new CopyOnWriteArrayList<>();
    /** Every request received, as "METHOD /path?query", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The curation log host's received events (their query maps). */
    public final List<Map<String, String>> curationLog = new CopyOnWriteArrayList<>();
    private volatile boolean maintenance;

    private MallStubServer() throws IOException {
        try (InputStream in = MallStubServer.class.getResourceAsStream("mall-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-stub");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        addRoutes();
        addMoreRoutes();
        addSdkRoutes();
        addAirbridgeRoutes();
        addAiquaAndAiDealRoutes();
    }

    public static MallStubServer start() {
        try {
            MallStubServer s = new MallStubServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A server for a test's or test class's rule: started and pointed at by the app before, stopped after. */
    public static MallStubServer rule() {
        try {
            return new MallStubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void before() {
        http.start();
        System.setProperty(URL_PROPERTY, url());
    }

    @Override
    protected void after() {
        stop();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The sign-in stand-in: issues a token for the member it is told. */
    public synchronized String signIn(String memberSn) {
        if (member(memberSn) == null) throw new IllegalArgumentException("no member " + memberSn);
        String token = UUID.randomUUID().toString();
        tokens.put(token, memberSn);
        return token;
    }

    /** While on, every mall call answers 503 with a maintenance notice (config and token stay up). */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    public static void main(String[] args) throws Exception {
        MallStubServer s = start();
        System.out.println("mall stub server: " + s.url() + "  (-D" + URL_PROPERTY + "=" + s.url() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // token / member
        get("/token/refresh", r -> {
            String sn = r.memberSn;
            if (sn == null) return err(401, "invalid_token");
            tokens.remove(r.token);
            JsonObject o = new JsonObject();
            o.addProperty("token", signIn(sn));
            o.addProperty("expire", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            o.addProperty("tokenOneAp", r.token);
            Reply reply = ok(o);
            // the app takes the new token from these cookies (CookieHelper.handleTokenCookie)
            for (String k : new String[] {"token", "expire", "tokenOneAp"}) {
                reply.cookies.add((k.equals("expire") ? "tokenExpire" : k) + "=" + o.get(k).getAsString() + "; Path=/");
            }
            return reply;
        });
        get("/token/member", r -> r.memberSn == null ? err(401, "invalid_token") : ok(member(r.memberSn)));
        get("/(?:ecp|g2)/v1/M01/ap/members/(\\d+)", r -> {
            JsonObject m = member(r.group(1));
            return m == null ? err(404, "not_found") : ok(m);
        });
        // config host
        get("/maintenance/layout(?:_stg)?\\.json", r -> ok(data.get("config")));
        // intro / home / gift / sale mashups
        get("/display/v2/M01/display/mashup/intro/Android", this::intro);
        get("/display/v3/home/mashup/fixed-top", r -> {
            JsonObject o = new JsonObject();
            // the quick menu leads to each category, the main banners to each open event
            JsonObject quick = corner("quickMenu", 1), main = corner("mainBanner", 2);
            JsonArray shortcuts = new JsonArray(), banners = new JsonArray();
            for (JsonObject c : all("categories")) {
                JsonObject q = new JsonObject();
                q.add("mainText", c.get("name"));
                q.addProperty("linkUrl", "/display/category?displayCategorySn=" + c.get("displayCategorySn").getAsString());
                q.addProperty("mobileBannerImageUrl", "");
                shortcuts.add(q);
            }
            for (JsonObject e : filter(all("events"), e -> "open".equals(e.get("status").getAsString()))) {
                JsonObject b = new JsonObject();
                b.add("mainText", e.get("title"));
                b.addProperty("subText", e.get("startDt").getAsString() + " ~ " + e.get("endDt").getAsString());
                b.addProperty("linkUrl", "/display/event_detail?planDisplaySn=" + e.get("planDisplaySn").getAsString());
                b.addProperty("mobileBannerImageUrl", "");
                banners.add(b);
            }
            quick.add("quickBanners", shortcuts);
            main.add("banners", banners);
            o.add("quickMenu", quick);
            o.add("mainBanner", main);
            return ok(o);
        });
        get("/display/v3/home/mashup/real-time", r -> {
            JsonObject o = new JsonObject();
            JsonObject popular = corner("recommendPopularProduct", 3);
            popular.add("onlineProducts", homeProducts(products(r, byLikes(all("products")))));
            popular.addProperty("lastValidDt", String.valueOf(System.currentTimeMillis() + 10_000)); // the ranking stays valid 10 s
            o.add("recommendPopularProduct", popular);
            JsonObject time = corner("timeAttack", 4);
            time.add("timeAttackOnlineProducts", homeProducts(products(r, filter(all("products"), p -> p.get("discountRate").getAsInt() >= 20))));
            o.add("timeAttack", time);
            // the beauty lives, each with its brand's first product
            JsonObject live = corner("live", 2);
            JsonArray lives = new JsonArray();
            for (JsonObject b : all("broadcasts")) {
                JsonObject l = new JsonObject();
                l.add("liveName", b.get("title"));
                l.add("onAir", b.get("onAir"));
                l.addProperty("linkUrl", "/display/live");
                // a broadcast on air plays its video from this server and ends in an hour
                l.addProperty("videoFileUrl", b.has("videoFile") ? url() + b.get("videoFile").getAsString() : "");
                if (b.get("onAir").getAsBoolean()) l.addProperty("liveEndDt", System.currentTimeMillis() + 3_600_000);
                l.addProperty("bannerImageUrl", "");
                JsonArray rep = homeProducts(products(r, filter(all("products"), p -> p.get("brandSn").equals(b.get("brandSn")))));
                if (rep.size() > 0) l.add("repProduct", rep.get(0));
                lives.add(l);
            }
            live.add("beautyLives", lives);
            o.add("live", live);
            return ok(o);
        });
        get("/display/v3/home/mashup/cache", r -> {
            JsonObject o = new JsonObject();
            JsonObject logos = corner("brandLogo", 5);
            logos.add("brands", brands(r));
            o.add("brandLogo", logos);
            JsonObject myLike = corner("myLikeBrand", 6);
            myLike.add("brands", brands(r, filter(all("brands"), b -> liked(brandLikes, r, b.get("brandSn").getAsLong()))));
            o.add("myLikeBrand", myLike);
            JsonObject feeds = corner("recommendValnoRen", 7);
            feeds.add("beautyFeeds", feeds(r));
            feeds.addProperty("biImageUrl", "");
            o.add("recommendValnoRen", feeds);
            // popular brands, each with its products, the brand like and the caller's isLike
            JsonObject popular = corner("popularBrand", 11);
            JsonArray brands = brands(r);
            for (JsonElement b : brands) {
                JsonObject brand = b.getAsJsonObject();
                brand.add("likeTargetNo", brand.get("brandSn"));
                brand.add("mainText", brand.get("brandName"));
                brand.add("onlineProducts", products(r, filter(all("products"), p -> p.get("brandSn").equals(brand.get("brandSn")))));
            }
            popular.add("brands", brands);
            o.add("popularBrand", popular);
            return ok(o);
        });
        get("/display/v3.1/gift/mashup", r -> {
            JsonObject o = new JsonObject();
            JsonObject quick = corner("quickCategories", 1);
            JsonArray cats = giftCategories();
            cats.remove(0);
            quick.add("categories", cats);
            o.add("quickCategories", quick);
            JsonObject banner = corner("giftBanner", 2);
            banner.add("banners", data.get("giftBanners"));
            o.add("giftBanner", banner);
            JsonObject group = new JsonObject(), free = corner("freeProduct", 3);
            group.addProperty("title", "Free gift with purchase");
            group.add("onlineProducts", products(r, filter(all("products"), p -> p.has("freeAwardQty"))));
            JsonArray contents = new JsonArray();
            contents.add(group);
            free.add("contents", contents);
            o.add("freeProduct", free);
            JsonObject review = corner("realReview", 4);
            JsonArray reviews = new JsonArray();
            for (JsonObject rv : all("giftReviews")) {
                JsonObject p = products(r, filter(all("products"), q -> q.get("onlineProdSn").equals(rv.get("onlineProdSn")))).get(0).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : rv.entrySet()) p.add(e.getKey(), e.getValue());
                reviews.add(p);
            }
            review.add("reviews", reviews);
            o.add("realReview", review);
            o.add("topGiftProducts", giftCorner(r, byLikes(all("products"))));
            return ok(o);
        });
        // the gift filter takes category, price range and sort
        get("/display/v3/gift/online-products/by-filter", r -> {
            List<JsonObject> list = r.q("categorySn").isEmpty() ? all("products") : inCategory(r.q("categorySn"));
            int[] range = {0, Integer.MAX_VALUE};
            switch (r.q("priceRange")) {
                case "UNDER_THREE": range = new int[] {0, 30000}; break;
                case "THREE_TO_FIVE": range = new int[] {30000, 50000}; break;
                case "FIVE_TO_TEN": range = new int[] {50000, 100000}; break;
                case "OVER_TEN": range = new int[] {100000, Integer.MAX_VALUE}; break;
                default: break;
            }
            final int[] pr = range;
            list = filter(list, p -> p.get("discountedPrice").getAsInt() >= pr[0] && p.get("discountedPrice").getAsInt() < pr[1]);
            return ok(giftCorner(r, sorted(list, r.q("sortFilter"))));
        });
        get("/display/v2/M01/display/mashup/sale", r -> {
            List<JsonObject> sale = filter(all("products"), p -> p.get("discountRate").getAsInt() > 0);
            JsonObject o = new JsonObject();
            o.add("banner", new JsonArray());
            o.add("products", pageOf(r, "products", products(r, sale)));
            o.add("myLikeProducts", pageOf(r, "onlineProducts", products(r,
                    filter(sale, p -> liked(productLikes, r, p.get("onlineProdSn").getAsLong())))));
            return ok(o);
        });
        get("/display/v2/M01/display/mashup/new", r -> {
            JsonObject o = new JsonObject();
            JsonArray monthly = new JsonArray(), news = new JsonArray(), byCategory = new JsonArray();
            for (JsonElement n : newArrivalNews(r)) {
                JsonObject m = n.getAsJsonObject().deepCopy();
                m.remove("brandSn");
                m.remove("backgroundColor");
                monthly.add(m);
                news.add(n);
            }
            o.add("monthlyNew", monthly);
            o.add("newArrivalProducts", productList("new", products(r, all("products"))));
            List<JsonObject> cheap = filter(all("products"), p -> p.get("discountedPrice").getAsInt() <= 20000);
            cheap.sort((a, b) -> a.get("discountedPrice").getAsInt() - b.get("discountedPrice").getAsInt());
            o.add("lowPrices", productList("lowPrices", products(r, cheap)));
            JsonObject newsSection = new JsonObject();
            newsSection.addProperty("headLine", "newArrivalNews");
            newsSection.add("mainContent", news);
            newsSection.addProperty("totalCount", news.size());
            o.add("newArrivalNews", newsSection);
            o.add("beautyExp", beautyExps(r));
            for (JsonObject c : all("categories")) {
                JsonObject cp = new JsonObject();
                cp.addProperty("categorySn", c.get("displayCategorySn").getAsString());
                cp.add("categoryName", c.get("name"));
                cp.add("products", products(r, inCategory(c.get("displayCategorySn").getAsString())));
                byCategory.add(cp);
            }
            JsonObject cats = new JsonObject();
            cats.add("categoryProducts", byCategory);
            o.add("newProsByCategories", cats);
            return ok(o);
        });
        // search and categories
        get("/display/v2/M01/search/products", this::search);
        get("/display/v2/M01/search/keyword/auto-complete", r -> {
            String k = r.q("keyword").toLowerCase();
            JsonObject o = new JsonObject();
            JsonArray keys = new JsonArray();
            for (JsonObject p : all("products")) {
                if (p.get("onlineProdName").getAsString().toLowerCase().contains(k)) keys.add(p.get("onlineProdName").getAsString());
            }
            o.add("keywords", keys);
            o.add("brands", brands(r, filter(all("brands"), b -> b.get("brandName").getAsString().toLowerCase().contains(k))));
            return ok(o);
        });
        get("/display/v2/M01/search/keyword/popular", r -> {
            List<Map.Entry<String, Integer>> list;
            synchronized (this) { list = new ArrayList<>(searchCounts.entrySet()); }
            list.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray a = new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject k = new JsonObject();
                k.addProperty("keyword", list.get(i).getKey());
                k.addProperty("rank", i + 1);
                a.add(k);
            }
            return ok(a);
        });
        get("/ecp/v1/M01/sales/search/keywordShortcuts", r -> {
            for (JsonObject l : all("keywordLinks")) {
                if (l.get("keyword").getAsString().equalsIgnoreCase(r.q("keyword"))) return ok(l);
            }
            return ok(new JsonObject());   // no shortcut is an empty link, as the search screen reads it
        });
        get("/display/v2/M01/online-products/by-category", r -> {
            // the category's skin filters, and its products narrowed by them and sorted
            List<JsonObject> list = inCategory(r.q("categorySn"));
            JsonObject o = pageOf(r, "products", products(r, sorted(bySkin(r, list), r.q("sortType"))));
            o.add("filters", skinFilters(r, list));
            return ok(o);
        });
        get("/display/v2/M01/online-products/best(?:/by-categories|/by-skin-concern)?", r -> {
            List<JsonObject> list = r.q("categorySn").isEmpty() ? all("products") : inCategory(r.q("categorySn"));
            // the ranking tab's category (displayCategoryId, CTG000 = all) and skin concern (ATT000 = all)
            JsonObject category = find("categories", "displayCategoryId", r.q("categoryCode"));
            if (category != null) list = inCategory(category.get("displayCategorySn").getAsString());
            String concern = r.q("skinConcern");
            if (!concern.isEmpty() && !"ATT000".equals(concern)) {
                list = filter(list, p -> p.has("skinConcerns") && p.getAsJsonArray("skinConcerns").toString().contains("\"" + concern + "\""));
            }
            return ok(pageOf(r, "products", products(r, byLikes(list))));
        });
        // likes and scraps
        post("/display/v2/M01/like/online-products/(\\d+)(/cancel)?", r -> like(r, productLikes));
        post("/display/v2/M01/like/brand/(\\d+)(/cancel)?", r -> like(r, brandLikes));
        get("/display/v2.1/M01/like/my-like/online-products", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            return ok(likeList(r, products(r, filter(all("products"), p -> liked(productLikes, r, p.get("onlineProdSn").getAsLong())))));
        });
        get("/display/v2.1/M01/like/my-like/brands", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            return ok(likeList(r, brands(r, filter(all("brands"), b -> liked(brandLikes, r, b.get("brandSn").getAsLong())))));
        });
        get("/display/v3/home/beauty-feeds/recommend", r -> {
            JsonObject o = corner("recommendValnoRen", 7);
            o.add("beautyFeeds", feeds(r));
            o.addProperty("biImageUrl", "");
            return ok(o);
        });
        post("/community/rest/v1.0/secure/ecp/home/feeds/scrap", r -> {
            String sn = r.q("ecpCustNo").isEmpty() ? r.memberSn : r.q("ecpCustNo");
            if (sn == null || find("feeds", "id", r.q("feedId")) == null) return err(404, "not_found");
            synchronized (this) {
                Set<String> set = scraps.computeIfAbsent(sn, k -> new LinkedHashSet<>());
                if ("Y".equals(r.q("scrapYn"))) set.add(r.q("feedId")); else set.remove(r.q("feedId"));
            }
            return ok(status(true));
        });
        get("/community/rest/v1.0/public/ecp/home/(feed|profile)/activeCheck", r -> {
            return ok(status("feed".equals(r.group(1)) ? find("feeds", "id", r.q("feedId")) != null
                    : find("feeds", "memberSn", r.q("targetCustId")) != null));
        });
        // cart
        get("/order/v1/carts/count", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            JsonObject d = new JsonObject();
            d.addProperty("cartQty", cart(r).size());
            o.add("data", d);
            return ok(o);
        });
        post("/order/v1/carts", r -> {   // what the mall's cart web page does on "add to cart"
            if (find("products", "onlineProdSn", r.body.get("onlineProdSn").getAsString()) == null) return err(404, "not_found");
            synchronized (this) { cart(r).add(r.body.get("onlineProdSn").getAsLong()); }
            return ok(result(true));
        });
        post("/order/v1/carts/merge", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            String key = r.body != null && r.body.has("nonmemberKey") ? r.body.get("nonmemberKey").getAsString() : r.cartKey;
            synchronized (this) {
                List<Long> guest = carts.remove("n:" + key);
                if (guest != null) cart(r).addAll(guest);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            JsonObject d = new JsonObject();
            d.addProperty("cartQty", cart(r).size());
            o.add("data", d);
            return ok(o);
        });
        // stores, check-in, coupons
        get("/oop/v1/stores", r -> {
            JsonObject o = new JsonObject();
            o.add("stores", new Gson().toJsonTree(all("stores")));
            return ok(o);
        });
        get("/oop/v1/stores/([A-Z0-9]+)", r -> {
            return ok(storeInfo(r.group(1)));
        });
        get("/oop/v1/notices(/mainPopup)?", r -> {
            return ok(storeNotices(r.q("storeCode"), r.group(1) != null));
        });
        get("/oop/v1/services", r -> {
            return ok(services(r.q("storeCode")));
        });
        post("/oop/v1/check-in/doCheckIn", r -> {
            String store = r.body == null || !r.body.has("storeCode") ? "" : r.body.get("storeCode").getAsString();
            if (r.memberSn == null) return err(401, "invalid_token");
            JsonObject o = new JsonObject();
            boolean known = find("stores", "storeCode", store) != null;
            if (known) {
                synchronized (this) { storeVisits.merge(r.memberSn + "/" + store, 1, Integer::sum); }
            }
            o.addProperty("isSuccess", known);
            o.addProperty("statusCd", known ? "OOP0000" : "OOP0006");   // OOP0006: no such store
            return ok(o);
        });
        get("/oop/v1/mashup/(checkIn|home)", r -> {
            String code = r.q("storeCode");
            JsonObject s = find("stores", "storeCode", code);
            JsonObject o = new JsonObject();
            JsonObject msg = new JsonObject(), checkIn = new JsonObject();
            Integer v;
            synchronized (this) { v = storeVisits.get(r.memberSn + "/" + code); }
            checkIn.addProperty("checkInCnt", v == null ? 0 : v);
            checkIn.addProperty("isFirstCheckIn", v != null && v == 1);
            checkIn.addProperty("isTodayCheckIn", v != null);   // a visit recorded while the server runs is today's
            msg.add("checkInInfo", checkIn);
            o.add("personalMessage", msg);
            if ("home".equals(r.group(1))) {
                o.add("storeInfo", storeInfo(code));
                o.add("services", services(code));
                o.add("notices", storeNotices(code, false));
                return ok(o);
            }
            JsonArray coupons = new JsonArray();
            for (JsonElement c : s == null ? new JsonArray() : s.getAsJsonArray("coupons")) {
                JsonObject co = new JsonObject();
                co.addProperty("couponNo", c.getAsString());
                co.addProperty("couponName", c.getAsString());
                co.addProperty("storeName", s.get("storeName").getAsString());
                synchronized (this) { co.addProperty("isUsedCoupon", usedCoupons.contains(r.memberSn + "/" + c.getAsString())); }
                coupons.add(co);
            }
            JsonObject wrap = new JsonObject();
            wrap.add("coupons", coupons);
            o.add("coupons", wrap);
            return ok(o);
        });
        post("/oop/v1/coupons/([A-Z0-9]+)/useCoupon", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            boolean first;
            synchronized (this) { first = usedCoupons.add(r.memberSn + "/" + r.group(1)); }
            JsonObject o = new JsonObject();
            o.addProperty("isSuccess", first);
            o.addProperty("statusCd", first ? "OOP0000" : "OOP0010");   // OOP0010: already used
            return ok(o);
        });
        // events and notices
        get("/display/v2/M01/events/(closed|without-in-month)", r -> {
            String status = "closed".equals(r.group(1)) ? "closed" : "open";
            return ok(events(r, status));
        });
        get("/display/v2/M01/display/mashup/event", r -> {
            JsonObject o = new JsonObject();
            o.add("eventsInMonth", events(r, "open"));
            o.add("beautyExps", beautyExps(r));
            o.add("magazines", pageOf(r, "list", data.getAsJsonArray("magazines").deepCopy()));
            o.add("eventsInProgress", events(r, "open"));
            return ok(o);
        });
        get("/display/apcp/display/v2/M01/notice", r -> ok(notices(r)));
        // curation log host
        get("/event/", r -> {
            curationLog.add(r.query);
            return ok(result(true));
        });
        // app install, login and push agreements
        post("/ecp/v1/M01/sales/applications/Android/application", r -> {
            String token = r.body != null && r.body.has("token") ? r.body.get("token").getAsString() : "";
            synchronized (this) { devices.put(token, r.body); }
            return ok(result(true));
        });
        post("/ecp/v1/M01/sales/applications/application/([^/]+)/login", r -> device(r, d -> d.add("member", r.body)));
        put("/ecp/v1/M01/sales/applications/application/([^/]+)/(agree|makting|pushandmakting)", r -> device(r, d -> {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) d.add(e.getKey(), e.getValue());
        }));
        get("/ecp/v1/M01/sales/applications/application/([^/]+)/getPushAndMarketingAgree", r -> {
            JsonObject d;
            synchronized (this) { d = devices.get(r.group(1)); }
            return d == null ? err(404, "not_found") : ok(d);
        });
    }

    // SDK collectors: the tagging tracker's backlog upload, a JSON array of records, and
    // the performance monitor's dump upload (gzip JSON: device header and its "data" records)
    /** The tagging records the tracker uploaded, in order. */
    public final List<JsonObject> taggingLog = new CopyOnWriteArrayList<>();
    /** The records of the performance monitor's uploaded dumps, in order. */
    public final List<JsonObject> monitorRecords = new CopyOnWriteArrayList<>();

    private void addSdkRoutes() {
        // my page's order states: the signed-in member's orders, their products' images
        get("/order/v1/orders/order-otf-state", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            JsonArray list = new JsonArray();
            for (JsonObject o : filter(all("orders"), o -> o.get("memberSn").getAsString().equals(r.memberSn))) {
                JsonArray images = new JsonArray();
                for (JsonElement sn : o.remove("prodSns").getAsJsonArray()) {
                    JsonObject img = new JsonObject();
                    img.add("onlineProdSn", sn);
                    img.addProperty("imgUrl", "");
                    images.add(img);
                }
                o.add("onlineProdImageList", images);
                o.addProperty("ordOtfProdCount", images.size());
                list.add(o);
            }
            JsonObject res = new JsonObject();
            res.add("result", pageOf(r, "list", list).get("list"));
            return ok(res);
        });
        post("/api/upload", r -> {
            JsonObject dump = JsonParser.parseString(r.text).getAsJsonObject();
            for (JsonElement e : dump.getAsJsonArray("data")) monitorRecords.add(e.getAsJsonObject());
            return ok(result(true));
        });
        post("/backlog", r -> {
            for (JsonElement e : JsonParser.parseString(r.text).getAsJsonArray()) taggingLog.add(e.getAsJsonObject());
            return ok(result(true));
        });
    }

    // Airbridge: the attribution SDK's event uploads, one JSON event a request, each kept
    // with the category code its path names
    /** The Airbridge events the app sent, in order, each with its "categoryCode". */
    public final List<JsonObject> airbridgeEvents = new CopyOnWriteArrayList<>();

    private void addAirbridgeRoutes() {
        post("/api/v4/apps/[^/]*/events/mobile-app/(\\d+)", r -> {
            JsonObject event = r.body;
            event.addProperty("categoryCode", Integer.parseInt(r.group(1)));
            airbridgeEvents.add(event);
            return ok(new JsonObject());
        });
    }

    // AIQUA (the QG SDK): the config host names this server's /aiqua endpoints for the app id asked;
    // the data endpoint keeps each upload (events, profiles, user details) with its app id; the user
    // endpoint answers the campaigns running now (in-app ones and inbox messages); the
    // recommendation endpoint pages the products whose category id or brand is one of the tags.
    // AiDeal: the config and campaign files of the api key asked, from the data set's campaigns.
    /** The AIQUA data uploads the app sent, in order, each with its "appId". */
    public final List<JsonObject> aiquaUploads = new CopyOnWriteArrayList<>();
    /** The AIQUA campaigns set up on the server: {"notificationId", "inApp": {..., "startTime", "endTime" in seconds}}. */
    public final List<JsonObject> aiquaCampaigns = new CopyOnWriteArrayList<>();
    /** A campaign icon, one pixel. */
    private static final byte[] ICON = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private void addAiquaAndAiDealRoutes() {
        get("/([^/]+)\\.json", r -> {
            JsonObject endpoints = new JsonObject(), o = new JsonObject();
            endpoints.addProperty("dback", url() + "aiqua");
            endpoints.addProperty("user", url() + "aiqua/user");
            endpoints.addProperty("recommendation", url() + "aiqua/rec");
            o.add("endpoints", endpoints);
            return ok(o);
        });
        post("/aiqua/([^/]+)/data/", r -> {
            r.body.addProperty("appId", r.group(1));
            aiquaUploads.add(r.body);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return ok(o);
        });
        get("/aiqua/user", r -> {
            long now = System.currentTimeMillis() / 1000;
            JsonArray running = new JsonArray();
            for (JsonObject c : aiquaCampaigns) {
                JsonObject in = c.getAsJsonObject("inApp");
                if (in.get("startTime").getAsLong() <= now && now < in.get("endTime").getAsLong()) running.add(c);
            }
            JsonObject inApp = new JsonObject(), o = new JsonObject();
            inApp.add("campaigns", running);
            o.add("inapp", inApp);
            return ok(o);
        });
        get("/aiqua/rec/api/v1\\.0/[^/]+/scenarios/([^/]+)/products", r -> {
            Set<String> tags = new LinkedHashSet<>(java.util.Arrays.asList(r.q("tags").toLowerCase().split(",")));
            List<JsonObject> hits = filter(all("products"), p -> {
                JsonObject c = find("categories", "displayCategorySn", p.get("categorySn").getAsString());
                JsonObject b = find("brands", "brandSn", p.get("brandSn").getAsString());
                return c != null && tags.contains(c.get("displayCategoryId").getAsString())
                        || b != null && tags.contains(b.get("brandName").getAsString().toLowerCase());
            });
            int perPage = r.qi("num_items", 10), pageNum = r.qi("page_num", 0);
            JsonArray items = new JsonArray();
            for (int i = pageNum * perPage; i < Math.min(hits.size(), (pageNum + 1) * perPage); i++) {
                JsonObject p = hits.get(i), item = new JsonObject();
                item.addProperty("id", p.get("onlineProdSn").getAsString());
                item.addProperty("title", p.get("onlineProdName").getAsString());
                item.addProperty("price", p.get("discountedPrice").getAsString());
                item.addProperty("originalPrice", p.get("standardPrice").getAsString());
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.addProperty("scenarioId", r.group(1));
            o.addProperty("totalItem", hits.size());
            o.addProperty("perPage", perPage);
            o.addProperty("pageNum", pageNum);
            return ok(o);
        });
        get("/aiqua/icon\\.png", r -> new Reply(200, ICON));
        get("/api/v1/([^/]+)/(config|campaign)\\.json", r -> {
            JsonObject byElement = new JsonObject();
            for (JsonObject c : all("aiDealCampaigns")) {
                JsonObject part = new JsonObject();
                for (String k : r.group(2).equals("config") ? new String[] {"campaignId", "elementId", "templateType", "variables"} : new String[] {"css", "views"}) {
                    if (c.has(k)) part.add(k, c.get(k));
                }
                byElement.add(c.get("elementId").getAsString(), part);
            }
            if (r.group(2).equals("campaign")) return ok(byElement);
            JsonObject o = new JsonObject();
            o.addProperty("apikey", r.group(1));
            o.add("campaignObjectsByElementId", byElement);
            return ok(o);
        });
    }

    private void addMoreRoutes() {
        // products by brand, keyword, sale type; the employee shop
        get("/display/v2/M01/sis/search/online-products/by-brand", r -> ok(pageOf(r, "products", products(r,
                filter(all("products"), p -> ("," + r.q("brandSns") + ",").contains("," + p.get("brandSn").getAsString() + ","))))));
        get("/display/v2/M01/online-products/recommend/by-keyword", r -> {
            List<JsonObject> hits = filter(all("products"), p -> p.get("onlineProdName").getAsString().toLowerCase().contains(r.q("keyword").toLowerCase()));
            // a keyword that finds nothing (the search's no-data view) gets the most liked products
            return ok(pageOf(r, "products", products(r, hits.isEmpty() ? byLikes(all("products")) : hits)));
        });
        get("/display/v3/home/online-products/recommend/popular", r -> {
            JsonObject o = corner("recommendPopularProduct", 3);
            o.add("onlineProducts", homeProducts(products(r, byLikes(all("products")))));
            o.addProperty("lastValidDt", String.valueOf(System.currentTimeMillis() + 10_000));
            return ok(o);
        });
        // sale products by sale type, category and sort
        get("/display/v2/M01/online-products/sale-type", r -> {
            String type = r.q("saleType").isEmpty() ? "DISCOUNT" : r.q("saleType");
            List<JsonObject> list = filter(all("products"), p -> "DISCOUNT".equals(type) ? p.get("discountRate").getAsInt() > 0
                    : p.has("saleTypes") && p.getAsJsonArray("saleTypes").contains(new com.google.gson.JsonPrimitive(type)));
            if (!r.q("categorySn").isEmpty()) list = filter(list, p -> p.get("categorySn").getAsString().equals(r.q("categorySn")));
            return ok(pageOf(r, "products", products(r, sorted(list, r.q("sortType")))));
        });
        get("/display/v2/M01/online-products/pacific", r -> {
            JsonObject m = r.memberSn == null ? null : member(r.memberSn);
            // the tab is there for everyone (MainMenuBuilder adds it); only an employee gets its products
            boolean employee = m != null && "Y".equals(m.get("employeeYn").getAsString());
            List<JsonObject> list = filter(all("products"), p -> employee
                    && (r.q("categorySn").isEmpty() || p.get("categorySn").getAsString().equals(r.q("categorySn"))));
            return ok(pageOf(r, "products", products(r, sorted(list, r.q("sortType")))));
        });
        // the brand tab's sections, each computed from the brands, their products and events
        get("/display/v2/M01/display/mashup/brand", r -> {
            JsonObject o = new JsonObject(), main = new JsonObject();
            JsonArray cards = new JsonArray(), now = new JsonArray(), rooms = new JsonArray();
            for (JsonObject b : all("brands")) {
                JsonObject card = b.deepCopy();
                card.add("title", b.get("brandStoryName"));
                card.addProperty("imgUrl", "");
                cards.add(card);
                JsonObject n = b.deepCopy();
                n.add("products", products(r, filter(all("products"), p -> p.get("brandSn").equals(b.get("brandSn")))));
                now.add(n);
            }
            main.addProperty("totalCount", cards.size());
            main.add("list", cards);
            o.add("brandMain", main);
            o.add("brandNow", now);
            for (JsonObject c : all("categories")) {
                JsonObject room = new JsonObject();
                room.add("displayCateSn", c.get("displayCategorySn"));
                room.add("displayCateName", c.get("name"));
                room.addProperty("depth", 1);
                JsonArray inRoom = new JsonArray();
                for (JsonObject b : all("brands")) {
                    List<JsonObject> prods = filter(inCategory(c.get("displayCategorySn").getAsString()), p -> p.get("brandSn").equals(b.get("brandSn")));
                    if (prods.isEmpty()) continue;
                    b.addProperty("imgUrl", "");
                    b.add("products", products(r, prods));
                    inRoom.add(b);
                }
                room.add("brands", inRoom);
                rooms.add(room);
            }
            o.add("showRoom", rooms);
            o.add("newBrand", brands(r));
            JsonArray sales = new JsonArray();
            for (JsonObject e : filter(all("events"), e -> "open".equals(e.get("status").getAsString()))) {
                e.add("planDisplayTitle", e.get("title"));
                sales.add(e);
            }
            o.add("eventSale", pageOf(r, "list", sales));
            return ok(o);
        });
        get("/display/v2/M01/brands/events", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : filter(all("events"), e -> "open".equals(e.get("status").getAsString()))) {
                e.add("planDisplayTitle", e.get("title"));
                list.add(e);
            }
            return ok(pageOf(r, "list", list));
        });
        // popups, live, push banner, close benefit
        get("/display/v3/home/pop-up", r -> {
            JsonObject o = new JsonObject();
            o.add("popUps", data.get("popups"));
            return ok(o);
        });
        get("/display/v2/M01/popup/menu-id/([^/]+)", r -> ok(new Gson().toJsonTree(
                filter(all("popups"), p -> p.get("displayMenuId").getAsString().equals(r.group(1))))));
        get("/display/v3/gnb/live/status", r -> ok(data.get("live")));
        get("/display/v2/M01/banners/main-contents/([^/]+)", r -> ok(data.get("broadcasts")));
        get("/display/v2/M01/banners/app-push", r -> ok(data.get("pushBanner")));
        get("/display/v2/M01/app/close-benefit", r -> {
            JsonObject o = new JsonObject(), plan = new JsonObject();
            List<JsonObject> open = filter(all("events"), e -> "open".equals(e.get("status").getAsString()));
            o.addProperty("appCloseBenefitType", open.isEmpty() ? "NONE" : "PlanDisplay"); // AppExitHandler's name
            if (!open.isEmpty()) {
                plan.addProperty("planDisplaySn", open.get(0).get("planDisplaySn").getAsString());
                plan.addProperty("planDisplayName", open.get(0).get("title").getAsString());
                plan.addProperty("issueEndDt", open.get(0).get("endDt").getAsString());
                plan.addProperty("dday", String.valueOf(Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(
                        java.time.LocalDate.now(), java.time.LocalDate.parse(open.get(0).get("endDt").getAsString())))));
                o.add("planDisplay", plan);
            }
            return ok(o);
        });
        // concierge (skin finder) terms
        get("/bpm/bcm/v2/getTerm", r -> {
            JsonObject o = new JsonObject(), res = new JsonObject();
            res.add("termNContitionV2InfoResList", data.get("terms"));
            o.add("response", res);
            return ok(o);
        });
        get("/bpm/bcm/v2/getTermAgreeYn", r -> {
            JsonArray list = new JsonArray();
            synchronized (this) {
                Map<String, String> agreed = termAgreements.getOrDefault(r.q("btpCustIdntNo"), Collections.emptyMap());
                for (JsonObject t : all("terms")) {
                    JsonObject a = new JsonObject();
                    a.add("btpTncNo", t.get("btpTncNo"));
                    a.addProperty("tncAgrYn", agreed.getOrDefault(t.get("btpTncNo").getAsString(), "N"));
                    list.add(a);
                }
            }
            JsonObject o = new JsonObject(), res = new JsonObject();
            res.add("termNContitionV2InfoAgrRes", list);
            o.add("response", res);
            return ok(o);
        });
        post("/bpm/bcm/v2/saveTermAgreeYn", r -> {
            synchronized (this) {
                Map<String, String> agreed = termAgreements.computeIfAbsent(r.body.get("btpCustIdntNo").getAsString(), k -> new LinkedHashMap<>());
                for (JsonElement no : r.body.getAsJsonArray("btpTncNo")) agreed.put(no.getAsString(), r.body.get("tncAgrYn").getAsString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "SUC_PROC_0000");
            return ok(o);
        });
        // app satisfaction survey
        get("/bpm/bcm/v2/getAllQuestionList", r -> {
            JsonObject o = new JsonObject(), res = new JsonObject();
            res.add("dgnsQustList", data.get("surveyQuestions"));
            o.addProperty("code", "SUC_PROC_0000");
            o.add("response", res);
            return ok(o);
        });
        get("/ecp/v1/M01/ap/members/(\\d+)/checkAppSatisfactionSurvey", r -> {
            synchronized (this) { return ok(result(!surveyed.contains(r.group(1)))); }
        });
        post("/ecp/v1/M01/ap/members/(\\d+)/saveAppSatisfactionSurveyResult", r -> {
            synchronized (this) { surveyed.add(r.group(1)); }
            return ok(result(true));
        });
        post("/bpm/bcm/v2/dgns/saveQuestionSkinship", r -> {
            surveyAnswers.add(r.body);
            JsonObject o = new JsonObject();
            o.addProperty("code", "SUC_PROC_0000");
            o.addProperty("responseTime", String.valueOf(System.currentTimeMillis()));
            return ok(o);
        });
        // skin note
        get("/bpm/bis/v1/skin-note/mission/dia-scores", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            JsonObject o = new JsonObject();
            o.addProperty("code", "0000");
            o.addProperty("message", "success");
            o.add("data", member(r.memberSn).get("skinNoteScores"));
            return ok(o);
        });
        post("/bpm/bis/v1/skin-note/mission/record-notification-enable", r -> {
            boolean known = r.body != null && r.body.has("btCustIdNo") && !r.body.get("btCustIdNo").getAsString().isEmpty();
            if (known) skinNoteNotifications.add(r.body);
            JsonObject o = new JsonObject();
            o.addProperty("code", known ? "0000" : "9999");
            o.addProperty("message", known ? "success" : "fail");
            return ok(o);
        });
        // my page (beauty pouch)
        get("/ecp/v1/M01/ap/members/(\\d+)/property", r -> {
            JsonObject m = member(r.group(1));
            return m == null ? err(404, "not_found") : ok(beautyProfile(r.group(1), m));
        });
        get("/commune/mashup/membership/points", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            JsonObject m = member(r.memberSn), o = new JsonObject();
            o.addProperty("memberSn", Long.parseLong(r.memberSn));
            o.add("memberName", m.get("memberName"));
            JsonObject beauty = new JsonObject(), estimate = new JsonObject(), pacific = new JsonObject(), amount = new JsonObject();
            beauty.add("membershipNo", m.get("incsNo"));
            beauty.add("remainLottoCount", m.get("remainLottoCount"));
            beauty.add("point", m.get("point"));
            beauty.add("membershipCode", m.get("membershipCode"));
            beauty.add("membershipName", m.get("memberLevelName"));
            beauty.add("gradeUntilDt", m.get("gradeUntilDt"));
            o.add("beautyPoint", beauty);
            estimate.add("maxRewardReviewBeautyPoint", m.get("maxRewardReviewBeautyPoint"));
            o.add("estimatedBeautyPoint", estimate);
            long saved = m.get("pacificSavedPoint").getAsLong(), used = m.get("pacificUsedPoint").getAsLong();
            pacific.addProperty("availPoint", saved - used);
            pacific.addProperty("savedPoint", saved);
            pacific.addProperty("usedPoint", used);
            o.add("pacificPoint", pacific);
            long bought = m.get("purchaseCumulativeAmount").getAsLong(), limit = m.get("purchaseLimitAmount").getAsLong();
            amount.addProperty("purchaseCumulativeAmount", bought);
            amount.addProperty("purchaseAvailableAmount", limit);
            amount.addProperty("remainAmount", Math.max(0, limit - bought));
            o.add("pacificAmount", amount);
            return ok(o);
        });
        get("/commune/mashup/membership/(levels|summary)", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            JsonObject m = member(r.memberSn), o = new JsonObject();
            o.addProperty("memberSn", Long.parseLong(r.memberSn));
            o.add("memberName", m.get("memberName"));
            o.add("membershipName", m.get("memberLevelName"));
            o.add("membershipCode", m.get("membershipCode"));
            o.add("point", m.get("point"));
            return ok(o);
        });
        // my page's most bought products, from the member's orders; new-arrival news pages
        get("/shipping/v1/frequently-purchased-products", r -> {
            if (r.memberSn == null) return err(401, "invalid_token");
            Map<Long, Integer> bought = new LinkedHashMap<>();
            for (JsonObject o : filter(all("orders"), o -> o.get("memberSn").getAsString().equals(r.memberSn))) {
                for (JsonElement sn : o.getAsJsonArray("prodSns")) bought.merge(sn.getAsLong(), 1, Integer::sum);
            }
            List<JsonObject> list = filter(all("products"), p -> bought.containsKey(p.get("onlineProdSn").getAsLong()));
            list.sort((a, b) -> bought.get(b.get("onlineProdSn").getAsLong()) - bought.get(a.get("onlineProdSn").getAsLong()));
            JsonObject page = pageOf(r, "frequentlyPurchaseProduct", products(r, list)), o = new JsonObject();
            page.addProperty("hasMore", page.get("totalCount").getAsInt() > page.getAsJsonArray("frequentlyPurchaseProduct").size());
            o.addProperty("code", "200");
            o.addProperty("message", "success");
            o.add("data", page);
            return ok(o);
        });
        get("/display/v2/M01/banners/new-arrival-news", r -> {
            JsonObject o = pageOf(r, "mainContent", newArrivalNews(r));
            o.addProperty("headLine", "newArrivalNews");
            return ok(o);
        });
        get("/display/v3/display-corner/contents/([^/]+)", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("displayMenuId", r.group(1));
            o.add("contents", new JsonArray());
            return ok(o);
        });
    }

    // ---------------------------------------------------------------- search
    // the search also finds the search catalogue (more products than one page
    // holds); its results name the categories of what it found and a searched brand's card, offer the skin-concern (skinConcernTypes) and skin-type (skinTypes)
    // filters of what it found and narrow by them; a member's beauty profile adds their skin type
    // (CA) and skin concerns (DA); each store service names the store asked for and its number.

    /** The products and the search catalogue, which only the search finds. */
    private List<JsonObject> searchable() {
        List<JsonObject> list = all("products");
        list.addAll(all("searchCatalog"));
        return list;
    }

    /** A product's skin-concern or skin-type codes. */
    private List<String> skinCodes(JsonObject p, String kind) {
        JsonElement codes = "skinTypes".equals(kind)
                ? data.getAsJsonObject("productSkinTypes").get(p.get("onlineProdSn").getAsString()) : p.get("skinConcerns");
        List<String> out = new ArrayList<>();
        if (codes != null) for (JsonElement c : codes.getAsJsonArray()) out.add(c.getAsString());
        return out;
    }

    /** The skin filters over the products found: each code one of them has, selected when asked for. */
    private JsonArray skinFilters(Req r, List<JsonObject> hits) {
        JsonArray filters = new JsonArray();
        for (String[] kind : new String[][] {{"skinConcernTypes", "기능성"}, {"skinTypes", "피부타입"}}) {
            List<String> chosen = java.util.Arrays.asList(r.q(kind[0]).split(","));
            JsonArray subs = new JsonArray();
            for (JsonObject a : all("skinAttrs")) {
                String code = a.get("code").getAsString();
                if (filter(hits, p -> skinCodes(p, kind[0]).contains(code)).isEmpty()) continue;
                JsonObject sub = new JsonObject();
                sub.add("name", a.get("name"));
                sub.addProperty("value", code);
                sub.addProperty("code", code);
                sub.addProperty("isSelected", chosen.contains(code));
                subs.add(sub);
            }
            if (subs.size() == 0) continue;
            JsonObject f = new JsonObject();
            f.addProperty("name", kind[1]);
            f.addProperty("value", kind[0]);
            f.addProperty("isOptional", true);
            f.add("subFilter", subs);
            filters.add(f);
        }
        return filters;
    }

    /** The products with one of the asked skin concerns and one of the asked skin types. */
    private List<JsonObject> bySkin(Req r, List<JsonObject> hits) {
        for (String kind : new String[] {"skinConcernTypes", "skinTypes"}) {
            if (r.q(kind).isEmpty()) continue;
            List<String> chosen = java.util.Arrays.asList(r.q(kind).split(","));
            hits = filter(hits, p -> !Collections.disjoint(skinCodes(p, kind), chosen));
        }
        return hits;
    }

    /** The categories that hold one of the products found, in the categories' order. */
    private JsonArray categoriesOf(List<JsonObject> hits) {
        JsonArray out = new JsonArray();
        for (JsonObject c : all("categories")) {
            if (!filter(hits, p -> p.get("categorySn").equals(c.get("displayCategorySn"))).isEmpty()) out.add(c);
        }
        return out;
    }

    /** A searched brand's card: its story name as the title. */
    private static JsonObject brandCard(JsonObject b) {
        b.add("title", b.get("brandStoryName"));
        b.addProperty("imgUrl", "");
        return b;
    }

    /** The member's profile with their beauty-profile answers. */
    private JsonArray beautyProfile(String memberSn, JsonObject m) {
        JsonArray out = m.getAsJsonArray("profile").deepCopy();
        JsonElement answers = data.getAsJsonObject("beautyProfiles").get(memberSn);
        if (answers != null) out.addAll(answers.getAsJsonArray().deepCopy());
        return out;
    }

    /** The services a store offers, each with that store's code and its number in the data. */
    private JsonArray serviceRows(String code) {
        JsonArray rows = new JsonArray();
        List<JsonObject> services = all("storeServices");
        for (int i = 0; i < services.size(); i++) {
            JsonObject s = services.get(i);
            if (!s.getAsJsonArray("storeCodes").contains(new com.google.gson.JsonPrimitive(code))) continue;
            s.addProperty("storeCode", code);
            s.addProperty("serviceNo", i + 1);
            rows.add(s);
        }
        return rows;
    }

    // ---------------------------------------------------------------- handlers

    private Reply intro(Req r) {
        JsonObject o = new JsonObject();
        // the app asks with an empty isEmployee for an employee and "false" for anyone else (CallAppIntro)
        boolean employee = r.query.containsKey("isEmployee") && !"false".equals(r.q("isEmployee"));
        o.add("menu", new Gson().toJsonTree(filter(all("menu"), m -> employee || !m.has("employeeOnly"))));
        o.add("brands", brands(r));
        o.add("categories", data.get("categories"));
        o.add("notices", notices(r));
        o.add("applicationVersion", data.get("applicationVersion"));
        JsonArray adWords = new JsonArray();   // the search box's ad words are the keyword links
        for (JsonObject l : all("keywordLinks")) {
            JsonObject w = l.deepCopy();
            w.add("keywordLinkTitle", l.get("keyword"));
            adWords.add(w);
        }
        o.add("keywordLinks", adWords);
        return ok(o);
    }

    private Reply search(Req r) {
        String k = r.q("keyword").trim().toLowerCase();
        if (!k.isEmpty()) {
            synchronized (this) { searchCounts.merge(k, 1, Integer::sum); }
        }
        List<JsonObject> hits = filter(searchable(), p -> {
            JsonObject b = find("brands", "brandSn", p.get("brandSn").getAsString());
            return p.get("onlineProdName").getAsString().toLowerCase().contains(k)
                    || (b != null && b.get("brandName").getAsString().toLowerCase().contains(k));
        });
        JsonArray categories = categoriesOf(hits);
        if (!r.q("categorySn").isEmpty()) {
            hits = filter(hits, p -> p.get("categorySn").getAsString().equals(r.q("categorySn")));
        }
        // the brand filter offers the brands of what was found; brandSns narrows and sort orders it
        Set<String> chosen = new LinkedHashSet<>(java.util.Arrays.asList(r.q("brandSns").split(",")));
        JsonArray brandSubs = new JsonArray();
        for (JsonObject b : all("brands")) {
            String sn = b.get("brandSn").getAsString();
            if (filter(hits, p -> p.get("brandSn").getAsString().equals(sn)).isEmpty()) continue;
            JsonObject sub = new JsonObject();
            sub.add("name", b.get("brandName"));
            sub.addProperty("value", sn);
            sub.addProperty("code", sn);
            sub.addProperty("isSelected", chosen.contains(sn));
            brandSubs.add(sub);
        }
        if (!r.q("brandSns").isEmpty()) hits = filter(hits, p -> chosen.contains(p.get("brandSn").getAsString()));
        JsonArray skinFilters = skinFilters(r, hits);
        hits = bySkin(r, hits);
        String sort = r.q("sort");
        hits = sorted(hits, sort.equals("NEW") ? "NewProd" : sort.equals("REVIEW") ? "MostReviews"
                : sort.equals("HIGH_PRICE") ? "HighestPrice" : sort.equals("LOW_PRICE") ? "LowestPrice" : sort);
        JsonObject brandFilter = new JsonObject();
        brandFilter.addProperty("name", "브랜드");
        brandFilter.addProperty("value", "brandSns");
        brandFilter.addProperty("isOptional", true);
        brandFilter.add("subFilter", brandSubs);
        JsonArray filters = new JsonArray();
        filters.add(brandFilter);
        filters.addAll(skinFilters);
        JsonObject o = pageOf(r, "onlineProducts", products(r, hits));
        o.add("filters", filters);
        o.addProperty("keyword", r.q("keyword"));
        o.addProperty("brandSearch", find("brands", "brandName", r.q("keyword")) != null);
        o.add("categories", categories);
        if (find("brands", "brandName", r.q("keyword")) != null) o.add("brand", brandCard(find("brands", "brandName", r.q("keyword"))));
        return ok(o);
    }

    private Reply like(Req r, Map<String, Set<Long>> likes) {
        if (r.memberSn == null) return err(401, "invalid_token");
        long sn = Long.parseLong(r.group(1));
        synchronized (this) {
            Set<Long> set = likes.computeIfAbsent(r.memberSn, k -> new LinkedHashSet<>());
            if (r.group(2) == null) set.add(sn); else set.remove(sn);
        }
        return ok(result(true));
    }

    private Reply device(Req r, java.util.function.Consumer<JsonObject> change) {
        synchronized (this) {
            JsonObject d = devices.get(r.group(1));
            if (d == null) return err(404, "not_found");
            change.accept(d);
        }
        return ok(result(true));
    }

    // ---------------------------------------------------------------- data helpers

    private List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    private JsonObject find(String name, String field, String value) {
        for (JsonObject o : all(name)) {
            if (o.has(field) && o.get(field).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> list, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) out.add(o);
        return out;
    }

    private List<JsonObject> inCategory(String categorySn) {
        return filter(all("products"), p -> p.get("categorySn").getAsString().equals(categorySn));
    }

    private JsonObject member(String memberSn) {
        return find("members", "memberSn", memberSn);
    }

    private synchronized boolean liked(Map<String, Set<Long>> likes, Req r, long sn) {
        return r.memberSn != null && likes.getOrDefault(r.memberSn, Collections.emptySet()).contains(sn);
    }

    /** The home corners' products (OnlineProduct) name their numbers onlineProdSN, brandSN and likeTargetNO. */
    private static JsonArray homeProducts(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            p.add("onlineProdSN", p.get("onlineProdSn"));
            p.add("brandSN", p.get("brandSn"));
            p.add("likeTargetNO", p.get("likeTargetNo"));
        }
        return list;
    }

    /** Most liked first (over all members), then by review count. */
    private synchronized List<JsonObject> byLikes(List<JsonObject> list) {
        list.sort((a, b) -> {
            long sa = a.get("onlineProdSn").getAsLong(), sb = b.get("onlineProdSn").getAsLong();
            int la = 0, lb = 0;
            for (Set<Long> s : productLikes.values()) { if (s.contains(sa)) la++; if (s.contains(sb)) lb++; }
            return la != lb ? lb - la : b.get("reviewCount").getAsInt() - a.get("reviewCount").getAsInt();
        });
        return list;
    }

    /** Products as the app reads them: brand name joined in, isLike for the caller. */
    private JsonArray products(Req r, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        int rank = 1;
        for (JsonObject p : list) {
            JsonObject b = find("brands", "brandSn", p.get("brandSn").getAsString());
            p.addProperty("brandName", b == null ? "" : b.get("brandName").getAsString());
            p.addProperty("isLike", liked(productLikes, r, p.get("onlineProdSn").getAsLong()));
            p.addProperty("likeTargetNo", p.get("onlineProdSn").getAsLong());
            p.addProperty("rank", rank++);
            p.addProperty("imgUrl", "");
            // the price views read isBeautyPoint as always sent; no stub product is sold for points
            if (!p.has("isBeautyPoint")) p.addProperty("isBeautyPoint", false);
            a.add(p);
        }
        return a;
    }

    private JsonArray brands(Req r) {
        return brands(r, all("brands"));
    }

    private JsonArray brands(Req r, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list) {
            b.addProperty("isLike", liked(brandLikes, r, b.get("brandSn").getAsLong()));
            a.add(b);
        }
        return a;
    }

    private JsonArray feeds(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject f : all("feeds")) {
            boolean scrapped;
            synchronized (this) { scrapped = r.memberSn != null && scraps.getOrDefault(r.memberSn, Collections.emptySet()).contains(f.get("id").getAsString()); }
            f.addProperty("scrapFeedYn", scrapped ? "Y" : "N");
            a.add(f);
        }
        return a;
    }

    private JsonObject events(Req r, String status) {
        return pageOf(r, "list", new Gson().toJsonTree(filter(all("events"), e -> status.equals(e.get("status").getAsString()))).getAsJsonArray());
    }

    /** The beauty tester campaigns, each with its stage (RECRUITING, ANNOUNCEMENT_OF_WINNING...), as {list, totalCount}. */
    private JsonObject beautyExps(Req r) {
        return pageOf(r, "list", data.getAsJsonArray("beautyExps").deepCopy());
    }

    /** One section a brand: its products, its colour, in brand order. */
    private JsonArray newArrivalNews(Req r) {
        JsonArray news = new JsonArray();
        for (JsonObject b : all("brands")) {
            JsonObject n = new JsonObject();
            n.add("title", b.get("brandName"));
            n.addProperty("order", news.size() + 1);
            n.add("products", products(r, filter(all("products"), p -> p.get("brandSn").equals(b.get("brandSn")))));
            n.addProperty("brandSn", b.get("brandSn").getAsString());
            n.add("backgroundColor", b.get("brandRepColor"));
            news.add(n);
        }
        return news;
    }

    /** A titled product list (ProductList) of all the products given. */
    private static JsonObject productList(String title, JsonArray products) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("totalCount", products.size());
        o.addProperty("viewMoreButtonYn", "N");
        o.add("products", products);
        return o;
    }

    /** The gift categories as tabs, "전체" (all) first. */
    private JsonArray giftCategories() {
        JsonArray cats = new JsonArray();
        JsonObject allTab = new JsonObject();
        allTab.addProperty("categoryMenuName", "전체");
        cats.add(allTab);
        for (JsonObject c : all("categories")) {
            JsonObject g = new JsonObject();
            g.add("categorySn", c.get("displayCategorySn"));
            g.add("categoryId", c.get("displayCategoryId"));
            g.add("categoryMenuName", c.get("name"));
            cats.add(g);
        }
        return cats;
    }

    /** A gift corner: the categories as tabs and the products given, in the order given. */
    private JsonObject giftCorner(Req r, List<JsonObject> list) {
        JsonObject o = corner("topGiftProducts", 99);
        o.add("categories", giftCategories());
        JsonObject page = pageOf(r, "prods", products(r, list));
        o.add("prods", page.get("prods"));
        o.addProperty("seeMore", page.get("totalCount").getAsInt() > page.getAsJsonArray("prods").size());
        return o;
    }

    /** Products in a sort order the app's filters send; ranking (and any other) is most liked first. */
    private List<JsonObject> sorted(List<JsonObject> list, String sort) {
        java.util.function.Function<String, java.util.Comparator<JsonObject>> by =
                f -> java.util.Comparator.comparingDouble(p -> p.has(f) ? p.get(f).getAsDouble() : 0);
        switch (sort) {
            case "HighestDc": list.sort(by.apply("discountRate").reversed()); return list;
            case "NewProd": list.sort(by.apply("onlineProdSn").reversed()); return list;
            case "HighestProdReview": list.sort(by.apply("reviewAverage").reversed()); return list;
            case "MostReviews": list.sort(by.apply("reviewCount").reversed()); return list;
            case "HighestPrice": list.sort(by.apply("discountedPrice").reversed()); return list;
            case "LowestPrice": list.sort(by.apply("discountedPrice")); return list;
            case "FreeGift": list.sort(by.apply("freeAwardQty").reversed()); return list;
            case "EarlyEndSale": list.sort(java.util.Comparator.comparing(p -> p.has("saleEndDt") ? p.get("saleEndDt").getAsString() : "9")); return list;
            default: return byLikes(list);
        }
    }

    /** A store's details; a code no store has gives isValidStore false. */
    private JsonObject storeInfo(String code) {
        JsonObject s = find("stores", "storeCode", code);
        JsonObject o = s == null ? new JsonObject() : s;
        o.addProperty("isValidStore", s != null);
        if (s != null) o.addProperty("phoneNo", s.get("phone").getAsString());
        return o;
    }

    private JsonObject services(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("isValidStore", find("stores", "storeCode", code) != null);
        o.add("services", serviceRows(code));
        return o;
    }

    private JsonObject storeNotices(String code, boolean popupsOnly) {
        List<JsonObject> list = filter(all("storeNotices"), n -> n.get("storeCode").getAsString().equals(code)
                && (!popupsOnly || n.has("mainPopup")));
        JsonObject o = new JsonObject();
        o.addProperty("isValidStore", find("stores", "storeCode", code) != null);
        o.addProperty("totalCnt", String.valueOf(list.size()));
        o.add("noticeInfos", new Gson().toJsonTree(list));
        return o;
    }

    private static JsonObject status(boolean success) {
        JsonObject s = new JsonObject(), o = new JsonObject();
        s.addProperty("status", success ? "success" : "fail");
        o.add("response", s);
        return o;
    }

    private JsonObject notices(Req r) {
        JsonObject o = pageOf(r, "foNoticeList", data.getAsJsonArray("notices").deepCopy());
        return o;
    }

    private synchronized List<Long> cart(Req r) {
        String key = r.memberSn != null ? "m:" + r.memberSn : "n:" + r.cartKey;
        return carts.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static JsonObject corner(String name, int order) {
        JsonObject c = new JsonObject();
        c.addProperty("cornerId", name);
        c.addProperty("cornerName", name);
        c.addProperty("cornerOrder", order);
        return c;
    }

    /** One page of a list by the request's offset and limit, with its totals. */
    private static JsonObject pageOf(Req r, String field, JsonArray list) {
        int offset = r.qi("offset", 0), limit = r.qi("limit", list.size());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) page.add(list.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", list.size());
        o.addProperty("offset", offset);
        o.addProperty("limit", limit);
        o.add(field, page);
        return o;
    }

    private static JsonObject likeList(Req r, JsonArray list) {
        JsonObject o = pageOf(r, "list", list);
        o.addProperty("showCount", o.getAsJsonArray("list").size());
        return o;
    }

    private static JsonObject result(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        return o;
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Req {
        String method, path, token, memberSn, cartKey, text;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body;
        Matcher m;

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        int qi(String name, int def) {
            try { return Integer.parseInt(q(name)); } catch (NumberFormatException e) { return def; }
        }

        String group(int i) {
            return m.group(i);
        }
    }

    private static final class Reply {
        final int code;
        final String body;
        final byte[] image;
        final List<String> cookies = new ArrayList<>();

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
            this.image = null;
        }

        Reply(int code, byte[] png) {
            this.code = code;
            this.body = "";
            this.image = png;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Function<Req, Reply> handler;

        Route(String method, String regex, Function<Req, Reply> handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private void get(String regex, Function<Req, Reply> h) { routes.add(new Route("GET", regex, h)); }
    private void post(String regex, Function<Req, Reply> h) { routes.add(new Route("POST", regex, h)); }
    private void put(String regex, Function<Req, Reply> h) { routes.add(new Route("PUT", regex, h)); }

    private static Reply ok(JsonElement o) {
        return new Reply(200, o.toString());
    }

    private static Reply err(int code, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("code", error);
        o.addProperty("message", error);
        return new Reply(code, o.toString());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String seen = null;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            String raw = ex.getRequestURI().getRawQuery();
            seen = r.method + " " + r.path + (raw == null ? "" : "?" + raw);
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                    r.query.merge(k, v, (a, b) -> a + "," + b);
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                r.token = auth.substring(7);
                synchronized (this) { r.memberSn = tokens.get(r.token); }
            }
            r.cartKey = ex.getRequestHeaders().getFirst("X-G1ECP-CartNonmemberKey");
            InputStream body = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) body = new java.util.zip.GZIPInputStream(body);
            String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
            r.text = text;
            if (text.trim().startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            reply = route(r);
        } catch (RuntimeException e) {
            reply = err(400, String.valueOf(e));
        }
        if (seen != null) requests.add(seen); // once handled, so what a request stored can be read when it is listed
        byte[] bytes = reply.image != null ? reply.image : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.image != null ? "image/png" : "application/json; charset=utf-8");
        for (String c : reply.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.m = m;
            if (maintenance && !r.path.startsWith("/maintenance/") && !r.path.startsWith("/token/")) {
                return new Reply(503, "{\"code\":\"maintenance\",\"message\":\"System maintenance\",\"detail\":["
                        + "{\"field\":\"start_dt\",\"value\":\"20261215000000\"},{\"field\":\"end_dt\",\"value\":\"20261215060000\"},"
                        + "{\"field\":\"content\",\"value\":\"The mall is being updated.\"}]}");
            }
            return route.handler.apply(r);
        }
        return err(pathKnown ? 405 : 404, pathKnown ? "method_not_allowed" : "not_found");
    }
}
