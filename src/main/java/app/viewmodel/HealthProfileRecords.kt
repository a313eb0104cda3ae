/*
 * Runs two HealthProfileViewModel server calls as coroutines in its viewModelScope, so they are
 * cancelled when the view model is cleared. Each coroutine builds the API client from the
 * application.
 */
@file:JvmName("HealthProfileRecords")

package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper
import app.result.EmptyResult
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.MarkReadRequest

// The suspending server calls of HealthProfileViewModel, run in its viewModelScope.

/** Posts the latest medical records to recentMedicalRecords (EmptyResult when there is no body). */
fun loadRecentMedicalRecords(viewModel: HealthProfileViewModel) {
    viewModel.viewModelScope.launch {
        val api = ApiProvider.provideApi(viewModel.getApplication<Application>())
        // postValue delivers the value whatever thread the coroutine resumes on. A null from
        // unwrap becomes EmptyResult, so observers always get an answer.
        viewModel.recentMedicalRecords.postValue(
            ResultUnwrapper.unwrap { api.getLatestMedicalRecordProfile() } ?: EmptyResult
        )
    }
}

/** Marks one medical record read; the outcome is not reported. */
fun markMedicalRecordRead(viewModel: HealthProfileViewModel, medicalRecordId: Long) {
    viewModel.viewModelScope.launch {
        val api = ApiProvider.provideApi(viewModel.getApplication<Application>())
        ResultUnwrapper.unwrap { api.markMedicalRecordsRead(MarkReadRequest(medicalRecordId)) }
    }
}
