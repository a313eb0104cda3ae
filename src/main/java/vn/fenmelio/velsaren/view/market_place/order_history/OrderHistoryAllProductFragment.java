/*
 * Hosts the service-history screen as three pages in a ViewPager2 kept in step with a TabLayout.
 * Paging values, the case string, payment-later data, inv and orderId arrive as arguments written
 * by Companion.newInstance and read in onCreate. onCreateView builds the binding, and
 * onViewCreated sets up the back button and title. It then calls setTabLayout, which builds the
 * child pages from those fields and routes counts from the first page into the tab titles. The
 * binding exists only between onCreateView and onDestroyView, so code that reads it must run in
 * that window.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.orderhistory.OrderHistoryViewModel;

import app.ui.click.BaseFragment;

import binding.Base64Util;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.view.market_place.model.CheckPaymentLaterResponse;
import vn.fenmelio.milatro.R;

import com.google.android.material.tabs.TabLayoutMediator;

public final class OrderHistoryAllProductFragment extends BaseFragment {
   public static final OrderHistoryAllProductFragment.Companion Companion = new OrderHistoryAllProductFragment.Companion();
   private Base64Util _binding;
   private String case_;
   private CheckPaymentLaterResponse dataPaymentLater;
   private ArrayList<Fragment> fragments;
   private int inv;
   private int orderId;
   private int pageIndex;
   private int pageSize;
   private AllProductDetailFragment tabOrderHistory;
   private PendingPayFragment tabPendingPay;
   private UsedHistoryFragment tabUsedHistory;
   private OrderHistoryViewModel viewModel;

   public OrderHistoryAllProductFragment() {
      this.fragments = new ArrayList<>();
      this.pageSize = 10;
      this.case_ = "";
      this.tabOrderHistory = new AllProductDetailFragment();
      this.tabUsedHistory = new UsedHistoryFragment();
      this.tabPendingPay = new PendingPayFragment();
      // These -1 values, and the pageSize of 10 above, hold only until onCreate. Bundle.getInt
      // returns 0 for a missing key, so arguments without these keys give 0, not the defaults.
      this.inv = -1;
      this.orderId = -1;
   }

   private final void addObserver() {
      // Owned by this fragment, so the same OrderHistoryViewModel instance comes back for as long
      // as the fragment lives, even when its view is recreated.
      this.viewModel = (OrderHistoryViewModel) new ViewModelProvider(this).get(OrderHistoryViewModel.class);
   }

   /**
    * Gives the base title for each page position; a position other than 0, 1 or 2 leaves the tab
    * text unchanged. TabLayoutMediator calls this once per tab when it attaches.
    */
   private static void applyTabTitle(TabLayout.Tab tab, int position) {
      switch(position) {
      case 0:
         tab.setText("Tất cả");
         break;
      case 1:
         tab.setText("Đã hoàn tất");
         break;
      case 2:
         tab.setText("Đã hủy");
      }

   }

   private final Base64Util getBinding() {
      return this._binding;
   }

   /**
    * Page list: 0 is PendingPayFragment, 1 OrderHistoryFragment, 2 UsedHistoryFragment. The list
    * is cleared first, so running this again on one instance rebuilds the three pages.
    */
   private final void setTabLayout() {
      final Base64Util binding = this.getBinding();
      this.fragments.clear();
      // New page fragments are built from the fields onCreate filled in, so a setter call made
      // after the view exists takes effect only the next time this runs.
      this.tabPendingPay = PendingPayFragment.Companion.newInstance(this.pageIndex, this.pageSize);
      this.fragments.add(this.tabPendingPay);
      // Only the middle page gets the payment-later data, case, inv and orderId; the outer pages
      // get just the paging values.
      this.tabOrderHistory = AllProductDetailFragment.newInstance(this.pageIndex, this.pageSize, this.dataPaymentLater, this.case_, this.inv, this.orderId);
      this.fragments.add(this.tabOrderHistory);
      this.tabUsedHistory = UsedHistoryFragment.Companion.newInstance(this.pageIndex, this.pageSize);
      this.fragments.add(this.tabUsedHistory);
      ArrayList<Fragment> pages = this.fragments;
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      Lifecycle lifecycle = this.getLifecycle();
      ViewPagerAdapter adapter = new ViewPagerAdapter(pages, childFragmentManager, lifecycle);
      ViewPager2 viewPager = binding.e;
      viewPager.setUserInputEnabled(true);
      // With three pages, a limit of 2 keeps every page alive from any position. From page 0,
      // pages 1 and 2 both stay in range, so swiping destroys no page.
      viewPager.setOffscreenPageLimit(2);
      viewPager.setAdapter(adapter);
      int accentColor = Color.parseColor("#f7941c");
      TabLayout tabLayout = binding.c;
      tabLayout.setSelectedTabIndicatorColor(accentColor);
      tabLayout.setTabTextColors(Color.parseColor("#ff000000"), Color.parseColor("#f7941c"));
      tabLayout.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.white));
      // Counts arrive through the first page. Each getTabAt result is checked for null because
      // tabs exist only after the mediator below attaches, so a count delivered before then
      // changes no title.
      this.tabPendingPay.setListener(new PendingPayFragment.CountSizeListener() {
         @Override
         public void countSize(CountSize item) {
            TabLayout.Tab allTab = binding.c.getTabAt(0);
            String title;
            if (allTab != null) {
               // The first tab shows the sum of the other two; for example, finish 3 and cancel 2
               // give "Tất cả (5)".
               title = "Tất cả (" + (item.getFinish() + item.getCancel()) + ")";
               allTab.setText(title);
            }

            TabLayout.Tab finishTab = binding.c.getTabAt(1);
            if (finishTab != null) {
               title = "Đã hoàn tất (" + item.getFinish() + ")";
               finishTab.setText(title);
            }

            TabLayout.Tab cancelTab = binding.c.getTabAt(2);
            if (cancelTab != null) {
               title = "Đã hủy (" + item.getCancel() + ")";
               cancelTab.setText(title);
            }

         }
      });
      (new TabLayoutMediator(tabLayout, binding.e, (tab, position) -> applyTabTitle(tab, position))).attach();
      // This must run after attach because tab 1 exists only then. Selecting it also moves the
      // pager to page 1 through the mediator.
      if ("FINISH_MK_SERVICE".equals(this.case_)) {
         TabLayout.Tab finishTab = tabLayout.getTabAt(1);
         if (finishTab != null) {
            finishTab.select();
         }
      }

   }

   public final int getInv() {
      return this.inv;
   }

   public final int getOrderId() {
      return this.orderId;
   }

   public final int getPageIndex() {
      return this.pageIndex;
   }

   public final int getPageSize() {
      return this.pageSize;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws IllegalStateException when the fragment has no arguments, so
      // instances must come from Companion.newInstance. A key missing from the bundle reads as 0
      // or null.
      this.pageIndex = this.requireArguments().getInt("pageIndex");
      this.pageSize = this.requireArguments().getInt("pageSize");
      String caseArg = this.requireArguments().getString("case");
      String caseValue = caseArg;
      if (caseArg == null) {
         caseValue = "";
      }

      this.case_ = caseValue;
      // This is null when no data was passed, and it goes unchanged to the middle page.
      this.dataPaymentLater = (CheckPaymentLaterResponse)this.requireArguments().getParcelable("data");
      this.inv = this.requireArguments().getInt("inv");
      this.orderId = this.requireArguments().getInt("orderId");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(vn.fenmelio.velsaren.ai.R.layout.fragment_order_history_all_product, container, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = vn.fenmelio.velsaren.ai.R.id.constrainToolbar;
      // constrainToolbar is checked for presence only and is not kept in the binding. Each later
      // check sets missingId before its lookup, so a failure names the first absent view in this
      // order.
      if (ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.constrainToolbar) != null) {
         missingId = vn.fenmelio.velsaren.ai.R.id.toolbar;
         Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.toolbar);
         if (toolbar != null) {
            missingId = vn.fenmelio.velsaren.ai.R.id.tvTablayout;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.tvTablayout);
            if (tabLayout != null) {
               missingId = vn.fenmelio.velsaren.ai.R.id.tvTitle;
               TextView title = (TextView)ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.tvTitle);
               if (title != null) {
                  missingId = vn.fenmelio.velsaren.ai.R.id.tvViewPager;
                  ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.tvViewPager);
                  if (viewPager != null) {
                     this._binding = new Base64Util((ConstraintLayout)view, toolbar, tabLayout, title, viewPager);
                     ConstraintLayout root = this.getBinding().a;
                     return root;
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; for example, a layout without tvTitle reports that id's
      // resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // getBinding returns null after this point, so nothing that touches the binding may run
      // until onCreateView builds a new one.
      this._binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().b.setNavigationOnClickListener(v -> this.requireActivity().onBackPressed());
      this.getBinding().d.setText("Lịch sử dịch vụ");
      // setTabLayout needs the binding from onCreateView and the fields from onCreate, and both
      // are ready by this point.
      this.setTabLayout();
      this.addObserver();
   }

   /**
    * The setters only change fields. onCreate overwrites them from the arguments and only
    * setTabLayout reads them, so a value set later applies the next time the view is created.
    */
   public final void setInv(int inv) {
      this.inv = inv;
   }

   public final void setOrderId(int orderId) {
      this.orderId = orderId;
   }

   public final void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   public final void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Writes every key that onCreate reads. A null case_ is stored as null and turns into the
       * empty string in onCreate.
       */
      public final OrderHistoryAllProductFragment newInstance(int pageIndex, int pageSize, CheckPaymentLaterResponse dataPaymentLater, String case_, int inv, int orderId) {
         Bundle bundle = new Bundle();
         bundle.putInt("pageIndex", pageIndex);
         bundle.putInt("pageSize", pageSize);
         bundle.putString("case", case_);
         bundle.putParcelable("data", dataPaymentLater);
         bundle.putInt("inv", inv);
         bundle.putInt("orderId", orderId);
         OrderHistoryAllProductFragment fragment = new OrderHistoryAllProductFragment();
         fragment.setArguments(bundle);
         return fragment;
      }
   }

   /** Toolbar back (reached through the shared click dispatcher). */
   public static void onBackClick(OrderHistoryAllProductFragment fragment, View view) {
      // Has the same effect as the toolbar navigation listener set in onViewCreated.
      fragment.requireActivity().onBackPressed();
   }
}
