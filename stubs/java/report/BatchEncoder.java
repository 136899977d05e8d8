// Stand-in for Google data transport internals (not served here): only the members this app calls.
package report;

import com.google.firebase.encoders.ObjectEncoder;

public final class BatchEncoder implements ObjectEncoder<Batch> {
    public static final BatchEncoder INSTANCE = new BatchEncoder();
}
