/*
 * A client base that passes NO_FLAGS and null to BaseClient's constructor.
 */
package gms.connection;

import core.BaseClient;

public abstract class GmsClientBase extends BaseClient implements ClientInterface {
    public static final int NO_FLAGS = 0x0;

    protected GmsClientBase() {
        super(NO_FLAGS, null);
    }
}
