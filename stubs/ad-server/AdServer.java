// Stand-in for the cross-promotion ad server (see README): req.php answers with the apps of apps.tsv
// but the one that asks, log.php prints each report, other paths serve the files beside this one.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;

public class AdServer {
	static final Path DIR = Paths.get("stubs/ad-server");

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8");
			byte[] answer;
			try {
				if (path.endsWith("/req.php")) {
					answer = ads(body.replaceAll(".*app_id=([^&]*).*", "$1")).getBytes("UTF-8");
				} else if (path.endsWith("/log.php")) {
					System.out.println("ad log: " + body);
					answer = "{\"response\":1}".getBytes("UTF-8");
				} else {
					answer = Files.readAllBytes(DIR.resolve(path.substring(path.lastIndexOf('/') + 1)));
				}
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
			} catch (NoSuchFileException e) {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("ad server on port " + args[0]);
	}

	static String ads(String appId) throws java.io.IOException {
		String fromId = "0", data = "";
		for (String line : Files.readAllLines(DIR.resolve("apps.tsv"))) {
			String[] app = line.replace("\"", "\\\"").split("\t");
			if (app[1].equals(appId)) {
				fromId = app[0];
			} else {
				data += String.format(",{\"to_id\":\"%s\",\"app_id\":\"%s\",\"name\":\"%s\",\"short_desc\":\"%s\","
						+ "\"icon\":\"icon.png\",\"feature\":\"feature.png\"}", (Object[]) app);
			}
		}
		return "{\"response\":1,\"assets_url\":\"http://www.ads.example/assets/\",\"from_id\":\"" + fromId
				+ "\",\"data\":[" + data.replaceFirst(",", "") + "]}";
	}
}
