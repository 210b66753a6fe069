// Stand-in for the app's own server, which can't be had here: the three calls that AppBo makes.
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.lang.module.ModuleDescriptor.Version;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppServer {
	private final Properties accounts = new Properties();
	private final Map<String, String> oauthUsers = new HashMap<>();
	private final HttpServer http;

	public AppServer(int port, String accountsFile, String version, String desc, String href) throws IOException {
		accounts.load(new FileReader(accountsFile));
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/user/login", ex -> {
			Map<String, String> form = form(ex);
			answer(ex, form.get("token").equals(accounts.getProperty(form.get("uid"))) ? user(form.get("uid")) : null);
		});
		http.createContext("/user/other", ex -> {
			Map<String, String> form = form(ex);
			answer(ex, user(oauthUsers.computeIfAbsent(form.get("type") + ":" + form.get("id"), k -> "" + (2001 + oauthUsers.size()))));
		});
		http.createContext("/app/version", ex -> {
			boolean newer = Version.parse(version).compareTo(Version.parse(form(ex).get("version"))) > 0;
			answer(ex, !newer ? new JSONObject() : new JSONObject().fluentPut("isNew", "1").fluentPut("version", version)
					.fluentPut("app_desc", desc).fluentPut("download_href", href));
		});
		http.start();
	}

	private static JSONObject user(String id) {
		return new JSONObject().fluentPut("id", id);
	}

	public void stop() {
		http.stop(0);
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		return form;
	}

	// Status "0" with the data, or "1" where there is none.
	private static void answer(HttpExchange ex, JSONObject data) throws IOException {
		JSONObject resp = data != null ? new JSONObject().fluentPut("status", "0").fluentPut("data", data)
				: new JSONObject().fluentPut("status", "1");
		byte[] bytes = resp.toJSONString().getBytes("UTF-8");
		ex.sendResponseHeaders(200, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	public static void main(String[] args) throws IOException {
		new AppServer(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]);
	}
}
