/*
 * Static wrapper around one private SharedPreferences file that stores the session: token, phone,
 * country code, profile fields, location, payment account values and a timed service check. init
 * must run before any accessor has effect; until prefs is set, setters do nothing and getters
 * return null, 0, an empty string or a fixed location. clearSession resets the session keys and
 * the shared pendingEvents list in AppGlobals, and hasRequiredProfile combines three getters to
 * report whether country code, phone and token are all present.
 */
package app.event;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.model.CheckUserResponse;

public final class UserPreferences {
    /**
     * Created by init; the static methods below read prefs and do not go through it.
     */
    public static UserPreferences instance;
    /**
     * Null until init receives a non-null context; every method below checks it first.
     */
    public static SharedPreferences prefs;
    public static final ArrayList recentItems = new ArrayList();
    public static final ArrayList cachedItems = new ArrayList();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final String domain = "app.example";

    /** Opens the session store (the app's private preferences file) once, from the application context. */
    public static void init(Context context) {
        // Each step runs only while its field is still null, so repeated calls change nothing once
        // both are set and the first context to open the file wins.
        if (instance == null) {
            instance = new UserPreferences();
        }
        if (prefs == null && context != null) {
            // The application context is used so the stored preferences do not keep an Activity
            // alive.
            prefs = context.getApplicationContext().getSharedPreferences("velsaren_prefs", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns the stored position, falling back per key to fixed default coordinates when a key is
     * missing, and to the same coordinates in double form when preferences are not open; the
     * result is never null.
     */
    public static LatLng getLocation() {
        SharedPreferences sharedPreferences = prefs;
        Double longitude = null;
        Double latitude;
        if (sharedPreferences != null) {
            latitude = Double.valueOf(sharedPreferences.getFloat("latitude", 10.762622f));
        } else {
            latitude = null;
        }
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            longitude = Double.valueOf(preferences.getFloat("longitude", 106.66017f));
        }
        // Both values pass through float storage, so a value such as 12.3456789 comes back rounded
        // to about seven significant digits.
        return (latitude == null || longitude == null) ? new LatLng(10.762622d, 106.660172d) : new LatLng(latitude.doubleValue(), longitude.doubleValue());
    }

    /**
     * Unlike getLocation this uses 0 as the missing-value marker: with no saved keys, or no
     * preferences, both reads give 0 and the method returns null, and a saved point at exactly 0,0
     * also returns null.
     */
    public static LatLng getSavedLocation() {
        SharedPreferences sharedPreferences = prefs;
        double longitude = 0.0d;
        double latitude = sharedPreferences != null ? sharedPreferences.getFloat("latitude", 0.0f) : 0.0d;
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            longitude = preferences.getFloat("longitude", 0.0f);
        }
        if (latitude == 0.0d && longitude == 0.0d) {
            return null;
        }
        return new LatLng(latitude, longitude);
    }

    /**
     * True only when country code, phone and token are all non-null and non-empty; after
     * clearSession the phone is "" and the token removed, so this returns false.
     */
    public static boolean hasRequiredProfile() {
        String countryCode = getCountryCode();
        if (countryCode != null && countryCode.length() != 0) {
            String phone = getPhone();
            if (phone != null && phone.length() != 0) {
                String token = getToken();
                return token != null && token.length() != 0;
            }
        }
        return false;
    }

    /**
     * Clears session data in this order: replaces AppGlobals.pendingEvents with a new list,
     * removes "milatro_token", removes "token.key" through setToken, blanks the phone, then resets
     * the check time, unread flag and payment values. Avatar, name, date of birth, gender, country
     * code, location and the payment phone stay as stored.
     */
    public static void clearSession() {
        SharedPreferences.Editor editor;
        AppGlobals.pendingEvents = new ArrayList<>();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null && (editor = sharedPreferences.edit()) != null) {
            // Passing null to putString removes the key instead of storing a null value.
            SharedPreferences.Editor tokenEditor = editor.putString("milatro_token", null);
            if (tokenEditor != null) {
                tokenEditor.apply();
            }
        }
        setToken(null);
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            SharedPreferences.Editor phoneEditor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(phoneEditor, "editor");
            // The phone is stored as "" instead of removed, so getPhone afterwards returns "" and
            // not null.
            phoneEditor.putString("phone.key", "");
            phoneEditor.apply();
        }
        // A last-check time of 0 makes isMkserviceCheckDue true on its next call, since any
        // current time is more than 24 hours past 0.
        setMkserviceCheck(0L, false);
        setMedicalRecordUnread(false);
        setPaymeAccountBalance("");
        setPaymeAccountStatus("");
    }

    /**
     * Each setter here follows one pattern: open an editor, put one key and apply, which updates
     * the in-memory values at once and writes to disk in the background; with preferences not open
     * the value is dropped.
     */
    public static void setAvatar(String avatar) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("avatar", avatar);
            editor.apply();
        }
    }

    /**
     * The key is "Dob" with a capital D, and keys are case-sensitive.
     */
    public static void setDob(String dob) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("Dob", dob);
            editor.apply();
        }
    }

    public static void setFullname(String fullname) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("fullname", fullname);
            editor.apply();
        }
    }

    public static void setLocation(LatLng latLng) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Coordinates are narrowed to float to match the getFloat reads in getLocation and
            // getSavedLocation; latLng must be non-null.
            editor.putFloat("latitude", (float) latLng.latitude);
            editor.putFloat("longitude", (float) latLng.longitude);
            editor.apply();
        }
    }

    /** The last looked-up address of the user, under the key SearchHospitalActivity writes too. */
    public static void setLastAddress(String address) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("LAST_USER_ADDRESS", address).apply();
        }
    }

    public static void setMedicalRecordUnread(boolean unread) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("show_mewdicalrecord_unread", unread);
            editor.commit();
            editor.apply();
        }
    }

    public static void setPaymeAccountBalance(String balance) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("payme_account_balance", balance);
            editor.apply();
        }
    }

    public static void setPaymeAccountStatus(String accountStatus) {
        // Kotlin's parameter check throws when accountStatus is null, so callers blank it with "",
        // as clearSession does.
        Intrinsics.checkNotNullParameter(accountStatus, "accountStatus");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("payme_account_status", accountStatus);
            editor.apply();
        }
    }

    public static void setPaymePhone(String phone) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("phone.key.payme", phone);
            editor.apply();
        }
    }

    public static void setProvince(String province) {
        // province must be non-null for the same reason; this class has no getter for this key.
        Intrinsics.checkNotNullParameter(province, "province");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("province_market_place", province);
            editor.apply();
        }
    }

    public static void setToken(String token) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Passing null removes the token key, which getToken then reports as null.
            editor.putString("token.key", token);
            editor.apply();
        }
    }

    /**
     * Writes name, avatar and gender in one edit, overwriting the keys that setFullname and
     * setAvatar use; nothing is written when preferences are not open.
     */
    public static void saveUserInfo(CheckUserResponse userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("fullname", userInfo.getName());
            editor.putString("avatar", userInfo.getAvatar());
            editor.putString("gender", userInfo.getGenderCode());
            editor.apply();
        }
    }

    /**
     * Due when more than 24 hours (86,400,000 ms) have passed since the stored time. With no
     * stored time the default of 25 hours in milliseconds (90,000,000) is read as an epoch time,
     * so now minus it is far above the limit and the check is due; the same holds when preferences
     * are not open.
     */
    public static boolean isMkserviceCheckDue() {
        long currentTimeMillis = System.currentTimeMillis();
        long defaultLastCheck = 25 * 3600000;
        SharedPreferences sharedPreferences = prefs;
        return currentTimeMillis - (sharedPreferences != null ? sharedPreferences.getLong("mkservice_lastcheck_time", defaultLastCheck) : defaultLastCheck) > ((long) 24) * 3600000;
    }

    /**
     * A null hasMkservice updates only the time and keeps the previously stored flag.
     */
    public static void setMkserviceCheck(long lastCheckTime, Boolean hasMkservice) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putLong("mkservice_lastcheck_time", lastCheckTime);
            if (hasMkservice != null) {
                editor.putBoolean("has_mkservice", hasMkservice.booleanValue());
            }
            editor.apply();
        }
    }

    public static String getPaymeAccountStatus() {
        String string;
        SharedPreferences sharedPreferences = prefs;
        // Never returns null; missing preferences or a missing key give "".
        return (sharedPreferences == null || (string = sharedPreferences.getString("payme_account_status", "")) == null) ? "" : string;
    }

    public static String getAvatar() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString("avatar", null);
        }
        return null;
    }

    public static String getCountryCode() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString("country.code.key", null);
        }
        return null;
    }

    public static String getFullname() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString("fullname", null);
        }
        return null;
    }

    /**
     * Returns 0 when the id is missing or preferences are not open; nothing in this class writes
     * "customerId".
     */
    public static int getCustomerId() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("customerId", 0);
        }
        return 0;
    }

    public static String getPhone() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString("phone.key", null);
        }
        return null;
    }

    public static String getPaymePhone() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString("phone.key.payme", null);
        }
        return null;
    }

    /**
     * Source for hasToken and hasRequiredProfile; null when no token is stored.
     */
    public static String getToken() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString("token.key", null);
        }
        return null;
    }
}
