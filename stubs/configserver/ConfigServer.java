// Stand-in for the app's config server: serves config.json and the wallpaper images from a folder
// and takes the ad-status report, printing it. Run: java stubs/configserver/ConfigServer.java [folder] [port]
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigServer {
	/** The ad-status reports received, in order. */
	public static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

	public static HttpServer start(final Path folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body;
			int status = 200;
			if (path.equals("/ad_status")) {
				String report = exchange.getRequestURI().getQuery();
				reports.add(report);
				System.out.println("ad status report: " + report);
				body = "ok".getBytes("UTF-8");
			} else {
				Path file = folder.resolve(path.substring(1)).normalize();
				if (file.startsWith(folder) && Files.isRegularFile(file)) {
					body = Files.readAllBytes(file);
					exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json" : "image/png");
				} else {
					status = 404;
					body = "not found".getBytes("UTF-8");
				}
			}
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/configserver/www").toAbsolutePath().normalize();
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8093;
		start(folder, port);
		System.out.println("config server on http://127.0.0.1:" + port + "/ serving " + folder);
	}
}
