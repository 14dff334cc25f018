// Stands in for Firebase encoders' ValueEncoder: writes an object as one value with JsonEncoderContext.add(value).
package jsonenc;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object object, JsonEncoderContext context) throws IOException;
}
