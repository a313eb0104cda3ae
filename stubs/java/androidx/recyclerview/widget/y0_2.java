// Alias of androidx.recyclerview.widget.RecyclerView.Adapter (R8-renamed y0), over view holders of type c2_2.
package androidx.recyclerview.widget;

public abstract class y0_2 extends RecyclerView.Adapter<c2_2> {
}
