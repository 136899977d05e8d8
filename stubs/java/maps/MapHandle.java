// Stand-in for a Google Play services internal (map fragment delegate handle, not served here): only the members this app calls.
package maps;

import binder.RemoteCaller;

public final class MapHandle {
    public final RemoteCaller remote;

    public MapHandle(RemoteCaller remote) {
        this.remote = remote;
    }
}
