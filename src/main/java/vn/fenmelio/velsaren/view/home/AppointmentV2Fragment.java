/*
 * Hosts a two-page tab screen: the first page lists appointments, the second shows a vaccination
 * schedule, and the first tab carries a count badge. onCreateView builds the binding by hand,
 * onViewCreated wires the tabs, the header, a badge observer and back handling, and onDestroyView
 * drops the binding. The badge count comes from a static LiveData shared by every instance and
 * exposed through the Companion, so any code can post a count that reaches whichever view is
 * observing. System back navigates to activitiesHistory with isBookingServiceSuccess false, and
 * onBackButtonClicked does the same after hiding the bottom navigation.
 */
package vn.fenmelio.velsaren.view.home;

import app.appointment3.AppointmentListFragment;
import app.appointment3.VaccinationScheduleFragment;
import app.ui.click.BaseFragment;
import binding.ChatHeaderBinding;
import binding.FragmentAppointmentV2Binding;
import app.home.AppointmentCallbacks;
import app.home.FragmentClickListener;
import app.home.FragmentListAdapter;
import app.event.ChangeBottomNavVisibility;
import app.event.EventBus2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import vn.fenmelio.velsaren.ai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AppointmentV2Fragment extends BaseFragment {
    public static final AppointmentV2Fragment.Companion Companion = new AppointmentV2Fragment.Companion(null);
    /**
     * Static, so it outlives any one fragment. Because LiveData replays its latest value to a new
     * observer, a count posted before the view exists still reaches the badge once the view
     * starts.
     */
    private static final MutableLiveData<Integer> tabSelection = new MutableLiveData<>();
    /**
     * Valid only between onCreateView, which sets it, and onDestroyView, which clears it.
     */
    private FragmentAppointmentV2Binding binding;
    private AppointmentListFragment appointmentFragment;
    private VaccinationScheduleFragment immunizationFragment;
    /**
     * Pages for the ViewPager2 adapter in tab order; setupTabs refills it each time the view is
     * created.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public AppointmentV2Fragment() {
        super();
    }

    /**
     * Publishes a request to hide the bottom navigation first, then navigates to activitiesHistory
     * with isBookingServiceSuccess set to false.
     */
    private static final void onBackButtonClicked(AppointmentV2Fragment fragment, View view) {
        ChangeBottomNavVisibility event = new ChangeBottomNavVisibility(false);
        EventBus2.publisher.onNext(event);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBookingServiceSuccess", false);
        com.bumptech.glide.c_2.b(fragment).navigate(R.id.activitiesHistory, bundle, null);
    }

    private final void setupTabs() {
        appointmentFragment = AppointmentListFragment.Companion.create();
        immunizationFragment = VaccinationScheduleFragment.Companion.newInstance();
        // Cleared first, so a recreated view on the same fragment instance does not append its
        // pages a second time.
        fragments.clear();
        ArrayList<Fragment> appointmentTabs = fragments;
        Fragment appointment = appointmentFragment;
        // If a factory returned null, a blank Fragment is added instead, so the list always holds
        // exactly two pages to match the two tab titles.
        appointmentTabs.add(appointment == null ? new Fragment() : appointment);
        ArrayList<Fragment> immunizationTabs = fragments;
        Fragment immunization = immunizationFragment;
        immunizationTabs.add(immunization == null ? new Fragment() : immunization);
        TabLayout tabLayout = getBinding().tabLayout2;
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#f7941c"));
        tabLayout.setTabTextColors(Color.parseColor("#676767"), Color.parseColor("#f7941c"));
        ArrayList<Fragment> pages = fragments;
        FragmentActivity activity = requireActivity();
        FragmentListAdapter adapter = new FragmentListAdapter(pages, activity);
        ViewPager2 viewPager = getBinding().viewPagerAppointment;
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count (2), both pages stay created and switching tabs
        // rebuilds neither.
        viewPager.setOffscreenPageLimit(fragments.size());
        AppointmentCallbacks tabConfiguration = new AppointmentCallbacks(this, 3);
        // attach() creates the tabs from the adapter, so the getTabAt(0) lookups below only find a
        // tab after this call.
        new TabLayoutMediator(tabLayout, viewPager, tabConfiguration).attach();

        // Horizontal badge offsets of the first tab
        TabLayout.Tab horizontalTab = tabLayout.getTabAt(0);
        BadgeDrawable countBadge = null;
        BadgeDrawable horizontalBadge;
        if (horizontalTab != null) {
            horizontalBadge = horizontalTab.getOrCreateBadge();
        } else {
            horizontalBadge = null;
        }
        // Skipped when there is no tab at position 0.
        if (horizontalBadge != null) {
            horizontalBadge.setHorizontalOffset(-10);
        }

        // Vertical badge offsets of the first tab
        TabLayout.Tab verticalTab = tabLayout.getTabAt(0);
        BadgeDrawable verticalBadge;
        if (verticalTab != null) {
            verticalBadge = verticalTab.getOrCreateBadge();
        } else {
            verticalBadge = null;
        }
        if (verticalBadge != null) {
            verticalBadge.setVerticalOffset(-10);
        }

        TabLayout.Tab countTab = tabLayout.getTabAt(0);
        if (countTab != null) {
            countBadge = countTab.getOrCreateBadge();
        }
        if (countBadge != null) {
            // Only set when the value is not already 99.
            if (countBadge.getMaxCharacterCount() != 99) {
                countBadge.setMaxCharacterCount(99);
            }
        }

        // The badge stays hidden until a count arrives
        TabLayout.Tab visibilityTab = tabLayout.getTabAt(0);
        if (visibilityTab != null) {
            visibilityTab.getOrCreateBadge();
            BadgeDrawable badge = visibilityTab.getBadge();
            if (badge != null) {
                badge.setVisible(false);
            }
        }
    }

    /**
     * Sets the title for position 0 to appointment and for position 1 to the immunization
     * schedule; any other position is left without text.
     */
    private static final void configureTab(AppointmentV2Fragment fragment, TabLayout.Tab tab, int position) {
        if (position != 0) {
            if (position == 1) {
                tab.setText(fragment.getString(R.string.immunitation_schedule));
            }
        } else {
            tab.setText(fragment.getString(R.string.appointment));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built by hand, looking up each required child in order: the header
        // include, then the tab layout, then the pager.
        View view = inflater.inflate(R.layout.fragment_appointment_v2, container, false);
        // Holds the id of the first child found missing; it stays include10 when the header itself
        // is absent.
        int missingId = R.id.include10;
        View include = ViewBindings.findChildViewById(view, R.id.include10);
        if (include != null) {
            ChatHeaderBinding header = ChatHeaderBinding.bind(include);
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout2);
            if (tabLayout != null) {
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPagerAppointment);
                if (viewPager != null) {
                    ConstraintLayout root;
                    binding = new FragmentAppointmentV2Binding(root = (ConstraintLayout) view, header, tabLayout, viewPager);
                    return root;
                }
                missingId = R.id.viewPagerAppointment;
            } else {
                missingId = R.id.tabLayout2;
            }
        }
        // For example, a layout without viewPagerAppointment fails here with a
        // NullPointerException naming that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding returns null until the next onCreateView.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the bottom navigation each time the screen starts.
        ChangeBottomNavVisibility event = new ChangeBottomNavVisibility(true);
        EventBus2.publisher.onNext(event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupTabs runs before the observer is registered, so the first tab and its hidden badge
        // already exist when a count arrives.
        setupTabs();
        getBinding().include10.tvTitle.setText(getString(R.string.tv_lịch_hen_của_toi));
        getBinding().include10.layoutHeader.setBackgroundResource(vn.fenmelio.milatro.R.color.white);
        getBinding().include10.btnBack.setOnClickListener(new FragmentClickListener(this, 5));
        LiveData<Integer> liveData = AppointmentV2Fragment.tabSelection;
        // Observing with the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not keep an old observer attached.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Shows the received count on the first tab's badge, hides it for null or zero
        final class BadgeCountHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Integer) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer count) {
                FragmentAppointmentV2Binding viewBinding = AppointmentV2Fragment.accessBinding(AppointmentV2Fragment.this);
                // For example, posting 3 sets the badge to 3 and shows it, while posting 0 or null
                // hides it but keeps the badge for later counts.
                if (count != null && count.intValue() != 0) {
                    TabLayout.Tab tab = viewBinding.tabLayout2.getTabAt(0);
                    if (tab != null) {
                        tab.getOrCreateBadge().setNumber(count);
                        BadgeDrawable badge = tab.getBadge();
                        if (badge != null) {
                            badge.setVisible(true);
                        }
                    }
                } else {
                    TabLayout.Tab tab = viewBinding.tabLayout2.getTabAt(0);
                    if (tab != null) {
                        tab.getOrCreateBadge();
                        BadgeDrawable badge = tab.getBadge();
                        if (badge != null) {
                            badge.setVisible(false);
                        }
                    }
                }
            }

            public BadgeCountHandler() {
                super(1);
            }
        }
        BadgeCountHandler handler = new BadgeCountHandler();
        // Wrapped in FunctionObserver so the Kotlin-style function can be registered as a LiveData
        // Observer.
        liveData.observe(viewLifecycleOwner, new FunctionObserver(handler));
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Bound to the view lifecycle, the callback handles back only while the view is at
                // least started and is removed when the view is destroyed.
                LifecycleOwner callbackOwner = getViewLifecycleOwner();
                onBackPressedDispatcher.addCallback(callbackOwner, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBookingServiceSuccess", false);
                        // Unlike onBackButtonClicked, this path publishes no bottom-navigation
                        // event.
                        com.bumptech.glide.c_2.b(AppointmentV2Fragment.this).navigate(R.id.activitiesHistory, bundle, null);
                    }
                });
            }
        }
    }

    /**
     * Public bridge that lets code outside this class reach the private onBackButtonClicked.
     */
    public static void dispatchBackButtonClick(AppointmentV2Fragment fragment, View view) {
        onBackButtonClicked(fragment, view);
    }

    /**
     * Public bridge to the private configureTab, for code outside this class.
     */
    public static void dispatchConfigureTab(AppointmentV2Fragment fragment, TabLayout.Tab tab, int position) {
        configureTab(fragment, tab, position);
    }

    /**
     * Returns the current binding, which is null outside the onCreateView to onDestroyView window.
     */
    public static final FragmentAppointmentV2Binding accessBinding(AppointmentV2Fragment fragment) {
        return fragment.getBinding();
    }

    public static final MutableLiveData<Integer> accessTabSelection() {
        return tabSelection;
    }

    private final FragmentAppointmentV2Binding getBinding() {
        FragmentAppointmentV2Binding current = binding;
        return current;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gives callers the shared badge-count LiveData; posting to it updates the first tab's
         * badge on any view currently observing.
         */
        public final MutableLiveData<Integer> getTabLiveData() {
            return AppointmentV2Fragment.accessTabSelection();
        }
    }
}
