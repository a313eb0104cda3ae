/*
 * Sends a user's profile to the updateUserInfo endpoint. fetchTokenAndRegister starts a
 * FirebaseMessaging Task and attaches ProfileTokenCallback listeners that hold the form values.
 * registerUserInfo builds a UserInfo from those values, stored preferences, device identity and a
 * token, then sends it. The request is wrapped with the main-thread scheduler and its observer is
 * tracked in the view model's CompositeDisposable. The CallbackLambda and f_2 handlers both
 * capture the phone.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import api2.ApiProvider;
import app.callbacks.CallbackLambda;
import device.DeviceIdProvider;
import df.h_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import of.b_2;
import app.event.AppGlobals;
import app.event.UserPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.di.FileUploadRepository;
import t6.s_2;
import app.payment4.AppUtils;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.UserInfo;

public final class UserProfileViewModel extends BaseViewModel {

    public final FileUploadRepository repository;

    public final MutableLiveData registerResult;

    public final MutableLiveData registerError;

    public UserProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new FileUploadRepository(application);
        this.registerResult = new MutableLiveData();
        this.registerError = new MutableLiveData();
    }

    /**
     * phone and num may be null. The other three arguments must not be, or the Kotlin checks throw
     * before loading is set.
     */
    public final void fetchTokenAndRegister(
            Integer num, String fullname, String genderCode, String phone, String birthday) {
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(genderCode, "genderCode");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        getLoading().setValue(Boolean.TRUE);
        // Two separate ProfileTokenCallback instances with identical arguments are attached to the
        // same Task, one through c and one through p.
        s_2 tokenTask = FirebaseMessaging.c().e();
        tokenTask.c(new ProfileTokenCallback(this, fullname, genderCode, phone, birthday, num));
        tokenTask.p(new ProfileTokenCallback(this, fullname, genderCode, phone, birthday, num));
    }

    public final void registerUserInfo(
            Integer num,
            String fullname,
            String genderCode,
            String phone,
            String birthday,
            String deviceToken) {
        // getAppSettings runs with the application before each UserPreferences read. The country
        // code and phone2 come from preferences, and phone2 is sent in addition to the phone
        // argument.
        ArrayList arrayList = UserPreferences.recentItems;
        AppUtils.getAppSettings(getApplication());
        String countryCode = UserPreferences.getCountryCode();
        AppUtils.getAppSettings(getApplication());
        String phone2 = UserPreferences.getPhone();
        String format;
        // An empty birthday sends null. Otherwise the day/month/year text is reformatted as
        // year-month-day followed by a literal T, a time and a literal Z. The parsed date falls at
        // midnight and Android's hh is a 12-hour field, so the time part reads 12:00:00.000. Text
        // that cannot be parsed sends an empty string.
        if (birthday.length() == 0) {
            format = null;
        } else if (birthday.length() == 0) {
            format = "";
        } else {
            String formatted;
            try {
                Locale locale = Locale.getDefault();
                // SimpleDateFormat is lenient by default, so out-of-range values such as a day of
                // 32 roll over into the next month instead of failing.
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("dd/MM/yyyy", locale);
                Date parsedDate = simpleDateFormat.parse(birthday);
                formatted = DateFormat.format("yyyy-MM-dd'T'hh:mm:ss.000'Z'", parsedDate).toString();
            } catch (Exception exception) {
                formatted = "";
            }
            format = formatted;
        }

        // Device id and name come from DeviceIdProvider, and Build.VERSION.RELEASE is the Android
        // OS release string.
        String deviceId = DeviceIdProvider.getDeviceId();

        String deviceName = DeviceIdProvider.getDeviceName();

        CheckUserResponse userInfo = AppGlobals.userInfo;
        String osVersion = Build.VERSION.RELEASE;
        Integer selectedIndex = AppGlobals.selectedIndex;

        // UserInfo takes its values by position, with many adjacent null and String slots. Keep
        // the argument order exactly as the constructor expects, because a shifted value still
        // compiles when the types agree.
        UserInfo request = new UserInfo(
                null,
                null,
                null,
                null,
                phone,
                null,
                null,
                null,
                countryCode,
                deviceId,
                deviceName,
                null,
                format,
                null,
                null,
                null,
                genderCode,
                null,
                null,
                null,
                null,
                "",
                "vi",
                0.0,
                0.0,
                null,
                fullname,
                phone2,
                "Android",
                null,
                null,
                null,
                deviceToken,
                "",
                "1.29.6",
                osVersion,
                null,
                null,
                num,
                selectedIndex
        );


        CompositeDisposable compositeDisposable = getCompositeDisposable();
        h_2<String> request1 = ApiProvider.provideApi(getApplication()).updateUserInfo(request);
        h_2 observable =
                com.google.android.material.datepicker.f_2.r(request1, request1, AndroidSchedulers.mainThread(), 0);
        // The success handler and the third handler both capture phone, and errors go to
        // ErrorHandlerCallback kind 2. The observer is added to the composite so that disposing
        // the composite reaches this update.
        b_2 observer =
                new b_2(
                        new ConsumerAdapter(
                                1,
                                new CallbackLambda(
                                        20, this, phone)),
                        new ConsumerAdapter(
                                2,
                                new ErrorHandlerCallback(this, 2)),
                        new androidx.fragment.app.f_2(22, this, phone));
        observable.b(observer);
        compositeDisposable.add(observer);
    }
}
