/*
 * Fetches the transfer syntax and the bank account list from the backend and publishes each result
 * to its own LiveData for the screen to observe. Both requests go through load. It raises loading,
 * runs the request on the io scheduler and delivers on the main thread. It lowers loading again on
 * either outcome. A failure from either request lands in the same error field.
 */
package payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.ApiProvider
import df.y
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import vn.fenmelio.velsaren.model.doctor.BankAccount
import vn.fenmelio.velsaren.view.doctor.model.SyntaxTransfer

/**
 * Loads the bank accounts a customer transfers to and the transfer syntax (with the bills still
 * to pay). loading is true while a request runs; failures go to error.
 */
class BankTransferViewModel(app: Application) : AndroidViewModel(app) {
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val syntaxTransfer = MutableLiveData<SyntaxTransfer>()
    val bankAccounts = MutableLiveData<List<BankAccount>>()
    private val disposables = CompositeDisposable()

    fun loadSyntaxTransfer() = load(ApiProvider.provideApi(getApplication()).getSyntaxTransfer(), syntaxTransfer)

    fun loadBankAccounts() = load(ApiProvider.provideApi(getApplication()).getBankAccounts(), bankAccounts)

    private fun <T : Any> load(request: y<T>, target: MutableLiveData<T>) {
        loading.value = true
        // Added to the composite so that onCleared can dispose it, and a request still running
        // then never writes to the LiveData.
        disposables.add(request.toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value ->
                loading.value = false
                target.value = value
            }, { throwable ->
                loading.value = false
                error.value = throwable
            }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
