// Stands in for Firebase encoders-json's JsonValueObjectEncoderContext: writes values and objects as JSON.
package jsonenc;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonEncoderContext {
    public final JsonWriter writer;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, ValueEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNulls;

    public JsonEncoderContext(Writer out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /** One field of the object being encoded; a null value is left out when nulls are ignored. */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) return this;
        writer.name(name);
        return add(value);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Double || value instanceof Float) {
            writer.value(((Number) value).doubleValue());
        } else if (value instanceof Number) {
            writer.value(((Number) value).longValue());
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) add(Array.get(value, i));
            writer.endArray();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection<?>) value) add(element);
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            // Each map key is turned into a field name with String.valueOf in this stub, unlike
            // Firebase encoders-json, which throws an EncodingException when a map key is not a
            // String.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) add(String.valueOf(entry.getKey()), entry.getValue());
            writer.endObject();
        } else if (objectEncoders.containsKey(value.getClass())) {
            // In this stub every nested object is written through this same context, while the
            // Firebase class opens a child context for each nested object and throws if the parent
            // is used while that child is still active.
            writer.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name());
        } else if (value instanceof Date) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            writer.value(format.format((Date) value));
        } else if (fallbackEncoder != null) {
            writer.beginObject();
            fallbackEncoder.encode(value, this);
            writer.endObject();
        } else {
            throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    /** Finishes the document: flushes what was written (the writer stays usable). */
    public void close() throws IOException {
        writer.flush();
    }
}
