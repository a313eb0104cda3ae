// Stands in for the app's backend (the v1/... API that api2.ApiService calls, its SSO sign-in and the
// payment gateways), which can't be had. Plain JDK HTTP server + Gson, on 127.0.0.1 only.
// An in-memory store seeded from ONE data file (stubs/server/data.json, or -Dvelsaren.stub.data=FILE):
// "collections" holds the records, "routes" says which collection each path reads or writes.
// Every answer is the envelope the app reads (BaseResponse: code, isSuccess, message, value).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Random RANDOM = new Random();
    private static HttpServer server;
    private static final Map<String, JsonArray> store = new LinkedHashMap<>();
    private static final List<JsonObject> routes = new ArrayList<>();
    /** phone -> OTP last sent to it. */
    private static final Map<String, String> otps = new LinkedHashMap<>();
    /** token -> phone of the customer it was issued to. */
    private static final Map<String, String> tokens = new LinkedHashMap<>();
    private static final Set<String> expired = new HashSet<>();

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend on http://127.0.0.1:" + port + "/");
    }

    /** Loads the data file and serves on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            // Its threads go with it.
            ((ExecutorService) server.getExecutor()).shutdown();
            server = null;
        }
    }

    /** Empties the store and seeds it again from the data file; forgets OTPs and tokens. */
    public static synchronized void reset() throws IOException {
        String file = System.getProperty("velsaren.stub.data", "stubs/server/data.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        store.clear();
        routes.clear();
        otps.clear();
        tokens.clear();
        expired.clear();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("collections").entrySet()) {
            store.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (JsonElement r : data.getAsJsonArray("routes")) {
            routes.add(r.getAsJsonObject());
        }
    }

    /** The records of one collection (live), for tests to look at. */
    public static synchronized JsonArray collection(String name) {
        return store.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The OTP last sent to a phone number, as the SMS would show it. */
    public static synchronized String sentOtp(String phone) {
        return otps.get(sentTo(phone));
    }

    /** The number among those sent an OTP that is this one, with or without its trunk 0; null if none. */
    private static String sentTo(String phone) {
        return otps.keySet().stream().filter(p -> samePhone(p, phone)).findFirst().orElse(null);
    }

    /** One phone number, with or without its trunk 0 (0912345678 is 912345678 after +84). */
    private static boolean samePhone(String a, String b) {
        return a != null && b != null && (a.equals(b) || a.equals("0" + b) || b.equals("0" + a));
    }

    /** Makes every token issued so far expired: requests carrying one get 401. */
    public static synchronized void expireTokens() {
        expired.addAll(tokens.keySet());
    }

    /** A test's own call: marks a payment (a record with "whenPaid", by id, requestId or transactionCode) paid. Nothing else ever does. */
    public static synchronized boolean markPaid(String idOrCode) {
        boolean found = false;
        for (JsonArray payments : store.values()) for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("whenPaid")) {
                continue;
            }
            if (idOrCode.equals(text(p.get("id"))) || idOrCode.equals(text(p.get("requestId")))
                    || idOrCode.equals(text(p.get("transactionCode")))) {
                // Each payment says in "whenPaid" what its gateway reports once paid.
                merge(p, p.getAsJsonObject("whenPaid"));
                found = true;
            }
        }
        return found;
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            synchronized (StubServer.class) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
                // Only tokens that expireTokens has marked are refused here. A token that was
                // never issued passes, and me() then picks the first customer. A server that
                // follows the usual bearer-token rules answers an invalid token with 401 instead.
                if (token != null && expired.contains(token)) {
                    status = 401;
                    reply = envelope(false, "401", "Token expired", JsonNull.INSTANCE);
                } else {
                    reply = answer(ex, token);
                    if (reply == null) {
                        status = 404;
                        reply = envelope(false, "404", "No such endpoint: " + ex.getRequestURI().getPath(), JsonNull.INSTANCE);
                    } else if ("InvalidOTP".equals(reply.get("code").getAsString())) {
                        // An OAuth token endpoint refuses a bad grant with 400, which the OTP screens count as a wrong code.
                        status = 400;
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = envelope(false, "500", String.valueOf(e), JsonNull.INSTANCE);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(boolean ok, String code, String message, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("isSuccess", ok);
        o.addProperty("message", message);
        o.add("value", value);
        return o;
    }

    /** Finds the route (the one with most literal segments that fits) and runs its operation. */
    private static JsonObject answer(HttpExchange ex, String token) throws IOException {
        String method = ex.getRequestMethod();
        String[] path = trim(ex.getRequestURI().getPath()).split("/");
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        JsonObject route = null;
        Map<String, String> vars = null;
        int best = -1;
        for (JsonObject r : routes) {
            if (!r.get("m").getAsString().equalsIgnoreCase(method)) {
                continue;
            }
            String[] pattern = trim(r.get("p").getAsString().split("\\?")[0]).split("/");
            if (pattern.length != path.length) {
                continue;
            }
            Map<String, String> v = new LinkedHashMap<>();
            int literal = 0;
            for (int i = 0; i < pattern.length && v != null; i++) {
                if (pattern[i].startsWith("{")) {
                    v.put(pattern[i], URLDecoder.decode(path[i], StandardCharsets.UTF_8));
                } else if (pattern[i].equalsIgnoreCase(path[i])) {
                    literal++;
                } else {
                    v = null;
                }
            }
            if (v != null && literal > best) {
                best = literal;
                route = r;
                vars = v;
            }
        }
        if (route == null) {
            return null;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject input = new JsonObject();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(body).forEach(input::addProperty);
        } else if (body.startsWith("{")) {
            input = JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject me = me(token);
        vars.put("{me}", me == null ? "" : text(me.get("id")));
        String op = str(route, "op", method.equals("GET") ? "list" : method.equals("POST") ? "add"
                : method.equals("PUT") ? "update" : "delete");
        JsonArray items = collection(str(route, "c", ""));
        JsonObject where = bind(route.getAsJsonObject("key"), vars, input, query);
        // Route "all": {field: value}: that value of the key or query parameter stands for every record (category 0 = all).
        if (route.has("all")) {
            for (Map.Entry<String, JsonElement> a : route.getAsJsonObject("all").entrySet()) {
                query.entrySet().removeIf(q -> q.getKey().equalsIgnoreCase(a.getKey()) && q.getValue().equals(a.getValue().getAsString()));
                if (where.has(a.getKey()) && text(where.get(a.getKey())).equals(a.getValue().getAsString())) {
                    where.remove(a.getKey());
                }
            }
        }
        // Route "ignore": [names]: query parameters that select nothing here (a position the server sorts by).
        if (route.has("ignore")) {
            for (JsonElement n : route.getAsJsonArray("ignore")) {
                query.keySet().removeIf(k -> k.equalsIgnoreCase(n.getAsString()));
            }
        }
        // Route "via": {c, key, take: {field: itsField}}: the first record of another collection that fits its key
        // gives the route's key those fields (a service order's medical record, say); none fits: 404.
        if (route.has("via")) {
            JsonObject via = route.getAsJsonObject("via");
            List<JsonObject> found = select(collection(via.get("c").getAsString()), bind(via.getAsJsonObject("key"), vars, input, query), new LinkedHashMap<>());
            if (found.isEmpty()) {
                return envelope(false, "404", "Not found", JsonNull.INSTANCE);
            }
            via.getAsJsonObject("take").entrySet().forEach(e -> where.add(e.getKey(), found.get(0).get(e.getValue().getAsString())));
        }
        // Route "search": name: that query parameter searches the records' text, as "content" does (a place search).
        if (route.has("search")) {
            String name = route.get("search").getAsString();
            String words = get(query, name, "");
            query.keySet().removeIf(k -> k.equalsIgnoreCase(name));
            query.put("content", words);
        }
        switch (op) {
            case "otp": {
                String phone = text(input.get("phone"));
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                otps.put(phone, code);
                System.out.println("stand-in SMS to " + phone + ": OTP " + code);
                JsonObject v = new JsonObject();
                v.addProperty("verify_token", code);
                return envelope(true, "200", null, v);
            }
            case "token": {
                String phone = text(input.get("phone_number"));
                String code = text(input.get("verification_token"));
                if (code == null || !code.equals(otps.get(sentTo(phone)))) {
                    return envelope(false, "InvalidOTP", "OTP is not valid", JsonNull.INSTANCE);
                }
                otps.remove(sentTo(phone));
                String issued = "tok-" + Long.toHexString(RANDOM.nextLong());
                tokens.put(issued, phone);
                JsonObject v = new JsonObject();
                v.addProperty("access_token", issued);
                v.addProperty("token_type", "Bearer");
                // The lifetime is only reported and never enforced in this stub. A token stays
                // usable until expireTokens or reset, whereas an OAuth server stops accepting an
                // access token once its expires_in has run out.
                v.addProperty("expires_in", 86400);
                return envelope(true, "200", null, v);
            }
            case "family": {
                // VaccinationResponse: the signed-in customer and their relatives (parentId), and the route's records
                // (vaccination books) of those customers only.
                JsonArray family = new JsonArray(), books = new JsonArray();
                for (JsonElement c : collection("customers")) {
                    JsonObject o = c.getAsJsonObject();
                    if (vars.get("{me}").equals(text(o.get("id"))) || vars.get("{me}").equals(text(o.get("parentId")))) {
                        family.add(o);
                    }
                }
                for (JsonElement b : items) {
                    if (family.asList().stream().anyMatch(c -> text(c.getAsJsonObject().get("id")).equals(text(b.getAsJsonObject().get("customerId"))))) {
                        books.add(b);
                    }
                }
                JsonObject v = new JsonObject();
                v.add("customers", family);
                v.add("vaccinationBooks", books);
                return envelope(true, "200", null, v);
            }
            case "chatToken": {
                // MilatroToken: an access token of the chat server stand-in (ChatServer) for the signed-in customer.
                String user = "customer-" + text(me.get("id"));
                JsonObject v = new JsonObject();
                v.addProperty("data", ChatServer.token(user));
                v.addProperty("userId", user);
                return envelope(true, "200", null, v);
            }
            case "workingTime": {
                // ClinicWorkingTime of the clinic from fromDate to toDate: each day offers the clinic's slotTimes (one
                // hour each); a slot is full once maxAppPerTimeSlot appointments of the clinic, not cancelled, start then.
                List<JsonObject> hit = select(items, where, new LinkedHashMap<>());
                if (hit.isEmpty()) {
                    return envelope(false, "404", "Not found", JsonNull.INSTANCE);
                }
                JsonObject clinic = hit.get(0);
                int max = clinic.has("maxAppPerTimeSlot") ? clinic.get("maxAppPerTimeSlot").getAsInt() : 1;
                java.time.format.DateTimeFormatter at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                JsonArray days = new JsonArray();
                java.time.LocalDate to = java.time.LocalDate.parse(get(query, "todate", ""));
                for (java.time.LocalDate d = java.time.LocalDate.parse(get(query, "fromdate", "")); !d.isAfter(to); d = d.plusDays(1)) {
                    JsonArray slots = new JsonArray();
                    for (JsonElement t : clinic.has("slotTimes") ? clinic.getAsJsonArray("slotTimes") : new JsonArray()) {
                        java.time.LocalDateTime start = d.atTime(java.time.LocalTime.parse(t.getAsString()));
                        long booked = collection("appointments").asList().stream().map(JsonElement::getAsJsonObject)
                                .filter(a -> text(clinic.get("code")).equals(text(a.get("clinicCode"))) && start.format(at).equals(text(a.get("appStartTime")))
                                        && !"Canceled".equals(text(a.get("statusCode")))).count();
                        JsonObject slot = new JsonObject();
                        slot.addProperty("appStartTime", start.format(at));
                        slot.addProperty("appEndTime", start.plusHours(1).format(at));
                        slot.addProperty("timeDisplay", t.getAsString() + " - " + start.plusHours(1).toLocalTime());
                        slot.addProperty("isFull", booked >= max);
                        slots.add(slot);
                    }
                    JsonObject day = new JsonObject();
                    day.addProperty("appDate", d + "T00:00:00");
                    day.add("timeSlots", slots);
                    days.add(day);
                }
                JsonObject v = new JsonObject();
                v.add("appDates", days);
                v.add("clinicId", clinic.get("id"));
                v.add("code", clinic.get("code"));
                v.addProperty("isOpening", !clinic.has("isOpening") || clinic.get("isOpening").getAsBoolean());
                v.addProperty("maxAppPerTimeSlot", max);
                v.addProperty("timeSlotByIsOpening", "");
                v.addProperty("timeSlotRange", "");
                return envelope(true, "200", null, v);
            }
            case "template":
            case "shots": {
                // From the customer's vaccination books ("vaccinationBooks": vaccineCode, expectedDate, actualDate):
                // "template" = TemplateResponse, one table: a row per vaccine of "vaccines" (item 0 its title, item k
                // its k-th shot), column 0 the title, 1..n the shots, a last one for notes; "shots" =
                // VaccineAppointmentResponse: customerInfo, the shots done (pastShots) and due (futureShots) by month,
                // and the route's records (appointments).
                List<JsonObject> books = select(collection("vaccinationBooks"), where, new LinkedHashMap<>());
                books.sort(java.util.Comparator.comparing(b -> String.valueOf(text(b.get("expectedDate")))));
                JsonObject v = new JsonObject();
                if (op.equals("template")) {
                    JsonArray rows = new JsonArray(), columns = new JsonArray();
                    int most = 1;
                    for (JsonElement e : collection("vaccines")) {
                        JsonObject vaccine = e.getAsJsonObject(), row = new JsonObject(), title = new JsonObject();
                        JsonArray cells = new JsonArray();
                        int r = rows.size() + 1;
                        title.addProperty("rowId", r);
                        title.addProperty("columnId", 0);
                        title.add("titleDisplay", vaccine.get("name"));
                        cells.add(title);
                        for (JsonObject b : books) {
                            if (text(vaccine.get("code")).equals(text(b.get("vaccineCode")))) {
                                JsonObject cell = new JsonObject();
                                boolean done = text(b.get("actualDate")) != null;
                                cell.addProperty("rowId", r);
                                cell.addProperty("columnId", cells.size());
                                cell.add("id", b.get("id"));
                                cell.addProperty("hasVaccinated", done);
                                cell.add("dateVaccinated", b.get("actualDate"));
                                cell.addProperty("isShowSchedule", !done);
                                cell.add("scheduleText", b.get("expectedDate"));
                                cells.add(cell);
                            }
                        }
                        most = Math.max(most, cells.size() - 1);
                        row.add("idDatabase", vaccine.get("id"));
                        row.addProperty("rowIndex", r);
                        row.add("items", cells);
                        rows.add(row);
                    }
                    for (int c = 0; c <= most + 1; c++) {
                        JsonObject column = new JsonObject();
                        column.addProperty("id", c);
                        column.addProperty("titleDisplay", c == 0 ? "Vắc xin" : c > most ? "Ghi chú" : "Mũi " + c);
                        columns.add(column);
                    }
                    JsonObject table = new JsonObject();
                    table.addProperty("titleDisplay", "Lịch tiêm chủng");
                    table.add("columns", columns);
                    table.add("rows", rows);
                    JsonArray templates = new JsonArray();
                    templates.add(table);
                    v.add("templates", templates);
                    return envelope(true, "200", null, v);
                }
                JsonObject info = new JsonObject();
                for (JsonObject c : select(collection("customers"), GSON.fromJson("{\"id\": " + where.get("customerId") + "}", JsonObject.class), new LinkedHashMap<>())) {
                    info.add("customerId", c.get("id"));
                    info.add("customerName", c.get("name"));
                    info.add("dob", c.get("dob"));
                }
                Map<String, JsonObject> months = new java.util.TreeMap<>();
                for (JsonObject b : books) {
                    boolean done = text(b.get("actualDate")) != null;
                    String date = text(b.get(done ? "actualDate" : "expectedDate")).substring(0, 10);
                    JsonObject month = months.computeIfAbsent((done ? "past" : "future") + date.substring(0, 7), k -> new JsonObject());
                    month.addProperty("monthYear", date.substring(5, 7) + "/" + date.substring(0, 4));
                    if (info.has("dob") && !month.has("yearMonth")) {
                        // The customer's age at that date.
                        java.time.Period age = java.time.Period.between(java.time.LocalDate.parse(text(info.get("dob")).substring(0, 10)), java.time.LocalDate.parse(date));
                        month.add("yearMonth", GSON.toJsonTree(Map.of("years", age.getYears(), "months", age.getMonths(), "days", age.getDays(),
                                "display", age.getYears() > 0 ? age.getYears() + " tuổi" : age.getMonths() + " tháng")));
                    }
                    if (!month.has("vaccines")) {
                        month.add("vaccines", new JsonArray());
                    }
                    JsonObject shot = new JsonObject(), vaccine = new JsonObject();
                    shot.addProperty("actualDate", date);
                    shot.addProperty("actualDateDisplay", date.substring(8) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4));
                    vaccine.add("vaccinationBookDetailId", b.get("id"));
                    for (JsonElement e : collection("vaccines")) {
                        if (text(e.getAsJsonObject().get("code")).equals(text(b.get("vaccineCode")))) {
                            vaccine.add("vaccineId", e.getAsJsonObject().get("id"));
                            vaccine.add("vaccineName", e.getAsJsonObject().get("name"));
                            shot.add("vaccineNameDisplay", e.getAsJsonObject().get("name"));
                        }
                    }
                    JsonArray one = new JsonArray();
                    one.add(vaccine);
                    shot.add("vaccines", one);
                    month.getAsJsonArray("vaccines").add(shot);
                }
                JsonArray past = new JsonArray(), future = new JsonArray();
                months.forEach((k, m) -> (k.startsWith("past") ? past : future).add(m));
                List<JsonObject> hit = select(items, where, query);
                v.add("customerInfo", info);
                v.add("serviceVaccinations", collection("vaccines"));
                v.add("futureShots", future);
                v.add("pastShots", past);
                v.add("appointments", GSON.toJsonTree(hit));
                v.add("items", GSON.toJsonTree(hit));
                v.addProperty("count", hit.size());
                return envelope(true, "200", null, v);
            }
            case "mkDays": {
                // A clinic's days (its "holidays" dates): with AppointmentDate, TimeSlotByMarketPlace (that day's
                // slotTimes, one hour each, full once maxAppPerTimeSlot appointments not cancelled start then);
                // else HolidayByMarketPlaceResponse (each day FromDate..ToDate, whether a holiday).
                List<JsonObject> hit = select(items, where, new LinkedHashMap<>());
                if (hit.isEmpty()) {
                    return envelope(false, "404", "Not found", JsonNull.INSTANCE);
                }
                JsonObject clinic = hit.get(0), v = new JsonObject();
                JsonArray holidays = clinic.has("holidays") ? clinic.getAsJsonArray("holidays") : new JsonArray();
                String day = get(query, "appointmentdate", "");
                if (day.isEmpty()) {
                    JsonArray days = new JsonArray();
                    java.time.LocalDate to = java.time.LocalDate.parse(get(query, "todate", "").substring(0, 10));
                    for (java.time.LocalDate d = java.time.LocalDate.parse(get(query, "fromdate", "").substring(0, 10)); !d.isAfter(to); d = d.plusDays(1)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("appDate", d + "T00:00:00");
                        o.addProperty("isHoliday", holidays.contains(new JsonPrimitive(d.toString())));
                        days.add(o);
                    }
                    v.add("appDates", days);
                    return envelope(true, "200", null, v);
                }
                day = day.substring(0, 10);
                int max = clinic.has("maxAppPerTimeSlot") ? clinic.get("maxAppPerTimeSlot").getAsInt() : 1;
                JsonArray slots = new JsonArray();
                for (JsonElement t : clinic.has("slotTimes") && !holidays.contains(new JsonPrimitive(day)) ? clinic.getAsJsonArray("slotTimes") : new JsonArray()) {
                    String start = t.getAsString(), end = java.time.LocalTime.parse(start).plusHours(1).toString(), at = day + "T" + start + ":00";
                    long booked = collection("appointments").asList().stream().map(JsonElement::getAsJsonObject)
                            .filter(a -> at.equals(text(a.get("appStartTime"))) && text(clinic.get("id")).equals(text(a.get("clinicId")))
                                    && !"Canceled".equals(text(a.get("statusCode")))).count();
                    JsonObject slot = new JsonObject();
                    slot.addProperty("startTimeName", start);
                    slot.addProperty("endTimeName", end);
                    slot.addProperty("startTimeShow", start);
                    slot.addProperty("endTimeShow", end);
                    slot.addProperty("display", start + " - " + end);
                    slot.addProperty("numOfExistingApp", booked);
                    slot.addProperty("isFull", booked >= max);
                    slot.addProperty("isDisable", booked >= max);
                    slots.add(slot);
                }
                v.addProperty("isHoliday", holidays.contains(new JsonPrimitive(day)));
                v.add("timeSlots", slots);
                return envelope(true, "200", null, v);
            }
            case "notifications": {
                // PromotionItem as the route shapes it (the tab's page), with the counts the badges read, over all the
                // records: the unread ones in all and per category (1 reminders, 2 promotions, 3 news), and the read ones.
                List<JsonObject> hit = select(items, where, query);
                JsonObject v = shape(route, hit.isEmpty() ? null : hit.get(0), hit, query).getAsJsonObject();
                int[] unread = new int[4];
                for (JsonElement e : items) {
                    JsonObject n = e.getAsJsonObject();
                    if (!"true".equals(text(n.get("isRead")))) {
                        unread[0]++;
                        int category = n.has("categoryId") ? n.get("categoryId").getAsInt() : 0;
                        if (category >= 1 && category <= 3) {
                            unread[category]++;
                        }
                    }
                }
                v.addProperty("readNumber", items.size() - unread[0]);
                v.addProperty("totalUnReadNumber", unread[0]);
                v.addProperty("totalUnReadNumberNotification", unread[1]);
                v.addProperty("totalUnReadNumberPromotion", unread[2]);
                v.addProperty("totalUnReadNumberNews", unread[3]);
                return envelope(true, "200", null, v);
            }
            case "mcHome": {
                // HomeMCResponse as the route shapes it: the customer's profile (MCProfile); items, the latest value
                // of each index the customer follows ("mcAttention"; one not measured yet has its name only);
                // medicalRecords (MedicalRecordV2) and history.items (HistoryMedicalRecordItemModel), the customer's
                // records, unread while an unread mark of them stands.
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject g : select(collection("mcAttention"), where, new LinkedHashMap<>())) {
                    for (JsonElement f : g.getAsJsonArray("items")) {
                        JsonObject followed = f.getAsJsonObject();
                        JsonObject index = new JsonObject();
                        index.add("medicalRecordTypeDetailId", followed.get("id"));
                        index.add("fieldName", followed.get("fieldName"));
                        select(items, where, query).stream().filter(i -> text(followed.get("id")).equals(text(i.get("medicalRecordTypeDetailId"))))
                                .max(java.util.Comparator.comparing(i -> String.valueOf(text(i.get("mcDate"))))).ifPresent(i -> merge(index, i));
                        hit.add(index);
                    }
                }
                JsonObject v = shape(route, hit.isEmpty() ? null : hit.get(0), hit, query).getAsJsonObject();
                for (JsonElement ce : collection("customers")) {
                    JsonObject c = ce.getAsJsonObject();
                    if (!text(where.get("customerId")).equals(text(c.get("id")))) {
                        continue;
                    }
                    JsonObject profile = new JsonObject();
                    profile.add("customerId", c.get("id"));
                    profile.add("name", c.get("name"));
                    profile.add("genderDisplay", c.has("genderName") ? c.get("genderName") : c.get("genderCode"));
                    profile.addProperty("yearOfBirth", c.has("dob") ? text(c.get("dob")).substring(0, 4) : null);
                    profile.add("avatar", c.get("avatar"));
                    profile.add("dob", c.get("dob"));
                    v.add("profile", profile);
                }
                JsonArray records = v.getAsJsonArray("medicalRecords");
                JsonArray history = v.getAsJsonObject("history").getAsJsonArray("items");
                for (JsonElement e : collection("medicalRecords")) {
                    JsonObject r = e.getAsJsonObject();
                    if (!text(where.get("customerId")).equals(text(r.get("customerId")))) {
                        continue;
                    }
                    JsonObject record = r.deepCopy();
                    String d = text(r.get("mcDate"));
                    record.addProperty("mcDateDisplay", d == null ? null : d.substring(8, 10) + "/" + d.substring(5, 7) + "/" + d.substring(0, 4));
                    records.add(record);
                    JsonArray groups = r.has("groups") ? r.getAsJsonArray("groups") : new JsonArray();
                    JsonObject item = new JsonObject();
                    item.add("medicalRecordId", r.get("id"));
                    item.add("customerId", r.get("customerId"));
                    item.add("title", r.get("doctor"));
                    item.add("timeDisplay", r.get("timeDisplay"));
                    item.add("diagnoseName", r.get("diagnose"));
                    item.addProperty("hasPrescription", r.has("prescriptionId"));
                    item.addProperty("hasExamination", groups.size() > 0);
                    item.add("prescriptionId", r.has("prescriptionId") ? r.get("prescriptionId") : new JsonPrimitive(0));
                    item.add("mcGroupDisplayId", groups.size() > 0 ? groups.get(0).getAsJsonObject().get("mcGroupDisplayId") : new JsonPrimitive(0));
                    item.addProperty("isRead", collection("medicalRecordsUnread").asList().stream().map(JsonElement::getAsJsonObject)
                            .noneMatch(u -> text(r.get("id")).equals(text(u.get("medicalRecordId"))) && "false".equals(text(u.get("isRead")))));
                    history.add(item);
                }
                return envelope(true, "200", null, v);
            }
            case "lasted": {
                // RecentMedicalRecordResponse: for the signed-in customer and each relative (parentId), their latest
                // record of the route's collection (by mcDate), unread while an unread mark of it stands.
                JsonArray out = new JsonArray();
                for (JsonElement c : collection("customers")) {
                    JsonObject o = c.getAsJsonObject();
                    if (!vars.get("{me}").equals(text(o.get("id"))) && !vars.get("{me}").equals(text(o.get("parentId")))) {
                        continue;
                    }
                    items.asList().stream().map(JsonElement::getAsJsonObject).filter(r -> text(o.get("id")).equals(text(r.get("customerId"))))
                            .max(java.util.Comparator.comparing(r -> String.valueOf(text(r.get("mcDate"))))).ifPresent(r -> {
                        JsonObject item = new JsonObject();
                        item.add("customerId", o.get("id"));
                        item.add("name", o.get("name"));
                        item.add("avatar", o.get("avatar"));
                        item.add("medicalRecordId", r.get("id"));
                        item.add("location", r.get("location"));
                        item.add("lastUpdatedDate", r.get("mcDate"));
                        String d = text(r.get("mcDate"));
                        item.addProperty("lastUpdatedDateDisplay", d == null ? null : d.substring(8, 10) + "/" + d.substring(5, 7) + "/" + d.substring(0, 4));
                        item.addProperty("isRead", collection("medicalRecordsUnread").asList().stream().map(JsonElement::getAsJsonObject)
                                .noneMatch(u -> text(r.get("id")).equals(text(u.get("medicalRecordId"))) && "false".equals(text(u.get("isRead")))));
                        out.add(item);
                    });
                }
                JsonObject v = new JsonObject();
                v.add("items", out);
                return envelope(true, "200", null, v);
            }
            case "actualDates": {
                // ActualDateRequest: each ticked book detail (vaccinationBookDetailId, isDose true) of the customer's
                // books gets the actual date, the clinic and the medicine given; the app sends the unticked ones too.
                int done = 0;
                for (JsonElement d : input.has("bookDetails") ? input.getAsJsonArray("bookDetails") : new JsonArray()) {
                    JsonObject detail = d.getAsJsonObject();
                    for (JsonObject b : select(items, where, new LinkedHashMap<>())) {
                        if (text(b.get("id")).equals(text(detail.get("vaccinationBookDetailId"))) && "true".equals(text(detail.get("isDose")))) {
                            b.addProperty("actualDate", text(input.get("actualDate")).substring(0, 10));
                            b.add("clinicId", input.get("clinicId"));
                            b.add("clinicNameNote", input.get("clinicNameNote"));
                            b.add("vaccineMedicineId", detail.get("vaccineMedicineId"));
                            done++;
                        }
                    }
                }
                return done == 0 ? envelope(false, "404", "Not found", JsonNull.INSTANCE) : envelope(true, "200", null, new JsonPrimitive(true));
            }
            case "walletTopN": {
                // WalletResponse: the customer's wallet and their latest topN payments (newest first), as the wallet's
                // Transaction reads them (asTransaction).
                List<JsonObject> mine = select(items, where, new LinkedHashMap<>());
                java.util.Collections.reverse(mine);
                JsonArray latest = new JsonArray();
                mine.stream().limit(Long.parseLong(vars.get("{topN}"))).forEach(p -> latest.add(asTransaction(p)));
                List<JsonObject> wallet = select(collection("wallets"), where, new LinkedHashMap<>());
                JsonObject v = new JsonObject();
                v.add("wallet", wallet.isEmpty() ? JsonNull.INSTANCE : wallet.get(0));
                v.add("transactions", latest);
                return envelope(true, "200", null, v);
            }
            case "schedule": {
                // VaccinationListV2Response: the shots not given yet (the route's records, vaccination books with no
                // actualDate) of the signed-in customer and their relatives, by month of the date due (futureShots).
                Map<String, JsonObject> months = new java.util.TreeMap<>();
                int rows = 0;
                for (JsonObject b : dueShots(items, vars.get("{me}"))) {
                    JsonObject c = customer(b.get("customerId")), shot = day(text(b.get("expectedDate")));
                    shot.add("vaccineName", vaccine(b).get("name"));
                    shot.add("yearMonth", c.has("dob") ? age(c, text(b.get("expectedDate"))) : JsonNull.INSTANCE);
                    shot.add("appCustomerName", c.get("name"));
                    shot.add("appCustomerId", c.get("id"));
                    shot.addProperty("customerOwnerId", Integer.valueOf(vars.get("{me}")));
                    String date = text(b.get("expectedDate"));
                    JsonObject month = months.computeIfAbsent(date.substring(0, 7), k -> new JsonObject());
                    month.addProperty("monthYear", date.substring(5, 7) + "/" + date.substring(0, 4));
                    if (!month.has("vaccines")) {
                        month.add("vaccines", new JsonArray());
                    }
                    month.getAsJsonArray("vaccines").add(shot);
                    rows++;
                }
                JsonObject v = new JsonObject();
                v.addProperty("totalRows", rows);
                v.add("futureShots", GSON.toJsonTree(new ArrayList<>(months.values())));
                return envelope(true, "200", null, v);
            }
            case "shotsOfDay": {
                // ActualDateResponse: the customer's shots (the route's records) of the day ActualDate, given then or
                // due then and not given yet (or the one book detail asked for), the day as the app parses it
                // (yyyy-MM-dd'T'HH:mm:ss); each shot with its vaccine's name and medicines, which shot of that vaccine
                // it is (namePerShots) and, once given, ticked with its clinic. No shot that day: 404.
                String date = get(query, "actualdate", "").substring(0, 10), detail = get(query, "vaccinationbookdetailid", "");
                JsonObject c = customer(new JsonPrimitive(get(query, "customerid", ""))), vaccination = day(date), info = new JsonObject();
                String id = get(query, "customerid", "");
                JsonArray shots = new JsonArray();
                List<String> names = new ArrayList<>();
                for (JsonElement e : items) {
                    JsonObject b = e.getAsJsonObject();
                    String given = text(b.get("actualDate"));
                    if (id.equals(text(b.get("customerId"))) && (detail.isEmpty() ? date.equals(given == null ? text(b.get("expectedDate")) : given)
                            : detail.equals(text(b.get("id"))))) {
                        JsonObject shot = new JsonObject(), vaccine = vaccine(b);
                        shot.add("vaccinationBookDetailId", b.get("id"));
                        shot.add("vaccineId", vaccine.get("id"));
                        shot.add("vaccineName", vaccine.get("name"));
                        shot.addProperty("namePerShots", "Mũi " + items.asList().stream().map(JsonElement::getAsJsonObject)
                                .filter(o -> text(o.get("customerId")).equals(text(b.get("customerId"))) && text(o.get("vaccineCode")).equals(text(b.get("vaccineCode")))
                                        && text(o.get("expectedDate")).compareTo(text(b.get("expectedDate"))) <= 0).count());
                        shot.add("medicines", vaccine.has("medicines") ? vaccine.get("medicines").deepCopy() : new JsonArray());
                        shot.addProperty("isCheck", given != null);
                        shot.add("clinicId", b.get("clinicId"));
                        shot.add("clinicNameNote", b.get("clinicNameNote"));
                        shot.add("vaccineMedicineId", b.get("vaccineMedicineId"));
                        shots.add(shot);
                        names.add(text(vaccine.get("name")));
                    }
                }
                if (shots.size() == 0) {
                    return envelope(false, "404", "Not found", JsonNull.INSTANCE);
                }
                vaccination.add("vaccines", shots);
                vaccination.addProperty("vaccineNameDisplay", String.join(", ", names));
                vaccination.add("vaccinesMustWarning", new JsonArray());
                info.add("customerId", c.get("id"));
                info.add("customerName", c.get("name"));
                info.add("dob", c.get("dob"));
                JsonObject v = new JsonObject();
                v.add("customerInfo", info);
                v.add("vaccine", vaccination);
                return envelope(true, "200", null, v);
            }
            case "clinicServices": {
                // The services (the route's records) offered at the clinic ClinicId (one of their clinics), as the
                // route shapes them.
                List<JsonObject> hit = new ArrayList<>();
                for (JsonElement e : items) {
                    if (e.getAsJsonObject().getAsJsonArray("clinics").asList().stream().anyMatch(c -> get(query, "clinicid", "").equals(text(c.getAsJsonObject().get("clinicId"))))) {
                        hit.add(e.getAsJsonObject());
                    }
                }
                return envelope(true, "200", null, shape(route, hit.isEmpty() ? null : hit.get(0), hit, query));
            }
            case "activity": {
                // ActivitiesHistoryV2Object: items = the customer's activities (the route's records), then the home-care,
                // shop and sample orders the customer made ("orders" and "serviceOrders" with a businessTypeCode), each
                // newest first; appointments = what is coming, by date: the customer's booked appointments (named by the
                // doctor's service booked, mkOrders, else by their type; placed at their clinic, else at that service's
                // place), the sample orders' visits not cancelled and the shots due of the customer and their relatives.
                JsonArray rows = new JsonArray();
                List<JsonObject> coming = new ArrayList<>();
                select(items, where, query).forEach(rows::add);
                for (String c : List.of("orders", "serviceOrders")) {
                    List<JsonObject> made = select(collection(c), where, new LinkedHashMap<>());
                    java.util.Collections.reverse(made);
                    for (JsonObject o : made) {
                        if (!o.has("businessTypeCode")) {
                            continue;
                        }
                        JsonObject retail = o.has("items") ? retailOrder(o) : null;
                        JsonObject product = retail != null ? retail.getAsJsonArray("details").get(0).getAsJsonObject()
                                : first(o.has("productId") ? "homeCareProducts" : "services", o.has("productId") ? o.get("productId") : o.get("serviceId"));
                        JsonObject row = new JsonObject();
                        row.add("orderId", o.get("id"));
                        row.add("businessTypeCode", o.get("businessTypeCode"));
                        row.add("businessTypeName", o.get("businessTypeName"));
                        row.add("productName", product.has("productName") ? product.get("productName") : product.get("name"));
                        row.add("statusName", o.get("statusName"));
                        row.add("orderStatus", o.has("status") ? o.get("status") : o.get("statusCode"));
                        row.add("paymentAmountDisplay", retail != null ? retail.get("paymentAmountDisplay") : product.get("priceDisplay"));
                        row.addProperty("canRating", false);
                        row.addProperty("canReorderCallInstants", false);
                        rows.add(row);
                        if (o.has("appStartTime") && !"Cancelled".equals(text(o.get("statusCode")))) {
                            JsonObject card = day(text(o.get("appStartTime")));
                            card.add("id", o.get("id"));
                            card.add("orderId", o.get("id"));
                            card.add("appointmentCode", o.get("id"));
                            card.add("appStartTime", o.get("appStartTime"));
                            card.addProperty("serviceType", "SampleTaking");
                            card.add("serviceTypeDisplay", row.get("productName"));
                            card.add("locationName", first("addresses", o.get("customerAddressId")).get("fullAddress"));
                            card.add("statusCode", o.get("statusCode"));
                            card.add("statusDisplay", o.get("statusName"));
                            coming.add(card);
                        }
                    }
                }
                for (JsonObject a : select(collection("appointments"), bind(GSON.fromJson("{\"customerId\": \"{me}\", \"statusCode\": \"Booked\"}",
                        JsonObject.class), vars, input, query), new LinkedHashMap<>())) {
                    JsonObject card = day(text(a.get("appStartTime"))), booked = appointment(a), order = first("mkOrders", "mkServiceInvId", a.get("mkServiceInvId"));
                    card.add("id", a.get("id"));
                    card.add("appointmentCode", a.get("code"));
                    card.add("appStartTime", a.get("appStartTime"));
                    card.addProperty("serviceType", "Appointment");
                    card.add("serviceTypeDisplay", order.has("mkProductName") ? order.get("mkProductName") : booked.get("serviceTypeDisplay"));
                    card.add("locationName", booked.has("locationName") ? booked.get("locationName") : order.get("mkPropertyName"));
                    card.add("statusCode", a.get("statusCode"));
                    card.add("statusDisplay", a.get("statusDisplay"));
                    card.add("appCustomerId", a.get("appCustomerId"));
                    coming.add(card);
                }
                for (JsonObject b : dueShots(collection("vaccinationBooks"), vars.get("{me}"))) {
                    JsonObject card = day(text(b.get("expectedDate")));
                    card.add("id", b.get("id"));
                    card.addProperty("appStartTime", text(b.get("expectedDate")).substring(0, 10) + "T00:00:00");
                    card.addProperty("serviceType", "Vaccination");
                    card.add("serviceTypeDisplay", vaccine(b).get("name"));
                    card.add("locationName", customer(b.get("customerId")).get("name"));
                    card.addProperty("statusDisplay", "Chưa tiêm");
                    card.add("appCustomerId", b.get("customerId"));
                    coming.add(card);
                }
                coming.sort(java.util.Comparator.comparing(a -> text(a.get("appStartTime"))));
                JsonObject v = new JsonObject();
                v.add("items", rows);
                v.add("appointments", GSON.toJsonTree(coming));
                return envelope(true, "200", null, v);
            }
            case "deleteAccount": {
                // DeleteAccountResponse: refused (isSuccess false, that order's mkServiceInvId) while the customer's
                // BriveVel call order is still current; otherwise the customer is removed.
                JsonObject v = new JsonObject();
                for (JsonObject o : select(collection("briveVelOrders"), bind(GSON.fromJson("{\"customerId\": \"{me}\", \"isCurrent\": \"true\"}",
                        JsonObject.class), vars, input, query), new LinkedHashMap<>())) {
                    v.addProperty("isSuccess", false);
                    v.add("mkServiceInvId", o.get("mkServiceInvId"));
                    return envelope(true, "200", null, v);
                }
                select(items, where, new LinkedHashMap<>()).forEach(items::remove);
                v.addProperty("isSuccess", true);
                v.addProperty("mkServiceInvId", 0);
                return envelope(true, "200", null, v);
            }
            case "upload": {
                // A multipart upload (FileUpload): each file part is recorded by its filename, with the path it is
                // filed under (the bytes are not kept); the value is the records (route "out" picks one or the list).
                List<JsonObject> kept = new ArrayList<>();
                java.util.regex.Matcher part = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
                while (part.find()) {
                    JsonObject file = new JsonObject();
                    file.addProperty("id", nextId(items));
                    file.addProperty("fileName", part.group(1));
                    file.addProperty("filePath", "images/" + file.get("id").getAsString() + "/" + part.group(1));
                    file.addProperty("url", file.get("filePath").getAsString());
                    file.addProperty("staticUrl", file.get("filePath").getAsString());
                    file.addProperty("cdnUrl", file.get("filePath").getAsString());
                    items.add(file);
                    kept.add(file);
                }
                return envelope(true, "200", null, shape(route, kept.isEmpty() ? null : kept.get(0), kept, query));
            }
            case "attention": {
                // The customer's chosen medical indices (medicalRecordTypeDetailIds): in the customer's groups of
                // "mcGroups" (McGroup) just those items are selected, and the groups with only the chosen items
                // become the customer's records here.
                select(items, where, new LinkedHashMap<>()).forEach(items::remove);
                JsonArray ids = input.getAsJsonArray("medicalRecordTypeDetailIds");
                for (JsonObject g : select(collection("mcGroups"), where, new LinkedHashMap<>())) {
                    JsonObject group = g.deepCopy();
                    JsonArray chosen = new JsonArray();
                    for (int n = 0; n < group.getAsJsonArray("items").size(); n++) {
                        boolean on = ids.contains(group.getAsJsonArray("items").get(n).getAsJsonObject().get("id"));
                        g.getAsJsonArray("items").get(n).getAsJsonObject().addProperty("selected", on);
                        if (on) {
                            chosen.add(g.getAsJsonArray("items").get(n).deepCopy());
                        }
                    }
                    if (chosen.size() > 0) {
                        group.add("items", chosen);
                        merge(group, where);
                        items.add(group);
                    }
                }
                return envelope(true, "200", null, new JsonPrimitive(true));
            }
            case "appointments": {
                // Appointments as the lists and the detail read them: each record as booked, with what it leaves out
                // filled in from it (appointment()).
                List<JsonObject> hit = new ArrayList<>();
                select(items, where, query).forEach(a -> hit.add(appointment(a)));
                if (hit.isEmpty() && route.has("miss")) {
                    return envelope(false, route.get("miss").getAsString(), "Not found", JsonNull.INSTANCE);
                }
                return envelope(true, "200", null, shape(route, hit.isEmpty() ? null : hit.get(0), hit, query));
            }
            case "lastClinic": {
                // LatestClinicResponse: the route's records as it shapes them (the favourite clinics), and
                // lastClinicOfAppointment, the clinic of the signed-in customer's latest appointment (by its start).
                List<JsonObject> hit = select(items, where, query);
                JsonObject v = shape(route, hit.isEmpty() ? null : hit.get(0), hit, query).getAsJsonObject();
                JsonObject last = null;
                for (JsonObject a : select(collection("appointments"), bind(GSON.fromJson("{\"customerId\": \"{me}\"}", JsonObject.class), vars, input, query), new LinkedHashMap<>())) {
                    last = last == null || text(a.get("appStartTime")).compareTo(text(last.get("appStartTime"))) > 0 ? a : last;
                }
                v.add("lastClinicOfAppointment", last == null ? JsonNull.INSTANCE : first("clinics", "code", appointment(last).get("clinicCode")));
                return envelope(true, "200", null, v);
            }
            case "retailOrder": {
                // A shop order's detail (RetailHistoryDetail), an order made in the app worked out by retailOrder().
                List<JsonObject> hit = select(items, where, query);
                if (hit.isEmpty()) {
                    return envelope(false, "404", "Not found", JsonNull.INSTANCE);
                }
                return envelope(true, "200", null, retailOrder(hit.get(0)));
            }
            case "ratingState": {
                // RatingContentWrapper of a service: rating, the stars given to it (the latest rating of it, else the
                // service's own ratingValue, else 0); mustRating while none was given and the service (the record, by
                // id, of the collection that route "finished" names for the type) is Finished; item, the type's texts
                // for the rating dialog (ratingPrompts).
                String business = text(where.get("ticketBusinessType"));
                JsonObject service = null;
                JsonObject finished = route.getAsJsonObject("finished");
                for (JsonElement e : finished.has(business) ? collection(finished.get(business).getAsString()) : new JsonArray()) {
                    if (text(where.get("serviceId")).equals(text(e.getAsJsonObject().get("id")))) {
                        service = e.getAsJsonObject();
                    }
                }
                JsonElement rating = service != null && text(service.get("ratingValue")) != null ? service.get("ratingValue") : new JsonPrimitive(0);
                for (JsonObject given : select(items, where, new LinkedHashMap<>())) {
                    if (text(given.get("ratingRate")) != null) {
                        rating = given.get("ratingRate");
                    }
                }
                boolean rated = rating.getAsFloat() > 0 || service != null && service.has("isRated") && service.get("isRated").getAsBoolean();
                List<JsonObject> prompt = select(collection("ratingPrompts"), GSON.fromJson("{}", JsonObject.class), Map.of("ticketBusinessType", business));
                JsonObject v = new JsonObject();
                v.add("rating", rating);
                v.addProperty("mustRating", !rated && service != null && "Finished".equals(text(service.get("statusCode"))));
                v.add("item", prompt.isEmpty() ? JsonNull.INSTANCE : prompt.get(0));
                return envelope(true, "200", null, v);
            }
            case "verifyPin": {
                // PinInfo of the PIN check: a wrong PIN adds one to wrongPinTimes (none passes once it reaches
                // maxWrongPinTimes); the right one clears it.
                List<JsonObject> hit = select(items, where, new LinkedHashMap<>());
                if (hit.isEmpty()) {
                    return envelope(false, "PinNotFound", "Not found", JsonNull.INSTANCE);
                }
                JsonObject pin = hit.get(0);
                int wrong = pin.get("wrongPinTimes").getAsInt();
                boolean ok = wrong < pin.get("maxWrongPinTimes").getAsInt() && vars.get("{pin}").equals(text(pin.get("pin")));
                pin.addProperty("wrongPinTimes", ok ? 0 : wrong + 1);
                JsonObject v = pin.deepCopy();
                v.addProperty("verifySuccess", ok);
                return envelope(true, "200", null, v);
            }
            case "profile": {
                // ProfileUpdate: its "customer" fields go into the record itself, and each of its "itemProfiles" gives its
                // value to the values of the record's "menu" with that pmcTypeCode (and option).
                List<JsonObject> hit = select(items, where, new LinkedHashMap<>());
                if (hit.isEmpty()) {
                    return envelope(false, "404", "Not found", JsonNull.INSTANCE);
                }
                JsonObject record = hit.get(0);
                input.getAsJsonObject("customer").entrySet().stream().filter(e -> !e.getKey().equals("id")).forEach(e -> record.add(e.getKey(), e.getValue()));
                for (JsonElement v : input.has("itemProfiles") ? input.getAsJsonArray("itemProfiles") : new JsonArray()) {
                    setValues(record.get("menu"), v.getAsJsonObject());
                }
                return envelope(true, "200", null, new JsonPrimitive(true));
            }
            case "patients": {
                // Patient rows (the route's records), each with its year of birth (year, from dob).
                JsonArray rows = new JsonArray();
                for (JsonObject p : select(items, where, query)) {
                    JsonObject row = p.deepCopy();
                    row.addProperty("year", text(p.get("dob")) == null ? null : Integer.valueOf(text(p.get("dob")).substring(0, 4)));
                    rows.add(row);
                }
                return envelope(true, "200", null, rows);
            }
            case "payOptions": {
                // PreTransInfoResponse of an order type (the route's template) with every method (paymentMethods), each
                // with the signed-in customer's orders of that type (the type's "orders" collection) made with it and not
                // paid (orderNeedPayments); the method of the latest of those orders that names one is lastPaymentMethod.
                List<JsonObject> hit = select(items, where, new LinkedHashMap<>());
                JsonObject v = shape(route, hit.isEmpty() ? null : hit.get(0), hit, query).getAsJsonObject();
                List<JsonObject> orders = hit.isEmpty() || !hit.get(0).has("orders") ? List.of() : select(collection(hit.get(0).get("orders").getAsString()),
                        bind(GSON.fromJson("{\"customerId\": \"{me}\"}", JsonObject.class), vars, input, query), new LinkedHashMap<>());
                JsonArray methods = new JsonArray();
                v.add("lastPaymentMethod", JsonNull.INSTANCE);
                for (JsonElement e : collection("paymentMethods")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    JsonArray due = new JsonArray();
                    for (JsonObject o : unpaid(orders, text(m.get("code")))) {
                        JsonObject order = new JsonObject();
                        order.add("serviceInvId", o.get("mkServiceInvId"));
                        order.add("orderInvId", o.get("id"));
                        due.add(order);
                    }
                    m.add("orderNeedPayments", due);
                    methods.add(m);
                }
                for (JsonObject o : orders) {
                    methods.asList().stream().filter(m -> text(m.getAsJsonObject().get("code")).equals(text(o.get("paymentMethodCode"))))
                            .forEach(m -> v.add("lastPaymentMethod", m));
                }
                v.add("paymentMethods", methods);
                v.add("groupPaymentMethods", grouped(methods, "paymentMethods"));
                return envelope(true, "200", null, v);
            }
            case "transferDue": {
                // SyntaxTransfer: the route's record as it shapes it, with needPayments, the signed-in customer's orders of
                // the route's "orders" collections made by transfer and not paid (as payOptions finds them), each with its
                // product's name (its own, else mkProducts') and amount.
                List<JsonObject> hit = select(items, where, new LinkedHashMap<>());
                JsonObject v = shape(route, hit.isEmpty() ? null : hit.get(0), hit, query).getAsJsonObject();
                JsonArray due = new JsonArray();
                for (JsonElement c : route.getAsJsonArray("orders")) {
                    for (JsonObject o : unpaid(select(collection(c.getAsString()), bind(GSON.fromJson("{\"customerId\": \"{me}\"}", JsonObject.class),
                            vars, input, query), new LinkedHashMap<>()), "Transfer")) {
                        JsonObject bill = new JsonObject();
                        bill.add("medicalServiceOrderId", o.get("id"));
                        bill.add("productId", o.get("productId"));
                        bill.add("productName", o.has("mkProductName") ? o.get("mkProductName") : first("mkProducts", "mkProductId", o.get("productId")).get("mkProductName"));
                        bill.add("paymentAmount", o.get("paymentAmount"));
                        bill.addProperty("paymentAmountDisplay", money(o.get("paymentAmount")));
                        due.add(bill);
                    }
                }
                v.add("needPayments", due);
                return envelope(true, "200", null, v);
            }
            case "callInstantly": {
                // An instant call (RegisterBriveVelRequest), stored as "add" stores it, with the name and amount of its
                // product (the route's "products"); the first doctor (collaborators) of a chosen specialty who is on no
                // current call takes it (CollaboratorAccepted), none free: CollaboratorNotFound.
                for (JsonObject p : select(collection(route.get("products").getAsString()), bind(GSON.fromJson("{\"mkProductId\": \"@productId\"}",
                        JsonObject.class), vars, input, query), new LinkedHashMap<>())) {
                    input.add("mkProductName", p.get("mkProductName"));
                    input.add("productDescription", p.get("productDescription"));
                }
                input.addProperty("paymentAmountDisplay", money(input.get("paymentAmount")));
                input.addProperty("popupCallInstantStatusCode", "CollaboratorNotFound");
                JsonArray wanted = input.getAsJsonArray("medicalDomainTypeIds");
                for (JsonElement d : collection("collaborators")) {
                    JsonObject doctor = d.getAsJsonObject();
                    boolean fits = doctor.getAsJsonArray("shortMedicalDomainTypes").asList().stream()
                            .anyMatch(t -> wanted.contains(t.getAsJsonObject().get("medicalDomainTypeId")));
                    boolean busy = items.asList().stream().map(JsonElement::getAsJsonObject)
                            .anyMatch(o -> text(doctor.get("id")).equals(text(o.get("collaboratorId"))) && "true".equals(text(o.get("isCurrent"))));
                    if (fits && !busy) {
                        input.add("collaboratorId", doctor.get("id"));
                        input.add("collaboratorName", doctor.get("name"));
                        input.add("doctorMilatroUserId", doctor.get("doctorMilatroUserId"));
                        input.addProperty("popupCallInstantStatusCode", "CollaboratorAccepted");
                        break;
                    }
                }
            }
            // falls through: the call is stored as "add" stores a record
            case "add": {
                JsonObject item = input.deepCopy();
                merge(item, where);
                if (!item.has("id") || !item.get("id").isJsonPrimitive() || item.get("id").getAsString().matches("0?")) {
                    item.addProperty("id", nextId(items));
                }
                set(item, route.getAsJsonObject("set"), input, vars);
                items.add(item);
                return envelope(true, "200", null, shape(route, item, List.of(item), query));
            }
            case "update":
            case "delete": {
                if (where.size() == 0 && input.has("id")) {
                    where.add("id", input.get("id"));
                }
                List<JsonObject> hit = select(items, where, new LinkedHashMap<>());
                if (hit.isEmpty()) {
                    return envelope(false, "404", "Not found", JsonNull.INSTANCE);
                }
                for (JsonObject item : hit) {
                    if (op.equals("delete")) {
                        items.remove(item);
                    } else {
                        // "keep" names fields the app may not change (a payment's status, say).
                        JsonArray keep = route.has("keep") ? route.getAsJsonArray("keep") : new JsonArray();
                        for (Map.Entry<String, JsonElement> e : input.entrySet()) {
                            if (!e.getKey().equals("id") && !keep.contains(new JsonPrimitive(e.getKey()))) {
                                item.add(e.getKey(), e.getValue());
                            }
                        }
                        set(item, route.getAsJsonObject("set"), input, vars);
                        // Route "wallet": a payment completed from the in-app wallet (VelsaRen) is taken from the customer's balance.
                        if (route.has("wallet") && "VelsaRen".equals(text(item.get("gatewaySourceCode"))) && "Completed".equals(text(input.get("status")))) {
                            for (JsonElement w : collection("wallets")) {
                                JsonObject wallet = w.getAsJsonObject();
                                double total = wallet.get("total").getAsDouble(), amount = item.get("amount").getAsDouble();
                                if (text(wallet.get("customerId")).equals(vars.get("{me}")) && item.get("status").getAsString().equals("Unpaid")) {
                                    if (total < amount) {
                                        return envelope(false, "AmountTransactionIsInvalid", "Not enough money", JsonNull.INSTANCE);
                                    }
                                    wallet.addProperty("total", total - amount);
                                    item.addProperty("status", "Completed");
                                }
                            }
                        }
                    }
                }
                return envelope(true, "200", null, shape(route, hit.get(0), hit, query));
            }
            default: {
                List<JsonObject> hit = select(items, where, query);
                if (hit.isEmpty() && route.has("miss")) {
                    return envelope(false, route.get("miss").getAsString(), "Not found", JsonNull.INSTANCE);
                }
                return envelope(true, "200", null, shape(route, hit.isEmpty() ? null : hit.get(0), hit, query));
            }
        }
    }

    /**
     * A payment as the wallet's Transaction reads it: the name of its transaction type (a text) becomes
     * transactionTypeCode, with the number and display of that type in "transactionTypes"; its gateway status (a text)
     * becomes the number the detail reads (3 done, 4 failed, none while unpaid) and its display.
     */
    private static JsonObject asTransaction(JsonObject payment) {
        JsonObject t = payment.deepCopy();
        if (isText(t.get("transactionType"))) {
            String name = t.remove("transactionType").getAsString();
            t.addProperty("transactionTypeCode", name);
            for (JsonElement e : collection("transactionTypes")) {
                if (name.equals(text(e.getAsJsonObject().get("name")))) {
                    t.add("transactionType", e.getAsJsonObject().get("type"));
                    t.add("transactionTypeDisplay", e.getAsJsonObject().get("description"));
                }
            }
        }
        if (isText(t.get("status"))) {
            String status = t.remove("status").getAsString();
            boolean done = status.equals("Completed"), failed = status.equals("Rejected") || status.equals("Cancelled");
            if (done || failed) {
                t.addProperty("status", done ? 3 : 4);
            }
            t.addProperty("statusDisplay", done ? "Thành công" : failed ? "Thất bại" : "Đang xử lý");
        }
        return t;
    }

    /** The orders made with the payment method and not paid. */
    private static List<JsonObject> unpaid(List<JsonObject> orders, String method) {
        return orders.stream().filter(o -> method.equals(text(o.get("paymentMethodCode"))) && !"true".equals(text(o.get("isPaid")))).collect(java.util.stream.Collectors.toList());
    }

    /** An amount as the app shows it ("150.000đ"); none: null. */
    private static String money(JsonElement amount) {
        return text(amount) == null ? null : String.format(Locale.US, "%,dđ", amount.getAsLong()).replace(',', '.');
    }

    private static boolean isText(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString();
    }

    /** The first record of a collection whose field holds the value (the id, if no field is named); none: an empty record. */
    private static JsonObject first(String collection, String field, JsonElement value) {
        for (JsonElement e : collection(collection)) {
            if (text(e.getAsJsonObject().get(field)) != null && text(e.getAsJsonObject().get(field)).equals(text(value))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject first(String collection, JsonElement id) {
        return first(collection, "id", id);
    }

    private static JsonObject customer(JsonElement id) {
        return first("customers", id);
    }

    /** The vaccine ("vaccines") of a vaccination book record (vaccineCode). */
    private static JsonObject vaccine(JsonObject book) {
        return first("vaccines", "code", book.get("vaccineCode"));
    }

    /** The books not given yet (no actualDate) of the customer and their relatives (parentId), by date due. */
    private static List<JsonObject> dueShots(JsonArray books, String me) {
        List<JsonObject> due = new ArrayList<>();
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject(), c = customer(b.get("customerId"));
            if (text(b.get("actualDate")) == null && (me.equals(text(c.get("id"))) || me.equals(text(c.get("parentId"))))) {
                due.add(b);
            }
        }
        due.sort(java.util.Comparator.comparing(b -> text(b.get("expectedDate"))));
        return due;
    }

    /** A date (yyyy-MM-dd, a time may follow) as the app's date fields show it: actualDate, its displays, the weekday, the time. */
    private static JsonObject day(String date) {
        java.time.LocalDateTime at = date.length() > 10 ? java.time.LocalDateTime.parse(date.length() == 16 ? date + ":00" : date.substring(0, 19))
                : java.time.LocalDate.parse(date).atStartOfDay();
        String shown = at.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        int weekday = at.getDayOfWeek().getValue();
        JsonObject o = new JsonObject();
        o.addProperty("actualDate", at.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        o.addProperty("actualDateDisplay", shown);
        o.addProperty("dateDisplay", shown);
        o.addProperty("dateDisplayYYYYMMDD", at.toLocalDate().toString());
        o.addProperty("dayOfWeekDisplay", weekday == 7 ? "Chủ Nhật" : "Thứ " + List.of("Hai", "Ba", "Tư", "Năm", "Sáu", "Bảy").get(weekday - 1));
        o.addProperty("timeDisplay", at.toLocalTime().toString());
        return o;
    }

    /** A customer's age on a date (yyyy-MM-dd...): days, months, years and as shown. */
    private static JsonElement age(JsonObject customer, String date) {
        java.time.Period age = java.time.Period.between(java.time.LocalDate.parse(text(customer.get("dob")).substring(0, 10)), java.time.LocalDate.parse(date.substring(0, 10)));
        return GSON.toJsonTree(Map.of("years", age.getYears(), "months", age.getMonths(), "days", age.getDays(),
                "display", age.getYears() > 0 ? age.getYears() + " tuổi" : age.getMonths() + " tháng"));
    }

    /** The customer the token was issued to; without one, the first customer in the data. */
    private static JsonObject me(String token) {
        String phone = token == null ? null : tokens.get(token);
        JsonArray customers = collection("customers");
        for (JsonElement c : customers) {
            if (samePhone(phone, text(c.getAsJsonObject().get("phone")))) {
                return c.getAsJsonObject();
            }
        }
        return customers.size() > 0 ? customers.get(0).getAsJsonObject() : null;
    }

    /** Route "key" entries: field -> "{pathVar}" / "{me}" / "@bodyField" / "?queryParam" / literal. */
    private static JsonObject bind(JsonObject key, Map<String, String> vars, JsonObject input, Map<String, String> query) {
        JsonObject where = new JsonObject();
        if (key != null) {
            for (Map.Entry<String, JsonElement> e : key.entrySet()) {
                String v = e.getValue().getAsString();
                String bound = vars.containsKey(v) ? vars.get(v) : v.startsWith("@") ? text(input.get(v.substring(1)))
                        : v.startsWith("?") ? get(query, v.substring(1), "") : v;
                if (bound != null && bound.matches("-?(0|[1-9]\\d{0,8})")) {
                    where.addProperty(e.getKey(), Integer.valueOf(bound));
                } else {
                    where.addProperty(e.getKey(), bound);
                }
            }
        }
        return where;
    }

    /**
     * Records that match every key and every query parameter naming one of their fields (case
     * ignored); "content" searches the record's text; pageIndex (from 0) / pageSize / topN page it.
     */
    private static List<JsonObject> select(JsonArray items, JsonObject where, Map<String, String> query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            boolean ok = true;
            for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                ok &= w.getKey().equals("phone") ? samePhone(w.getValue().getAsString(), text(item.get("phone")))
                        : w.getValue().getAsString().equalsIgnoreCase(text(item.get(w.getKey())));
            }
            for (Map.Entry<String, String> q : query.entrySet()) {
                String name = q.getKey().toLowerCase(Locale.ROOT);
                String want = q.getValue();
                if (name.equals("content")) {
                    ok &= want.isEmpty() || item.toString().toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT));
                    continue;
                }
                for (Map.Entry<String, JsonElement> f : item.entrySet()) {
                    if (f.getKey().equalsIgnoreCase(name) && !want.isEmpty() && f.getValue().isJsonPrimitive()) {
                        ok &= want.equalsIgnoreCase(text(f.getValue()))
                                || List.of(want.split(",")).contains(text(f.getValue()));
                    }
                }
            }
            if (ok) {
                out.add(item);
            }
        }
        int size = Integer.parseInt(get(query, "pagesize", get(query, "topn", "0")));
        int from = Integer.parseInt(get(query, "pageindex", "0")) * size;
        return size <= 0 ? out : out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()));
    }

    /** The records grouped by groupCode, in their order: [{groupCode, groupName, <itemsName>: the group's records}]. */
    private static JsonArray grouped(Iterable<JsonElement> records, String itemsName) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : records) {
            groups.computeIfAbsent(text(e.getAsJsonObject().get("groupCode")), k -> {
                JsonObject g = new JsonObject();
                g.add("groupCode", e.getAsJsonObject().get("groupCode"));
                g.add("groupName", e.getAsJsonObject().get("groupName"));
                g.add(itemsName, new JsonArray());
                return g;
            }).getAsJsonArray(itemsName).add(e);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /**
     * The value sent back: route "out" is "list" (default for reads), "one" (the first record),
     * "page" (ListResponse: pageIndex, pageSize, count, items), "true", "id" (the record's id), null (no value:
     * the app's Rx call completes empty), or a JSON template whose strings "$items" / "$items.field" / "$one" / "$one.field" / "$count" / "$any" (whether any record fits) / "$groups" (the records by groupCode) / "@collection" are filled in.
     */
    private static JsonElement shape(JsonObject route, JsonObject one, List<JsonObject> hit, Map<String, String> query) {
        JsonElement out = route.get("out");
        String kind = out != null && out.isJsonPrimitive() ? out.getAsString() : null;
        if (out == null) {
            kind = route.get("m").getAsString().equals("GET") ? "list" : "one";
        }
        JsonArray list = new JsonArray();
        hit.forEach(list::add);
        if (kind == null) {
            return fill(out.deepCopy(), one, list, query);
        }
        switch (kind) {
            case "one":
                return one == null ? JsonNull.INSTANCE : one;
            case "true":
                return new JsonPrimitive(true);
            case "id":
                return one == null ? JsonNull.INSTANCE : one.get("id");
            case "page": {
                JsonObject page = new JsonObject();
                page.addProperty("pageIndex", Integer.parseInt(get(query, "pageindex", "0")));
                page.addProperty("pageSize", Integer.parseInt(get(query, "pagesize", String.valueOf(list.size()))));
                page.addProperty("count", list.size());
                page.add("items", list);
                return page;
            }
            default:
                return list;
        }
    }

    private static JsonElement fill(JsonElement t, JsonObject one, JsonArray list, Map<String, String> query) {
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            switch (t.getAsString()) {
                case "$items":
                    return list;
                case "$one":
                    return one == null ? JsonNull.INSTANCE : one;
                case "$count":
                    return new JsonPrimitive(list.size());
                case "$any":
                    return new JsonPrimitive(!list.isEmpty());
                case "$groups":
                    // The records grouped by groupCode, in order: [{groupCode, groupName, items}].
                    return grouped(list, "items");
                default:
                    if (t.getAsString().startsWith("$items.")) {
                        // "$items.field": each record's field (a list of the records' parts).
                        JsonArray parts = new JsonArray();
                        list.forEach(e -> parts.add(e.getAsJsonObject().get(t.getAsString().substring(7))));
                        return parts;
                    }
                    if (t.getAsString().startsWith("$one.")) {
                        JsonElement f = one == null ? null : one.get(t.getAsString().substring(5));
                        return f == null ? JsonNull.INSTANCE : f;
                    }
                    if (t.getAsString().startsWith("$sum.") || t.getAsString().startsWith("$sumDisplay.")) {
                        // "$sum.field": the records' field (or "a.b", a part's field) added up (a total price); "$sumDisplay.field": as shown ("110.000đ").
                        long sum = 0;
                        for (JsonElement e : list) {
                            JsonElement f = e;
                            for (String name : t.getAsString().substring(t.getAsString().indexOf('.') + 1).split("\\.")) {
                                f = f == null || !f.isJsonObject() ? null : f.getAsJsonObject().get(name);
                            }
                            sum += f == null || f.isJsonNull() ? 0 : f.getAsLong();
                        }
                        return t.getAsString().startsWith("$sum.") ? new JsonPrimitive(sum)
                                : new JsonPrimitive(String.format(java.util.Locale.US, "%,dđ", sum).replace(',', '.'));
                    }
                    if (t.getAsString().startsWith("?")) {
                        // "?param": the request's query parameter, a number (a page's index and size).
                        return new JsonPrimitive(Integer.parseInt(get(query, t.getAsString().substring(1), "0")));
                    }
                    if (t.getAsString().startsWith("$part:")) {
                        // "$part:type": the records of that groupType by groupCode, under the name that "groupTypes" gives the type (SingleMcTypes).
                        String type = t.getAsString().substring(6);
                        List<JsonElement> of = new ArrayList<>();
                        JsonObject part = new JsonObject();
                        for (JsonElement e : list) {
                            if (type.equals(text(e.getAsJsonObject().get("groupType")))) {
                                of.add(e);
                            }
                        }
                        for (JsonElement g : collection("groupTypes")) {
                            if (type.equals(text(g.getAsJsonObject().get("code")))) {
                                part.add("name", g.getAsJsonObject().get("name"));
                            }
                        }
                        part.add("items", grouped(of, "items"));
                        return part;
                    }
                    if (t.getAsString().startsWith("@groups:")) {
                        // "@groups:collection": its records grouped by groupCode (GroupPaymentMethod: groupCode, groupName, paymentMethods).
                        return grouped(collection(t.getAsString().substring(8)), "paymentMethods");
                    }
                    return t.getAsString().startsWith("@") ? collection(t.getAsString().substring(1)) : t;
            }
        }
        if (t.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                e.setValue(fill(e.getValue(), one, list, query));
            }
        }
        if (t.isJsonArray()) {
            for (int i = 0; i < t.getAsJsonArray().size(); i++) {
                t.getAsJsonArray().set(i, fill(t.getAsJsonArray().get(i), one, list, query));
            }
        }
        return t;
    }

    /** Route "set" values: "@field" copies the request's field; "{id}" / "{pathVar}" in a text are filled in. */
    private static void set(JsonObject item, JsonObject values, JsonObject input, Map<String, String> vars) {
        if (values != null) {
            for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                JsonElement v = e.getValue().deepCopy();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String t = v.getAsString();
                    for (Map.Entry<String, String> var : vars.entrySet()) {
                        t = t.replace(var.getKey(), var.getValue());
                    }
                    v = t.startsWith("@") ? input.get(t.substring(1)) : new JsonPrimitive(t.replace("{id}", text(item.get("id"))));
                }
                item.add(e.getKey(), v == null ? JsonNull.INSTANCE : v);
            }
        }
    }

    /** Gives the saved value (value, advanceValue) to each value object under e with its pmcTypeCode and pmcTypeOptionId. */
    private static void setValues(JsonElement e, JsonObject saved) {
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(c -> setValues(c, saved));
        } else if (e != null && e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("value") && java.util.Objects.equals(text(o.get("pmcTypeCode")), text(saved.get("pmcTypeCode")))
                    && java.util.Objects.equals(text(o.get("pmcTypeOptionId")), text(saved.get("pmcTypeOptionId")))) {
                o.add("value", saved.get("value"));
                o.add("advanceValue", saved.get("advanceValue"));
            }
            o.entrySet().forEach(c -> setValues(c.getValue(), saved));
        }
    }

    /**
     * An appointment as the lists (AppointmentV2) and the detail (Appointment) read it: a copy of the record as
     * booked, with the fields it lacks computed from it: its code, service type (a doctor's service when booked on
     * one, mkServiceInvId) and that type's name (serviceTypes), its clinic's name, address and place (by clinicCode,
     * clinicId or mkClinicId), the customer it is for, and its date and time as texts.
     */
    private static JsonObject appointment(JsonObject booked) {
        JsonObject a = booked.deepCopy();
        fill(a, "appointmentCode", a.get("code"));
        fill(a, "serviceType", new JsonPrimitive(a.has("mkServiceInvId") && a.get("mkServiceInvId").getAsInt() > 0 ? "MKServiceInv" : "Appointment"));
        for (JsonElement t : collection("serviceTypes")) {
            if (text(a.get("serviceType")).equals(text(t.getAsJsonObject().get("code")))) {
                fill(a, "serviceTypeDisplay", t.getAsJsonObject().get("name"));
            }
        }
        String clinicId = text(a.has("clinicId") ? a.get("clinicId") : a.get("mkClinicId"));
        for (JsonElement e : collection("clinics")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c.get("code")).equals(text(a.get("clinicCode"))) || text(c.get("id")).equals(clinicId)) {
                fill(a, "clinicCode", c.get("code"));
                fill(a, "clinicId", c.get("id"));
                fill(a, "clinicType", c.get("clinicType"));
                for (String name : new String[] {"clinicName", "clinicDisplay", "locationName"}) {
                    fill(a, name, c.get("name"));
                }
                fill(a, "address", c.get("fullAddress"));
                fill(a, "lat", c.get("lat"));
                fill(a, "long", c.get("long"));
            }
        }
        for (JsonElement e : collection("customers")) {
            if (text(e.getAsJsonObject().get("id")).equals(text(a.has("appCustomerId") ? a.get("appCustomerId") : a.get("customerId")))) {
                fill(a, "appCustomerName", e.getAsJsonObject().get("name"));
                fill(a, "appCustomer", e);
            }
        }
        java.time.LocalDateTime start = java.time.LocalDateTime.parse(text(a.get("appStartTime")));
        String day = String.format(Locale.ROOT, "%td/%<tm/%<tY", start), time = String.format(Locale.ROOT, "%tR", start);
        if (text(a.get("appEndTime")) != null) {
            time += String.format(Locale.ROOT, " - %tR", java.time.LocalDateTime.parse(text(a.get("appEndTime"))));
        }
        fill(a, "dateDisplay", new JsonPrimitive(day));
        fill(a, "dayOfWeekDisplay", new JsonPrimitive(start.getDayOfWeek() == java.time.DayOfWeek.SUNDAY ? "Chủ Nhật"
                : "Thứ " + new String[] {"Hai", "Ba", "Tư", "Năm", "Sáu", "Bảy"}[start.getDayOfWeek().ordinal()]));
        fill(a, "timeDisplay", new JsonPrimitive(time));
        fill(a, "dayTime_TimeSlotDisplay", new JsonPrimitive(time + ", " + day));
        fill(a, "statusDisplay", a.get("statusCode"));
        fill(a, "medicalDomains", new JsonArray());
        return a;
    }

    /**
     * A shop order as its detail reads it: one made in the app (items: product id and quantity, as posted) gets a
     * detail per item with the product's name, photos, unit and price (products) and its amount, the order's sums,
     * and its delivery address's text.
     */
    private static JsonObject retailOrder(JsonObject order) {
        JsonObject o = order.deepCopy();
        if (o.has("details") || !o.has("items")) {
            return o;
        }
        JsonArray details = new JsonArray();
        long sum = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject(), p = first("products", item.get("id")), d = new JsonObject();
            long amount = p.get("price").getAsLong() * item.get("quantity").getAsLong();
            d.addProperty("id", details.size() + 1);
            d.add("productId", item.get("id"));
            d.add("quantity", item.get("quantity"));
            for (String name : new String[] {"productName", "urls", "unitCode", "unitDisplay", "price"}) {
                fill(d, name, p.get(name));
            }
            d.add("currentPrice", p.get("price"));
            d.addProperty("amount", amount);
            d.addProperty("amountDisplay", String.format(Locale.US, "%,dđ", amount).replace(',', '.'));
            details.add(d);
            sum += amount;
        }
        o.add("details", details);
        for (String name : new String[] {"totalAmount", "paymentAmount"}) {
            o.addProperty(name, sum);
            o.addProperty(name + "Display", String.format(Locale.US, "%,dđ", sum).replace(',', '.'));
        }
        fill(o, "fullAddress", first("addresses", o.get("customerAddressId")).get("fullAddress"));
        return o;
    }

    /** Sets the field when the record lacks it (or holds null). */
    private static void fill(JsonObject o, String name, JsonElement value) {
        if (value != null && (!o.has(name) || o.get(name).isJsonNull())) {
            o.add(name, value.deepCopy());
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        if (from != null) {
            from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue().deepCopy()));
        }
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                m.merge(k, v, (a, b) -> a + "," + b);
            }
        }
        return m;
    }

    private static String get(Map<String, String> query, String lowerName, String dflt) {
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(lowerName) && !e.getValue().isEmpty()) {
                return e.getValue();
            }
        }
        return dflt;
    }

    private static String str(JsonObject o, String name, String dflt) {
        return o.has(name) ? o.get(name).getAsString() : dflt;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }
}
