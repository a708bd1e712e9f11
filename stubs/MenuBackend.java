/*
 * Stand-in for the site's PHP backend (Constant.BASE), which can't be had here.
 * It serves the one route the app calls, GET index.php?s=/java/javaJishuMenu, as the JSON list
 * [{"typeid":…,"name":…},…] built from a categories file (one category a line: typeid, a tab,
 * name), read anew on each request. Anything else gets 404.
 * Start: java stubs/MenuBackend.java <port> <categories file>
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MenuBackend {
	public static HttpServer start(int port, Path categories) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			boolean menu = "GET".equals(exchange.getRequestMethod())
					&& exchange.getRequestURI().getPath().endsWith("/index.php")
					&& "s=/java/javaJishuMenu".equals(exchange.getRequestURI().getQuery());
			byte[] body = (menu ? menuJson(categories) : "not found").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", menu ? "application/json; charset=utf-8" : "text/plain");
			exchange.sendResponseHeaders(menu ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static String menuJson(Path categories) throws IOException {
		StringBuilder json = new StringBuilder("[");
		for (String line : Files.readAllLines(categories, StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t", 2);
			if (fields.length < 2) {
				continue;
			}
			json.append(json.length() > 1 ? "," : "").append("{\"typeid\":").append(quote(fields[0].trim()))
					.append(",\"name\":").append(quote(fields[1].trim())).append('}');
		}
		return json.append(']').toString();
	}

	private static String quote(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("MenuBackend on http://localhost:" + args[0] + "/");
	}
}
