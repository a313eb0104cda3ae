/*
 * Lists a product's properties as single-choice rows with prices, tracks which one is selected,
 * and flags rows whose code cannot be served at the chosen location. Callers supply rows through
 * setProperties, location context through setProvinceData and setWorkLocations, and dialog context
 * through setDialogParams. Binding a row reads that context and writes the provinceUnsupported and
 * cityUnsupported flags back onto the adapter. Row taps reach the click listener as a position
 * through ItemClickListener, and info-icon taps open a detail sheet for KTN and KPK rows using the
 * stored clinic id and fragment manager.
 */
package market.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter2.Helpers;
import binding.ItemMarketPlaceDetailBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.marketplace.PropertiesDisplayMarketPlace;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

public final class PropertyOptionAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list of displayed rows. addAll copies references, so the element objects
     * are the caller's, and selection flags set here change those objects too.
     */
    private final ArrayList<PropertiesDisplayMarketPlace> properties;
    /**
     * Names of the city-type work locations, rebuilt by setWorkLocations and checked against
     * selectedCity when a KTN row is bound.
     */
    private final ArrayList<String> cityNames;
    /**
     * Receives the adapter position of a tapped row; while it is null, row taps do nothing.
     */
    private Function1 clickListener;
    private String provinceCode;
    /**
     * Codes checked against provinceCode when a KPK row is bound; setProvinceData replaces this
     * list by reference.
     */
    private ArrayList<String> clinicList;
    private String selectedCity;
    /**
     * Needed to show the info sheets; while it is null, info-icon taps are ignored.
     */
    private FragmentManager fragmentManager;
    private int clinicId;
    private int dialogType;
    private boolean hideInfoIcon;
    /**
     * Both flags are written while KPK and KTN rows are bound, so each holds the result for the
     * last such row bound, not for a separate check.
     */
    private boolean provinceUnsupported;
    private boolean cityUnsupported;

    public PropertyOptionAdapter() {
        this.properties = new ArrayList();
        this.cityNames = new ArrayList();
        this.selectedCity = "";
        this.clinicList = new ArrayList();
        this.provinceCode = "";
    }

    /**
     * Fills in defaults for omitted arguments. A mask bit of value 2 resets selectedIndex to null,
     * a bit of value 4 resets hideIcon to false, and the last parameter is ignored. For example,
     * mask 6 calls setProperties(properties, null, false) whatever values were passed.
     */
    public static void setPropertiesWithDefaults(PropertyOptionAdapter adapter, List properties, Integer selectedIndex, boolean hideIcon, int mask, Object unused) {
        if ((mask & 2) != 0) {
            selectedIndex = null;
        }

        if ((mask & 4) != 0) {
            hideIcon = false;
        }

        adapter.setProperties(properties, selectedIndex, hideIcon);
    }

    /**
     * The clear runs before the reassignment, so it empties the list passed on the previous call,
     * not the new one. No refresh is requested, so visible rows change only on their next bind.
     */
    public final void setProvinceData(String provinceCode, ArrayList<String> listClinic) {
        this.clinicList.clear();
        this.provinceCode = provinceCode;
        this.clinicList = listClinic;
    }

    /**
     * The chosen element is marked before the copy, so the flag carries into the internal list;
     * other elements keep whatever selected state they already had. An index outside the list
     * makes get throw.
     */
    public final void setProperties(List<PropertiesDisplayMarketPlace> properties, Integer selectedIndex, boolean hideIcon) {
        if (selectedIndex != null) {
            PropertiesDisplayMarketPlace obj = properties.get(selectedIndex);
            if (obj != null) {
                obj.setSelected(true);
            }
        }
        // hideInfoIcon is set before notifyDataSetChanged so that every rebound row sees the new
        // value.
        this.hideInfoIcon = hideIcon;
        this.properties.clear();
        this.properties.addAll(properties);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the first selected index, or 0 when nothing is selected or the list is empty, so a
     * result of 0 alone does not prove row 0 is selected.
     */
    public final int getSelectedIndex() {
        int i = 0;

        for (int size = this.properties.size(); i < size; ++i) {
            if (this.properties.get(i).getSelected()) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Falls back to the first row when none is selected; with an empty list that fallback get
     * throws.
     */
    public final PropertiesDisplayMarketPlace getSelectedProperty() {
        int i = 0;

        for (int size = this.properties.size(); i < size; ++i) {
            if (this.properties.get(i).getSelected()) {
                Object selected = this.properties.get(i);
                return (PropertiesDisplayMarketPlace) selected;
            }
        }

        Object first = this.properties.get(0);
        return (PropertiesDisplayMarketPlace) first;
    }

    /**
     * Picks the row with the lowest price, or null for an empty list, and leaves the selection
     * unchanged.
     */
    public final PropertiesDisplayMarketPlace getCheapestProperty() {
        PropertiesDisplayMarketPlace cheapest = (PropertiesDisplayMarketPlace) CollectionsKt.minByOrNull((Iterable) this.properties, new Function1() {
            @Override
            public java.lang.Object invoke(Object obj) {
                return invoke((PropertiesDisplayMarketPlace) obj);
            }

            public final Double invoke(PropertiesDisplayMarketPlace p) {
                return p.getPrice();
            }
        });
        return cheapest;
    }

    /**
     * Must run before an info icon is tapped, because onInfoClicked reads the clinic id and the
     * fragment manager from these fields.
     */
    public final void setDialogParams(int dialogType, int clinicId, FragmentManager context) {
        this.dialogType = dialogType;
        this.clinicId = clinicId;
        this.fragmentManager = context;
    }

    public final PropertiesDisplayMarketPlace getProperty(int position) {
        Object property = this.properties.get(position);
        return (PropertiesDisplayMarketPlace) property;
    }

    public void bindItem(PropertyOptionAdapter.PropertyViewHolder holder, int position) {
        Object properties = this.properties.get(position);
        holder.bind((PropertiesDisplayMarketPlace) properties, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PropertyOptionAdapter.PropertyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.properties.size();
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is missing.
     * The two constraint layouts are only checked for presence and are not kept.
     */
    @Override
    public PropertyOptionAdapter.PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ConstraintLayout root = (ConstraintLayout) Helpers.inflateLayout(parent, "parent", R.layout.item_market_place_detail, parent, false);
        int id = R.id.constraintLayout10;
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.constraintLayout11;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.divider;
                View divider = (View) ViewBindings.findChildViewById(root, id);
                if (divider != null) {
                    id = R.id.img_ic_info;
                    ImageView imgIcInfo = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (imgIcInfo != null) {
                        id = R.id.radioOption;
                        MaterialRadioButton radioOption = (MaterialRadioButton) ViewBindings.findChildViewById(root, id);
                        if (radioOption != null) {
                            id = R.id.txtNewPrice;
                            TextView txtNewPrice = (TextView) ViewBindings.findChildViewById(root, id);
                            if (txtNewPrice != null) {
                                id = R.id.txt_no_support_location;
                                TextView txtNoSupportLocation = (TextView) ViewBindings.findChildViewById(root, id);
                                if (txtNoSupportLocation != null) {
                                    id = R.id.txtOldPrice;
                                    TextView txtOldPrice = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (txtOldPrice != null) {
                                        id = R.id.txtTitle;
                                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (txtTitle != null) {
                                            ItemMarketPlaceDetailBinding binding = new ItemMarketPlaceDetailBinding(root, divider, imgIcInfo, root, radioOption, txtNewPrice, txtNoSupportLocation, txtOldPrice, txtTitle);
                                            final PropertyOptionAdapter.PropertyViewHolder viewHolder = new PropertyOptionAdapter.PropertyViewHolder(binding);
                                            // Row taps use action 0 and info-icon taps use action
                                            // 1 in ItemClickListener. Both capture the holder, so
                                            // the position is read when the tap happens, not when
                                            // the holder is created.
                                            root.setOnClickListener(new ItemClickListener(this, viewHolder, 0));
                                            imgIcInfo.setOnClickListener(new ItemClickListener(this, viewHolder, 1));
                                            return viewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Reached only when a lookup returned null; id still holds that missing view's id, which
        // the exception message names.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }


    /**
     * Moves the selection to position and redraws only the rows affected. The first selected row
     * is found, defaulting to 0. For example, with row 2 selected and position 4, row 2 is
     * cleared, row 4 is set, and both are refreshed. Only that first selected row is cleared, so
     * any other selected flags stay set. Returns the property now at position.
     */
    public final PropertiesDisplayMarketPlace selectProperty(int position) {
        int cnt = 0;
        int index = 0;

        for (int size = this.properties.size(); cnt < size; ++cnt) {
            if (this.properties.get(cnt).getSelected()) {
                index = cnt;
                break;
            }
        }

        if (index != position) {
            this.properties.get(index).setSelected(false);
            this.properties.get(position).setSelected(true);
            this.notifyItemChanged(index);
            this.notifyItemChanged(position);
        } else {
            this.properties.get(position).setSelected(true);
            this.notifyItemChanged(position);
        }

        return this.getProperty(position);
    }

    public final void setOnItemClickListener(Function1 listener) {
        this.clickListener = listener;
    }

    /**
     * Marks the first row whose price equals the minimum price. It neither clears other selections
     * nor notifies the adapter, so the change shows only after a refresh. An empty list leaves
     * every row untouched.
     */
    public final void selectCheapest() {
        PropertiesDisplayMarketPlace cheapest = (PropertiesDisplayMarketPlace) CollectionsKt.minByOrNull((Iterable) this.properties, new Function1() {
            @Override
            public java.lang.Object invoke(Object obj) {
                return invoke((PropertiesDisplayMarketPlace) obj);
            }

            public final Double invoke(PropertiesDisplayMarketPlace p) {
                return p.getPrice();
            }
        });
        int i = 0;

        for (int size = this.properties.size(); i < size; ++i) {
            double price = this.properties.get(i).getPrice();
            Double cheapestPrice = cheapest != null ? cheapest.getPrice() : null;
            boolean matches = false;
            // The Double is unboxed for the comparison, so prices must match exactly; the first
            // match wins and ends the scan.
            if (cheapestPrice != null && price == cheapestPrice) {
                matches = true;
            }

            if (matches) {
                this.properties.get(i).setSelected(true);
                return;
            }
        }

    }


    public final boolean isHideInfoIcon() {
        return this.hideInfoIcon;
    }

    public final boolean isProvinceUnsupported() {
        return this.provinceUnsupported;
    }

    public final void setProvinceUnsupported(boolean unsupported) {
        this.provinceUnsupported = unsupported;
    }

    public final boolean isCityUnsupported() {
        return this.cityUnsupported;
    }

    public final void setCityUnsupported(boolean unsupported) {
        this.cityUnsupported = unsupported;
    }

    public final ArrayList<String> getClinicList() {
        return this.clinicList;
    }

    public final String getProvinceCode() {
        return this.provinceCode;
    }

    public final String getSelectedCity() {
        return this.selectedCity;
    }

    /**
     * A null city keeps the previous selection. cityNames is rebuilt from scratch on each call and
     * keeps only the values of items whose isCity is true. Every row is then rebound so that KTN
     * rows check support again.
     */
    public final void setWorkLocations(List<MkWorkLocationViewItem> listWorkLocation, String city) {
        if (city != null) {
            this.selectedCity = city;
        }

        this.cityNames.clear();
        ArrayList<MkWorkLocationViewItem> locations = new ArrayList();
        locations.addAll(listWorkLocation);

        for (Iterator<MkWorkLocationViewItem> iterator = locations.iterator(); iterator.hasNext(); ) {
            MkWorkLocationViewItem location = iterator.next();
            if (location.isCity()) {
                this.cityNames.add(location.getValue());
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * The listener receives the absolute adapter position; a tap while it is NO_POSITION (layout
     * pending) is ignored.
     */
    public static void onRowClicked(PropertyOptionAdapter adapter, PropertyOptionAdapter.PropertyViewHolder holder, View v) {
        Function1 listener = adapter.clickListener;
        int position = holder.getAbsoluteAdapterPosition();
        // A missing listener also turns the tap into a no-op.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.invoke(position);
        }
    }


    /**
     * Opens a sheet for the tapped row's code. KTN shows a work-location sheet for the stored
     * clinic id, and KPK shows a clinic sheet for that clinic id and this code. KOL, any other
     * code and a null code do nothing. Without a fragment manager from setDialogParams, no sheet
     * is shown.
     */
    public static void onInfoClicked(PropertyOptionAdapter adapter, PropertyOptionAdapter.PropertyViewHolder holder, View v) {
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String code = adapter.properties.get(position).getMkPropertyCode();
        if (code == null) {
            return;
        }
        FragmentManager manager;
        switch (code) {
            case "KTN":
                manager = adapter.fragmentManager;
                if (manager == null) {
                    return;
                }

                WorkLocationSheet workLocationSheet = WorkLocationSheet.Factory.newInstance$default(WorkLocationSheet.factory, adapter.clinicId, null, 2, null);
                workLocationSheet.show(manager, null);
                break;
            case "KPK":
                manager = adapter.fragmentManager;
                if (manager == null) {
                    return;
                }

                ClinicSheet.Factory factory = ClinicSheet.factory;
                int clinicId = adapter.clinicId;
                String propertyCode = adapter.properties.get(holder.getAbsoluteAdapterPosition()).getMkPropertyCode();
                ClinicSheet clinicSheet = factory.newInstance(clinicId, propertyCode);
                clinicSheet.show(manager, null);
                break;
            case "KOL":
            default:
                break;
        }


    }


    /**
     * Draws one property row and, as a side effect, updates the adapter's unsupported-location
     * flags. It reads the adapter's location data, which is why it is an inner class.
     */
    public final class PropertyViewHolder extends RecyclerView.ViewHolder {
        private final ItemMarketPlaceDetailBinding binding;

        public PropertyViewHolder(ItemMarketPlaceDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PropertiesDisplayMarketPlace properties, int position) {
            this.binding.txtTitle.setText(properties.getPropertyName());
            this.binding.txtNewPrice.setText(properties.getPriceDisplay());
            this.binding.txtOldPrice.setText(properties.getBasePriceDisplay());
            // The radio button only mirrors the selected flag. The row's click listener handles
            // taps, which is why the button itself is not clickable.
            this.binding.radioOption.setClickable(false);
            this.binding.radioOption.setChecked(properties.getSelected());
            // The info icon shows only on KPK and KTN rows, and never while hideInfoIcon is set.
            if (PropertyOptionAdapter.this.isHideInfoIcon()) {
                ImageView infoIcon = this.binding.imgIcInfo;
                infoIcon.setVisibility(View.GONE);
            } else {
                ImageView infoIcon = this.binding.imgIcInfo;
                boolean hasInfo = "KPK".equals(properties.getMkPropertyCode()) || "KTN".equals(properties.getMkPropertyCode());
                infoIcon.setVisibility(hasInfo ? View.VISIBLE : View.GONE);
            }

            String code = properties.getMkPropertyCode();
            if (code != null) {
                switch (code) {
                    case "KPK":
                        // A KPK row is supported when the province code is in the clinic list.
                        // Otherwise the message names the selected city, which setWorkLocations
                        // sets, not the province.
                        if (PropertyOptionAdapter.this.getClinicList().contains(PropertyOptionAdapter.this.getProvinceCode())) {
                            this.binding.txtNoSupportLocation.setVisibility(View.GONE);
                            PropertyOptionAdapter.this.setProvinceUnsupported(false);
                        } else {
                            TextView noSupportText = this.binding.txtNoSupportLocation;
                            String city = PropertyOptionAdapter.this.getSelectedCity();
                            noSupportText.setText("Không hỗ trợ tại " + city);
                            this.binding.txtNoSupportLocation.setVisibility(View.VISIBLE);
                            PropertyOptionAdapter.this.setProvinceUnsupported(true);
                        }
                        break;
                    case "KOL":
                        this.binding.txtNoSupportLocation.setVisibility(View.GONE);
                        break;
                    case "KTN":
                        // A KTN row is supported when the selected city is one of the city-type
                        // work location names.
                        if (PropertyOptionAdapter.this.cityNames.contains(PropertyOptionAdapter.this.getSelectedCity())) {
                            this.binding.txtNoSupportLocation.setVisibility(View.GONE);
                            PropertyOptionAdapter.this.setCityUnsupported(false);
                        } else {
                            TextView noSupportText = this.binding.txtNoSupportLocation;
                            String city = PropertyOptionAdapter.this.getSelectedCity();
                            noSupportText.setText("Không hỗ trợ tại " + city);
                            this.binding.txtNoSupportLocation.setVisibility(View.VISIBLE);
                            PropertyOptionAdapter.this.setCityUnsupported(true);
                        }
                }
            }

            // The divider is hidden under the last row. With 3 rows, position 2 hides it and
            // positions 0 and 1 show it. Both cases are set because holders are recycled.
            if (position == PropertyOptionAdapter.this.properties.size() - 1) {
                this.binding.divider.setVisibility(View.GONE);
            } else {
                this.binding.divider.setVisibility(View.VISIBLE);
            }
        }
    }

}
