package com.briraria.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for vMix, the video mixer whose HTTP API the app's vMix panel drives (vMix runs on
 * another computer and can't be had here). It holds six title inputs (Scoreboard, TeamNames,
 * RequiredRuns, InningsInfo, Batsman, Bowler) and answers on /api:
 * no Function: the state XML (each input's key, number, title and text, and overlay 1);
 * Function=SetText (Input, SelectedName, Value); Function=OverlayInput1In / OverlayInput1Out (Input).
 * Input may be an input's key, number or title; an unknown one gets status 500.
 * Run alone: java stubs/server/VmixStandIn.java PORT
 */
public class VmixStandIn {
    private static final String[] TITLES = {"Scoreboard", "TeamNames", "RequiredRuns", "InningsInfo", "Batsman", "Bowler"};

    private final HttpServer server;
    private final String[][] inputs = new String[TITLES.length][];
    private final Map<String, String> texts = new LinkedHashMap<>();
    private String overlay1 = "";

    public VmixStandIn(int port) throws IOException {
        for (int i = 0; i < TITLES.length; i++) {
            inputs[i] = new String[]{UUID.randomUUID().toString(), String.valueOf(i + 1), TITLES[i]};
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        VmixStandIn standIn = new VmixStandIn(Integer.parseInt(args[0]));
        System.out.println("vMix stand-in at 127.0.0.1:" + standIn.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The text of the input with this title, or null. */
    public synchronized String text(String title) {
        return texts.get(title);
    }

    /** The title of the input on overlay 1, or "". */
    public synchronized String overlay1() {
        return overlay1;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        String function = query.get("Function");
        if (function == null) {
            respond(exchange, 200, state());
            return;
        }
        String[] input = find(query.get("Input"));
        if (input == null) {
            respond(exchange, 500, "Input not found");
            return;
        }
        switch (function) {
            case "SetText":
                texts.put(input[2], query.getOrDefault("Value", ""));
                break;
            case "OverlayInput1In":
                overlay1 = input[2];
                break;
            case "OverlayInput1Out":
                overlay1 = "";
                break;
            default:
                respond(exchange, 500, "Function not found");
                return;
        }
        respond(exchange, 200, "Function completed successfully.");
    }

    private String[] find(String name) {
        for (String[] input : inputs) {
            if (input[0].equals(name) || input[1].equals(name) || input[2].equals(name)) {
                return input;
            }
        }
        return null;
    }

    private String state() {
        StringBuilder xml = new StringBuilder("<vmix><version>stand-in</version><inputs>");
        String overlayNumber = "";
        for (String[] input : inputs) {
            xml.append("<input key=\"").append(input[0]).append("\" number=\"").append(input[1])
                    .append("\" type=\"GT\" title=\"").append(input[2]).append("\">")
                    .append("<text index=\"0\" name=\"Message.Text\">")
                    .append(escape(texts.getOrDefault(input[2], ""))).append("</text></input>");
            if (input[2].equals(overlay1)) {
                overlayNumber = input[1];
            }
        }
        return xml.append("</inputs><overlays><overlay number=\"1\">").append(overlayNumber)
                .append("</overlay></overlays></vmix>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 && body.startsWith("<") ? "text/xml" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
