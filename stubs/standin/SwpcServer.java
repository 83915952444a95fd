// Stand-in for NOAA's Space Weather Prediction Center (services.swpc.noaa.gov), which can't be reached from here:
// a small HTTP server on this machine that answers each path with the product a test puts there (the planetary
// K index, the 3-day forecast, the OVATION aurora model and its images), else 404. The app reaches it through
// the setting swpcUrl.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class SwpcServer implements Closeable {
    private final HttpServer server;
    private final Map<String, byte[]> products = new ConcurrentHashMap<>();

    public SwpcServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base URL, ending in "/", as the setting takes it. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers NOAA's product paths from the files of the same name in the class path folder (those there). */
    public SwpcServer putAll(String folder) throws IOException {
        // Only these five products are served and any other path gets 404, while the real service
        // publishes many more.
        for (String path : new String[] {"products/noaa-planetary-k-index.json", "text/3-day-geomag-forecast.txt",
                "json/ovation_aurora_latest.json", "images/aurora-forecast-northern-hemisphere.jpg",
                "images/aurora-forecast-southern-hemisphere.jpg"}) {
            try (InputStream in = SwpcServer.class.getResourceAsStream(folder + path.substring(path.indexOf('/')))) {
                if (in != null) products.put("/" + path, in.readAllBytes());
            }
        }
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = products.get(exchange.getRequestURI().getPath());
        // No Content-Type header is sent here, unlike the real service, which labels each product
        // with its media type.
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
