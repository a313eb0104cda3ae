// Alias of androidx.lifecycle.ViewModelKt (scopeOf = getViewModelScope), under the name its caller imports.
package com.bumptech.glide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeUtils {
    private ScopeUtils() {}

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
