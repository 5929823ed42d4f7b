/*
 * Sends one blocking request through HttpURLConnection and always returns an HttpResponse instead
 * of throwing. The parameters gathered by addParam are form-encoded inside execute and then go
 * either into the URL or into the body. The whole reply is read into memory and decoded as UTF-8.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request. GET sends the params in the query string, POST as a URL-encoded form body.
 */
public final class HttpRequest {
    private final String url;
    private final HttpMethod method;
    /**
     * Insertion order is kept, so parameters go out in the order they were added; adding a key
     * again replaces its value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public HttpRequest(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Runs the request on the calling thread.
     */
    public HttpResponse execute() {
        // Stays 0 when the failure comes before any status line arrives, and the catch block
        // passes that 0 on.
        int code = 0;
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                // Form encoding turns a key "a b" with value "x&y" into "a+b=x%26y"; a null value
                // gives "a+b=" because of the line above.
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            String target = url;
            if (method == HttpMethod.GET && query.length() > 0) {
                target = url + (url.indexOf('?') == -1 ? "?" : "&") + query;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            // Connect and read each time out after 10 seconds, and the timeout surfaces as the
            // IOException caught below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            code = connection.getResponseCode();
            // For codes of 400 and up the body comes from getErrorStream, which can be null; in
            // that case the result is an empty string.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            String result = body.toString("UTF-8");
            // Codes outside 200..299 that reach this point, such as 1xx or 3xx, keep their body
            // but still carry an exception.
            if (code < 200 || code > 299) {
                return new HttpResponse(code, result, new IOException("HTTP " + code + " from " + url));
            }
            return new HttpResponse(code, result, null);
        } catch (IOException e) {
            // The result is null here; the code is 0, or it is the status already received if
            // reading the body failed.
            return new HttpResponse(code, null, e);
        }
    }
}
