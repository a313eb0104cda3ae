package vn.fenmelio.velsaren.view.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.address.AddressPagerAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment

/**
 * The detail of one address (null: a new one), shown as the pages of AddressPagerAdapter: the
 * address form.
 */
class AddressPagerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_address_pager, container, false)
        val address = arguments?.getParcelable<CustomerAddress>(ARG_ADDRESS)
        view.findViewById<ViewPager2>(R.id.addressPager).adapter =
            AddressPagerAdapter(listOf(AddAddressFragment.newInstance(address, null)), requireActivity())
        return view
    }

    companion object {
        private const val ARG_ADDRESS = "address"

        fun newInstance(address: CustomerAddress?) = AddressPagerFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_ADDRESS, address) }
        }

        /** The page's back button (ClickDispatcher 16). */
        @JvmStatic
        fun initViews(fragment: AddressPagerFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
