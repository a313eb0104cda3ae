/*
 * Decides how ListAdapter diffs BankInfo2 lists, shared through the single bankDiff instance.
 */
package app.bank;

import androidx.recyclerview.widget.DiffUtil;

import app.payment.BankInfo2;

import kotlin.jvm.internal.Intrinsics;

public final class BankDiffCallback extends DiffUtil.ItemCallback {
    public static final BankDiffCallback bankDiff = new BankDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        BankInfo2 oldBank = (BankInfo2) oldItem;
        BankInfo2 newBank = (BankInfo2) newItem;
        // Contents count as equal when swiftCode matches, so differences in other fields don't
        // trigger a rebind.
        return Intrinsics.areEqual(oldBank.swiftCode, newBank.swiftCode);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        BankInfo2 oldBank = (BankInfo2) oldItem;
        BankInfo2 newBank = (BankInfo2) newItem;
        // Identity uses BankInfo2 equality, null-safe through Intrinsics.areEqual.
        return Intrinsics.areEqual(oldBank, newBank);
    }
}
