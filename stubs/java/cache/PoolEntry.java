// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package cache;

// Glide's DiskCacheWriteLocker.WriteLock.
public final class PoolEntry {
}
