// Stands in for Firebase encoders-json's JsonDataEncoderBuilder settings.
package jsonenc;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderSettings {
    public final Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public ObjectEncoder fallbackEncoder;
    public boolean ignoreNulls;
}
