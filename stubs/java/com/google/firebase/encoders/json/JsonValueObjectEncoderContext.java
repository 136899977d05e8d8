// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.encoders.json;

import android.util.JsonWriter;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes one value as JSON with the registered encoders. */
public final class JsonValueObjectEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

    /**
     * Drops valueEncoders, fallbackEncoder and ignoreNullValues, which Firebase's context keeps
     * and uses.
     */
    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, Object> valueEncoders, ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
    }

    /** Only null can be written here: the stand-in's encoders carry no fields. */
    public JsonValueObjectEncoderContext add(Object value, boolean inline) throws IOException {
        if (value != null) {
            throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        jsonWriter.nullValue();
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
