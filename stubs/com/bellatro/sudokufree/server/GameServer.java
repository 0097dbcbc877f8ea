// Stand-in for the game's online server (the endpoints under /su/ that Main.baseUrl points at):
// players, scores, ranks, leaderboard pages and share links, all kept in memory.
package com.bellatro.sudokufree.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small HTTP server answering the game's online requests in the format the client parses: every
 * reply is "GEM:>" and a payload. i2 registers a player (payload: the new id), u and ud update a
 * player's score and place, r gives the zero-based world:country:region:town: ranks of a score,
 * lw/lc/lr/lt give a leaderboard page (lwu.. one page up from rank r, lwd.. one page down) and
 * ushrink/uexpand turn share data into a short id and back. A bad request gets an HTTP error.
 * Start it with {@code java GameServer.java PORT}, or in-process with start(0) and stop().
 */
public final class GameServer {
    private static final String MARKER = "GEM:>";
    private static final int PAGE_SIZE = 16;

    /** One registered player; the id is its place in players plus one. */
    private static final class Player {
        final int id;
        String name;
        long score;
        int country;
        String region;
        String town;
        Date date;

        Player(int id) {
            this.id = id;
        }
    }

    /** A request the server refuses, with its HTTP status. */
    private static final class BadRequest extends Exception {
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final List<Player> players = new ArrayList<>();
    private final Map<String, String> sharedData = new HashMap<>();
    private final Map<String, String> shareIds = new HashMap<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: GameServer PORT");
            System.exit(2);
        }
        GameServer server = new GameServer();
        int port = server.start(Integer.parseInt(args[0]));
        System.out.println("Game server stand-in listening; run the app with -Dsudoku.server=http://127.0.0.1:" + port);
    }

    /**
     * Listens on the loopback address at port (0 picks a free one) and returns the port.
     */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/su/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /**
     * Not synchronized: HttpServer.stop waits for a request in progress, which needs this lock.
     */
    public void stop() {
        HttpServer running = http;
        http = null;
        if (running != null) {
            running.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String page = exchange.getRequestURI().getPath().substring("/su/".length());
            body = MARKER + answer(page, parseQuery(exchange.getRequestURI().getRawQuery()));
        } catch (BadRequest e) {
            status = e.status;
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws BadRequest {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    query.put(key, URLDecoder.decode(value, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    throw new BadRequest(400, "bad encoding of " + key);
                }
            }
        }
        return query;
    }

    private synchronized String answer(String page, Map<String, String> q) throws BadRequest {
        switch (page) {
            case "i2.php": {
                text(q, "f");
                number(q, "g");
                Player player = new Player(players.size() + 1);
                setDetails(player, text(q, "a"), number(q, "b"), (int) number(q, "c"), text(q, "d"), text(q, "e"));
                players.add(player);
                return Integer.toString(player.id);
            }
            case "u.php": {
                text(q, "g");
                number(q, "h");
                Player player = player(q);
                player.score = number(q, "c");
                player.date = new Date();
                return "";
            }
            case "ud.php": {
                text(q, "g");
                number(q, "h");
                setDetails(player(q), text(q, "b"), number(q, "c"), (int) number(q, "d"), text(q, "e"), text(q, "f"));
                return "";
            }
            case "r.php":
                return ranks(number(q, "s"), (int) number(q, "c"), text(q, "r"), text(q, "t"));
            case "lw.php": case "lc.php": case "lr.php": case "lt.php":
            case "lwu.php": case "lcu.php": case "lru.php": case "ltu.php":
            case "lwd.php": case "lcd.php": case "lrd.php": case "ltd.php":
                return leaderboard(page, q);
            case "ushrink.php": {
                text(q, "f");
                number(q, "g");
                return shrink(text(q, "a"));
            }
            case "uexpand.php": {
                text(q, "f");
                number(q, "g");
                String data = sharedData.get(text(q, "a"));
                if (data == null) {
                    throw new BadRequest(404, "no such share id");
                }
                return data;
            }
            default:
                throw new BadRequest(404, "no such page");
        }
    }

    private static String text(Map<String, String> q, String key) throws BadRequest {
        String value = q.get(key);
        if (value == null) {
            throw new BadRequest(400, "missing " + key);
        }
        return value;
    }

    private static long number(Map<String, String> q, String key) throws BadRequest {
        try {
            return Long.parseLong(text(q, key));
        } catch (NumberFormatException e) {
            throw new BadRequest(400, "not a number: " + key);
        }
    }

    private Player player(Map<String, String> q) throws BadRequest {
        long id = number(q, "a");
        if (id < 1 || id > players.size()) {
            throw new BadRequest(404, "no such player");
        }
        return players.get((int) id - 1);
    }

    /** '#' separates the leaderboard fields, so it is kept out of the stored texts. */
    private static void setDetails(Player player, String name, long score, int country, String region, String town) {
        player.name = name.replace('#', '_');
        player.score = score;
        player.country = country;
        player.region = region.replace('#', '_');
        player.town = town.replace('#', '_');
        player.date = new Date();
    }

    /** Scopes: 0 world, 1 country, 2 region, 3 town. */
    private static boolean inScope(Player p, int scope, int country, String region, String town) {
        return scope < 1 || p.country == country
                && (scope < 2 || p.region.equalsIgnoreCase(region)
                && (scope < 3 || p.town.equalsIgnoreCase(town)));
    }

    /** Zero-based ranks of a score: how many stored players in each scope score higher. */
    private String ranks(long score, int country, String region, String town) {
        StringBuilder sb = new StringBuilder();
        for (int scope = 0; scope < 4; scope++) {
            int higher = 0;
            for (Player p : players) {
                if (p.score > score && inScope(p, scope, country, region, town)) {
                    higher++;
                }
            }
            sb.append(higher).append(':');
        }
        return sb.toString();
    }

    /**
     * A page of at most 16 records of the page's scope, best score first, ranked from 1 (ties
     * ordered by id). The first page holds the asking player (i) with up to 8 rows above; the up
     * page holds the rows ranked just above r, the down page those just below r.
     */
    private String leaderboard(String page, Map<String, String> q) throws BadRequest {
        int scope = "wcrt".indexOf(page.charAt(1));
        char direction = page.charAt(2);
        int country = scope >= 1 ? (int) number(q, "c") : 0;
        String region = scope >= 2 ? text(q, "re") : "";
        String town = scope >= 3 ? text(q, "t") : "";
        long asking = number(q, "i");
        text(q, "f");

        List<Player> ranked = new ArrayList<>();
        for (Player p : players) {
            if (inScope(p, scope, country, region, town)) {
                ranked.add(p);
            }
        }
        ranked.sort((a, b) -> a.score != b.score ? Long.compare(b.score, a.score) : Integer.compare(a.id, b.id));

        int from;
        int to;
        if (direction == '.') {
            from = 0;
            for (int k = 0; k < ranked.size(); k++) {
                if (ranked.get(k).id == asking) {
                    from = Math.min(k - PAGE_SIZE / 2, ranked.size() - PAGE_SIZE);
                }
            }
            to = Math.max(0, from) + PAGE_SIZE;
        } else {
            number(q, "s");
            int rank = (int) number(q, "r");
            from = direction == 'u' ? rank - 1 - PAGE_SIZE : rank;
            to = from + PAGE_SIZE;
        }
        from = Math.max(0, from);
        to = Math.min(ranked.size(), to);

        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yy", Locale.US);
        StringBuilder sb = new StringBuilder();
        for (int k = from; k < to; k++) {
            Player p = ranked.get(k);
            sb.append(p.id == asking ? 'Y' : 'N').append(k + 1).append('#')
                    .append(p.name).append('#')
                    .append(p.score << 14).append('#')
                    .append(p.country).append('#')
                    .append(p.region).append('#')
                    .append(p.town).append('#')
                    .append(dateFormat.format(p.date)).append("#\n");
        }
        return sb.toString();
    }

    /** The same data always gets the same id: the count of shares so far, in base 36. */
    private String shrink(String data) throws BadRequest {
        if (data.isEmpty()) {
            throw new BadRequest(400, "nothing to share");
        }
        String id = shareIds.get(data);
        if (id == null) {
            id = Long.toString(sharedData.size() + 1, 36);
            shareIds.put(data, id);
            sharedData.put(id, data);
        }
        return id;
    }
}
