// Stand-in for Google data transport (not served here): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** When events of each priority are uploaded. */
public abstract class SchedulerConfig {
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }
}
