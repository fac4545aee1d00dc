// Stand-in for Google Cloud Print (search, printer, submit, job, control, download) and the plain acceptance of its Google sign-in, as a local com.sun.net.httpserver service on 127.0.0.1.
package stubs.cloudprint;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One account's print service: a sign-in that accepts any e-mail address and sets the Google
 * session cookies, the account's printers (starting with "Save to Google Docs") and the jobs
 * submitted to them. Cloud print calls need the session cookie; submit and job also need the
 * session's xsrf token, which search hands out.
 */
public final class CloudPrintServer implements AutoCloseable {
    /** Cookies that a Google sign-in sets; the print client waits for all of them. */
    private static final String[] SESSION_COOKIES = {"NID", "SID", "HSID", "SSID", "APISID"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    /** SID value to signed-in e-mail address. */
    private final Map<String, String> sessions = new HashMap<>();
    /** SID value to xsrf token. */
    private final Map<String, String> xsrfTokens = new HashMap<>();
    private final Map<String, Printer> printers = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private int nextJob = 1;

    /** A printer of the account and its capabilities (a cloud device description). */
    public static final class Printer {
        final String id;
        final String name;
        final String displayName;
        final JSONObject capabilities;

        Printer(String id, String name, String displayName, JSONObject capabilities) {
            this.id = id;
            this.name = name;
            this.displayName = displayName;
            this.capabilities = capabilities;
        }

        public String getId() {
            return id;
        }

        JSONObject toJson(boolean withCapabilities) {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("name", name);
            json.put("displayName", displayName);
            // Every printer is reported as ONLINE with an empty status, whatever happens to it,
            // whereas the real service reported each printer's actual connection state, such as
            // OFFLINE.
            json.put("connectionStatus", "ONLINE");
            json.put("status", "");
            json.put("type", "__google__docs".equals(id) ? "DOCS" : "GOOGLE");
            if (withCapabilities) {
                json.put("capabilities", capabilities);
            }
            return json;
        }
    }

    /** A submitted print job, as the service keeps it. */
    public static final class Job {
        final String id;
        final String owner;
        final String printerId;
        final String title;
        final String contentType;
        final String ticket;
        final byte[] content;
        final long createTime;
        String status = "QUEUED";

        Job(String id, String owner, String printerId, String title, String contentType, String ticket, byte[] content) {
            this.id = id;
            this.owner = owner;
            this.printerId = printerId;
            this.title = title;
            this.contentType = contentType;
            this.ticket = ticket;
            this.content = content;
            this.createTime = System.currentTimeMillis();
        }

        public String getId() { return id; }
        public String getOwner() { return owner; }
        public String getPrinterId() { return printerId; }
        public String getTitle() { return title; }
        public String getContentType() { return contentType; }
        /** The print ticket as sent (JSON text). */
        public String getTicket() { return ticket; }
        public byte[] getContent() { return content.clone(); }
        public synchronized String getStatus() { return status; }
    }

    private CloudPrintServer(HttpServer server) {
        this.server = server;
        addPrinter("__google__docs", "Save to Google Docs", "Save to Google Docs", defaultCapabilities());
        server.createContext("/SignOutOptions", this::signInPage);
        server.createContext("/ServiceLogin", this::serviceLogin);
        server.createContext("/ManageAccount", this::manageAccount);
        server.createContext("/cloudprint/", this::cloudPrint);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the service on 127.0.0.1 on a free port. */
    public static CloudPrintServer start() throws IOException {
        return new CloudPrintServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value for the system property "cloudprint.url". */
    public String getCloudPrintUrl() {
        return getBaseUrl() + "/cloudprint";
    }

    /** The value for the system property "cloudprint.signin.url". */
    public String getSignInUrl() {
        return getBaseUrl() + "/SignOutOptions";
    }

    /** Where the sign-in form posts its "Email" field; the answer sets the session cookies. */
    public String getLoginUrl() {
        return getBaseUrl() + "/ServiceLogin";
    }

    /** The page the browser is sent to after signing in. */
    public String getAccountUrl() {
        return getBaseUrl() + "/ManageAccount";
    }

    /** Adds a printer to the account; capabilities is a cloud device description (may be null). */
    public synchronized Printer addPrinter(String id, String name, String displayName, JSONObject capabilities) {
        Printer printer = new Printer(id, name, displayName, capabilities == null ? new JSONObject() : capabilities);
        printers.put(id, printer);
        return printer;
    }

    public synchronized List<Job> getJobs() {
        return Collections.unmodifiableList(new ArrayList<>(jobs.values()));
    }

    public synchronized Job getJob(String id) {
        return jobs.get(id);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A4 (default) and Letter, colour (default) and monochrome, 300 dpi (default) and 600 dpi. */
    private static JSONObject defaultCapabilities() {
        JSONObject printer = new JSONObject();
        JSONArray colors = new JSONArray();
        colors.put(new JSONObject().put("type", "STANDARD_COLOR").put("vendor_id", "1").put("is_default", true));
        colors.put(new JSONObject().put("type", "STANDARD_MONOCHROME").put("vendor_id", "2"));
        printer.put("color", new JSONObject().put("option", colors));
        JSONArray dpis = new JSONArray();
        dpis.put(new JSONObject().put("horizontal_dpi", 300).put("vertical_dpi", 300).put("is_default", true));
        dpis.put(new JSONObject().put("horizontal_dpi", 600).put("vertical_dpi", 600));
        printer.put("dpi", new JSONObject().put("option", dpis));
        JSONArray sizes = new JSONArray();
        sizes.put(new JSONObject().put("name", "ISO_A4").put("width_microns", 210000).put("height_microns", 297000)
            .put("custom_display_name", "A4").put("vendor_id", "9").put("is_default", true));
        sizes.put(new JSONObject().put("name", "NA_LETTER").put("width_microns", 215900).put("height_microns", 279400)
            .put("custom_display_name", "Letter").put("vendor_id", "1"));
        printer.put("media_size", new JSONObject().put("option", sizes));
        printer.put("supported_content_type", new JSONArray().put(new JSONObject().put("content_type", "application/pdf")));
        return new JSONObject().put("version", "1.0").put("printer", printer);
    }

    // ---- sign-in

    private void signInPage(HttpExchange exchange) throws IOException {
        String html = "<html><body><form method=\"post\" action=\"/ServiceLogin\">"
            + "<input type=\"email\" name=\"Email\"><input type=\"submit\" value=\"Sign in\"></form></body></html>";
        send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void serviceLogin(HttpExchange exchange) throws IOException {
        Map<String, Part> params = readParams(exchange);
        String email = text(params, "Email");
        // Any non-empty address signs in here, with no password asked and no account looked up,
        // while a real Google sign-in checks the password before it sets any session cookie.
        if (email == null || email.isEmpty()) {
            send(exchange, 400, "text/plain", "Email required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String sid;
        synchronized (this) {
            sid = randomToken();
            sessions.put(sid, email);
        }
        for (String name : SESSION_COOKIES) {
            String value = "SID".equals(name) ? sid : randomToken();
            // The cookies carry only Path=/, with no Domain, Secure, HttpOnly or expiry attribute,
            // whereas Google sets its sign-in cookies for its own domain and marks them Secure.
            // Sessions in this stub also never expire.
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
        }
        exchange.getResponseHeaders().add("Location", getAccountUrl());
        send(exchange, 302, "text/plain", new byte[0]);
    }

    private void manageAccount(HttpExchange exchange) throws IOException {
        String user = user(exchange);
        if (user == null) {
            exchange.getResponseHeaders().add("Location", getSignInUrl());
            send(exchange, 302, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "text/html; charset=UTF-8",
            ("<html><body>Signed in as " + user + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- cloud print

    private void cloudPrint(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/cloudprint".length());
        Map<String, Part> params = readParams(exchange);
        String sid = cookie(exchange, "SID");
        String user;
        synchronized (this) {
            user = sid == null ? null : sessions.get(sid);
        }
        if (user == null) {
            JSONObject error = failure("User credentials required", 403);
            sendJson(exchange, 403, error);
            return;
        }
        JSONObject request = new JSONObject().put("user", user).put("time", "0");
        JSONObject answer;
        synchronized (this) {
            switch (path) {
                case "/search":
                    answer = search(sid, params, request);
                    break;
                case "/printer":
                    answer = printer(params, request);
                    break;
                case "/submit":
                    answer = submit(sid, user, params, request);
                    break;
                case "/job":
                    answer = job(sid, user, params, request);
                    break;
                case "/control":
                    answer = control(params, request);
                    break;
                case "/download":
                    Job job = jobs.get(text(params, "id"));
                    if (job != null && job.owner.equals(user)) {
                        send(exchange, 200, job.contentType, job.content);
                    } else {
                        send(exchange, 404, "text/plain", "No such job".getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                default:
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
        }
        sendJson(exchange, 200, answer);
    }

    private JSONObject search(String sid, Map<String, Part> params, JSONObject request) {
        String query = text(params, "q");
        JSONArray list = new JSONArray();
        for (Printer printer : printers.values()) {
            if (query == null || query.isEmpty() || printer.name.contains(query) || printer.displayName.contains(query)) {
                list.put(printer.toJson(false));
            }
        }
        String token = xsrfTokens.get(sid);
        if (token == null) {
            token = randomToken();
            xsrfTokens.put(sid, token);
        }
        return new JSONObject().put("success", true).put("request", request).put("xsrf_token", token).put("printers", list);
    }

    private JSONObject printer(Map<String, Part> params, JSONObject request) {
        Printer printer = printers.get(text(params, "printerid"));
        if (printer == null) {
            return failure("Printer not found.", 111).put("request", request);
        }
        return new JSONObject().put("success", true).put("request", request)
            .put("printers", new JSONArray().put(printer.toJson(true)));
    }

    private JSONObject submit(String sid, String user, Map<String, Part> params, JSONObject request) {
        if (!xsrfValid(sid, params)) {
            return failure("XSRF token validation failed.", 9).put("request", request);
        }
        Printer printer = printers.get(text(params, "printerid"));
        if (printer == null) {
            return failure("Printer not found.", 111).put("request", request);
        }
        Part content = params.get("content");
        if (content == null || content.data.length == 0) {
            return failure("Print job content is required.", 8).put("request", request);
        }
        String ticket = text(params, "ticket");
        if (ticket != null && !ticket.isEmpty()) {
            try {
                new JSONObject(ticket);
            } catch (RuntimeException e) {
                return failure("Invalid print ticket.", 10).put("request", request);
            }
        }
        String contentType = text(params, "contentType");
        Job job = new Job(Integer.toString(nextJob++), user, printer.id, text(params, "title"),
            contentType == null ? "application/pdf" : contentType, ticket, content.data);
        jobs.put(job.id, job);
        return new JSONObject().put("success", true).put("message", "Print job added.").put("request", request)
            .put("job", jobJson(job));
    }

    private JSONObject job(String sid, String user, Map<String, Part> params, JSONObject request) {
        if (!xsrfValid(sid, params)) {
            return failure("XSRF token validation failed.", 9).put("request", request);
        }
        Job job = jobs.get(text(params, "jobid"));
        if (job == null || !job.owner.equals(user)) {
            return failure("Print job not found.", 413).put("request", request);
        }
        return new JSONObject().put("success", true).put("request", request).put("job", jobJson(job));
    }

    /** The printer's side: moves a job to QUEUED, IN_PROGRESS, DONE or ERROR. */
    private JSONObject control(Map<String, Part> params, JSONObject request) {
        // Any signed-in user may change the status of any job here, whoever owns it, and no xsrf
        // token is needed. In the real service this call belonged to the printer and needed the
        // printer's own credentials.
        Job job = jobs.get(text(params, "jobid"));
        String status = text(params, "status");
        if (job == null) {
            return failure("Print job not found.", 413).put("request", request);
        }
        if (!"QUEUED".equals(status) && !"IN_PROGRESS".equals(status) && !"DONE".equals(status) && !"ERROR".equals(status)) {
            return failure("Invalid job status.", 411).put("request", request);
        }
        synchronized (job) {
            job.status = status;
        }
        return new JSONObject().put("success", true).put("message", "Print job updated successfully.")
            .put("request", request).put("job", jobJson(job));
    }

    private JSONObject jobJson(Job job) {
        return new JSONObject().put("id", job.id).put("printerid", job.printerId).put("title", job.title == null ? "" : job.title)
            .put("contentType", job.contentType).put("status", job.getStatus()).put("ownerId", job.owner)
            .put("createTime", Long.toString(job.createTime))
            .put("fileUrl", getCloudPrintUrl() + "/download?id=" + job.id);
    }

    private boolean xsrfValid(String sid, Map<String, Part> params) {
        String token = xsrfTokens.get(sid);
        return token != null && token.equals(text(params, "xsrf"));
    }

    private static JSONObject failure(String message, int errorCode) {
        return new JSONObject().put("success", false).put("message", message).put("errorCode", errorCode);
    }

    private String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private String user(HttpExchange exchange) {
        String sid = cookie(exchange, "SID");
        synchronized (this) {
            return sid == null ? null : sessions.get(sid);
        }
    }

    private static String cookie(HttpExchange exchange, String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    // ---- request parsing

    /** A form field or uploaded file. */
    private static final class Part {
        final byte[] data;

        Part(byte[] data) {
            this.data = data;
        }
    }

    private static String text(Map<String, Part> params, String name) {
        Part part = params.get(name);
        return part == null ? null : new String(part.data, StandardCharsets.UTF_8);
    }

    /** Query string, url-encoded form and multipart/form-data fields together. */
    private static Map<String, Part> readParams(HttpExchange exchange) throws IOException {
        Map<String, Part> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query, params);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || body.length == 0) {
            return params;
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), params);
        } else if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType, params);
        }
        return params;
    }

    private static void parseUrlEncoded(String text, Map<String, Part> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, new Part(value.getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, Part> params) {
        String boundary = null;
        for (String item : contentType.split(";")) {
            item = item.trim();
            if (item.startsWith("boundary=")) {
                boundary = item.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            String name = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    for (String item : line.substring(line.indexOf(':') + 1).split(";")) {
                        item = item.trim();
                        if (item.startsWith("name=")) {
                            name = item.substring(5).replace("\"", "");
                        }
                    }
                }
            }
            if (name != null && dataEnd >= dataStart) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(body, dataStart, dataEnd - dataStart);
                params.put(name, new Part(data.toByteArray()));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- answers

    private static void sendJson(HttpExchange exchange, int code, JSONObject json) throws IOException {
        send(exchange, code, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
