/*
 * Supplies a fragment's argument bundle on demand, as the zero-argument function that a lazy
 * navigation-arguments holder calls, and throws instead of returning null when the fragment has no
 * arguments.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;
    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // The arguments are read at each call, so a bundle set after construction is still seen.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            StringBuilder message = new StringBuilder();
            message.append("Fragment ");
            message.append(this.fragment);
            message.append(" has null arguments");
            throw new IllegalStateException(message.toString());
        } else {
            return arguments;
        }
    }

}
