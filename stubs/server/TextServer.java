// Stand-in for the maker's text server, which can't be had here. It serves on 127.0.0.1 what the
// app's URL strings name, from the data file texts.tsv and the page help.html beside this file:
//   POST /GetContentById  form Id                -> [{"Id","Makan","Mokhatab","Zaman","ZamanM","Matn","Monasebat"}] or []
//   POST /Search          form of getSearchList  -> [{"Id"}, ...] of the matching entries
//   GET  /help.html                              -> the help page
// How a search reads its form: an entry matches when the text is found in one of the chosen
// fields (Title, Mokhatab, Makan, Matn, Monasebat), its type is one of the chosen (Type1..Type5),
// its date lies between Date1 and Date2 (both inclusive) and its volume equals Jeld. An absent
// choice does not narrow: no field chosen searches all five fields, no type chosen takes every
// type, an empty date bound or an absent Jeld sets no limit. An entry without a date fails any
// date bound that is given.
// Start: java stubs/server/TextServer.java [port]   (from the project's root; port 8377 by default)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextServer {
    static final String[] CONTENT_FIELDS = {"Makan", "Mokhatab", "Zaman", "ZamanM", "Matn", "Monasebat"};
    static final String[] SEARCH_FIELDS = {"Title", "Mokhatab", "Makan", "Matn", "Monasebat"};

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8377, Paths.get("stubs/server"));
    }

    public static HttpServer start(int port, Path dir) throws IOException {
        List<Map<String, String>> entries = read(dir.resolve("texts.tsv"));
        byte[] help = Files.readAllBytes(dir.resolve("help.html"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/GetContentById", exchange -> {
            String id = form(exchange).get("Id");
            StringBuilder json = new StringBuilder("[");
            for (Map<String, String> entry : entries) {
                if (entry.get("Id").equals(id)) {
                    json.append("{\"Id\":").append(id);
                    for (String field : CONTENT_FIELDS)
                        json.append(",").append(quote(field)).append(":").append(quote(entry.get(field)));
                    json.append("}");
                }
            }
            send(exchange, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/Search", exchange -> {
            Map<String, String> form = form(exchange);
            StringBuilder json = new StringBuilder("[");
            for (Map<String, String> entry : entries) {
                if (matches(entry, form))
                    json.append(json.length() > 1 ? "," : "").append("{\"Id\":").append(entry.get("Id")).append("}");
            }
            send(exchange, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/help.html", exchange -> send(exchange, "text/html", help));
        server.start();
        return server;
    }

    static boolean matches(Map<String, String> entry, Map<String, String> form) {
        String text = form.getOrDefault("Text", "");
        boolean anyField = false, found = false;
        for (String field : SEARCH_FIELDS)
            anyField |= form.containsKey(field);
        for (String field : SEARCH_FIELDS)
            found |= (!anyField || form.containsKey(field)) && entry.get(field).contains(text);
        boolean anyType = false, typeChosen = false;
        for (int type = 1; type <= 5; type++) {
            anyType |= form.containsKey("Type" + type);
            typeChosen |= form.containsKey("Type" + type) && entry.get("TypeId").equals(String.valueOf(type));
        }
        String date = entry.get("DateS"), from = form.getOrDefault("Date1", ""), to = form.getOrDefault("Date2", "");
        boolean inDates = (from.isEmpty() || (!date.isEmpty() && date.compareTo(from) >= 0))
                && (to.isEmpty() || (!date.isEmpty() && date.compareTo(to) <= 0));
        boolean inJeld = !form.containsKey("Jeld") || form.get("Jeld").equals(entry.get("Jeld"));
        return found && (!anyType || typeChosen) && inDates && inJeld;
    }

    static List<Map<String, String>> read(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        List<Map<String, String>> entries = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            Map<String, String> entry = new HashMap<>();
            for (int i = 0; i < names.length; i++)
                entry.put(names[i], values[i]);
            entries.add(entry);
        }
        return entries;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static String quote(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\')
                out.append('\\');
            out.append(c);
        }
        return out.append('"').toString();
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
