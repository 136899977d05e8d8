// Stand-in for Google data transport internals (not served here): only the members this app calls.
package report;

import com.google.firebase.encoders.ObjectEncoder;

public final class Message2Encoder implements ObjectEncoder<Message2> {
    public static final Message2Encoder INSTANCE = new Message2Encoder();
}
