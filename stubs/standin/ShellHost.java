/*
 * Stand-in for the hosts of the app shell (com.hw.golocar), served by LocalServer:
 * - the user centre: sign-in, registration, verify codes, passwords, token refresh, adverts. Sign-in
 *   is plain: accounts and passwords are kept in memory, a verify code is "sent" by keeping it in
 *   an outbox (lastCode) and printing it.
 * - the business host (POST "/" with an action): car info, SN-VIN binding, diagnosis reports,
 *   special software, trial orders, the mycar token and the VIN read from a photo (VinRecognition);
 *   its site's pages, the service terms and the FAQ, in the language asked (English for a language
 *   it has no page in).
 * - the mycar host: car makes and models, the special-software order state, the shop page, and the
 *   special software's documents (SOAP getDiagSoftDoc, then a zip of PDFs).
 * Everything is kept in memory for the life of the process. The order state of a special software
 * is 1 (trial offered) until a trial order makes it 2 (in trial) and the trial's end makes it 3; the
 * stand-in never answers a paid state.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ShellHost {
    /** The account that exists from the start. */
    public static final String DEMO_EMAIL = "demo@golocar.example";
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";

    /** Order state of a special software by "sn|vin|package"; absent means 1, trial offered. */
    public static final Map<String, Integer> ORDER_STATES = new ConcurrentHashMap<>();

    private static final int CODE_OK = 0;
    private static final int CODE_FAIL = 1001;
    /** The login was replaced by a later sign-in of the same account. */
    private static final int CODE_LOGGED_IN_ELSEWHERE = 1013;
    private static final int MAX_BIND_VIN = 3;
    private static final Gson GSON = new Gson();
    private static final AtomicLong IDS = new AtomicLong(1000);
    private static final Random RANDOM = new Random();

    private static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Long> REFRESH_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> REPLACED_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> EXPIRED_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> CARS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> BINDINGS = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> REPORTS = new ArrayList<>();
    private static final Map<String, Function<Request, Object>> ACTIONS = new HashMap<>();
    private static final String[][] SPECIAL_SOFTWARE = {{"OILRESET_SF", "Oil service reset"}, {"BRAKERESET_SF", "Brake pad reset"}};
    private static final String SPECIAL_VERSION = "V10.20";
    private static final int SPECIAL_VERSION_DETAIL_ID = 9001;
    private static final String FAQ = "common_problem.golo_carcare_faq_";
    /** The site's pages by language: the service terms' title and text, then the FAQ's. */
    private static final Map<String, String[]> PAGES = Map.of(
            "en", new String[]{"Service terms", "Using the app and its connector means accepting these terms.",
                    "FAQ", "The shop asks for the device: connect it and read the VIN first."},
            "de", new String[]{"Nutzungsbedingungen", "Wer die App und ihren Stecker nutzt, nimmt diese Bedingungen an.",
                    "Häufige Fragen", "Der Shop fragt nach dem Gerät: erst verbinden und die FIN lesen."});
    private static volatile boolean maintenance;

    private ShellHost() {
    }

    private static final class User {
        long user_id;
        String user_name;
        String email;
        String phone;
        transient String password;
    }

    private static final class Request {
        final HttpExchange exchange;
        final Map<String, String> params;
        final byte[] body;
        long userId;

        Request(HttpExchange exchange, Map<String, String> params, byte[] body) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    /** An answer that is not the success envelope. */
    private static final class Failure extends RuntimeException {
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static void register() {
        User demo = new User();
        demo.user_id = IDS.incrementAndGet();
        demo.user_name = "Demo";
        demo.email = DEMO_EMAIL;
        demo.phone = DEMO_PHONE;
        demo.password = DEMO_PASSWORD;
        USERS.put(demo.email, demo);
        USERS.put(demo.phone, demo);

        ACTIONS.put("passport.login", ShellHost::login);
        ACTIONS.put("passport.register", ShellHost::registerUser);
        ACTIONS.put("verifycode.send", ShellHost::sendCode);
        ACTIONS.put("userinfo.find_password", ShellHost::findPassword);
        ACTIONS.put("userinfo.set_password", signed(ShellHost::setPassword));
        ACTIONS.put("advert.list", r -> Arrays.asList(
                advert(1, "boot", "Golocar: your car, checked")));
        ACTIONS.put("advert.shop_banner", r -> Arrays.asList(
                advert(11, "shop", "Oil service reset"), advert(12, "shop", "Brake pad reset")));
        ACTIONS.put("carcare_plus_service.get_token", signed(r -> "mycar" + r.userId));
        ACTIONS.put("carcare_plus_service.getDeviceBindInfo", signed(ShellHost::bindInfo));
        ACTIONS.put("carcare_plus_service.bindVinDevice", signed(ShellHost::bindVin));
        ACTIONS.put("carcare_plus_service.getCarModel", signed(r -> CARS.get(r.get("sn") + "|" + r.get("vin"))));
        ACTIONS.put("carcare_plus_service.setCarModel", signed(ShellHost::setCar));
        ACTIONS.put("carcare_plus_service.report_list", signed(ShellHost::reportList));
        ACTIONS.put("carcare_plus_service.report_store", signed(ShellHost::storeReport));
        ACTIONS.put("carcare_plus_service.del_report", signed(ShellHost::deleteReport));
        ACTIONS.put("carcare_plus_service.diagsoftByReset", signed(r -> specialSoftware()));
        ACTIONS.put("carcare_plus_service.makeSaleOrder", signed(ShellHost::makeSaleOrder));
        ACTIONS.put("carcare_plus_service.getVin4Scan", signed(r -> VinRecognition.read(r.exchange.getRequestHeaders().getFirst("Content-Type"), r.body)));

        LocalServer.route("/", exchange -> {
            Map<String, String> query = LocalServer.params(exchange, "");
            String page = query.getOrDefault("action", "");
            if (page.equals("carcare_plus_site.privacy_clause")) {
                page(exchange, query.getOrDefault("lang", ""), 0);
            } else if (page.startsWith(FAQ)) {
                page(exchange, page.substring(FAQ.length()), 2);
            } else {
                answer(exchange, r -> {
                    Function<Request, Object> action = ACTIONS.get(r.get("action"));
                    if (action == null) {
                        throw new Failure(404, CODE_FAIL, "unknown action " + r.get("action"));
                    }
                    return action.apply(r);
                });
            }
        });
        LocalServer.route("/api/v2/tokens/refresh", ShellHost::refresh);
        LocalServer.route("/services/diagSoftService", ShellHost::documentId);
        LocalServer.route("/diag/downloadDocumentWs.action", ShellHost::documents);
        LocalServer.route("/golo_shop/", ShellHost::shop);
        LocalServer.route("/rest/ds/carMakeModel.json", exchange -> answer(exchange, r -> carMakes()));
        LocalServer.route("/rest/ds/resetSoftStatus.json", exchange -> answer(exchange, r -> {
            Map<String, Object> state = new HashMap<>();
            state.put("orderState", orderState(r.get("serialNo"), r.get("vin"), r.get("softPackageId")));
            return state;
        }));
    }

    /** The last verify code sent to an account, as its owner reads it. */
    public static String lastCode(String account) {
        return SENT_CODES.get(account);
    }

    /** Every access token given so far stops being accepted, as when they run out. */
    public static void expireTokens() {
        for (String token : TOKENS.keySet()) {
            EXPIRED_TOKENS.put(token, true);
        }
    }

    /** While on, every host answers 503, as during maintenance. */
    public static void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The reports kept for a user, newest first. */
    public static List<Map<String, Object>> reportsOf(long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (REPORTS) {
            for (Map<String, Object> report : REPORTS) {
                if (report.get("user_id").equals(userId)) {
                    list.add(0, report);
                }
            }
        }
        return list;
    }

    private static void answer(HttpExchange exchange, Function<Request, Object> handler) throws IOException {
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            if (maintenance) {
                throw new Failure(503, 503, "maintenance");
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object data = handler.apply(new Request(exchange, LocalServer.params(exchange, new String(body, StandardCharsets.UTF_8)), body));
            envelope.put("code", CODE_OK);
            envelope.put("message", "success");
            envelope.put("status", "success");
            envelope.put("data", data);
        } catch (Failure failure) {
            status = failure.status;
            envelope.put("code", failure.code);
            envelope.put("message", failure.getMessage());
            envelope.put("status", "fail");
        }
        LocalServer.reply(exchange, status, "application/json", GSON.toJson(envelope));
    }

    /** The action for a signed-in user only: the bearer token must be one that is current. */
    private static Function<Request, Object> signed(Function<Request, Object> action) {
        return r -> {
            String header = r.exchange.getRequestHeaders().getFirst("Authorization");
            String token = header == null ? "" : header.trim().replaceFirst("^Bearer\\s+", "");
            if (REPLACED_TOKENS.containsKey(token)) {
                throw new Failure(200, CODE_LOGGED_IN_ELSEWHERE, "signed in on another device");
            }
            Long userId = TOKENS.get(token);
            if (userId == null || EXPIRED_TOKENS.containsKey(token)) {
                throw new Failure(401, 401, "unauthenticated");
            }
            r.userId = userId;
            return action.apply(r);
        };
    }

    private static User user(String account) {
        User user = USERS.get(account);
        if (user == null) {
            throw new Failure(200, CODE_FAIL, "account not registered");
        }
        return user;
    }

    private static void checkCode(String account, String code) {
        if (code.isEmpty() || !code.equals(SENT_CODES.get(account))) {
            throw new Failure(200, CODE_FAIL, "wrong verify code");
        }
        SENT_CODES.remove(account);
    }

    /** A new login of the user; a sign-in (replaceOthers) ends the user's other logins. */
    private static Map<String, Object> newLogin(User user, boolean replaceOthers) {
        for (Map.Entry<String, Long> entry : TOKENS.entrySet()) {
            if (replaceOthers && entry.getValue() == user.user_id) {
                REPLACED_TOKENS.put(entry.getKey(), true);
                TOKENS.remove(entry.getKey());
            }
        }
        String token = "t" + Long.toHexString(RANDOM.nextLong());
        String refreshToken = "r" + Long.toHexString(RANDOM.nextLong());
        TOKENS.put(token, user.user_id);
        REFRESH_TOKENS.put(refreshToken, user.user_id);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("token", token);
        auth.put("expires", 7200);
        auth.put("refresh_token", refreshToken);
        auth.put("refresh_token_is_expired", false);
        auth.put("user_id", user.user_id);
        auth.put("user", user);
        return auth;
    }

    private static Object login(Request r) {
        User user = user(r.get("login_key"));
        if (!r.get("verifiable_code").isEmpty()) {
            checkCode(r.get("login_key"), r.get("verifiable_code"));
        } else if (!user.password.equals(r.get("password"))) {
            throw new Failure(200, CODE_FAIL, "wrong account or password");
        }
        return newLogin(user, true);
    }

    /** A refresh token is used once; an unknown one is refused (403). */
    private static void refresh(HttpExchange exchange) throws IOException {
        Long userId = REFRESH_TOKENS.remove(String.valueOf(LocalServer.params(exchange, "").get("refresh_token")));
        User user = null;
        for (User u : USERS.values()) {
            if (userId != null && u.user_id == userId) {
                user = u;
            }
        }
        if (user == null || maintenance) {
            LocalServer.reply(exchange, maintenance ? 503 : 403, "application/json", "{}");
            return;
        }
        LocalServer.reply(exchange, 200, "application/json", GSON.toJson(newLogin(user, false)));
    }

    private static Object sendCode(Request r) {
        String account = r.get("account");
        boolean member = "1".equals(r.get("member"));
        if (member != USERS.containsKey(account)) {
            throw new Failure(200, CODE_FAIL, member ? "account not registered" : "account already registered");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SENT_CODES.put(account, code);
        System.out.println("[standin] verify code for " + account + ": " + code);
        return new HashMap<String, Object>();
    }

    private static Object registerUser(Request r) {
        String account = r.get("email").isEmpty() ? r.get("phone") : r.get("email");
        if (account.isEmpty() || USERS.containsKey(account)) {
            throw new Failure(200, CODE_FAIL, "account already registered");
        }
        checkCode(account, r.get("verifiable_code"));
        if (r.get("password").length() < 6) {
            throw new Failure(200, CODE_FAIL, "password too short");
        }
        User user = new User();
        user.user_id = IDS.incrementAndGet();
        user.email = r.get("email");
        user.phone = r.get("phone");
        user.user_name = account.contains("@") ? account.substring(0, account.indexOf('@')) : account;
        user.password = r.get("password");
        USERS.put(account, user);
        return user;
    }

    private static Object findPassword(Request r) {
        User user = user(r.get("email"));
        checkCode(r.get("email"), r.get("vcode"));
        if (r.get("pw").length() < 6 || !r.get("pw").equals(r.get("repw"))) {
            throw new Failure(200, CODE_FAIL, "passwords differ");
        }
        user.password = r.get("pw");
        return null;
    }

    private static Object setPassword(Request r) {
        for (User user : USERS.values()) {
            if (user.user_id == r.userId) {
                if (!user.password.equals(r.get("pw"))) {
                    throw new Failure(200, CODE_FAIL, "wrong old password");
                }
                if (r.get("chpw").length() < 6 || !r.get("chpw").equals(r.get("repw"))) {
                    throw new Failure(200, CODE_FAIL, "passwords differ");
                }
                user.password = r.get("chpw");
                return null;
            }
        }
        throw new Failure(200, CODE_FAIL, "account not registered");
    }

    private static Map<String, Object> advert(long id, String space, String title) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("id", id);
        advert.put("space", space);
        advert.put("title", title);
        return advert;
    }

    private static Object bindInfo(Request r) {
        List<String> vins = BINDINGS.getOrDefault(r.get("device_sn"), new ArrayList<>());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("vin", String.join(",", vins));
        info.put("max_bind_num", MAX_BIND_VIN);
        info.put("bind_vin_num", vins.size());
        return info;
    }

    private static Object bindVin(Request r) {
        List<String> vins = BINDINGS.computeIfAbsent(r.get("device_sn"), k -> new ArrayList<>());
        synchronized (vins) {
            if (!vins.contains(r.get("vin"))) {
                if (vins.size() >= MAX_BIND_VIN) {
                    throw new Failure(200, CODE_FAIL, "bind limit reached");
                }
                vins.add(r.get("vin"));
            }
        }
        return null;
    }

    private static Object setCar(Request r) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("car_brand", r.get("car_brand"));
        car.put("car_model", r.get("car_model"));
        car.put("car_year", r.get("car_year"));
        CARS.put(r.get("sn") + "|" + r.get("vin"), car);
        return null;
    }

    /** A page of the user's reports, newest first: those older than the report whose id is "after" (0: the newest). */
    private static Object reportList(Request r) {
        long after = r.get("after").matches("\\d+") ? Long.parseLong(r.get("after")) : 0;
        int limit = r.get("limit").matches("\\d+") ? Integer.parseInt(r.get("limit")) : 20;
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> report : reportsOf(r.userId)) {
            if ((after == 0 || (Long) report.get("id") < after) && page.size() < limit) {
                page.add(report);
            }
        }
        return page;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static Object storeReport(Request r) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("id", IDS.incrementAndGet());
        report.put("user_id", r.userId);
        report.put("report_id", r.get("report_id"));
        report.put("device_sn", r.get("device_sn"));
        report.put("vin", r.get("vin"));
        report.put("car_brand", r.get("car_brand"));
        report.put("car_style", r.get("car_style"));
        report.put("car_year", r.get("car_year"));
        report.put("fault_codes", r.get("fault_codes"));
        report.put("fault_count", r.get("fault_count").matches("\\d+") ? Integer.parseInt(r.get("fault_count")) : 0);
        report.put("report_type", r.get("sub_report_type").matches("\\d+") ? Integer.parseInt(r.get("sub_report_type")) : 1);
        report.put("created_at", r.get("create_time").matches("\\d{10}")
                ? r.get("create_time") : String.valueOf(System.currentTimeMillis() / 1000));
        // The app sends these three encoded once more than the form encoding.
        report.put("url", decode(r.get("url")));
        report.put("support_system", decode(r.get("support_system")));
        report.put("un_support_system", decode(r.get("un_support_system")));
        synchronized (REPORTS) {
            REPORTS.add(report);
        }
        return null;
    }

    private static Object deleteReport(Request r) {
        synchronized (REPORTS) {
            boolean removed = REPORTS.removeIf(report -> report.get("user_id").equals(r.userId)
                    && String.valueOf(report.get("id")).equals(r.get("report_id")));
            if (!removed) {
                throw new Failure(200, CODE_FAIL, "no such report");
            }
        }
        return null;
    }

    private static Object specialSoftware() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < SPECIAL_SOFTWARE.length; i++) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("softId", 501 + i);
            info.put("softPackageID", SPECIAL_SOFTWARE[i][0]);
            info.put("softName", SPECIAL_SOFTWARE[i][1]);
            info.put("versionNo", SPECIAL_VERSION);
            info.put("versionDetailId", SPECIAL_VERSION_DETAIL_ID + i);
            info.put("lanId", 1002);
            info.put("fileSize", 4L * 1024 * 1024);
            list.add(info);
        }
        return list;
    }

    /** SOAP getDiagSoftDoc: the id of the documents of a software version (here the version's id). */
    private static void documentId(HttpExchange exchange) throws IOException {
        Matcher m = Pattern.compile("<(?:\\w+:)?versionDetailId[^>]*>(\\d+)<").matcher(LocalServer.body(exchange));
        int index = m.find() ? Integer.parseInt(m.group(1)) - SPECIAL_VERSION_DETAIL_ID : -1;
        String result = index >= 0 && index < SPECIAL_SOFTWARE.length
                ? "<code>0</code><docId>" + m.group(1) + "</docId><message>ok</message>"
                : "<code>404</code><message>no document</message>";
        LocalServer.reply(exchange, 200, "text/xml;charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ns:getDiagSoftDocResponse xmlns:ns=\"http://www.x431.com\"><return>" + result + "</return>"
                + "</ns:getDiagSoftDocResponse></soap:Body></soap:Envelope>");
    }

    /** The documents of a docId as a zip: DOCUMENT/package/version/{UPDATE,INTRODUCTION,ATTENTION}.PDF. */
    private static void documents(HttpExchange exchange) throws IOException {
        String docId = LocalServer.params(exchange, LocalServer.body(exchange)).getOrDefault("docId", "");
        int index = docId.matches("\\d+") ? Integer.parseInt(docId) - SPECIAL_VERSION_DETAIL_ID : -1;
        if (index < 0 || index >= SPECIAL_SOFTWARE.length) {
            LocalServer.reply(exchange, 404, "text/plain", "");
            return;
        }
        String dir = "DOCUMENT/" + SPECIAL_SOFTWARE[index][0].replace("_SF", "") + "/" + SPECIAL_VERSION + "/";
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            String[][] docs = {{"UPDATE.PDF", "Update notes"}, {"INTRODUCTION.PDF", "Introduction"}, {"ATTENTION.PDF", "Attentions"}};
            for (String[] doc : docs) {
                zip.putNextEntry(new ZipEntry(dir + doc[0]));
                zip.write(pdf(SPECIAL_SOFTWARE[index][1] + ": " + doc[1]));
                zip.closeEntry();
            }
        }
        LocalServer.reply(exchange, 200, "application/zip", zipped.toByteArray());
    }

    /** A one-page PDF that shows the text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 40 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A page of the site (at 0 the service terms, at 2 the FAQ) in the language asked, or in English. */
    private static void page(HttpExchange exchange, String lang, int at) throws IOException {
        String key = PAGES.containsKey(lang.toLowerCase(Locale.ROOT)) ? lang.toLowerCase(Locale.ROOT) : "en";
        String[] text = PAGES.get(key);
        LocalServer.reply(exchange, 200, "text/html;charset=utf-8", "<!DOCTYPE html><html lang=\"" + key
                + "\"><head><meta charset=\"utf-8\"><title>" + text[at] + "</title></head><body><h1>" + text[at]
                + "</h1><p>" + text[at + 1] + "</p></body></html>");
    }

    /** The shop page: each special software, and a tap hands its package to the app (androidApi.jumpPage). */
    private static void shop(HttpExchange exchange) throws IOException {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Shop</title></head><body>");
        for (String[] soft : SPECIAL_SOFTWARE) {
            page.append("<p><a href=\"#\" onclick=\"androidApi.jumpPage(100,'").append(soft[0]).append("');return false;\">")
                    .append(soft[1]).append("</a></p>");
        }
        LocalServer.reply(exchange, 200, "text/html;charset=utf-8", page.append("</body></html>").toString());
    }

    private static int orderState(String sn, String vin, String softPackageId) {
        return ORDER_STATES.getOrDefault(sn + "|" + vin + "|" + softPackageId, 1);
    }

    /** "2" starts the offered trial, "3" ends a running one. The package id comes as car_brand. */
    private static Object makeSaleOrder(Request r) {
        String key = r.get("device_sn") + "|" + r.get("vin") + "|" + r.get("car_brand");
        int state = ORDER_STATES.getOrDefault(key, 1);
        if ("2".equals(r.get("status")) && state == 1) {
            ORDER_STATES.put(key, 2);
        } else if ("3".equals(r.get("status")) && state == 2) {
            ORDER_STATES.put(key, 3);
        } else {
            throw new Failure(200, CODE_FAIL, "order not allowed in state " + state);
        }
        return null;
    }

    private static Object carMakes() {
        String[][] makes = {{"Toyota", "Corolla", "Camry", "RAV4"}, {"Ford", "Focus", "Fiesta"}, {"Honda", "Civic", "Accord"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] make : makes) {
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("make", make[0]);
            brand.put("model", Arrays.copyOfRange(make, 1, make.length));
            list.add(brand);
        }
        return list;
    }
}
