// Alias of androidx.fragment.app.BackStackRecord (R8-renamed: h = replace, f = doAddOp, d = addToBackStack,
// k = commit, l = commitAllowingStateLoss): a FragmentTransaction that hands every step on to a transaction
// begun on the fragment manager.
package androidx.fragment.app;

import android.view.View;

import androidx.lifecycle.Lifecycle;

@SuppressWarnings("deprecation")
public final class a_2 extends FragmentTransaction {
    private final FragmentTransaction t;

    public a_2(FragmentManager manager) {
        this.t = manager.beginTransaction();
    }

    public a_2 h(int containerViewId, Fragment fragment, String tag) {
        return replace(containerViewId, fragment, tag);
    }

    /** doAddOp: op 1 adds the fragment to the container. */
    public void f(int containerViewId, Fragment fragment, String tag, int op) {
        // Any other op throws in this stub. The real BackStackRecord's doAddOp records whatever op
        // code it is given, including the one replace uses.
        if (op != 1) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        add(containerViewId, fragment, tag);
    }

    public a_2 d(String name) {
        return addToBackStack(name);
    }

    public int k() {
        return commit();
    }

    public int l() {
        return commitAllowingStateLoss();
    }

    @Override
    public a_2 add(Fragment fragment, String tag) {
        t.add(fragment, tag);
        return this;
    }

    @Override
    public a_2 add(int containerViewId, Fragment fragment) {
        t.add(containerViewId, fragment);
        return this;
    }

    @Override
    public a_2 add(int containerViewId, Fragment fragment, String tag) {
        t.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public a_2 replace(int containerViewId, Fragment fragment) {
        t.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public a_2 replace(int containerViewId, Fragment fragment, String tag) {
        t.replace(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public a_2 remove(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    @Override
    public a_2 hide(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    @Override
    public a_2 show(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    @Override
    public a_2 detach(Fragment fragment) {
        t.detach(fragment);
        return this;
    }

    @Override
    public a_2 attach(Fragment fragment) {
        t.attach(fragment);
        return this;
    }

    @Override
    public a_2 setPrimaryNavigationFragment(Fragment fragment) {
        t.setPrimaryNavigationFragment(fragment);
        return this;
    }

    @Override
    public a_2 setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        t.setMaxLifecycle(fragment, state);
        return this;
    }

    @Override
    public boolean isEmpty() {
        return t.isEmpty();
    }

    @Override
    public a_2 setCustomAnimations(int enter, int exit) {
        t.setCustomAnimations(enter, exit);
        return this;
    }

    @Override
    public a_2 setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        t.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public a_2 addSharedElement(View sharedElement, String name) {
        t.addSharedElement(sharedElement, name);
        return this;
    }

    @Override
    public a_2 setTransition(int transition) {
        t.setTransition(transition);
        return this;
    }

    @Override
    public a_2 addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return t.isAddToBackStackAllowed();
    }

    @Override
    public a_2 disallowAddToBackStack() {
        t.disallowAddToBackStack();
        return this;
    }

    @Override
    public a_2 setReorderingAllowed(boolean reorderingAllowed) {
        t.setReorderingAllowed(reorderingAllowed);
        return this;
    }

    @Override
    public a_2 runOnCommit(Runnable runnable) {
        t.runOnCommit(runnable);
        return this;
    }

    @Override
    public int commit() {
        return t.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return t.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        t.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        t.commitNowAllowingStateLoss();
    }
}
