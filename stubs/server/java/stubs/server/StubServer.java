/*
 * Stand-in for the app's own API server and for the gold price history page (neither can be
 * reached here): a small working HTTP server on 127.0.0.1 serving a small data set kept as files
 * in stubs/server/data/ (JSON files and images/*.png).
 *
 * Endpoints (GET; JSON answers in the ApiObjectResponse shape {"errors": [...], "data": ...}):
 *   /api/continent                      continents.json
 *   /api/country                        countries.json, each with its "continent" object
 *   /api/gold-mine                      gold_mines.json, each with "country" (and its continent)
 *                                       and "gold_mine_images" [{id, imageUrl, goldMineId}]
 *   /api/gold-mine/continentId/{id}     the mines whose country is on continent {id}
 *                                       (unknown continent: 404 with an error; not a number: 400)
 *   /api/valuables/coin                 coins.json  [{id, name, imageUrl, description}]
 *   /api/valuables/stone                stones.json [{id, name, imageUrl, description}]
 *   /media/{name} /images/{name} /assets/{name} /gold-images/{name}
 *                                       an image file from data/images (the app's four image hosts)
 *   /currencies/xau-usd-historical-data the price history page (HTML rows the app's jsoup parser
 *                                       reads), built from gold_prices.json, newest day first
 *
 * Data directory: start(port, dir), else system property "stubs.server.data", else
 * "stubs/server/data" under the working directory. Port 0 picks a free port.
 * Command line: java stubs.server.StubServer [port]   (default 8099)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads six JSON arrays from the data directory into a map once, in the constructor, before the
 * server starts, and then answers every request from that map through one handler bound to the
 * root path, so edits to the files show only after a restart. Country and mine answers are built
 * fresh on each request by joining on continentId and countryId, and each mine's image ids are
 * numbered in file order across all mines. Every answer, HEAD included, goes through send, and
 * handle closes the exchange in all cases.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8099;
    public static final String PRICE_PAGE_PATH = "/currencies/xau-usd-historical-data";
    private static final List<String> IMAGE_PREFIXES =
            List.of("/media/", "/images/", "/assets/", "/gold-images/");

    // Class strings of the page's markup, exactly as CommonViewModel.getDayAndPrice looks them up.
    private static final String ROW_CLASS = "relative h-[41px] after:absolute after:bottom-0 after:left-0 after:right-0 after:h-px after:bg-[#ECEDEF] hover:bg-[#F5F5F5] historical-data-v2_price__atUfP";
    private static final String DATE_CELL_CLASS = "datatable_cell__LJp3C datatable_cell--align-start__aY0qs whitespace-nowrap text-left align-middle text-sm font-normal leading-5 text-v2-black rtl:text-right";
    private static final String PRICE_CELL_CLASS = "min-w-[77px] text-right align-middle text-sm font-normal leading-5 text-v2-black rtl:text-right";
    private static final String OTHER_CELL_CLASS = "datatable_cell__LJp3C datatable_cell--align-end__qgxDQ min-w-[77px] text-right align-middle text-sm font-normal leading-5 rtl:text-right";
    private static final String CHANGE_DOWN_CLASS = "datatable_cell__LJp3C datatable_cell--align-end__qgxDQ datatable_cell--down___c4Fq min-w-[82px] whitespace-nowrap text-right align-middle text-sm font-bold leading-5 rtl:text-right text-negative-main";
    private static final String CHANGE_UP_CLASS = "datatable_cell__LJp3C datatable_cell--align-end__qgxDQ datatable_cell--up__hIuZF min-w-[82px] whitespace-nowrap text-right align-middle text-sm font-bold leading-5 rtl:text-right text-positive-main";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Map<String, JsonArray> data = new HashMap<>();

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String name : List.of("continents", "countries", "gold_mines", "coins", "stones", "gold_prices")) {
            try (Reader reader = Files.newBufferedReader(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8)) {
                data.put(name, GSON.fromJson(reader, JsonArray.class));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        String dir = System.getProperty("stubs.server.data", "stubs/server/data");
        return start(port, Paths.get(dir));
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" (with the trailing slash Retrofit needs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stub = start(port);
        System.out.println("stub server at " + stub.baseUrl() + " serving " + stub.dataDir.toAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                sendJson(exchange, 405, error("method not allowed: " + method));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            switch (path) {
                case "/api/continent": sendJson(exchange, 200, ok(data.get("continents"))); return;
                case "/api/country": sendJson(exchange, 200, ok(countries())); return;
                case "/api/gold-mine": sendJson(exchange, 200, ok(goldMines(null))); return;
                case "/api/valuables/coin": sendJson(exchange, 200, ok(data.get("coins"))); return;
                case "/api/valuables/stone": sendJson(exchange, 200, ok(data.get("stones"))); return;
                case PRICE_PAGE_PATH: send(exchange, 200, "text/html; charset=utf-8", pricePage().getBytes(StandardCharsets.UTF_8)); return;
                default: break;
            }
            String byContinent = "/api/gold-mine/continentId/";
            if (path.startsWith(byContinent)) {
                int id;
                try {
                    id = Integer.parseInt(path.substring(byContinent.length()));
                } catch (NumberFormatException e) {
                    sendJson(exchange, 400, error("continent id is not a number"));
                    return;
                }
                if (find("continents", id) == null) {
                    sendJson(exchange, 404, error("no continent with id " + id));
                } else {
                    sendJson(exchange, 200, ok(goldMines(id)));
                }
                return;
            }
            for (String prefix : IMAGE_PREFIXES) {
                if (path.startsWith(prefix)) {
                    serveImage(exchange, path.substring(prefix.length()));
                    return;
                }
            }
            sendJson(exchange, 404, error("not found: " + path));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Path file = dataDir.resolve("images").resolve(name).normalize();
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, error("no image " + name));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private JsonObject find(String set, int id) {
        for (JsonElement e : data.get(set)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A country as CountryModel reads it: id, continentId, name, continent {id, name}. */
    private JsonObject country(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.add("continent", find("continents", c.get("continentId").getAsInt()).deepCopy());
        return out;
    }

    private JsonArray countries() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.get("countries")) out.add(country(e.getAsJsonObject()));
        return out;
    }

    /** Mines as GoldMineModel reads them; continentId null means all of them. */
    private JsonArray goldMines(Integer continentId) {
        JsonArray out = new JsonArray();
        int imageId = 0;
        for (JsonElement e : data.get("gold_mines")) {
            JsonObject m = e.getAsJsonObject();
            int mineId = m.get("id").getAsInt();
            JsonObject country = country(find("countries", m.get("countryId").getAsInt()));
            JsonArray images = new JsonArray();
            for (JsonElement name : m.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", ++imageId);
                image.addProperty("imageUrl", name.getAsString());
                image.addProperty("goldMineId", mineId);
                images.add(image);
            }
            if (continentId != null && country.get("continentId").getAsInt() != continentId) continue;
            JsonObject mine = new JsonObject();
            for (String key : List.of("id", "name", "company", "description", "countryId", "latitude", "longitude")) {
                mine.add(key, m.has(key) ? m.get(key) : JsonNull.INSTANCE);
            }
            mine.add("gold_mine_images", images);
            mine.add("country", country);
            out.add(mine);
        }
        return out;
    }

    private String pricePage() {
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
        DecimalFormat money = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : data.get("gold_prices")) {
            JsonObject d = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(d.get("date").getAsString());
            rows.append("<tr class=\"").append(ROW_CLASS).append("\">")
                .append("<td class=\"").append(DATE_CELL_CLASS).append("\"><time datetime=\"")
                .append(date).append("\">").append(date.format(shown)).append("</time></td>");
            // Price has the class the app reads; open, high, low and volume another one. A null or
            // absent value leaves its cell out of the row.
            for (String key : List.of("price", "open", "high", "low")) {
                if (d.has(key) && !d.get(key).isJsonNull()) {
                    rows.append("<td class=\"").append(key.equals("price") ? PRICE_CELL_CLASS : OTHER_CELL_CLASS)
                        .append("\">").append(money.format(d.get(key).getAsDouble())).append("</td>");
                }
            }
            rows.append("<td class=\"").append(OTHER_CELL_CLASS).append("\"></td>");
            if (d.has("change") && !d.get("change").isJsonNull()) {
                String change = d.get("change").getAsString();
                rows.append("<td class=\"").append(change.startsWith("-") ? CHANGE_DOWN_CLASS : CHANGE_UP_CLASS)
                    .append("\">").append(change).append("</td>");
            }
            rows.append("</tr>\n");
        }
        return "<!DOCTYPE html>\n<html lang=\"en\"><head><meta charset=\"utf-8\">"
                + "<title>XAU USD Historical Data</title></head><body>\n"
                + "<h1>XAU/USD - Gold Spot US Dollar Historical Data</h1>\n"
                + "<table class=\"freeze-column-w-1 w-full overflow-x-auto text-xs leading-4\">\n"
                + "<thead><tr><th>Date</th><th>Price</th><th>Open</th><th>High</th><th>Low</th>"
                + "<th>Vol.</th><th>Change %</th></tr></thead>\n<tbody class=\"datatable_body__tb4jX\">\n"
                + rows + "</tbody></table>\n</body></html>\n";
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject out = new JsonObject();
        out.add("errors", new JsonArray());
        out.add("data", payload);
        return out;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        out.add("errors", errors);
        out.add("data", JsonNull.INSTANCE);
        return out;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
