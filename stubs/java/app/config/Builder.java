// Stand-in for datatransport SchedulerConfig.ConfigValue.Builder (not served here): only the members CallbackDispatcher.get() uses.
package app.config;

import java.util.Set;

public final class Builder {
    public final int kind;
    public Long delayMillis;
    public Long maxDelayMillis;
    public Set flags;

    public Builder(int kind) {
        this.kind = kind;
    }

    /** The built value is a copy, so later changes to this builder do not reach it. */
    public Builder build() {
        String missing = "";
        if (delayMillis == null) {
            missing = missing + " delta";
        }
        if (maxDelayMillis == null) {
            missing = missing + " maxAllowedDelay";
        }
        if (flags == null) {
            missing = missing + " flags";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        Builder value = new Builder(kind);
        value.delayMillis = delayMillis;
        value.maxDelayMillis = maxDelayMillis;
        value.flags = flags;
        return value;
    }
}
