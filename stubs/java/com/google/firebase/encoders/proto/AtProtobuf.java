// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

/** Builds a Protobuf annotation instance. */
public final class AtProtobuf {
    private int tag;

    public AtProtobuf tag(int tag) {
        this.tag = tag;
        return this;
    }

    public Protobuf build() {
        final int value = tag;
        return new Protobuf() {
            @Override
            public int tag() {
                return value;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Protobuf.class;
            }
        };
    }
}
