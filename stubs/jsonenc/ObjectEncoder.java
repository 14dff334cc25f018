// Stands in for Firebase encoders' ObjectEncoder: writes an object's fields with JsonEncoderContext.add(name, value).
package jsonenc;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object object, JsonEncoderContext context) throws IOException;
}
