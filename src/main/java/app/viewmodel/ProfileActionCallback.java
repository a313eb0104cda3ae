/*
 * Handles HealthProfileViewModel outcomes from RxJava as a Consumer and Action, and from a t6 Task
 * as OnCompleteListener and OnFailureListener. accept and run switch on the same kind field but
 * use different case numbers. Both treat 0 alike, accept's kind 1 and run's kind 3 clear the
 * session, and all remaining kinds raise netErrorFlag. The Task listeners ignore kind and pass a
 * token, possibly empty, to submitDeviceInfo.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.event.UserPreferences;
import kotlin.jvm.internal.Intrinsics;
import t6.OnCompleteListener;
import t6.OnFailureListener;
import t6.Task;
import app.payment4.AppUtils;

import java.util.ArrayList;

public final class ProfileActionCallback
        implements Consumer,
        Action,
        OnCompleteListener,
        OnFailureListener {

    /**
     * accept recognises 0, 1 and 2, while run recognises 0, 3 and 4. Any other value falls into
     * the network-error branch, including 1 in run and 3 in accept.
     */
    public final int kind;
    public final HealthProfileViewModel viewModel;

    public ProfileActionCallback(HealthProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        HealthProfileViewModel owner = this.viewModel;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getLoading().setValue(Boolean.FALSE);
                // Clears loading, then reports success through loadResult.
                owner.loadResult.setValue(Boolean.TRUE);
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getLoading().setValue(Boolean.FALSE);

                // getAppSettings runs with the application before UserPreferences.clearSession,
                // the same order UserProfileViewModel uses before reading UserPreferences.
                // itemResult then receives TRUE.
                ArrayList recentItems = UserPreferences.recentItems;
                AppUtils.getAppSettings(owner.getApplication());
                UserPreferences.clearSession();
                owner.itemResult.setValue(Boolean.TRUE);
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.netErrorFlag.setValue(Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.netErrorFlag.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        HealthProfileViewModel owner = this.viewModel;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intrinsics.checkNotNullParameter(e, "it");

        // A failed Task still submits device info, using an empty token.
        owner.submitDeviceInfo("");
    }

    @Override
    public void onComplete(Task task) {
        HealthProfileViewModel owner = this.viewModel;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intrinsics.checkNotNullParameter(task, "task");

        String device_token;
        // When m() returns true, the k() value becomes the token; otherwise the token is an empty
        // string. A null k() value fails the non-null check below.
        if (task.m()) {
            Object result = task.k();
            device_token = (String) result;
        } else {
            device_token = "";
        }

        Intrinsics.checkNotNullExpressionValue(device_token, "token");

        owner.submitDeviceInfo(device_token);
    }

    @Override
    public void run() {
        HealthProfileViewModel owner = this.viewModel;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.loadResult.setValue(Boolean.TRUE);
                return;
            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MutableLiveData loading = owner.getLoading();
                Boolean hidden = Boolean.FALSE;
                loading.setValue(hidden);

                ArrayList recentItems = UserPreferences.recentItems;
                AppUtils.getAppSettings(owner.getApplication());
                UserPreferences.clearSession();
                // This path posts FALSE to itemResult, the same Boolean just given to loading,
                // whereas accept's kind 1 posts TRUE.
                owner.itemResult.setValue(hidden);
                return;
            }
            case 4:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.netErrorFlag.setValue(Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.netErrorFlag.setValue(Boolean.TRUE);
                return;
        }
    }
}
