// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.encoders.config;

public interface Configurator {
    void configure(EncoderConfig<?> encoderConfig);
}
