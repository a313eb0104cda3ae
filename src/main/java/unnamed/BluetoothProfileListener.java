/*
 * Updates a shared BluetoothController when the headset profile proxy connects or disconnects,
 * then notifies the controller's state listener. Both callbacks ignore other profiles and do
 * nothing while the controller's state is 1. On disconnect the controller is released, its headset
 * cleared and its state set to 3 before the listener runs.
 */
package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import org.webrtc.ThreadUtils;

public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener
{
    public final BluetoothController manager;

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy)
    {
        // 1 is the value of BluetoothProfile.HEADSET, so proxies for any other profile are
        // ignored.
        boolean isHeadset = (profile == 1);
        BluetoothController bluetoothController;
        if (isHeadset)
        {
            bluetoothController = manager;
            if (bluetoothController.state != 1)
            {
                bluetoothController.headset = (BluetoothHeadset)proxy;
                // Fails unless called on the main thread, so the listener always runs there.
                ThreadUtils.checkIsOnMainThread();
                BluetoothStateListener bluetoothStateListener = bluetoothController.stateListener;
                bluetoothStateListener.onStateChanged();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(int profile)
    {
        boolean isHeadset = (profile == 1);
        BluetoothController bluetoothController;
        if (isHeadset)
        {
            bluetoothController = manager;
            if (bluetoothController.state != 1)
            {
                // release() runs while headset still holds the old proxy; it is nulled only
                // afterwards.
                bluetoothController.release();
                bluetoothController.headset = null;
                bluetoothController.state = 3;
                ThreadUtils.checkIsOnMainThread();
                BluetoothStateListener bluetoothStateListener = bluetoothController.stateListener;
                bluetoothStateListener.onStateChanged();
            }
        }
    }

    public BluetoothProfileListener(BluetoothController bluetoothController) {
        super();
        this.manager = bluetoothController;
    }
}
