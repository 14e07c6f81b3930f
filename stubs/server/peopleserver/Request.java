package peopleserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One POST as the app sends it: form fields (application/x-www-form-urlencoded, UTF-8) or
 * multipart/form-data fields plus file parts.
 */
final class Request {
    /** An uploaded file part: its field name, file name, Content-Type and bytes. */
    record Part(String field, String filename, String contentType, byte[] bytes) {}

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();

    /** The field's value, or "" when it was not sent. */
    String get(String name) {
        return fields.getOrDefault(name, "");
    }

    boolean has(String name) {
        return fields.containsKey(name);
    }

    static Request parse(String contentType, byte[] body) {
        Request r = new Request();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) r.readMultipart(body, attribute(contentType, "boundary"));
        else r.readForm(new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private void readForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits the body on the boundary; bytes are kept as ISO-8859-1 text so files stay intact. */
    private void readMultipart(byte[] body, String boundary) {
        if (boundary == null || boundary.isEmpty()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String[] parts = text.split(Pattern.quote("--" + boundary));
        for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {
            String part = parts[i].startsWith("\r\n") ? parts[i].substring(2) : parts[i];
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0) continue;
            String content = part.substring(blank + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            readPart(utf8(part.substring(0, blank)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private void readPart(String headers, byte[] content) {
        String name = null, filename = null, partType = null;
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                partType = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        if (filename == null) fields.put(name, new String(content, StandardCharsets.UTF_8));
        else files.add(new Part(name, filename, partType != null ? partType : Store.typeOf(filename), content));
    }

    /** The value of KEY=value or KEY="value" in a header, or null. */
    static String attribute(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }
}
