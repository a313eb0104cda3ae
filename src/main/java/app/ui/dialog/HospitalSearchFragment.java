/*
 * Runs a clinic search dialog with a vertical list of search results, a horizontal strip of up to
 * five favorite clinics, a province picker and a keyword field. Factory writes the creation
 * arguments, and onCreateView and onViewCreated read them back, register LiveData observers on
 * DiagnosisViewModel and call refresh and load. When provinces arrive, onProvincesLoaded issues a
 * searchClinics call. Later searches come from keyword edits, province picks and the
 * familiar-hospital dialog. Favorite toggles on a result call the API, and selectedClinicId
 * records which clinic onFavoriteAdded or onFavoriteRemoved should flag when the matching LiveData
 * emits. A pick reaches PickListener.onClinicPicked before the dialog dismisses, and every
 * dismissal also calls onDismissed.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapter2.ClickHandler;
import app.adapter2.ClinicAdapter;
import app.adapter2.HospitalAdapter;
import api2.ApiProvider;
import api2.ApiProviderCompanion;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import binding.FragmentSearchHospitalAppointmentBinding;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import app.enums.AppScreen;
import kotlin.jvm.internal.Intrinsics;
import app.velsaren.listeners.ClickRouter;
import observers.SubscriptionObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import reactive.Observable;
import app.search.IndexedClickListener;
import selection.DomainSelectionListener;
import app.viewmodel.ConsumerAdapter2;
import viewmodel.DiagnosisAction;
import viewmodel.DiagnosisErrorHandler;
import app.viewmodel.DiagnosisViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ClinicProvinceLocation;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class HospitalSearchFragment extends BaseDialogFragment {

	/**
	 * Set in onCreateView and set back to null in onDestroyView; all other code reads it through
	 * getBinding, which throws while it is null.
	 */
	private FragmentSearchHospitalAppointmentBinding binding;
	/**
	 * Assigned through ViewModelProvider(this) in both onCreateView and onViewCreated; the
	 * provider returns the same instance for the same owner, so both assignments hold one object.
	 */
	private DiagnosisViewModel viewModel;
	private ClinicAdapter ratingAdapter;
	private HospitalAdapter favoriteAdapter;
	/**
	 * Current search results, cleared and refilled on each allClinics emission; the result
	 * adapter's click positions are used as indexes into this list.
	 */
	private final ArrayList<DetailClinic> allClinics = new ArrayList<>();
	/**
	 * Holds at most five favorites from the latest favoriteClinics emission; ItemClickHandler
	 * looks up tapped positions here.
	 */
	private final ArrayList<DetailClinic> favoriteClinics = new ArrayList<>();
	/**
	 * Clinic id of the result whose favorite state was last toggled, or -1 before any toggle;
	 * onFavoriteAdded and onFavoriteRemoved flag the results whose id equals it.
	 */
	private int selectedClinicId = -1;
	private PickListener listener;
	/**
	 * Address text from the arguments; onProvincesLoaded preselects a province whose name occurs
	 * in it.
	 */
	private String currentLocation = "";
	/**
	 * May stay null; every search then sends 0.0 for both latitude and longitude.
	 */
	private LatLng location;
	public static final Factory factory = new Factory(null);
	/**
	 * Province used by keyword searches and by the familiar-hospital refresh; while it is null
	 * those searches send the code "79".
	 */
	private ClinicProvinceLocation selectedProvince;
	private ArrayList<ClinicProvinceLocation> provinces;
	private DetailClinic selectedClinic;
	private ClinicProvinceLocation pendingProvince;
	/**
	 * autoSearch and openClinicList both come from the arguments; when either is true, the search
	 * issued in onProvincesLoaded uses keySearch as its keyword.
	 */
	private boolean autoSearch;
	private boolean openClinicList;
	private String keySearch = "";

	@Override
	public AppScreen trackingAction() {
		return AppScreen.SEARCH_CLINIC;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Builds the fragment and its arguments Bundle; the keys written here are exactly the ones
	 * onCreateView and onViewCreated read back.
	 */
	public static final class Factory {

		/** Applies the default values for the arguments whose bits are set in {@code mask}. */
		public static HospitalSearchFragment newInstance$default(Factory factory, String addressLine, LatLng lng, boolean isCovid, boolean autoSearch, String keySearch, boolean openClinicList, int mask, Object marker) {
			// Bits 4, 8, 0x10 and 0x20 select isCovid, autoSearch, keySearch and openClinicList in
			// that order; addressLine and lng have no default. For example, mask 0x3C passes
			// false, false, "" and false whatever values were given, while mask 0x10 replaces only
			// keySearch with "".
			return factory.newInstance(addressLine, lng, (mask & 4) != 0 ? false : isCovid, (mask & 8) != 0 ? false : autoSearch, (mask & 0x10) != 0 ? "" : keySearch, (mask & 0x20) != 0 ? false : openClinicList);
		}

		/**
		 * addressLine and keySearch must be non-null or the checks throw; lng is stored under
		 * "lat_lng" without a check, and onViewCreated copes with it being absent.
		 */
		public final HospitalSearchFragment newInstance(String addressLine, LatLng lng, boolean isCovid, boolean autoSearch, String keySearch, boolean openClinicList) {
			Intrinsics.checkNotNullParameter(addressLine, "addressLine");
			Intrinsics.checkNotNullParameter(keySearch, "keySearch");
			Bundle args = new Bundle();
			args.putString("current_location", addressLine);
			args.putParcelable("lat_lng", lng);
			args.putBoolean("isCovid", isCovid);
			args.putBoolean("autoSearch", autoSearch);
			args.putString("keySearch", keySearch);
			args.putBoolean("openClinicList", openClinicList);
			HospitalSearchFragment fragment = new HospitalSearchFragment();
			fragment.setArguments(args);
			return fragment;
		}

		private Factory() {
		}

		/**
		 * The static factory field is the only caller shown, and it passes null for the marker.
		 */
		public Factory(DefaultConstructorMarker marker) {
			this();
		}
	}

	/** Kotlin callers' forms of Factory.newInstance; the arguments left out take their defaults. */
	public static HospitalSearchFragment newInstance(String addressLine, LatLng lng, boolean isCovid) {
		return factory.newInstance(addressLine, lng, isCovid, false, "", false);
	}

	public static HospitalSearchFragment newInstance(String addressLine, LatLng lng, boolean autoSearch, String keySearch, boolean openClinicList) {
		return factory.newInstance(addressLine, lng, false, autoSearch, keySearch, openClinicList);
	}

	/**
	 * Without a listener, picks and dismissals still happen but nothing is reported.
	 */
	public final void setPickListener(PickListener onPickItem) {
		Intrinsics.checkNotNullParameter(onPickItem, "onPickItem");
		listener = onPickItem;
	}

	/**
	 * Within this class and ItemClickHandler, onClinicPicked is called before dismiss(), so a pick
	 * is followed by onDismissed from onDismiss.
	 */
	public interface PickListener {
		void onClinicPicked(DetailClinic item);
		void onDismissed();
	}

	/**
	 * Observer body for the favorites LiveData.
	 */
	private static final void onFavoriteClinicsLoaded(HospitalSearchFragment this$0, RecyclerView rvListFavoriteHospital, List list) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(rvListFavoriteHospital, "$rvListFavoriteHospital");
		this$0.favoriteClinics.clear();
		ArrayList<DetailClinic> arrayList = this$0.favoriteClinics;
		Intrinsics.checkNotNullExpressionValue(list, "it");
		// Keeps only the first five entries: a list of eight leaves favoriteClinics with its first
		// five, and a list of three keeps all three.
		arrayList.addAll((Collection) CollectionsKt.take((Iterable) list, 5));
		RecyclerView.Adapter adapter = this$0.favoriteAdapter;
		// The first emission creates HospitalAdapter over favoriteClinics with ItemClickHandler
		// for taps; later emissions only call notifyDataSetChanged on that adapter.
		if (adapter == null) {
			FragmentManager childFragmentManager = this$0.getChildFragmentManager();
			Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
			ArrayList<DetailClinic> arrayList2 = this$0.favoriteClinics;
			(this$0.favoriteAdapter = new HospitalAdapter(childFragmentManager, arrayList2)).setListener(new ItemClickHandler(this$0));
			rvListFavoriteHospital.setAdapter(this$0.favoriteAdapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Visibility follows the incoming list, which is empty exactly when favoriteClinics is
		// empty after the refill above.
		if (list.isEmpty()) {
			rvListFavoriteHospital.setVisibility(View.GONE);
		} else {
			rvListFavoriteHospital.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Observer body for the provinces LiveData: stores the provinces, picks one matching
	 * currentLocation and starts a clinic search.
	 */
	private static final void onProvincesLoaded(HospitalSearchFragment this$0, ClinicProvinceLocation[] it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.provinces = new ArrayList<>();
		// The first province is marked selected before anything else, so the array must hold at
		// least one entry or this line throws.
		it[0].setSelected(true);
		ArrayList<ClinicProvinceLocation> arrayList = this$0.provinces;
		if (arrayList != null) CollectionsKt.addAll(arrayList, it);
		// Uses a case-sensitive substring test. With several matches the last one in list order
		// wins: if currentLocation is "x, North Bay" and the list holds "North" then "North Bay",
		// selectedProvince ends as "North Bay" and tvCountry shows that name.
		if (this$0.currentLocation.length() > 0) {
			ArrayList<ClinicProvinceLocation> arrayList2 = this$0.provinces;
			Intrinsics.checkNotNull(arrayList2);
			for (ClinicProvinceLocation clinicProvinceLocation : arrayList2) {
				if (StringsKt.contains(this$0.currentLocation, clinicProvinceLocation.getName(), false)) {
					this$0.selectedProvince = clinicProvinceLocation;
					this$0.getBinding().tvCountry.setText(clinicProvinceLocation.getName());
				}
			}
		}

		DiagnosisViewModel diagnosisViewModel = this$0.viewModel;
		if (diagnosisViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}
		LatLng latLng = this$0.location;
		double lat = latLng != null ? latLng.latitude : 0.0;
		double lng = latLng != null ? latLng.longitude : 0.0;
		ClinicProvinceLocation clinicProvinceLocation2 = this$0.selectedProvince;
		String code = clinicProvinceLocation2 != null ? clinicProvinceLocation2.getCode() : null;
		// No matching province (or an empty currentLocation) sends the code "79".
		if (code == null) code = "79";
		// The keyword is keySearch only when autoSearch or openClinicList was set, otherwise
		// empty; an empty keySearch also gives an empty keyword.
		diagnosisViewModel.searchClinics(lat, lng, code, (this$0.autoSearch || this$0.openClinicList) ? this$0.keySearch : "");
	}

	/**
	 * Observer body for favoriteAdded: the emitted value is ignored, and every clinic in
	 * allClinics whose id equals selectedClinicId is marked favorite before the result list is
	 * redrawn. Clinics with a null id never match.
	 */
	private static final void onFavoriteAdded(HospitalSearchFragment this$0, Object it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		for (DetailClinic detailClinic : this$0.allClinics) {
			Integer id = detailClinic.getId();
			if (id != null && id.intValue() == this$0.selectedClinicId) {
				detailClinic.setFavorite(true);
			}
		}

		ClinicAdapter clinicAdapter = this$0.ratingAdapter;
		if (clinicAdapter != null) clinicAdapter.notifyDataSetChanged();
	}

	/**
	 * Mirror of onFavoriteAdded for favoriteRemoved: matching clinics get their favorite flag
	 * cleared, then the result list is redrawn.
	 */
	private static final void onFavoriteRemoved(HospitalSearchFragment this$0, Object it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		for (DetailClinic detailClinic : this$0.allClinics) {
			Integer id = detailClinic.getId();
			if (id != null && id.intValue() == this$0.selectedClinicId) {
				detailClinic.setFavorite(false);
			}
		}

		ClinicAdapter clinicAdapter = this$0.ratingAdapter;
		if (clinicAdapter != null) clinicAdapter.notifyDataSetChanged();
	}

	/**
	 * Back button handler; dismiss() leads to onDismiss, which notifies the listener.
	 */
	private static final void onCloseClick(HospitalSearchFragment this$0, View v) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
	}

	/**
	 * Opens ProvinceClinicDialog over the provinces list, which stays null until onProvincesLoaded
	 * has run.
	 */
	private static final void openCountryPicker(HospitalSearchFragment this$0, TextView tvCountry, EditText tvKeywordAppointment, final View v) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(tvCountry, "$tvCountry");
		Intrinsics.checkNotNullParameter(tvKeywordAppointment, "$tvKeywordAppointment");
		ProvinceClinicDialog provinceClinicDialog = ProvinceClinicDialog.factory.create(this$0.provinces);
		provinceClinicDialog.setListener(new DomainSelectionListener() {

			@Override
			public void onDomainSelected(ArrayList<SelectionItem> data, int i8, int i10, boolean z) {
				Intrinsics.checkNotNullParameter(data, "data");
				if (i8 != i10) {
					ArrayList<ClinicProvinceLocation> arrayList = this$0.provinces;
					Intrinsics.checkNotNull(arrayList);
					// Both fields take the pick, so later keyword searches and familiar-hospital
					// refreshes use this province's code.
					this$0.pendingProvince = arrayList.get(i10);
					this$0.selectedProvince = arrayList.get(i10);
					// -1 means there was no earlier selection, so nothing is deselected.
					if (i8 != -1) {
						ArrayList<ClinicProvinceLocation> arrayList2 = this$0.provinces;
						Intrinsics.checkNotNull(arrayList2);
						arrayList2.get(i8).setSelected(false);
					}

					ArrayList<ClinicProvinceLocation> arrayList3 = this$0.provinces;
					Intrinsics.checkNotNull(arrayList3);
					arrayList3.get(i10).setSelected(true);
					DiagnosisViewModel diagnosisViewModel = this$0.viewModel;
					if (diagnosisViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
						throw null;
					}

					LatLng latLng = this$0.location;
					double latitude = latLng != null ? latLng.latitude : 0.0;
					LatLng latLng2 = this$0.location;
					double longitude = latLng2 != null ? latLng2.longitude : 0.0;
					ArrayList<ClinicProvinceLocation> arrayList4 = this$0.provinces;
					Intrinsics.checkNotNull(arrayList4);
					ClinicProvinceLocation clinicProvinceLocation = arrayList4.get(i10);
					// This search uses the picked province's code directly. selectedProvince now
					// holds the picked province, so later keyword searches use it too.
					diagnosisViewModel.searchClinics(latitude, longitude, clinicProvinceLocation.getCode(), "");
					TextView textView = tvCountry;
					ArrayList<ClinicProvinceLocation> arrayList5 = this$0.provinces;
					Intrinsics.checkNotNull(arrayList5);
					ClinicProvinceLocation clinicProvinceLocation2 = arrayList5.get(i10);
					textView.setText(clinicProvinceLocation2.getName());
					// Clearing the keyword fires the TextWatcher with empty text, which starts no
					// search, so the province search above is the only one issued by a pick.
					tvKeywordAppointment.setText("");
				}
			}
		});
		// Shown as a child dialog with no tag.
		provinceClinicDialog.show(this$0.getChildFragmentManager(), null);
	}

	/**
	 * Opens FamiliarHospitalFragment as a child dialog. When it finishes, this dialog refreshes
	 * its data and searches again with the current keyword. A clinic chosen inside it is forwarded
	 * as this dialog's own pick.
	 */
	private static final void openSearchDialog(HospitalSearchFragment this$0, final EditText tvKeywordAppointment, View v) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(tvKeywordAppointment, "$tvKeywordAppointment");
		FamiliarHospitalFragment familiarHospitalFragment = FamiliarHospitalFragment.Companion.newInstance();
		familiarHospitalFragment.setFinishListener(new FamiliarHospitalFragment.FinishListener() {

			@Override
			public void onFinish() {
				DiagnosisViewModel diagnosisViewModel = this$0.viewModel;
				if (diagnosisViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
					throw null;
				}

				// refresh runs before the search, and the search then repeats with the province
				// code (or "79") and whatever text the keyword field holds, possibly empty.
				diagnosisViewModel.refresh();
				DiagnosisViewModel diagnosisViewModel2 = this$0.viewModel;
				if (diagnosisViewModel2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
					throw null;
				}

				LatLng latLng = this$0.location;
				double latitude = latLng != null ? latLng.latitude : 0.0;
				LatLng latLng2 = this$0.location;
				double longitude = latLng2 != null ? latLng2.longitude : 0.0;
				ClinicProvinceLocation clinicProvinceLocation = this$0.selectedProvince;
				String code = clinicProvinceLocation != null ? clinicProvinceLocation.getCode() : null;
				if (code == null) code = "79";
				diagnosisViewModel2.searchClinics(latitude, longitude, code, tvKeywordAppointment.getText().toString());
			}

			@Override
			public void onClinicChanged(DetailClinic item) {
				Intrinsics.checkNotNullParameter(item, "item");
				PickListener listener = this$0.listener;
				if (listener != null) listener.onClinicPicked(item);
				this$0.dismiss();
			}
		});
		familiarHospitalFragment.show(this$0.getChildFragmentManager(), "");
	}

	/**
	 * Acts only when a flag is set and keyword has non-whitespace text. It fills the field and
	 * calls load. It runs from onCreateView, before onViewCreated adds the TextWatcher, so filling
	 * the field starts no search by itself. The keyword reaches searchClinics through
	 * onProvincesLoaded instead.
	 */
	private void applyInitialKeyword(EditText editText, boolean autoSearch, String keyword, boolean openClinicList) {
		if ((autoSearch || openClinicList) && !StringsKt.isBlank(keyword)) {
			editText.setText(keyword);
			DiagnosisViewModel diagnosisViewModel = this.viewModel;
			if (diagnosisViewModel != null) {
				diagnosisViewModel.load();
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
				throw null;
			}
		}
	}

	/**
	 * The results list is vertical with a divider drawable between rows, and the favorites strip
	 * is horizontal.
	 */
	private void setupRecyclerViews() {
		RecyclerView recyclerView = getBinding().rvListRatingHospital;
		recyclerView.setHasFixedSize(true);
		recyclerView.setMotionEventSplittingEnabled(true);
		// The result is unused; requireContext throws IllegalStateException if the fragment is not
		// attached, so these calls act as attachment checks.
		requireContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
		Context contextRequireContext = requireContext();
		Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
		// 1 is DividerItemDecoration.VERTICAL, matching the vertical result list.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(contextRequireContext, 1);
		Context contextRequireContext2 = requireContext();
		Drawable drawable = ContextCompat.getDrawable(contextRequireContext2, R.drawable.divider_appointment);
		// Throws if the divider drawable cannot be loaded.
		Intrinsics.checkNotNull(drawable);
		dividerItemDecoration.setDrawable(drawable);
		// An index of -1 appends the decoration after any already present.
		recyclerView.addItemDecoration(dividerItemDecoration, -1);
		RecyclerView recyclerView2 = getBinding().rvListFavoriteHospital;
		recyclerView2.setHasFixedSize(true);
		recyclerView2.setMotionEventSplittingEnabled(true);
		requireContext();
		recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), LinearLayoutManager.HORIZONTAL, false));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		LayoutInflater layoutInflater = getLayoutInflater();
		// Inflates with the fragment's own getLayoutInflater rather than the inflater passed in.
		View view = layoutInflater.inflate(R.layout.fragment_search_hospital_appointment, container, false);
		int missingId = R.id.btn_back;
		AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_back);
		if (btnBack != null) {
			missingId = R.id.familiarHospital;
			ConstraintLayout familiarHospital = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.familiarHospital);
			if (familiarHospital != null) {
				missingId = R.id.imgSearch;
				if (ViewBindings.findChildViewById(view, R.id.imgSearch) != null) {
					missingId = R.id.imvLogo;
					if (ViewBindings.findChildViewById(view, R.id.imvLogo) != null) {
						missingId = R.id.rvListFavoriteHospital;
						RecyclerView rvListFavoriteHospital = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListFavoriteHospital);
						if (rvListFavoriteHospital != null) {
							missingId = R.id.rvListRatingHospital;
							RecyclerView rvListRatingHospital = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListRatingHospital);
							if (rvListRatingHospital != null) {
								missingId = R.id.searchPanel;
								if (ViewBindings.findChildViewById(view, R.id.searchPanel) != null) {
									missingId = R.id.tvCountry;
									TextView tvCountry = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountry);
									if (tvCountry != null) {
										missingId = R.id.tvKeywordAppointment;
										EditText tvKeywordAppointment = (EditText) ViewBindings.findChildViewById(view, R.id.tvKeywordAppointment);
										if (tvKeywordAppointment != null) {
											missingId = R.id.tvNameHospital;
											if (ViewBindings.findChildViewById(view, R.id.tvNameHospital) != null) {
												missingId = R.id.tvSubNameHospital;
												if (ViewBindings.findChildViewById(view, R.id.tvSubNameHospital) != null) {
													missingId = R.id.viewLine;
													if (ViewBindings.findChildViewById(view, R.id.viewLine) != null) {
														binding = new FragmentSearchHospitalAppointmentBinding((LinearLayout) view, btnBack, familiarHospital, rvListFavoriteHospital, rvListRatingHospital, tvCountry, tvKeywordAppointment);
														viewModel = (DiagnosisViewModel) new ViewModelProvider(this).get(DiagnosisViewModel.class);
														EditText keywordText = getBinding().tvKeywordAppointment;
														Intrinsics.checkNotNullExpressionValue(keywordText, "binding.tvKeywordAppointment");
														Bundle arguments = getArguments();
														// Without an arguments Bundle, both flags are false
														// and keySearch is empty.
														autoSearch = arguments != null ? arguments.getBoolean("autoSearch", false) : false;
														Bundle arguments2 = getArguments();
														openClinicList = arguments2 != null ? arguments2.getBoolean("openClinicList", false) : false;
														Bundle arguments3 = getArguments();
														String string = arguments3 != null ? arguments3.getString("keySearch", "") : null;
														if (string == null) string = "";
														keySearch = string;

														applyInitialKeyword(keywordText, autoSearch, string, openClinicList);
														FragmentSearchHospitalAppointmentBinding fragmentSearchHospitalAppointmentBinding = binding;
														return fragmentSearchHospitalAppointmentBinding != null ? fragmentSearchHospitalAppointmentBinding.root : null;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. missingId then holds that view's id; a layout
		// lacking tvCountry, for example, throws with the resource name of R.id.tvCountry.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this, getBinding throws until the next onCreateView.
		binding = null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Intrinsics.checkNotNullParameter(dialog, "dialog");
		PickListener onPickItemListener = listener;
		if (onPickItemListener != null) onPickItemListener.onDismissed();

		super.onDismiss(dialog);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		Bundle arguments = getArguments();
		String string = arguments != null ? arguments.getString("current_location", "") : null;
		// Throws when the fragment has no arguments Bundle, so it must be built through Factory or
		// otherwise given arguments; a Bundle without the key yields "".
		Intrinsics.checkNotNull(string);
		currentLocation = string;
		Bundle arguments2 = getArguments();
		// A missing "lat_lng" leaves location null, and searches then use 0.0 coordinates.
		location = arguments2 != null ? (LatLng) arguments2.getParcelable("lat_lng") : null;
		viewModel = (DiagnosisViewModel) new ViewModelProvider(this).get(DiagnosisViewModel.class);
		Bundle arguments3 = getArguments();
		// The isCovid flag is set on the view model before load() runs further down.
		if (arguments3 != null ? arguments3.getBoolean("isCovid", false) : false) {
			DiagnosisViewModel diagnosisViewModel = viewModel;
			if (diagnosisViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
				throw null;
			}

			diagnosisViewModel.isCovid = true;
		}

		RecyclerView rvListRatingHospital = getBinding().rvListRatingHospital;
		Intrinsics.checkNotNullExpressionValue(rvListRatingHospital, "binding.rvListRatingHospital");
		DiagnosisViewModel diagnosisViewModel2 = viewModel;
		if (diagnosisViewModel2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}

		// Observed with the fragment itself as owner; the favorites and provinces observers below
		// use the view lifecycle owner instead.
		diagnosisViewModel2.allClinics.observe(this, new FunctionObserver(new Function1() {

			@Override
			public Object invoke(Object obj) {
				invoke((List) obj);
				return Unit.INSTANCE;
			}

			public final void invoke(List it) {
				HospitalSearchFragment.this.allClinics.clear();
				ArrayList<DetailClinic> arrayList = HospitalSearchFragment.this.allClinics;
				arrayList.addAll(it);
				// The first emission builds ClinicAdapter with location, or (0, 0) when there is
				// none. Later emissions call resetList on the existing adapter instead of building
				// a new one.
				if (HospitalSearchFragment.this.ratingAdapter == null) {
					FragmentManager childFragmentManager = getChildFragmentManager();
					Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
					ArrayList<DetailClinic> arrayList2 = HospitalSearchFragment.this.allClinics;
					LatLng it2 = HospitalSearchFragment.this.location;
					if (it2 == null) {
						it2 = new LatLng(0.0d, 0.0d);
					}

					HospitalSearchFragment.this.ratingAdapter = new ClinicAdapter(childFragmentManager, arrayList2, it2);
					ClinicAdapter clinicAdapter = HospitalSearchFragment.this.ratingAdapter;
					if (clinicAdapter != null) {
						clinicAdapter.setActionListener(new ClinicAdapter.OnClinicActionListener() {

							@Override
							public void onClinicSelected(int id) {
								for (DetailClinic detailClinic : getAllClinics(HospitalSearchFragment.this)) {
									Integer detailClinicId = detailClinic.getId();
									if (detailClinicId != null && detailClinicId.intValue() == id) {
										selectedClinic = detailClinic;
									}
								}

								DetailClinic detailClinic2 = selectedClinic;
								if (detailClinic2 != null) {
									PickListener listener = HospitalSearchFragment.this.listener;
									if (listener != null) listener.onClinicPicked(detailClinic2);
								}

								HospitalSearchFragment.this.dismiss();
							}

							@Override
							public void onClinicAction(String status, int clinicId, int clinicItemId) {
								Intrinsics.checkNotNullParameter(status, "status");
								if (Intrinsics.areEqual(status, "delete")) {
									DiagnosisViewModel diagnosisViewModel3 = HospitalSearchFragment.this.viewModel;
									if (diagnosisViewModel3 == null) {
										Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
										throw null;
									}

									Integer idValueOf = getAllClinics(HospitalSearchFragment.this).get(clinicId).getId();
									// A clinic with a null id at that position makes this throw
									// before any request is made.
									Intrinsics.checkNotNull(idValueOf);
									int intValue = idValueOf;
									CompositeDisposable compositeDisposable = diagnosisViewModel3.getCompositeDisposable();
									ApiProviderCompanion companion = ApiProvider.Companion;
									df.h_2<Object> request = ApiProvider.getInstance(diagnosisViewModel3.getApplication()).removeFavoriteClinic(intValue);
									df.Flow scheduled = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
									DiagnosisAction successAction = new DiagnosisAction(diagnosisViewModel3, 0);
									DiagnosisErrorHandler errorHandler = new DiagnosisErrorHandler(diagnosisViewModel3, 0);
									ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(15, errorHandler);
									DiagnosisAction completeAction = new DiagnosisAction(diagnosisViewModel3, 0);
									SubscriptionObserver observer = new SubscriptionObserver(successAction, errorConsumer, completeAction);
									scheduled.subscribe(observer);
									compositeDisposable.add(observer);
									// onFavoriteRemoved reads this value when favoriteRemoved
									// emits, to know which results to unflag.
									selectedClinicId = clinicItemId;
									return;
								}

								if (Intrinsics.areEqual(status, "update")) {
									DiagnosisViewModel diagnosisViewModel4 = HospitalSearchFragment.this.viewModel;
									if (diagnosisViewModel4 == null) {
										Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
										throw null;
									}

									Integer idValueOf2 = getAllClinics(HospitalSearchFragment.this).get(clinicId).getId();
									Intrinsics.checkNotNull(idValueOf2);
									int intValue2 = idValueOf2;
									CompositeDisposable compositeDisposable2 = diagnosisViewModel4.getCompositeDisposable();
									ApiProviderCompanion companion2 = ApiProvider.Companion;
									df.h_2<Object> request2 = ApiProvider.getInstance(diagnosisViewModel4.getApplication()).addFavoriteClinic(intValue2);
									df.Flow scheduled2 = com.google.android.material.datepicker.f_2.r(request2, request2, AndroidSchedulers.mainThread(), 0);
									DiagnosisAction successAction2 = new DiagnosisAction(diagnosisViewModel4, 1);
									DiagnosisErrorHandler errorHandler2 = new DiagnosisErrorHandler(diagnosisViewModel4, 4);
									ConsumerAdapter2 errorConsumer2 = new ConsumerAdapter2(16, errorHandler2);
									DiagnosisAction completeAction2 = new DiagnosisAction(diagnosisViewModel4, 1);
									SubscriptionObserver observer2 = new SubscriptionObserver(successAction2, errorConsumer2, completeAction2);
									scheduled2.subscribe(observer2);
									compositeDisposable2.add(observer2);
									// onFavoriteAdded reads this value when favoriteAdded emits,
									// to know which results to flag.
									selectedClinicId = clinicItemId;
								}
							}
						});
					}

					// Attached only on the first emission.
					rvListRatingHospital.setAdapter(HospitalSearchFragment.this.ratingAdapter);
				} else {
					ClinicAdapter clinicAdapter2 = HospitalSearchFragment.this.ratingAdapter;
					if (clinicAdapter2 != null) clinicAdapter2.resetList();
				}
			}
		}));
		RecyclerView rvListFavoriteHospital = getBinding().rvListFavoriteHospital;
		Intrinsics.checkNotNullExpressionValue(rvListFavoriteHospital, "binding.rvListFavoriteHospital");
		DiagnosisViewModel diagnosisViewModel3 = viewModel;
		if (diagnosisViewModel3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}

		// Observers bound to the view lifecycle owner stop receiving values once the view is
		// destroyed.
		diagnosisViewModel3.favoriteClinics.observe(getViewLifecycleOwner(), new ObserverDispatcher(0, this, rvListFavoriteHospital));
		DiagnosisViewModel diagnosisViewModel4 = viewModel;
		if (diagnosisViewModel4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}

		// refresh is called here, and load further below, after all observers and the lists are
		// set up.
		diagnosisViewModel4.refresh();
		DiagnosisViewModel diagnosisViewModel5 = viewModel;
		if (diagnosisViewModel5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}

		diagnosisViewModel5.provinces.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 0));
		DiagnosisViewModel diagnosisViewModel6 = viewModel;
		if (diagnosisViewModel6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}

		diagnosisViewModel6.favoriteAdded.observe(this, new LiveDataDispatcher(this, 1));
		DiagnosisViewModel diagnosisViewModel7 = viewModel;
		if (diagnosisViewModel7 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}

		diagnosisViewModel7.favoriteRemoved.observe(this, new LiveDataDispatcher(this, 2));
		// LiveData delivers to these observers only once their owner is at least STARTED, which
		// comes after onViewCreated, so the layout managers set here are in place before any
		// adapter is attached.
		setupRecyclerViews();
		DiagnosisViewModel diagnosisViewModel8 = viewModel;
		if (diagnosisViewModel8 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
			throw null;
		}

		diagnosisViewModel8.load();
		final EditText tvKeywordAppointment = getBinding().tvKeywordAppointment;
		Intrinsics.checkNotNullExpressionValue(tvKeywordAppointment, "binding.tvKeywordAppointment");
		final TextView tvCountry = getBinding().tvCountry;
		Intrinsics.checkNotNullExpressionValue(tvCountry, "binding.tvCountry");
		// Each non-empty edit searches with the full text, the selected province code (or "79")
		// and the location (or 0.0, 0.0). Clearing the field issues no search and leaves the last
		// results shown.
		tvKeywordAppointment.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s5) {
				if (String.valueOf(s5).length() > 0) {
					DiagnosisViewModel diagnosisViewModel9 = HospitalSearchFragment.this.viewModel;
					if (diagnosisViewModel9 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
						throw null;
					}

					LatLng latLng = HospitalSearchFragment.this.location;
					double latitude = latLng != null ? latLng.latitude : 0.0;
					LatLng latLng2 = HospitalSearchFragment.this.location;
					double longitude = latLng2 != null ? latLng2.longitude : 0.0;
					ClinicProvinceLocation clinicProvinceLocation = HospitalSearchFragment.this.selectedProvince;
					String code = clinicProvinceLocation != null ? clinicProvinceLocation.getCode() : null;
					if (code == null) code = "79";
					diagnosisViewModel9.searchClinics(latitude, longitude, code, String.valueOf(s5));
				}
			}

			public void beforeTextChanged(CharSequence s5, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s5, int start, int before, int count) {
			}
		});
		getBinding().btnBack.setOnClickListener(new ClickRouter(18, this));
		tvCountry.setOnClickListener(new ClickHandler(this, tvCountry, tvKeywordAppointment, 3));
		getBinding().familiarHospital.setOnClickListener(new IndexedClickListener(20, this, tvKeywordAppointment));
	}

	/**
	 * Static accessors give helper classes such as ItemClickHandler read and write access to the
	 * private state.
	 */
	public static final ClinicProvinceLocation getSelectedProvince(HospitalSearchFragment fragment) {
		return fragment.selectedProvince;
	}

	public static final DetailClinic getSelectedClinic(HospitalSearchFragment fragment) {
		return fragment.selectedClinic;
	}

	public static final LatLng getLocation(HospitalSearchFragment fragment) {
		return fragment.location;
	}

	public static final ArrayList<DetailClinic> getAllClinics(HospitalSearchFragment fragment) {
		return fragment.allClinics;
	}

	public static final ArrayList<DetailClinic> getFavoriteClinics(HospitalSearchFragment fragment) {
		return fragment.favoriteClinics;
	}

	public static final PickListener getListener(HospitalSearchFragment fragment) {
		return fragment.listener;
	}

	public static final ArrayList<ClinicProvinceLocation> getProvinces(HospitalSearchFragment fragment) {
		return fragment.provinces;
	}

	public static final DiagnosisViewModel getViewModel(HospitalSearchFragment fragment) {
		return fragment.viewModel;
	}

	public static final void setRatingAdapter(HospitalSearchFragment fragment, ClinicAdapter adapter) {
		fragment.ratingAdapter = adapter;
	}

	public static final void setSelectedClinic(HospitalSearchFragment fragment, DetailClinic clinic) {
		fragment.selectedClinic = clinic;
	}

	public static final void setSelectedClinicId(HospitalSearchFragment fragment, int clinicId) {
		fragment.selectedClinicId = clinicId;
	}

	public static final void setPendingProvince(HospitalSearchFragment fragment, ClinicProvinceLocation province) {
		fragment.pendingProvince = province;
	}

	public static final ClinicAdapter getRatingAdapter(HospitalSearchFragment fragment) {
		return fragment.ratingAdapter;
	}

	/**
	 * Throws NullPointerException before onCreateView has bound the views and after onDestroyView.
	 */
	private final FragmentSearchHospitalAppointmentBinding getBinding() {
		FragmentSearchHospitalAppointmentBinding currentBinding = binding;
		Intrinsics.checkNotNull(currentBinding);
		return currentBinding;
	}

	/**
	 * Static entry points that forward to the private handlers, so that listener classes outside
	 * this one can reach them.
	 */
	public static void dispatchFavoriteClinicsLoaded(HospitalSearchFragment fragment, RecyclerView recyclerView, List list) {
		onFavoriteClinicsLoaded(fragment, recyclerView, list);
	}

	public static void dispatchFavoriteRemoved(HospitalSearchFragment fragment, Object value) {
		onFavoriteRemoved(fragment, value);
	}

	public static void dispatchCountryClick(HospitalSearchFragment fragment, TextView tvCountry, EditText tvKeywordAppointment, View v) {
		openCountryPicker(fragment, tvCountry, tvKeywordAppointment, v);
	}

	public static void dispatchProvincesLoaded(HospitalSearchFragment fragment, ClinicProvinceLocation[] locations) {
		onProvincesLoaded(fragment, locations);
	}

	public static void dispatchFavoriteAdded(HospitalSearchFragment fragment, Object value) {
		onFavoriteAdded(fragment, value);
	}

	public static void dispatchSearchClick(HospitalSearchFragment fragment, EditText tvKeywordAppointment, View v) {
		openSearchDialog(fragment, tvKeywordAppointment, v);
	}

	public static void dispatchCloseClick(HospitalSearchFragment fragment, View v) {
		onCloseClick(fragment, v);
	}

	/**
	 * Adapts a Kotlin Function1 to a LiveData Observer; two wrappers around the same function
	 * compare equal and share a hash code.
	 */
	private static final class FunctionObserver implements Observer, FunctionAdapter {
		private final Function1 function;

		public FunctionObserver(Function1 function) {
			Intrinsics.checkNotNullParameter(function, "function");
			this.function = function;
		}

		@Override
		public final boolean equals(Object other) {
			return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
		}

		@Override
		public final Function getFunctionDelegate() {
			return function;
		}

		@Override
		public final int hashCode() {
			return getFunctionDelegate().hashCode();
		}

		@Override
		public final void onChanged(Object obj) {
			// The function's return value is discarded.
			function.invoke(obj);
		}
	}
}
