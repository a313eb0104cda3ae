// Alias of androidx.fragment.app.DialogFragment (R8-renamed t).
package androidx.fragment.app;

public class t_2 extends DialogFragment {
    public t_2() {
        super();
    }
}
