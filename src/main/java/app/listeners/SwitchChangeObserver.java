/*
 * Passes a Throwable emitted by an error LiveData to the static error handler of the fragment
 * chosen by branch.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.ui.click.BaseFragment;

/**
 * Forwards an error emitted by a profile LiveData to the fragment selected by {@code branch}.
 */
public final class SwitchChangeObserver implements Observer {
    public final int branch;
    public final BaseFragment owner;

    public SwitchChangeObserver(BaseFragment baseFragment, int i) {
        this.branch = i;
        this.owner = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The stored BaseFragment is downcast per branch, so 0 needs an InformationFragment, 1 a
        // LifeStyleFragment and any other value a MedicalFragment, or the cast throws.
        switch (this.branch) {
            case 0:
                InformationFragment.dispatchError((InformationFragment) this.owner, (Throwable) obj);
                return;
            case 1:
                LifeStyleFragment.dispatchError((LifeStyleFragment) this.owner, (Throwable) obj);
                return;
            default:
                MedicalFragment.handleLoadError((MedicalFragment) this.owner, (Throwable) obj);
                return;
        }
    }
}
