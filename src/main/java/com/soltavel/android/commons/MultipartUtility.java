/*
 * Collects file parts into an in-memory body, then sends it in one POST and reads the reply text
 * line by line. Call addFilePart once per file, then call finish once; finish appends the closing
 * boundary, opens the connection, and disconnects after the reply is read.
 */
package com.soltavel.android.commons;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a multipart/form-data POST of files; finish() sends it and returns the reply's lines.
 * With chunked true the body is streamed in chunks instead of with a fixed length.
 */
public class MultipartUtility {
    private static final String CRLF = "\r\n";
    /**
     * One boundary per instance, taken from the clock in milliseconds; it separates the parts in
     * the body and is repeated in the Content-Type header.
     */
    private final String boundary = "===" + System.currentTimeMillis() + "===";
    private final String requestURL, charset;
    private final boolean chunked;
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartUtility(String requestURL, String charset, boolean chunked) {
        this.requestURL = requestURL;
        this.charset = charset;
        this.chunked = chunked;
    }

    public void addFilePart(String fieldName, File uploadFile) throws java.io.IOException {
        String fileName = uploadFile.getName();
        // guessContentTypeFromName works from the file extension only; an unknown extension gives
        // null, and the part falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(fileName);
        String head = "--" + boundary + CRLF
                + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + CRLF
                + "Content-Type: " + (type == null ? "application/octet-stream" : type) + CRLF + CRLF;
        body.write(head.getBytes(charset));
        // The whole file is read into memory, so body.size() is the exact length that fixed-length
        // mode needs.
        body.write(Files.readAllBytes(uploadFile.toPath()));
        body.write(CRLF.getBytes(charset));
    }

    public List<String> finish() throws java.io.IOException {
        body.write(("--" + boundary + "--" + CRLF).getBytes(charset));
        HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // A chunk length of 0 asks HttpURLConnection for its default chunk size.
        if (chunked) connection.setChunkedStreamingMode(0);
        else connection.setFixedLengthStreamingMode(body.size());
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        List<String> lines = new ArrayList<>();
        // If getInputStream throws, as HttpURLConnection does for error status codes, the finally
        // block still disconnects.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset))) {
            for (String line; (line = reader.readLine()) != null; ) lines.add(line);
        } finally {
            connection.disconnect();
        }
        return lines;
    }
}
