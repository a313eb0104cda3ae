/*
 * Shows one blood donation's details on a scrolling screen: where the blood went and its result,
 * an optional donor record card, and a list of medical record rows. Companion.newInstance stores
 * the DetailBloodDonation in the fragment's arguments. onCreateView inflates the layout and checks
 * each needed child view before wrapping them in the binding. onViewCreated reads the arguments
 * back, fills the views, hides panels whose data is missing and attaches the list adapter. All
 * later view access goes through getBinding, which works only between onCreateView and onDestroy;
 * on small screens applyTextSizes then shrinks the text.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blood.donation.BloodRecordAdapter;
import app.ui.click.BaseFragment;

import binding.FragmentBloodDonationInfoBinding;

import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import t7.DateUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.BloodDonation;
import vn.fenmelio.velsaren.model.BloodRecordValue;
import vn.fenmelio.velsaren.model.Book;
import vn.fenmelio.velsaren.model.DetailBloodDonation;

/**
 * Fragment that renders a single DetailBloodDonation read from its arguments; it keeps no other
 * input, so everything shown comes from the "key" argument set by Companion.newInstance.
 */
public final class BloodDonationInfoFragment extends BaseFragment {
    /**
     * Static entry point for creating the fragment, used as
     * BloodDonationInfoFragment.companion.newInstance(detail) so that the argument key stays in
     * one place and matches the key read in onViewCreated.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Set from the "key" argument each time onViewCreated runs; it stays null when there are no
     * arguments or the key is absent, and every read in onViewCreated handles that null by leaving
     * text empty and hiding panels.
     */
    private DetailBloodDonation donationDetail;
    /**
     * Holds the views found in onCreateView; it is null before inflation and after onDestroy, and
     * getBinding throws if it is read while null.
     */
    private FragmentBloodDonationInfoBinding binding;

    /**
     * Holder for the factory method; it has no state of its own, and its only shown instance is
     * the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a fragment whose arguments carry the given detail under "key"; a null detail is
         * also stored, and onViewCreated then shows an empty screen with the record card and the
         * list header hidden.
         */
        public final BloodDonationInfoFragment newInstance(DetailBloodDonation detailBloodDonation) {
            BloodDonationInfoFragment fragment = new BloodDonationInfoFragment();
            Bundle bundle = new Bundle();
            // The key "key" must match the lookup in onViewCreated; if the two differ, the
            // fragment finds nothing and shows the empty state.
            bundle.putParcelable("key", detailBloodDonation);
            // Putting the detail in the arguments Bundle, not in a field, means the framework can
            // hand it back to a re-created fragment, because arguments survive recreation while
            // plain fields do not.
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Extra constructor whose marker argument is ignored; it only forwards to the private
         * constructor so the static field can create the single instance.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Inflates the screen and builds the binding by hand: each child view the binding needs is
     * looked up in turn, and the first one that is missing stops the chain and ends in an
     * exception. No data is set here, so onViewCreated must run before the screen shows anything.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment framework adds the returned view
        // to the container itself; attaching here would add it twice.
        View view =
                inflater.inflate(R.layout.fragment_blood_donation_info, container, false);
        // idx always holds the id of the view being checked at that moment, so when a lookup
        // returns null the exception after the nested ifs names exactly that view. For example, if
        // tvCity were absent, idx would be R.id.tvCity when the chain stops.
        int idx = R.id.panelAmount;
        // panelAmount is only checked for presence and is not passed into the binding, so later
        // code cannot reach it through getBinding; the same holds for panelDonationPlace,
        // panelDonationReceive, tv2 to tv5 and the view4 to view15 entries below.
        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.panelAmount)) != null) {
            idx = R.id.panelBook;
            // panelBook is kept because onViewCreated hides it when the detail has no Book.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelBook);
            if (linearLayout != null) {
                idx = R.id.panelDonationPlace;
                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.panelDonationPlace)) != null) {
                    idx = R.id.panelDonationReceive;
                    if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.panelDonationReceive)) != null) {
                        idx = R.id.panelDonationResult;
                        // panelDonationResult is kept so that onViewCreated can hide it when there
                        // is no result date.
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.panelDonationResult);
                        if (relativeLayout != null) {
                            idx = R.id.panelHeader;
                            // panelHeader is kept so that onViewCreated can hide it when there are
                            // no medical records to list.
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.panelHeader);
                            if (relativeLayout2 != null) {
                                idx = R.id.rvResult;
                                // The RecyclerView that shows the medical record rows;
                                // onViewCreated gives it its layout manager, divider and adapter.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvResult);
                                if (recyclerView != null) {
                                    idx = R.id.textView24;
                                    // textView24 through textView53 are plain labels; they are
                                    // kept in the binding only so that applyTextSizes can resize
                                    // them on small screens.
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView24);
                                    if (textView != null) {
                                        idx = R.id.textView27;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView27);
                                        if (textView2 != null) {
                                            idx = R.id.textView30;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView30);
                                            if (textView3 != null) {
                                                idx = R.id.textView31;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView31);
                                                if (textView4 != null) {
                                                    idx = R.id.textView32;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView32);
                                                    if (textView5 != null) {
                                                        idx = R.id.textView34;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.textView34);
                                                        if (textView6 != null) {
                                                            idx = R.id.textView35;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.textView35);
                                                            if (textView7 != null) {
                                                                idx = R.id.textView36;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.textView36);
                                                                if (textView8 != null) {
                                                                    idx = R.id.textView37;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.textView37);
                                                                    if (textView9 != null) {
                                                                        idx = R.id.textView38;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.textView38);
                                                                        if (textView10 != null) {
                                                                            idx = R.id.textView39;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.textView39);
                                                                            if (textView11 != null) {
                                                                                idx = R.id.textView40;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.textView40);
                                                                                if (textView12 != null) {
                                                                                    idx = R.id.textView42;
                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.textView42);
                                                                                    if (textView13 != null) {
                                                                                        idx = R.id.textView51;
                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.textView51);
                                                                                        if (textView14 != null) {
                                                                                            idx = R.id.textView53;
                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.textView53);
                                                                                            if (textView15 != null) {
                                                                                                // tv2 to tv5 must exist in the layout or inflation
                                                                                                // fails, even though no code here reads them
                                                                                                // afterwards.
                                                                                                idx = R.id.tv2;
                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv2)) != null) {
                                                                                                    idx = R.id.tv3;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv3)) != null) {
                                                                                                        idx = R.id.tv4;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv4)) != null) {
                                                                                                            idx = R.id.tv5;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv5)) != null) {
                                                                                                                idx = R.id.tvAmount;
                                                                                                                // tvAmount shows the donation's amount text;
                                                                                                                // tvAmount1 to tvAmount4 below are the fixed amount
                                                                                                                // choices marked in onViewCreated.
                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                                                                                                                if (textView16 != null) {
                                                                                                                    idx = R.id.tvAmount1;
                                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount1);
                                                                                                                    if (textView17 != null) {
                                                                                                                        idx = R.id.tvAmount2;
                                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount2);
                                                                                                                        if (textView18 != null) {
                                                                                                                            idx = R.id.tvAmount3;
                                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount3);
                                                                                                                            if (textView19 != null) {
                                                                                                                                idx = R.id.tvAmount4;
                                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount4);
                                                                                                                                if (textView20 != null) {
                                                                                                                                    idx = R.id.tvCertificate;
                                                                                                                                    // tvCertificate receives the book's actual code,
                                                                                                                                    // while tvCertificateNo is only resized and never
                                                                                                                                    // given text here.
                                                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCertificate);
                                                                                                                                    if (textView21 != null) {
                                                                                                                                        idx = R.id.tvCertificateNo;
                                                                                                                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCertificateNo);
                                                                                                                                        if (textView22 != null) {
                                                                                                                                            idx = R.id.tvCity;
                                                                                                                                            TextView textView23 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCity);
                                                                                                                                            if (textView23 != null) {
                                                                                                                                                idx = R.id.tvClinicName;
                                                                                                                                                TextView textView24 = (TextView) ViewBindings.findChildViewById(view, R.id.tvClinicName);
                                                                                                                                                if (textView24 != null) {
                                                                                                                                                    idx = R.id.tvDOB;
                                                                                                                                                    TextView textView25 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDOB);
                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                        idx = R.id.tvDay;
                                                                                                                                                        TextView textView26 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDay);
                                                                                                                                                        if (textView26 != null) {
                                                                                                                                                            idx = R.id.tvDoctorName;
                                                                                                                                                            TextView textView27 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDoctorName);
                                                                                                                                                            if (textView27 != null) {
                                                                                                                                                                idx = R.id.tvDonationPlace;
                                                                                                                                                                TextView textView28 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDonationPlace);
                                                                                                                                                                if (textView28 != null) {
                                                                                                                                                                    idx = R.id.tvDonationReceive;
                                                                                                                                                                    TextView textView29 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDonationReceive);
                                                                                                                                                                    if (textView29 != null) {
                                                                                                                                                                        idx = R.id.tvIDNumber;
                                                                                                                                                                        TextView textView30 = (TextView) ViewBindings.findChildViewById(view, R.id.tvIDNumber);
                                                                                                                                                                        if (textView30 != null) {
                                                                                                                                                                            idx = R.id.tvMonth;
                                                                                                                                                                            TextView textView31 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMonth);
                                                                                                                                                                            if (textView31 != null) {
                                                                                                                                                                                idx = R.id.tvOldPin;
                                                                                                                                                                                TextView textView32 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOldPin);
                                                                                                                                                                                if (textView32 != null) {
                                                                                                                                                                                    idx = R.id.tvResultDate;
                                                                                                                                                                                    TextView textView33 = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultDate);
                                                                                                                                                                                    if (textView33 != null) {
                                                                                                                                                                                        idx = R.id.tvTitleDonationPlace;
                                                                                                                                                                                        TextView textView34 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleDonationPlace);
                                                                                                                                                                                        if (textView34 != null) {
                                                                                                                                                                                            idx = R.id.tvUserAddress;
                                                                                                                                                                                            TextView textView35 = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserAddress);
                                                                                                                                                                                            if (textView35 != null) {
                                                                                                                                                                                                idx = R.id.tvUserName;
                                                                                                                                                                                                TextView textView36 = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                                                                                                                                                                                                if (textView36 != null) {
                                                                                                                                                                                                    idx = R.id.tvYear;
                                                                                                                                                                                                    TextView textView37 = (TextView) ViewBindings.findChildViewById(view, R.id.tvYear);
                                                                                                                                                                                                    if (textView37 != null) {
                                                                                                                                                                                                        idx = R.id.view10;
                                                                                                                                                                                                        // The view4 to view15 entries are checked as generic
                                                                                                                                                                                                        // Views with no cast, so any view type with those
                                                                                                                                                                                                        // ids passes; like tv2 to tv5, they are not stored.
                                                                                                                                                                                                        if (ViewBindings.findChildViewById(view, R.id.view10) != null) {
                                                                                                                                                                                                            idx = R.id.view11;
                                                                                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.view11) != null) {
                                                                                                                                                                                                                idx = R.id.view12;
                                                                                                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.view12) != null) {
                                                                                                                                                                                                                    idx = R.id.view13;
                                                                                                                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.view13) != null) {
                                                                                                                                                                                                                        idx = R.id.view14;
                                                                                                                                                                                                                        if (ViewBindings.findChildViewById(view, R.id.view14) != null) {
                                                                                                                                                                                                                            idx = R.id.view15;
                                                                                                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.view15) != null) {
                                                                                                                                                                                                                                idx = R.id.view4;
                                                                                                                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.view4) != null) {
                                                                                                                                                                                                                                    idx = R.id.view6;
                                                                                                                                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.view6) != null) {
                                                                                                                                                                                                                                        idx = R.id.view7;
                                                                                                                                                                                                                                        if (ViewBindings.findChildViewById(view, R.id.view7) != null) {
                                                                                                                                                                                                                                            idx = R.id.view8;
                                                                                                                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.view8) != null) {
                                                                                                                                                                                                                                                idx = R.id.view9;
                                                                                                                                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.view9) != null) {
                                                                                                                                                                                                                                                    // Reached only when every lookup above found its
                                                                                                                                                                                                                                                    // view. The root is cast to NestedScrollView, so the
                                                                                                                                                                                                                                                    // layout's top-level element must be one or this
                                                                                                                                                                                                                                                    // line throws ClassCastException.
                                                                                                                                                                                                                                                    binding = new FragmentBloodDonationInfoBinding((NestedScrollView) view, linearLayout,
                                                                                                                                                                                                                                                            relativeLayout, relativeLayout2, recyclerView, textView, textView2, textView3,
                                                                                                                                                                                                                                                            textView4, textView5, textView6, textView7, textView8, textView9, textView10,
                                                                                                                                                                                                                                                            textView11, textView12, textView13, textView14, textView15, textView16, textView17,
                                                                                                                                                                                                                                                            textView18, textView19, textView20, textView21, textView22, textView23, textView24,
                                                                                                                                                                                                                                                            textView25, textView26, textView27, textView28, textView29, textView30, textView31,
                                                                                                                                                                                                                                                            textView32, textView33, textView34, textView35, textView36, textView37);
                                                                                                                                                                                                                                                    // Returns the root through getBinding, which
                                                                                                                                                                                                                                                    // confirms that the binding was just assigned.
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
        // Reached only when some lookup returned null; getResourceName turns the saved id into its
        // full resource name so the message points at the missing view.
        String name = view.getResources().getResourceName(idx);
        // Inflation fails loudly here, not later, so a layout missing any required id never yields
        // a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Drops the binding so the fragment no longer holds the inflated views once it is destroyed;
     * any later getBinding call would throw.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, applyTextSizes and onViewCreated must not run, because both read views
        // through getBinding.
        binding = null;
    }

    /**
     * Fills every view from the detail passed in the arguments. A missing detail, donation or book
     * leaves the matching text empty or hides its panel, so the method handles any null in that
     * chain. It ends by wiring the record list and then adjusting text sizes, in that order, so
     * resizing applies to views that already hold their text.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Parcelable parcelable;
        String string;
        String string2;
        String string3;
        super.onViewCreated(view, savedInstanceState);
        // Arguments can be null when the fragment was created without newInstance; parcelable then
        // stays null and the screen shows its empty state.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            parcelable = arguments.getParcelable("key");
        } else {
            parcelable = null;
        }
        // The cast needs the stored Parcelable to be a DetailBloodDonation; newInstance always
        // stores that type under "key".
        this.donationDetail = (DetailBloodDonation)parcelable;
        FragmentBloodDonationInfoBinding fragmentBloodDonationInfoBinding = this.getBinding();
        DetailBloodDonation detailBloodDonation = this.donationDetail;
        // The receiving place name comes from the nested BloodDonation; when either the detail or
        // its donation is null, the text is set to null, which shows as empty.
        TextView textView = fragmentBloodDonationInfoBinding.tvDonationReceive;
        if (detailBloodDonation != null) {
            BloodDonation bloodDonation = detailBloodDonation.getBloodDonation();
            if (bloodDonation != null) {
                string = bloodDonation.getBloodDonationAddressIdReceiveName();
            } else {
                string = null;
            }
        } else {
            string = null;
        }
        textView.setText(string);
        // tvTitleDonationPlace gets the donation place name by the same null cascade as the
        // receiving place above.
        TextView textView2 = fragmentBloodDonationInfoBinding.tvTitleDonationPlace;
        if (detailBloodDonation != null) {
            BloodDonation bloodDonation2 = detailBloodDonation.getBloodDonation();
            if (bloodDonation2 != null) {
                string2 = bloodDonation2.getBloodDonationAddressIdName();
            } else {
                string2 = null;
            }
        } else {
            string2 = null;
        }
        textView2.setText(string2);
        // The donation is read once into bloodDonation3 and reused for the result date, amount
        // text and result panel check below, instead of walking the null chain again for each.
        BloodDonation bloodDonation3;
        bloodDonation3 = null;
        if (detailBloodDonation != null) {
            bloodDonation3 = detailBloodDonation.getBloodDonation();
        }
        TextView textView3 = fragmentBloodDonationInfoBinding.tvResultDate;
        if (bloodDonation3 != null) {
            // string3 is reused for both the result date text and the amount text; each is set
            // right after it is computed, so the reuse does not mix them up.
            string3 = bloodDonation3.getResultDateDisplay();
        } else {
            string3 = null;
        }
        textView3.setText(string3);
        TextView textView4 = fragmentBloodDonationInfoBinding.tvAmount;
        if (bloodDonation3 != null) {
            string3 = bloodDonation3.getAmountDisplay();
        } else {
            string3 = null;
        }
        textView4.setText(string3);
        // Only the presence of a result date matters here, so it is read as a plain Object; a null
        // donation counts the same as a missing date.
        Object resultDate = bloodDonation3 != null ? bloodDonation3.getResultDate() : null;
        if (resultDate == null) {
            // The result panel is only hidden and never shown again here, so it relies on the
            // layout's default visibility when a date exists.
            fragmentBloodDonationInfoBinding.panelDonationResult.setVisibility(View.GONE);
        }
        Book book;
        if (detailBloodDonation != null) {
            book = detailBloodDonation.getBook();
        } else {
            book = null;
        }
        // Without a book the whole record card is hidden and none of its fields are filled,
        // including the amount marks and the date parts.
        if (book == null) {
            fragmentBloodDonationInfoBinding.panelBook.setVisibility(View.GONE);
        } else {
            // tvCity and tvDonationPlace (below) both show the book's receiving province name.
            fragmentBloodDonationInfoBinding.tvCity.setText(book.getProvinceReceiveName());
            TextView textView5 = fragmentBloodDonationInfoBinding.tvUserName;
            String customerName = book.getCustomerName();
            String toUpperCase;
            if (customerName != null) {
                // Locale.US fixes the case rules, so the result does not depend on the device
                // language; under some locales, such as Turkish, "i" would become a dotted capital
                // instead of "I".
                Locale locale = Locale.US;
                toUpperCase = customerName.toUpperCase(locale);
            } else {
                toUpperCase = null;
            }
            textView5.setText(toUpperCase);
            // Starts empty so that a missing, blank or unparsable date of birth shows as an empty
            // field, not raw text.
            String outputDate = "";
            if (book.getDob() != null) {
                String dob = book.getDob();
                // Parses only when dob is non-null and non-empty. For example, "1990-07-04" is
                // read with the yyyy-MM-dd pattern and written back as "04/07/1990".
                if (!(dob != null && dob.length() != 0 ? false : true)) {
                    try {
                        Locale locale = Locale.getDefault();
                        outputDate = DateFormat.format("dd/MM/yyyy",
                                new SimpleDateFormat("yyyy-MM-dd", locale).parse(dob)).toString();
                    } catch (Exception e) {
                        // An unparsable date of birth is shown empty
                    }
                }
            }
            // Set even when parsing was skipped or failed, which clears any text the view had from
            // the layout.
            fragmentBloodDonationInfoBinding.tvDOB.setText(outputDate);
            fragmentBloodDonationInfoBinding.tvIDNumber.setText(book.getIdNumber());
            fragmentBloodDonationInfoBinding.tvUserAddress.setText(book.getCustomerAddress());
            fragmentBloodDonationInfoBinding.tvClinicName.setText(book.getBloodDonationAddressIdReceiveName());
            fragmentBloodDonationInfoBinding.tvDonationPlace.setText(book.getProvinceReceiveName());
            fragmentBloodDonationInfoBinding.tvCertificate.setText(book.getActualCode());
            fragmentBloodDonationInfoBinding.tvDoctorName.setText(book.getBloodDonationSignatureName());
            // Splits the donation date by fixed character positions, which assumes a yyyy-MM-dd
            // start: "2021-03-15" gives year "2021" (0 to 4), month "03" (5 to 7) and day "15" (8
            // to 10). When the date is null, the three fields keep their layout text.
            if (book.getDonationDate() != null) {
                String year = book.getDonationDate().substring(0, 4);
                fragmentBloodDonationInfoBinding.tvYear.setText(year);
                String month = book.getDonationDate().substring(5, 7);
                fragmentBloodDonationInfoBinding.tvMonth.setText(month);
                String day = book.getDonationDate().substring(8, 10);
                fragmentBloodDonationInfoBinding.tvDay.setText(day);
            }
            // Marks the matching fixed amount with a red check drawn at the right end of its
            // label: 250 marks tvAmount1, 350 tvAmount2 and 450 tvAmount3. Any other value, for
            // example 300, is written as text into tvAmount4 as "300ml", and no check is drawn.
            switch (book.getAmount()) {
                case 250:
                    Context requireContext = requireContext();
                    Drawable root = ContextCompat.getDrawable(requireContext,
                            R.drawable.ic_checkbox_check_red);
                    // The four arguments are left, top, right and bottom drawables, so only the
                    // right slot gets the check. Intrinsic bounds use the drawable's own size, so
                    // no setBounds call is needed.
                    fragmentBloodDonationInfoBinding.tvAmount1.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, root, null);
                    break;
                case 350:
                    Context requireContext2 = requireContext();
                    Drawable root2 = ContextCompat.getDrawable(requireContext2,
                            R.drawable.ic_checkbox_check_red);
                    fragmentBloodDonationInfoBinding.tvAmount2.setCompoundDrawablesWithIntrinsicBounds(null, null, root2, null);
                    break;
                case 450:
                    Context requireContext3 = requireContext();
                    Drawable root3 = ContextCompat.getDrawable(requireContext3,
                            R.drawable.ic_checkbox_check_red);
                    fragmentBloodDonationInfoBinding.tvAmount3.setCompoundDrawablesWithIntrinsicBounds(null, null, root3, null);
                    break;
                default:
                    // The default case also covers 0 and negative amounts, which are written the
                    // same way, for example "0ml".
                    fragmentBloodDonationInfoBinding.tvAmount4.setText(book.getAmount() + "ml");
                    break;
            }
        }
        // The medical records drive both the list header's visibility and the adapter contents
        // below.
        ArrayList<BloodRecordValue> medicalRecords;
        if (detailBloodDonation != null) {
            medicalRecords = detailBloodDonation.getMedicalRecords();
        } else {
            medicalRecords = null;
        }
        // The header is hidden both for a null list and for an empty one, so no header appears
        // above an empty list.
        if (medicalRecords == null || medicalRecords.isEmpty()) {
            fragmentBloodDonationInfoBinding.panelHeader.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = fragmentBloodDonationInfoBinding.rvResult;
        // setHasFixedSize(true) tells RecyclerView that adapter changes will not change its own
        // size, so it can skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        this.getContext();
        // Vertical list that is not reversed, with rows stacked top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // With splitting off, a touch sequence goes only to the child it started on, so two rows
        // cannot take separate touches at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        BloodRecordAdapter bloodRecordAdapter = new BloodRecordAdapter(
                medicalRecords != null ? medicalRecords : new ArrayList<BloodRecordValue>());
        Context context = this.getContext();
        // The orientation value 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // layout manager and draws a line between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1);
        Context requireContext4 = this.requireContext();
        Drawable root4 = ContextCompat.getDrawable(requireContext4, R.drawable.divider_info);
        // Throws if the divider drawable cannot be loaded, since setDrawable needs a non-null
        // drawable.
        Intrinsics.checkNotNull(root4);
        itemDecoration.setDrawable(root4);
        // Index -1 appends the decoration after any that already exist.
        recyclerView.addItemDecoration(itemDecoration, -1);
        recyclerView.setAdapter(bloodRecordAdapter);
        // Runs after all text is set and the list is wired, so resizing sees the final views; it
        // depends on the binding that onCreateView created.
        this.applyTextSizes();
    }

    /**
     * Shrinks text only when DateUtils.isSmallScreen reports a small screen for this context; on
     * any other screen the layout's own sizes stay. The single-argument setTextSize takes scaled
     * pixels, so the user's font scale still applies on top of these values.
     */
    private final void applyTextSizes() {
        Context requireContext = this.requireContext();
        DateUtils.isSmallScreen(requireContext);
        Context requireContext2 = this.requireContext();
        if (DateUtils.isSmallScreen(requireContext2)) {
            FragmentBloodDonationInfoBinding fragmentBloodDonationInfoBinding = getBinding();
            // textView24 and textView27 drop to 15, the largest of the reduced sizes.
            fragmentBloodDonationInfoBinding.textView24.setTextSize(15.0F);
            fragmentBloodDonationInfoBinding.textView27.setTextSize(15.0F);

            // These labels and tvCity drop to 11, between the 15 used above and the 9 used for
            // most fields below.
            fragmentBloodDonationInfoBinding.textView30.setTextSize(11.0F);
            fragmentBloodDonationInfoBinding.tvCity.setTextSize(11.0F);
            fragmentBloodDonationInfoBinding.textView31.setTextSize(11.0F);

            // From here most labels and values go to 9, the smallest size; textView37, textView42,
            // tvDoctorName and tvCertificate get 11 instead.
            fragmentBloodDonationInfoBinding.textView32.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.textView34.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.textView35.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.textView36.setTextSize(9.0F);

            fragmentBloodDonationInfoBinding.textView37.setTextSize(11.0F);
            fragmentBloodDonationInfoBinding.textView38.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.textView39.setTextSize(9.0F);
            // All four amount labels shrink together, including tvAmount4, which may hold a custom
            // "ml" value set in onViewCreated.
            fragmentBloodDonationInfoBinding.tvAmount1.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvAmount2.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvAmount3.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvAmount4.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.textView40.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvOldPin.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvDonationPlace.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvDay.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.textView53.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvMonth.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.textView51.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvYear.setTextSize(9.0F);

            fragmentBloodDonationInfoBinding.textView42.setTextSize(11.0F);
            fragmentBloodDonationInfoBinding.tvDoctorName.setTextSize(11.0F);

            // The certificate label gets 9 while its value, tvCertificate, gets the larger 11.
            fragmentBloodDonationInfoBinding.tvCertificateNo.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvCertificate.setTextSize(11.0F);

            // The donor identity fields filled from the book go to 9; they are resized even when
            // the card panel was hidden.
            fragmentBloodDonationInfoBinding.tvClinicName.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvUserName.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvIDNumber.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvUserAddress.setTextSize(9.0F);
            fragmentBloodDonationInfoBinding.tvDOB.setTextSize(9.0F);
        }
    }

    /**
     * Returns the binding, or throws NullPointerException if it is null, meaning before
     * onCreateView has run or after onDestroy.
     */
    private final FragmentBloodDonationInfoBinding getBinding() {
        FragmentBloodDonationInfoBinding fragmentBloodDonationInfoBinding = this.binding;
        // Failing here gives an immediate error at the access point instead of a null binding
        // being passed on to the view code.
        Intrinsics.checkNotNull(fragmentBloodDonationInfoBinding);
        return fragmentBloodDonationInfoBinding;
    }
}
