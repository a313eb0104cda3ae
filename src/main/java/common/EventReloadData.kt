package common

/** Asks the profile screens to reload their data when isReload is true. */
data class EventReloadData(val isReload: Boolean?)
