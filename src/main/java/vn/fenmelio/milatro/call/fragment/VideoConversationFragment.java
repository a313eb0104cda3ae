/*
 * Drives the video call screen: it finds the call controls and video containers, applies the
 * stored mic and camera choices on outgoing calls, and forwards the user's toggles to the hosting
 * BaseCallActivity, which performs the media actions. The activity's CallService feeds the screen
 * through LiveData: stream state attaches the local or remote SurfaceView, mic and camera states
 * show or hide the off notices, and a timer callback writes the elapsed time. Pausing turns the
 * camera off and detaches both surfaces, and a later resume turns it back on when isStreaming and
 * reattaches them. Every activity call is skipped when getCallActivity returns null.
 */
package vn.fenmelio.milatro.call.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.R;
import vn.fenmelio.milatro.call.BaseCallActivity;
import vn.fenmelio.milatro.call.CallRemoteFragment;
import vn.fenmelio.milatro.call.CallService;
import vn.fenmelio.milatro.call.state.CallActions;
import vn.fenmelio.milatro.call.state.StreamState;

public final class VideoConversationFragment extends BaseConversationFragment {
    /**
     * Makes the first onResume do nothing, because onViewCreated has just set up the camera and
     * streams; only resumes that follow an onPause restore them.
     */
    private boolean firstStart = true;

    private TextView tvTimer;
    private ImageButton btnHangUp;
    private ToggleButton toggleMic;
    /**
     * Wired to onSwitchCameraToggled: flips between cameras, and is disabled and dimmed while the
     * camera is off.
     */
    private ToggleButton toggleCamera;
    /**
     * Wired to onCamToggled: turns the local camera on or off.
     */
    private ToggleButton toggleOffVideo;
    private FrameLayout localVideoContainer;
    private FrameLayout remoteVideoContainer;
    private TextSwitcher textMic;
    /**
     * micOffContainer and camOffContainer are the off notices driven by the service's mic and cam
     * media states; notifyContainer is the transition root for their visibility changes and slides
     * with the action buttons.
     */
    private View micOffContainer;
    private View camOffContainer;
    private LinearLayout notifyContainer;

    /**
     * True while the local camera is meant to be on; renderLocal and onResume check it so a camera
     * the user turned off is not restarted or redrawn.
     */
    private boolean isStreaming = true;
    /**
     * Tracks whether the call action buttons are shown; hideShowActions flips it on each tap on
     * the remote video.
     */
    private boolean isActionVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseCallActivity callActivity = getCallActivity();
        if (callActivity != null) {
            CallService callService = callActivity.getCallService();
            if (callService != null) {
                LiveData<StreamState> streamState = callService.getStreamState();
                if (streamState != null) {
                    // Observed with the fragment as owner, not its view, so stream updates arrive
                    // from creation to destruction; onStreamStateChanged drops them while the
                    // fragment is not visible.
                    streamState.observe(this, this::onStreamStateChanged);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_conversation, container, false);
        tvTimer = view.findViewById(R.id.timer_call);
        btnHangUp = view.findViewById(R.id.button_hangup_call);
        toggleMic = view.findViewById(R.id.toggle_mic);
        toggleCamera = view.findViewById(R.id.action_switch_camera);
        toggleOffVideo = view.findViewById(R.id.toggle_camera);
        localVideoContainer = view.findViewById(R.id.local_video_view);
        remoteVideoContainer = view.findViewById(R.id.remote_video_view);
        textMic = view.findViewById(R.id.text_mic);
        micOffContainer = view.findViewById(R.id.container_mic_off);
        camOffContainer = view.findViewById(R.id.container_cam_off);
        notifyContainer = view.findViewById(R.id.notify_container);

        if (remoteVideoContainer != null) {
            // A tap anywhere on the remote video slides the action buttons and notices out or back
            // in.
            remoteVideoContainer.setOnClickListener(v -> {
                View actions = view.findViewById(R.id.element_set_video_buttons);
                hideShowActions(actions, notifyContainer);
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        CallService callService;
        BaseCallActivity callActivity = getCallActivity();
        if (callActivity != null) {
            callService = callActivity.getCallService();
            if (callService != null) {
                // The timer callback writes into tvTimer, so it is removed before the view goes
                // away.
                callService.removeCallTimerCallback();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        BaseCallActivity callActivity = getCallActivity();
        if (callActivity != null) {
            // The camera goes off while paused, and both SurfaceViews are detached; onResume
            // reattaches them through renderLocal and renderRemote.
            callActivity.offCamera();
        }
        if (localVideoContainer != null) {
            localVideoContainer.removeAllViews();
        }
        if (remoteVideoContainer != null) {
            remoteVideoContainer.removeAllViews();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstStart) {
            firstStart = false;
        } else {
            // Only a camera the user left on is restarted; with isStreaming false, renderLocal
            // returns at once and the local container stays empty.
            if (isStreaming) {
                BaseCallActivity callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.onCamera();
                }
            }

            renderLocal();
            renderRemote();
            if (isStreaming) {
                BaseCallActivity callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.resumeLocalStream();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (textMic != null) {
            // Default label, which outgoing calls replace below according to the mic state.
            textMic.setCurrentText("Tắt tiếng");
        }

        // Stored CallActions choices are applied only for outgoing calls; for incoming calls the
        // toggles keep their layout state and the mute, camera and stream calls are skipped.
        if (!CallService.Companion.isIncomingCall()) {
            if (toggleMic != null) {
                // setChecked runs before the listeners are attached further down, so these initial
                // values don't fire the toggle handlers; the matching activity calls are made by
                // hand below.
                toggleMic.setChecked(CallActions.INSTANCE.getMicroOn());
            }
            if (toggleCamera != null) {
                toggleCamera.setChecked(CallActions.INSTANCE.getCameraFront());
            }
            if (toggleOffVideo != null) {
                toggleOffVideo.setChecked(CallActions.INSTANCE.getCameraOn());
            }

            if (toggleMic != null && toggleMic.isChecked()) {
                BaseCallActivity callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.unmute();
                }
                if (textMic != null) {
                    textMic.setCurrentText("Tắt tiếng");
                }
            } else {
                BaseCallActivity callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.mute();
                }
                if (textMic != null) {
                    textMic.setCurrentText("Mở tiếng");
                }
            }

            // An unchecked or missing camera toggle triggers one switchCamera call here, since the
            // toggle's handler is not attached yet to do it.
            if (toggleCamera == null || !toggleCamera.isChecked()) {
                BaseCallActivity callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.switchCamera();
                }
            }

            // Same on/off handling as onCamToggled plus resumeLocalStream; with the camera off,
            // the switch-camera toggle is disabled and dimmed to 0.7 alpha.
            if (toggleOffVideo != null && toggleOffVideo.isChecked()) {
                isStreaming = true;
                BaseCallActivity callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.onCamera();
                }
                callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.resumeLocalStream();
                }

                if (toggleCamera != null) {
                    toggleCamera.setEnabled(true);
                }
                if (toggleCamera != null) {
                    toggleCamera.setAlpha(1.0f);
                }
            } else {
                isStreaming = false;
                BaseCallActivity callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.offCamera();
                }
                if (toggleCamera != null) {
                    toggleCamera.setEnabled(false);
                }
                if (toggleCamera != null) {
                    toggleCamera.setAlpha(.7f);
                }
            }
        }

        if (btnHangUp != null) {
            btnHangUp.setOnClickListener(this::onHangUpClicked);
        }
        if (toggleMic != null) {
            toggleMic.setOnCheckedChangeListener(this::onMicToggled);
        }
        if (toggleCamera != null) {
            toggleCamera.setOnCheckedChangeListener(this::onSwitchCameraToggled);
        }
        if (toggleOffVideo != null) {
            toggleOffVideo.setOnCheckedChangeListener(this::onCamToggled);
        }

        CallService callService;
        BaseCallActivity callActivity = getCallActivity();
        if (callActivity != null) {
            callService = callActivity.getCallService();
            if (callService != null) {
                // Registers a callback whose every update writes the given time string straight
                // into tvTimer.
                callService.setCallTimerCallback(new CallService.CallTimerListener() {
                    @Override
                    public void onCallTimeUpdate(String time) {
                        if (tvTimer != null) {
                            tvTimer.setText(time);
                        }
                    }
                });

                // Tied to the view lifecycle owner, so these observers stop with the view and a
                // recreated view registers fresh ones without duplicates.
                callService.getMicMediaState().observe(getViewLifecycleOwner(), this::onMicNotifyChanged);
                callService.getCamMediaState().observe(getViewLifecycleOwner(), this::onCamNotifyChanged);
            }
        }

        // Without a remote call view the method stops here, leaving the notice texts unset and no
        // remote fragment added.
        CallRemoteFragment call = MyMilatro.INSTANCE.getCallRemoteView();
        if (call == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        TextView tvCusMicOff = view.findViewById(R.id.text_mic_off);
        TextView tvCusCamOff = view.findViewById(R.id.text_cam_off);
        String opponentName = call.opponentName();
        // Both notices are prefixed with the opponent's name; the two TextViews are used without a
        // null check, so the layout must contain them.
        tvCusMicOff.setText(opponentName + " đang tắt Micro");
        tvCusCamOff.setText(opponentName + " đang tắt Camera");
        // This is added only when no remote fragment is there yet, so a recreated view reuses the
        // one under the tag "remote_fragment".
        if (fragmentManager.findFragmentByTag("remote_fragment") == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.remote_fragment_container, call, "remote_fragment")
                    .commit();
        }
    }

    // The "off" notice is hidden while the media is enabled and shown again when it is disabled.
    private void changeNotify(View view, boolean visible) {
        if (view == null) {
            return;
        }
        // Acts only on the opposite state: with visible true, a VISIBLE view goes GONE; with
        // false, a GONE view becomes VISIBLE; an INVISIBLE view is never changed.
        if (visible) {
            if (view.getVisibility() == View.VISIBLE) {
                notify(view, View.GONE);
            }
        } else {
            if (view.getVisibility() == View.GONE) {
                notify(view, View.VISIBLE);
            }
        }
    }

    /**
     * Flips isActionVisible and animates toward the new state over 300 ms. Hiding moves the
     * actions and notices down by the anim_translate_y dimension and fades only the actions to 0.3
     * alpha. Showing animates them back to translation 0 and full alpha. Starting from shown, the
     * first tap hides and the second restores, and the notices only ever move, never fade.
     */
    private void hideShowActions(View actionsContainer, View notifyContainer) {
        float translateY = 0f;
        float alpha = 1f;

        boolean isShow = !isActionVisible;
        isActionVisible = isShow;

        if (!isShow) {
            translateY = getResources().getDimension(R.dimen.anim_translate_y);
            alpha = 0.3f;
        }

        // ofFloat with a single value animates from the view's current property value to that
        // target.
        final ObjectAnimator translateActionsAnim = ObjectAnimator.ofFloat(actionsContainer, "translationY", translateY).setDuration(300);
        final ObjectAnimator alphaActionsAnim = ObjectAnimator.ofFloat(actionsContainer, "alpha", alpha).setDuration(300);
        final ObjectAnimator translateNotifyAnim = ObjectAnimator.ofFloat(notifyContainer, "translationY", translateY).setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateActionsAnim, alphaActionsAnim, translateNotifyAnim);
        set.start();
    }

    /**
     * Changes targetView's visibility inside a delayed AutoTransition rooted at notifyContainer;
     * when notifyContainer is null the visibility is left unchanged.
     */
    private void notify(final View targetView, final int visibility) {
        if (notifyContainer != null) {
            AutoTransition transition = new AutoTransition();
            TransitionManager.beginDelayedTransition(notifyContainer, transition);
            targetView.setVisibility(visibility);
            TransitionManager.endTransitions(notifyContainer);
        }
    }

    // ================================================ handle callback ================================================= //
    private void onHangUpClicked(View v) {
        BaseCallActivity callActivity = getCallActivity();
        if (callActivity != null) {
            callActivity.endCall();
        }
    }

    /**
     * setText animates the TextSwitcher to the new label, unlike setCurrentText used for the
     * initial label in onViewCreated; the first text goes with mic on, the second with muted.
     */
    private void onMicToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            BaseCallActivity callActivity = getCallActivity();
            if (callActivity != null) {
                callActivity.unmute();
            }
            if (textMic != null) {
                textMic.setText("Tắt tiếng");
            }
        } else {
            BaseCallActivity callActivity = getCallActivity();
            if (callActivity != null) {
                callActivity.mute();
            }
            if (textMic != null) {
                textMic.setText("Mở tiếng");
            }
        }
    }

    /**
     * isChecked is ignored: each change switches camera once, so the toggle stays in step with the
     * real camera only while every flip passes through here.
     */
    private void onSwitchCameraToggled(CompoundButton buttonView, boolean isChecked) {
        BaseCallActivity callActivity = getCallActivity();
        if (callActivity != null) {
            callActivity.switchCamera();
        }
    }

    /**
     * isStreaming is updated first so renderLocal and onResume see the new choice; the
     * switch-camera toggle is usable only while the camera is on.
     */
    private void onCamToggled(CompoundButton buttonView, boolean isChecked) {
        isStreaming = isChecked;
        if (isChecked) {
            BaseCallActivity callActivity = getCallActivity();
            if (callActivity != null) {
                callActivity.onCamera();
            }
            if (toggleCamera != null) {
                toggleCamera.setEnabled(true);
            }
            if (toggleCamera != null) {
                toggleCamera.setAlpha(1.0f);
            }
        } else {
            BaseCallActivity callActivity = getCallActivity();
            if (callActivity != null) {
                callActivity.offCamera();
            }
            if (toggleCamera != null) {
                toggleCamera.setEnabled(false);
            }
            if (toggleCamera != null) {
                toggleCamera.setAlpha(.7f);
            }
        }
    }

    /**
     * enable is unboxed inside changeNotify, so the LiveData must not deliver null.
     */
    private void onMicNotifyChanged(Boolean enable) {
        changeNotify(micOffContainer, enable);
    }

    private void onCamNotifyChanged(Boolean enable) {
        changeNotify(camOffContainer, enable);
    }

    private void onStreamStateChanged(StreamState streamState) {
        // Updates arriving while the fragment is hidden are dropped; StreamState values other than
        // LocalOn and RemoteOn are ignored.
        if (!this.isVisible()) return;
        if (streamState instanceof StreamState.LocalOn) {
            renderLocal();
        } else if (streamState instanceof StreamState.RemoteOn) {
            renderRemote();
        }
    }

    // Entry points used by the listener classes of this package.
    public static void onMicToggled(VideoConversationFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onMicToggled(buttonView, isChecked);
    }

    public static void onSwitchCameraToggled(VideoConversationFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onSwitchCameraToggled(buttonView, isChecked);
    }

    public static void onCamToggled(VideoConversationFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onCamToggled(buttonView, isChecked);
    }

    public static void onMicNotifyChanged(VideoConversationFragment fragment, Boolean enable) {
        fragment.onMicNotifyChanged(enable);
    }

    public static void onCamNotifyChanged(VideoConversationFragment fragment, Boolean enable) {
        fragment.onCamNotifyChanged(enable);
    }

    public static void onStreamStateChanged(VideoConversationFragment fragment, StreamState streamState) {
        fragment.onStreamStateChanged(streamState);
    }

    private void renderLocal() {
        // Nothing is attached while the user has the camera off.
        if (!isStreaming) return;
        BaseCallActivity callActivity = getCallActivity();
        boolean p = true;
        if (callActivity != null) {
            p = callActivity.checkPermission(Manifest.permission.CAMERA);
        }
        if (p) {
            return;
        }

        if (localVideoContainer == null) return;
        BaseCallActivity callActivity1 = getCallActivity();
        if (callActivity1 != null) {
            SurfaceView localView = callActivity1.localStream();
            if (localView != null) {
                // Clearing first removes any previous surface, this same one included, so
                // re-rendering replaces rather than stacks and the re-add doesn't fail on an
                // existing parent.
                localVideoContainer.removeAllViews();
                localVideoContainer.addView(localView);
            }
        }
    }

    private void renderRemote() {
        if (remoteVideoContainer == null) return;
        BaseCallActivity callActivity = getCallActivity();
        if (callActivity != null) {
            SurfaceView remoteView = callActivity.remoteStream();
            if (remoteView != null) {
                // Same replace-not-stack step as in renderLocal.
                remoteVideoContainer.removeAllViews();
                remoteVideoContainer.addView(remoteView);
            }
        }
    }

    /** The hang-up button in static form (selection.SelectClickListener 24). */
    /** The remote view's tap (app.adapter2.ClickHandler): shows or hides the call actions. */
    public static void toggleActionsOnClick(VideoConversationFragment fragment, View actions, LinearLayout notify, View view) {
        fragment.hideShowActions(actions, notify);
    }

    /**
     * Static forwarder like the ones above; does nothing when no call activity is attached.
     */
    public static void onHangUpClicked(VideoConversationFragment fragment, View view) {
        fragment.onHangUpClicked(view);
    }
}
