/*
 * Backs a doctor profile screen by loading doctor info over RxJava, activating the doctor and
 * creating an instant consultation in coroutines, and mirroring an opponent's call-log status.
 * Each operation reports through its own LiveData, with errors from the info load going to
 * errorLiveData. setActivationParams should run before activation or consultation so that the
 * activation code, service id and mapping id carry real values. onCleared releases the Rx
 * subscriptions and detaches the status source's inputs.
 */
package app.doctor.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import api2.ApiService
import app.calllog.CommunicationLog
import app.calllog.ContactCallLogLiveData
import app.calllogloader.CommunicationLogLoader
import app.core.ResultUnwrapper as CoroutineHelper
import app.doctor.department.ContactAction
import app.brivevel.waiting.BriveVelWaitingSheet
import app.result.EmptyResult
import app.result.LoadingResult
import app.result.PaymentState
import app.security.spec.ProviderSpec
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CallModel
import vn.fenmelio.velsaren.model.banner.ActivateDoctorForPrivateClientBody
import vn.fenmelio.velsaren.model.p2p.CreateP2pBriveVelReq
class DoctorProfileViewModel(application: Application) : AndroidViewModel(application) {
    private val doctorRepository = ProviderSpec(ApiProvider.provideApi(application))

    private val disposables = CompositeDisposable()

    private val consultStateMutable = MutableLiveData<DoctorInfo>()
    val consultStateLiveData: LiveData<DoctorInfo> = consultStateMutable
    /**
     * Stays null until loadDoctorInfo posts a result, and postValue makes that result visible only
     * on a later main-thread pass.
     */
    val consultState: DoctorInfo?
        get() = consultStateMutable.getValue()

    private val errorMutable = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = errorMutable

    private val activateMutable = MutableLiveData<PaymentState>()
    val activateLiveData: LiveData<PaymentState> = activateMutable

    private val briveVelMutable = MutableLiveData<PaymentState>()
    /**
     * Exposed as MutableLiveData, so callers can also write to it.
     */
    val briveVelLiveData: MutableLiveData<PaymentState> = briveVelMutable

    private val statusMediator = MediatorLiveData<CommunicationLog>()
    val statusLiveData: LiveData<CommunicationLog> = statusMediator
    private var statusSource: ContactCallLogLiveData? = null

    /**
     * These four fields stay at their defaults of an empty code, 0 and false until
     * setActivationParams runs, and hasServiceId treats 0 as unset.
     */
    private var activationCode: String = ""
    private var serviceId = 0
    private var supplierMappingId = 0
    private var activated = false
    val hasServiceId: Boolean
        get() = serviceId != 0
    val isActivated: Boolean
        get() = activated

    fun setActivationParams(serviceId: Int, code: String, supplierMappingId: Int, activated: Boolean) {
        this.serviceId = serviceId
        this.activationCode = code
        this.supplierMappingId = supplierMappingId
        this.activated = activated
    }

    fun activateDoctor(intendedAction: ContactAction) {
        // This reads the mapping id from the loaded doctor info, not from the field of the same
        // name, and falls back to 0 when no info has loaded yet.
        val supplierMappingId = consultState?.supplierUserMappingId ?: 0
        // setValue runs synchronously before the launch, so observers see the loading state before
        // any result is posted.
        activateMutable.setValue(LoadingResult)
        viewModelScope.launch {
            val callResult = CoroutineHelper.run {
                activateDoctorCallSuspend(
                    ApiProvider.provideApi(getApplication()),
                    supplierMappingId,
                    intendedAction,
                )
            } ?: EmptyResult
            activateMutable.postValue(callResult)
        }
    }

    private suspend fun activateDoctorCallSuspend(api: ApiService, supplierMappingId: Int, intendedAction: ContactAction): Pair<ContactAction, CallModel> {
        val activateDoctor = api.createFullFlowBriveVel(ActivateDoctorForPrivateClientBody(activationCode, serviceId, supplierMappingId)).mkServiceInv
        // The flag is set only after the request returns, so a thrown call leaves isActivated
        // unchanged.
        activated = true
        // The caller's intended action travels back with the call details, which lets the observer
        // continue what it started. The final CallModel argument is always null here.
        return Pair(intendedAction, CallModel(
            activateDoctor.currentMKServiceInvId,
            activateDoctor.doctorMilatroUserId,
            activateDoctor.collaboratorAcronymName,
            activateDoctor.collaboratorAvatar,
            activateDoctor.collaboratorCode,
            activateDoctor.supplierUserMappingId, null,
        ))
    }

    fun observeOpponentStatus(opponentId: String) {
        // Only the first call attaches a source, so later calls with a different opponentId are
        // ignored.
        if (statusSource == null) {
            statusSource = ContactCallLogLiveData(opponentId, getApplication()).also {
                statusMediator.addSource(it) { conversation ->
                    statusMediator.value = conversation
                }
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        statusSource?.let {
            // The status source's own inner inputs are detached here so they stop feeding it once
            // this model is cleared.
            it.removeSource(it.conversationsAlias)
            it.removeSource(CommunicationLogLoader.callLogAlias)
        }
        disposables.clear()
        super.onCleared()
    }

    fun loadDoctorInfo(doctorCode: String) {
        // An empty code returns without posting anything, so neither the state nor the error
        // LiveData changes.
        if (doctorCode.isEmpty()) return

        // Maps the status code to its display text
        doctorRepository.getDoctorInfo(doctorCode) { status ->
            when (status) {
                // Any status other than 1 falls back to the no-data text, so both 0 and 2 map to
                // tv_khong_co_du_lieu.
                0 -> getApplication<Application>().getString(R.string.tv_khong_co_du_lieu)
                1 -> getApplication<Application>().getString(R.string.now)
                else -> getApplication<Application>().getString(R.string.tv_khong_co_du_lieu)
            }
        }
            .d(Schedulers.io())
            .subscribe({
                consultStateMutable.postValue(it)
            }, {
                errorMutable.postValue(it)
            })
            .also {
                // The subscription is kept so that onCleared can dispose it.
                disposables.add(it)
            }
    }

    fun createInstantConsult() {
        viewModelScope.launch {
            briveVelMutable.postValue(CoroutineHelper.run { createBriveVelSuspend(ApiProvider.provideApi(getApplication())) })
        }
    }

    private suspend fun createBriveVelSuspend(api: ApiService): Long {
        // Only the first invoice id is used: for [57, 60] the result is 57, and an empty list or a
        // null first element gives 0L.
        val registrationIds = api.createP2pBriveVel(CreateP2pBriveVelReq(supplierMappingId, activationCode)).mkServiceInvIds.firstOrNull()?.toLong()
                ?: 0L
        // The waiting sheet's static callId is set before the value is returned and posted.
        BriveVelWaitingSheet.callId = registrationIds
        return registrationIds
    }

    /**
     * Both helpers invoke target with value and discard whatever target returns.
     */
    companion object {
        // app.velsaren.listeners.ConsumerDispatcher cases 23 and 24 hand the value to their callback.
        @JvmStatic fun notifyChange(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun notifyResult(target: (Any?) -> Any?, value: Any?) { target(value) }
    }
}
