package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The fragment's own view model of type VM, made on first use by the fragment's default factory. */
inline fun <reified VM : ViewModel> Fragment.lazyViewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[VM::class.java] }
