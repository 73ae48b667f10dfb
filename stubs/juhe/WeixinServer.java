// Stand-in for the Juhe weixin API server, over the articles in stubs/weixin.json.
// The app names the real host, so start() points the JVM's HTTP proxy at this server.
package juhe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeixinServer {

    public static HttpServer start() throws IOException {
        final JSONArray articles = JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs/weixin.json")), StandardCharsets.UTF_8));
        final Map<String, String> pages = new HashMap<>();
        for (Object o : articles) {
            JSONObject article = (JSONObject) o;
            String id = article.getString("id");
            pages.put(id, "<html><body><h1>" + article.getString("title") + "</h1><p>" + article.remove("content") + "</p></body></html>");
            article.put("url", "http://v.juhe.cn/weixin/redirect?wid=" + id);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // No key is checked and error_code is always 0, unlike the Juhe API, which rejects a
        // request without a valid key.
        server.createContext("/weixin/query", exchange -> {
            int ps = Integer.parseInt(param(exchange, "ps"));
            int from = Math.min(Math.max(0, (Integer.parseInt(param(exchange, "pno")) - 1) * ps), articles.size());
            JSONObject result = new JSONObject();
            result.put("list", articles.subList(from, Math.min(from + ps, articles.size())));
            JSONObject body = new JSONObject();
            body.put("reason", "success");
            body.put("result", result);
            body.put("error_code", 0);
            reply(exchange, 200, body.toJSONString());
        });
        server.createContext("/weixin/redirect", exchange -> {
            String page = pages.get(param(exchange, "wid"));
            reply(exchange, page == null ? 404 : 200, page == null ? "not found" : page);
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static String param(HttpExchange exchange, String name) {
        Matcher m = Pattern.compile("[?&]" + name + "=([^&]*)").matcher(exchange.getRequestURI().toString());
        return m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : "";
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
