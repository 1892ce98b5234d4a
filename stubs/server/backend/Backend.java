// Replaces the app's backend for local runs and tests: the store API, pages and image host, state in memory.
package backend;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.Income;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.model.Runner;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.Md5Encoder;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The store backend: every store call of ApiService, the notice and dish pages, and the signed
 * image host under /oss. State is loaded from seed.json (classpath resource backend/seed.json, else
 * the file given by -Dbws.seed, else stubs/server/backend/seed.json under the working directory).
 */
public final class Backend {

    /**
     * Rows per page for every paged list except foodList, which puts all food types on one page.
     */
    public static final int PAGE_SIZE = 5;
    /**
     * Field names map to lower-case-with-underscores JSON names in both directions, so a field
     * like foodTypes is food_types in seed.json and in every answer.
     */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    /**
     * Income dates in the seed are turned into epoch seconds at midnight in this zone.
     */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** The seed file's shape, and the live state once loaded. */
    static final class State {
        Account account;
        Store store;
        List<Runner> runners;
        List<FoodType> foodTypes;
        List<Order> orders;
        List<Comment> comments;
        List<Income> incomes;
        List<Push> pushes;
        ImageConfig imageConfig;
        Map<String, String> images; // image key -> colour of its placeholder
    }

    static final class Account {
        String phone;
        String password; // plain in the seed, the encoded form once loaded
    }

    /**
     * Takes the merged query and form parameters; the returned object is sent as JSON, and an
     * IllegalArgumentException becomes code 2 with its message.
     */
    interface Call {
        Object answer(Map<String, String> p, Exchange ex);
    }

    /**
     * One request and its answer. HTTP is read and written by hand (one request a connection), as
     * the JDK's server would send the cookie header as "Set-cookie" and the app matches "Set-Cookie".
     */
    static final class Exchange {
        String method;
        String path;
        String query;
        Map<String, String> headers = new HashMap<>(); // lower-case names
        /**
         * Extra header lines, written as given after the fixed ones, such as the login cookie.
         */
        List<String> responseHeaders = new ArrayList<>();
        int status = 200;
        String type = "text/plain";
        byte[] body = new byte[0];

        void reply(int status, String type, String body) {
            reply(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        void reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final ServerSocket socket;
    private final ExecutorService executor;
    /**
     * Keyed by "METHOD /path"; filled by register() before the accept loop starts and not changed
     * afterwards.
     */
    private final Map<String, Call> calls = new HashMap<>();
    /**
     * Session ids issued by login; they stay valid until reset().
     */
    private final Set<String> sessions = new HashSet<>();
    /**
     * Phone to the last code sent; a new request replaces the old code, and a successful password
     * change removes it.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private State state;

    private Backend(int port) throws IOException {
        // The seed is read before the socket opens, so a missing or bad seed makes start() fail
        // before the port is bound.
        state = load();
        // Listens on the loopback address only, with a backlog of 50; port 0 lets the system pick
        // a free port, which getPort reports.
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // Daemon threads do not keep the JVM alive, which is why main joins its own thread.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        // register runs before the accept loop is started, so no request can see a half-filled
        // calls map.
        register();
        executor.execute(() -> {
            // Each accepted connection gets its own pool thread; when stop() closes the socket,
            // accept throws and the loop ends on the isClosed check.
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    executor.execute(() -> serve(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /**
     * Turns an IOException, such as the port already being taken, into an unchecked
     * IllegalStateException.
     */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8800);
        System.out.println("backend listening on " + backend.getBaseUrl());
        Thread.currentThread().join(); // the server threads are daemons
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        // Closing the socket ends the accept loop; shutdownNow then stops the pool from taking
        // more work.
        executor.shutdownNow();
    }

    /** Reloads the seed and forgets sessions and SMS codes; the log is kept. */
    public synchronized void reset() {
        state = load();
        sessions.clear();
        smsCodes.clear();
    }

    /** A copy of the log lines (the SMS codes sent, among others). */
    public synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }

    /**
     * Synchronized so that calls from serve threads outside the monitor, such as bad-request
     * logging, do not race on the list.
     */
    private synchronized void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- seed

    private static State load() {
        // Gson fills State from the seed; the loops below then fill in the fields the seed leaves
        // out.
        State s = GSON.fromJson(readSeed(), State.class);
        // From here on the stored password is the encoded form, so login must receive the encoded
        // password, not the plain one.
        s.account.password = Md5Encoder.encode(s.account.password);
        Map<String, Food> foods = new HashMap<>();
        for (FoodType type : s.foodTypes) {
            // Each type and dish takes the store's id; dishes also take their type and the store
            // name, and the dish's storeId needs the store id to be numeric.
            type.storeId = s.store.id;
            for (Food f : type.foods) {
                f.typeId = type.id;
                f.typeName = type.name;
                f.storeId = Integer.parseInt(s.store.id);
                f.storeName = s.store.name;
                // A dish has options (1) only when its garnish list is present and non-empty.
                f.hasOptional = f.garnish == null || f.garnish.isEmpty() ? 0 : 1;
                // Indexed by id so that the order items below can be matched to their dishes.
                foods.put(f.id, f);
            }
        }
        for (Order o : s.orders) {
            o.store = s.store;
            if (o.runner != null) {
                // The runner in the seed need only carry an id; it is replaced by the full runner
                // with that id, or by null if none matches.
                o.runner = find(s.runners, r -> r.id.equals(o.runner.id));
            }
            double sum = 0;
            int count = 0;
            for (OrderItem item : o.orderItems) {
                if (item.food == null) {
                    continue; // its dish is no longer on the menu, so the item comes without it
                }
                Food f = foods.get(item.food.id);
                // Each item's dish is replaced by a fresh copy that holds only the id, name, unit
                // price and image.
                item.food = new Food();
                item.food.id = f.id;
                item.food.foodName = f.foodName;
                item.food.unitPrice = f.unitPrice;
                item.food.image = f.image;
                // The line total is unit price times quantity, e.g. 12.5 × 2 = 25; the order
                // totals add these up.
                item.totalPrice = f.unitPrice * item.quantity;
                sum += item.totalPrice;
                count += item.quantity;
            }
            o.singlePayTotal = sum;
            // With items of 25 and 10 and express 3, singlePayTotal is 35, totalPrice is 38, and
            // foodCount is the summed quantities.
            o.totalPrice = sum + o.express;
            o.foodCount = count;
        }
        for (Income i : s.incomes) {
            // The year, month and day strings become the epoch second of that day's midnight in
            // ZONE; they must parse as integers.
            i.createTime = LocalDate.of(Integer.parseInt(i.year), Integer.parseInt(i.month),
                    Integer.parseInt(i.day)).atStartOfDay(ZONE).toEpochSecond();
        }
        return s;
    }

    private static String readSeed() {
        // Looked up relative to the backend package, so the resource is backend/seed.json on the
        // classpath.
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // -Dbws.seed names the file; otherwise the path is taken relative to the working
            // directory.
            File file = new File(System.getProperty("bws.seed", "stubs/server/backend/seed.json"));
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    /**
     * Returns the first match in list order, or null when none matches.
     */
    private static <T> T find(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- http

    private void serve(Socket client) {
        try (Socket c = client) {
            // A client that stalls for ten seconds gets a SocketTimeoutException, which is logged
            // like any bad request.
            c.setSoTimeout(10000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            Exchange ex = new Exchange();
            // The request line is split on spaces: "GET /x?a=1 HTTP/1.1" gives method GET and
            // target /x?a=1.
            String[] line = readLine(in).split(" ");
            ex.method = line[0];
            URI target = URI.create(line[1]);
            ex.path = target.getPath();
            // The raw query keeps its percent escapes, so parse() decodes each name and value
            // exactly once.
            ex.query = target.getRawQuery();
            // Headers run until the empty line; a repeated header is joined with "; ", so two
            // Cookie lines read as one list for session().
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                // A header line without a colon throws here, and the request is only logged, with
                // no answer written.
                int colon = h.indexOf(':');
                ex.headers.merge(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim(),
                        (a, b) -> a + "; " + b);
            }
            // The body is read by Content-Length only; without that header it is empty.
            byte[] body = in.readNBytes(Integer.parseInt(ex.headers.getOrDefault("content-length", "0")));
            handle(ex, new String(body, StandardCharsets.UTF_8));
            // The reason text covers 200, 403 and 404; any other status, such as 500, is sent as
            // "Error".
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(ex.status)
                    .append(ex.status == 200 ? " OK" : ex.status == 403 ? " Forbidden" : ex.status == 404 ? " Not Found" : " Error")
                    .append("\r\nContent-Type: ").append(ex.type).append("\r\nContent-Length: ").append(ex.body.length)
                    .append("\r\nConnection: close\r\n");
            for (String h : ex.responseHeaders) {
                head.append(h).append("\r\n");
            }
            OutputStream out = c.getOutputStream();
            // The head goes out as ISO-8859-1 bytes; the body is written exactly as the handler
            // left it.
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(ex.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // On any failure nothing is written back, and the client sees the connection close.
            log("bad request: " + e);
        }
    }

    /**
     * Reads bytes up to the newline, dropping every carriage return; end of stream before a
     * newline throws IOException.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private void handle(Exchange ex, String body) {
        try {
            Map<String, String> p = parse(ex.query);
            // For POST the form body is merged over the query, so a name that appears in both
            // takes the body's value.
            if ("POST".equals(ex.method)) {
                p.putAll(parse(body));
            }
            // "/oss/food/a.png" becomes the image path "food/a.png"; images skip both the call
            // table and the session check.
            if (ex.path.startsWith("/oss/")) {
                image(ex, ex.path.substring(5), p);
                return;
            }
            // The two HTML pages need no session; the id parameter picks the page, and an unknown
            // id gives a 404 page.
            if (ex.path.equals("/PushApi/detail") || ex.path.equals("/NewStoreApi/foodImageText")) {
                String html;
                synchronized (this) {
                    html = ex.path.startsWith("/Push") ? noticePage(p.get("id")) : foodPage(p.get("food_id"));
                }
                ex.reply(html == null ? 404 : 200, "text/html; charset=utf-8",
                        html == null ? "<html><body>not found</body></html>" : html);
                return;
            }
            // Calls are matched on method and exact path, so a GET to a POST call answers 404.
            Call call = calls.get(ex.method + " " + ex.path);
            if (call == null) {
                ex.reply(404, "text/plain", "no such call: " + ex.method + " " + ex.path);
                return;
            }
            // Every call runs while holding the Backend monitor, one at a time, together with
            // reset() and the page and image lookups.
            synchronized (this) {
                Object answer;
                try {
                    answer = call.answer(p, ex);
                } catch (IllegalArgumentException e) {
                    // Argument errors raised by num, text, flag or the lookups become a normal
                    // JSON answer with code 2 and status 200.
                    answer = result(2, e.getMessage(), null);
                }
                ex.reply(200, "application/json; charset=utf-8", GSON.toJson(answer));
            }
        } catch (RuntimeException e) {
            // Any other runtime failure, e.g. a seed value that will not parse, gives status 500
            // with the exception text.
            log("error " + e);
            ex.reply(500, "text/plain", String.valueOf(e));
        }
    }

    /**
     * "a=1&b&c=x%20y" gives a=1, b="" and c="x y"; a '+' decodes to a space, and a later duplicate
     * name wins.
     */
    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /**
     * Any failure, whether a missing name, a blank value or " 7x", is reported as an argument
     * error; " 7 " is trimmed to 7.
     */
    private static long num(Map<String, String> p, String name) {
        try {
            return Long.parseLong(p.get(name).trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("参数错误: " + name);
        }
    }

    /**
     * Missing or blank values are rejected; the value returned is trimmed.
     */
    private static String text(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("参数错误: " + name);
        }
        return value.trim();
    }

    /**
     * Code 0 is success, 1 is not logged in and 2 is a refused request, as the calls below use
     * them.
     */
    private static <T> RequestResult<T> result(int code, String message, T data) {
        RequestResult<T> r = new RequestResult<>();
        r.code = code;
        r.message = message;
        r.data = data;
        return r;
    }

    private static <T> RequestResult<T> ok(T data) {
        return result(0, "成功", data);
    }

    private static <T> RequestListResult<T> page(List<T> all, long page) {
        return page(all, page, PAGE_SIZE);
    }

    /**
     * Page numbers below 1 count as 1; with 12 rows and size 5, page 3 holds rows 10 and 11, and
     * page 4 is empty.
     */
    private static <T> RequestListResult<T> page(List<T> all, long page, int size) {
        RequestListResult<T> r = new RequestListResult<>();
        r.message = "成功";
        r.page = (int) Math.max(1, page);
        r.pageSize = size;
        r.totalCount = all.size();
        // Offsets are computed as long and clipped to the list size before narrowing, so a huge
        // page number gives an empty page.
        int from = (int) Math.min(all.size(), (r.page - 1L) * size);
        r.data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return r;
    }

    private static String session(Exchange ex) {
        // "a=1; COOKIE_NAME=abc" yields "abc"; when no cookie matches the result is null, which no
        // session set contains.
        for (String cookie : ex.headers.getOrDefault("cookie", "").split(";")) {
            if (cookie.trim().startsWith(ApiConfig.COOKIE_NAME + "=")) {
                return cookie.trim().substring(ApiConfig.COOKIE_NAME.length() + 1);
            }
        }
        return null;
    }

    private void open(String method, String path, Call call) {
        calls.put(method + " " + path, call);
    }

    /** A call that needs a logged-in store: without a known session it answers code 1. */
    private void store(String method, String path, Call call) {
        // The session check happens when the call runs, so a cookie from before reset() is refused
        // with code 1.
        open(method, path, (p, ex) -> sessions.contains(session(ex)) ? call.answer(p, ex) : result(1, "未登录", null));
    }

    // ---------------------------------------------------------------- calls

    private void register() {
        // The runner API paths exist only to answer code 2; the two profit paths are GET, the
        // others POST.
        for (String path : new String[]{"profitList", "profit", "changePassword", "passwordSms"}) {
            String method = path.startsWith("profit") ? "GET" : "POST";
            open(method, "/NewRunnerApi/" + path, (p, ex) -> result(2, "not supported here", null));
        }
        open("POST", "/NewStoreApi/login", this::login);
        open("POST", "/NewStoreApi/passwordSms", this::passwordSms);
        open("POST", "/NewStoreApi/changePassword", this::changePassword);
        store("GET", "/NewStoreApi/imageConfig", (p, ex) -> ok(state.imageConfig));
        // Orders whose status equals tab, newest createTime first, then paged by page.
        store("GET", "/NewStoreApi/orderList", (p, ex) -> page(state.orders.stream()
                .filter(o -> o.orderStatus == num(p, "tab"))
                .sorted(Comparator.comparingLong((Order o) -> o.createTime).reversed())
                .collect(Collectors.toList()), num(p, "page")));
        store("GET", "/NewStoreApi/orderDetail", (p, ex) -> ok(order(p)));
        store("POST", "/NewStoreApi/acceptOrRefuseOrder", this::acceptOrRefuse);
        store("POST", "/NewStoreApi/confirmPickupCode", this::confirmPickupCode);
        store("GET", "/NewStoreApi/foodList", (p, ex) -> {
            checkStore(p);
            // All food types go on one page; the size is at least 1, so an empty menu still gives
            // a valid page.
            return page(state.foodTypes, 1, Math.max(1, state.foodTypes.size()));
        });
        // food_id is matched exactly as given, without the number normalising that order and
        // comment ids go through.
        store("GET", "/NewStoreApi/foodDetail", (p, ex) -> ok(food(p.get("food_id"))));
        store("POST", "/NewStoreApi/setFoodOfferStatus", (p, ex) -> {
            Food food = food(p.get("food_id"));
            food.isOffer = (int) flag(p, "is_offer");
            return ok(null);
        });
        store("GET", "/NewStoreApi/refresh", (p, ex) -> {
            long since = num(p, "last_refresh_time");
            // Values above 100000000000 are taken as milliseconds: 1700000000000 becomes
            // 1700000000 seconds, while a value already in seconds passes unchanged.
            long seconds = since > 100000000000L ? since / 1000 : since;
            Store store = storeView();
            // storeView clears the marker first; it is then set to 1 if any comment is newer than
            // the given time, on the shared store object itself.
            store.hasNewComment = state.comments.stream().anyMatch(c -> c.createTime > seconds) ? 1 : 0;
            return ok(store);
        });
        store("POST", "/NewStoreApi/setOpenStatus", (p, ex) -> {
            state.store.openStatus = (int) flag(p, "open_status");
            return ok(null);
        });
        store("POST", "/NewStoreApi/setOpenTime", this::setOpenTime);
        store("GET", "/NewStoreApi/commentList", (p, ex) -> {
            checkStore(p);
            return page(state.comments.stream().sorted(Comparator.comparingInt((Comment c) -> c.createTime).reversed())
                    .collect(Collectors.toList()), num(p, "page"));
        });
        store("POST", "/NewStoreApi/replayComment", this::reply);
        store("GET", "/NewStoreApi/profitList", (p, ex) -> {
            // is_settle must be 0 or 1 and picks settled or unsettled incomes, newest first.
            long settled = flag(p, "is_settle");
            List<Income> incomes = state.incomes.stream().filter(i -> i.isSettle == settled)
                    .sorted(Comparator.comparingLong((Income i) -> i.createTime).reversed())
                    .collect(Collectors.toList());
            RequestListResult<Income> r = page(incomes, num(p, "page"));
            // totalMoney sums every matching income, not just the page, rounded to cents: 3.14159
            // gives 3.14.
            r.totalMoney = Math.round(incomes.stream().mapToDouble(i -> i.money).sum() * 100) / 100.0;
            return r;
        });
        store("GET", "/NewStoreApi/profit", this::profit);
    }

    private Object login(Map<String, String> p, Exchange ex) {
        // Both values must match exactly after trimming; the password compared is the encoded one
        // set by load() or changePassword.
        if (!text(p, "phone").equals(state.account.phone) || !text(p, "password").equals(state.account.password)) {
            return result(2, "账号或密码错误", null);
        }
        // A fresh 32-hex-character token per login; earlier sessions stay valid.
        String sid = token();
        sessions.add(sid);
        ex.responseHeaders.add("Set-Cookie: " + ApiConfig.COOKIE_NAME + "=" + sid + "; Path=/");
        return ok(storeView());
    }

    private Object passwordSms(Map<String, String> p, Exchange ex) {
        String phone = text(p, "phone");
        // The sign parameter must equal Md5Encoder.encode of the phone, and this is checked before
        // the phone is compared with the account.
        if (!Md5Encoder.encode(phone).equals(p.get("sign"))) {
            return result(2, "签名错误", null);
        }
        if (!phone.equals(state.account.phone)) {
            return result(2, "该号码未注册", null);
        }
        // Six digits with leading zeros, so 42 becomes "000042"; the code is only logged, so a
        // caller reads it from getLog().
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": code " + code);
        return ok(null);
    }

    private Object changePassword(Map<String, String> p, Exchange ex) {
        String phone = text(p, "phone");
        String password = text(p, "password");
        // The phone must be the account's and the code the last one sent to it; when no code was
        // sent, the comparison against null fails.
        if (!phone.equals(state.account.phone) || !text(p, "code").equals(smsCodes.get(phone))) {
            return result(2, "验证码错误", null);
        }
        // A code works only once; the new password is stored as sent, so it must already be in the
        // encoded form that login compares.
        smsCodes.remove(phone);
        state.account.password = password;
        return result(0, "密码修改成功", null);
    }

    private Object acceptOrRefuse(Map<String, String> p, Exchange ex) {
        Order order = order(p);
        long action = num(p, "action");
        // Action 1 accepts and -1 refuses; only an order still at status 0 can take either.
        if (action != 1 && action != -1) {
            return result(2, "未知操作", null);
        }
        if (order.orderStatus != 0) {
            return result(2, "订单已不是待接单状态", null);
        }
        if (action == 1) {
            order.orderStatus = 1;
            // Accepting moves the order to status 1 and gives it a six-digit pickup code, unless
            // the seed already set one.
            if (order.getFoodCode == null) {
                order.getFoodCode = String.format("%06d", random.nextInt(1000000));
            }
            return result(0, "接单成功", null);
        }
        // Refusing moves it to -1 and marks the refusal as the store's.
        order.orderStatus = -1;
        order.isStoreRefuse = 1;
        return result(0, "已拒单", null);
    }

    private Object confirmPickupCode(Map<String, String> p, Exchange ex) {
        Order order = order(p);
        // Only an order at status 1 can be confirmed; the right code moves it to 2, completing 0 →
        // 1 → 2.
        if (order.orderStatus != 1) {
            return result(2, "订单不在制作中", null);
        }
        if (!text(p, "code").equals(order.getFoodCode)) {
            return result(2, "取货码错误", null);
        }
        order.orderStatus = 2;
        return result(0, "取货码正确", null);
    }

    private Object setOpenTime(Map<String, String> p, Exchange ex) {
        long start = num(p, "business_time");
        long end = num(p, "close_time");
        // -1 for both means open all day; otherwise each hour must be 0 to 23, and the two are
        // checked separately, so 22 to 6 passes.
        boolean allDay = start == -1 && end == -1;
        if (!allDay && (start < 0 || start > 23 || end < 0 || end > 23)) {
            return result(2, "营业时间错误", null);
        }
        // storeView turns these into the opening text, e.g. 9 and 21 give "09:00-21:00".
        state.store.businessTime = (int) start;
        state.store.closeTime = (int) end;
        return ok(null);
    }

    private Object reply(Map<String, String> p, Exchange ex) {
        // The id goes through num, so "007" looks for comment "7".
        String id = String.valueOf(num(p, "comment_id"));
        Comment comment = find(state.comments, c -> c.id.equals(id));
        if (comment == null) {
            return result(2, "评论不存在", null);
        }
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return result(2, "回复内容不能为空", null);
        }
        comment.storeFeedback = content.trim();
        // The updated comment is answered as a one-row page.
        return page(List.of(comment), 1);
    }

    private Object profit(Map<String, String> p, Exchange ex) {
        int year = (int) num(p, "year");
        int month = (int) num(p, "month");
        // An absent or empty day means the whole month; a given day is normalised, so "05" matches
        // 5.
        String day = p.get("day") == null || p.get("day").isEmpty() ? null : String.valueOf(num(p, "day"));
        Income sum = new Income();
        sum.year = String.valueOf(year);
        sum.month = String.valueOf(month);
        sum.day = day;
        double money = 0;
        for (Income i : state.incomes) {
            // The seed's year, month and day strings are compared as integers.
            if (Integer.parseInt(i.year) == year && Integer.parseInt(i.month) == month
                    && (day == null || Integer.parseInt(i.day) == Integer.parseInt(day))) {
                money += i.money;
                sum.orderCount += i.orderCount;
            }
        }
        sum.money = (float) (Math.round(money * 100) / 100.0);
        return ok(sum);
    }

    private Order order(Map<String, String> p) {
        String id = String.valueOf(num(p, "order_id"));
        // Missing ids and unknown orders both end as code 2 through IllegalArgumentException.
        Order order = find(state.orders, o -> o.id.equals(id));
        if (order == null) {
            throw new IllegalArgumentException("订单不存在");
        }
        return order;
    }

    private Food food(String id) {
        // Searches every type's dishes; a null id matches none and ends as not found.
        for (FoodType type : state.foodTypes) {
            Food food = find(type.foods, f -> f.id.equals(id));
            if (food != null) {
                return food;
            }
        }
        throw new IllegalArgumentException("商品不存在");
    }

    private void checkStore(Map<String, String> p) {
        // store_id must equal the seeded store id as a number, so "012" matches 12.
        if (num(p, "store_id") != Long.parseLong(state.store.id)) {
            throw new IllegalArgumentException("店铺不存在");
        }
    }

    private static long flag(Map<String, String> p, String name) {
        // Accepts only 0 or 1; anything else, including a missing value, is an argument error.
        long value = num(p, name);
        if (value != 0 && value != 1) {
            throw new IllegalArgumentException("参数错误: " + name);
        }
        return value;
    }

    /** The store as answered: the opening time text follows the hours, no new-comment marker. */
    private Store storeView() {
        // Returns the live store, not a copy, after refreshing its openTime text and clearing
        // hasNewComment.
        Store s = state.store;
        // Only businessTime is checked for the all-day case; -1 gives the fixed all-day text.
        s.openTime = s.businessTime == -1 ? "24小时营业"
                : String.format("%02d:00-%02d:00", s.businessTime, s.closeTime);
        s.hasNewComment = 0;
        return s;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Formatter treats a negative byte as unsigned, so each byte gives exactly two hex
            // digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---------------------------------------------------------------- pages and images

    private String noticePage(String id) {
        // A null or unknown id gives null, which handle() turns into a 404 page.
        Push push = id == null ? null : find(state.pushes, n -> n.id.equals(id));
        return push == null ? null : html(push.title, "<p>" + escape(push.content) + "</p>");
    }

    private String foodPage(String id) {
        Food food;
        try {
            food = food(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // The image link is signed for one hour from now, which is the same check image() applies.
        long expires = System.currentTimeMillis() / 1000 + 3600;
        String src = getBaseUrl() + "/oss/" + food.image + "?Expires=" + expires + "&OSSAccessKeyId="
                + ApiConfig.OSS_ACCESS_ID + "&Signature="
                + URLEncoder.encode(sign(food.image, expires), StandardCharsets.UTF_8);
        // Every value put into the page is escaped here, since html() inserts the body as given.
        return html(food.foodName, "<img src=\"" + escape(src) + "\" width=\"100%\"/><p>"
                + escape(food.des) + "</p><p>￥" + food.unitPrice + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        // & is replaced first so the entities added after it are not escaped again: "a<b" becomes
        // "a&lt;b", and null gives "".
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** OSS V1: Base64(HmacSHA1(key, "GET\n\n\n" + expires + "\n/" + bucket + "/" + path)). */
    static String sign(String path, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ApiConfig.OSS_ACCESS_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The path is signed as requested, including any size suffix after '@'.
            String toSign = "GET\n\n\n" + expires + "\n/" + ApiConfig.OSS_BUCKET + "/" + path;
            return Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void image(Exchange ex, String path, Map<String, String> p) {
        long expires;
        try {
            // A missing or unreadable Expires becomes -1, which is always in the past and fails
            // the check.
            expires = Long.parseLong(p.get("Expires"));
        } catch (RuntimeException e) {
            expires = -1;
        }
        String signature = p.getOrDefault("Signature", "");
        // Valid means the Expires second has not passed, the access id is the expected one, and
        // the recomputed signature matches byte for byte.
        boolean valid = expires * 1000 >= System.currentTimeMillis()
                && ApiConfig.OSS_ACCESS_ID.equals(p.get("OSSAccessKeyId"))
                && MessageDigest.isEqual(sign(path, expires).getBytes(StandardCharsets.UTF_8),
                signature.getBytes(StandardCharsets.UTF_8));
        if (!valid) {
            ex.reply(403, "text/plain", "bad or expired signature");
            return;
        }
        String colour;
        synchronized (this) {
            // The size suffix is dropped only for the lookup: "a.png@200w_200h_1e" finds "a.png",
            // while the signature covered the whole path.
            colour = state.images.get(path.replaceFirst("@\\d+w_\\d+h.*$", ""));
        }
        if (colour == null) {
            ex.reply(404, "text/plain", "no such image");
            return;
        }
        // Every image is a 64×64 PNG in the seed colour, whatever size was asked for; a colour
        // that Color.decode cannot read gives status 500.
        BufferedImage png = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = png.getGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(png, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ex.reply(200, "image/png", out.toByteArray());
    }
}
