/*
 * Backs a screen that lists a campaign's doctors for a private client. search loads doctors from
 * the API, keeps the raw records in clients and posts display items to doctorsSource. A mediator
 * merges those items with the call log's missed-call and unread counts, so doctors with log
 * entries come first. activateDoctor and createInstantConsult call the API and report progress
 * through PaymentState LiveData. Index-based calls only find doctors after a successful search,
 * and createInstantConsult acts on the doctor picked by the latest activateDoctor.
 */
package app.doctor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.ResultUnwrapper as SafeCall
import app.calllog.CallLogViewModel
import app.calllog.CommunicationLog
import app.brivevel.waiting.BriveVelWaitingSheet
import app.doctor.department.ContactAction
import app.result.EmptyResult
import app.result.LoadingResult
import app.result.PaymentState
import api2.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.fenmelio.velsaren.model.CallModel
import vn.fenmelio.velsaren.model.banner.ActivateDoctorForPrivateClientBody
import vn.fenmelio.velsaren.model.marketplace.StatusDorviNor
import vn.fenmelio.velsaren.model.p2p.CreateP2pBriveVelReq
import vn.fenmelio.velsaren.model.private_client.DataCaseEnterprise
import vn.fenmelio.velsaren.model.private_client.DoctorForPrivateClient
import vn.fenmelio.velsaren.view.private_doctor.model.MkServiceItem

class DoctorForPrivateClientViewModel(
    app: Application
) : AndroidViewModel(app) {
    /**
     * Only its logs LiveData is used, as the mediator's second source.
     */
    private val repository = CallLogViewModel(app)

    private val doctorsSource = MutableLiveData<List<MkServiceItem>>()

    /**
     * First is the promo mix name, second the display time, both from the last search response.
     */
    private val doctorsLive = MutableLiveData<Pair<String?, String>>()
    val doctorsLiveData: LiveData<Pair<String?, String>> = doctorsLive

    private val servicesMediator = MediatorLiveData<List<MkServiceItem>>()
    val services: LiveData<List<MkServiceItem>> = servicesMediator

    private val activationStatusSource = MutableLiveData<PaymentState>()
    val activationStatus: LiveData<PaymentState> = activationStatusSource

    private val briveVelStatusSource = MutableLiveData<PaymentState>()
    val briveVelStatus: LiveData<PaymentState> = briveVelStatusSource

    private val errorSource = MutableLiveData<Exception>()
    val error: LiveData<Exception> = errorSource

    /**
     * Raw records of the last search; positions here equal each service item's dataIndex.
     */
    private val clients = ArrayList<DoctorForPrivateClient>()
    var caseEnterprise: DataCaseEnterprise? = null
        private set

    /**
     * Stays -1 until activateDoctor succeeds in finding a client, so createInstantConsult does
     * nothing before then.
     */
    private var selectedIndex = -1

    var categoryId = 0
        private set
    var categoryCode = ""
        private set

    init {
        // Without logs yet, items are published unmerged with their own counts; otherwise the
        // merge runs on Default and is posted back to main.
        servicesMediator.addSource(doctorsSource, Observer { result ->
            val callLog = repository.logs.value
            if (callLog == null || result == null) {
                servicesMediator.value = result
                return@Observer
            }

            viewModelScope.launch(Dispatchers.Default) {
                val data = mergeServices(result, callLog)
                servicesMediator.postValue(data)
            }
        })

        servicesMediator.addSource(repository.logs, Observer { callLog ->
            val services = doctorsSource.value
            // Re-merges on every log update, but only once a doctor list exists.
            if (services == null || callLog == null) return@Observer

            viewModelScope.launch(Dispatchers.Default) {
                val data = mergeServices(services, callLog)
                servicesMediator.postValue(data)
            }
        })
    }

    /**
     * Builds an opponentId-to-index map, where a later duplicate overwrites an earlier one. Each
     * service gets counts from its log entry or zeros, and matched services keep their input order
     * ahead of unmatched ones. Example: services [A, B, C] with log entries for C and A gives [A,
     * C, B], with B zeroed.
     */
    private fun mergeServices(
        services: List<MkServiceItem>,
        callLog: List<CommunicationLog>
    ): MutableList<MkServiceItem> {

        val data = mutableListOf<MkServiceItem>()
        val others = mutableListOf<MkServiceItem>()

        val logs = HashMap<String?, Int>()
        callLog.forEachIndexed { index, item ->
            logs[item.opponentId] = index
        }

        services.forEach { item ->
            val opponentId = item.doctorMilatroUserId ?: "-1"
            val id = logs[opponentId] ?: -1
            if (id < 0) {
                val newItem = item.copy(countMissingCall = 0, countMissingChat = 0, countMissingVideo = 0)
                others.add(newItem)
            } else {
                val log = callLog[id]
                val newItem = item.copy(
                    countMissingCall = log.missedPhoneCall,
                    countMissingChat = log.unreadMsg,
                    countMissingVideo = log.missedVideoCall
                )
                data.add(newItem)
            }
        }

        data.addAll(others) // thêm tất cả những phần còn lại vào tiếp đằng sau

        return data
    }

    private fun toServiceItem(index: Int, data: DoctorForPrivateClient): MkServiceItem =
        with(data) {
            MkServiceItem(
                id = supplierUserMappingId,
                name = collaboratorAcronymName,
                description = medicalDomainTypeName,
                avatar = collaboratorAvatar,
                active = mkServiceStatus == StatusDorviNor.ACTIVED,
                dataIndex = index,
                doctorMilatroUserId = doctorMilatroUserId,
                companyName = companyName,
                canUseBriveVelFree = canUseBriveVelFree
            )
        }

    fun search(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // doctors
            val api = ApiProvider.provideApi(getApplication())
            try {

                // categoryCode is then replaced with the returned voucherCode, so activation and
                // consult requests use that code.
                val data = api.getCampaignDoctors(query, categoryId, categoryCode, 0, 1000)
                categoryCode = data.voucherCode

                // The list is swapped on the main thread, where the index-based getters read it.
                withContext(Dispatchers.Main) {
                    clients.clear()
                    clients.addAll(data.items)
                }

                doctorsLive.postValue(data.promoMixName to data.timeDisplay)

                val services = data.items.mapIndexed { index, item ->
                    toServiceItem(index, item)
                }

                // caseEnterprise is only assigned after this, so it stays null until the first
                // successful search.
                doctorsSource.postValue(services)

                // Lưu caseEnterprise để dùng khi tạo CallModel.
                caseEnterprise = DataCaseEnterprise(
                    data.screenName,
                    data.serviceScreenId,
                    data.popupWarning,
                    true
                )

            } catch (e: Exception) {
                // Any failure leaves clients, services and caseEnterprise as they were from the
                // previous search.
                errorSource.postValue(e)
            }
        }
    }

    /**
     * This only stores the values, and they take effect on the next search or request.
     */
    fun setCategory(id: Int, code: String) {
        categoryId = id
        categoryCode = code
    }

    /***
     * Kích hoạt bác sĩ tại vị trí index.
     * @return true khi bác sĩ chưa được kích hoạt trước đó; false khi bác sĩ đã được kích hoạt hoặc không tìm thấy bác sĩ
     */
    fun activateDoctor(intendedAction: ContactAction, index: Int): Boolean {
        // An out-of-range index returns false without changing selectedIndex or any LiveData.
        val client = clients.getOrNull(index) ?: return false
        selectedIndex = index

        // Set synchronously with value, so this must be called on the main thread.
        activationStatusSource.value = LoadingResult

        viewModelScope.launch {
            val api = ApiProvider.provideApi(getApplication())
            // The successful result pairs the caller's intended action with a CallModel built from
            // the response, and it carries no case data. A null outcome is published as
            // EmptyResult.
            val status = SafeCall.execute {
                // create mkserviceInv id
                val res = api.createFullFlowBriveVel(
                    ActivateDoctorForPrivateClientBody(
                        categoryCode, categoryId, client.supplierUserMappingId
                    )
                )
                val mkServiceInv = res.mkServiceInv
                val call = CallModel(
                    mkServiceInv.currentMKServiceInvId,
                    mkServiceInv.doctorMilatroUserId,
                    mkServiceInv.collaboratorAcronymName,
                    mkServiceInv.collaboratorAvatar,
                    mkServiceInv.collaboratorCode,
                    mkServiceInv.supplierUserMappingId,
                    null
                )
                intendedAction to call
            }

            activationStatusSource.postValue(status ?: EmptyResult)
        }
        // Reflects the state before the request, which is sent whether or not the doctor was
        // already active.
        return !client.isActive
    }

    fun getCallModel(index: Int): CallModel? {
        val client = clients.getOrNull(index)
        return if (client == null) null
        else {
            // apply changes the shared caseEnterprise in place, so every CallModel holding it sees
            // the flag of the last client requested.
            CallModel(
                client.currentMKServiceInvId,
                client.doctorMilatroUserId,
                client.collaboratorAcronymName,
                client.collaboratorAvatar,
                client.collaboratorCode,
                client.supplierUserMappingId,
                caseEnterprise?.apply { canUseBriveVelFree = client.canUseBriveVelFree }
            )
        }
    }

    fun createInstantConsult() {
        // Uses the index stored by the last activateDoctor, not a fresh one.
        val client = clients.getOrNull(selectedIndex) ?: return
        viewModelScope.launch {
            val api = ApiProvider.provideApi(getApplication())
            val status = SafeCall.execute {
                val data = api.createP2pBriveVel(
                    CreateP2pBriveVelReq(
                        client.medicalDomainTypeId,
                        categoryCode
                    )
                )
                // Falls back to 0 when the response has no ids.
                val callId = data.mkServiceInvIds.getOrElse(0) { 0L }

                // The waiting sheet gets the id before the status is posted, so it is already set
                // when observers react.
                BriveVelWaitingSheet.setCallId(callId.toLong())

                callId.toLong()
            }

            briveVelStatusSource.postValue(status ?: EmptyResult)
        }
    }

    /**
     * An out-of-range index counts as inactive.
     */
    fun isClientActive(index: Int): Boolean {
        val client = clients.getOrNull(index)
        return client?.isActive ?: false
    }

    fun getClient(index: Int): DoctorForPrivateClient? {
        return clients.getOrNull(index)
    }
}
