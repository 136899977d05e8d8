// Stand-in for the shop's API server (not reachable here), with Google's geocoding and places answers: JDK only.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The shop API on loopback. Routes on the endpoint name after "/public/api/" whatever the host and prefix, on
 * "/maps/api/..." for Google, and answers ".../public/{products,category,brands,notification}/..." and "/banners/..."
 * with a placeholder PNG. Data lives in memory, seeded from stubs/server/shopserver/seed.json (property shop.seed).
 * Bad input answers statusCode "1" with a message; an unknown path or method answers 404.
 */
public class ShopServer {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] PNG = png(48, 48);
    static final String[] TIERS = {"product", "2", "land", "3", "copartner", "4"};

    public final HttpServer http;
    public final int port;
    /** When set, every OTP issued is this one; otherwise a random 6 digits. */
    public volatile String fixedOtp;
    /** Request path → milliseconds its reply waits, as on a slow network; requests are answered side by side. */
    public final Map<String, Integer> lag = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> stores, places, plans, categories, brands, products, coupons, packages,
            slots, banners, customers, addresses, wallet, referWallet, referrals, purchaseCategories;
    public final List<Map<String, Object>> orders = new ArrayList<>(), orderLines = new ArrayList<>(), capacities = new ArrayList<>();
    /** otps: the OTP waiting for verification per mobile; issued: the last one issued; tokens: bearer token → idcustomer. */
    public final Map<String, String> otps = new HashMap<>(), issued = new HashMap<>(), tokens = new HashMap<>();
    /** cart_id → (idproduct_master → quantity), in the order added. */
    public final Map<String, Map<String, Integer>> carts = new LinkedHashMap<>();
    final Map<String, String> cartNumbers = new HashMap<>();
    final Map<String, Integer> slotsLeft = new HashMap<>(), couponUses = new HashMap<>();
    final Map<String, Object> seed;
    int nextId = 1000;

    public ShopServer() throws IOException {
        this(Integer.getInteger("shop.port", 0));
    }

    @SuppressWarnings("unchecked")
    public ShopServer(int port) throws IOException {
        seed = (Map<String, Object>) Json.parse(readSeed());
        stores = list("stores"); places = list("places"); plans = list("plans"); categories = list("categories");
        brands = list("brands"); products = list("products"); coupons = list("coupons"); packages = list("packages");
        slots = list("slots"); banners = list("banners"); customers = list("customers"); addresses = list("addresses");
        wallet = list("wallet"); referWallet = list("refer_wallet"); referrals = list("referrals");
        purchaseCategories = list("purchase_categories");
        for (Map<String, Object> c : categories) {
            images(c, c.get("idcategory"));
            for (Map<String, Object> sc : maps(c.get("sub_cat"))) {
                images(sc, sc.get("idsub_category"));
                for (Map<String, Object> ss : maps(sc.get("sub_sub_cat"))) {
                    images(ss, ss.get("idsub_sub_category"));
                    for (Map<String, Object> p : filter("idsub_sub_category", s(ss.get("idsub_sub_category"))))
                        p.putAll(obj("idcategory", c.get("idcategory"), "category", c.get("name"), "idsub_category", sc.get("idsub_category"),
                                "scategory", sc.get("name"), "sscategory", ss.get("name")));
                }
            }
        }
        for (Map<String, Object> b : brands) b.put("logo", b.get("idbrand") + ".png");
        for (Map<String, Object> p : products) {
            Map<String, Object> b = find(brands, "idbrand", p.get("idbrand"));
            p.putAll(obj("brand", b.get("name"), "brand_image", b.get("logo"), "barcode", String.format("8901%09d", (int) d(p, "idproduct_master"))));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        this.port = http.getAddress().getPort();
    }

    public ShopServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdown();
    }

    /** The OTP last issued for this mobile number (used or not), or null. */
    public synchronized String lastOtp(String mobile) {
        return issued.get(mobile);
    }

    /** Logs this mobile in as VerifyOTP would (the customer is created if new) and gives the bearer token. */
    public synchronized String tokenFor(String mobile) {
        otps.put(mobile, "");
        return s(map(verifyOtp(obj("contact", mobile, "otp", "")).get("data")).get("access_token"));
    }

    /** Starts the server alone: port from the first argument or -Dshop.port (0 picks a free one). */
    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 0)).start();
        ShopRoute.install(server.port);
        System.out.println("Shop API stand-in listening on http://127.0.0.1:" + server.port);
    }

    static String readSeed() throws IOException {
        Path file = Paths.get(System.getProperty("shop.seed", "stubs/server/shopserver/seed.json"));
        if (Files.exists(file)) return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found: run from the project root or set -Dshop.seed");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- HTTP

    static final class Bad extends RuntimeException {
        Bad(String message) { super(message); }
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8", path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
        byte[] out;
        LockSupport.parkNanos(lag.getOrDefault(path, 0) * 1_000_000L);
        try {
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) method = override.toUpperCase(Locale.ROOT);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.matches(".*/public/(products|category|brands|notification)/.*") || path.startsWith("/banners/")) {
                out = PNG;
                type = "image/png";
            } else {
                Object reply;
                try {
                    synchronized (this) {
                        reply = route(method, path, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders().getFirst("Authorization"));
                    }
                } catch (Bad bad) {
                    reply = fail(bad.getMessage());
                }
                if (reply == null) {
                    code = 404;
                    reply = fail("Not Found");
                }
                out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = Json.write(fail("Server Error")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static Map<String, Object> query(String raw) {
        Map<String, Object> q = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
        }
        return q;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The app sends JSON bodies; a form body is read too. */
    static Object body(String text) {
        String t = text.trim();
        if (!t.startsWith("{") && !t.startsWith("[")) return query(t);
        try {
            return Json.parse(t);
        } catch (IllegalArgumentException e) {
            throw new Bad("Invalid JSON body");
        }
    }

    @SuppressWarnings("unchecked")
    Object route(String method, String path, Map<String, Object> q, String text, String authorization) {
        if (path.endsWith("/maps/api/geocode/json")) return geocode(q);
        if (path.endsWith("/maps/api/place/details/json")) return placeDetails(q);
        if (path.endsWith("/maps/api/place/autocomplete/json")) return autocomplete(q);
        int at = path.indexOf("/public/api/");
        if (at < 0) return null;
        List<String> a = new ArrayList<>();
        for (String s : path.substring(at + 12).split("/")) a.add(decode(s.replace("+", "%2B")));
        String name = a.remove(0), p0 = a.isEmpty() ? "" : a.get(0), p1 = a.size() > 1 ? a.get(1) : "";
        boolean get = method.equals("GET"), post = method.equals("POST");
        Object raw = get ? new LinkedHashMap<>() : body(text);
        Map<String, Object> b = raw instanceof Map ? (Map<String, Object>) raw : new LinkedHashMap<>(), me = customerFor(authorization);
        int n = a.size();
        switch (name + (get ? " GET " : post ? " POST " : " " + method + " ") + n) {
            case "LoginOTP POST 0": return loginOtp(b);
            case "VerifyOTP POST 0": return verifyOtp(b);
            case "update-profile POST 0": return updateProfile(b, auth(me));
            case "upgrade-membership POST 0": return upgradeMembership(b, auth(me));
            case "get-referral-details GET 1": return referralDetails(p0);
            case "get-referral-name GET 1": return ok("data", obj("name", need(byReferralCode(p0), "Invalid referral code").get("name")));
            case "check-mobile GET 1": return ok("data", obj("name", need(find(customers, "contact", p0), "Mobile number is not registered with us").get("name")));
            case "get-stores GET 2": return stores(num(p0), num(p1));
            case "newdashboard GET 1": return dashboard(p0);
            case "category-level-1 GET 1": return ok("data", List.of(need(find(categories, "idcategory", p0), "Category not found")));
            case "category-level-2 GET 1": return ok("data", List.of(need(subCategory(p0), "Sub-category not found")));
            case "prod-list-catlvl GET 3": return byLevel(p1, a.get(2), q);
            case "brand-list GET 0": return ok("data", brands);
            case "prod-list-brand GET 2": return ok("data", page(filter("idbrand", p1), q));
            case "find-products GET 2": return findProducts(p1);
            case "product-details GET 2": return productDetails(p1);
            case "get-products-by-price POST 0": return byPrice(b);
            case "get-cart POST 0": return cart(req(b, "cart_id"), req(b, "idstore"), opt(b, "coupon"), opt(b, "selectedNonGenPkgId"), me);
            case "add-to-cart POST 0": return addToCart(b);
            case "remove-from-cart POST 0": return removeFromCart(b);
            case "get-coupon-by-customer GET 1": return couponList(p0);
            case "get-packages GET 1": return packageList(p0);
            case "get-delivery-slots GET 1": return slotDays();
            case "customer-address GET 0": return ok("data", mine(addresses, auth(me)));
            case "customer-address POST 0": return saveAddress(b, auth(me), null);
            case "customer-address PATCH 1": return saveAddress(b, auth(me), p0);
            case "place-order POST 0": return placeOrder(b, auth(me));
            case "initiate-payment GET 1": case "initiate-payment POST 1": return initiatePayment(p0, auth(me));
            case "confirm-payment POST 0": return confirmPayment(b, auth(me));
            case "myy-order POST 0": return ok("data", mine(orders, dates(b, auth(me))));
            case "get-order-dtl GET 1": return ok("data", lines(myOrder(p0, auth(me)).get("idcustomer_order")));
            case "passbook POST 0": return passbook(dates(b, auth(me)));
            case "get-refer-passbook POST 0": return referPassbook(dates(b, auth(me)));
            case "get-linked-customers-by-agent GET 2": return linkedCustomers(p0);
            case "top-referrals GET 2": return topReferrals(p0);
            case "save-mobile-referral POST 0": return saveReferral(b);
            case "get-purchase-category GET 0": return ok("data", purchaseCategories);
            case "submit-purchase-capacity POST 0": return submitCapacity(raw);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- login, profile, referral

    Map<String, Object> loginOtp(Map<String, Object> b) {
        String contact = mobile(req(b, "contact"));
        String otp = fixedOtp != null ? fixedOtp : String.format("%06d", new Random().nextInt(1000000));
        otps.put(contact, otp);
        issued.put(contact, otp);
        return ok("message", "OTP sent successfully", "otp", Base64.getEncoder().encodeToString(otp.getBytes(StandardCharsets.UTF_8)),
                "isRegistered", find(customers, "contact", contact) != null ? "1" : "0");
    }

    Map<String, Object> verifyOtp(Map<String, Object> b) {
        String contact = req(b, "contact");
        if (!req(b, "otp").equals(otps.get(contact))) throw new Bad("Invalid OTP");
        otps.remove(contact);
        Map<String, Object> c = find(customers, "contact", contact);
        if (c == null) customers.add(c = obj("idcustomer", id(), "contact", contact, "name", "", "email", "", "idmembership_plan", "0",
                "status", "1", "referrer_id", "", "created_at", now()));
        c.put("active_firebaseId", opt(b, "active_firebaseId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(c.get("idcustomer")));
        return ok("message", "Success", "data", obj("access_token", token, "token_type", "Bearer",
                "my-referral-id", "GGB000" + c.get("idcustomer"), "user-details", user(c)));
    }

    Map<String, Object> user(Map<String, Object> c) {
        Map<String, Object> u = pick(c, "idcustomer", "contact", "name", "email", "status", "idmembership_plan");
        u.put("membership_type", planName(c));
        return u;
    }

    /** A referral code as the app builds it (ref_type + "000" + customer id) → that customer, or null. */
    Map<String, Object> byReferralCode(String code) {
        Matcher m = Pattern.compile("[A-Za-z]+000(\\d+)").matcher(code.trim());
        return m.matches() ? find(customers, "idcustomer", m.group(1)) : null;
    }

    Map<String, Object> updateProfile(Map<String, Object> b, Map<String, Object> me) {
        String name = req(b, "name").trim(), email = req(b, "email").trim(), plan = req(b, "idmembership_plan"), ref = opt(b, "referrer_id");
        if (name.isEmpty()) throw new Bad("The name field is required.");
        need(find(plans, "id", plan), "Invalid membership plan");
        Map<String, Object> referrer = ref.isEmpty() ? null : need(byReferralCode(ref), "Invalid referral code");
        if (referrer == me) throw new Bad("Invalid referral code");
        me.putAll(obj("name", name, "email", email, "idmembership_plan", plan, "password", opt(b, "password")));
        if (referrer != null && "".equals(me.get("referrer_id"))) {
            me.put("referrer_id", referrer.get("idcustomer"));
            referWallet.add(obj("idcustomer", referrer.get("idcustomer"), "referred_name", name, "amount", "50.00", "type", "REFERRAL",
                    "transaction_type", "CR", "remark", "Referral bonus", "created_at", now()));
        }
        return ok("message", "Success", "user_details", user(me));
    }

    Map<String, Object> upgradeMembership(Map<String, Object> b, Map<String, Object> me) {
        me.put("idmembership_plan", need(find(plans, "id", req(b, "idmembership_plan")), "Invalid membership plan").get("id"));
        return ok("message", "Success", "data", obj("idmembership_plan", me.get("idmembership_plan"), "membership_type", planName(me)));
    }

    Map<String, Object> referralDetails(String mobile) {
        Map<String, Object> r = need(find(referrals, "mobile", mobile), "No referral found for this mobile number");
        Map<String, Object> c = find(customers, "idcustomer", r.get("ref_id"));
        return ok("data", obj("user_name", c.get("name"), "contact", c.get("contact"), "email", r.get("email"),
                "referral_name", r.get("name"), "ref_type", r.get("ref_type"), "ref_id", r.get("ref_id")));
    }

    Map<String, Object> saveReferral(Map<String, Object> b) {
        String name = req(b, "name").trim(), mobile = mobile(req(b, "mobile")), refId = req(b, "ref_id");
        if (find(customers, "contact", mobile) != null || find(referrals, "mobile", mobile) != null) throw new Bad("Mobile number already registered");
        need(find(customers, "idcustomer", refId), "Invalid referrer");
        referrals.add(obj("mobile", mobile, "name", name, "email", opt(b, "email"), "ref_type", opt(b, "ref_type"), "ref_id", refId, "created_at", now()));
        return ok("message", "Success", "data", obj("name", name, "mobile", mobile));
    }

    Map<String, Object> linkedCustomers(String userId) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> r : filter(referrals, "ref_id", userId)) {
            Map<String, Object> c = find(customers, "contact", r.get("mobile"));
            data.add(obj("name", c != null ? c.get("name") : r.get("name"), "email", r.get("email"), "contact", r.get("mobile"),
                    "idmembership_plan", c != null ? c.get("idmembership_plan") : "0", "referrer_id", userId,
                    "referrer_type", r.get("ref_type"), "created_at", r.get("created_at"), "status", c != null ? "1" : "0"));
        }
        return ok("data", data);
    }

    Map<String, Object> topReferrals(String userId) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> c : customers) {
            int count = filter(referrals, "ref_id", s(c.get("idcustomer"))).size();
            if (count > 0) data.add(obj("id", c.get("idcustomer"), "name", c.get("name"), "email", c.get("email"), "contact", c.get("contact"),
                    "referrer_id", c.get("referrer_id"), "referrer_type", "GGB", "total_referral_count", String.valueOf(count)));
        }
        data.sort(Comparator.comparingDouble(m -> -d(m, "total_referral_count")));
        return ok("data", data, "referral_count", String.valueOf(filter(referrals, "ref_id", userId).size()));
    }

    Map<String, Object> submitCapacity(Object raw) {
        if (!(raw instanceof List)) throw new Bad("A list of categories is required");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : maps(raw)) {
            Object amount = m.get("cat_amount");
            rows.add(obj("cat_id", req(m, "cat_id"), "cat_amount", amount == null ? "0" : s(amount), "idcustomer", req(m, "idcustomer"), "created_at", now()));
        }
        capacities.addAll(rows);
        return ok("message", "Success");
    }

    // ---------------------------------------------------------------- stores, catalogue

    Map<String, Object> stores(double lat, double lng) {
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> st : stores) {
            double m = metres(lat, lng, d(st, "lat"), d(st, "long"));
            if (m <= d(st, "service_distance") * 1000) {
                Map<String, Object> o = new LinkedHashMap<>(st);
                o.put("distance_in_m", String.valueOf(Math.round(m)));
                near.add(o);
            }
        }
        near.sort(Comparator.comparingDouble(o -> d(o, "distance_in_m")));
        return ok("data", near);
    }

    static double metres(double la1, double lo1, double la2, double lo2) {
        double p1 = Math.toRadians(la1), p2 = Math.toRadians(la2), dp = p2 - p1, dl = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    Map<String, Object> dashboard(String userId) {
        List<Map<String, Object>> deals = new ArrayList<>(), mine = new ArrayList<>(), popular = new ArrayList<>(products), fresh = new ArrayList<>(products);
        for (Map<String, Object> p : products) {
            if (d(p, "mrp") - d(p, "instant") >= 0.15 * d(p, "mrp")) deals.add(p);
            for (Map<String, Object> o : filter(orders, "idcustomer", userId))
                if (find(lines(o.get("idcustomer_order")), "idproduct_master", p.get("idproduct_master")) != null && !mine.contains(p)) mine.add(p);
        }
        popular.sort(Comparator.comparingInt(p -> -sold(p)));
        Collections.reverse(fresh);
        if (mine.isEmpty()) mine = filter("idcategory", "2");
        List<Object> offers = new ArrayList<>(), extra = new ArrayList<>(), brandList = new ArrayList<>();
        for (Map<String, Object> bn : banners)
            offers.add(obj("id", bn.get("id"), "image", "https://shop.example/banners/" + bn.get("id") + ".png", "type", bn.get("type"), "sel_id", bn.get("sel_id")));
        for (Map<String, Object> c : first(categories, 2)) {
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> sc : maps(c.get("sub_cat")))
                subs.add(obj("idsub_category", sc.get("idsub_category"), "name", sc.get("name"), "sub_cat_img", sc.get("image"), "subcat_icon", sc.get("cat_icon")));
            extra.add(obj("category_name", c.get("name"), "subcat", subs));
        }
        for (Map<String, Object> b : brands) brandList.add(obj("idbrand", b.get("idbrand"), "name", b.get("name"), "image", b.get("logo")));
        return ok("version", obj("version_code", Integer.valueOf(s(seed.get("version_code")))),
                "data", obj("menuList", categories, "banners", obj("offer", offers), "products", obj("dealOfDay", views(first(deals, 8)),
                        "mostPopular", views(first(popular, 8)), "frequentBought", views(first(mine, 8)), "newArrival", views(first(fresh, 8))),
                        "extra_cats", extra, "brandList", brandList));
    }

    int sold(Map<String, Object> p) {
        int n = 0;
        for (Map<String, Object> l : filter(orderLines, "idproduct_master", s(p.get("idproduct_master")))) n += (int) d(l, "quantity");
        return n;
    }

    Map<String, Object> subCategory(String id) {
        for (Map<String, Object> c : categories) {
            Map<String, Object> sc = find(maps(c.get("sub_cat")), "idsub_category", id);
            if (sc != null) return sc;
        }
        return null;
    }

    Map<String, Object> byLevel(String level, String id, Map<String, Object> q) {
        String key = level.equals("1") ? "idcategory" : level.equals("2") ? "idsub_category" : level.equals("3") ? "idsub_sub_category" : null;
        if (key == null) throw new Bad("Invalid category level");
        return ok("data", page(filter(key, id), q));
    }

    Map<String, Object> findProducts(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : products)
            if (!t.isEmpty() && (p.get("prod_name") + "|" + p.get("brand") + "|" + p.get("category") + "|" + p.get("scategory") + "|"
                    + p.get("sscategory")).toLowerCase(Locale.ROOT).contains(t)) hits.add(p);
        return ok("data", views(hits));
    }

    Map<String, Object> productDetails(String id) {
        Map<String, Object> p = find(products, "idproduct_master", id);
        if (p == null) return obj("statusCode", "1", "message", "Product not found", "data", List.of(), "brand_wise", List.of(), "category_wise", List.of());
        return ok("data", views(List.of(p)), "brand_wise", views(filter("idbrand", s(p.get("idbrand")))),
                "category_wise", views(filter("idcategory", s(p.get("idcategory")))));
    }

    Map<String, Object> byPrice(Map<String, Object> b) {
        double min = num(req(b, "minAmount")), max = num(req(b, "maxAmount"));
        req(b, "store_id");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : products) {
            boolean match = min < d(p, "instant") && d(p, "instant") < max
                    && s(p.get("prod_name")).toLowerCase(Locale.ROOT).contains(opt(b, "name").toLowerCase(Locale.ROOT));
            for (String k : new String[] {"idcategory", "idsub_category", "idsub_sub_category"})
                if (!opt(b, k).isEmpty() && !opt(b, k).equals(p.get(k))) match = false;
            if (match) hits.add(p);
        }
        return ok("data", views(hits));
    }

    List<Map<String, Object>> filter(String key, String value) {
        return filter(products, key, value);
    }

    /** Page "page" (from 1) of 10 product views; past the end an empty list. */
    List<Object> page(List<Map<String, Object>> all, Map<String, Object> q) {
        int page = (int) num(s(q.getOrDefault("page", "1")));
        if (page < 1) throw new Bad("Invalid page");
        int from = Math.min(all.size(), (page - 1) * 10);
        return views(all.subList(from, Math.min(all.size(), from + 10)));
    }

    List<Object> views(List<Map<String, Object>> ps) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : ps) out.add(view(p));
        return out;
    }

    /** The product object the app reads (P), with its batches and plan prices. */
    Map<String, Object> view(Map<String, Object> p) {
        Map<String, Object> o = pick(p, "idproduct_master", "prod_name", "idbrand", "brand", "brand_image", "idcategory", "category",
                "idsub_category", "scategory", "idsub_sub_category", "sscategory", "barcode", "hsn", "sgst", "cgst", "mrp", "instant");
        double mrp = d(p, "mrp"), instant = d(p, "instant");
        o.putAll(obj("description", p.get("prod_name") + " from " + p.get("brand"), "status", "1", "quantity", String.valueOf(stock(p)),
                "idinventory", p.get("idproduct_master"), "selling_price", p.get("instant"), "discount", money(mrp - instant),
                "instant_discount_percent", String.valueOf((int) Math.floor((mrp - instant) / mrp * 100)), "listing_type", "1", "origListType", "1"));
        List<Object> memberPrice = new ArrayList<>(), batches = new ArrayList<>();
        for (int i = 0; i < TIERS.length; i += 2) {
            o.put(TIERS[i], money(tier(p, TIERS[i + 1])));
            memberPrice.add(obj("type", TIERS[i], "idmembership_plan", TIERS[i + 1], "price", o.get(TIERS[i])));
        }
        o.put("member_price", memberPrice);
        Object selected = null;
        for (Map<String, Object> bt : maps(p.get("batches"))) {
            Map<String, Object> v = stamp(obj("idproduct_batch", bt.get("idproduct_batch"), "idproduct_master", p.get("idproduct_master"),
                    "idstore_warehouse", "1", "name", p.get("prod_name"), "purchase_price", bt.get("purchase_price"), "instant", p.get("instant"),
                    "selling_price", p.get("instant"), "mrp", p.get("mrp"), "discount", money(mrp - instant), "quantity", bt.get("quantity"),
                    "expiry", bt.get("expiry")), "2024-01-01 09:00:00", "1");
            batches.add(v);
            if (selected == null && d(bt, "quantity") > 0) selected = v;
        }
        o.put("batches", batches);
        o.put("selected_batch", selected != null ? selected : batches.get(0));
        return o;
    }

    static int stock(Map<String, Object> p) {
        int n = 0;
        for (Map<String, Object> bt : maps(p.get("batches"))) n += (int) d(bt, "quantity");
        return n;
    }

    /** The unit price for members of a plan: the instant price less the plan's cashback percent. */
    double tier(Map<String, Object> p, String plan) {
        return round(d(p, "instant") * (1 - d(find(plans, "id", plan), "cashback") / 100));
    }

    // ---------------------------------------------------------------- cart

    Map<String, Object> addToCart(Map<String, Object> b) {
        String cartId = req(b, "cart_id"), pid = req(b, "idproduct_master"), inv = req(b, "idinventory");
        int qty = (int) num(req(b, "qty"));
        req(b, "idstore");
        Map<String, Object> p = find(products, "idproduct_master", pid);
        if (p == null || !inv.equals(pid)) throw new Bad("Product not found");
        if (qty < 1) throw new Bad("Invalid quantity");
        if (qty > stock(p)) throw new Bad("Only " + stock(p) + " left in stock");
        carts.computeIfAbsent(cartId, k -> new LinkedHashMap<>()).put(pid, qty);
        return ok("message", "Success");
    }

    Map<String, Object> removeFromCart(Map<String, Object> b) {
        String cartId = req(b, "cart_id"), pid = req(b, "idproduct_master");
        req(b, "idstore");
        if (carts.containsKey(cartId)) carts.get(cartId).remove(pid);
        return ok("message", "Success");
    }

    /** The cart reply (R-cart): lines priced from the products, the coupon and the package applied by their rules. */
    Map<String, Object> cart(String cartId, String store, String code, String pkgId, Map<String, Object> me) {
        String temp = cartNumbers.computeIfAbsent(cartId, k -> String.valueOf(cartNumbers.size() + 1)), now = now();
        double mrp = 0, sub = 0, sgst = 0, cgst = 0, product = 0, land = 0, copartner = 0, couponOff = 0, pkgAmount = 0;
        int qty = 0, row = 0;
        List<Object> items = new ArrayList<>(), tagProds = new ArrayList<>();
        for (Map.Entry<String, Integer> e : carts.getOrDefault(cartId, Map.of()).entrySet()) {
            Map<String, Object> p = find(products, "idproduct_master", e.getKey()), v = view(p);
            int q = e.getValue();
            double price = d(p, "instant") * q, rate = 100 + d(p, "sgst") + d(p, "cgst");
            double s = round(price * d(p, "sgst") / rate), c = round(price * d(p, "cgst") / rate);
            mrp += d(p, "mrp") * q; sub += price; sgst += s; cgst += c; qty += q;
            product += (d(p, "instant") - tier(p, "2")) * q;
            land += (d(p, "instant") - tier(p, "3")) * q;
            copartner += (d(p, "instant") - tier(p, "4")) * q;
            Map<String, Object> it = pick(v, "idproduct_master", "prod_name", "barcode", "hsn", "sgst", "cgst", "status", "idinventory",
                    "instant", "mrp", "discount", "instant_discount_percent");
            it.putAll(stamp(obj("member_price", List.of(), "idorder_detail_temp", temp + "0" + (++row), "idcustomer_order_temp", temp,
                    "quantity", String.valueOf(q), "total_price", money(price), "total_sgst", money(s), "total_cgst", money(c),
                    "unit_mrp", p.get("mrp"), "unit_selling_price", p.get("instant")), now, "0"));
            it.putAll(obj("postDiscountPrice", money(price), "sgstAmt", money(s), "cgstAmt", money(c),
                    "product", v.get("product"), "copartner", v.get("copartner"), "land", v.get("land")));
            items.add(it);
        }
        Map<String, Object> cp = find(coupons, "code", code.toUpperCase(Locale.ROOT));
        if (cp != null && usable(cp, me) && sub >= d(cp, "trigger_amount"))
            couponOff = round(Math.min(cp.get("type").equals("percent") ? sub * d(cp, "value") / 100 : d(cp, "value"), d(cp, "max_discount_amount")));
        Map<String, Object> pk = find(packages, "idpackage", pkgId);
        if (pk != null && active(pk, "valid_from", "valid_till") && sub > 0 && sub >= d(pk, "base_trigger_amount")) {
            pkgAmount = d(pk, "additional_tag_amount");
            List<Object> prods = new ArrayList<>();
            int pkgQty = 0;
            for (Map<String, Object> item : maps(pk.get("items"))) {
                Map<String, Object> v = view(find(products, "idproduct_master", item.get("idproduct_master")));
                Map<String, Object> pp = pick(v, "idbrand", "idproduct_master", "idcategory", "idsub_category", "idsub_sub_category", "prod_name",
                        "description", "barcode", "hsn", "sgst", "cgst", "status", "quantity", "idinventory", "selling_price", "mrp", "discount");
                pp.putAll(obj("idpackage_prod_list", pk.get("idpackage") + "0" + (prods.size() + 1), "package_item_qty", item.get("qty"),
                        "idproduct_batch", ((Map<?, ?>) v.get("selected_batch")).get("idproduct_batch"), "quantityToDeliver", item.get("qty")));
                pkgQty += (int) d(item, "qty");
                prods.add(pp);
            }
            tagProds.add(obj("amount", money(pkgAmount), "pkg", pk.get("idpackage"), "totalPkgQty", String.valueOf(pkgQty), "products", prods));
        }
        double grand = sub - couponOff + pkgAmount;
        Map<String, Object> header = stamp(obj("idmembership_plan", me != null ? me.get("idmembership_plan") : "1", "instant_discount", money(mrp - sub),
                "commission", "0", "idcustomer_order_temp", temp, "idstore_warehouse", store, "cart_id", cartId,
                "idcustomer", me != null ? me.get("idcustomer") : "0", "is_online", "1", "is_pos", "0", "is_paid_online", "0", "is_paid", "0",
                "is_delivery", "1", "total_quantity", String.valueOf(qty), "total_price", money(grand), "total_cgst", money(cgst),
                "total_sgst", money(sgst), "total_discount", money(mrp - sub + couponOff), "discount_type", "instant",
                "promocode", couponOff > 0 ? cp.get("code") : ""), now, "0");
        header.put("items", items);
        return ok("message", "Success", "tagProds", tagProds, "cartItems", header, "total", obj("total", money(mrp), "cgst", money(cgst),
                "sgst", money(sgst), "discount", money(mrp - sub), "cdiscount", money(couponOff), "extraDisc", "0.00", "coupon", money(couponOff),
                "grand", money(grand), "totalQty", String.valueOf(qty), "product", money(product), "copartner", money(copartner), "land", money(land)));
    }

    boolean usable(Map<String, Object> cp, Map<String, Object> me) {
        return active(cp, "active_from", "active_till") && uses(me != null ? me.get("idcustomer") : "0", cp) < d(cp, "reuse_limit");
    }

    int uses(Object customer, Map<String, Object> cp) {
        return couponUses.getOrDefault(customer + "/" + cp.get("code"), 0);
    }

    Map<String, Object> couponList(String userId) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : coupons) {
            Map<String, Object> o = pick(c, "idcoupon", "name", "code", "type", "value", "trigger_amount", "max_discount_amount",
                    "reuse_limit", "active_from", "active_till");
            o.putAll(obj("idstore_warehouse", "1", "idcustomer", userId, "idcoupon_recharge", "0", "applicable_on", "all", "is_general", "1",
                    "used_limit", String.valueOf(uses(userId, c))));
            data.add(stamp(o, s(c.get("active_from")), "1"));
        }
        return ok("data", data);
    }

    Map<String, Object> packageList(String store) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : packages) {
            Map<String, Object> o = pick(p, "idpackage", "name", "base_trigger_amount", "additional_tag_amount", "valid_from", "valid_till");
            o.putAll(obj("idpackage_master", p.get("idpackage"), "idstore_warehouse", store, "applicable_on", "all", "frequency", "1", "bypass_make_gen", "0"));
            data.add(stamp(o, s(p.get("valid_from")), "1"));
        }
        return ok("data", data);
    }

    /** Seven days from today, each slot with its places left. */
    Map<String, Object> slotDays() {
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String date = LocalDate.now().plusDays(i).toString();
            List<Object> day = new ArrayList<>();
            for (Map<String, Object> sl : slots) {
                Map<String, Object> o = pick(sl, "iddelivery_slots", "start", "end");
                o.put("available_slots", String.valueOf(left(date, sl)));
                day.add(o);
            }
            days.add(obj("date", date, "slots", day));
        }
        return ok("data", days);
    }

    int left(String date, Map<String, Object> slot) {
        return slotsLeft.getOrDefault(date + "/" + slot.get("iddelivery_slots"), (int) d(slot, "available_slots"));
    }

    // ---------------------------------------------------------------- addresses, orders, payment

    Map<String, Object> saveAddress(Map<String, Object> b, Map<String, Object> me, String id) {
        Map<String, Object> a = id == null ? obj("idcustomer_address", id(), "idcustomer", me.get("idcustomer"), "created_at", now())
                : find(addresses, "idcustomer_address", id);
        if (a == null || !me.get("idcustomer").equals(a.get("idcustomer"))) throw new Bad("Address not found");
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[] {"name", "address", "pincode", "landmark", "phone", "lat", "long", "tag"}) v.put(k, req(b, k));
        num(s(v.get("lat")));
        num(s(v.get("long")));
        v.putAll(obj("is_default", b.containsKey("is_default") ? opt(b, "is_default") : "0", "status", b.containsKey("status") ? opt(b, "status") : "1",
                "updated_at", now()));
        a.putAll(v);
        if (id == null) addresses.add(a);
        return ok("message", id == null ? "Address saved" : "Address updated", "data", address(a));
    }

    static Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> o = pick(a, "idcustomer_address", "idcustomer", "name", "address", "pincode", "landmark", "lat", "long",
                "is_default", "phone", "tag", "created_at", "updated_at", "status");
        o.putAll(obj("created_by", a.get("idcustomer"), "updated_by", a.get("idcustomer")));
        return o;
    }

    List<Object> mine(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : filter(rows, "idcustomer", s(me.get("idcustomer")))) out.add(rows == addresses ? address(r) : r);
        return out;
    }

    Map<String, Object> placeOrder(Map<String, Object> b, Map<String, Object> me) {
        String cartId = req(b, "cart_id"), store = req(b, "idstore"), slotText = req(b, "iddelivery_slots"), payMode = req(b, "pay_mode");
        Map<String, Object> addr = find(addresses, "idcustomer_address", req(b, "idcustomer_address")), slot = null;
        Map<String, Integer> lines = carts.getOrDefault(cartId, Map.of());
        if (lines.isEmpty()) throw new Bad("Cart is empty");
        if (addr == null || !me.get("idcustomer").equals(addr.get("idcustomer"))) throw new Bad("Invalid delivery address");
        for (Map<String, Object> sl : slots)
            if (slotText.equals(sl.get("iddelivery_slots")) || slotText.equals(sl.get("start") + " - " + sl.get("end"))) slot = sl;
        need(slot, "Invalid delivery slot");
        String date = req(b, "delivery_date");
        boolean offered = false;
        for (int i = 0; i < 7; i++) offered |= LocalDate.now().plusDays(i).toString().equals(date);
        if (!offered) throw new Bad("Invalid delivery date");
        if (left(date, slot) <= 0) throw new Bad("Delivery slot is full");
        for (Map.Entry<String, Integer> e : lines.entrySet())
            if (e.getValue() > stock(find(products, "idproduct_master", e.getKey()))) throw new Bad("Some items are out of stock");
        Map<String, Object> c = cart(cartId, store, opt(b, "coupon"), opt(b, "selectedNonGenPkgId"), me);
        Map<String, Object> total = map(c.get("total")), header = map(c.get("cartItems"));
        slotsLeft.put(date + "/" + slot.get("iddelivery_slots"), left(date, slot) - 1);
        String plan = s(me.get("idmembership_plan")), id = id(), coupon = s(header.get("promocode")), who = s(me.get("idcustomer"));
        String cashback = plan.equals("2") ? s(total.get("product")) : plan.equals("3") ? s(total.get("land")) : plan.equals("4") ? s(total.get("copartner")) : "0.00";
        if (!coupon.isEmpty()) couponUses.merge(who + "/" + coupon, 1, Integer::sum);
        Map<String, Object> order = stamp(obj("customer_address", address(addr), "idcustomer_order", id, "idstore_warehouse", store,
                "idmembership_plan", plan, "idcounter", "0", "idcustomer", who, "is_online", "1", "is_pos", "0", "is_paid_online", "0", "is_paid", "0",
                "pay_mode", payMode, "pay_mode_ref", "", "is_delivery", "1", "iddelivery_slots", slot.get("iddelivery_slots"), "delivery_date", date,
                "total_quantity", total.get("totalQty"), "total_price", total.get("grand"), "total_cgst", total.get("cgst"), "total_sgst", total.get("sgst"),
                "total_discount", header.get("total_discount"), "instant_discount", total.get("discount"), "product_discount", total.get("product"),
                "copartner_discount", total.get("copartner"), "land_discount", total.get("land"), "discount_type", "instant", "discount_detail", ""), now(), who);
        order.putAll(obj("name", me.get("name"), "email", me.get("email"), "user_type", "customer",
                "address", addr.get("address") + ", " + addr.get("landmark") + " - " + addr.get("pincode"), "coupon_code", coupon,
                "coupon_discount", total.get("coupon"), "delivery_status", "1", "wallet_amount", cashback));
        orders.add(0, order);
        for (Map<String, Object> it : maps(header.get("items")))
            orderLines.add(line(id, find(products, "idproduct_master", it.get("idproduct_master")), s(it.get("quantity")), "0", "", "0"));
        for (Map<String, Object> tp : maps(c.get("tagProds")))
            for (Map<String, Object> pp : maps(tp.get("products")))
                orderLines.add(line(id, find(products, "idproduct_master", pp.get("idproduct_master")), s(pp.get("package_item_qty")),
                        "1", s(tp.get("pkg")), s(tp.get("amount"))));
        for (Map<String, Object> l : lines(id)) take(find(products, "idproduct_master", l.get("idproduct_master")), (int) d(l, "quantity"));
        if (num(cashback) > 0) wallet.add(obj("idcustomer", who, "idmembership_plan", plan, "type", "CASHBACK", "ref_id", id, "amount", cashback,
                "transaction_type", "CR", "remark", "Cashback", "created_at", now()));
        carts.remove(cartId);
        return ok("message", "Order placed successfully", "data", obj("idcustomer_order", id, "total_price", total.get("grand")));
    }

    /** An order line (R-order-lines); a package line carries its package and price. */
    Map<String, Object> line(String orderId, Map<String, Object> p, String qty, String inPkg, String pkg, String pkgAmount) {
        int q = (int) num(qty);
        double price = inPkg.equals("1") ? 0 : d(p, "instant") * q, rate = 100 + d(p, "sgst") + d(p, "cgst"), off = (d(p, "mrp") - d(p, "instant")) * q;
        return stamp(obj("brand", p.get("brand"), "prod_name", p.get("prod_name"), "prod_desc", p.get("prod_name") + " from " + p.get("brand"),
                "barcode", p.get("barcode"), "hsn", p.get("hsn"), "sgst_percent", p.get("sgst"), "cgst_percent", p.get("cgst"),
                "idorder_detail", orderId + "0" + (lines(orderId).size() + 1), "idcustomer_order", orderId, "idproduct_master", p.get("idproduct_master"),
                "idinventory", p.get("idproduct_master"), "quantity", qty, "total_price", money(price), "total_sgst", money(price * d(p, "sgst") / rate),
                "discount", money(off), "instant_discount", money(off), "product_discount", money(tier(p, "2")), "copartner_discount", money(tier(p, "4")),
                "land_discount", money(tier(p, "3")), "total_cgst", money(price * d(p, "cgst") / rate), "unit_mrp", p.get("mrp"),
                "unit_selling_price", p.get("instant"), "part_of_pkg", inPkg, "idpackage", pkg, "pkg_amount", pkgAmount, "remark", "",
                "has_return_rule", "0", "return_type", "", "return_duration", "0"), now(), "0");
    }

    /** Takes stock from the batches, oldest first. */
    static void take(Map<String, Object> p, int qty) {
        for (Map<String, Object> bt : maps(p.get("batches"))) {
            int have = (int) d(bt, "quantity"), used = Math.min(have, qty);
            bt.put("quantity", String.valueOf(have - used));
            qty -= used;
        }
    }

    List<Map<String, Object>> lines(Object orderId) {
        return filter(orderLines, "idcustomer_order", s(orderId));
    }

    Map<String, Object> myOrder(String id, Map<String, Object> me) {
        Map<String, Object> o = find(orders, "idcustomer_order", id);
        if (o == null || !me.get("idcustomer").equals(o.get("idcustomer"))) throw new Bad("Order not found");
        return o;
    }

    Map<String, Object> initiatePayment(String id, Map<String, Object> me) {
        Map<String, Object> o = myOrder(id, me);
        if ("1".equals(o.get("is_paid"))) throw new Bad("Order is already paid");
        o.put("pay_mode_ref", "TXN" + id + new Random().nextInt(100000));
        return ok("amount", o.get("total_price"), "data", obj("txn_id", o.get("pay_mode_ref"), "idcustomer_order", id));
    }

    Map<String, Object> confirmPayment(Map<String, Object> b, Map<String, Object> me) {
        Map<String, Object> o = myOrder(req(b, "orderid"), me);
        String status = req(b, "payStatus");
        req(b, "paymentsign");
        if (!req(b, "txnid").equals(o.get("pay_mode_ref"))) throw new Bad("Invalid transaction");
        if (status.equals("0")) o.putAll(obj("is_paid", "1", "is_paid_online", "1"));
        o.put("updated_at", now());
        return ok("message", status.equals("0") ? "Payment successful" : "Payment failed");
    }

    /** The date range the app sends (fixed literals): required, not used as a filter. */
    static Map<String, Object> dates(Map<String, Object> b, Map<String, Object> me) {
        req(b, "valid_from");
        req(b, "valid_till");
        return me;
    }

    Map<String, Object> passbook(Map<String, Object> me) {
        List<Object> data = new ArrayList<>();
        for (String plan : new String[] {"0", "2", "3", "4"}) {
            List<Object> tx = new ArrayList<>();
            double[] sum = new double[2];
            for (Map<String, Object> t : wallet) {
                if (!me.get("idcustomer").equals(t.get("idcustomer")) || !plan.equals(t.get("idmembership_plan"))) continue;
                sum["CR".equals(t.get("transaction_type")) ? 0 : 1] += d(t, "amount");
                Map<String, Object> o = pick(t, "idmembership_plan", "idcustomer", "type", "ref_id", "amount", "transaction_type", "remark");
                String n = String.valueOf(wallet.indexOf(t) + 1);
                o.putAll(obj("membership_type", plan.equals("0") ? "Wallet" : planName(t), "instant_discount", "0", "commission", "0",
                        "idwallet_transaction", n, "external_id", n));
                tx.add(stamp(o, s(t.get("created_at")), "1"));
            }
            data.add(obj("idmembership_plan", plan, "total_incurred", money(sum[1]), "current_amount", money(sum[0] - sum[1]), "transactions", tx));
        }
        return ok("data", data);
    }

    Map<String, Object> referPassbook(Map<String, Object> me) {
        List<Object> tx = new ArrayList<>();
        double[] sum = new double[2];
        for (Map<String, Object> t : filter(referWallet, "idcustomer", s(me.get("idcustomer")))) {
            sum["CR".equals(t.get("transaction_type")) ? 0 : 1] += d(t, "amount");
            Map<String, Object> o = pick(t, "referred_name", "amount", "type", "transaction_type", "remark", "created_at");
            o.putAll(obj("customer_name", me.get("name"), "external_id", String.valueOf(referWallet.indexOf(t) + 1)));
            tx.add(o);
        }
        return ok("data", List.of(obj("total_incurred", money(sum[1]), "current_amount", money(sum[0] - sum[1]), "transactions", tx)));
    }

    // ---------------------------------------------------------------- Google geocoding and places

    Map<String, Object> geocode(Map<String, Object> q) {
        // The key parameter is never read, so every request gets an answer, whereas Google's
        // Geocoding API answers REQUEST_DENIED without a valid key. Only latlng reverse lookups
        // are served here: a request with an address and no latlng gets INVALID_REQUEST, where
        // Google would geocode the address.
        String[] ll = s(q.get("latlng")).split(",");
        if (ll.length != 2 || !ll[0].trim().matches("-?[0-9.]+") || !ll[1].trim().matches("-?[0-9.]+"))
            return obj("results", List.of(), "status", "INVALID_REQUEST", "error_message", "Invalid request. Invalid 'latlng' parameter.");
        double la = num(ll[0].trim()), lo = num(ll[1].trim());
        Map<String, Object> best = places.get(0);
        for (Map<String, Object> p : places)
            if (metres(la, lo, d(p, "lat"), d(p, "lng")) < metres(la, lo, d(best, "lat"), d(best, "lng"))) best = p;
        // The reply holds one result: the nearest seeded place, with the requested point echoed as
        // its location and no address_components or types. Google can return several results, each
        // with its own location and those fields.
        return obj("results", List.of(obj("formatted_address", best.get("address"), "place_id", best.get("place_id"),
                "geometry", obj("location", obj("lat", la, "lng", lo)))), "status", "OK");
    }

    Map<String, Object> placeDetails(Map<String, Object> q) {
        Map<String, Object> p = find(places, "place_id", q.containsKey("placeid") ? q.get("placeid") : q.get("place_id"));
        if (p == null) return obj("status", "NOT_FOUND");
        // Only these four fields come back, whatever fields parameter the request names. Google's
        // Place Details returns further fields, such as address_components.
        return obj("result", obj("formatted_address", p.get("address"), "name", p.get("name"), "place_id", p.get("place_id"),
                "geometry", obj("location", obj("lat", d(p, "lat"), "lng", d(p, "lng")))), "status", "OK");
    }

    Map<String, Object> autocomplete(Map<String, Object> q) {
        String t = s(q.get("input")).trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        // Matching is a case-insensitive substring test on the seeded address, with no location
        // bias. Google's Place Autocomplete ranks its own predictions and gives each one further
        // fields, such as matched_substrings, terms and types, none of which are sent here.
        for (Map<String, Object> p : places)
            if (!t.isEmpty() && s(p.get("address")).toLowerCase(Locale.ROOT).contains(t))
                out.add(obj("place_id", p.get("place_id"), "description", p.get("address"),
                        "structured_formatting", obj("main_text", p.get("name"), "secondary_text", p.get("address"))));
        return obj("predictions", out, "status", out.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    // ---------------------------------------------------------------- helpers

    Map<String, Object> customerFor(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String id = tokens.get(authorization.substring(7).trim());
        return id == null ? null : find(customers, "idcustomer", id);
    }

    static Map<String, Object> auth(Map<String, Object> me) {
        return need(me, "Unauthenticated.");
    }

    static <T> T need(T found, String message) {
        if (found == null) throw new Bad(message);
        return found;
    }

    String planName(Map<String, Object> c) {
        Map<String, Object> p = find(plans, "id", c.get("idmembership_plan"));
        return p != null ? s(p.get("name")) : "";
    }

    String id() {
        return String.valueOf(++nextId);
    }

    static String mobile(String m) {
        if (!m.matches("\\d{10}")) throw new Bad("Enter a valid 10 digit mobile number");
        return m;
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Bad("Invalid number: " + v);
        }
    }

    static String req(Map<String, Object> b, String key) {
        return s(need(b.get(key), "The " + key + " field is required."));
    }

    static String opt(Map<String, Object> b, String key) {
        return s(b.get(key));
    }

    static String s(Object v) {
        return v == null ? "" : v.toString();
    }

    static double d(Map<String, Object> m, String key) {
        return Double.parseDouble(s(m.get(key)));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    static boolean active(Map<String, Object> m, String from, String till) {
        LocalDateTime t = LocalDateTime.now();
        return !t.isBefore(LocalDateTime.parse(s(m.get(from)), TS)) && t.isBefore(LocalDateTime.parse(s(m.get(till)), TS));
    }

    /** Adds the bookkeeping columns every row of the API carries. */
    static Map<String, Object> stamp(Map<String, Object> m, String at, String by) {
        m.putAll(obj("created_at", at, "updated_at", at, "created_by", by, "updated_by", by, "status", "1"));
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("statusCode", "0");
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> fail(String message) {
        return obj("statusCode", "1", "message", message);
    }

    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : keys) o.put(k, m.get(k));
        return o;
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> r : rows) if (r.get(key) != null && r.get(key).equals(value)) return r;
        return null;
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (value.equals(r.get(key))) out.add(r);
        return out;
    }

    static <T> List<T> first(List<T> l, int n) {
        return l.subList(0, Math.min(n, l.size()));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    List<Map<String, Object>> list(String key) {
        return maps(seed.get(key));
    }

    static void images(Map<String, Object> m, Object id) {
        m.putAll(obj("image", id + ".png", "cat_icon", id + "_icon.png"));
    }

    /** A small grey PNG, written by hand. */
    static byte[] png(int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream(), ihdr = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w * 3; x++) z.write(0xdd);
                }
            }
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[] {8, 2, 0, 0, 0});
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
