package app.viewmodel

import androidx.lifecycle.ViewModel

/** View model of the main screens; BaseActivity keeps a reference to it. */
class MainViewModel : ViewModel()
