// Stands in for Firestore's CustomClassMapper.ErrorPath (where in an object the mapper is).
package mapper;

public final class ConversionPath {
    public static final ConversionPath ROOT = new ConversionPath(null, null, 0);

    private final ConversionPath parent;
    private final String name;
    public final int depth;

    private ConversionPath(ConversionPath parent, String name, int depth) {
        this.parent = parent;
        this.name = name;
        this.depth = depth;
    }

    public ConversionPath child(String name) {
        return new ConversionPath(this, name, depth + 1);
    }

    @Override
    public String toString() {
        if (depth == 0) return "";
        return depth == 1 ? name : parent + "." + name;
    }
}
