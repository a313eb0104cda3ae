/*
 * A static forwarder only, with no instances and no state.
 */
package com.bumptech.glide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** The view model's scope under the name the build gave it: its coroutines end when the view model is cleared. */
public final class f_2 {
    private f_2() {
    }

    public static CoroutineScope e(ViewModel viewModel) {
        // Repeated calls on one view model return the same scope.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
