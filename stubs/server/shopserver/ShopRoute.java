// Part of the shop API stand-in (stubs/server): the route that sends the app's https:// requests to ShopServer on loopback.
package shopserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Installs (once per JVM) a URLStreamHandlerFactory for https: every https URL, whatever its host, goes to
 * http://127.0.0.1:{port} with the same path and query. The port is kept in the system property
 * "shop.route.port" as well as in {@link #port}, because Robolectric loads this class once per sandbox while the
 * factory stays the first sandbox's. PATCH, which the JDK's HttpURLConnection refuses, goes out as POST with
 * X-HTTP-Method-Override: PATCH, which ShopServer honours.
 */
public final class ShopRoute {
    public static volatile int port;

    public static synchronized void install(int serverPort) {
        port = serverPort;
        System.setProperty("shop.route.port", String.valueOf(serverPort));
        try {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler() : null);
        } catch (Error alreadySet) {
            // installed earlier in this JVM: the new port is picked up from the property
        }
    }

    static int currentPort() {
        return Integer.getInteger("shop.route.port", port);
    }

    static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return new Connection(u);
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            // The proxy argument is ignored and every request goes straight to loopback. The JDK's
            // https handler instead connects through the proxy it is given.
            return new Connection(u);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }

    /** Android's stack sends a path as given, with spaces; the JDK's needs them escaped on the request line. */
    static String escape(String file) {
        StringBuilder b = new StringBuilder();
        for (byte x : file.getBytes(StandardCharsets.UTF_8)) {
            int c = x & 0xff;
            if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) b.append(String.format("%%%02X", c));
            else b.append((char) c);
        }
        return b.toString();
    }

    /** An HttpURLConnection that hands everything to a plain http connection to the server. */
    static final class Connection extends HttpURLConnection {
        final HttpURLConnection c;

        /**
         * For an https URL the JDK's own handler returns an HttpsURLConnection, but this is a
         * plain HttpURLConnection. Casting it to HttpsURLConnection fails, and it has no server
         * certificates, hostname verifier or SSL socket factory to read or set.
         */
        Connection(URL u) throws IOException {
            super(u);
            c = (HttpURLConnection) new URL("http", "127.0.0.1", currentPort(), escape(u.getFile())).openConnection(Proxy.NO_PROXY);
            c.setRequestProperty("X-Forwarded-Host", u.getHost());
        }

        @Override public void setRequestMethod(String m) throws ProtocolException {
            if ("PATCH".equals(m)) {
                c.setRequestMethod("POST");
                c.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            } else {
                c.setRequestMethod(m);
            }
            method = m;
        }

        @Override public void connect() throws IOException { c.connect(); connected = true; }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
        @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
        @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(int n) { c.setFixedLengthStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(long n) { c.setFixedLengthStreamingMode(n); }
        @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { c.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return c.getRequestProperty(k); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public Map<String, List<String>> getHeaderFields() { return c.getHeaderFields(); }
        @Override public String getHeaderField(String k) { return c.getHeaderField(k); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public String getContentEncoding() { return c.getContentEncoding(); }
    }
}
