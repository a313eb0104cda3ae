/*
 * Lets the user pick a province from a searchable list and reports the pick to a
 * DomainSelectionListener. The factory stores ClinicProvinceLocation items under "item".
 * onViewCreated first runs initData, which turns those items into SelectionItems and records the
 * selected position. It then runs initView, which needs that list to build the
 * MedicalDomainAdapter, wire keyword filtering and focus the search box, and finally setEvent for
 * the back button. Choosing an item dismisses the dialog and passes the adapter's data, the
 * recorded selectedIndex, the chosen index and its flag to the listener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import binding.DialogProvinceClinicBinding;

import app.adapter2.MedicalDomainAdapter;
import app.velsaren.listeners.ClickRouter;

import selection.DomainSelectionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ClinicProvinceLocation;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class ProvinceClinicDialog extends BaseDialogFragment {

	/**
	 * Shared factory that puts the location list into the arguments bundle.
	 */
	public static final ProvinceClinicDialogFactory factory = new ProvinceClinicDialogFactory(null);
	/**
	 * -1 means no location arrived selected; otherwise it is the position, in the argument list,
	 * of the last selected location.
	 */
	private int selectedIndex = -1;
	private DialogProvinceClinicBinding _binding;
	private MedicalDomainAdapter adapter;
	/**
	 * Plain field set by the host. It is null after framework recreation until setListener runs
	 * again, and in that case a pick only dismisses the dialog.
	 */
	private DomainSelectionListener listener;
	/**
	 * Rebuilt by initData on every onViewCreated; initView throws if it runs before initData.
	 */
	private ArrayList<SelectionItem> lsSelection;

	private final void initView() {
		RecyclerView rvProvince = this.getBinding().rvProvince;
		Intrinsics.checkNotNullExpressionValue(rvProvince, "binding.rvProvince");
		EditText tvKeyword = this.getBinding().tvKeyword;
		Intrinsics.checkNotNullExpressionValue(tvKeyword, "binding.tvKeyword");
		// A fixed size tells RecyclerView that adapter changes do not alter its own size, and
		// disabling splitting stops two rows from taking touches at the same time.
		rvProvince.setHasFixedSize(true);
		rvProvince.setMotionEventSplittingEnabled(false);
		rvProvince.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
		Context requireContext = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
		ArrayList<SelectionItem> selections = this.lsSelection;
		if (selections == null) {
			Intrinsics.throwUninitializedPropertyAccessException("lsSelection");
			throw null;
		} else {
			this.adapter = new MedicalDomainAdapter(requireContext, selections, true); // checkable left to its default (mask 4)
			this.adapter.setListener(new MedicalDomainAdapter.OnDomainSelectedListener() {

				@Override
				public void onItemSelected(ArrayList<SelectionItem> domains, int index, boolean isMainSelection) {
					Intrinsics.checkNotNullParameter(domains, "data");
					ProvinceClinicDialog.this.dismiss();
					DomainSelectionListener selectionListener = ProvinceClinicDialog.accessListener(ProvinceClinicDialog.this);
					if (selectionListener != null) {
						// Passes selectedIndex, the position found in initData, alongside the
						// adapter's own index.
						selectionListener.onDomainSelected(domains, ProvinceClinicDialog.accessSelectedIndex(ProvinceClinicDialog.this), index, isMainSelection);
					}
				}
			});
			MedicalDomainAdapter domainAdapter = this.adapter;
			if (domainAdapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			} else {
				rvProvince.setAdapter(domainAdapter);
				tvKeyword.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {
					}

					@Override
					public void beforeTextChanged(CharSequence c, int i, int j, int k) {
					}

					@Override
					public void onTextChanged(CharSequence c, int i, int j, int k) {
						MedicalDomainAdapter currentAdapter = ProvinceClinicDialog.accessAdapter(ProvinceClinicDialog.this);
						if (currentAdapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("adapter");
							throw null;
						}
						currentAdapter.getFilter().filter(c);
					}
				});
				// Focuses the search box and then sets the dialog window's soft input mode; that
				// step is skipped when the fragment has no dialog or window.
				tvKeyword.requestFocus();
				Dialog dialog = this.getDialog();
				if (dialog != null) {
					Window window = dialog.getWindow();
					if (window != null) {
						window.setSoftInputMode(5);
					}
				}
			}
		}
	}

	private final void initData() {
		Bundle arguments = this.getArguments();
		ArrayList<ClinicProvinceLocation> locations;
		if (arguments != null) {
			locations = arguments.getParcelableArrayList("item");
		} else {
			locations = null;
		}

		// A new list is made on each call, so a recreated view does not append duplicates.
		this.lsSelection = new ArrayList<SelectionItem>();
		if (locations != null) {
			int index = 0;

			ClinicProvinceLocation location;
			SelectionItem item;
			// Later matches overwrite earlier ones: selected flags false, true, true give
			// selectedIndex 2. When none is selected, the field keeps its previous value, which is
			// -1 on the first run.
			for (Object element : locations) {
				location = (ClinicProvinceLocation) element;
				if (location.getSelected()) {
					this.selectedIndex = index;
				}

				// Each location becomes a SelectionItem built from its code, name and selected
				// flag, kept in argument order.
				item = new SelectionItem(location.getCode(), location.getName(), location.getSelected());
				ArrayList<SelectionItem> selections = this.lsSelection;
				if (selections == null) {
					Intrinsics.throwUninitializedPropertyAccessException("lsSelection");
					throw null;
				}

				selections.add(item);
				index += 1;
			}
		}

	}

	/**
	 * Back button handler; it dismisses without calling the listener.
	 */
	private static final void onBackClick(ProvinceClinicDialog this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.dialog_province_clinic, container, false);
		String message = "Missing required view with ID: ";
		// imgSearch, linearLayout3 and searchPanel must exist even though the binding keeps only
		// btnBack, rvProvince and tvKeyword; the first missing view is named in the thrown
		// exception.
		int id = R.id.btnBack;
		ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, id);
		if (btnBack != null) {
			id = R.id.imgSearch;
			ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(view, id);
			if (imgSearch != null) {
				id = R.id.linearLayout3;
				LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
				if (linearLayout3 != null) {
					id = R.id.rvProvince;
					RecyclerView rvProvince = (RecyclerView) ViewBindings.findChildViewById(view, id);
					if (rvProvince != null) {
						id = R.id.searchPanel;
						RelativeLayout searchPanel = (RelativeLayout) ViewBindings.findChildViewById(view, id);
						if (searchPanel != null) {
							id = R.id.tvKeyword;
							EditText tvKeyword = (EditText) ViewBindings.findChildViewById(view, id);
							if (tvKeyword != null) {
								// The layout's root must be a ConstraintLayout, or this cast
								// throws.
								ConstraintLayout root = (ConstraintLayout) view;
								this._binding = new DialogProvinceClinicBinding(root, btnBack, rvProvince, tvKeyword);
								return root;
							}
						}
					}
				}
			}
		}

		throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the binding; getBinding throws until the next onCreateView.
		this._binding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// initData must run before initView, which reads lsSelection.
		this.initData();
		this.initView();
		this.setEvent();
	}

	public final void setListener(DomainSelectionListener listener) {
		// Kotlin null check: passing null throws.
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.listener = listener;
	}

	// Static bridges used by listeners outside this class
	public static void accessBackClick(ProvinceClinicDialog dialog, View view) {
		onBackClick(dialog, view);
	}

	private final void setEvent() {
		// The back button is wired through a ClickRouter built with this dialog.
		this.getBinding().btnBack.setOnClickListener(new ClickRouter(17, this));
	}

	public static final class ProvinceClinicDialogFactory {

		/**
		 * The list travels in the arguments, which survive framework recreation, and initData
		 * reads it back from there.
		 */
		public final ProvinceClinicDialog create(ArrayList<ClinicProvinceLocation> item) {
			ProvinceClinicDialog dialog = new ProvinceClinicDialog();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("item", item);
			dialog.setArguments(bundle);
			return dialog;
		}

		private ProvinceClinicDialogFactory() {
		}

		public ProvinceClinicDialogFactory(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * These accessors let the anonymous listeners in initView read private state at call time;
	 * accessAdapter returns null before initView has run.
	 */
	public static final MedicalDomainAdapter accessAdapter(ProvinceClinicDialog dialog) {
		return dialog.adapter;
	}

	public static final DomainSelectionListener accessListener(ProvinceClinicDialog dialog) {
		return dialog.listener;
	}

	public static final int accessSelectedIndex(ProvinceClinicDialog dialog) {
		return dialog.selectedIndex;
	}

	private final DialogProvinceClinicBinding getBinding() {
		DialogProvinceClinicBinding binding = this._binding;
		Intrinsics.checkNotNull(binding);
		return binding;
	}
}
