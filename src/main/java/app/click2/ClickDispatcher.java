/*
 * Routes clicks from many unrelated views through one View.OnClickListener class, choosing the
 * behaviour by an integer kind fixed at construction. The constructor only stores kind, target and
 * argument. onClick switches on kind, casts target and argument to the types that branch expects,
 * and either does the work inline or forwards to a static handler on an adapter, passing along the
 * clicked view. The inline work covers the chat media picks, the full-screen image, the voucher
 * apply and the payment item callbacks. Because the casts happen inside onClick, a kind paired
 * with wrong object types fails with ClassCastException only when the view is tapped.
 */
package app.click2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ClinicAdapter;
import app.adapter2.ClinicListAdapter;
import app.adapter2.DependentAdapter;
import app.adapter2.FilterableMedicalRecordAdapter;
import app.adapter2.HomeMenuAdapter;
import app.adapter2.HomeMenuViewHolder;
import app.adapter2.HospitalAdapter;
import app.adapter2.LanguagePickerAdapter;
import app.adapter2.MedicalDomainAdapter;
import app.adapter2.MedicalRecordAdapter3;
import app.adapter2.MedicalRecordYearAdapter;
import app.adapter2.PhysicalExamAdapter;
import app.adapter2.RecordValueAdapter;
import app.adapter2.SelectionPickerAdapter;
import app.adapter2.SettingAdapter;
import app.adapter2.SingleChoiceAdapter;
import app.adapter2.SummaryAdapter;
import app.adapter2.UserProfileAdapter;

import ui.address.AddressAdapter;

import binding.VoucherApplyBinding;

import chat.ChatFragment;

import com.milatro.messaging.Message;

import chat.adapter.CustomMessageViewHolder;
import chat.adapter.MediaSheetController;
import chat.adapter.MessageAdapter;
import chat.adapter.MessageViewHolder;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.payment.ui.PaymentMethodAdapter;
import app.payment.ui.PaymentMethodViewHolder;

import app.payment5.PaymentMethodFragment;

import app.search.ChatActionHandler;
import app.search.ChatActionItem;
import app.search.ChatActionTarget;

import vn.fenmelio.velsaren.chat.model.DataItem;
import vn.fenmelio.velsaren.chat.model.Image;
import vn.fenmelio.velsaren.chat.model.Video;
import vn.fenmelio.velsaren.chat.view.ImageFullScreenActivity;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;

/**
 * One click listener shared by many views; {@code kind} selects which handler runs
 * with the stored {@code target} and {@code argument}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 through 28 each have their own case, and any other
     * value, including a negative one, runs the default chat action target branch.
     */
    public final int kind;
    /**
     * Usually the adapter, controller or binding that owns the behaviour. For kinds 20, 22 and 26
     * it is instead the item or view holder, with the adapter passed as argument.
     */
    public final Object target;
    /**
     * Per-row or per-item object such as a view holder, model item, media item or wrapped
     * listener; its required type depends on kind.
     */
    public final Object argument;

    /**
     * No type or range check is made here, so a wrong combination is only detected later by the
     * casts in onClick.
     */
    public ClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The wrapped listener runs first and the row adapter receives event 1 afterwards,
                // so the event handler sees any state the listener changed.
                BaseRowAdapter row = (ExpandableRowAdapter)this.target;
                View.OnClickListener listener = (View.OnClickListener)this.argument;
                listener.onClick(v);
                row.dispatchEvent(1);
                break;
            }
            case 1: {
                MediaSheetController controller = (MediaSheetController)this.target;
                DataItem image = (Image)this.argument;
                // The fragment's dialog may be null when no sheet is showing; then the dismiss is
                // skipped and the image path is still handed over.
                ChatFragment fragment = controller.fragment;
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                fragment.handleImage(image.getDataPath());
                break;
            }
            case 2: {
                MediaSheetController controller = (MediaSheetController)this.target;
                DataItem video = (Video)this.argument;
                ChatFragment fragment = controller.fragment;
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Unlike the image branch, which passes the raw path string, the video path is
                // wrapped in a File before reaching the fragment.
                fragment.handleVideo(new File(video.getDataPath()));
                break;
            }
            case 3: {
                MessageAdapter adapter = (MessageAdapter)this.target;
                Message message = (Message)this.argument;
                Context context;
                // The adapter's context both builds the intent and starts the activity, and the
                // tapped message travels as the "message" extra.
                Intent intent = new Intent(context = adapter.getMContext(), ImageFullScreenActivity.class);
                intent.putExtra("message", message);
                context.startActivity(intent);
                break;
            }
            case 4: {
                MessageAdapter adapter = (MessageAdapter)this.target;
                MessageViewHolder holder = (MessageViewHolder)this.argument;
                // Kinds 4 and 5 share the same selection toggle and differ only in the holder type
                // they cast to.
                MessageAdapter.toggleSelection(adapter, holder);
                break;
            }
            case 5: {
                MessageAdapter adapter = (MessageAdapter)this.target;
                CustomMessageViewHolder holder = (CustomMessageViewHolder)this.argument;
                MessageAdapter.toggleSelection(adapter, holder);
                break;
            }
            case 6: {
                VoucherApplyBinding binding = (VoucherApplyBinding)this.target;
                PaymentMethodFragment fragment = (PaymentMethodFragment)this.argument;
                // The apply button is disabled before the request check. When the view model has
                // no voucher request, nothing is sent and the button stays disabled.
                binding.btnApply.setEnabled(false);
                VoucherRequest request = fragment.getViewModel().voucherRequest;
                if (request != null) {
                    // The voucher code is read from the text field at click time, so the current
                    // text is what gets applied.
                    fragment.getViewModel().applyVoucher(binding.edtVoucher.getText().toString(), request);
                }
                break;
            }
            case 7: {
                PaymentMethodAdapter adapter = (PaymentMethodAdapter)this.target;
                RecyclerView.ViewHolder holder = (PaymentMethodViewHolder)this.argument;
                Function1 listener = adapter.onItemClick;
                // The callback runs only when one is set and the holder is still bound. A holder
                // that is removed or not yet laid out reports NO_POSITION (-1), and then the click
                // is ignored.
                if (listener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is read again here, so the item comes from the adapter's
                    // current data at that index.
                    Object item = adapter.getItem(holder.getAbsoluteAdapterPosition());
                    listener.invoke(item);
                }
                break;
            }
            // Same behaviour as kind 7. Both payment holder bindings reach the adapter's
            // onItemClick callback in the same way.
            case 8: {
                PaymentMethodAdapter adapter = (PaymentMethodAdapter)this.target;
                RecyclerView.ViewHolder holder = (PaymentMethodViewHolder)this.argument;
                Function1 listener = adapter.onItemClick;
                if (listener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    Object item = adapter.getItem(holder.getAbsoluteAdapterPosition());
                    listener.invoke(item);
                }
                break;
            }
            // From here on, most branches forward the adapter, the holder or item, and the view to
            // a static handler, so the real click logic lives in that adapter.
            case 9:
                SingleChoiceAdapter.ButtonViewHolder.onItemClick(
                        (SingleChoiceAdapter)this.target,(SingleChoiceAdapter.ButtonViewHolder)this.argument,v
                );
                break;
            case 10:
                DependentAdapter.onItemClick(
                        (DependentAdapter)this.target,(DependentAdapter.DependentViewHolder)this.argument,v
                );
                break;
            case 11:
                PhysicalExamAdapter.handleClick(
                        (PhysicalExamAdapter)this.target,(PhysicalExamAdapter.PhysicalExamViewHolder)this.argument,v
                );
                break;
            case 12:
                HomeMenuAdapter.onItemClick(
                        (HomeMenuAdapter)this.target,(HomeMenuViewHolder)this.argument,v
                );
                break;
            case 13:
                LanguagePickerAdapter.LanguagePickerViewHolder.dispatchClick(
                        (LanguagePickerAdapter)this.target,(SelectionItem)this.argument,v
                );
                break;
            case 14:
                HospitalAdapter.dispatchClick(
                        (HospitalAdapter)this.target,(HospitalAdapter.HospitalViewHolder)this.argument,v
                );
                break;
            case 15:
                ClinicAdapter.dispatchItemClick(
                        (ClinicAdapter)this.target,(DetailClinic)this.argument,v
                );
                break;
            case 16:
                ClinicListAdapter.onClinicClick(
                        (ClinicListAdapter)this.target,(DetailClinic)this.argument,v
                );
                break;
            case 17:
                MedicalRecordAdapter3.onItemClick(
                        (MedicalRecordAdapter3)this.target,(MedicalRecordAdapter3.MedicalRecordViewHolder)this.argument,v
                );
                break;
            case 18:
                FilterableMedicalRecordAdapter.onItemClick(
                        (FilterableMedicalRecordAdapter)this.target,(FilterableMedicalRecordAdapter.FilterableRecordViewHolder)this.argument,v
                );
                break;
            case 19:
                SummaryAdapter.onItemClick(
                        (SummaryAdapter)this.target,(SummaryAdapter.SummaryHolder)this.argument,v
                );
                break;
            // Here the item is the target and the holder is the argument, the reverse of kind 21
            // on the same holder class.
            case 20:
                SelectionPickerAdapter.SelectionViewHolder.onItemClick(
                        (SelectionItem)this.target,(SelectionPickerAdapter.SelectionViewHolder)this.argument,v
                );
                break;
            case 21:
                SelectionPickerAdapter.SelectionViewHolder.onSelectionClick(
                        (SelectionPickerAdapter)this.target,(SelectionItem)this.argument,v
                );
                break;
            // Argument order is holder first, then adapter; constructing with the adapter as
            // target would fail the cast at click time.
            case 22:
                RecordValueAdapter.onEllipsizedClick(
                        (RecordValueAdapter.ValueViewHolder)this.target,(RecordValueAdapter)this.argument,v
                );
                break;
            case 23:
                MedicalDomainAdapter.onItemClick(
                        (MedicalDomainAdapter)this.target,(MedicalDomainAdapter.PaymentOptionItem)this.argument,v
                );
                break;
            case 24:
                UserProfileAdapter.onItemClick(
                        (UserProfileAdapter)this.target,(UserProfile)this.argument,v
                );
                break;
            case 25:
                SettingAdapter.dispatchClick(
                        (SettingAdapter)this.target,(SettingAdapter.SettingViewHolder)this.argument,v
                );
                break;
            // As with kind 22, the year holder is the target and the adapter is the argument.
            case 26:
                MedicalRecordYearAdapter.dispatchItemClick(
                        (MedicalRecordYearAdapter.YearViewHolder)this.target,(MedicalRecordYearAdapter)this.argument,v
                );
                break;
            // Only this branch calls an instance method on the adapter rather than a static
            // handler.
            case 27:
                ((AddressAdapter)this.target).onItemClick(
                        (AddressAdapter.AddressViewHolder)this.argument,v
                );
                break;
            case 28:
                ChatActionHandler.onActionItemClick((ChatActionHandler)this.target,(ChatActionItem)this.argument,v);
                break;
            // Catches every kind not listed above, so an unknown kind is treated as a chat action
            // target click and must carry a ChatActionHandler and a ChatActionTarget.
            default:
                ChatActionHandler.onActionTargetClick((ChatActionHandler)this.target,(ChatActionTarget)this.argument,v);
                break;
        }
    }
}
