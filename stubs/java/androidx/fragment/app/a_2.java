// Alias of androidx.fragment.app.BackStackRecord (R8-renamed: h = replace, f = doAddOp, d = addToBackStack,
// k = commit, l = commitAllowingStateLoss); hands on to a transaction begun on the fragment manager.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public a_2 h(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** doAddOp: op 1 adds the fragment to the container. */
    public void f(int containerViewId, Fragment fragment, String tag, int op) {
        if (op != 1) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        transaction.add(containerViewId, fragment, tag);
    }

    public a_2 d(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int k() {
        return transaction.commit();
    }

    public int l() {
        return transaction.commitAllowingStateLoss();
    }
}
