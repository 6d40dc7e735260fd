/*
 * Stand-in for the app's API server, which can't be had here. That server signs senders in and
 * answers with the validity date that the app checks, so this stand-in refuses every login: it
 * answers GET /api_sender_login.php with {"status":"error","message":...}, naming the login code
 * that it refuses or the parameter that is missing. No key, date or setting makes it accept.
 *
 * Run: java stubs/LoginServer.java PORT
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LoginServer {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api_sender_login.php", LoginServer::login);
        server.start();
        System.out.println("login stand-in listening on 127.0.0.1:" + port);
    }

    private static void login(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String message = null;
        for (String name : new String[] {"login_code", "sender_name", "sender_mobile"}) {
            if (query.getOrDefault(name, "").isEmpty()) {
                message = "Missing parameter: " + name;
                break;
            }
        }
        if (message == null) {
            message = "Login code " + query.get("login_code") + " is not valid.";
        }
        byte[] body = ("{\"status\":\"error\",\"message\":\"" + escape(message) + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
