/*
 * Stand-in for the club's content server at Constants.SourceUrl, which can't be had here: a small
 * HTTP server on this machine's loopback, on the JDK's own server, that serves a content folder.
 * listDir.php lists the folder's root files as "./name", listDir.php?theFolder=F the files of
 * folder F as "F/name", on one line joined by "<br />"; any other path is that file.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContentServer {

	private final Path root;
	private final HttpServer server;

	public ContentServer(File folder) throws IOException {
		root = folder.toPath().toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** The address to set as Constants.SourceUrl. */
	public String url() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		String query = exchange.getRequestURI().getQuery();
		byte[] body = null;
		if (path.equals("listDir.php")) {
			String folder = query != null && query.startsWith("theFolder=") ? query.substring(10) : null;
			body = list(folder).getBytes(StandardCharsets.UTF_8);
		} else {
			Path file = root.resolve(path).normalize();
			if (Files.isRegularFile(file)) {
				body = Files.readAllBytes(file);
			}
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	// The folder's files, root files as "./name" and a named folder's as "folder/name".
	private String list(String folder) {
		File dir = folder == null ? root.toFile() : root.resolve(folder).toFile();
		String prefix = folder == null ? "./" : folder + "/";
		File[] files = dir.listFiles(File::isFile);
		List<String> names = new ArrayList<String>();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				names.add(prefix + file.getName());
			}
		}
		return String.join("<br />", names);
	}
}
