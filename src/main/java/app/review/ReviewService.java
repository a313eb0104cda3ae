/*
 * Sets up the connection client for the in-app review service. It records the app's package name.
 * Only when StoreCheck.canBind allows it does it create a ServiceClient for an intent aimed at the
 * com.android.vending package; otherwise client stays null.
 */
package app.review;

import android.content.Context;
import android.content.Intent;

import app.core.AppInitializer;

import binding.ServiceClient;
import binding.StoreCheck;

import playlog.PlayLogger;

public final class ReviewService {
    public static final PlayLogger logger;
    public ServiceClient client;
    public final String packageName;

    static {
        logger = new PlayLogger("ReviewService");
    }

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        if(StoreCheck.canBind(context)) {
            Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
            this.client = new ServiceClient(context, ReviewService.logger, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, AppInitializer.binderFactory);
        }
    }
}
