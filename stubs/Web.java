// Stand-in for the web hosts of the gift picture and the song: a small HTTP server on localhost,
// reached as proxy (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT). Start: java stubs/Web.java PORT
// Answers a GET with the file in stubs/ named by the last part of the path, else 404.
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

public class Web {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs", new File(exchange.getRequestURI().getPath()).getName());
			if (file.isFile()) {
				exchange.sendResponseHeaders(200, file.length());
				try (OutputStream out = exchange.getResponseBody()) {
					Files.copy(file.toPath(), out);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}
}
