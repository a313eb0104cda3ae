/*
 * Reads the optional address from the arguments, builds a single AddAddressFragment page for it,
 * and gives that page to a ViewPager2 through AddressPagerAdapter. The page is remembered in a
 * field so onDestroyView can take it out of the fragment manager again. newInstance puts the
 * address under ARG_ADDRESS; that argument is the only way it reaches the page.
 */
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
    private var page: Fragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_address_pager, container, false)
        val address = arguments?.getParcelable<CustomerAddress>(ARG_ADDRESS)
        // A new page is made each time the view is created, for instance when returning from the
        // back stack. The previous page was removed in onDestroyView.
        page = AddAddressFragment.newInstance(address, null)
        view.findViewById<ViewPager2>(R.id.addressPager).adapter = AddressPagerAdapter(listOf(page!!), requireActivity())
        return view
    }

    /**
     * The page lives in the activity's fragment manager (AddressPagerAdapter): it leaves with the
     * pager, or it would go on answering the address book's later results (a delete closing the book).
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A destroyed manager rejects transactions, hence the check. commitAllowingStateLoss is
        // used because the view can be torn down after the activity has saved its state.
        if (!parentFragmentManager.isDestroyed) page?.let { parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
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
