// Stands in for com.google.android.play.core.install.InstallState (Play in-app update library, not served
// by Maven Central): an install state update; install.InstallStateData carries the status.
package com.google.android.play.core.install;

/**
 * Empty here; Play's InstallState declares installStatus() and download progress getters.
 */
public abstract class InstallState {
}
