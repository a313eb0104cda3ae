/*
 * Drives the audio-call screen: onCreateView inflates the layout and caches its widgets, and
 * onViewCreated wires them to the hosting BaseCallActivity for mute, speaker and hang-up. For
 * outgoing calls it first copies the mic and speaker state from CallActions onto the toggles and
 * applies that state to the activity, because the change listeners are attached only afterwards.
 * The CallService feeds the timer text and a mic-state LiveData that shows or hides the mic-off
 * notice, and the timer callback is removed again in onDestroyView. Tapping the remote view slides
 * and fades the action bar, flipping a shared visibility flag. Static helpers repeat each action
 * for callers that hold the fragment.
 */
package vn.fenmelio.milatro.call.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.R;
import vn.fenmelio.milatro.call.BaseCallActivity;
import vn.fenmelio.milatro.call.CallRemoteFragment;
import vn.fenmelio.milatro.call.CallService;
import vn.fenmelio.milatro.call.state.CallActions;

/**
 * Audio-call screen: mic and speaker toggles, hang-up, a call timer, a mic-off notice and the
 * remote view. Every widget reference is null-checked because the layout may lack any of
 * them.
 */
public final class AudioConversationFragment extends BaseConversationFragment {

    /**
     * True while the action bar sits at its resting place at full opacity; hideShowActions reads
     * it to pick the animation target and then inverts it, so successive taps alternate.
     */
    private boolean isActionVisible = true;

    private View micOffContainer;
    private ImageButton btnHangUp;
    private ToggleButton toggleMic;
    private ToggleButton toggleSpeaker;
    private TextSwitcher textMic;
    private TextSwitcher textSpeaker;
    private TextView tvTimer;
    /**
     * Root for the notice transitions; it is set in onCreateView, so notify does nothing before
     * then.
     */
    private LinearLayout notifyContainer;

    /**
     * show/hide mic_off notifies from remote view
     */
    private void changeNotify(View notifyTextView, boolean enable) {
        // A layout without the notice view makes both mic states a no-op.
        if (notifyTextView == null) {
            return;
        }
        // enable true means the microphone is on, so the notice is hidden, and false shows it. The
        // visibility checks skip the transition when the view is already in the wanted state, and
        // a view that is INVISIBLE is left untouched by both branches.
        if (enable) {
            if (notifyTextView.getVisibility() == View.VISIBLE) {
                notify(notifyTextView, View.GONE);
            }
        } else {
            if (notifyTextView.getVisibility() == View.GONE) {
                notify(notifyTextView, View.VISIBLE);
            }
        }
    }

    /**
     * show/hide action buttons
     */
    private void hideShowActions(View actionsContainer, final View notifyContainer) {
        // Targets are absolute values, not offsets: from the visible state the bar moves by the
        // anim_translate_y dimension and fades to 0.3 alpha, and from the hidden state it returns
        // to translationY 0 and alpha 1. The notice container moves by the same amount so it stays
        // aligned with the bar, but it keeps its alpha.
        float translationY = 0f;
        float alpha = 0.3f;
        if (isActionVisible) {
            translationY = getResources().getDimension(R.dimen.anim_translate_y);
        } else {
            alpha = 1f;
        }
        ObjectAnimator actionAnim = ObjectAnimator.ofFloat(actionsContainer, "translationY", translationY).setDuration(300);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(actionsContainer, "alpha", alpha).setDuration(300);
        ObjectAnimator notifyMicAnim = ObjectAnimator.ofFloat(notifyContainer, "translationY", translationY).setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(actionAnim, fadeAnim, notifyMicAnim);
        set.start();
        // The flag flips as soon as the 300 ms animations start, so a second tap mid-animation
        // heads toward the other state from wherever the views currently are, because a
        // single-value ObjectAnimator starts from the property's current value.
        isActionVisible = !isActionVisible;
    }

    /**
     * show/hide mic_off notifies
     */
    private void notify(View notifyTextView, int visibility) {
        // Does nothing before onCreateView has set the container. The TransitionManager calls wrap the
        // visibility change on the container.
        if (notifyContainer != null) {
            TransitionManager.beginDelayedTransition(notifyContainer, new AutoTransition());
            notifyTextView.setVisibility(visibility);
            TransitionManager.endTransitions(notifyContainer);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_audio_conversation, container, false);

        tvTimer = view.findViewById(R.id.timer_call);
        btnHangUp = view.findViewById(R.id.button_hangup_call);

        toggleMic = view.findViewById(R.id.toggle_mic);
        toggleSpeaker = view.findViewById(R.id.toggle_speaker);

        textMic = view.findViewById(R.id.text_mic);
        textSpeaker = view.findViewById(R.id.text_speaker);

        micOffContainer = view.findViewById(R.id.container_mic_off);
        // Assigns the field and a local in one step; the click lambda captures the local, which is
        // effectively final.
        LinearLayout notifyLayout = notifyContainer = view.findViewById(R.id.notify_container);
        view.findViewById(R.id.remote_fragment_container).setOnClickListener(v -> {
            // Looked up on every tap rather than cached in a field.
            View actionsContainer = view.findViewById(R.id.element_set_audio_buttons);
            hideShowActions(actionsContainer, notifyLayout);
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the service stops pushing timer text into this fragment's views as
        // they are torn down; it is skipped when there is no activity or no service.
        BaseCallActivity activity = getCallActivity();
        if (activity != null) {
            CallService callService = activity.getCallService();
            if (callService != null) {
                callService.removeCallTimerCallback();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Labels start at the mic-on and speaker-on texts. For incoming calls they stay that way,
        // while for outgoing calls the block below overwrites them to match the toggles.
        if (textMic != null) {
            textMic.setCurrentText("Tắt tiếng");
        }

        if (textSpeaker != null) {
            textSpeaker.setCurrentText("Loa ngoài");
        }

        // Only outgoing calls restore the saved state. setChecked here runs before the change
        // listeners are attached below, so it fires no callback, which is why each branch calls
        // the activity and sets the label itself.
        if (!CallService.Companion.isIncomingCall()) {
            if (toggleMic != null) {
                toggleMic.setChecked(CallActions.INSTANCE.getMicroOn());
            }
            if (toggleSpeaker != null) {
                toggleSpeaker.setChecked(CallActions.INSTANCE.getSpeakerIn());
            }
            // If the layout has no mic toggle, this falls through to the else branch, so the call
            // is muted.
            if (toggleMic != null && toggleMic.isChecked()) {
                BaseCallActivity activity = getCallActivity();
                if (activity != null) {
                    activity.unmute();
                }
                if (textMic != null) {
                    textMic.setCurrentText("Tắt tiếng");
                }
            } else {
                BaseCallActivity activity = getCallActivity();
                if (activity != null) {
                    activity.mute();
                }
                if (null != textMic) {
                    textMic.setCurrentText("Mở tiếng");
                }
            }

            // Likewise, a missing speaker toggle leads to volumeOut.
            if (toggleSpeaker != null && toggleSpeaker.isChecked()) {
                BaseCallActivity activity = getCallActivity();
                if (activity != null) {
                    activity.volumeIn();
                }
                if (textSpeaker != null) {
                    textSpeaker.setCurrentText("Loa ngoài");
                }
            } else {
                BaseCallActivity activity = getCallActivity();
                if (activity != null) {
                    activity.volumeOut();
                }
                if (textSpeaker != null) {
                    textSpeaker.setCurrentText("Loa trong");
                }
            }
        }

        if (btnHangUp != null) {
            btnHangUp.setOnClickListener(v -> {
                BaseCallActivity activity = getCallActivity();
                if (activity != null) {
                    activity.endCall();
                }
            });

        }

        if (toggleMic != null) {
            // The listeners use setText rather than the setCurrentText calls above, so the
            // TextSwitcher animates only on changes made by the user.
            toggleMic.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    BaseCallActivity activity = getCallActivity();
                    if (activity != null) {
                        activity.unmute();
                    }
                    if (textMic != null) {
                        textMic.setText("Tắt tiếng");
                    }
                } else {
                    BaseCallActivity activity = getCallActivity();
                    if (activity != null) {
                        activity.mute();
                    }
                    if (null != textMic) {
                        textMic.setText("Mở tiếng");
                    }
                }
            });

        }

        if (toggleSpeaker != null) {
            toggleSpeaker.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    BaseCallActivity activity = getCallActivity();
                    if (activity != null) {
                        activity.volumeIn();
                    }
                    if (textSpeaker != null) {
                        textSpeaker.setText("Loa ngoài");
                    }
                } else {
                    BaseCallActivity activity = getCallActivity();
                    if (activity != null) {
                        activity.volumeOut();
                    }
                    if (textSpeaker != null) {
                        textSpeaker.setText("Loa trong");
                    }
                }
            });
        }

        // Registered here and removed in onDestroyView; the callback holds this fragment and
        // writes to tvTimer.
        BaseCallActivity activity = getCallActivity();
        if (activity != null) {
            CallService callService = activity.getCallService();
            if (callService != null) {
                callService.setCallTimerCallback(new CallService.CallTimerListener() {
                    @Override
                    public void onCallTimeUpdate(String time) {
                        if (tvTimer != null) {
                            tvTimer.setText(time);
                        }
                    }
                });

                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed, so a recreated view does not stack observers; each emitted value goes
                // through changeNotify.
                callService.getMicMediaState().observe(getViewLifecycleOwner(), enable -> changeNotify(micOffContainer, enable));
            }
        }

        // The remote view is a fragment of this screen's own, added here under the tag
        // "remote_fragment" inside this fragment's child manager.
        CallRemoteFragment remoteFragment = MyMilatro.INSTANCE.getCallRemoteView();
        // With no remote fragment, the mic-off text and the remote container are left as inflated.
        if (remoteFragment != null) {
            // The layout must contain text_mic_off whenever a remote fragment exists, because this
            // lookup is used without a null check.
            TextView opponentMicOff = view.findViewById(R.id.text_mic_off);
            opponentMicOff.setText(remoteFragment.opponentName() + " đang tắt Micro");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(getChildFragmentManager());
            transaction.h(R.id.remote_fragment_container, remoteFragment, "remote_fragment");
            transaction.k();
        }
    }

    /** The mic toggle's action, for AudioCheckedListener. */
    public static void onMicToggled(AudioConversationFragment fragment, CompoundButton button, boolean on) {
        BaseCallActivity activity = fragment.getCallActivity();
        if (activity != null) {
            if (on) {
                activity.unmute();
            } else {
                activity.mute();
            }
        }
        if (fragment.textMic != null) {
            fragment.textMic.setText(on ? "Tắt tiếng" : "Mở tiếng");
        }
    }

    /** The speaker toggle's action, for AudioCheckedListener. */
    public static void onSpeakerToggled(AudioConversationFragment fragment, CompoundButton button, boolean on) {
        BaseCallActivity activity = fragment.getCallActivity();
        if (activity != null) {
            if (on) {
                activity.volumeIn();
            } else {
                activity.volumeOut();
            }
        }
        if (fragment.textSpeaker != null) {
            fragment.textSpeaker.setText(on ? "Loa ngoài" : "Loa trong");
        }
    }

    /** The microphone-state observer's action, for LiveDataObserver. */
    public static void onMicEnableChanged(AudioConversationFragment fragment, Boolean enable) {
        // enable must be non-null, because changeNotify takes a primitive and a null Boolean
        // throws when unboxed.
        fragment.changeNotify(fragment.micOffContainer, enable);
    }

    /** The hang-up button in static form (selection.SelectClickListener 23): ends the call. */
    /** The remote view's tap (app.adapter2.ClickHandler): shows or hides the call actions. */
    public static void onRemoteViewClicked(AudioConversationFragment fragment, View actions, LinearLayout notify, View view) {
        // Shares isActionVisible with the remote-view listener set in onCreateView, so taps from
        // either source alternate together.
        fragment.hideShowActions(actions, notify);
    }

    /**
     * Ends the call through the activity set in onAttach or setCallActivity; a null activity makes
     * this a no-op.
     */
    public static void onHangUpClicked(AudioConversationFragment fragment, View view) {
        BaseCallActivity activity = fragment.getCallActivity();
        if (activity != null) {
            activity.endCall();
        }
    }
}
