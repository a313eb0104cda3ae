/*
 * Shows a full-screen language picker listing German, English and Vietnamese, with the entry whose
 * Locale equals LocaleStore.getLocale() marked. On a pick it applies the chosen locale and
 * restarts MainActivity in a fresh task. onCreateView resolves the header and list into a binding,
 * onViewCreated builds the items and the adapter, and onStart stretches the window over the
 * screen. The adapter's single-item callback is the only shown path into setLanguage, and it
 * dismisses the dialog after the restart has been requested. The binding exists between
 * onCreateView and onDestroyView.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.LanguagePickerAdapter;
import app.velsaren.listeners.ClickRouter;
import binding.ChatHeaderBinding;
import binding.LanguageBinding;
import localization.LocaleManager;
import support.LocaleStore;
import kotlin.jvm.internal.Intrinsics;
import listener.OnItemSelectedListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.view.activity.MainActivity;

public final class LanguageDialogFragment extends DialogFragment {

    /**
     * Shared factory; create returns a bare instance with no arguments.
     */
    public static final Factory companion = new Factory(null);
    /**
     * Valid only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private LanguageBinding binding;

    /**
     * Builds a language-only Locale with empty country and variant from the code ("de" gives
     * Locale("de")), passes it with the context to the LocaleManager, then starts MainActivity.
     */
    private final void setLanguage(String languageCode) {
        LocaleManager localeManager = com.bumptech.glide.d.i();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()"
        );
        // The code is checked only after the context lookup, so a null code throws here before any
        // Locale is built.
        Intrinsics.checkNotNullParameter(languageCode, "language"
        );
        Locale locale = new Locale(languageCode, "", "");
        localeManager.setLocale(context, locale
        );
        // The back stack is
        // replaced so every screen is rebuilt under the new locale.
        Intent intent = new Intent(requireContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        // Runs while the fragment is still attached; the caller dismisses the dialog only after
        // this returns.
        startActivity(intent
        );
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle
        );
        // 0 is STYLE_NORMAL, so the standard dialog frame is kept, with
        // R.style.FullScreenDialogStyle as the theme.
        setStyle(0, R.style.FullScreenDialogStyle
        );
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater"
        );
        View inflate = layoutInflater.inflate(R.layout.fragment_language, viewGroup, false
        );
        // i tracks the id under lookup, so the exception names whichever of the three views is
        // missing first; the card is only checked for presence and is not kept.
        int i = R.id.cardSighOut;
        if (((CardView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.layout_header;
            View h = ViewBindings.findChildViewById(inflate, i);
            if (h != null) {
                // The header view gets its own ChatHeaderBinding, which is nested inside the
                // LanguageBinding.
                ChatHeaderBinding bind = ChatHeaderBinding.bind(h);
                i = R.id.rv_language_picker;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    LanguageBinding languageBinding = new LanguageBinding((ConstraintLayout) inflate, bind, recyclerView);
                    this.binding = languageBinding;
                    ConstraintLayout root = languageBinding.a;
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both getDialog checks guard the case where the fragment is not shown as a dialog.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window covers the screen.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle
        );
        LanguageBinding languageBinding = getBinding();
        // With splitting off, the list does not deliver separate simultaneous touches to two
        // items, so two languages cannot be tapped at the same moment.
        languageBinding.c.setMotionEventSplittingEnabled(false
        );
        languageBinding.c.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()"
        );
        // LocaleStore receives Locale("vi") as its second argument, and its getLocale result
        // decides which item starts selected.
        LocaleStore getLocale = new LocaleStore(context, new Locale("vi")
        );
        SelectionItem[] selectionItemArr = new SelectionItem[3];
        String string = getString(R.string.germany);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.germany)"
        );
        // Each flag uses the null-safe areEqual over Locale.equals, so only an exact match counts:
        // a stored Locale("en", "US") is not equal to Locale("en"), and then no item starts
        // selected.
        selectionItemArr[0] = new SelectionItem("de", string, Intrinsics.areEqual(getLocale.getLocale(), new Locale("de")));
        String string2 = getString(R.string.english);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.english)"
        );
        selectionItemArr[1] = new SelectionItem("en", string2, Intrinsics.areEqual(getLocale.getLocale(), new Locale("en")));
        String string3 = getString(R.string.vietnamese);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.vietnamese)"
        );
        selectionItemArr[2] = new SelectionItem("vi", string3, Intrinsics.areEqual(getLocale.getLocale(), new Locale("vi")));
        // Arrays.asList gives a fixed-size list backed by the array, in the order German, English,
        // Vietnamese.
        List asList = java.util.Arrays.asList(selectionItemArr);
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()"
        );
        LanguagePickerAdapter languagePickerAdapter = new LanguagePickerAdapter(context2, asList, new OnItemSelectedListener() {

            @Override
            public void onItemSelected(String dialogTag, SelectionItem selectionItem) {
                Intrinsics.checkNotNullParameter(selectionItem, "item"
                );
                // Applies the picked code first and then dismisses; by then setLanguage has
                // already started the new task.
                LanguageDialogFragment.dispatchLanguage(LanguageDialogFragment.this, selectionItem.getCode());
                LanguageDialogFragment.this.dismiss();
            }

            @Override
            public void onItemsSelected(String dialogTag, List<SelectionItem> selectedItems) {
                // Multi-selection events are ignored beyond the null check.
                Intrinsics.checkNotNullParameter(selectedItems, "items"
                );
            }
        });
        getBinding().b.btnBack.setOnClickListener(new ClickRouter(13, this));
        getBinding().b.tvTitle.setText(getString(R.string.language)
        );
        getBinding().c.setAdapter(languagePickerAdapter);
    }

    /**
     * Static bridge that lets click listeners in other classes reach the private close handler.
     */
    public static void dispatchClose(LanguageDialogFragment languageDialogFragment, View view) {
        onCloseClick(languageDialogFragment, view
        );
    }

    /**
     * Lets the anonymous adapter callback reach the private setLanguage.
     */
    public static final void dispatchLanguage(LanguageDialogFragment languageDialogFragment, String str) {
        languageDialogFragment.setLanguage(str
        );
    }

    private static void onCloseClick(LanguageDialogFragment languageDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(languageDialogFragment, "this$0"
        );
        languageDialogFragment.dismiss();
    }

    /**
     * Throws NullPointerException when called outside the view lifetime.
     */
    private final LanguageBinding getBinding() {
        LanguageBinding languageBinding = this.binding;
        Intrinsics.checkNotNull(languageBinding);
        return languageBinding;
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * No arguments bundle is set, so getArguments returns null for this dialog.
         */
        public final LanguageDialogFragment create() {
            return new LanguageDialogFragment();
        }
    }
}
