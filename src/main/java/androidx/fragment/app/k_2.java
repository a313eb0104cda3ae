/*
 * A one-argument Kotlin function whose invoke applies the captured object b to the argument,
 * chosen by caseId. The branches set an activity's locale, save fetched rows, toggle a spinner,
 * run a nested builder, fill a JsonBuilder with a record's fields, store a wallet balance, or end
 * loading and publish a result. Each branch casts b and the argument to the types it needs. Any id
 * without its own branch falls to default, which expects a BaseViewModel.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.event.UserPreferences;
import app.payment4.AppUtils;
import app.view.JsonBuilder;
import app.viewmodel.BaseViewModel;
import binding.MultiLayoutBinding;
import chat.ConversationListFragment;
import dao.FullExamDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import localization.LocaleManager;
import vn.fenmelio.velsaren.model.MedicalRecord;
import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;

/**
 * R8-merged one-argument lambda of the app (the name is the obfuscator's). The case id says what
 * it does with the captured object and the argument:
 * 4 each created activity takes the locale of the captured LocaleManager;
 * 9 the fetched params are saved through the captured params DAO and handed on;
 * 10 the loading state of the conversation list shows or hides its spinner;
 * 11 a nested value (a function of no arguments) runs while its own JSON object is innermost;
 * 12, 13, 14, 15 the JsonBuilder argument receives the fields of a medical record, a general exam
 * result, a record detail or a record's groups and media, under the keys their entities read back;
 * 16 Payme wallet information: its balance is stored;
 * 21, 22, 23, 25 a view model's request succeeded: loading ends and the value is published.
 */
public final class k_2 extends Lambda implements Function1 {
    public final int caseId;
    public final Object b;

    public k_2(int caseId, Object captured) {
        super(1);
        this.caseId = caseId;
        this.b = captured;
    }

    @Override
    public Object invoke(Object arg) {
        switch (caseId) {
            case 4:
                ((LocaleManager) b).applyForActivity((Activity) arg);
                break;
            // insertAll runs before the list is handed on. This is the only branch that returns
            // its argument instead of Unit.
            case 9:
                ((FullExamDao) b).insertAll((List) arg);
                return arg;
            case 10: {
                MultiLayoutBinding binding = ((ConversationListFragment) b).binding;
                // With a null binding the loading change is dropped. Any value other than
                // Boolean.TRUE, null included, hides the spinner.
                if (binding != null) {
                    ((ProgressBar) binding.thirdView).setVisibility(Boolean.TRUE.equals(arg) ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 11:
                // The nested function's puts go to the innermost object, the one pushed for it.
                ((Function0) b).invoke();
                break;
            case 12: {
                MedicalRecord record = (MedicalRecord) b;
                JsonBuilder json = (JsonBuilder) arg;
                // Each put passes the value first and the key second. Some keys differ from their
                // getters: getMedicalRecordDetails goes under "details", getPrescriptionItems
                // under "prescriptions" and getSummaryList under "summaries".
                json.put(record.getConclude(), "conclude");
                json.put(record.getDiagnose(), "diagnose");
                json.put(record.getDoctor(), "doctor");
                json.put(record.getId(), "id");
                json.put(record.getLocation(), "location");
                json.put(record.getMcDate(), "mcDate");
                json.put(record.getMedicalRecordDetails(), "details");
                json.put(record.getPrescriptionItems(), "prescriptions");
                json.put(record.getPrescriptionNote(), "prescriptionNote");
                json.put(record.getSuggestion(), "suggestion");
                json.put(record.getSymptom(), "symptom");
                json.put(record.getSummaryList(), "summaries");
                break;
            }
            case 13: {
                GeneralExamResult result = (GeneralExamResult) b;
                JsonBuilder json = (JsonBuilder) arg;
                // Only these six fields of a general exam result are written.
                json.put(result.getConclude(), "conclude");
                json.put(result.getDoctor(), "doctor");
                json.put(result.getId(), "id");
                json.put(result.getLocation(), "location");
                json.put(result.getMcDate(), "mcDate");
                json.put(result.getYear(), "year");
                break;
            }
            case 14: {
                MedicalRecordDetail detail = (MedicalRecordDetail) b;
                JsonBuilder json = (JsonBuilder) arg;
                // All sixteen keys are the getter names without their get prefix, so renaming a
                // getter does not change the stored key.
                json.put(detail.getContent(), "content");
                json.put(detail.getDoctor(), "doctor");
                json.put(detail.getId(), "id");
                json.put(detail.getLocation(), "location");
                json.put(detail.getMcTypeCode(), "mcTypeCode");
                json.put(detail.getMcTypeDisplayName(), "mcTypeDisplayName");
                json.put(detail.getMcTypeId(), "mcTypeId");
                json.put(detail.getMcTypeName(), "mcTypeName");
                json.put(detail.getMedicalDomain(), "medicalDomain");
                json.put(detail.getSuggestion(), "suggestion");
                json.put(detail.getTreatmentDate(), "treatmentDate");
                json.put(detail.getStatus(), "status");
                json.put(detail.getHealthType(), "healthType");
                json.put(detail.getStatusDisplay(), "statusDisplay");
                json.put(detail.getResultDisplay(), "resultDisplay");
                json.put(detail.getTreatmentDateDisplay(), "treatmentDateDisplay");
                break;
            }
            case 15: {
                // MedicalDataSaver: a record's groups and media, under the keys RecordDetailEntity reads back.
                MedicalRecordResponse response = (MedicalRecordResponse) b;
                JsonBuilder json = (JsonBuilder) arg;
                json.put(response.getGroups(), "groups");
                json.put(response.getMedias(), "medias");
                break;
            }
            case 16: {
                // optJSONObject gives null when "Wallet" is absent or not an object, and optLong
                // gives 0 for a missing or non-numeric balance.
                JSONObject wallet = ((JSONObject) arg).optJSONObject("Wallet");
                ArrayList recentItems = UserPreferences.recentItems;
                AppUtils.getAppSettings((Context) b);
                // A response without a wallet, or a wallet without a balance, stores "0". A
                // balance of 1500000 is stored as the text "1500000". b must be a Context for the
                // settings call above.
                UserPreferences.setPaymeAccountBalance(wallet != null ? String.valueOf(wallet.optLong("balance")) : "0");
                break;
            }
            default: {
                BaseViewModel viewModel = (BaseViewModel) b;
                // Cases 21, 22, 23 and 25 land here, and loading is set false before the value is
                // published.
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.getResult().setValue(arg);
                break;
            }
        }
        // Every branch except 9 ends here with Unit, whatever it did.
        return Unit.INSTANCE;
    }
}
