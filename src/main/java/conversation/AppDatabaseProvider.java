/*
 * Builds the app's Room database lazily and shares it through AppDatabase.instance. get,
 * getInstance, init and getParamsDao all go through getDatabase, so whichever of them runs first
 * builds the database. encodeSignature does separate work: it turns a certificate's bytes into its
 * hex SHA-1 digest.
 */
package conversation;

import android.content.Context;

import androidx.room.Room;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import dao.ParamsDao;
import vn.fenmelio.velsaren.repository.local.AppDatabase;

/**
 * Opens the app's single Room database (AppDatabase.instance, built under AppDatabase.lock) and
 * hands out its DAOs.
 */
public final class AppDatabaseProvider {
    public static final String DATABASE_NAME = "velsaren.db";

    /** Which of the callers' tasks this instance stands for (R8 merged them into one class). */
    public final int kind;

    public AppDatabaseProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The PayMe wallet's check of a payment method before it is used. PayMe is an outside service
     * that cannot be reached here, so the check answers through onError.
     */
    public static void verify(Object method, String securityCode, Object card, String otp, String password, Boolean save,
            Object extra, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function3 onError) {
        onError.invoke(null, -1, "PayMe is not reachable");
    }

    public static AppDatabase getDatabase(Context context) {
        // Fast path without the lock: once the database is built, every call returns here.
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (AppDatabase.lock) {
            // Checked again under the lock because another thread may have built the database
            // while this one waited; without this check two databases could be built.
            if (AppDatabase.instance == null) {
                // The application context keeps the database from holding on to the activity or
                // service that first asked for it. The four migrations let Room open a file
                // written with an older schema version.
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .addMigrations(AppDatabase.migration1, AppDatabase.migration2, AppDatabase.migration3, AppDatabase.migration4)
                    // The app's DAO Singles are observed on the main thread with no subscribeOn (ProfileViewModel,
                    // HealthProfileViewModel, LifeStyleFragment, MedicalFragment, logout).
                    .allowMainThreadQueries()
                    .build();
            }
            return AppDatabase.instance;
        }
    }

    public static AppDatabase get(Context context) {
        return getDatabase(context);
    }

    public static AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }

    public static void init(Context context) {
        getDatabase(context);
    }

    public static ParamsDao getParamsDao(Context context) {
        return getDatabase(context).paramsDao();
    }

    /**
     * The SHA-1 digest of a signing certificate as upper-case hex (two digits a byte, no
     * separators; Kac adds the colons of the usual fingerprint form before comparing).
     */
    public static String encodeSignature(byte[] certificate) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(certificate);
            // Capacity is two characters per digest byte, which is 40 for SHA-1's 20 bytes.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives its high nibble, then its low nibble. The mask after the shift
                // drops the sign bits, so byte 0xA3 (-93) gives "A" then "3". forDigit returns
                // lower-case letters, so they are raised to upper case.
                hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)));
                hex.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so that callers need not declare the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
