// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package cache;

import java.security.MessageDigest;

// Glide's SafeKeyGenerator.PoolableDigestContainer.
public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
