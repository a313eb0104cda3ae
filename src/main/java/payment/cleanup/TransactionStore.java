/*
 * Keeps a process-wide list of pending payment transactions and starts follow-up work for one
 * order. processOrder copies the new transaction with its orderId set to the given order, collects
 * that order's non-cancelled entries from the shared list into a fresh list, and creates an
 * ApiService. It wraps these in an OrderItemEvents and passes it, with GlobalScope and the IO
 * dispatcher, to o_2.B.
 */
package payment.cleanup;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import api2.ApiProvider;
import api2.ApiService;

import app.core.AppContext;

import app.attrs.o_2;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.payment.cleaner.ProcessingTransaction;

public abstract class TransactionStore {
    /**
     * Shared by all callers; processOrder only reads it and never adds or removes entries.
     */
    public final static ArrayList /* <ProcessingTransaction> */ pendingTransactions =
            new ArrayList();

    /**
     * A null newTransaction is allowed; OrderItemEvents then gets null instead of a copy.
     */
    public static void processOrder(long orderId, ProcessingTransaction newTransaction) {
        // Copy of the new transaction bound to the given order
        ProcessingTransaction processingTransaction =
                newTransaction != null
                        ? new ProcessingTransaction(
                        newTransaction.transactionType,
                        newTransaction.transactionCode,
                        newTransaction.transactionMessage,
                        newTransaction.amount,
                        newTransaction.objectSourceType,
                        newTransaction.objectSourceId,
                        newTransaction.isDeleted,
                        newTransaction.status,
                        orderId,
                        newTransaction.isCancelled)
                        : null;

        final Iterable
        /* <ProcessingTransaction> */ pendingTransactions =
                    TransactionStore.pendingTransactions;
        // A fresh list, so later changes to pendingTransactions are not seen by the work started
        // below.
        final ArrayList
        /* <ProcessingTransaction> */ transactions =
                    new ArrayList();

        // Pending transactions of this order that are not cancelled
        for (final Object /* ProcessingTransaction */ o : pendingTransactions) {
            final ProcessingTransaction wrapper = (ProcessingTransaction) o;
            // Example: for order 7, the entries (order 7, active), (order 7, cancelled) and (order
            // 8, active) leave only the first.
            final boolean equals = !(wrapper.isCancelled) && wrapper.orderId == orderId;

            if (equals) {
                transactions.add(o);
            }
        }

        final ApiService defaultService = ApiProvider.service;
        final VelsaRenApplication application = VelsaRenApplication.instance;
        final ApiService apiService = ApiProvider.create(AppContext.get());

        o_2.B(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                new OrderItemEvents(
                        transactions, processingTransaction, apiService, null),
                2);
    }
}
