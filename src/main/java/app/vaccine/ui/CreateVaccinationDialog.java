/*
 * Shows a patient's name, birth date, gender and age before a vaccination is created, and reports
 * success when the user confirms. The factory puts the patient into the argument bundle.
 * onCreateView inflates the layout and binds its views by hand, onViewCreated reads the patient
 * back and fills the views, and onDestroyView clears the binding. The binding is therefore usable
 * only between onCreateView and onDestroyView. The back button only dismisses, while the create
 * button calls the callback with success and then dismisses.
 */
package app.vaccine.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import binding.DialogCreateVaccinationBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.model.vaccine.YearMonth;

public final class CreateVaccinationDialog extends BaseDialogFragment {

    /* =========================================================
     *  ViewBinding
     * ========================================================= */
    private DialogCreateVaccinationBinding binding;

    /**
     * Throws NullPointerException through Intrinsics.checkNotNull when called before the views are
     * created or after they are destroyed.
     */
    private DialogCreateVaccinationBinding requireBinding() {
        DialogCreateVaccinationBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /* =========================================================
     *  Fields
     * ========================================================= */
    private Patient patient;
    /**
     * Held only in memory and set through setCallback; a recreated dialog has none until it is set
     * again.
     */
    private CreateVaccinationCallback callback;

    /* =========================================================
     *  Factory
     * ========================================================= */
    public static final CreateVaccinationFactory factory = new CreateVaccinationFactory(null);

    public static final class CreateVaccinationFactory {

        private CreateVaccinationFactory() {}

        public CreateVaccinationFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Storing the patient as a parcelable argument lets it survive recreation of the fragment,
         * unlike the callback.
         */
        public CreateVaccinationDialog create(Patient currentUser) {
            Bundle args = new Bundle();
            args.putParcelable("current_user", currentUser);

            CreateVaccinationDialog dialog = new CreateVaccinationDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /* =========================================================
     *  LIFECYCLE
     * ========================================================= */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_create_vaccination, container, false);

        // Binds the views by hand; the id of the first missing view is reported
        int missingId = R.id.btnBack;
        // Each found view advances missingId to the next id before the next lookup. If btnBack and
        // btnCreate exist but tvBirthDay does not, the exception names tvBirthDay.
        Button backButton = (Button) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (backButton != null) {
            missingId = R.id.btnCreate;
            Button createButton = (Button) ViewBindings.findChildViewById(view, R.id.btnCreate);
            if (createButton != null) {
                missingId = R.id.tvBirthDay;
                TextView birthDayText = (TextView) ViewBindings.findChildViewById(view, R.id.tvBirthDay);
                if (birthDayText != null) {
                    missingId = R.id.tvCountByMonth;
                    TextView countByMonthText = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountByMonth);
                    if (countByMonthText != null) {
                        missingId = R.id.tvGender;
                        TextView genderText = (TextView) ViewBindings.findChildViewById(view, R.id.tvGender);
                        if (genderText != null) {
                            missingId = R.id.tvNameUser;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameUser);
                            if (nameText != null) {
                                missingId = R.id.tvTitle;
                                // tvTitle must exist, but it is not passed to the binding.
                                if (ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                    // The inflated root must be a RelativeLayout; any other root
                                    // type fails this cast.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new DialogCreateVaccinationBinding(root, backButton, createButton,
                                            birthDayText, countByMonthText, genderText, nameText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null; // giải phóng binding
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Checks both the dialog and its window before replacing the window background with
        // transparent.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Fills the views only after onCreateView has set the binding.
        populateViews();
    }

    /* =========================================================
     *  POPULATE VIEWS
     * ========================================================= */
    private void populateViews() {
        DialogCreateVaccinationBinding b = requireBinding();

        // Birth dates are parsed with this pattern and printed as day/month/year. Both formats use
        // the default time zone, so the calendar day is kept. parse(String) ignores text after the
        // seconds, but a value without the time part throws ParseException.
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        Bundle args = getArguments();
        // Without a patient, the name, birth date and gender views keep whatever the layout gave
        // them.
        patient = (args != null)
                ? args.getParcelable("current_user")
                : null;

        // ===== Patient info
        if (patient != null) {

            // Name
            b.nameText.setText(patient.getName());


            // DOB
            String dob = patient.getDob();
            String birthDay;
            try {
                // A null birth date shows as an empty string rather than failing.
                birthDay = (dob != null)
                        ? formatter.format(parser.parse(dob))
                        : "";
            } catch (ParseException e) {
                // The ParseException is rethrown unchanged without being declared, so a malformed
                // birth date ends onViewCreated with that exception.
                throw sneakyThrow(e);
            }

            b.birthDayText.setText(birthDay);

            // Gender
            b.genderText.setText(patient.getGenderName());
        }

        // ===== Age / Month
        YearMonth yearMonth = (patient != null) ? patient.getYearMonthForPerson() : null;
        Integer month = (yearMonth != null) ? yearMonth.getMonths() : null;
        // Unlike the checks above, this step requires a patient with a year-month value: a null
        // patient, year-month or month count throws NullPointerException here.
        Intrinsics.checkNotNull(month);

        String ageText = "";

        // Months take precedence over years. With 5 months the text is an opening parenthesis, 5,
        // a space, the lowercased month string and a closing parenthesis, whatever the year count
        // is.
        if (month > 0) {
            Context context = getContext();
            String unit = null;
            if (context != null) {
                unit = context.getString(R.string.month).toLowerCase();
            }
            ageText = "(" + patient.getYearMonthForPerson().getMonths()
                    + " "
                    + unit
                    + ")";
        } else {
            // Reached when the month count is 0 or negative. With 0 months and 2 years the text
            // shows 2 followed by the old string in parentheses; with both at 0 it stays empty.
            yearMonth = (patient != null) ? patient.getYearMonthForPerson() : null;
            Integer year = (yearMonth != null) ? yearMonth.getYears() : null;
            Intrinsics.checkNotNull(year);
            if (year > 0) {
                Context context = getContext();
                ageText = "("
                        + patient.getYearMonthForPerson().getYears()
                        + " "
                        + (context != null
                                ? context.getString(R.string.old)
                                : null)
                        + ")";
            }
        }

        b.countByMonthText.setText(ageText);

        // ===== Buttons
        b.backButton.setOnClickListener(
                new CreateVaccinationClickListener(this, 0));

        b.createButton.setOnClickListener(
                new CreateVaccinationClickListener(this, 1));
    }

    /* =========================================================
     *  CALLBACK
     * ========================================================= */
    public void setCallback(CreateVaccinationCallback callback) {
        this.callback = callback;
    }

    /**
     * The view is unused; cancelling dismisses without calling the callback.
     */
    private static void cancel(
            CreateVaccinationDialog dialog,
            View view) {

        dialog.dismiss();
    }

    private static void confirm(
            CreateVaccinationDialog dialog,
            View view) {

        // A missing callback (the dialog recreated after a configuration change) is skipped, and
        // the dialog still closes.
        if (dialog.callback != null) {
            // The fixed string success is the only result this dialog sends, and it is delivered
            // before dismiss.
            dialog.callback.onResult("success");
        }

        dialog.dismiss();
    }

    public static void onCancelClick(CreateVaccinationDialog dialog, View view) {
        cancel(dialog, view);
    }

    public static void onConfirmClick(CreateVaccinationDialog dialog, View view) {
        confirm(dialog, view);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the checked exception needs no
        // throws clause. The RuntimeException return type only lets callers write throw, so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }

    /* =========================================================
     *  CALLBACK INTERFACE
     * ========================================================= */
    public interface CreateVaccinationCallback {
        /**
         * Receives success when the create button is pressed; cancelling sends nothing.
         */
        void onResult(String result);
    }
}
