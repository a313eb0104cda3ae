// Alias of androidx.recyclerview.widget.RecyclerView.LayoutParams (R8-renamed m1).
package androidx.recyclerview.widget;

public class m1_2 extends RecyclerView.LayoutParams {
    public m1_2(int width, int height) {
        super(width, height);
    }
}
