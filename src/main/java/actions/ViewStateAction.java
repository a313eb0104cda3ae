/*
 * Passes the outcome of one asynchronous step to the object it was built with. As a Consumer,
 * accept picks a branch by caseId. As an Action, run ignores caseId and always ends a
 * BaseViewModel's loading. As a Callable, call flattens a captured list of record groups into
 * display rows. Every branch casts captured to the type that branch needs, so a case id paired
 * with the wrong object fails with ClassCastException when it runs.
 */
package actions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.pharmacy2.PrescriptionOrderViewModel;
import app.viewmodel.BaseViewModel;
import chat.ConversationViewModel;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import profile.ProfileViewModel;
import vn.fenmelio.velsaren.model.RecordGroup;
import vn.fenmelio.velsaren.model.RecordValue;
import zenravo.bindings.ZenraVoViewModel;

/**
 * R8-merged view-state callback over one captured object (a view model, or the groups of a
 * medical record). As a success consumer:
 * 0 the clinics page goes to the conversation view model's result state;
 * 3 a vaccination date was saved: the ZenraVo view model marks itself updated;
 * 7 the order edit result is posted, then loading ends;
 * 8 the profile was saved;
 * 10 the cancel-appointment result is published;
 * 12 the device was registered (the answer is not read).
 * As a completion action, 3 ends the cancel-appointment loading. As a callable, 5 turns a medical record's groups
 * (MedicalRecordHandler) into the rows of its detail: each group's header row followed by its values.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewStateAction implements Consumer, Action, Callable {
    // Selects the branch of accept. Neither run nor call reads it.
    public final int caseId;
    public final Object captured;

    public ViewStateAction(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public void accept(Object value) {
        switch (caseId) {
            case 0:
                ((ConversationViewModel) captured).resultState.setValue(value);
                break;
            case 3:
                ZenraVoViewModel.runMarkUpdated((ZenraVoViewModel) captured, value);
                break;
            case 7: {
                PrescriptionOrderViewModel viewModel = (PrescriptionOrderViewModel) captured;
                viewModel.getPrescriptionResult().setValue(value);
                viewModel.getLoading().setValue(Boolean.FALSE);
                break;
            }
            case 8:
                ((ProfileViewModel) captured).getSaveSuccess().setValue(Boolean.TRUE);
                break;
            // The value is accepted and dropped; nothing is published.
            case 12:
                break;
            // Every id without its own branch lands here, 10 among them, and captured must then be
            // a BaseViewModel.
            default: {
                BaseViewModel viewModel = (BaseViewModel) captured;
                viewModel.getResult().setValue(value);
                break;
            }
        }
    }

    // This does not read caseId, so every instance used as an Action clears loading on the
    // captured BaseViewModel.
    @Override
    public void run() {
        ((BaseViewModel) captured).getLoading().setValue(Boolean.FALSE);
    }

    @Override
    public Object call() {
        ArrayList<RecordValue> rows = new ArrayList<>();
        List<RecordGroup> groups = (List<RecordGroup>) captured;
        // Null groups give an empty list rather than null.
        if (groups == null) {
            return rows;
        }
        for (RecordGroup group : groups) {
            // The group's header row (isGroup), then its values, as RecordValueAdapter shows them.
            rows.add(new RecordValue(group.getGroupName(), false, null, null, true, null, null, null, false, group.getGroupCode()));
            // A group with null values adds only its header, so groups with 3 and null values give
            // 1 + 3 + 1 = 5 rows.
            if (group.getValues() != null) {
                rows.addAll(group.getValues());
            }
        }
        return rows;
    }
}
