/*
 * Binds a search header made of a back button and a nested SearchBarBinding built from the
 * llHeaderSearch view. bind requires btn_back, llHeaderSearch and searchPanel to be present. When
 * all three are found it creates the binding with type 1; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class SearchHeaderBinding implements ViewBinding {
    public final int type;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final SearchBarBinding searchHeader;

    /** searchHeader and btnBack under the names the ward step (AddressSelectionFragment) uses. */
    @NonNull
    public final SearchBarBinding search;

    /**
     * titleView is the same AppCompatImageButton as btnBack, not a separate view.
     */
    @NonNull
    public final AppCompatImageButton titleView;

    public SearchHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack,
            @NonNull SearchBarBinding searchHeader, int i) {
        this.type = i;

        this.rootView = rootView;
        this.btnBack = btnBack;
        this.searchHeader = searchHeader;
        this.search = searchHeader;
        this.titleView = btnBack;
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }
            // If llHeaderSearch is null, the if below is skipped and control leaves the block with
            // id still set to llHeaderSearch, so that ID is reported. If it exists but searchPanel
            // does not, id is switched to searchPanel before leaving.
            id = R.id.llHeaderSearch;
            View llHeaderSearch = ViewBindings.findChildViewById(rootView, R.id.llHeaderSearch);
            if (llHeaderSearch != null) {
                SearchBarBinding searchHeader = SearchBarBinding.bind(llHeaderSearch);
                // The search panel must be present but is not kept in the binding.
                if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.searchPanel)) != null) {
                    return new SearchHeaderBinding((ConstraintLayout) rootView, btnBack, searchHeader, 1);
                }
                id = R.id.searchPanel;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Only a default branch exists, so rootView is returned whatever the type is; bind always
        // passes 1.
        switch (this.type) {
            default:
                return this.rootView;
        }
    }
}
