// Stands in for Firestore's FieldPath (an immutable list of field names).
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldPathRef {
    public static final FieldPathRef EMPTY = new FieldPathRef(Collections.emptyList());
    private static final Pattern PLAIN = Pattern.compile("[a-zA-Z_][a-zA-Z_0-9]*");

    public final List<String> segments;

    public FieldPathRef(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public FieldPathRef append(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new FieldPathRef(longer);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** Dot-joined; a name that is not a plain identifier is put in backticks. */
    public String canonicalString() {
        StringBuilder sb = new StringBuilder();
        for (String s : segments) {
            if (sb.length() > 0) sb.append('.');
            sb.append(PLAIN.matcher(s).matches() ? s : "`" + s.replace("\\", "\\\\").replace("`", "\\`") + "`");
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPathRef && ((FieldPathRef) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
