// Stand-in for the game site and the status server that the app reaches (not to be had here): a
// small HTTP server on this machine. It serves the status document for a package id, the game pages
// and a placeholder image. The README's start and the tests start it, before the app starts.
package gamesite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance, made on the first start call, listens on the loopback port. Any non-empty
 * id after /status/ gets the same status body. Every /images/ path gets the one placeholder PNG,
 * read relative to the working directory. Other paths are looked up in the page map that reset
 * refills. A null status document sends status paths on to the page lookup, so they usually answer
 * 404. An empty body is sent with length -1, meaning no body.
 */
public final class GameSite {
    /** The port of the app's game, image and status addresses (res/values: arrays and app_link). */
    public static final int PORT = 8765;
    private static final String[][] GAMES = {
            {"Rooftop Run", "Race across the rooftops and never touch the street."},
            {"Wall Flip", "Run up the wall, flip back and land on your feet."},
            {"Ledge Jump", "Time your jumps from ledge to ledge up the tower."},
            {"Vault Master", "Vault every rail and fence on the way to the finish."},
    };
    private static GameSite running;

    private final HttpServer server;
    private final String address;
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private volatile String status;

    private GameSite(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        address = "http://127.0.0.1:" + port + "/";
        server.createContext("/", this::handle);
        reset();
        server.start();
    }

    /** Starts the site once and hands it back. */
    public static synchronized GameSite start() {
        if (running == null) {
            try {
                running = new GameSite(PORT);
            } catch (IOException e) {
                throw new IllegalStateException("The game site cannot listen on port " + PORT, e);
            }
        }
        return running;
    }

    /** Back to the unlocked status and the site's own game pages. */
    public void reset() {
        pages.clear();
        for (int index = 0; index < GAMES.length; index++) {
            putPage("games/" + index, GAMES[index][0], GAMES[index][1]);
        }
        setStatus(true, address);
    }

    public void setStatus(boolean status, String url) {
        setStatusDocument("{\"status\":" + status + ",\"url\":\"" + url + "\"}");
    }

    /** The body served as the status document, as it is: empty or malformed ones too; null answers 404. */
    public void setStatusDocument(String document) {
        status = document;
    }

    /** A game page; a null title or description leaves that part out of the page. */
    public void putPage(String path, String title, String description) {
        pages.put("/" + path, "<html><body><div id=\"wrap\"><div id=\"container-main\">"
                + (title == null ? "" : "<h2>" + title + "</h2>")
                + (description == null ? "" : "<div class=\"game-description\">" + description + "</div>")
                + "</div></div></body></html>");
    }

    public String address() {
        return address;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        byte[] body;
        String type = "text/html; charset=utf-8";
        if (path.startsWith("/status/") && path.length() > "/status/".length() && status != null) {
            body = status.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (path.startsWith("/images/")) {
            body = Files.readAllBytes(Paths.get("stubs/site/placeholder.png"));
            type = "image/png";
        } else if (pages.containsKey(path)) {
            body = pages.get(path).getBytes(StandardCharsets.UTF_8);
        } else {
            code = 404;
            body = "Not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
