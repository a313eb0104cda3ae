/*
 * Serves as a Kotlin () -> Unit callback that writes the greeting texts when it runs. Every view
 * may be null and each is checked on its own, so any subset of the views can be filled. The
 * doctor's name comes from the fragment at the moment invoke runs, not when the task is built.
 */
package chat;

import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * Fills the chat's first-time greeting (LiveDataObserver case 0): the doctor's name, and from the
 * "CustomerHelloContent" entries the greeting (first entry), its subtitle (second entry) and the
 * send-hello label (first entry's name). A view that is missing, or an entry that is absent, is
 * left as it is.
 */
public final class HelloSetupTask implements Function0<Unit> {
    private final List<ParamsInfo> contents;
    private final TextView helloView;
    private final TextView sendHelloView;
    private final TextView titleDoctorView;
    private final ChatFragment fragment;
    private final TextView subTitleView;

    public HelloSetupTask(List<ParamsInfo> contents, TextView helloView, TextView sendHelloView,
                          TextView titleDoctorView, ChatFragment fragment, TextView subTitleView) {
        this.contents = contents;
        this.helloView = helloView;
        this.sendHelloView = sendHelloView;
        this.titleDoctorView = titleDoctorView;
        this.fragment = fragment;
        this.subTitleView = subTitleView;
    }

    @Override
    public Unit invoke() {
        // Read at run time, so a response that arrives after construction but before invoke is
        // still used.
        ServiceAvailabilityResponse availability = fragment.serviceAvailability;
        if (titleDoctorView != null && availability != null) {
            titleDoctorView.setText(availability.getCollaboratorAcronymName());
        }
        // contents must be non-null, and an empty list skips all three greeting views.
        if (!contents.isEmpty()) {
            ParamsInfo first = contents.get(0);
            if (helloView != null) {
                // Unlike the label below, this value is not null-checked, so a null objectValue
                // clears the greeting.
                helloView.setText(first.getObjectValue());
            }
            if (sendHelloView != null && first.getDisplayName() != null) {
                sendHelloView.setText(first.getDisplayName());
            }
            // With a single entry the subtitle keeps its current text; with entries [A, B, C] it
            // shows B's value and C is never read.
            if (subTitleView != null && contents.size() > 1) {
                subTitleView.setText(contents.get(1).getObjectValue());
            }
        }
        return Unit.INSTANCE;
    }
}
