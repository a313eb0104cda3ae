/*
 * Loads the payment history once when created and exposes it as a flat list of header and
 * transaction rows, plus a loading flag. loadHistory sets the flag and builds a request chain: its
 * mapper stores the raw months and turns them into rows, and its result and error consumers clear
 * the flag, with only success publishing rows. The stored months let getTransaction map a row's
 * header index and actualIndex back to the full Transaction. The static helpers give nested
 * callback classes and other classes access to private state.
 */
package app.payment3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import app.marketplace.ActionDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.vaccination.viewmodel.ActionConsumer;

import vn.fenmelio.velsaren.model.Transaction;
import vn.fenmelio.velsaren.model.TransactionHistoryOfMonth;
import vn.fenmelio.velsaren.model.TransactionHistoryResponse;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class PaymentHistoryViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LiveData items;
    private final MutableLiveData loading = new MutableLiveData();
    private final MutableLiveData mutableItems = new MutableLiveData();
    private List<TransactionHistoryOfMonth> months;

    /**
     * These three only invoke the function; the public invoke* methods expose them outside this
     * class, with the mapping variant casting the result to List.
     */
    private static final List mapResponse(Function1 function, Object obj) {
        return (List) function.invoke(obj);
    }

    private static final void consumeResult(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void consumeError(Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static void invokeConsumeError(Function1 function, Object obj) {
        consumeError(function, obj);
    }

    public static void invokeConsumeResult(Function1 function, Object obj) {
        consumeResult(function, obj);
    }

    public static List invokeMapResponse(Function1 function, Object obj) {
        return mapResponse(function, obj);
    }

    /**
     * Used by the nested callback classes to reach private members of the given instance.
     */
    public static final MutableLiveData mutableItemsOf(PaymentHistoryViewModel viewModel) {
        return viewModel.mutableItems;
    }

    public static final List buildItemsOf(PaymentHistoryViewModel viewModel, TransactionHistoryResponse response) {
        return viewModel.buildItems(response);
    }

    public static final void setMonths(PaymentHistoryViewModel viewModel, List list) {
        viewModel.months = list;
    }

    /** Builds the header row of a month followed by one row per transaction. */
    private final List<PaymentHistory> buildMonthItems(int i, TransactionHistoryOfMonth month) {
        // Example: month index 2 with two transactions yields three rows: the header with
        // actualIndex 2, then rows with actualIndex 0 and 1.
        ArrayList<PaymentHistory> arrayList = new ArrayList<>();
        arrayList.add(PaymentHistory.factory.createHeader(month.getMonthYearDisplay(), i));
        List transactions = month.getTransactions();
        // Presized to the month's transaction count.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(transactions, 10));
        int i2 = 0;
        for (Object next : transactions) {
            int i3 = i2 + 1;
            // The counter only goes negative after int overflow, which throwIndexOverflow reports
            // by throwing; the following throw null is never reached.
            if (i2 >= 0) {
                arrayList2.add(buildItem((Transaction) next, i2));
                i2 = i3;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        arrayList.addAll(arrayList2);
        return arrayList;
    }

    private final List<PaymentHistory> buildItems(TransactionHistoryResponse response) {
        ArrayList<PaymentHistory> arrayList = new ArrayList<>();
        int i = 0;
        // The month's position in the response becomes its header's actualIndex, which
        // getTransaction later takes as its first argument.
        for (Object next : response.getItems()) {
            int i2 = i + 1;
            if (i >= 0) {
                arrayList.addAll(buildMonthItems(i, (TransactionHistoryOfMonth) next));
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList;
    }

    /** Transactions with status 3 get a signed amount and highlight colours; others use the defaults. */
    private final PaymentHistory buildItem(Transaction transaction, int i) {
        // Incoming decides the location text: source money for types 1 and 3, the object source
        // type display otherwise.
        boolean incoming = isIncoming(transaction.getTransactionType());
        Integer status = transaction.getStatus();
        // A null status counts like any value other than 3: the row keeps the server's amount
        // display text, while status 3 rows get a locally formatted amount.
        if (status == null || status.intValue() != 3) {
            return PaymentHistory.factory.create(transaction.getId(), transaction.getTransactionTypeDisplay(),
                    incoming ? transaction.getSourceMoney() : transaction.getObjectSourceTypeDisplay(),
                    transaction.getTimeDisplay(), transaction.getAmountDisplay(), transaction.getStatusDisplay(), i);
        }
        if (incoming) {
            return PaymentHistory.factory.createWithAccentColor(transaction.getId(), transaction.getTransactionTypeDisplay(),
                    transaction.getSourceMoney(), transaction.getTimeDisplay(), formatAmount(transaction.getAmount()),
                    transaction.getStatusDisplay(), i);
        }
        return PaymentHistory.factory.createWithBlueColor(transaction.getId(), transaction.getTransactionTypeDisplay(),
                transaction.getObjectSourceTypeDisplay(), transaction.getTimeDisplay(), formatAmount(transaction.getAmount()),
                transaction.getStatusDisplay(), i);
    }

    /** Formats the amount with "." as thousands separator and a leading "+" for positive values. */
    private final String formatAmount(int i) {
        // Zero and negative values get no plus sign; negatives keep whatever sign formatMoney
        // produces.
        if (i > 0) {
            return "+".concat(StringsKt.replace(t7.DateUtils.formatMoney(Double.valueOf((double) i)), ",", ".", false));
        }
        return StringsKt.replace(t7.DateUtils.formatMoney(Double.valueOf((double) i)), ",", ".", false);
    }

    private final boolean isIncoming(int i) {
        return i == 1 || i == 3;
    }

    public PaymentHistoryViewModel(Application application) {
        super(application);
        // items is the same object as mutableItems, typed as LiveData so observers cannot set
        // values through it.
        this.items = this.mutableItems;
        // The request starts during construction, so loading is already true when the first
        // observer attaches.
        loadHistory();
    }

    public final LiveData getItems() {
        return this.items;
    }

    public final MutableLiveData getLoading() {
        return this.loading;
    }

    public final void loadHistory() {
        // setValue is LiveData's main-thread setter, so loadHistory must be called on the main
        // thread.
        loading.setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.disposables;
        rf.h_2 request = ApiProvider.provideApi(getApplication()).getPaymentHistory("", 0, 90).d(Schedulers.io());
        final class ResponseMapper extends Lambda implements Function1 {
            public final List<PaymentHistory> map(TransactionHistoryResponse response) {
                // Months are stored before the rows are built, so once the list reaches the
                // LiveData getTransaction can resolve any of its rows.
                PaymentHistoryViewModel.setMonths(PaymentHistoryViewModel.this, response.getItems());
                return PaymentHistoryViewModel.buildItemsOf(PaymentHistoryViewModel.this, response);
            }

            public ResponseMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                return map((TransactionHistoryResponse) obj);
            }
        }
        ResponseMapper mapper = new ResponseMapper();
        ActionDispatcher dispatcher = new ActionDispatcher(1, mapper);
        rf.f_2 mapped = new rf.f_2(request, dispatcher, 1);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.y observed = new rf.h_2(mapped, scheduler, 0);
        final class ResultConsumer extends Lambda implements Function1 {
            public final void accept(List<PaymentHistory> list) {
                // Loading is cleared before the rows are published, so an observer of items
                // already sees loading false.
                PaymentHistoryViewModel.this.getLoading().setValue(Boolean.FALSE);
                PaymentHistoryViewModel.mutableItemsOf(PaymentHistoryViewModel.this).setValue(list);
            }

            public ResultConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                accept((List) obj);
                return Unit.INSTANCE;
            }
        }
        ResultConsumer resultConsumer = new ResultConsumer();
        final class ErrorConsumer extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            /**
             * On failure only the loading flag changes: items keeps its previous value (none on
             * the first load) and months stays as it was.
             */
            public final void invoke(Throwable throwable) {
                PaymentHistoryViewModel.this.getLoading().setValue(Boolean.FALSE);
                throwable.printStackTrace();
            }

            public ErrorConsumer() {
                super(1);
            }
        }
        ErrorConsumer errorConsumer = new ErrorConsumer();
        final lf.i_2 consumerPair = new lf.i_2(0, new ActionConsumer(20, resultConsumer), new ActionConsumer(21, errorConsumer));
        observed.b(consumerPair);
        // Kept in disposables with the other subscriptions so they can be disposed together.
        compositeDisposable.add(consumerPair);
    }

    /**
     * i is a month index (a header's actualIndex) and i2 a position within that month (a
     * transaction row's actualIndex). Returns null before the first successful load or when the
     * month or its list is null; an index out of range throws.
     */
    public final Transaction getTransaction(int i, int i2) {
        List<Transaction> transactions;
        List<TransactionHistoryOfMonth> list = this.months;
        if (list != null) {
            TransactionHistoryOfMonth transactionHistoryOfMonth = list.get(i);
            if (!(transactionHistoryOfMonth == null || (transactions = transactionHistoryOfMonth.getTransactions()) == null)) {
                return transactions.get(i2);
            }
        }
        return null;
    }

    /** Entry point of app.marketplace.ActionDispatcher (case 1): the callback maps the value to a list. */
    public static List invokeListMapper(Function1 callback, Object value) {
        return (List) callback.invoke(value);
    }
}
