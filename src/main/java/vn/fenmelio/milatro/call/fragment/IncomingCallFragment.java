/*
 * Shows the incoming-call screen and forwards accept and reject taps to the hosting
 * IncomingCallActivity. onCreateView inflates the layout and caches both buttons; onViewCreated
 * attaches their listeners and, when the app holds a remote fragment, places it in the remote
 * container. The static helpers make the same accept and reject calls for callers that hold the
 * fragment.
 */
package vn.fenmelio.milatro.call.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.LayoutInflaterUtils;

import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.R;
import vn.fenmelio.milatro.call.CallRemoteFragment;
import vn.fenmelio.milatro.call.IncomingCallActivity;

/**
 * Incoming-call screen: accept and reject buttons plus the remote view.
 */
public final class IncomingCallFragment extends Fragment {

    private ImageButton btnAccept;
    private ImageButton btnReject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false; either button lookup may return null if the layout lacks it,
        // which the listener setup checks.
        View view = inflater.inflate(R.layout.fragment_incoming_call, container, false);

        btnAccept = view.findViewById(R.id.button_accept_call);
        btnReject = view.findViewById(R.id.button_reject_call);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (btnAccept != null) {
            btnAccept.setOnClickListener(v -> {
                // The host must be an IncomingCallActivity or this cast throws; the null check
                // covers a tap after the fragment is detached.
                IncomingCallActivity activity = (IncomingCallActivity) getActivity();
                if (activity != null) {
                    activity.accept();
                }
            });

        }
        if (btnReject != null) {
            btnReject.setOnClickListener(v -> {
                IncomingCallActivity activity = (IncomingCallActivity) getActivity();
                if (activity != null) {
                    activity.reject();
                }
            });

        }

        // Attaches a remote fragment of its own, as the audio screen does, under the same tag and
        // container id, through this fragment's child manager.
        CallRemoteFragment remoteFragment = MyMilatro.INSTANCE.getCallRemoteView();
        // Without a remote fragment the container is left empty.
        if (remoteFragment != null) {
            // The child manager ties the remote fragment to this fragment's lifecycle rather than
            // the activity's.
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.a_2 transaction = LayoutInflaterUtils.beginTransaction(childFragmentManager, childFragmentManager);
            transaction.h(R.id.remote_fragment_container, remoteFragment, "remote_fragment");
            transaction.k();
        }
    }

    /** The accept button's action, for IncomingClickListener. */
    public static void onAcceptClicked(IncomingCallFragment fragment, View view) {
        // Same cast rule as the listeners: a host of another type throws, and a null host makes
        // this a no-op.
        IncomingCallActivity activity = (IncomingCallActivity) fragment.getActivity();
        if (activity != null) {
            activity.accept();
        }
    }

    /** The reject button's action, for IncomingClickListener. */
    public static void onRejectClicked(IncomingCallFragment fragment, View view) {
        // Rejects through the same cast and null check as the accept helper.
        IncomingCallActivity activity = (IncomingCallActivity) fragment.getActivity();
        if (activity != null) {
            activity.reject();
        }
    }
}
