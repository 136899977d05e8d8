// Stand-in for Google data transport (not served here): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class AutoValue_SchedulerConfig extends SchedulerConfig {
    private final Clock clock;
    private final Map values;

    public AutoValue_SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
