// Stands in for Firestore's CustomClassMapper.convertToPlainJavaTypes (objects -> maps, lists and plain values).
package mapper;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ByteBlob;
import api.DocumentRef;
import api.FieldSentinel;
import api.GeoLocation;
import time.TimePoint;

public final class PlainTypeConverter {
    private static final int MAX_DEPTH = 500;

    private PlainTypeConverter() {
    }

    public static Object convert(Object o, ConversionPath path) {
        if (path.depth > MAX_DEPTH) {
            throw error(path, "Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates there's an object cycle");
        }
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Integer || o instanceof Long
                || o instanceof Double || o instanceof Float || o instanceof Date || o instanceof TimePoint
                || o instanceof GeoLocation || o instanceof ByteBlob || o instanceof DocumentRef || o instanceof FieldSentinel) {
            return o;
        }
        if (o instanceof Number) {
            throw error(path, "Numbers of type " + o.getClass().getSimpleName() + " are not supported, please use an int, long, float or double");
        }
        if (o instanceof Character) {
            throw error(path, "Characters are not supported, please use Strings");
        }
        if (o instanceof URI || o instanceof URL) {
            return o.toString();
        }
        // Always the constant's Java name here, unlike Firestore's mapper, which gives the name
        // set by @PropertyName on the enum constant when there is one.
        if (o instanceof Enum) {
            return ((Enum) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw error(path, "Maps with non-string keys are not supported");
                }
                String key = (String) entry.getKey();
                result.put(key, convert(entry.getValue(), path.child(key)));
            }
            return result;
        }
        if (o instanceof Collection) {
            if (!(o instanceof List)) {
                throw error(path, "Serializing Collections is not supported, please use Lists instead");
            }
            List<Object> result = new ArrayList<>();
            int i = 0;
            for (Object element : (List<?>) o) {
                result.add(convert(element, path.child("[" + i++ + "]")));
            }
            return result;
        }
        // Firestore's mapper throws at this point ("Serializing Arrays is not supported, please
        // use Lists instead"), while this stub returns a copy of the array.
        if (o.getClass().isArray()) {
            // Left as an array; the parser rejects arrays with its own message.
            Object copy = Array.newInstance(o.getClass().getComponentType(), Array.getLength(o));
            System.arraycopy(o, 0, copy, 0, Array.getLength(o));
            return copy;
        }
        return beanToMap(o, path);
    }

    /** Public getters (getX / isX) and public fields of a plain object. */
    private static Map<String, Object> beanToMap(Object bean, ConversionPath path) {
        Map<String, Object> result = new HashMap<>();
        // No annotations such as @Exclude or @PropertyName are read in this stub, unlike
        // Firestore's mapper, which honours them for every property.
        for (Method m : bean.getClass().getMethods()) {
            String n = m.getName();
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
            String prop = n.startsWith("get") && n.length() > 3 ? n.substring(3) : n.startsWith("is") && n.length() > 2 ? n.substring(2) : null;
            if (prop == null) continue;
            prop = Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
            try {
                result.put(prop, convert(m.invoke(bean), path.child(prop)));
            } catch (ReflectiveOperationException e) {
                throw error(path, "Failed to read property " + prop + ": " + e);
            }
        }
        for (Field f : bean.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || result.containsKey(f.getName())) continue;
            try {
                result.put(f.getName(), convert(f.get(bean), path.child(f.getName())));
            } catch (IllegalAccessException e) {
                throw error(path, "Failed to read field " + f.getName() + ": " + e);
            }
        }
        if (result.isEmpty()) {
            throw error(path, "No properties to serialize found on class " + bean.getClass().getName());
        }
        return result;
    }

    private static IllegalArgumentException error(ConversionPath path, String reason) {
        String where = path.depth > 0 ? " (found in field '" + path + "')" : "";
        return new IllegalArgumentException("Could not serialize object. " + reason + where);
    }
}
