// Stands in for Firestore's DocumentKey.
package model;

public final class DocKey implements Comparable<DocKey> {
    public final ResourcePath path;

    /**
     * Takes any path, unlike Firestore's DocumentKey, which asserts an even segment count.
     */
    public DocKey(String path) {
        this.path = new ResourcePath(path);
    }

    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && ((DocKey) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
