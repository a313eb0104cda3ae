/*
 * A full-screen dialog where the user picks a province, then a district, then a ward, each on its
 * own page of a three-page pager, with a tab row above it. Companion.newInstance stores the "from"
 * step and an AddressSelection in the arguments, and setupViews reads them to seed the pages and
 * pick the starting tab. Tab and toolbar clicks go through AddressClickListener to static
 * handlers, which check the provinceSelected and districtSelected flags before changing tabs.
 * While the dialog is started, it also listens on EventBus2 for EventStatusAddAddress and moves
 * one page forward when a child page reports a finished province or district step. currentPage is
 * the state the two paths share: each tab change writes it, then syncPager moves the pager to it.
 */
package elrinix;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBindings;

import binding.DialogFragmentChooseAddressBinding;

import app.event.EventBus2;
import app.event.EventStatusAddAddress;
import app.event.IndexedConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.address.add_address.CustomViewPager;
import io.reactivex.disposables.CompositeDisposable;

public final class AddressDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
  /**
   * Set in onCreateView and cleared in onDestroy; getBinding throws while it is null.
   */
  private DialogFragmentChooseAddressBinding binding;
  /**
   * Pager index of the visible step: 0 province, 1 district, 2 ward, matching the page order built
   * in setupPager.
   */
  private int currentPage;

  /**
   * Seeded from the selection by updateSelectionFlags and changed by bus events; provinceSelected
   * gates the district tab, and both flags gate the confirm handler.
   */
  private boolean provinceSelected;
  private boolean districtSelected;
  private boolean wardSelected;
  /**
   * The step that opened the dialog: "province", "district" or "ward", read from the arguments in
   * setupViews.
   */
  private String from = "";
  private AddressPagerAdapter pagerAdapter;
  /**
   * getParcelable returns null when no "object" was stored, so every use checks for null.
   */
  private AddressSelection selection;
  /**
   * Holds the event-bus subscription that onStart adds.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Sets all three labels back to black and hides every underline, so that a following
   * highlightTab leaves exactly one tab marked.
   */
  private void resetTabColors() {
    DialogFragmentChooseAddressBinding b = this.getBinding();
    b.tvProvince.setTextColor(ContextCompat.getColor(
        this.requireContext(), R.color.black));
    b.tvDistrict.setTextColor(ContextCompat.getColor(
        this.requireContext(), R.color.black));
    b.tvWard.setTextColor(ContextCompat.getColor(
        this.requireContext(), R.color.black));
    b.tvLineFirst.setVisibility(View.GONE);
    b.tvLineSecond.setVisibility(View.GONE);
    b.tvLineThird.setVisibility(View.GONE);
  }

  /**
   * The pager must exist before any show*Tab call, because each of those ends in syncPager, which
   * moves the pager.
   */
  private void setupViews() {
        AddressSelection item;
        Toolbar toolbar = this.getBinding().toolbar;
        toolbar.setNavigationOnClickListener(new AddressClickListener(this, 0));

        // The "from" argument is required; checkNotNull throws if it was never stored.
        String string = this.requireArguments().getString("from");
        Intrinsics.checkNotNull(string);

        this.from = string;
        this.selection = this.requireArguments().getParcelable("object");

        this.setupPager();
        this.updateSelectionFlags();
        // This is a switch on a string: the hash picks a branch and equals confirms it. Any other
        // "from" value shows no tab here, so currentPage stays 0.
        switch (this.from.hashCode()) {
            case 288961422:
                if (this.from.equals("district")) {
                    item = this.selection;
                    // The dialog opens on the district tab only if there is a province item and a
                    // district name that is not blank and not the placeholder; otherwise the user
                    // starts at the province step.
                    if (item != null && item.hasValidDistrict()) {
                        this.showDistrictTab();
                    } else {
                        this.showProvinceTab();
                    }
                }
                break;
            case 3641980:
                if (this.from.equals("ward")) {
                    item = this.selection;
                    // The ward tab needs a province item, a valid district and a valid ward;
                    // otherwise the dialog falls back to the province tab.
                    if (item != null && item.hasValidWard()) {
                        this.showWardTab();
                    } else {
                        this.showProvinceTab();
                    }
                }
                break;
            case -987485392:
                if (this.from.equals("province")) {
                    this.showProvinceTab();
                }
                break;
        }

        // The click listeners are attached only after the starting tab is shown. Index 3 on the
        // ward row reaches handleConfirmClick, not a plain tab switch.
        this.getBinding().llProvince.setOnClickListener(new AddressClickListener(this, 1));
        this.getBinding().llDistrict.setOnClickListener(new AddressClickListener(this, 2));
        this.getBinding().llWard.setOnClickListener(new AddressClickListener(this, 3));
    }

    private static final void handleCloseClick(AddressDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void handleProvinceClick(AddressDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showProvinceTab();
    }

    /**
     * The district tab opens only once provinceSelected is true; until then a toast shows the
     * empty-city error and the tab stays unchanged.
     */
    private static final void handleDistrictClick(AddressDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.provinceSelected) {
            this$0.showDistrictTab();
        } else {
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                ToastUtils.showToast(activity, this$0.getString(R.string.txt_error_empty_city), 0, 6);
            }
        }
    }

    /**
     * Reached from the ward row. The checks run in order: with no province, the city error shows;
     * with a province but no district, the district error shows. Only when both flags are true
     * does the ward tab open.
     */
    private static final void handleConfirmClick(AddressDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (!this$0.provinceSelected) {
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                ToastUtils.showToast(activity, this$0.getString(R.string.txt_error_empty_city), 0, 6);
            }
        } else if (!this$0.districtSelected) {
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                ToastUtils.showToast(activity, this$0.getString(R.string.txt_error_empty_district), 0, 6);
            }
        } else if (this$0.provinceSelected && this$0.districtSelected) {
            this$0.showWardTab();
        }
    }

    /**
     * The three pages are built in tab order (index 0 province, 1 district, 2 ward), so the
     * currentPage values set by the show*Tab methods point at the matching page. Each page gets
     * the same selection plus its step name.
     */
    private void setupPager() {
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(ProvinceStepFragment.FACTORY.newInstance(this.selection, "province"));
        fragments.add(DistrictStepFragment.FACTORY.newInstance(this.selection, "district"));
        fragments.add(AddressSelectionFragment.Companion.newInstance(this.selection, "ward"));

        // The child fragment manager makes the pages children of this dialog rather than of the
        // activity.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        this.pagerAdapter = new AddressPagerAdapter(fragments, fragmentManager);
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not rebuild
        // a page.
        this.getBinding().vpMain.setOffscreenPageLimit(3);
        // Paging is switched off on this pager, and the code moves between pages itself through
        // syncPager.
        this.getBinding().vpMain.setPagingEnabled(false);
        this.getBinding().vpMain.setAdapter(this.pagerAdapter);
    }

    /**
     * Indexes 1, 2 and 3 ask isSelectionValid about the province, district and ward. When
     * selection is null, the flags keep their current values, which are false on a new fragment.
     */
    private void updateSelectionFlags() {
        AddressSelection selection;
        if (this.selection != null) {
            selection = this.selection;
            this.provinceSelected = (selection != null && selection.isSelectionValid(1));
            selection = this.selection;
            this.districtSelected = (selection != null && selection.isSelectionValid(2));
            selection = this.selection;
            this.wardSelected = (selection != null &&  selection.isSelectionValid(3));
        }
    }

    /**
     * Calls a one-argument Kotlin function and throws away its result; the function itself must
     * not be null.
     */
    private static final void invokeFunctionImpl(Function1 tmp0,Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Same behaviour as invokeFunctionImpl, reached through invokeSubscriber.
     */
    private static final void invokeSubscriberImpl(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    /**
     * Colours the label with item_bottom_active and shows its underline. Callers run
     * resetTabColors first so that only this tab stays marked.
     */
    private void highlightTab(TextView activeText, View activeBar) {
        activeText.setTextColor(ContextCompat.getColor(
            this.requireContext(), R.color.item_bottom_active));
        activeBar.setVisibility(View.VISIBLE);
    }

    /**
     * Like the other two show*Tab methods, this clears all tabs, marks one, and sets currentPage
     * to that tab's index before syncPager, so the tab row and the pager always agree.
     */
    private void showDistrictTab() {
        this.resetTabColors();
        TextView tvDistrict = this.getBinding().tvDistrict;
        Intrinsics.checkNotNullExpressionValue(tvDistrict, "binding.tvDistrict");
        View tvLine = this.getBinding().tvLineSecond;
        Intrinsics.checkNotNullExpressionValue(tvLine, "binding.tvLineSecond");
        this.highlightTab(tvDistrict, tvLine);
        this.currentPage = 1;
        this.syncPager();
    }

    /**
     * Always allowed, with no flag check, so the user can go back to the first step at any time.
     */
    private void showProvinceTab() {
        this.resetTabColors();
        TextView tvProvince = this.getBinding().tvProvince;
        Intrinsics.checkNotNullExpressionValue(tvProvince, "binding.tvProvince");
        View tvLine = this.getBinding().tvLineFirst;
        Intrinsics.checkNotNullExpressionValue(tvLine, "binding.tvLineFirst");
        this.highlightTab(tvProvince, tvLine);
        this.currentPage = 0;
        this.syncPager();
    }

    /**
     * Index 2 is the last page; both callers check or set the needed flags first.
     */
    private void showWardTab() {
        this.resetTabColors();
        TextView tvWard = this.getBinding().tvWard;
        Intrinsics.checkNotNullExpressionValue(tvWard, "binding.tvWard");
        View tvLine = this.getBinding().tvLineThird;
        Intrinsics.checkNotNullExpressionValue(tvLine, "binding.tvLineThird");
        this.highlightTab(tvWard, tvLine);
        this.currentPage = 2;
        this.syncPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the look comes from the FullScreenDialogStyle
        // theme.
        this.setStyle(0, R.style.FullScreenDialogStyle);
    }

    /**
     * Looks up each required view in turn. id always holds the id being looked up, so if the chain
     * stops, the exception names that view. For example, if tvWard is absent, the loop stops with
     * id equal to R.id.tvWard, and the message ends with its resource name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.dialog_fragment_choose_address, container, false);
        int id = R.id.llDistrict;
        RelativeLayout llDistrict = ViewBindings.findChildViewById(rootView, R.id.llDistrict);
        if (llDistrict != null) {
            id = R.id.llProvince;
            RelativeLayout llProvince = ViewBindings.findChildViewById(rootView, R.id.llProvince);
            if (llProvince != null) {
                id = R.id.llWard;
                RelativeLayout llWard = ViewBindings.findChildViewById(rootView, R.id.llWard);
                if (llWard != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tvDistrict;
                        TextView tvDistrict = ViewBindings.findChildViewById(rootView, R.id.tvDistrict);
                        if (tvDistrict != null) {
                            id = R.id.tvLineFirst;
                            View tvLineFirst = ViewBindings.findChildViewById(rootView, R.id.tvLineFirst);
                            if (tvLineFirst != null) {
                                id = R.id.tvLineSecond;
                                View tvLineSecond = ViewBindings.findChildViewById(rootView, R.id.tvLineSecond);
                                if (tvLineSecond != null) {
                                    id = R.id.tvLineThird;
                                    View tvLineThird = ViewBindings.findChildViewById(rootView, R.id.tvLineThird);
                                    if (tvLineThird != null) {
                                        id = R.id.tvProvince;
                                        TextView tvProvince = ViewBindings.findChildViewById(rootView, R.id.tvProvince);
                                        if (tvProvince != null) {
                                            id = R.id.tvWard;
                                            TextView tvWard = ViewBindings.findChildViewById(rootView, R.id.tvWard);
                                            if (tvWard != null) {
                                                id = R.id.vpMain;
                                                CustomViewPager vpMain = ViewBindings.findChildViewById(rootView, R.id.vpMain);
                                                if (vpMain != null) {
                                                    // The root view is cast to LinearLayout, so the
                                                    // layout's root must be one, or a ClassCastException
                                                    // is thrown.
                                                    this.binding = new DialogFragmentChooseAddressBinding((LinearLayout) rootView,llDistrict, llProvince, llWard, toolbar,tvDistrict, tvLineFirst, tvLineSecond,tvLineThird, tvProvince, tvWard, vpMain);
                                                    return this.getBinding().rootView;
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

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        // Releases anything still held from onStart.
        this.disposables.clear();
        // After dispose, anything later added to this CompositeDisposable is disposed at once.
        this.disposables.dispose();
        super.onDestroy();
        // binding is cleared after super.onDestroy; any getBinding call after this throws.
        this.binding = null;
    }

    @Override
    public void onStop() {
        // Subscriptions made in onStart are released here and made again on the next onStart.
        this.disposables.clear();
        super.onStop();
    }

    @Override
    public void onStart() {
        // The window is stretched and its keyboard mode set on each start, before the bus
        // subscription is made.
        super.onStart();
        if (this.getDialog() != null) {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();

                if (window != null) {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used here for both width and
                    // height, so the dialog fills the screen.
                    window.setLayout(-1, -1);
                }
            }
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {

                // 48 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, so the window is
                // neither resized nor panned when the keyboard opens.
                window.setSoftInputMode(48);
            }
        }

        // onStart adds a new subscription every time it runs, and onStop releases it.
        CompositeDisposable subscriptions = this.disposables;
        // A finished step in a child page moves the dialog on to the next tab
        subscriptions.add(EventBus2.observe(EventStatusAddAddress.class).subscribe(
                new IndexedConsumer(16, new Function1() {
              // Events whose from value is neither "province" nor "district" change nothing. The
              // page moves by increment, not to a fixed index, so the result depends on where the
              // pager is: finishing the province from page 0 leads to page 1.
              public final void onEvent(EventStatusAddAddress event) {
                String from = event.from;
                if (Intrinsics.areEqual(from, "province")) {
                  AddressDialogFragment.this.currentPage++;
                  AddressDialogFragment.this.syncPager();
                  AddressDialogFragment.this.resetTabColors();
                  TextView tvDistrict = AddressDialogFragment.this.getBinding().tvDistrict;
                  Intrinsics.checkNotNullExpressionValue(tvDistrict, "binding.tvDistrict");
                  View tvLine = AddressDialogFragment.this.getBinding().tvLineSecond;
                  Intrinsics.checkNotNullExpressionValue(tvLine, "binding.tvLineSecond");
                  AddressDialogFragment.this.highlightTab(tvDistrict, tvLine);
                  // districtSelected is cleared so that a district picked for the old province no
                  // longer passes the confirm handler.
                  AddressDialogFragment.this.provinceSelected = true;
                  AddressDialogFragment.this.districtSelected = false;
                } else if (Intrinsics.areEqual(from, "district")) {
                  // From page 1 this goes to page 2, the ward page. provinceSelected is left as it
                  // is.
                  AddressDialogFragment.this.currentPage++;
                  AddressDialogFragment.this.syncPager();
                  AddressDialogFragment.this.resetTabColors();
                  TextView tvWard = AddressDialogFragment.this.getBinding().tvWard;
                  Intrinsics.checkNotNullExpressionValue(tvWard, "binding.tvWard");
                  View tvLine = AddressDialogFragment.this.getBinding().tvLineThird;
                  Intrinsics.checkNotNullExpressionValue(tvLine, "binding.tvLineThird");
                  AddressDialogFragment.this.highlightTab(tvWard, tvLine);
                  AddressDialogFragment.this.districtSelected = true;
                }

              }

              // Adapts onEvent to Function1: it casts the argument to EventStatusAddAddress and
              // returns Unit.
              public Object invoke(Object p1) {
                this.onEvent((EventStatusAddAddress) p1);
                return Unit.INSTANCE;
              }
            }), new IndexedConsumer(17, ErrorIgnorer.INSTANCE)));


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs here because it needs binding, which onCreateView has just set.
        this.setupViews();
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroy.
     */
    private DialogFragmentChooseAddressBinding getBinding() {
        DialogFragmentChooseAddressBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private void syncPager() {
        // true asks for a smooth scroll, so the page change is animated.
        this.getBinding().vpMain.setCurrentItem(this.currentPage, true);
    }

    // Entry points for callers outside this class
    public static void invokeFunction(Function1 function, Object value) {
        invokeFunctionImpl(function, value);
    }

    /**
     * Each on*Click forwards to its private handle*Click; AddressClickListener calls these by
     * index.
     */
    public static void onProvinceClick(AddressDialogFragment fragment, View view) {
        handleProvinceClick(fragment, view);
    }

    public static void onCloseClick(AddressDialogFragment fragment, View view) {
        handleCloseClick(fragment, view);
    }

    public static void onDistrictClick(AddressDialogFragment fragment, View view) {
        handleDistrictClick(fragment, view);
    }

    public static void onConfirmClick(AddressDialogFragment fragment, View view) {
        handleConfirmClick(fragment, view);
    }

    public static void invokeSubscriber(Function1 function, Object value) {
        invokeSubscriberImpl(function, value);
    }

    /** Companion.newInstance, under the name Kotlin callers use. */
    public static AddressDialogFragment newInstance(String from, AddressSelection selection) {
        return Companion.newInstance(from, selection);
    }

    /**
     * Serves pages from a fixed list: position n returns list entry n, and the count is the list
     * size.
     */
    public static final class AddressPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> listFragments;

      public AddressPagerAdapter(List<Fragment> listFragment, FragmentManager fragmentManager) {
        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page reaches the RESUMED state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(listFragment, "listFragment");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.listFragments = listFragment;
      }

      public Fragment getItem(int position) {
        return this.listFragments.get(position);
      }

      public int getCount() {
        return this.listFragments.size();
      }
    }

    public static final class Companion {
      /**
       * from must not be null; selection may be null. The keys "from" and "object" are the ones
       * setupViews reads.
       */
      public  AddressDialogFragment newInstance(String from, AddressSelection selection) {
        Intrinsics.checkNotNullParameter(from, "from");

        AddressDialogFragment addressTab = new AddressDialogFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putParcelable("object", selection);

        addressTab.setArguments(args);
        return addressTab;
      }

      private Companion() {}

      /**
       * The marker is ignored; it only gives this constructor a separate signature.
       */
      public Companion(DefaultConstructorMarker marker) {
        this();
      }
  }
}
