/*
 * Shows a list of McTypeGroup entries in a RecyclerView, each as a titled section with a nested
 * list of its McGroupDisplayItem values. getItemViewType returns a layout resource ID as the view
 * type: groups coded MCG_SH use the record-value layout with a two-column grid, and all others use
 * the clinical-examination layout with a vertical list. onCreateViewHolder inflates the matching
 * layout and wraps it in a GroupViewHolder holding just that binding. bindGroup then reads the
 * holder's view type to know which binding to use. load replaces the whole data set and redraws
 * every row.
 */
package app.clinical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment5.ClickDispatcher;

import binding.ClinicalExaminationItemBinding;
import binding.RecordValueNormalBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.response.McGroupDisplayCode;
import vn.fenmelio.velsaren.model.response.McGroupDisplayItem;
import vn.fenmelio.velsaren.model.response.McTypeGroup;

public final class McTypeGroupAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * The adapter's own list of groups, filled only by load and read by position in bindGroup and
     * getItemViewType.
     */
    private final ArrayList<McTypeGroup> items = new ArrayList<>();

    /**
     * One holder class serves both layouts. Exactly one of the two bindings is set by the
     * constructor used and the other stays null, which is why every access in bindGroup is
     * null-checked.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        private RecordValueNormalBinding recordBinding;
        private ClinicalExaminationItemBinding clinicalBinding;

        public GroupViewHolder(RecordValueNormalBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.recordBinding = binding;
        }

        public GroupViewHolder(ClinicalExaminationItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.clinicalBinding = binding;
        }

        public final ClinicalExaminationItemBinding getClinicalBinding() {
            return this.clinicalBinding;
        }

        public final RecordValueNormalBinding getRecordBinding() {
            return this.recordBinding;
        }
    }

    public McTypeGroupAdapter(Context ctx) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "context");
        this.context = ctx;
    }

    /**
     * Fills one row. The branch is chosen from the holder's view type rather than by checking the
     * group's code again, so it always matches the binding that onCreateViewHolder built. A new
     * nested adapter is created on every bind, so a recycled row drops whatever nested state it
     * had.
     */
    public void bindGroup(GroupViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        McTypeGroup mcTypeGroup = (McTypeGroup) this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(mcTypeGroup, "data[position]");
        McTypeGroup mcTypeGroup2 = mcTypeGroup;
        RecyclerView recyclerView2;
        View view;
        // The view type equals item_clinical_examination for every group whose code is not MCG_SH.
        if (holder.getItemViewType() == R.layout.item_clinical_examination) {
            ClinicalExaminationItemBinding clinicalBinding = holder.getClinicalBinding();
            TextView mcGroupDisplayName = clinicalBinding != null ? clinicalBinding.mcGroupDisplayName : null;
            if (mcGroupDisplayName != null) {
                mcGroupDisplayName.setText(mcTypeGroup2.getMcGroupDisplayName());
            }
            List<McGroupDisplayItem> clinicalItems = mcTypeGroup2.getItems();
            // Only a non-null empty list counts as empty here; a null list goes to the else branch
            // and is handed to ClinicalExamAdapter unchanged.
            if (clinicalItems != null && clinicalItems.isEmpty()) {
                // Empty group: hide the nested list and show the no-results text. Each branch sets
                // visibility both ways because holders are recycled; a row last bound to a
                // non-empty group would otherwise keep its list visible.
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    recyclerView2 = clinicalBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.GONE);
                }
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    view = clinicalBinding.txtNoResults;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                // Nested list setup: fixed size, no split touch events, a vertical linear layout,
                // then a fresh ClinicalExamAdapter over this group's items. Finally the list is
                // shown and the no-results text hidden, undoing any earlier empty-state bind.
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    recyclerView2 = clinicalBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setHasFixedSize(true);
                }
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    recyclerView2 = clinicalBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setMotionEventSplittingEnabled(false);
                }
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    recyclerView2 = clinicalBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), LinearLayoutManager.VERTICAL, false));
                }
                ClinicalExamAdapter examAdapter = new ClinicalExamAdapter(mcTypeGroup2.getItems());
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    recyclerView2 = clinicalBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(examAdapter);
                }
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    recyclerView2 = clinicalBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.VISIBLE);
                }
                clinicalBinding = holder.getClinicalBinding();
                if (clinicalBinding != null) {
                    view = clinicalBinding.txtNoResults;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        } else {
            // Record-value layout, used only for MCG_SH groups.
            RecordValueNormalBinding recordBinding = holder.getRecordBinding();
            TextView mcGroupDisplayName2 = recordBinding != null ? recordBinding.mcGroupDisplayName : null;
            if (mcGroupDisplayName2 != null) {
                mcGroupDisplayName2.setText(mcTypeGroup2.getMcGroupDisplayName());
            }
            List<McGroupDisplayItem> recordItems = mcTypeGroup2.getItems();
            // The two conditions together mean non-null and non-empty. Unlike in the clinical
            // branch, a null list goes to the empty-state else here.
            if (!(recordItems != null && recordItems.isEmpty()) && mcTypeGroup2.getItems() != null) {
                // The group title is hidden when there are values and shown again in the else
                // branch, so recycled rows switch it back correctly.
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    view = recordBinding.mcGroupDisplayName;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    recyclerView2 = recordBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setHasFixedSize(true);
                }
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    recyclerView2 = recordBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setMotionEventSplittingEnabled(false);
                }
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    recyclerView2 = recordBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    // Values are laid out two per row; for example five items give three rows, the
                    // last holding one cell.
                    recyclerView2.setLayoutManager(new GridLayoutManager(recyclerView2.getContext(), 2));
                }
                RecordValueAdapter valueAdapter = new RecordValueAdapter(mcTypeGroup2.getItems());
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    recyclerView2 = recordBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(valueAdapter);
                }
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    recyclerView2 = recordBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.VISIBLE);
                }
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    view = recordBinding.txtNoResults;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                // Empty or null items: bring back the title hidden by an earlier non-empty bind,
                // hide the grid and show the no-results text.
                if (mcGroupDisplayName2 != null) {
                    mcGroupDisplayName2.setVisibility(View.VISIBLE);
                }
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    recyclerView2 = recordBinding.rcvSubMcType;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.GONE);
                }
                recordBinding = holder.getRecordBinding();
                if (recordBinding != null) {
                    view = recordBinding.txtNoResults;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.item_record_value_normal_v3) {
            View itemView = inflater.inflate(R.layout.item_record_value_normal_v3, parent, false);
            int viewId = R.id.mcGroupDisplayName;
            TextView mcGroupDisplayName = (TextView) ViewBindings.findChildViewById(itemView, R.id.mcGroupDisplayName);
            if (mcGroupDisplayName != null) {
                viewId = R.id.rcvSubMcType;
                RecyclerView rcvSubMcType = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.rcvSubMcType);
                if (rcvSubMcType != null) {
                    viewId = R.id.txtNoResults;
                    TextView txtNoResults = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtNoResults);
                    if (txtNoResults != null) {
                        RecordValueNormalBinding binding = new RecordValueNormalBinding((LinearLayout) itemView, mcGroupDisplayName, rcvSubMcType, txtNoResults);
                        GroupViewHolder vh = new GroupViewHolder(binding);
                        // The row-level click goes to a ClickDispatcher with code 11; the clinical
                        // layout uses code 12.
                        vh.itemView.setOnClickListener(new ClickDispatcher(11));
                        return vh;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View itemView = inflater.inflate(R.layout.item_clinical_examination, parent, false);
        int viewId = R.id.divider;
        // The divider is only checked for presence and is not kept in the binding.
        if (((View) ViewBindings.findChildViewById(itemView, R.id.divider)) != null) {
            viewId = R.id.mcGroupDisplayName;
            TextView mcGroupDisplayName = (TextView) ViewBindings.findChildViewById(itemView, R.id.mcGroupDisplayName);
            if (mcGroupDisplayName != null) {
                viewId = R.id.rcvSubMcType;
                RecyclerView rcvSubMcType = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.rcvSubMcType);
                if (rcvSubMcType != null) {
                    viewId = R.id.txtNoResults;
                    TextView txtNoResults = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtNoResults);
                    if (txtNoResults != null) {
                        ClinicalExaminationItemBinding binding2 = new ClinicalExaminationItemBinding((LinearLayout) itemView, mcGroupDisplayName, rcvSubMcType, txtNoResults);
                        GroupViewHolder vh2 = new GroupViewHolder(binding2);
                        vh2.itemView.setOnClickListener(new ClickDispatcher(12));
                        return vh2;
                    }
                }
            }
        }
        String resourceName2 = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * Clears items and copies in the given list's elements, so later changes to the caller's list
     * don't show until load is called again. notifyDataSetChanged rebinds every row because no
     * finer change information is tracked.
     */
    public final void load(ArrayList<McTypeGroup> list) {
        Intrinsics.checkNotNullParameter(list, "arr");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Collapse and expand do the same thing: both pass the clicked view to
     * ViewHelpers.disableBriefly.
     */
    private static final void collapseClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewHelpers.disableBriefly(it);
    }

    private static final void expandClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewHelpers.disableBriefly(it);
    }

    /**
     * Public static wrappers that let outside code reach the private handlers.
     */
    public static void dispatchExpandClick(View view) {
        expandClick(view);
    }

    public static void dispatchCollapseClick(View view) {
        collapseClick(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource IDs double as view types. This keeps each type unique per layout and
        // lets onCreateViewHolder pick the layout straight from viewType.
        return this.items.get(position).getMcGroupDisplayCode() == McGroupDisplayCode.MCG_SH ? R.layout.item_record_value_normal_v3
                : R.layout.item_clinical_examination;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns GroupViewHolder.
        bindGroup((GroupViewHolder) holder, position);
    }
}
