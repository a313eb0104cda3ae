/*
 * Static bridges that hand the fragment's countdown and save-button events to UpdatePinActivity's
 * static handlers, so both hosts share one implementation.
 */
package vn.fenmelio.velsaren.view.pin.flowable;

import android.view.View;

import androidx.fragment.app.Fragment;

import binding.UpdatePinBinding;
import qf.c1_2;
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity;

/**
 * The PIN update step when shown as a fragment of the PIN screen: its countdown and its save
 * button work as UpdatePinActivity's do.
 */
public final class UpdatePinFragment extends Fragment {

    public static void emitCountdown(int seconds, c1_2 emitter) {
        UpdatePinActivity.emitCountdown(seconds, emitter);
    }

    public static void onUpdatePinClick(UpdatePinFragment fragment, UpdatePinBinding binding, View view) {
        // Needs an attached UpdatePinActivity host: requireActivity throws when the fragment is
        // detached, and the cast fails under any other activity.
        UpdatePinActivity.onUpdatePinClick((UpdatePinActivity) fragment.requireActivity(), binding, view);
    }
}
