/*
 * Shows a list of recommended doctor specialties, one row per RecommendDoctor, each with a name,
 * an icon and a find-doctor button. The caller fills the rows with load and must register a
 * callback through onItemClick before any button is tapped. The button's listener is set once per
 * created ViewHolder and ends in onFindDoctorClick, which looks up the row's current item in data
 * and hands it to that callback. data is the single backing list shared by binding, item counting
 * and the click lookup.
 */
package vn.fenmelio.velsaren.view.dialog.consulation_recommendation.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemConsultationsRecommendationBinding;

import kotlin.jvm.functions.Function1;

import app.search.IndexedClickListener;

import com.google.android.material.button.MaterialButton;

import app.adapter2.Helpers;

import inflation.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.dialog.consulation_recommendation.RecommendDoctor;

public final class ConsultationsRecommendationDoctorAdapter extends RecyclerView.Adapter<ConsultationsRecommendationDoctorAdapter.ViewHolder> {

    /**
     * Owned by the adapter and replaced only through load, so every position used by bind and by
     * clicks indexes this list.
     */
    private ArrayList<RecommendDoctor> data = new ArrayList();

    /**
     * Null until onItemClick is called; a button click while it is still null fails in
     * onFindDoctorClick.
     */
    private Function1 listener;

    @SuppressLint({"NotifyDataSetChanged"})
    public final void load(List<RecommendDoctor> list) {
        Helpers.checkParameter(list, "arr");
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Helpers.checkParameter(viewHolder, "holder");
        // The position i comes from RecyclerView and stays within 0 to getItemCount() - 1, which
        // is data.size().
        viewHolder.bind(this.data.get(i));
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewInflater.inflate(viewGroup, "parent", R.layout.item_consultations_recommendation, viewGroup, false);
        // i2 always holds the id currently being looked up, so the exception at the end names the
        // first missing view. For example, if the button is found but the icon is not, i2 is
        // R.id.ic_Specialist when the exception is thrown.
        int i2 = R.id.btn_find_doctor_with_specialist;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_find_doctor_with_specialist);
        if (materialButton != null) {
            i2 = R.id.ic_Specialist;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_Specialist);
            if (imageView != null) {
                i2 = R.id.txt_Specialist;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_Specialist);
                if (textView != null) {
                    ItemConsultationsRecommendationBinding binding = new ItemConsultationsRecommendationBinding((LinearLayout) inflate, materialButton, imageView, textView);
                    ViewHolder vh = new ViewHolder(binding);

                    // Attached here, once per holder rather than in bind, so a recycled row keeps
                    // its listener and finds its item by position only at click time.
                    materialButton.setOnClickListener(
                        new IndexedClickListener(21, ConsultationsRecommendationDoctorAdapter.this, vh)
                    );

                    return vh;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final void onItemClick(Function1 function1)
    {
        Helpers.checkParameter(function1, "callback");
        this.listener = function1;
    }

    private static final void onFindDoctorClick(ConsultationsRecommendationDoctorAdapter consultationsRecommendationDoctorAdapter, ViewHolder vh, View view) {
        Helpers.checkParameter(consultationsRecommendationDoctorAdapter, "this$0");
        Helpers.checkParameter(vh, "$vh");
        Helpers.checkValue(view, "it");

        Helpers.markClicked(view);

        // With no callback registered, throwUninitialized is called, and if it returns, throw null
        // raises a NullPointerException, so the click never goes further without a callback.
        Function1 listener = consultationsRecommendationDoctorAdapter.listener;
        if (listener == null) {
            Helpers.throwUninitialized("listener");
            throw null;
        }

        // The absolute adapter position can be NO_POSITION (-1) while the list is changing; such a
        // click is ignored.
        if (vh.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        listener.invoke(consultationsRecommendationDoctorAdapter.data.get(vh.getAbsoluteAdapterPosition()));
    }

    // Entry point used by the button's click listener.
    public static void dispatchFindDoctorClick(ConsultationsRecommendationDoctorAdapter adapter, ViewHolder holder, View view) {
        onFindDoctorClick(adapter, holder, view);
    }

    public int getItemCount() {
        return this.data.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemConsultationsRecommendationBinding binding;

        public ViewHolder(ItemConsultationsRecommendationBinding itemConsultationsRecommendationBinding) {
            super(itemConsultationsRecommendationBinding.root);
            Helpers.checkParameter(itemConsultationsRecommendationBinding, "binding");
            this.binding = itemConsultationsRecommendationBinding;

        }

        /**
         * Sets the specialty name as the text and passes the image URL, with the ic_placeholder
         * drawable, to Helpers.loadImage for the icon.
         */
        public final void bind(RecommendDoctor recommendDoctor) {

            Helpers.checkParameter(recommendDoctor, "s");
            this.binding.txtSpecialist.setText(recommendDoctor.getMedicalDomainTypeName());


            ImageView imageView = this.binding.icSpecialist;
            Helpers.checkValue(imageView, "binding.icSpecialist");

            Helpers.loadImage(
                imageView,
                recommendDoctor.getUrlImage(),
                R.drawable.ic_placeholder
            );
        }

        public final ItemConsultationsRecommendationBinding getBinding() {
            return this.binding;
        }
    }
}
