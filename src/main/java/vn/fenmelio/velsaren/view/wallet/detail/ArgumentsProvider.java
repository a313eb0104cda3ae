/*
 * Supplies a fragment's arguments Bundle on demand as a no-argument Kotlin function. It throws
 * IllegalStateException naming the fragment when the fragment has no arguments.
 * TransactionDetailFragment passes it to NavArgsLazy as the source of arguments.
 */
package vn.fenmelio.velsaren.view.wallet.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    final Fragment $this_activityViewModels;

    public ArgumentsProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_activityViewModels.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.$this_activityViewModels + " has null arguments");
        } else {
            return arguments;
        }
    }
}
