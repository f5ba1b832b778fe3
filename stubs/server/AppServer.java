// Stand-in for the app's server, which can't be had (see the class comment below).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the app's server, which can't be had: the JSON API that http/ApiEndpoints names
 * (every call a POST of the body that JsonRequestParams builds, every reply carrying
 * transactionStatus as model.bean.BaseModel reads it), the agreement and contract pages of
 * index.html, the OSS bucket that the app's OSS client uploads to (objects at /bucket/key and at
 * /key), placeholder images and the update apk. Its state lives in memory and starts from
 * seed.json; SMS codes are printed on the console (the SMS gateway's stand-in) and kept for tests.
 *
 * <p>Run: {@code java -cp <classes and jackson> server.AppServer [port]} (port 0 takes any free
 * port) in the project's directory, where it reads stubs/server/seed.json; it prints the address
 * it took.
 */
public class AppServer {
    static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>用户协议</title></head><body>\n"
            + "<section id=\"agreement\"><h1>用户协议</h1>\n<p>本协议是您与平台之间就注册、登录和使用本应用所订立的协议。"
            + "您使用手机号码和短信验证码登录即视为同意本协议。</p>\n<p>平台依法保护您的个人信息，仅为提供招聘、工资和周薪服务而使用。</p></section>\n"
            + "<section id=\"sign\" hidden><h1>劳动合同</h1>\n<p>甲方（用工单位）与乙方（员工）依法订立本合同，"
            + "约定工作岗位、工资标准、发薪日和工时。乙方已阅读并同意全部条款。</p>\n<p><a id=\"go\" href=\"contract/sign\">签署合同</a></p></section>\n"
            + "<script>var h = location.hash.substring(1), q = h.indexOf('?');\n"
            + "var args = (q < 0 ? '' : h.substring(q + 1)) + '&' + location.search.substring(1);\n"
            + "if ((q < 0 ? h : h.substring(0, q)) == '/sign') {\n"
            + "  document.getElementById('agreement').hidden = true; document.getElementById('sign').hidden = false;\n"
            + "  document.title = '劳动合同'; document.getElementById('go').href = 'contract/sign?' + args;\n}</script>\n"
            + "</body></html>\n";

    private final HttpServer http;
    private final Api api;

    /** Binds 127.0.0.1:port (0: any free port) with the seed file; start() serves. */
    public AppServer(int port) throws IOException {
        ObjectNode data = (ObjectNode) MAPPER.readTree(Files.readAllBytes(Paths.get("stubs/server/seed.json")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        api = new Api(data, getBaseUrl());
        http.createContext("/", this::handle);
    }

    /** Starts serving and returns the base URL, "http://127.0.0.1:port/", for ApiPath.baseUrl. */
    public String start() {
        http.start();
        return getBaseUrl();
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to phone (any businessType), or null. */
    public String lastSmsCode(String phone) {
        synchronized (api) {
            return api.lastSms.get(phone);
        }
    }

    /** The text of the last picture captcha made, or null. */
    public String lastCaptchaCode() {
        synchronized (api) {
            return api.lastCaptcha;
        }
    }

    /** The bytes put into the bucket under key, or null. */
    public byte[] getObject(String key) {
        return api.object(key);
    }

    /**
     * The live state: the seed's tree as the requests changed it. A test may read or change it
     * while no request is being served (e.g. empty "versions" for "no newer version").
     */
    public ObjectNode data() {
        return api.data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AppServer server = new AppServer(port);
        System.out.println("AppServer listening on " + server.start());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if ("POST".equals(method)) {
                JsonNode in;
                try {
                    in = MAPPER.readTree(body);
                } catch (IOException e) {
                    in = null;
                }
                ObjectNode reply = api.call(path, in);
                if (reply == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(reply));
                }
            } else if ("PUT".equals(method)) {
                String error = api.putObject(api.objectKey(path), body,
                        exchange.getRequestHeaders().getFirst("Content-Type"),
                        exchange.getRequestHeaders().getFirst("x-oss-security-token"),
                        exchange.getRequestHeaders().getFirst("Content-MD5"));
                if (error == null) {
                    exchange.getResponseHeaders().set("ETag", "\"" + Api.hex(Api.md5(body)).toUpperCase() + "\"");
                    exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    ossError(exchange, "InvalidAccessKeyId".equals(error) ? 403 : 400, error);
                }
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                get(exchange, path);
            } else {
                send(exchange, 405, "text/plain; charset=utf-8", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void get(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("/") || path.equals("/index.html")) {
            send(exchange, 200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/images/") && name.endsWith(".png")) {
            send(exchange, 200, "image/png", Pictures.placeholder(name));
        } else if (path.startsWith("/apk/") && api.isApk(name)) {
            send(exchange, 200, "application/vnd.android.package-archive", apk(name));
        } else if (path.equals("/contract/sign")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (api.signContract(query.get("customerNumber"), query.get("token"))) {
                exchange.getResponseHeaders().set("Location", "se://sign:success");
                exchange.sendResponseHeaders(302, -1);
            } else {
                send(exchange, 200, "text/html; charset=utf-8",
                        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>劳动合同</title></head><body><p>签署失败：请登录并入职后再签署。</p></body></html>"
                                .getBytes(StandardCharsets.UTF_8));
            }
        } else if (api.object(api.objectKey(path)) != null) {
            send(exchange, 200, api.objectType(api.objectKey(path)), api.object(api.objectKey(path)));
        } else {
            ossError(exchange, 404, "NoSuchKey");
        }
    }

    /** A small zip standing for the update's apk; its bytes depend only on the name. */
    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("assets/update.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(("update package " + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void ossError(HttpExchange exchange, int status, String code) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
