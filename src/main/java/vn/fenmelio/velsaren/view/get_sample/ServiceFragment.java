/*
 * Wires the search screen to a LocationViewModel scoped to this fragment. The pager's pages come
 * from a ServicePagerAdapter built on this fragment, and the view model carries the province code
 * and search text those pages react to. When a province is posted to the view model, the city
 * label and the code are both set from it. Clicks reach the static handlers through listener
 * objects built with a kind number, so the view model and search box must be assigned in
 * onViewCreated before any click arrives. A keyword from the launching intent is applied only on
 * first creation.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.divider.CityPickerDialog;
import app.divider.FragmentClickListener;
import app.divider.LocationViewModel;
import app.divider.ServiceFragmentClickListener;
import app.divider.ServicePagerAdapter;
import app.ui.click.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

/**
 * The sample-at-home services: the city to serve, a search box and the list of services
 * (ServiceListFragment, which shares this fragment's LocationViewModel). Start of ServiceActivity's
 * navigation graph.
 */
public final class ServiceFragment extends BaseFragment {
    private LocationViewModel viewModel;
    private EditText edtSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so it survives configuration changes with it. The static
        // handlers read this field, so it has to be set before any listener can fire.
        viewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        edtSearch = view.findViewById(R.id.edtSearch);
        TextView tvCity = view.findViewById(R.id.tvCity);
        ViewPager2 pager = view.findViewById(R.id.viewPager);
        pager.setAdapter(new ServicePagerAdapter(this));
        // Each ServiceFragmentClickListener carries this fragment and a kind number, 0, 1 and 2
        // for the three controls wired here.
        view.findViewById(R.id.ivBack).setOnClickListener(new ServiceFragmentClickListener(this, 0));
        tvCity.setOnClickListener(new ServiceFragmentClickListener(this, 1));
        view.findViewById(R.id.btnSearch).setOnClickListener(new ServiceFragmentClickListener(this, 2));
        // The clear button's listener holds the search box itself rather than the fragment, so its
        // handler needs only the EditText.
        view.findViewById(R.id.icClearText).setOnClickListener(new FragmentClickListener(2, edtSearch));
        // The province set (the one near the user or the default, then the one picked) loads its services.
        viewModel.getSelectedProvince().observe(getViewLifecycleOwner(), item -> {
            // A null province is skipped, leaving the previous city label and code in place.
            if (item != null) {
                // The cast assumes the live data carries SelectionItem values.
                tvCity.setText(((SelectionItem) item).getName());
                viewModel.setProvinceCode(((SelectionItem) item).getCode());
            }
        });
        // The keyword the hosting screen was opened with, if any.
        String keySearch = requireActivity().getIntent().getStringExtra("keySearch");
        // Only on first creation. After recreation the EditText restores its own text and the view
        // model keeps its search text, so applying the extra again would overwrite a newer query.
        if (keySearch != null && savedInstanceState == null) {
            edtSearch.setText(keySearch);
            // Setting the view model as well as the box runs the search at once, without a tap on
            // search.
            viewModel.setSearchText(keySearch);
        }
    }

    /** Back leaves the screen. */
    public static void onPrimaryClick(ServiceFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /** The city picker, which writes the chosen province to the shared view model. */
    public static void onSecondaryClick(ServiceFragment fragment, View view) {
        // Shown on the child fragment manager, so the dialog is tied to this fragment's lifecycle.
        new CityPickerDialog().show(fragment.getChildFragmentManager(), null);
    }

    /** Searches the services for the typed text. */
    public static void onTertiaryClick(ServiceFragment fragment, View view) {
        // Sends whatever the box holds, empty text included; tapping search on an empty box sends
        // an empty string.
        fragment.viewModel.setSearchText(fragment.edtSearch.getText().toString());
    }

    /** The clear button of the search box. */
    public static void onEditTextClick(EditText editText, View view) {
        editText.setText("");
    }

    /** ActionConsumer case 3 hands the value to the callback it was built with. */
    public static void dispatchResult(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }
}
