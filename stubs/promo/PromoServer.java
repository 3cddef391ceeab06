// Stand-in for the promo server the share screen asks for its "more apps" row
// (PhotoShareActivity.shareUrl, path /Promo/get_appimages.php), which cannot be reached.
// A plain JDK HTTP server on this machine (127.0.0.1): it answers that path with the JSON array
// held in promo.json beside this file, and serves the thumbnails in thumbs/ under /Promo/thumbs/.
// "{base}" in the data stands for the address the request was sent to, so the thumbnails point at
// this server whatever port it was given.
// Not app code: nothing in the app calls it. Start it from the project directory with
//     java stubs/promo/PromoServer.java [port] [data directory]
// (port 8080 and stubs/promo unless given; 0 picks a free port) and set AppImagesRequest.server to
// the address it prints.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class PromoServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final File dir = new File(args.length > 1 ? args[1] : "stubs/promo");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/Promo/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // Only the file name is taken from a thumbnail path, so nothing outside thumbs/ is served.
                File thumbnail = new File(new File(dir, "thumbs"), new File(path).getName());
                if (path.equals("/Promo/get_appimages.php")) {
                    // The host the client used is this server's address as the client sees it.
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    String list = new String(Files.readAllBytes(new File(dir, "promo.json").toPath()), StandardCharsets.UTF_8);
                    send(exchange, "application/json", list.replace("{base}", host == null ? base : "http://" + host).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/Promo/thumbs/") && thumbnail.isFile()) {
                    send(exchange, "image/png", Files.readAllBytes(thumbnail.toPath()));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                }
            }
        });
        server.start();
        // The first line tells the caller where the list is; a test reads the address from it.
        System.out.println(base + "/Promo/get_appimages.php");
        System.out.flush();
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
