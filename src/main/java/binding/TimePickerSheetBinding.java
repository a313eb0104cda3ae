/*
 * Inflates a time-picker bottom sheet layout and binds its confirm button and WheelPicker. inflate
 * creates the LinearLayout root unattached, and bind finds the two children by ID. If either child
 * is absent, bind throws a NullPointerException naming its resource instead of returning a partly
 * filled binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class TimePickerSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final WheelPicker timeSpanPicker;

    public TimePickerSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull WheelPicker timeSpanPicker) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.timeSpanPicker = timeSpanPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so whatever shows the sheet must attach getRoot() itself.
        View view = inflater.inflate(R.layout.time_picker_bottom_sheet, parent, false);
        return bind(view);
    }

    @NonNull
    private static TimePickerSheetBinding bind(@NonNull View rootView) {
        int id;
        // The ID is recorded before each lookup. If btnConfirm is missing, the picker is never
        // looked up, and only btnConfirm is named in the exception.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.timeSpanPicker;
            WheelPicker timeSpanPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, R.id.timeSpanPicker);
            if (timeSpanPicker == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // has another type.
            return new TimePickerSheetBinding((LinearLayout) rootView, btnConfirm, timeSpanPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
