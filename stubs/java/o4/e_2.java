// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (renamed o4.e_2; JitPack only, not on Maven Central): one chart point.
package o4;

public class e_2 {
    /**
     * The point is fixed once made here, while the library's Entry has setters.
     */
    private final float x;
    private final float y;

    public e_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public float getY() { return y; }
}
