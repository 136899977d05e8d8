// Stand-in for jsoup's StringUtil under the name TextCursor uses: hands on to org.jsoup.internal.StringUtil.
package text;

public final class StringUtil {
    public static StringBuilder newBuilder() {
        return org.jsoup.internal.StringUtil.borrowBuilder();
    }

    /** Returns the text and gives the builder back to jsoup's pool. */
    public static String build(StringBuilder sb) {
        return org.jsoup.internal.StringUtil.releaseBuilder(sb);
    }

    public static boolean isWhitespace(int c) {
        return org.jsoup.internal.StringUtil.isWhitespace(c);
    }
}
