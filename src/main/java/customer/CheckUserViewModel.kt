/*
 * Fetches the customer record for the stored country code and phone and publishes it through
 * success. The shared loading flag is set while the request runs, and failures go to
 * setErrorResult.
 */
package customer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api2.ApiProvider
import app.event.UserPreferences
import app.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import vn.fenmelio.velsaren.model.CheckUserResponse

/**
 * Re-reads the signed-in customer's record (needConfirm / confirm) after the server has made a
 * new customer for them. The record is looked up by the stored country code and phone, the only
 * lookup the API has; nothing is asked without a signed-in customer (userId > 0) and token.
 */
class CheckUserViewModel(application: Application) : BaseViewModel(application) {
    val success = MutableLiveData<CheckUserResponse>()

    fun checkUser(userId: Int, token: String?) {
        // Returns before touching loading when there is no signed-in user or no token, so the
        // screen never shows a load that is not happening.
        if (userId <= 0 || token.isNullOrEmpty()) return
        loading.setValue(true)
        // The subscription is kept in compositeDisposable so it can be disposed together with the
        // view model's other requests.
        compositeDisposable.add(
            Single.wrap(
                ApiProvider.provideApi(getApplication())
                    .checkUserByPhone(UserPreferences.getCountryCode(), UserPreferences.getPhone())
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    loading.setValue(false)
                    // setValue must run on the main thread, which the observeOn above provides.
                    success.setValue(user)
                }, { error -> setErrorResult(error) })
        )
    }
}
