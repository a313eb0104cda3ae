/*
 * One Kotlin function type whose fixed kind, from 0 to 29, selects which of many unrelated
 * callbacks it acts as. The 30 shared instances mapper0 to mapper29 cover every kind, and three
 * more names point to existing instances. Most kinds treat the argument as a Throwable. Others map
 * response objects to lists, write to shared static state in AppGlobals or UserPreferences, or
 * only cast their input. The int overload of invoke and handleParams are helpers reached only
 * through invoke(Object), and each of them switches on kind again.
 */
package app.call.tasks;

import app.event.AppGlobals;
import app.event.UserPreferences;
import app.retail.historydetail.TimelineItem2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.AppointmentResponse;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.HospitalAppointment;
import vn.fenmelio.velsaren.model.MedicalDomain;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.payment.model.Wallet;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.retail.model.ShippingTimeline;
import vn.fenmelio.velsaren.view.retail.model.TimelineItem;

public final class ResultMapper
        extends Lambda
        implements Function1 {
    /**
     * Of the kinds that call this helper (4, 27 and 28), only 27 does any work. Kinds 4 and 28
     * reach the default branch and return without touching the list.
     */
    public final void handleParams(List paramsList) {
        ParamsInfo info;
        switch (this.kind) {
            case 27:
                // The whole list is stored in AppGlobals.tagList before the null check on the next
                // line.
                AppGlobals.tagList = paramsList;
                Intrinsics.checkNotNullExpressionValue(paramsList, "params");
                List list = paramsList;
                Iterable iterators = list;
                ArrayList collection = new ArrayList();
                for (Object obj : iterators) {
                    ParamsInfo candidate = (ParamsInfo) obj;
                    if (Intrinsics.areEqual(candidate.getObjectCode(), "IntervalShowPopup")) {
                        collection.add(obj);
                    }
                }

                // Only the first entry whose object code is "IntervalShowPopup" is used, and any
                // later matches are ignored.
                info = (ParamsInfo) CollectionsKt.firstOrNull(collection);
                if (info != null) {
                    CheckUserResponse user = AppGlobals.userInfo;
                    String displayName = info.getDisplayName();
                    long startTime;
                    // The display name must be a decimal long. For example, "3600" stores 3600,
                    // while "abc" or a null name stores 0. With no matching entry,
                    // AppGlobals.timestamp keeps its previous value.
                    if (displayName != null) {
                        try {
                            startTime = Long.parseLong(displayName);
                        } catch (NumberFormatException e) {
                            startTime = 0L;
                        }
                    } else {
                        startTime = 0L;
                    }
                    AppGlobals.timestamp = startTime;
                }

                return;
            default:
                return;
        }
    }

    /**
     * Only kinds 14 and 15 print the stack trace. Every other kind that calls this helper,
     * including the default, drops the Throwable without any output.
     */
    public void invoke(Throwable th) {
        switch (this.kind) {
            case 14:
                th.printStackTrace();
                return;
            case 15:
                th.printStackTrace();
                return;
            default:
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((Throwable) obj);
                return unit;
            case 1:
                invoke((Throwable) obj);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((da.d) obj, "$this$remoteConfigSettings");
                ((da.d) obj).a = 86400;
                return unit;
            case 3:
                invoke((Throwable) obj);
                return unit;
            case 4:
                handleParams((List) obj);
                return unit;
            case 5:
                invoke((Throwable) obj);
                return unit;
            case 6:
                invoke((Throwable) obj);
                return unit;
            // Kinds 7, 9 and 19 only cast their argument. A value of the wrong type throws
            // ClassCastException, and a correct value does nothing.
            case 7: {
                Boolean value = (Boolean) obj;
                return unit;
            }
            case 8:
                invoke((Throwable) obj);
                return unit;
            case 9:
                Wallet wallet = (Wallet) obj;
                return unit;
            case 10:
                // Flattens the shipping timelines. Each timeline adds a header built from its
                // date, then one item per entry with its time and status. For example, two dates
                // with 3 and 1 entries give 2 + 3 + 1 = 6 items, in input order.
                Intrinsics.checkNotNullParameter((List) obj, "list");
                Iterable iterableList = (Iterable) obj;
                Collection destination = new ArrayList();
                for (Object next : iterableList) {
                    ShippingTimeline shippingTimeline = (ShippingTimeline) next;
                    String date = shippingTimeline.getDate();
                    destination.add(new TimelineItem2(date, (String) null, false, 6, null));
                    Iterable iterableItems = shippingTimeline.getItems();
                    Collection target = destination;
                    for (Object nextItem : iterableItems) {
                        TimelineItem timelineItem = (TimelineItem) nextItem;
                        target.add(new TimelineItem2(timelineItem.getTime(), timelineItem.getStatusDisplay(), false));
                    }
                }
                return destination;
            case 11:
                Intrinsics.checkNotNullParameter((ListResponse) obj, "it");
                // Returns the response's item list as it is, without copying it.
                return ((ListResponse) obj).getItems();
            case 12:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // The input string is only checked for null, and the result is always ",".
                return ",";
            case 13:
                invoke((Throwable) obj);
                return unit;
            case 14:
                invoke((Throwable) obj);
                return unit;
            case 15:
                invoke((Throwable) obj);
                return unit;
            case 16:
                AppointmentResponse response = (AppointmentResponse) obj;
                ArrayList items = UserPreferences.recentItems;
                // The shared list is cleared and refilled in place, so any code holding the same
                // reference sees the new appointments.
                items.clear();
                items.addAll(response.getItems());
                return unit;
            case 17:
                invoke((Throwable) obj);
                return unit;
            case 18:
                Intrinsics.checkNotNullParameter((ParamsInfo[]) obj, "it");
                Collection collection = new ArrayList();
                // Object value and display name must be non-null, or checkNotNull throws. Priority
                // and isActive are unboxed, so a null in either also throws a
                // NullPointerException. Each domain starts with false as its last flag.
                for (ParamsInfo info : (ParamsInfo[]) obj) {
                    String id = info.getObjectValue();
                    Intrinsics.checkNotNull(id);

                    String name = info.getDisplayName();
                    Intrinsics.checkNotNull(name);

                    String code = info.getObjectCode();
                    int priority = info.getPriority().intValue();

                    boolean isActive = info.isActive().booleanValue();

                    String image = info.getUrlImage();

                    MedicalDomain domain = new MedicalDomain(id, name, code, priority, isActive, image, false);
                    collection.add(domain);
                }
                Object[] domains = collection.toArray(new MedicalDomain[0]);
                if (domains == null) {
                    throw new NullPointerException("item is null");
                }
                // The MedicalDomain array, in input order, is passed to rf.b_2 with 1 as its first
                // argument.
                return new rf.b_2(1, domains);
            case 19: {
                Boolean value = (Boolean) obj;
                return unit;
            }
            case 20:
                invoke((Throwable) obj);
                return unit;
            case 21:
                invoke((Throwable) obj);
                return unit;
            case 22:
                invoke((Throwable) obj);
                return unit;
            case 23:
                invoke((Throwable) obj);
                return unit;
            case 24:
                invoke((Throwable) obj);
                return unit;
            case 25:
                invoke((Throwable) obj);
                return unit;
            case 26:
                Intrinsics.checkNotNullParameter((HospitalAppointment) obj, "it");
                // Clinics from the latest appointments come first and paged clinics after them.
                // The first clinic seen for each id wins. For example, ids [3, 5] followed by [5,
                // 7] give [3, 5, 7].
                Collection clinics = new ArrayList();
                clinics.addAll(((HospitalAppointment) obj).getClinicOfLastedAppointments());
                clinics.addAll(((HospitalAppointment) obj).getClinicByPaging().getItems());
                Collection seenIds = new HashSet();
                Collection distinctClinics = new ArrayList();
                for (Object clinic : clinics) {
                    if (seenIds.add(((DetailClinic) clinic).getId())) {
                        distinctClinics.add(clinic);
                    }
                }
                return (List) distinctClinics;
            case 27:
                handleParams((List) obj);
                return unit;
            case 28:
                handleParams((List) obj);
                return unit;
            default:
                // Kind 29 and any unlisted kind land here and treat the argument as a Throwable,
                // which is then dropped silently.
                invoke((Throwable) obj);
                return unit;
        }
    }

    /**
     * One shared instance per kind from 0 to 29. Each is stateless apart from its kind, so it can
     * be reused across subscriptions.
     */
    public static final ResultMapper mapper0 = new ResultMapper(0);
    public static final ResultMapper mapper1 = new ResultMapper(1);
    public static final ResultMapper mapper2 = new ResultMapper(2);
    public static final ResultMapper mapper3 = new ResultMapper(3);
    public static final ResultMapper mapper4 = new ResultMapper(4);
    public static final ResultMapper mapper5 = new ResultMapper(5);
    public static final ResultMapper mapper6 = new ResultMapper(6);
    public static final ResultMapper mapper7 = new ResultMapper(7);
    public static final ResultMapper mapper8 = new ResultMapper(8);
    public static final ResultMapper mapper9 = new ResultMapper(9);
    public static final ResultMapper mapper10 = new ResultMapper(10);
    public static final ResultMapper mapper11 = new ResultMapper(11);
    public static final ResultMapper mapper12 = new ResultMapper(12);
    public static final ResultMapper mapper13 = new ResultMapper(13);
    public static final ResultMapper mapper14 = new ResultMapper(14);
    public static final ResultMapper mapper15 = new ResultMapper(15);
    public static final ResultMapper mapper16 = new ResultMapper(16);
    public static final ResultMapper mapper17 = new ResultMapper(17);
    public static final ResultMapper mapper18 = new ResultMapper(18);
    public static final ResultMapper mapper19 = new ResultMapper(19);
    public static final ResultMapper mapper20 = new ResultMapper(20);
    public static final ResultMapper mapper21 = new ResultMapper(21);
    public static final ResultMapper mapper22 = new ResultMapper(22);
    public static final ResultMapper mapper23 = new ResultMapper(23);
    public static final ResultMapper mapper24 = new ResultMapper(24);
    public static final ResultMapper mapper25 = new ResultMapper(25);
    public static final ResultMapper mapper26 = new ResultMapper(26);
    public static final ResultMapper mapper27 = new ResultMapper(27);
    public static final ResultMapper mapper28 = new ResultMapper(28);
    public static final ResultMapper mapper29 = new ResultMapper(29);
    /** No-op observers of the payment screen: loading (Boolean), wallet (Wallet), hidden-promo error (Throwable). */
    public static final ResultMapper loadingObserver = mapper7;
    /**
     * Refers to the same object as mapper9, so it behaves exactly as kind 9.
     */
    public static final ResultMapper messageObserver = mapper9;
    public static final ResultMapper voucherErrorObserver = mapper8;
    /**
     * Fixed at construction. Values outside 0 to 29 are not rejected and fall to the default
     * branch of invoke.
     */
    public final int kind;

    public ResultMapper(int kind) {
        super(1);
        this.kind = kind;
    }
}
