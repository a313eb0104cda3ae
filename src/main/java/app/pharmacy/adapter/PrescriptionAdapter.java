/*
 * Lists the medicines of one prescription as numbered detail rows. bindItem fills each row from
 * the Prescription at that position: name, quantity unit, total days, up to four dose rows and a
 * usage guide, hiding the dose and guide rows that have nothing to show. Numbers are turned into
 * text with a trailing ".0" removed, then put into localized format strings read from the stored
 * context.
 */
package app.pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.adapter2.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.Prescription;

public final class PrescriptionAdapter
		extends RecyclerView.Adapter {
	private final Context context;

	/**
	 * Held by reference, not copied, so changes the caller makes to the list appear after it
	 * notifies the adapter.
	 */
	private List<Prescription> prescriptions;

	/**
	 * The context is kept for the adapter's lifetime and used on every bind to read the format
	 * strings.
	 */
	public PrescriptionAdapter(List<Prescription> data, Context context) {
		super();
		Intrinsics.checkNotNullParameter(data, "data");
		Intrinsics.checkNotNullParameter(context, "context");
		this.prescriptions = data;
		this.context = context;
	}

	@Override
	public PrescriptionDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = Helpers.inflateLayout(parent, "parent", R.layout.item_detail_prescription, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new PrescriptionDetailViewHolder(view);
	}

	public void bindItem(PrescriptionDetailViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Prescription prescription = this.prescriptions.get(position);
		// Row numbers start at 1: position 0 shows "1".
		holder.getNoView().setText(String.valueOf(position + 1));
		holder.getNameView().setText(prescription.getMedicineDisplay());
		holder.getUnitView().setText(prescription.getQuantityUnitDisplay());
		TextView totalDaysView = holder.getTotalDaysView();
		// String.valueOf of a whole double ends in ".0", which the regex drops: 7.0 becomes "7",
		// while 7.5 stays "7.5", because only a final ".0" matches.
		String withNoDot = String.valueOf(prescription.getTotalDays()).replaceAll("\\.0$", "");
		String totalDaysFormat = this.context.getString(R.string.total_days_s);
		Intrinsics.checkNotNullExpressionValue(totalDaysFormat, "context.getString(R.string.total_days_s)");
		// Arrays.copyOf wraps the single argument as the varargs array; String.format ignores
		// unused arguments but throws if the pattern asks for more than this one.
		String totalDaysText = String.format(totalDaysFormat, Arrays.copyOf(new Object[]{withNoDot}, 1));
		Intrinsics.checkNotNullExpressionValue(totalDaysText, "format(format, *args)");
		totalDaysView.setText(totalDaysText);
		// 0 and 8 are View.VISIBLE and View.GONE. A dose row is shown only when its quantity is
		// non-null and not zero; otherwise the row is removed from the layout.
		if (!(prescription.getMorningQuantity() == null | Intrinsics.areEqual(prescription.getMorningQuantity(), 0.0))) {
			holder.getMorningView().setVisibility(0);
			TextView morningView = holder.getMorningView();
			// The same ".0" trimming applies to each dose, so a quantity of 1.0 shows as "1" and
			// 0.5 as "0.5".
			String withNoDot2 = String.valueOf(prescription.getMorningQuantity()).replaceAll("\\.0$", "");
			String morningFormat = this.context.getString(R.string.morning_s);
			Intrinsics.checkNotNullExpressionValue(morningFormat, "context.getString(R.string.morning_s)");
			String morningText = String.format(morningFormat, Arrays.copyOf(new Object[]{withNoDot2}, 1));
			Intrinsics.checkNotNullExpressionValue(morningText, "format(format, *args)");
			morningView.setText(morningText);
		} else {
			holder.getMorningView().setVisibility(View.GONE);
		}
		// Uses | rather than ||, so both tests run; areEqual accepts null, so a null quantity
		// still reaches the else branch without an exception.
		if (!(prescription.getAfternoonQuantity() == null | Intrinsics.areEqual(prescription.getAfternoonQuantity(), 0.0))) {
			holder.getAfternoonView().setVisibility(0);
			TextView afternoonView = holder.getAfternoonView();
			String withNoDot3 = String.valueOf(prescription.getAfternoonQuantity()).replaceAll("\\.0$", "");
			String afternoonFormat = this.context.getString(R.string.afternoon_s);
			Intrinsics.checkNotNullExpressionValue(afternoonFormat, "context.getString(R.string.afternoon_s)");
			String afternoonText = String.format(afternoonFormat, Arrays.copyOf(new Object[]{withNoDot3}, 1));
			Intrinsics.checkNotNullExpressionValue(afternoonText, "format(format, *args)");
			afternoonView.setText(afternoonText);
		} else {
			holder.getAfternoonView().setVisibility(View.GONE);
		}
		// An evening quantity of 2.0 shows the row with "2" in the evening_s pattern; 0.0 or null
		// hides it with GONE, so it leaves no gap.
		if (!(prescription.getEveningQuantity() == null | Intrinsics.areEqual(prescription.getEveningQuantity(), 0.0))) {
			holder.getEveningView().setVisibility(0);
			TextView eveningView = holder.getEveningView();
			String withNoDot4 = String.valueOf(prescription.getEveningQuantity()).replaceAll("\\.0$", "");
			String eveningFormat = this.context.getString(R.string.evening_s);
			Intrinsics.checkNotNullExpressionValue(eveningFormat, "context.getString(R.string.evening_s)");
			String eveningText = String.format(eveningFormat, Arrays.copyOf(new Object[]{withNoDot4}, 1));
			Intrinsics.checkNotNullExpressionValue(eveningText, "format(format, *args)");
			eveningView.setText(eveningText);
		} else {
			holder.getEveningView().setVisibility(View.GONE);
		}
		if (!(prescription.getNoonQuantity() == null | Intrinsics.areEqual(prescription.getNoonQuantity(), 0.0))) {
			holder.getNightView().setVisibility(0);
			TextView nightView = holder.getNightView();
			String withNoDot5 = String.valueOf(prescription.getNoonQuantity()).replaceAll("\\.0$", "");
			String nightFormat = this.context.getString(R.string.night_s);
			Intrinsics.checkNotNullExpressionValue(nightFormat, "context.getString(R.string.night_s)");
			String nightText = String.format(nightFormat, Arrays.copyOf(new Object[]{withNoDot5}, 1));
			Intrinsics.checkNotNullExpressionValue(nightText, "format(format, *args)");
			nightView.setText(nightText);
		} else {
			holder.getNightView().setVisibility(View.GONE);
		}
		// A null or empty guide hides the guide row; any other text, even whitespace only, is
		// shown as is.
		boolean isEmpty = prescription.getUseGuide() == null || prescription.getUseGuide().length() == 0;
		if (!isEmpty) {
			// VISIBLE is set again on each bind because a reused holder may still carry GONE from
			// an earlier row.
			holder.getGuideView().setVisibility(View.VISIBLE);
			holder.getGuideView().setText(prescription.getUseGuide());
		} else {
			holder.getGuideView().setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return this.prescriptions.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		bindItem((PrescriptionDetailViewHolder) holder, position);
	}

	/**
	 * Looks up its nine text views once at construction, so binds only call setText and
	 * setVisibility.
	 */
	public static final class PrescriptionDetailViewHolder extends RecyclerView.ViewHolder {
		private final TextView noView;
		private final TextView nameView;
		private final TextView unitView;
		private final TextView morningView;
		private final TextView afternoonView;
		private final TextView eveningView;
		private final TextView nightView;
		private final TextView totalDaysView;
		private final TextView guideView;


		public PrescriptionDetailViewHolder(View itemView) {
			super(itemView);
			Intrinsics.checkNotNullParameter(itemView, "itemView");
			this.noView = itemView.findViewById(R.id.tvNo);
			this.nameView = itemView.findViewById(R.id.tvName);
			this.unitView = itemView.findViewById(R.id.tvUnit);
			this.morningView = itemView.findViewById(R.id.tvMorning);
			this.afternoonView = itemView.findViewById(R.id.tvAfternoon);
			this.eveningView = itemView.findViewById(R.id.tvEvening);
			this.nightView = itemView.findViewById(R.id.tvNight);
			this.totalDaysView = itemView.findViewById(R.id.tvTotalDay);
			this.guideView = itemView.findViewById(R.id.tvGuide);
		}


		public final TextView getAfternoonView() {
			return this.afternoonView;
		}


		public final TextView getEveningView() {
			return this.eveningView;
		}


		public final TextView getGuideView() {
			return this.guideView;
		}


		public final TextView getMorningView() {
			return this.morningView;
		}


		public final TextView getNameView() {
			return this.nameView;
		}


		public final TextView getNightView() {
			return this.nightView;
		}


		public final TextView getNoView() {
			return this.noView;
		}


		public final TextView getTotalDaysView() {
			return this.totalDaysView;
		}


		public final TextView getUnitView() {
			return this.unitView;
		}
	}
}
