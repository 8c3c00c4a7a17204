package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the videos API (http://videos.example/home/api.php), serving the made-up data of
 * stubs/videos.txt on loopback. The app reaches it through the settings http.proxyHost and
 * http.proxyPort; it answers ?latest (the 15 newest videos), ?page=N (a page of categories) and
 * ?cat_id=C&page=N (a page of that category's videos), ten rows a page, the rows in an array
 * named "DailyMotion", each with num, the count of all rows of its kind.
 */
public class ApiServer {
	static final int NUM_ITEMS_PAGE = 10;

	/** Starts the server on port (0 for a free one) and returns it. */
	public static HttpServer start(int port) throws IOException {
		Map<String, String> categories = new HashMap<>();
		List<String[]> videos = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get("stubs/videos.txt"), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|", -1);
			if (line.startsWith("#")) {
				continue;
			} else if (f.length == 2) {
				categories.put(f[0], f[1]);
			} else {
				videos.add(f);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/home/api.php", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				query.put(pair.replaceAll("=.*", ""), pair.replaceAll("^[^=]*=?", ""));
			}
			int page = Integer.parseInt(query.getOrDefault("page", "1"));
			List<String> rows = new ArrayList<>();
			if (query.containsKey("latest")) {
				videos.stream().sorted(Comparator.comparing((String[] v) -> Integer.valueOf(v[0])).reversed()).limit(15)
						.forEach(v -> rows.add(video(v, categories, videos.size())));
			} else if (query.containsKey("cat_id")) {
				List<String[]> ofCategory = new ArrayList<>();
				videos.stream().filter(v -> v[1].equals(query.get("cat_id"))).forEach(ofCategory::add);
				for (String[] v : page(ofCategory, page)) {
					rows.add(video(v, categories, ofCategory.size()));
				}
			} else {
				List<String[]> all = new ArrayList<>();
				categories.keySet().stream().sorted(Comparator.comparing(Integer::valueOf))
						.forEach(cid -> all.add(new String[]{cid, categories.get(cid)}));
				for (String[] c : page(all, page)) {
					rows.add(object("category_name", c[1], "cid", c[0], "category_image", "http://videos.example/images/" + c[0] + ".jpg",
							"num", String.valueOf(all.size())));
				}
			}
			byte[] body = ("{\"DailyMotion\":[" + String.join(",", rows) + "]}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static List<String[]> page(List<String[]> rows, int page) {
		int from = Math.min(rows.size(), (page - 1) * NUM_ITEMS_PAGE);
		return rows.subList(from, Math.min(rows.size(), from + NUM_ITEMS_PAGE));
	}

	static String video(String[] v, Map<String, String> categories, int num) {
		return object("id", v[0], "cat_id", v[1], "category_name", categories.get(v[1]), "video_url", v[5], "video_id", v[2],
				"video_title", v[3], "video_duration", v[4], "video_description", v[6],
				"video_thumbnail", "http://videos.example/images/" + v[2] + ".jpg", "num", String.valueOf(num));
	}

	static String object(String... keysAndValues) {
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			json.append(i == 0 ? "\"" : ",\"").append(keysAndValues[i]).append("\":\"")
					.append(keysAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		return json.append('}').toString();
	}
}
