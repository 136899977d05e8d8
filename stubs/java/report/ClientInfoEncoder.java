// Stand-in for Google data transport internals (not served here): only the members this app calls.
package report;

import com.google.firebase.encoders.ObjectEncoder;

public final class ClientInfoEncoder implements ObjectEncoder<ClientInfo> {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
}
