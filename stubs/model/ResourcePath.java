// Stands in for Firestore's ResourcePath (slash-separated document path).
package model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResourcePath implements Comparable<ResourcePath> {
    public final List<String> segments;

    public ResourcePath(String path) {
        segments = Collections.unmodifiableList(Arrays.asList(path.split("/")));
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    /** The collection path a document path belongs to. */
    public String parent() {
        return String.join("/", segments.subList(0, segments.size() - 1));
    }

    @Override
    public int compareTo(ResourcePath other) {
        // Compares the joined strings, so "a/b" sorts after "a-x"; Firestore compares segment by
        // segment and puts "a/b" first.
        return canonicalString().compareTo(other.canonicalString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && ((ResourcePath) o).segments.equals(segments);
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
