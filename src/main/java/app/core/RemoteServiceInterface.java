/*
 * Marker interface extending Android's IInterface without adding any methods.
 */
package app.core;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
