package p1;

/** One hexagon of HexGridView: its centre, its current and target brightness and how long it stays lit. */
public final class HexCell {
    public final float x;
    public final float y;
    public float brightness;
    public float target;
    public int timer;

    public HexCell(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
