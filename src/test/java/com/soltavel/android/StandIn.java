package com.soltavel.android;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts the server stand-in (stubs/server) where it isn't running and points the app's hosts at it. */
public final class StandIn {
    /**
     * Taken from the standin.port system property, 8765 when unset; the launched server gets the
     * same value through its PORT variable.
     */
    static final int PORT = Integer.getInteger("standin.port", 8765);
    public static final String URL = "http://127.0.0.1:" + PORT;
    static final File LOG = new File("target/stand-in.log");

    private StandIn() {}

    public static synchronized void start() throws Exception {
        // Set before the check below, so the property is in place even when an already running
        // server is reused.
        System.setProperty("soltavel.server", URL);
        if (answers()) return;
        File dir = new File("stubs/server");
        // Dependencies are installed only when node_modules is missing, and waitFor holds the
        // launch until npm has ended.
        if (!new File(dir, "node_modules").isDirectory())
            new ProcessBuilder("npm", "ci", "--no-audit", "--no-fund").directory(dir)
                    .redirectErrorStream(true).redirectOutput(LOG.getAbsoluteFile()).start().waitFor();
        ProcessBuilder pb = new ProcessBuilder("node", "server.js").directory(dir)
                .redirectErrorStream(true).redirectOutput(LOG.getAbsoluteFile());
        pb.environment().put("PORT", String.valueOf(PORT));
        // standin.selling sets SELLING_SECONDS, 8 when unset; the lot gap is fixed at 1 second.
        pb.environment().put("SELLING_SECONDS", System.getProperty("standin.selling", "8"));
        pb.environment().put("LOT_GAP_SECONDS", "1");
        Process server = pb.start();
        // Ends the launched process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls up to 150 times at 100 ms, about 15 seconds, then fails with the log's contents.
        for (int i = 0; i < 150 && !answers(); i++) Thread.sleep(100);
        if (!answers()) throw new IllegalStateException("the stand-in did not start: " + log());
    }

    static boolean answers() {
        // Any accepted TCP connection counts as answering; the socket is closed at once.
        try (Socket s = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Back to the seeded state. */
    public static void reset() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(URL + "/__reset").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body is an empty JSON object; any status other than 200 throws.
        try (OutputStream out = c.getOutputStream()) { out.write("{}".getBytes(StandardCharsets.UTF_8)); }
        if (c.getResponseCode() != 200) throw new IOException("reset: " + c.getResponseCode());
    }

    /** A form POST to the stand-in (path from its root), as another client of the server would make it. */
    public static com.google.gson.JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(URL + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
            // A reply that is not a JSON object makes getAsJsonObject throw; an IOException,
            // including the one HttpURLConnection raises on getInputStream for error statuses, is
            // rethrown unchecked.
            try (java.io.InputStream in = c.getInputStream()) {
                return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** What the stand-in logged since it had logged this much. */
    public static String logSince(int length) {
        // length is meant to be an earlier log().length(); a value past the current end throws
        // StringIndexOutOfBoundsException.
        return log().substring(length);
    }

    /** How many times the log holds this. */
    public static int count(String what) {
        // The limit -1 keeps trailing empty pieces, so n occurrences give n+1 pieces: "x A" split
        // on "A" yields two pieces, a count of one.
        return log().split(java.util.regex.Pattern.quote(what), -1).length - 1;
    }

    public static String log() {
        try {
            // A missing log file reads as an empty string.
            return LOG.exists() ? new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
