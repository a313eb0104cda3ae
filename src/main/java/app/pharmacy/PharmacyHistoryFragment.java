/*
 * Shows order-request, prescription and photo pages in a ViewPager with tabs, driven by two
 * arguments set through Factory.newInstance. Once the view exists, readArguments takes the
 * OrderRequest from the arguments. setupViewPager then builds all three child fragments and
 * chooses which of them enter the pager according to the hide_tab flag. hasOrders and
 * updateLocation forward to the order-request page and throw if called before onViewCreated has
 * built it.
 */
package app.pharmacy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.ui.click.BaseFragment;

import app.pharmacy.adapter.MainPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.history.OrderRequestFragment;
import vn.fenmelio.velsaren.view.pharmacy.history.PhotoOrderFragment;
import vn.fenmelio.velsaren.view.pharmacy.history.PrescriptionFragment2;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

public final class PharmacyHistoryFragment extends BaseFragment {
   public static final Factory Companion = new Factory((DefaultConstructorMarker)null);
   private MainPagerAdapter pagerAdapter;
   private OrderRequest orderRequest;
   private PrescriptionFragment2 prescriptionFragment;
   private OrderRequestFragment orderFragment;
   private PhotoOrderFragment photoFragment;
   /**
    * Holds the pages handed to MainPagerAdapter in tab order. The list is rebuilt from empty on
    * each setupViewPager call.
    */
   private ArrayList<BaseFragment> fragments = new ArrayList<>();

   /**
    * If the arguments Bundle is missing, orderRequest stays null and is still passed to each child
    * factory. setupViewPager's requireArguments then throws, because there are no arguments.
    */
   private final void readArguments(View view) {
      Bundle arguments = this.getArguments();
      this.orderRequest = arguments != null ? (OrderRequest)arguments.getParcelable("order_request") : null;
      this.setupViewPager(view);
   }

   private final void setupViewPager(View view) {
      // When hide_tab is false, the pager holds only the prescription page and the tab strip is
      // gone. When it is true, the pager holds the order, prescription and photo pages in that
      // order, with tabs shown.
      boolean isHideTab = this.requireArguments().getBoolean("hide_tab");
      // All three children are created whatever the flag, so orderFragment exists for hasOrders
      // and updateLocation even when it is not a page. The order page receives the negated flag.
      this.orderFragment = OrderRequestFragment.Companion.newInstance(this.orderRequest, !isHideTab);
      this.prescriptionFragment = PrescriptionFragment2.factory.create(this.orderRequest);
      this.photoFragment = PhotoOrderFragment.factory.create(this.orderRequest);
      // Clearing first keeps a repeated call from appending duplicate pages.
      this.fragments.clear();
      if (!isHideTab) {
         ArrayList<BaseFragment> fragmentList = this.fragments;
         PrescriptionFragment2 prescription = this.prescriptionFragment;
         if (prescription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prescriptionFragment");
            throw null;
         }

         fragmentList.add(prescription);
      } else {
         ArrayList<BaseFragment> fragmentList = this.fragments;
         OrderRequestFragment order = this.orderFragment;
         if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderFragment");
            throw null;
         }

         fragmentList.add(order);
         fragmentList = this.fragments;
         PrescriptionFragment2 prescription = this.prescriptionFragment;
         if (prescription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prescriptionFragment");
            throw null;
         }

         fragmentList.add(prescription);
         fragmentList = this.fragments;
         PhotoOrderFragment photo = this.photoFragment;
         if (photo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoFragment");
            throw null;
         }

         fragmentList.add(photo);
      }

      ArrayList<BaseFragment> pages = this.fragments;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      // The adapter uses the child fragment manager, so the pages are owned by this fragment.
      this.pagerAdapter = new MainPagerAdapter(pages, context, childFragmentManager, 1);
      ViewPager viewPager = (ViewPager)view.findViewById(R.id.viewPager);
      TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tabLayout);
      // An offscreen limit of 3 keeps up to three pages on each side alive. With at most three
      // pages, none are destroyed while swiping.
      viewPager.setOffscreenPageLimit(3);
      viewPager.setAdapter(this.pagerAdapter);
      tabLayout.setupWithViewPager(viewPager);
      // With a single page, the tab strip is hidden.
      if (!isHideTab) {
         tabLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The inflated layout must contain the viewPager and tabLayout ids that setupViewPager looks
      // up.
      return inflater.inflate(R.layout.fragment_prescription, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Arguments are read after super.onViewCreated, so the pager is rebuilt for every new view.
      this.readArguments(view);
   }

   /**
    * Throws if onViewCreated has not yet run; otherwise it returns the order page's
    * hasPrescriptionQuantity result.
    */
   public final boolean hasOrders() {
      OrderRequestFragment order = this.orderFragment;
      if (order == null) {
         Intrinsics.throwUninitializedPropertyAccessException("orderFragment");
         throw null;
      }

      return order.hasPrescriptionQuantity();
   }

   /**
    * Has the same precondition as hasOrders. The coordinates go straight to the order page's
    * updateDiscount; longitude is a boxed Double and may be null, while latitude is primitive.
    */
   public final void updateLocation(Double longitude, double latitude) {
      OrderRequestFragment order = this.orderFragment;
      if (order == null) {
         Intrinsics.throwUninitializedPropertyAccessException("orderFragment");
         throw null;
      }

      order.updateDiscount(longitude, latitude);
   }

   /**
    * newInstance stores the request under order_request and the flag under hide_tab, the same keys
    * that readArguments and setupViewPager read back.
    */
   public static final class Factory {
      public final PharmacyHistoryFragment newInstance(OrderRequest request, boolean hideTab) {
         PharmacyHistoryFragment prescriptionFragment = new PharmacyHistoryFragment();
         Bundle bundle = new Bundle();
         bundle.putParcelable("order_request", request);
         bundle.putBoolean("hide_tab", hideTab);
         prescriptionFragment.setArguments(bundle);
         return prescriptionFragment;
      }

      private Factory() {
      }

      /**
       * This public constructor ignores its marker and exists so the Companion field can be built.
       */
      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
