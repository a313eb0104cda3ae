/*
 * Shows a dialog that lists provinces from a shared LocationViewModel, narrows the list as the
 * user types, and records the chosen province before closing. onCreate fetches the view model,
 * scoped to the parent fragment when there is one and otherwise to the activity, so it is shared
 * with the screen that opened the dialog. onCreateView inflates the binding and builds the list,
 * then onViewCreated wires the close button and the keyword stream. Typed text reaches
 * SelectionAdapter.filter through ActionConsumer id 0 and a local Function1. The binding lives
 * from onCreateView to onDestroyView, and the subscriptions last until onDestroy.
 */
package app.divider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.y2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.BaseDialogFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import binding.CityPickerBinding;

import listener.OnItemClickListener;
import spacing.SpacingDecoration;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

public final class CityPickerDialog extends BaseDialogFragment {

   /**
    * Set in onCreate; every reader throws an uninitialized-property exception while it is null, so
    * onCreate must run before the list is built or an item is picked.
    */
   private LocationViewModel viewModel;

   private CityPickerBinding binding;

   private app.divider.SelectionAdapter adapter;

   /**
    * Holds the keyword subscription added in setEvent; it is cleared in onDestroy, not when the
    * view goes away.
    */
   private final CompositeDisposable disposables = new CompositeDisposable();


   /**
    * The adapter is built only when the view model returns a non-null province list; with null, no
    * adapter is set and later keyword emissions find a null adapter and do nothing.
    */
   private final void setupList(View view) {
      Context context = view.getContext();
      LocationViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      } else {
         List<SelectionItem> provinces = model.getProvinceItems();
         if (provinces != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            OnItemClickListener listener = new OnItemClickListener() {
               // position is an index into the filtered list, so it is ignored and the item itself
               // is used; a null item still closes the dialog without selecting anything.
               public void onItemSelected(int position, SelectionItem item) {
                  if (item != null) {
                     LocationViewModel model = CityPickerDialog.getViewModel(CityPickerDialog.this);
                     if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                     }

                     model.selectProvince(item);
                  }

                  CityPickerDialog.this.dismiss();
               }

               @Override
               public void onItemClick(int position, Object item) {
                  this.onItemSelected(position, (SelectionItem)item);
               }
            };
            this.adapter = new app.divider.SelectionAdapter(context, provinces, listener);
            View found = view.findViewById(R.id.rvClinics);
            Intrinsics.checkNotNullExpressionValue(found, "root.findViewById(R.id.rvClinics)");
            RecyclerView recyclerView = (RecyclerView)found;
            this.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            SpacingDecoration spacing = new SpacingDecoration(context, 18, 38);
            // Index -1 appends each decoration, so the spacing is added first and the divider
            // after it.
            recyclerView.addItemDecoration(spacing, -1);
            app.divider.DividerDecoration divider = new app.divider.DividerDecoration(context, R.drawable.list_divider, 18, 19
            );
            recyclerView.addItemDecoration(divider, -1);
            recyclerView.setAdapter(this.adapter);
         }
      }
   }

   private final void setEvent() {
      CityPickerBinding binding = this.getBinding();
      binding.btnClose.setOnClickListener(new FragmentClickListener(0,this));
      CompositeDisposable disposable = this.disposables;
      CityPickerBinding binding2 = this.getBinding();
      TextView txtKeyword = binding2.txtKeyword;
      Intrinsics.checkNotNullExpressionValue(txtKeyword, "binding.txtKeyword");
      // Typed text is pushed into the subject and filtered after a short pause.
      df.l_2 keywordSubject = new zf.b_2();
      txtKeyword.addTextChangedListener(new y2_2(7,keywordSubject));
      // Per this chain, a keyword is emitted only after 500 ms without newer text and only when it
      // differs from the previous one; results are observed on the main thread, where the adapter
      // may be touched.
      df.l_2 keyword = keywordSubject.debounce(500L, TimeUnit.MILLISECONDS).distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // Adapts the String handler to Function1 so ActionConsumer can call it; the Object overload
      // casts its value and returns Unit.
      final class SearchObserver extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            this.invoke((String) value);
            return Unit.INSTANCE;
         }

         public final void invoke(String keyword) {
            app.divider.SelectionAdapter selectionAdapter = CityPickerDialog.getAdapter(CityPickerDialog.this);
            if (selectionAdapter != null) {
               Intrinsics.checkNotNullExpressionValue(keyword, "it");
               selectionAdapter.filter(keyword);
            }
         }

         SearchObserver() {
            super(1);
         }
      }

      // A keyword's path runs through ActionConsumer case 0, handleSearchResult and invokeAction,
      // then into invoke(String) above, which filters the adapter.
      disposable.add(keyword.subscribe(new ActionConsumer(0, new SearchObserver())));
   }

   /**
    * Reached from the close button through FragmentClickListener kind 0 and handleCloseClick.
    */
   private static final void dismissOnClick(CityPickerDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.dismiss();
   }

   private static final void invokeAction(kotlin.jvm.functions.Function1 handler, Object value) {
      Intrinsics.checkNotNullParameter(handler, "$tmp0");
      handler.invoke(value);
   }

   /**
    * Example: when the dialog is a child of a fragment, getParentFragment is non-null and that
    * fragment's store supplies the view model; otherwise the activity's store does.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Fragment parent = this.getParentFragment();
      if (parent == null) {
         FragmentActivity activity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
         this.viewModel = (LocationViewModel)(new ViewModelProvider(activity)).get(LocationViewModel.class);
      } else {
         this.viewModel = (LocationViewModel)(new ViewModelProvider(parent)).get(LocationViewModel.class);
      }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = CityPickerBinding.inflate(inflater, container);
      ConstraintLayout root = this.getBinding().root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      this.setupList(root);
      CityPickerBinding binding = this.binding;
      return binding != null ? binding.root : null;
   }

   public void onDestroy() {
      this.disposables.clear();
      super.onDestroy();
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Dropped so the destroyed view is not held; any getBinding call after this point fails its
      // non-null check.
      this.binding = null;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      CityPickerBinding binding = this.getBinding();
      TextView txtKeyword = binding.txtKeyword;
      txtKeyword.setHint(R.string.search_city);
      // setEvent reads txtKeyword through getBinding, so it must run while the view exists.
      this.setEvent();
   }


   public static void handleCloseClick(CityPickerDialog dialog, View view) {
      dismissOnClick(dialog, view);
   }

   public static void handleSearchResult(kotlin.jvm.functions.Function1 handler, Object value) {
      invokeAction(handler, value);
   }

   public static final SelectionAdapter getAdapter(CityPickerDialog dialog) {
      return dialog.adapter;
   }

   public static final LocationViewModel getViewModel(CityPickerDialog dialog) {
      return dialog.viewModel;
   }

   /**
    * Throws when the binding is null, which is before onCreateView or after onDestroyView.
    */
   private final CityPickerBinding getBinding() {
      CityPickerBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }
}
