/*
 * Holds the views of a long scrolling detail screen: a header panel, a book panel, a result panel
 * with a RecyclerView, and many text views for personal details, date parts and amounts. Nothing
 * is computed here. The constructor stores the forty-two references it receives, and getRoot
 * returns the NestedScrollView around them. Callers fill every text view themselves, so a view
 * they leave untouched keeps whatever text the layout gave it.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_blood_donation_info: the views its callers use.
 */
public final class FragmentBloodDonationInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout panelBook;

  /**
   * These are containers, so hiding one hides all of its children at once, which is coarser than
   * hiding single text views.
   */
  @NonNull
  public final RelativeLayout panelDonationResult;

  @NonNull
  public final RelativeLayout panelHeader;

  /**
   * Only the list view is held here; its adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView rvResult;

  /**
   * The names of the numbered text views say nothing about their content, so find out what each
   * one shows before changing or reusing it.
   */
  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView53;

  /**
   * These are five separate amount views. Setting tvAmount does not update tvAmount1 to tvAmount4;
   * each must be set on its own.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvCertificate;

  /**
   * tvCertificate and tvCertificateNo are distinct views, so a caller filling one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView tvCertificateNo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvDOB;

  /**
   * Day, month and year are separate views, so one date takes three separate writes. Each part is
   * set on its own, and none is derived from the others.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDonationPlace;

  @NonNull
  public final TextView tvDonationReceive;

  @NonNull
  public final TextView tvIDNumber;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOldPin;

  @NonNull
  public final TextView tvResultDate;

  @NonNull
  public final TextView tvTitleDonationPlace;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYear;

  /**
   * All forty-two parameters are positional and most share the TextView type. Swapping two
   * arguments still compiles and silently shows data in the wrong place, so keep the argument
   * order matched to the field list.
   */
  public FragmentBloodDonationInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout panelBook,
      @NonNull RelativeLayout panelDonationResult,
      @NonNull RelativeLayout panelHeader,
      @NonNull RecyclerView rvResult,
      @NonNull TextView textView24,
      @NonNull TextView textView27,
      @NonNull TextView textView30,
      @NonNull TextView textView31,
      @NonNull TextView textView32,
      @NonNull TextView textView34,
      @NonNull TextView textView35,
      @NonNull TextView textView36,
      @NonNull TextView textView37,
      @NonNull TextView textView38,
      @NonNull TextView textView39,
      @NonNull TextView textView40,
      @NonNull TextView textView42,
      @NonNull TextView textView51,
      @NonNull TextView textView53,
      @NonNull TextView tvAmount,
      @NonNull TextView tvAmount1,
      @NonNull TextView tvAmount2,
      @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4,
      @NonNull TextView tvCertificate,
      @NonNull TextView tvCertificateNo,
      @NonNull TextView tvCity,
      @NonNull TextView tvClinicName,
      @NonNull TextView tvDOB,
      @NonNull TextView tvDay,
      @NonNull TextView tvDoctorName,
      @NonNull TextView tvDonationPlace,
      @NonNull TextView tvDonationReceive,
      @NonNull TextView tvIDNumber,
      @NonNull TextView tvMonth,
      @NonNull TextView tvOldPin,
      @NonNull TextView tvResultDate,
      @NonNull TextView tvTitleDonationPlace,
      @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserName,
      @NonNull TextView tvYear) {
    // These assignments copy references only, so later changes to a view are visible through this
    // binding at once.
    this.rootView = rootView;
    this.panelBook = panelBook;
    this.panelDonationResult = panelDonationResult;
    this.panelHeader = panelHeader;
    this.rvResult = rvResult;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvCertificate = tvCertificate;
    this.tvCertificateNo = tvCertificateNo;
    this.tvCity = tvCity;
    this.tvClinicName = tvClinicName;
    this.tvDOB = tvDOB;
    this.tvDay = tvDay;
    this.tvDoctorName = tvDoctorName;
    this.tvDonationPlace = tvDonationPlace;
    this.tvDonationReceive = tvDonationReceive;
    this.tvIDNumber = tvIDNumber;
    this.tvMonth = tvMonth;
    this.tvOldPin = tvOldPin;
    this.tvResultDate = tvResultDate;
    this.tvTitleDonationPlace = tvTitleDonationPlace;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same NestedScrollView object on every call.
    return rootView;
  }
}
