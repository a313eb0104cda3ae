/*
 * Holds process-wide state in public static fields that other code reads and writes directly; the
 * class has no methods and is abstract, so it is never instantiated.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

import app.enums.AppScreen;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.view.dialog.consulation_recommendation.TrackingObj;

public abstract class AppGlobals {
    public static boolean isActive;
    public static Boolean showPinDialog = false;
    /**
     * UserPreferences.clearSession assigns a new empty list here instead of clearing this one, so
     * code still holding the old reference keeps its items.
     */
    public static ArrayList<vn.fenmelio.velsaren.view.retail.model.Product> pendingEvents = new ArrayList<>();
    public static final ArrayList eventQueue = new ArrayList();
    /**
     * Starts as the string "0", not a number.
     */
    public static String currentStatus = "0";
    public static boolean isEnabled = true;
    public static boolean isRefreshing;
    public static final TrackingObj defaultTracking = new TrackingObj(false, AppScreen.LIST_DOCTOR_CONSULTATION_FLOW_VIEW_DATA_ORDER, AppScreen.LIST_DOCTOR_CONSULTATION);
    public static boolean isFirstLaunch;
    public static List tagList;
    public static int selectedIndex;
    public static CheckUserResponse userInfo;
    public static long timestamp;
    public static boolean loaded;
    /** Set when NotificationActivity was opened to go back to the previous screen. */
    public static boolean isNotificationBack;
    public static boolean needApplyLocale;
    public static boolean isReviewUser;
    public static boolean requirePinCheck;
    public static boolean isPinChecked;
}
