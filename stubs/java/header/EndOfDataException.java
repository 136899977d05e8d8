// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package header;

import java.io.IOException;

// Glide's DefaultImageHeaderParser.Reader.EndOfFileException.
public final class EndOfDataException extends IOException {

    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
