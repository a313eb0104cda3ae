/*
 * Resolves an API from ApiProvider using the view model's Application and calls getMomoInfo on it.
 */
package app.payment5

import android.app.Application
import api2.ApiProvider

/**
 * Lấy dữ liệu từ api.getMomoInfo().
 */
internal class ConfigFetcher(
    private val viewModel: PaymentViewModel, 
) {

    suspend fun fetch() = ApiProvider.provideApi(viewModel.getApplication<Application>()).getMomoInfo()

}
