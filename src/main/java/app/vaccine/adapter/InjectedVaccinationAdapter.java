/*
 * Lists the vaccines of one vaccination so they can be marked as injected, with a check toggle
 * and, for checked vaccines, the name of the chosen medicine. The constructor decides once whether
 * the given date lies in the future, and a future date hides every check icon. Binding clears the
 * row's previous MedicineNameWatcher before touching the EditText and attaches a new one
 * afterwards, so typing writes into the bound vaccine's checked medicine. Check clicks flip the
 * vaccine's flag, redraw all rows and call onCheckChanged.
 */
package app.vaccine.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.Medicine;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;
import wh.ClickAction;

public final class InjectedVaccinationAdapter extends RecyclerView.Adapter {
   private final List<Vaccine> vaccines;
   private final Context context;
   private final String dateString;
   /**
    * Both icons are loaded once here and shared by all rows.
    */
   private final Drawable checkedIcon;
   private final Drawable uncheckedIcon;
   /**
    * Optional and set after construction through setListener; both callbacks are skipped while it
    * is null.
    */
   private OnItemActionListener listener;
   /**
    * Fixed at construction; when true, the check image is hidden in every row.
    */
   private boolean futureDate;

   public InjectedVaccinationAdapter(List<Vaccine> data, Context context, String dateString) throws ParseException {
      this.vaccines = data;
      this.context = context;
      this.dateString = dateString;
      this.checkedIcon = ContextCompat.getDrawable(context, R.drawable.ic_check_vaccine_orange);
      this.uncheckedIcon = ContextCompat.getDrawable(context, R.drawable.ic_check_vaccine_grey);
      boolean isFuture = false;
      // A null or empty date counts as not in the future. Otherwise the text must match
      // yyyy-MM-dd'T'HH:mm:ss, for example 2030-01-05T08:00:00, or the ParseException propagates
      // out of the constructor. The parsed time uses the default time zone and is compared with
      // the current moment.
      if (dateString != null && dateString.length() != 0) {
         DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
         Calendar now = Calendar.getInstance();
         Calendar then = Calendar.getInstance();
         then.setTime(formatter.parse(dateString));
         isFuture = then.after(now);
      }

      this.futureDate = isFuture;
   }

   public void onBindViewHolder(InjectedVaccinationViewHolder holder, int position) {
      Vaccine item = this.vaccines.get(position);
      if (holder.medicineWatcher != null) {
         holder.getMedicineEdit().removeTextChangedListener(holder.medicineWatcher);
         holder.medicineWatcher = null;
      }
      holder.getCheckImage().setVisibility(this.futureDate ? View.GONE : View.VISIBLE);
      holder.getNameView().setText(item.getVaccineName() + " (" + item.getNamePerShots() + ")");
      holder.getCheckImage().setImageDrawable(item.isCheck() ? this.checkedIcon : this.uncheckedIcon);
      if (item.isCheck()) {
         // Only the first checked medicine is used; if none is checked, the name shown below is
         // empty.
         Iterable<Medicine> medicines = item.getMedicines();
         Medicine checkedMedicine = null;
         if (medicines != null) {
            for (Medicine medicine : medicines) {
               if (medicine.isCheck()) {
                  checkedMedicine = medicine;
                  break;
               }
            }
         }

         ArrayList<Medicine> medicineList = item.getMedicines();
         // Exactly one medicine shows the editable field. A null list, an empty list or several
         // medicines show the read-only panel instead.
         boolean singleMedicine = medicineList != null && medicineList.size() == 1;

         if (singleMedicine) {
            holder.getMedicineEdit().setVisibility(View.VISIBLE);
            holder.getMedicinePanel().setVisibility(View.GONE);
            holder.getMedicineEdit().setText(checkedMedicine != null ? checkedMedicine.getName() : null);
         } else {
            holder.getMedicineEdit().setVisibility(View.GONE);
            holder.getMedicinePanel().setVisibility(View.VISIBLE);
            holder.getMedicineNameView().setText(checkedMedicine != null ? checkedMedicine.getName() : null);
         }
      } else {
         // Unchecked vaccines show neither medicine view.
         holder.getMedicineEdit().setVisibility(View.GONE);
         holder.getMedicinePanel().setVisibility(View.GONE);
      }

      // 9 and 12 select the matching action inside the shared listeners
      holder.getMedicinePanel().setOnClickListener(new ClickAction(this, position, item, 9));
      // The check toggle uses a ClickDispatcher holding the item and the adapter, the same values
      // dispatchCheckClick takes.
      holder.getCheckImage().setOnClickListener(new ClickDispatcher(12, item, this));
      TextView medicineEdit = holder.getMedicineEdit();
      // The previous item's watcher is removed at the start of every bind, so a recycled EditText
      // only writes into the current item's medicines, and setText above fires no watcher.
      holder.medicineWatcher = new MedicineNameWatcher(item, holder);
      medicineEdit.addTextChangedListener(holder.medicineWatcher);
   }

   @Override
   public InjectedVaccinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_injected_vaccination, parent, false);
      return new InjectedVaccinationViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.vaccines.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((InjectedVaccinationViewHolder) holder, position);
   }

   public final void setListener(OnItemActionListener listener) {
      this.listener = listener;
   }

   /**
    * Uses the position captured at bind time; a null listener ignores the click.
    */
   private static final void onBindViewHolder$lambda$4(InjectedVaccinationAdapter this$0, int $position, Vaccine $item, View it) {
      OnItemActionListener listener = this$0.listener;
      if (listener != null) {
         listener.onItemClicked($position, $item);
      }
   }

   private static final void onBindViewHolder$lambda$5(Vaccine $item, InjectedVaccinationAdapter this$0, View it) {
      // Changes the shared Vaccine in place, then refreshes every row, because the check state
      // also decides which medicine view each row shows. The listener is told afterwards, with no
      // arguments.
      $item.setCheck(!$item.isCheck());
      this$0.notifyDataSetChanged();
      OnItemActionListener listener = this$0.listener;
      if (listener != null) {
         listener.onCheckChanged();
      }
   }

   // Entry points used by the shared click listeners
   public static void dispatchItemClick(InjectedVaccinationAdapter adapter, int position, Vaccine vaccine, View view) {
      onBindViewHolder$lambda$4(adapter, position, vaccine, view);
   }

   public static void dispatchCheckClick(Vaccine vaccine, InjectedVaccinationAdapter adapter, View view) {
      onBindViewHolder$lambda$5(vaccine, adapter, view);
   }

   /**
    * onItemClicked receives a position and vaccine from dispatchItemClick, and onCheckChanged
    * follows each toggle in dispatchCheckClick.
    */
   public interface OnItemActionListener {
      void onItemClicked(int position, Vaccine vaccine);

      void onCheckChanged();
   }

   public static final class InjectedVaccinationViewHolder extends RecyclerView.ViewHolder {
      private final TextView nameView;
      private final ImageView checkImage;
      private final EditText medicineEdit;
      private final TextView medicineNameView;
      private final View medicinePanel;
      /**
       * Mutable and visible to the adapter so that a bind can detach the watcher attached last
       * time; null until the first bind.
       */
      private TextWatcher medicineWatcher;

      public InjectedVaccinationViewHolder(View itemView) {
         super(itemView);
         this.nameView = (TextView)itemView.findViewById(R.id.tvName);
         this.checkImage = (ImageView)itemView.findViewById(R.id.imvCheck);
         this.medicineEdit = (EditText)itemView.findViewById(R.id.edtMedicineName);
         this.medicineNameView = (TextView)itemView.findViewById(R.id.tvMedicineName);
         this.medicinePanel = itemView.findViewById(R.id.panelMedicine);
      }

      public final EditText getMedicineEdit() {
         return this.medicineEdit;
      }

      public final ImageView getCheckImage() {
         return this.checkImage;
      }

      public final View getMedicinePanel() {
         return this.medicinePanel;
      }

      public final TextView getMedicineNameView() {
         return this.medicineNameView;
      }

      public final TextView getNameView() {
         return this.nameView;
      }
   }
}
