/*
 * Shows the home-care payment confirmation step, reading the service, banner, price and order id
 * from a PaymentViewModel shared with the host activity. It also reads the payment method from the
 * activity itself. onViewCreated fills the fields once, then onResume refreshes the payment method
 * and replaces the price. The binding lives only between onCreateView and onDestroyView.
 */
package app.homecare.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.ConfirmationBinding
import t7.DateUtils
import extensions.loadImage
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity

class HomeCarePaymentConfirmationFragment : Fragment() {
    private var binding: ConfirmationBinding? = null
    private lateinit var viewModel: PaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity gives this fragment the same PaymentViewModel instance as the
        // activity's other screens, so values set earlier are visible here.
        viewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ConfirmationBinding.bind(
            inflater.inflate(
                R.layout.fragment_homecare_payment_confirmation,
                container,
                false
            )
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws until the view is created again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as HomeCarePaymentActivity
        getBinding().tvPaymentMethod.text = activity.getPaymentMethod()?.name ?: ""
        // For example, a metadata amount of 500000 and a getAmount of 100000 show format(400000).
        // Without metadata, format receives null.
        getBinding().tvPrice.text =
            DateUtils.format(viewModel.getMetadata()
                ?.let { it.amount - viewModel.getAmount() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the view model holds no metadata when the view is created.
        val metadata = viewModel.getMetadata()!!
        getBinding().apply {
            imgBanner.loadImage(metadata.bannerImage, R.drawable.ic_house)
            tvService.text = metadata.service
            // Replaced in onResume, which runs after this method.
            tvPrice.text = metadata.amountDisplay
            val orderId = viewModel.getOrderId()
            when {
                orderId.isNullOrEmpty() -> tvAddress.visibility = View.GONE
                else -> tvAddress.apply {
                    text = viewModel.getOrderId()
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getBinding() = requireNotNull(binding)
}
