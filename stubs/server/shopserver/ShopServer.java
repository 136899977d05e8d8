// Stand-in for the shop's API server (not reachable here), with Google's geocoding and places answers: JDK only.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The shop API on loopback. Routes on the endpoint name after "/public/api/" whatever the host and prefix, on
 * "/maps/api/..." for Google, and answers any ".../public/{products,category,brands,notification}/..." or
 * "/banners/..." with a placeholder PNG. Data lives in memory, seeded from stubs/server/shopserver/seed.json
 * (system property shop.seed). Bad input answers statusCode "1" with a message; an unknown path answers 404.
 */
public class ShopServer {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] PNG = png(48, 48);

    public final HttpServer http;
    public final int port;
    /** When set, every OTP issued is this one; otherwise a random 6 digits. */
    public volatile String fixedOtp;

    public final List<Map<String, Object>> stores, places, plans, categories, brands, products, coupons, packages,
            slots, banners, customers, addresses, wallet, referWallet, referrals, purchaseCategories;
    public final List<Map<String, Object>> orders = new ArrayList<>(), orderLines = new ArrayList<>(), capacities = new ArrayList<>();
    public final Map<String, String> otps = new HashMap<>(), tokens = new HashMap<>();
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
            images(c, (String) c.get("idcategory"));
            for (Map<String, Object> sc : maps(c.get("sub_cat"))) {
                images(sc, (String) sc.get("idsub_category"));
                for (Map<String, Object> ss : maps(sc.get("sub_sub_cat"))) {
                    images(ss, (String) ss.get("idsub_sub_category"));
                    for (Map<String, Object> p : products) {
                        if (!ss.get("idsub_sub_category").equals(p.get("idsub_sub_category"))) continue;
                        p.put("idcategory", c.get("idcategory")); p.put("category", c.get("name"));
                        p.put("idsub_category", sc.get("idsub_category")); p.put("scategory", sc.get("name"));
                        p.put("sscategory", ss.get("name"));
                    }
                }
            }
        }
        for (Map<String, Object> b : brands) b.put("logo", b.get("idbrand") + ".png");
        for (Map<String, Object> p : products) {
            Map<String, Object> b = find(brands, "idbrand", p.get("idbrand"));
            p.put("brand", b.get("name"));
            p.put("brand_image", b.get("logo"));
            p.put("barcode", String.format("8901%09d", Integer.parseInt((String) p.get("idproduct_master"))));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        this.port = http.getAddress().getPort();
    }

    public ShopServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last issued for this mobile number and not yet used, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** Starts the server alone: port from the first argument or -Dshop.port (0 picks a free one). */
    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 0)).start();
        ShopRoute.install(server.port);
        System.out.println("Shop API stand-in listening on http://127.0.0.1:" + server.port);
    }

    static String readSeed() throws IOException {
        String file = System.getProperty("shop.seed", "stubs/server/shopserver/seed.json");
        if (Files.exists(Paths.get(file))) return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found: set -Dshop.seed");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- HTTP

    static final class Bad extends RuntimeException {
        Bad(String message) {
            super(message);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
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
                        reply = route(method, path, query(ex.getRequestURI().getRawQuery()), body,
                                ex.getRequestHeaders().getFirst("Authorization"));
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
            code = 500;
            out = Json.write(fail("Server Error")).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
        }
        return q;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Volley sends JSON bodies here; a form body is read too. */
    static Object body(String text) {
        String t = text.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                return Json.parse(t);
            } catch (IllegalArgumentException e) {
                throw new Bad("Invalid JSON body");
            }
        }
        Map<String, Object> form = new LinkedHashMap<>(query(t));
        return form;
    }

    @SuppressWarnings("unchecked")
    Object route(String method, String path, Map<String, String> q, String text, String authorization) {
        if (path.endsWith("/maps/api/geocode/json")) return geocode(q);
        if (path.endsWith("/maps/api/place/details/json")) return placeDetails(q);
        if (path.endsWith("/maps/api/place/autocomplete/json")) return autocomplete(q);
        int at = path.indexOf("/public/api/");
        if (at < 0) return null;
        List<String> a = new ArrayList<>();
        for (String s : path.substring(at + 12).split("/")) a.add(decode(s.replace("+", "%2B")));
        String name = a.remove(0);
        boolean get = method.equals("GET"), post = method.equals("POST"), patch = method.equals("PATCH");
        Object raw = get ? new LinkedHashMap<>() : body(text);
        Map<String, Object> b = raw instanceof Map ? (Map<String, Object>) raw : new LinkedHashMap<>();
        Map<String, Object> me = customerFor(authorization);
        int n = a.size();
        switch (name) {
            case "LoginOTP": return post && n == 0 ? loginOtp(b) : null;
            case "VerifyOTP": return post && n == 0 ? verifyOtp(b) : null;
            case "update-profile": return post && n == 0 ? updateProfile(b, auth(me)) : null;
            case "upgrade-membership": return post && n == 0 ? upgradeMembership(b, auth(me)) : null;
            case "get-referral-details": return get && n == 1 ? referralDetails(a.get(0)) : null;
            case "get-referral-name": return get && n == 1 ? referralName(a.get(0)) : null;
            case "check-mobile": return get && n == 1 ? checkMobile(a.get(0)) : null;
            case "get-stores": return get && n == 2 ? stores(a.get(0), a.get(1)) : null;
            case "newdashboard": return get && n == 1 ? dashboard(a.get(0)) : null;
            case "category-level-1": return get && n == 1 ? ok("data", list(find(categories, "idcategory", a.get(0)), "Category not found")) : null;
            case "category-level-2": return get && n == 1 ? ok("data", list(subCategory(a.get(0)), "Sub-category not found")) : null;
            case "prod-list-catlvl": return get && n == 3 ? byLevel(a.get(1), a.get(2), q) : null;
            case "brand-list": return get && n == 0 ? ok("data", brands) : null;
            case "prod-list-brand": return get && n == 2 ? ok("data", page(filter("idbrand", a.get(1)), q)) : null;
            case "find-products": return get && n == 2 ? findProducts(a.get(1)) : null;
            case "product-details": return get && n == 2 ? productDetails(a.get(1)) : null;
            case "get-products-by-price": return post && n == 0 ? byPrice(b) : null;
            case "get-cart": return post && n == 0 ? getCart(b, me) : null;
            case "add-to-cart": return post && n == 0 ? addToCart(b) : null;
            case "remove-from-cart": return post && n == 0 ? removeFromCart(b) : null;
            case "get-coupon-by-customer": return get && n == 1 ? couponList(a.get(0)) : null;
            case "get-packages": return get && n == 1 ? packageList(a.get(0)) : null;
            case "get-delivery-slots": return get && n == 1 ? slotDays() : null;
            case "customer-address":
                if (get && n == 0) return ok("data", mine(addresses, auth(me)));
                if (post && n == 0) return saveAddress(b, auth(me), null);
                if (patch && n == 1) return saveAddress(b, auth(me), a.get(0));
                return null;
            case "place-order": return post && n == 0 ? placeOrder(b, auth(me)) : null;
            case "initiate-payment": return (get || post) && n == 1 ? initiatePayment(a.get(0), auth(me)) : null;
            case "confirm-payment": return post && n == 0 ? confirmPayment(b, auth(me)) : null;
            case "myy-order": return post && n == 0 ? myOrders(b, auth(me)) : null;
            case "get-order-dtl": return get && n == 1 ? orderDetails(a.get(0), auth(me)) : null;
            case "passbook": return post && n == 0 ? passbook(b, auth(me)) : null;
            case "get-refer-passbook": return post && n == 0 ? referPassbook(b, auth(me)) : null;
            case "get-linked-customers-by-agent": return get && n == 2 ? linkedCustomers(a.get(0)) : null;
            case "top-referrals": return get && n == 2 ? topReferrals(a.get(0)) : null;
            case "save-mobile-referral": return post && n == 0 ? saveReferral(b) : null;
            case "get-purchase-category": return get && n == 0 ? ok("data", purchaseCategories) : null;
            case "submit-purchase-capacity": return post && n == 0 ? submitCapacity(raw) : null;
            default: return null;
        }
    }

    // ---------------------------------------------------------------- login, profile, referral

    Map<String, Object> loginOtp(Map<String, Object> b) {
        String contact = req(b, "contact");
        if (!contact.matches("\\d{10}")) throw new Bad("Enter a valid 10 digit mobile number");
        String otp = fixedOtp != null ? fixedOtp : String.format("%06d", new Random().nextInt(1000000));
        otps.put(contact, otp);
        Map<String, Object> r = ok("message", "OTP sent successfully");
        r.put("otp", Base64.getEncoder().encodeToString(otp.getBytes(StandardCharsets.UTF_8)));
        r.put("isRegistered", find(customers, "contact", contact) != null ? "1" : "0");
        return r;
    }

    Map<String, Object> verifyOtp(Map<String, Object> b) {
        String contact = req(b, "contact"), otp = req(b, "otp");
        if (!otp.equals(otps.get(contact))) throw new Bad("Invalid OTP");
        otps.remove(contact);
        Map<String, Object> c = find(customers, "contact", contact);
        if (c == null) {
            c = obj("idcustomer", id(), "contact", contact, "name", "", "email", "", "idmembership_plan", "0",
                    "status", "1", "referrer_id", "", "created_at", now());
            customers.add(c);
        }
        c.put("active_firebaseId", opt(b, "active_firebaseId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) c.get("idcustomer"));
        return ok("message", "Success", "data", obj("access_token", token, "token_type", "Bearer",
                "my-referral-id", referralId(c), "user-details", user(c)));
    }

    Map<String, Object> user(Map<String, Object> c) {
        return obj("idcustomer", c.get("idcustomer"), "contact", c.get("contact"), "name", c.get("name"), "email", c.get("email"),
                "status", c.get("status"), "idmembership_plan", c.get("idmembership_plan"), "membership_type", planName(c));
    }

    static String referralId(Map<String, Object> c) {
        return "GGB000" + c.get("idcustomer");
    }

    /** A referral code as the app builds it (ref_type + "000" + id) → that customer, or null. */
    Map<String, Object> byReferralCode(String code) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[A-Za-z]+000(\\d+)").matcher(code.trim());
        return m.matches() ? find(customers, "idcustomer", m.group(1)) : null;
    }

    Map<String, Object> updateProfile(Map<String, Object> b, Map<String, Object> me) {
        String name = req(b, "name"), email = req(b, "email"), plan = req(b, "idmembership_plan"), ref = opt(b, "referrer_id");
        if (name.trim().isEmpty()) throw new Bad("The name field is required.");
        if (find(plans, "id", plan) == null) throw new Bad("Invalid membership plan");
        Map<String, Object> referrer = ref.isEmpty() ? null : byReferralCode(ref);
        if (!ref.isEmpty() && (referrer == null || referrer == me)) throw new Bad("Invalid referral code");
        me.put("name", name.trim());
        me.put("email", email.trim());
        me.put("idmembership_plan", plan);
        if (referrer != null && "".equals(me.get("referrer_id"))) {
            me.put("referrer_id", referrer.get("idcustomer"));
            referWallet.add(obj("idcustomer", referrer.get("idcustomer"), "referred_name", me.get("name"), "amount", "50.00",
                    "type", "REFERRAL", "transaction_type", "CR", "remark", "Referral bonus", "created_at", now()));
        }
        return ok("message", "Success", "user_details", user(me));
    }

    Map<String, Object> upgradeMembership(Map<String, Object> b, Map<String, Object> me) {
        String plan = req(b, "idmembership_plan");
        if (find(plans, "id", plan) == null) throw new Bad("Invalid membership plan");
        me.put("idmembership_plan", plan);
        return ok("message", "Success", "data", obj("idmembership_plan", plan, "membership_type", planName(me)));
    }

    Map<String, Object> referralDetails(String mobile) {
        Map<String, Object> r = find(referrals, "mobile", mobile);
        if (r == null) throw new Bad("No referral found for this mobile number");
        Map<String, Object> c = find(customers, "idcustomer", r.get("ref_id"));
        return ok("data", obj("user_name", c.get("name"), "contact", c.get("contact"), "email", r.get("email"),
                "referral_name", r.get("name"), "ref_type", r.get("ref_type"), "ref_id", r.get("ref_id")));
    }

    Map<String, Object> referralName(String code) {
        Map<String, Object> c = byReferralCode(code);
        if (c == null) throw new Bad("Invalid referral code");
        return ok("data", obj("name", c.get("name")));
    }

    Map<String, Object> checkMobile(String mobile) {
        Map<String, Object> c = find(customers, "contact", mobile);
        if (c == null) throw new Bad("Mobile number is not registered with us");
        return ok("data", obj("name", c.get("name")));
    }

    Map<String, Object> saveReferral(Map<String, Object> b) {
        String name = req(b, "name"), mobile = req(b, "mobile"), refId = req(b, "ref_id");
        if (!mobile.matches("\\d{10}")) throw new Bad("Enter a valid 10 digit mobile number");
        if (find(customers, "contact", mobile) != null || find(referrals, "mobile", mobile) != null)
            throw new Bad("Mobile number already registered");
        if (find(customers, "idcustomer", refId) == null) throw new Bad("Invalid referrer");
        referrals.add(obj("mobile", mobile, "name", name.trim(), "email", opt(b, "email"), "ref_type", opt(b, "ref_type"),
                "ref_id", refId, "created_at", now()));
        return ok("message", "Success", "data", obj("name", name.trim(), "mobile", mobile));
    }

    Map<String, Object> linkedCustomers(String userId) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> r : referrals) {
            if (!userId.equals(r.get("ref_id"))) continue;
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
            int count = referralCount((String) c.get("idcustomer"));
            if (count > 0) data.add(obj("id", c.get("idcustomer"), "name", c.get("name"), "email", c.get("email"),
                    "contact", c.get("contact"), "referrer_id", c.get("referrer_id"), "referrer_type", "GGB",
                    "total_referral_count", String.valueOf(count)));
        }
        data.sort(Comparator.comparingInt(m -> -Integer.parseInt((String) m.get("total_referral_count"))));
        return ok("data", data, "referral_count", String.valueOf(referralCount(userId)));
    }

    int referralCount(String userId) {
        int n = 0;
        for (Map<String, Object> r : referrals) if (userId.equals(r.get("ref_id"))) n++;
        return n;
    }

    Map<String, Object> submitCapacity(Object raw) {
        if (!(raw instanceof List)) throw new Bad("A list of categories is required");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : (List<?>) raw) {
            if (!(o instanceof Map)) throw new Bad("A list of categories is required");
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            rows.add(obj("cat_id", req(m, "cat_id"), "cat_amount", m.get("cat_amount") == null ? "0" : s(m.get("cat_amount")),
                    "idcustomer", req(m, "idcustomer"), "created_at", now()));
        }
        capacities.addAll(rows);
        return ok("message", "Success");
    }

    // ---------------------------------------------------------------- stores, catalogue

    Map<String, Object> stores(String lat, String lng) {
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            throw new Bad("Invalid location");
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> st : stores) {
            double m = metres(la, lo, d(st, "lat"), d(st, "long"));
            if (m <= d(st, "service_distance") * 1000) {
                Map<String, Object> o = new LinkedHashMap<>(st);
                o.put("distance_in_m", String.valueOf(Math.round(m)));
                near.add(o);
            }
        }
        near.sort(Comparator.comparingLong(o -> Long.parseLong((String) o.get("distance_in_m"))));
        return ok("data", near);
    }

    static double metres(double la1, double lo1, double la2, double lo2) {
        double p1 = Math.toRadians(la1), p2 = Math.toRadians(la2), dp = p2 - p1, dl = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    Map<String, Object> dashboard(String userId) {
        List<Map<String, Object>> deals = new ArrayList<>(), popular = new ArrayList<>(products), mine = new ArrayList<>(), fresh = new ArrayList<>(products);
        for (Map<String, Object> p : products) {
            if (d(p, "mrp") - d(p, "instant") >= 0.15 * d(p, "mrp")) deals.add(p);
            for (Map<String, Object> o : orders)
                if (userId.equals(o.get("idcustomer")) && find(lines((String) o.get("idcustomer_order")), "idproduct_master", p.get("idproduct_master")) != null) {
                    mine.add(p);
                    break;
                }
        }
        popular.sort(Comparator.comparingInt(p -> -sold((String) p.get("idproduct_master"))));
        java.util.Collections.reverse(fresh);
        if (mine.isEmpty()) mine = filter("idcategory", "2");
        List<Object> offers = new ArrayList<>(), extra = new ArrayList<>(), brandList = new ArrayList<>();
        for (Map<String, Object> bn : banners)
            offers.add(obj("id", bn.get("id"), "image", "https://shop.example/banners/" + bn.get("id") + ".png", "type", bn.get("type"), "sel_id", bn.get("sel_id")));
        for (Map<String, Object> c : categories.subList(0, Math.min(2, categories.size()))) {
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> sc : maps(c.get("sub_cat")))
                subs.add(obj("idsub_category", sc.get("idsub_category"), "name", sc.get("name"), "sub_cat_img", sc.get("image"), "subcat_icon", sc.get("cat_icon")));
            extra.add(obj("category_name", c.get("name"), "subcat", subs));
        }
        for (Map<String, Object> b : brands) brandList.add(obj("idbrand", b.get("idbrand"), "name", b.get("name"), "image", b.get("logo")));
        return ok("version", obj("version_code", Integer.valueOf(s(seed.get("version_code")))),
                "data", obj("menuList", categories, "banners", obj("offer", offers),
                        "products", obj("dealOfDay", views(first(deals, 8)), "mostPopular", views(first(popular, 8)),
                                "frequentBought", views(first(mine, 8)), "newArrival", views(first(fresh, 8))),
                        "extra_cats", extra, "brandList", brandList));
    }

    int sold(String productId) {
        int n = 0;
        for (Map<String, Object> l : orderLines) if (productId.equals(l.get("idproduct_master"))) n += Integer.parseInt((String) l.get("quantity"));
        return n;
    }

    Map<String, Object> subCategory(String id) {
        for (Map<String, Object> c : categories) {
            Map<String, Object> sc = find(maps(c.get("sub_cat")), "idsub_category", id);
            if (sc != null) return sc;
        }
        return null;
    }

    Map<String, Object> byLevel(String level, String id, Map<String, String> q) {
        String key = level.equals("1") ? "idcategory" : level.equals("2") ? "idsub_category" : level.equals("3") ? "idsub_sub_category" : null;
        if (key == null) throw new Bad("Invalid category level");
        return ok("data", page(filter(key, id), q));
    }

    Map<String, Object> findProducts(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : products)
            for (String k : new String[] {"prod_name", "brand", "category", "scategory", "sscategory"})
                if (!t.isEmpty() && s(p.get(k)).toLowerCase(Locale.ROOT).contains(t)) {
                    hits.add(p);
                    break;
                }
        return ok("data", views(hits));
    }

    Map<String, Object> productDetails(String id) {
        Map<String, Object> p = find(products, "idproduct_master", id);
        if (p == null) {
            Map<String, Object> r = fail("Product not found");
            r.put("data", new ArrayList<>()); r.put("brand_wise", new ArrayList<>()); r.put("category_wise", new ArrayList<>());
            return r;
        }
        return ok("data", views(List.of(p)), "brand_wise", views(filter("idbrand", (String) p.get("idbrand"))),
                "category_wise", views(filter("idcategory", (String) p.get("idcategory"))));
    }

    Map<String, Object> byPrice(Map<String, Object> b) {
        double min, max;
        try {
            min = Double.parseDouble(req(b, "minAmount"));
            max = Double.parseDouble(req(b, "maxAmount"));
        } catch (NumberFormatException e) {
            throw new Bad("Invalid amount");
        }
        req(b, "store_id");
        String name = opt(b, "name").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : products) {
            double price = d(p, "instant");
            boolean match = min < price && price < max && s(p.get("prod_name")).toLowerCase(Locale.ROOT).contains(name);
            for (String k : new String[] {"idcategory", "idsub_category", "idsub_sub_category"})
                if (!opt(b, k).isEmpty() && !opt(b, k).equals(p.get(k))) match = false;
            if (match) hits.add(p);
        }
        return ok("data", views(hits));
    }

    List<Map<String, Object>> filter(String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products) if (value.equals(p.get(key))) out.add(p);
        return out;
    }

    /** Page "page" (from 1) of 10 product views; past the end an empty list. */
    List<Object> page(List<Map<String, Object>> all, Map<String, String> q) {
        int page;
        try {
            page = Integer.parseInt(q.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new Bad("Invalid page");
        }
        if (page < 1) throw new Bad("Invalid page");
        int from = Math.min(all.size(), (page - 1) * 10);
        return views(all.subList(from, Math.min(all.size(), from + 10)));
    }

    List<Object> views(List<Map<String, Object>> ps) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : ps) out.add(view(p));
        return out;
    }

    /** The product object the app reads (P), with its batches. */
    Map<String, Object> view(Map<String, Object> p) {
        Map<String, Object> o = pick(p, "idproduct_master", "prod_name", "idbrand", "brand", "brand_image", "idcategory", "category",
                "idsub_category", "scategory", "idsub_sub_category", "sscategory", "barcode", "hsn", "sgst", "cgst", "mrp", "instant");
        double mrp = d(p, "mrp"), instant = d(p, "instant");
        o.put("description", p.get("prod_name") + " from " + p.get("brand"));
        o.put("status", "1");
        o.put("quantity", String.valueOf(stock(p)));
        o.put("idinventory", p.get("idproduct_master"));
        o.put("selling_price", p.get("instant"));
        o.put("discount", money(mrp - instant));
        o.put("instant_discount_percent", String.valueOf((int) Math.floor((mrp - instant) / mrp * 100)));
        o.put("listing_type", "1");
        o.put("origListType", "1");
        List<Object> memberPrice = new ArrayList<>();
        for (String[] t : new String[][] {{"product", "2"}, {"land", "3"}, {"copartner", "4"}}) {
            o.put(t[0], money(tier(p, t[1])));
            memberPrice.add(obj("type", t[0], "idmembership_plan", t[1], "price", money(tier(p, t[1]))));
        }
        o.put("member_price", memberPrice);
        List<Object> batches = new ArrayList<>();
        Object selected = null;
        for (Map<String, Object> bt : maps(p.get("batches"))) {
            Map<String, Object> v = obj("idproduct_batch", bt.get("idproduct_batch"), "idproduct_master", p.get("idproduct_master"),
                    "idstore_warehouse", "1", "name", p.get("prod_name"), "purchase_price", bt.get("purchase_price"), "instant", p.get("instant"),
                    "selling_price", p.get("instant"), "mrp", p.get("mrp"), "discount", money(mrp - instant), "quantity", bt.get("quantity"),
                    "expiry", bt.get("expiry"), "created_at", "2024-01-01 09:00:00", "updated_at", "2024-01-01 09:00:00",
                    "created_by", "1", "updated_by", "1", "status", "1");
            batches.add(v);
            if (selected == null && Integer.parseInt((String) bt.get("quantity")) > 0) selected = v;
        }
        o.put("batches", batches);
        o.put("selected_batch", selected != null ? selected : batches.get(0));
        return o;
    }

    static int stock(Map<String, Object> p) {
        int n = 0;
        for (Map<String, Object> bt : maps(p.get("batches"))) n += Integer.parseInt((String) bt.get("quantity"));
        return n;
    }

    /** The unit price for members of a plan: the instant price less the plan's cashback percent. */
    double tier(Map<String, Object> p, String plan) {
        return round(d(p, "instant") * (1 - d(find(plans, "id", plan), "cashback") / 100));
    }

    // ---------------------------------------------------------------- cart

    Map<String, Object> addToCart(Map<String, Object> b) {
        String cartId = req(b, "cart_id"), pid = req(b, "idproduct_master"), inv = req(b, "idinventory"), qty = req(b, "qty");
        req(b, "idstore");
        Map<String, Object> p = find(products, "idproduct_master", pid);
        if (p == null || !inv.equals(pid)) throw new Bad("Product not found");
        int n;
        try {
            n = Integer.parseInt(qty.trim());
        } catch (NumberFormatException e) {
            throw new Bad("Invalid quantity");
        }
        if (n < 1) throw new Bad("Invalid quantity");
        if (n > stock(p)) throw new Bad("Only " + stock(p) + " left in stock");
        carts.computeIfAbsent(cartId, k -> new LinkedHashMap<>()).put(pid, n);
        return ok("message", "Success");
    }

    Map<String, Object> removeFromCart(Map<String, Object> b) {
        String cartId = req(b, "cart_id"), pid = req(b, "idproduct_master");
        req(b, "idstore");
        Map<String, Integer> lines = carts.get(cartId);
        if (lines != null) lines.remove(pid);
        return ok("message", "Success");
    }

    Map<String, Object> getCart(Map<String, Object> b, Map<String, Object> me) {
        return cart(req(b, "cart_id"), req(b, "idstore"), opt(b, "coupon"), opt(b, "selectedNonGenPkgId"), me);
    }

    /** The cart reply (R-cart): lines priced from the products, the coupon and the package applied by their rules. */
    Map<String, Object> cart(String cartId, String store, String code, String pkgId, Map<String, Object> me) {
        Map<String, Integer> lines = carts.getOrDefault(cartId, new LinkedHashMap<>());
        String temp = cartNumbers.computeIfAbsent(cartId, k -> String.valueOf(cartNumbers.size() + 1));
        String plan = me != null ? (String) me.get("idmembership_plan") : "1";
        double mrp = 0, sub = 0, sgst = 0, cgst = 0, product = 0, land = 0, copartner = 0;
        int qty = 0, row = 0;
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            Map<String, Object> p = find(products, "idproduct_master", e.getKey());
            Map<String, Object> v = view(p);
            int q = e.getValue();
            double price = d(p, "instant") * q, rate = 100 + d(p, "sgst") + d(p, "cgst");
            double s = round(price * d(p, "sgst") / rate), c = round(price * d(p, "cgst") / rate);
            mrp += d(p, "mrp") * q; sub += price; sgst += s; cgst += c; qty += q;
            product += (d(p, "instant") - tier(p, "2")) * q;
            land += (d(p, "instant") - tier(p, "3")) * q;
            copartner += (d(p, "instant") - tier(p, "4")) * q;
            Map<String, Object> it = pick(v, "idproduct_master", "prod_name", "barcode", "hsn", "sgst", "cgst", "status", "idinventory",
                    "instant", "mrp", "discount", "instant_discount_percent");
            it.put("member_price", new ArrayList<>());
            it.putAll(obj("idorder_detail_temp", temp + "0" + (++row), "idcustomer_order_temp", temp, "quantity", String.valueOf(q),
                    "total_price", money(price), "total_sgst", money(s), "total_cgst", money(c), "unit_mrp", p.get("mrp"),
                    "unit_selling_price", p.get("instant"), "created_at", now(), "updated_at", now(), "created_by", "0", "updated_by", "0",
                    "postDiscountPrice", money(price), "sgstAmt", money(s), "cgstAmt", money(c),
                    "product", v.get("product"), "copartner", v.get("copartner"), "land", v.get("land")));
            items.add(it);
        }
        double couponOff = 0;
        String applied = "";
        Map<String, Object> cp = code.isEmpty() ? null : find(coupons, "code", code.toUpperCase(Locale.ROOT));
        if (cp != null && usable(cp, me) && sub >= d(cp, "trigger_amount")) {
            couponOff = round(Math.min(cp.get("type").equals("percent") ? sub * d(cp, "value") / 100 : d(cp, "value"), d(cp, "max_discount_amount")));
            applied = (String) cp.get("code");
        }
        List<Object> tagProds = new ArrayList<>();
        double pkgAmount = 0;
        Map<String, Object> pk = pkgId.isEmpty() ? null : find(packages, "idpackage", pkgId);
        if (pk != null && active(pk, "valid_from", "valid_till") && sub > 0 && sub >= d(pk, "base_trigger_amount")) {
            pkgAmount = d(pk, "additional_tag_amount");
            List<Object> prods = new ArrayList<>();
            int pkgQty = 0, k = 0;
            for (Map<String, Object> item : maps(pk.get("items"))) {
                Map<String, Object> v = view(find(products, "idproduct_master", item.get("idproduct_master")));
                Map<String, Object> pp = pick(v, "idbrand", "idproduct_master", "idcategory", "idsub_category", "idsub_sub_category", "prod_name",
                        "description", "barcode", "hsn", "sgst", "cgst", "status", "quantity", "idinventory", "selling_price", "mrp", "discount");
                pp.put("idpackage_prod_list", pk.get("idpackage") + "0" + (++k));
                pp.put("package_item_qty", item.get("qty"));
                pp.put("idproduct_batch", ((Map<?, ?>) v.get("selected_batch")).get("idproduct_batch"));
                pp.put("quantityToDeliver", item.get("qty"));
                pkgQty += Integer.parseInt((String) item.get("qty"));
                prods.add(pp);
            }
            tagProds.add(obj("amount", money(pkgAmount), "pkg", pk.get("idpackage"), "totalPkgQty", String.valueOf(pkgQty), "products", prods));
        }
        double grand = sub - couponOff + pkgAmount;
        Map<String, Object> header = obj("idmembership_plan", plan, "instant_discount", money(mrp - sub), "commission", "0",
                "idcustomer_order_temp", temp, "idstore_warehouse", store, "cart_id", cartId, "idcustomer", me != null ? me.get("idcustomer") : "0",
                "is_online", "1", "is_pos", "0", "is_paid_online", "0", "is_paid", "0", "is_delivery", "1", "total_quantity", String.valueOf(qty),
                "total_price", money(grand), "total_cgst", money(cgst), "total_sgst", money(sgst), "total_discount", money(mrp - sub + couponOff),
                "discount_type", "instant", "promocode", applied, "created_at", now(), "updated_at", now(), "created_by", "0", "updated_by", "0",
                "status", "1", "items", items);
        Map<String, Object> total = obj("total", money(mrp), "cgst", money(cgst), "sgst", money(sgst), "discount", money(mrp - sub),
                "cdiscount", money(couponOff), "extraDisc", "0.00", "coupon", money(couponOff), "grand", money(grand),
                "totalQty", String.valueOf(qty), "product", money(product), "copartner", money(copartner), "land", money(land));
        return ok("message", "Success", "tagProds", tagProds, "cartItems", header, "total", total);
    }

    boolean usable(Map<String, Object> cp, Map<String, Object> me) {
        String who = me != null ? (String) me.get("idcustomer") : "0";
        return active(cp, "active_from", "active_till") && couponUses.getOrDefault(who + "/" + cp.get("code"), 0) < d(cp, "reuse_limit");
    }

    Map<String, Object> couponList(String userId) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : coupons)
            data.add(obj("idcoupon", c.get("idcoupon"), "idstore_warehouse", "1", "idcustomer", userId, "idcoupon_recharge", "0",
                    "name", c.get("name"), "code", c.get("code"), "type", c.get("type"), "value", c.get("value"),
                    "trigger_amount", c.get("trigger_amount"), "max_discount_amount", c.get("max_discount_amount"), "applicable_on", "all",
                    "is_general", "1", "reuse_limit", c.get("reuse_limit"),
                    "used_limit", String.valueOf(couponUses.getOrDefault(userId + "/" + c.get("code"), 0)),
                    "active_from", c.get("active_from"), "active_till", c.get("active_till"), "created_at", c.get("active_from"),
                    "updated_at", c.get("active_from"), "created_by", "1", "updated_by", "1", "status", "1"));
        return ok("data", data);
    }

    Map<String, Object> packageList(String store) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : packages)
            data.add(obj("idpackage", p.get("idpackage"), "idpackage_master", p.get("idpackage"), "idstore_warehouse", store,
                    "name", p.get("name"), "applicable_on", "all", "frequency", "1", "base_trigger_amount", p.get("base_trigger_amount"),
                    "additional_tag_amount", p.get("additional_tag_amount"), "bypass_make_gen", "0", "valid_from", p.get("valid_from"),
                    "valid_till", p.get("valid_till"), "created_at", p.get("valid_from"), "updated_at", p.get("valid_from"),
                    "created_by", "1", "updated_by", "1", "status", "1"));
        return ok("data", data);
    }

    /** Seven days from today, each slot with its places left. */
    Map<String, Object> slotDays() {
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String date = LocalDate.now().plusDays(i).toString();
            List<Object> day = new ArrayList<>();
            for (Map<String, Object> sl : slots)
                day.add(obj("iddelivery_slots", sl.get("iddelivery_slots"), "start", sl.get("start"), "end", sl.get("end"),
                        "available_slots", String.valueOf(left(date, sl))));
            days.add(obj("date", date, "slots", day));
        }
        return ok("data", days);
    }

    int left(String date, Map<String, Object> slot) {
        return slotsLeft.getOrDefault(date + "/" + slot.get("iddelivery_slots"), Integer.parseInt((String) slot.get("available_slots")));
    }

    // ---------------------------------------------------------------- addresses, orders, payment

    Map<String, Object> saveAddress(Map<String, Object> b, Map<String, Object> me, String id) {
        Map<String, Object> a;
        if (id == null) {
            a = obj("idcustomer_address", id(), "idcustomer", me.get("idcustomer"), "created_at", now());
        } else {
            a = find(addresses, "idcustomer_address", id);
            if (a == null || !me.get("idcustomer").equals(a.get("idcustomer"))) throw new Bad("Address not found");
        }
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[] {"name", "address", "pincode", "landmark", "phone", "lat", "long", "tag"}) v.put(k, req(b, k));
        try {
            Double.parseDouble((String) v.get("lat"));
            Double.parseDouble((String) v.get("long"));
        } catch (NumberFormatException e) {
            throw new Bad("The lat and long must be numbers.");
        }
        v.put("is_default", b.containsKey("is_default") ? opt(b, "is_default") : "0");
        v.put("status", b.containsKey("status") ? opt(b, "status") : "1");
        a.putAll(v);
        a.put("updated_at", now());
        if (id == null) addresses.add(a);
        return ok("message", id == null ? "Address saved" : "Address updated", "data", address(a));
    }

    static Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> o = pick(a, "idcustomer_address", "idcustomer", "name", "address", "pincode", "landmark", "lat", "long",
                "is_default", "phone", "tag", "created_at");
        o.put("updated_at", a.getOrDefault("updated_at", a.get("created_at")));
        o.put("created_by", a.get("idcustomer"));
        o.put("updated_by", a.get("idcustomer"));
        o.put("status", a.getOrDefault("status", "1"));
        return o;
    }

    List<Object> mine(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : rows) if (me.get("idcustomer").equals(a.get("idcustomer"))) out.add(address(a));
        return out;
    }

    Map<String, Object> placeOrder(Map<String, Object> b, Map<String, Object> me) {
        String cartId = req(b, "cart_id"), aid = req(b, "idcustomer_address"), store = req(b, "idstore"),
                slotText = req(b, "iddelivery_slots"), payMode = req(b, "pay_mode");
        Map<String, Integer> lines = carts.get(cartId);
        if (lines == null || lines.isEmpty()) throw new Bad("Cart is empty");
        Map<String, Object> addr = find(addresses, "idcustomer_address", aid);
        if (addr == null || !me.get("idcustomer").equals(addr.get("idcustomer"))) throw new Bad("Invalid delivery address");
        Map<String, Object> slot = null;
        for (Map<String, Object> sl : slots)
            if (slotText.equals(sl.get("iddelivery_slots")) || slotText.equals(sl.get("start") + " - " + sl.get("end"))) slot = sl;
        if (slot == null) throw new Bad("Invalid delivery slot");
        String date = null;
        for (int i = 0; i < 7 && date == null; i++)
            if (left(LocalDate.now().plusDays(i).toString(), slot) > 0) date = LocalDate.now().plusDays(i).toString();
        if (date == null) throw new Bad("Delivery slot is full");
        for (Map.Entry<String, Integer> e : lines.entrySet())
            if (e.getValue() > stock(find(products, "idproduct_master", e.getKey()))) throw new Bad("Some items are out of stock");
        Map<String, Object> c = cart(cartId, store, opt(b, "coupon"), opt(b, "selectedNonGenPkgId"), me);
        Map<?, ?> total = (Map<?, ?>) c.get("total"), header = (Map<?, ?>) c.get("cartItems");
        slotsLeft.put(date + "/" + slot.get("iddelivery_slots"), left(date, slot) - 1);
        String plan = (String) me.get("idmembership_plan"), id = id();
        String cashback = plan.equals("2") ? s(total.get("product")) : plan.equals("3") ? s(total.get("land")) : plan.equals("4") ? s(total.get("copartner")) : "0.00";
        String coupon = s(header.get("promocode"));
        if (!coupon.isEmpty()) couponUses.merge(me.get("idcustomer") + "/" + coupon, 1, Integer::sum);
        orders.add(0, obj("customer_address", address(addr), "idcustomer_order", id, "idstore_warehouse", store, "idmembership_plan", plan,
                "idcounter", "0", "idcustomer", me.get("idcustomer"), "is_online", "1", "is_pos", "0", "is_paid_online", "0", "is_paid", "0",
                "pay_mode", payMode, "pay_mode_ref", "", "is_delivery", "1", "iddelivery_slots", slot.get("iddelivery_slots"),
                "delivery_date", date, "total_quantity", total.get("totalQty"), "total_price", total.get("grand"), "total_cgst", total.get("cgst"),
                "total_sgst", total.get("sgst"), "total_discount", header.get("total_discount"), "instant_discount", total.get("discount"),
                "product_discount", total.get("product"), "copartner_discount", total.get("copartner"), "land_discount", total.get("land"),
                "discount_type", "instant", "discount_detail", "", "created_at", now(), "updated_at", now(), "created_by", me.get("idcustomer"),
                "updated_by", me.get("idcustomer"), "status", "1", "name", me.get("name"), "email", me.get("email"), "user_type", "customer",
                "address", addr.get("address") + ", " + addr.get("landmark") + " - " + addr.get("pincode"), "coupon_code", coupon,
                "coupon_discount", total.get("coupon"), "delivery_status", "1", "wallet_amount", cashback));
        int row = 0;
        for (Object o : (List<?>) header.get("items")) {
            Map<?, ?> it = (Map<?, ?>) o;
            orderLines.add(line(id, ++row, find(products, "idproduct_master", it.get("idproduct_master")), s(it.get("quantity")), "0", "", "0"));
        }
        for (Object o : (List<?>) c.get("tagProds")) {
            Map<?, ?> tp = (Map<?, ?>) o;
            for (Object x : (List<?>) tp.get("products")) {
                Map<?, ?> pp = (Map<?, ?>) x;
                orderLines.add(line(id, ++row, find(products, "idproduct_master", pp.get("idproduct_master")), s(pp.get("package_item_qty")),
                        "1", s(tp.get("pkg")), s(tp.get("amount"))));
            }
        }
        for (Map<String, Object> l : lines(id)) take(find(products, "idproduct_master", l.get("idproduct_master")), Integer.parseInt((String) l.get("quantity")));
        if (Double.parseDouble(cashback) > 0)
            wallet.add(obj("idcustomer", me.get("idcustomer"), "idmembership_plan", plan, "type", "CASHBACK", "ref_id", id, "amount", cashback,
                    "transaction_type", "CR", "remark", "Cashback", "created_at", now()));
        carts.remove(cartId);
        return ok("message", "Order placed successfully", "data", obj("idcustomer_order", id, "total_price", total.get("grand")));
    }

    /** An order line (R-order-lines); a package line carries its package and price. */
    Map<String, Object> line(String orderId, int row, Map<String, Object> p, String qty, String inPkg, String pkg, String pkgAmount) {
        int q = Integer.parseInt(qty);
        double price = inPkg.equals("1") ? 0 : d(p, "instant") * q, rate = 100 + d(p, "sgst") + d(p, "cgst");
        return obj("brand", p.get("brand"), "prod_name", p.get("prod_name"), "prod_desc", p.get("prod_name") + " from " + p.get("brand"),
                "barcode", p.get("barcode"), "hsn", p.get("hsn"), "sgst_percent", p.get("sgst"), "cgst_percent", p.get("cgst"),
                "idorder_detail", orderId + "0" + row, "idcustomer_order", orderId, "idproduct_master", p.get("idproduct_master"),
                "idinventory", p.get("idproduct_master"), "quantity", qty, "total_price", money(price),
                "total_sgst", money(price * d(p, "sgst") / rate), "discount", money((d(p, "mrp") - d(p, "instant")) * q),
                "instant_discount", money((d(p, "mrp") - d(p, "instant")) * q), "product_discount", money(tier(p, "2")),
                "copartner_discount", money(tier(p, "4")), "land_discount", money(tier(p, "3")), "total_cgst", money(price * d(p, "cgst") / rate),
                "unit_mrp", p.get("mrp"), "unit_selling_price", p.get("instant"), "part_of_pkg", inPkg, "idpackage", pkg, "pkg_amount", pkgAmount,
                "remark", "", "created_at", now(), "updated_at", now(), "created_by", "0", "updated_by", "0", "status", "1",
                "has_return_rule", "0", "return_type", "", "return_duration", "0");
    }

    /** Takes stock from the batches, oldest first. */
    static void take(Map<String, Object> p, int qty) {
        for (Map<String, Object> bt : maps(p.get("batches"))) {
            int have = Integer.parseInt((String) bt.get("quantity")), used = Math.min(have, qty);
            bt.put("quantity", String.valueOf(have - used));
            qty -= used;
        }
    }

    List<Map<String, Object>> lines(String orderId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : orderLines) if (orderId.equals(l.get("idcustomer_order"))) out.add(l);
        return out;
    }

    Map<String, Object> myOrder(String id, Map<String, Object> me) {
        Map<String, Object> o = find(orders, "idcustomer_order", id);
        if (o == null || !me.get("idcustomer").equals(o.get("idcustomer"))) throw new Bad("Order not found");
        return o;
    }

    Map<String, Object> initiatePayment(String id, Map<String, Object> me) {
        Map<String, Object> o = myOrder(id, me);
        if ("1".equals(o.get("is_paid"))) throw new Bad("Order is already paid");
        String txn = "TXN" + id + System.nanoTime() % 100000;
        o.put("pay_mode_ref", txn);
        return ok("amount", o.get("total_price"), "data", obj("txn_id", txn, "idcustomer_order", id));
    }

    Map<String, Object> confirmPayment(Map<String, Object> b, Map<String, Object> me) {
        Map<String, Object> o = myOrder(req(b, "orderid"), me);
        String txn = req(b, "txnid"), status = req(b, "payStatus");
        req(b, "paymentsign");
        if (!txn.equals(o.get("pay_mode_ref"))) throw new Bad("Invalid transaction");
        if (status.equals("0")) {
            o.put("is_paid", "1");
            o.put("is_paid_online", "1");
        }
        o.put("updated_at", now());
        return ok("message", status.equals("0") ? "Payment successful" : "Payment failed");
    }

    Map<String, Object> myOrders(Map<String, Object> b, Map<String, Object> me) {
        req(b, "valid_from");
        req(b, "valid_till");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> o : orders) if (me.get("idcustomer").equals(o.get("idcustomer"))) data.add(o);
        return ok("data", data);
    }

    Map<String, Object> orderDetails(String id, Map<String, Object> me) {
        myOrder(id, me);
        return ok("data", lines(id));
    }

    Map<String, Object> passbook(Map<String, Object> b, Map<String, Object> me) {
        req(b, "valid_from");
        req(b, "valid_till");
        List<Object> data = new ArrayList<>();
        for (String plan : new String[] {"0", "2", "3", "4"}) {
            List<Object> tx = new ArrayList<>();
            double credit = 0, debit = 0;
            int n = 0;
            for (Map<String, Object> t : wallet) {
                n++;
                if (!me.get("idcustomer").equals(t.get("idcustomer")) || !plan.equals(t.get("idmembership_plan"))) continue;
                if ("CR".equals(t.get("transaction_type"))) credit += d(t, "amount"); else debit += d(t, "amount");
                Map<String, Object> p = find(plans, "id", plan);
                tx.add(obj("idmembership_plan", plan, "membership_type", p != null ? p.get("name") : "Wallet", "instant_discount", "0",
                        "commission", "0", "idwallet_transaction", String.valueOf(n), "idcustomer", t.get("idcustomer"),
                        "external_id", String.valueOf(n), "type", t.get("type"), "ref_id", t.get("ref_id"), "amount", t.get("amount"),
                        "transaction_type", t.get("transaction_type"), "remark", t.get("remark"), "created_at", t.get("created_at"),
                        "updated_at", t.get("created_at"), "created_by", "1", "updated_by", "1", "status", plan.equals("0") ? "1" : "0"));
            }
            data.add(obj("idmembership_plan", plan, "total_incurred", money(debit), "current_amount", money(credit - debit), "transactions", tx));
        }
        return ok("data", data);
    }

    Map<String, Object> referPassbook(Map<String, Object> b, Map<String, Object> me) {
        req(b, "valid_from");
        req(b, "valid_till");
        List<Object> tx = new ArrayList<>();
        double credit = 0, debit = 0;
        int n = 0;
        for (Map<String, Object> t : referWallet) {
            n++;
            if (!me.get("idcustomer").equals(t.get("idcustomer"))) continue;
            if ("CR".equals(t.get("transaction_type"))) credit += d(t, "amount"); else debit += d(t, "amount");
            tx.add(obj("customer_name", me.get("name"), "referred_name", t.get("referred_name"), "amount", t.get("amount"), "type", t.get("type"),
                    "transaction_type", t.get("transaction_type"), "remark", t.get("remark"), "created_at", t.get("created_at"),
                    "external_id", String.valueOf(n)));
        }
        return ok("data", List.of(obj("total_incurred", money(debit), "current_amount", money(credit - debit), "transactions", tx)));
    }

    // ---------------------------------------------------------------- Google geocoding and places

    Map<String, Object> geocode(Map<String, String> q) {
        String[] ll = q.getOrDefault("latlng", "").split(",");
        double la, lo;
        try {
            la = Double.parseDouble(ll[0].trim());
            lo = Double.parseDouble(ll[1].trim());
        } catch (RuntimeException e) {
            return obj("results", new ArrayList<>(), "status", "INVALID_REQUEST", "error_message", "Invalid request. Invalid 'latlng' parameter.");
        }
        Map<String, Object> best = null;
        for (Map<String, Object> p : places)
            if (best == null || metres(la, lo, d(p, "lat"), d(p, "lng")) < metres(la, lo, d(best, "lat"), d(best, "lng"))) best = p;
        return obj("results", List.of(obj("formatted_address", best.get("address"), "place_id", best.get("place_id"),
                "geometry", obj("location", obj("lat", la, "lng", lo)))), "status", "OK");
    }

    Map<String, Object> placeDetails(Map<String, String> q) {
        Map<String, Object> p = find(places, "place_id", q.get("placeid") != null ? q.get("placeid") : q.get("place_id"));
        if (p == null) return obj("status", "NOT_FOUND");
        return obj("result", obj("formatted_address", p.get("address"), "name", p.get("name"), "place_id", p.get("place_id"),
                "geometry", obj("location", obj("lat", d(p, "lat"), "lng", d(p, "lng")))), "status", "OK");
    }

    Map<String, Object> autocomplete(Map<String, String> q) {
        String t = q.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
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
        if (me == null) throw new Bad("Unauthenticated.");
        return me;
    }

    String planName(Map<String, Object> c) {
        Map<String, Object> p = find(plans, "id", c.get("idmembership_plan"));
        return p != null ? (String) p.get("name") : "";
    }

    String id() {
        return String.valueOf(++nextId);
    }

    static String req(Map<String, Object> b, String key) {
        Object v = b.get(key);
        if (v == null) throw new Bad("The " + key + " field is required.");
        return s(v);
    }

    static String opt(Map<String, Object> b, String key) {
        Object v = b.get(key);
        return v == null ? "" : s(v);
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

    static List<Object> list(Map<String, Object> one, String missing) {
        if (one == null) throw new Bad(missing);
        List<Object> l = new ArrayList<>();
        l.add(one);
        return l;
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

    static <T> List<T> first(List<T> l, int n) {
        return l.subList(0, Math.min(n, l.size()));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    List<Map<String, Object>> list(String key) {
        return maps(seed.get(key));
    }

    static void images(Map<String, Object> m, String id) {
        m.put("image", id + ".png");
        m.put("cat_icon", id + "_icon.png");
    }

    /** A small grey PNG, written by hand. */
    static byte[] png(int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w * 3; x++) z.write(0xdd);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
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
