// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package header;

import java.io.IOException;

// Glide's DefaultImageHeaderParser.Reader.
public interface ByteReader {
    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    int readBytes(byte[] buffer, int byteCount) throws IOException;

    long skip(long total) throws IOException;
}
