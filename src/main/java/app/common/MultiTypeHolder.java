/*
 * Bundles many unrelated roles behind one class: the kind field chosen by the constructor records
 * the role, and the target field holds the object that role needs. The static methods and the two
 * sheet methods drive a payment flow: they build GraphQL requests from global payment state and
 * the WalletController context, use sticky EventBus events as caches, and report results through
 * the supplied callbacks. The other members are thin adapters that cast target to the type they
 * expect, such as a transcoder list, a camera, a crash controller, a latch, an item vector, an
 * insets builder or a big-endian buffer. Each member therefore only works on an instance built for
 * its role; any other role makes the cast throw ClassCastException.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.widget.ImageView;

import androidx.appcompat.widget.p1_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.callbacks.CallbackLambda;
import app.callbacks.ConfirmCallback;
import app.camera.CameraInstance;
import app.clipboard.WalletController;
import app.config.FetchContext;
import app.core.AppInitializer;
import app.core.CoreModule;
import app.crash.CrashController;
import app.crash.TaskUtils;
import app.crash.UncaughtExceptionTask;
import app.drawable.VectorIcon;
import events.BankListEvent;
import app.events.MethodListEvent;
import app.events.ResultEvent;
import app.fonts.TypefaceCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import app.insets.InsetsBuilder;
import app.insets.InsetsBuilderApi29;
import app.insets.InsetsBuilderApi30;
import app.insets.InsetsBuilderLegacy;
import app.insets.WindowInsetsState;
import app.items.Item;
import app.loader.DataLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.MultiLoaderFactory;
import app.loader.ResourceIdLoader;
import app.loader.UnitLoaderFactory;
import app.marketplace.call.SettingsLoader;
import app.model.LinkedAccount;
import app.network.GraphQlRequest;
import app.payment.PaymentInfo;
import app.payment.TransactionRecord;
import app.reactive.ItemConsumer;
import app.reactive.ItemMapper;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.TypeMarker;
import app.settings.SettingsProvider;
import app.state.AppSettings;
import app.state.PaymentState;
import app.stream.StreamItem;
import app.tasks.CancelListener;
import app.tasks.FailureListener;
import app.tasks.PendingTask;
import app.tasks.SuccessListener;
import app.tasks.TaskContinuation;
import app.tasks.TaskHandle;
import app.transcode.Transcoder;
import app.transcode.TranscoderEntry;
import app.widget.TextCollapseHelper;
import chat.PaymentMethodTask;
import conversation.AppDatabaseProvider;
import payment2.DismissAndShowSheet;
import payment2.DismissingCallback;
import payment2.LoadingDialogFragment;
import payment2.PaymentMethodSheet;
import upload.WalletConfig;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import vn.fenmelio.velsaren.ai.R;

public class MultiTypeHolder
        implements p1_2, androidx.appcompat.widget.e1, LoaderFactory, SuccessListener, FailureListener, CancelListener, TypefaceCallback, TypeMarker, TaskContinuation, ItemMapper
{
    /**
     * Set once by the constructor; the instance methods cast it unchecked to the type their role
     * expects.
     */
    public Object target;
    // Selects the role this holder plays; the type of target depends on it.
    public int kind;

    /**
     * Kind 22: an Intent with no action that carries the data URI and the target URI under the
     * "output" extra.
     */
    public MultiTypeHolder(Uri data, Uri output) {
        this.kind = 22;
        this.target = new Intent();
        ((Intent) (this.target)).setData(data);
        ((Intent) (this.target)).putExtra("output", output);
    }

    /**
     * Sends a GetFee mutation. The fee amount comes from infoPayment, but storeId is read from the
     * global payment state. The reply goes to a ConfirmCallback that wraps method and onSuccess,
     * and failures go to onError.
     */
    public static void fetchFee(PaymentInfo infoPayment, TransactionRecord method, Function0 onSuccess, Function3 onError) {
        Intrinsics.checkNotNullParameter(infoPayment, "infoPayment");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // A null method throws here, before any request is built.
        Intrinsics.checkNotNull(method);
        ConfirmCallback localConfirmCallback = new ConfirmCallback(method, onSuccess, onError, 8);

        Map<String, Object> localHashMap = new LinkedHashMap<>();
        Map<String, Object> linkMap = new LinkedHashMap<>();
        // Despite its name this map is the GraphQL variables object; the per-method selector is
        // localHashMap, which is nested under getFeeInput as "payment" further down.
        Map<String, Object> payment = new LinkedHashMap<>();
        linkMap.put("query", "mutation GetFeeMutation($getFeeInput: GetFeeInput) {\n  Utility {\n    GetFee(input: $getFeeInput) {\n      fee {\n        ... on GeneralFee {\n          fee\n        }\n      }\n      message\n      state\n      succeeded\n    }\n  }\n}");
        linkMap.put("variables", payment);

        Map<String, Object> getFeeInput = new LinkedHashMap<>();
        getFeeInput.put("clientId", AppSettings.client.clientId);

        PaymentState state = AppSettings.payment;
        // storeId is sent only when the global payment info has one; the key is left out
        // otherwise.
        if ((state.paymentInfo != null ? state.paymentInfo.storeId : null) != null) {
            Long storeId;
            PaymentInfo info = state.paymentInfo;
            if (info != null) {
                storeId = info.storeId;
            }
            else {
                storeId = null;
            }
            Intrinsics.checkNotNull(storeId);
            getFeeInput.put("storeId", storeId);
        }
        getFeeInput.put("serviceType", "OPEN_EWALLET_PAYMENT");
        getFeeInput.put("amount", infoPayment.amount);
        payment.put("getFeeInput", getFeeInput);

        String type = method.type;

        // A string switch by hash with equals guarding collisions. A null or unknown type leaves
        // the payment selector empty, and the request is still sent. For example, "WALLET" yields
        // payment {"wallet": {"active": true}}.
        if (type != null)
            switch (type.hashCode()) {
                case -1741862919:
                    if (!type.equals("WALLET"))
                        break;

                    Map<String, Object> value = new LinkedHashMap<>();
                    value.put("active", Boolean.TRUE);
                    localHashMap.put("wallet", value);
                    break;
                case -512156018:
                    if (!type.equals("BANK_TRANSFER"))
                        break;

                    Map<String, Object> value2 = new LinkedHashMap<>();
                    value2.put("active", Boolean.TRUE);
                    localHashMap.put("bankTransfer", value2);
                    break;
                case 1172152542:
                    if (!type.equals("VIET_QR"))
                        break;

                    Map<String, Object> value3 = new LinkedHashMap<>();
                    value3.put("active", Boolean.TRUE);
                    localHashMap.put("vietQR", value3);
                    break;
                case 1878720662:
                    if (!type.equals("CREDIT_CARD"))
                        break;

                    Map<String, Object> value4 = new LinkedHashMap<>();
                    // Card details are sent blank because only the fee is requested at this stage.
                    value4.put("cardNumber", "");
                    value4.put("expiredAt", "");
                    value4.put("cvv", "");
                    value4.put("cvv", "");
                    localHashMap.put("creditCard", value4);
                    break;
                case 1028436787:
                    if (!type.equals("BANK_CARD"))
                        break;

                    Map<String, Object> value5 = new LinkedHashMap<>();
                    value5.put("cardNumber", "");
                    localHashMap.put("bankCard", value5);
                    break;
                case 355350390:
                    if (!type.equals("CREDIT_BALANCE"))
                        break;

                    // This branch needs a linked account with a supplierLinkedId; without one,
                    // checkNotNull throws and no request is sent.
                    LinkedAccount supplierAccount = method.linkedAccount;

                    Map<String, Object> value6 = new LinkedHashMap<>();
                    value6.put("active", Boolean.TRUE);
                    value6.put("securityCode", "");
                    String id;
                    if (supplierAccount != null)
                        id = (String) supplierAccount.supplierLinkedId;
                    else
                        id = null;

                    Intrinsics.checkNotNull(id);
                    value6.put("supplierLinkedId", id);
                    localHashMap.put("creditBalance", value6);
                    break;
                case -2049336807:
                    if (!type.equals("LINKED"))
                        break;

                    // Needs a non-null linkedId in the same way, and the environment name is fixed
                    // to "MobileApp".
                    LinkedAccount linkedAccount = method.linkedAccount;

                    Map<String, Object> value7 = new LinkedHashMap<>();

                    Long linkedId;
                    if (linkedAccount != null)
                        linkedId = (Long) linkedAccount.linkedId;
                    else
                        linkedId = null;

                    Intrinsics.checkNotNull(linkedId);
                    value7.put("linkedId", linkedId);
                    value7.put("envName", "MobileApp");
                    localHashMap.put("linked", value7);
                    break;
            }

        getFeeInput.put("payment", localHashMap);

        // The wallet context must be assigned before any request is made; otherwise an
        // UninitializedPropertyAccessException is thrown.
        Context context = WalletController.context;
        if (context == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        String deviceToken = WalletConfig.deviceToken;
        String apiKey = AppSettings.session.accessToken;
        boolean useSandbox = WalletConfig.useSandbox;

        GraphQlRequest w = new GraphQlRequest(context, deviceToken, apiKey, linkMap, useSandbox);

        w.execute(localConfirmCallback, onError);
    }

    /**
     * Uses the sticky bank list as a cache: if it holds at least one bank, onSuccess runs at once
     * with no request. Otherwise the Setting.banks query is sent, and SettingsLoader mode 2
     * handles the reply before onSuccess.
     */
    public static void loadBanks(Function0 onSuccess, Function3 onError)
    {
        Intrinsics.checkNotNullParameter(onError, "onError");

        BankListEvent banks = EventBus.getDefault().getStickyEvent(BankListEvent.class);
        if (banks != null && banks.items.size() > 0)
        {
            onSuccess.invoke();
            return;
        }

        SettingsLoader loader = new SettingsLoader(2, onSuccess);

        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("query", "query Query {\n  Setting {\n    banks {\n      cardPrefix\n      cardNumberLength\n      depositable\n      shortName\n      swiftCode\n      vietQRAccepted\n      requiredDate\n    }\n  }\n}");
        LinkedHashMap<String, Object> variables = new LinkedHashMap<>();
        body.put("variables", variables);

        Context context = WalletController.context;
        if (context == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        String deviceToken = WalletConfig.deviceToken;
        String apiKey = AppSettings.session.accessToken;
        // An absent access token throws here instead of sending an unauthenticated request.
        Intrinsics.checkNotNull(apiKey);
        boolean useSandbox = WalletConfig.useSandbox;

        GraphQlRequest task = new GraphQlRequest(context, deviceToken, apiKey, body, useSandbox);
        task.execute(loader, onError);
    }

    /**
     * Skips verification when the sticky method list is non-empty. Because showPaymentSheet posts
     * an empty list, the first call after it always reaches AppDatabaseProvider.verify, which gets
     * blank fields and a CallbackLambda linking onError and onSuccess.
     */
    public static void verifyPaymentMethod(Function0 onSuccess, TransactionRecord method, Function3 onError)
    {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(onError, "onError");

        MethodListEvent verified = EventBus.getDefault().getStickyEvent(MethodListEvent.class);
        if (verified != null && verified.items.size() > 0)
        {
            onSuccess.invoke();
            return;
        }

        AppDatabaseProvider.verify(method, "", null, "", "", Boolean.FALSE, null, new CallbackLambda(25, onError, onSuccess), onError);
    }

    /**
     * Reducer step: the target consumer changes obj using the stream item, and the same obj is
     * returned as the accumulator.
     */
    @Override
    public final Object apply(Object obj, Object arg) throws Exception
    {
        ((ItemConsumer) target).accept(obj, (StreamItem) arg);
        return obj;
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface)
    {
        // The view is refreshed only when applyTypeface reports that the typeface was taken.
        TextCollapseHelper el = (TextCollapseHelper) target;
        if(el.applyTypeface(typeface)) {
            el.refresh(false);
        }
    }

    @Override
    public final Loader createDelegate(MultiLoaderFactory multiFactory)
    {
        // Kind 9 wraps the IndexedHolder made by the int constructor. Every other kind treats
        // target as Resources, and multiFactory is ignored.
        switch (kind)
        {
            case 9:
                return new DataLoader(1, (IndexedHolder) target);
            default:
                return new ResourceIdLoader((Resources) target, UnitLoaderFactory.instance);
        }
    }

    /**
     * If the source already fits the requested type, the identity transcoder is returned.
     * Otherwise the first entry in registration order whose input accepts from and whose output
     * fits to wins, for example an entry mapping a subclass input to Object. Having no match
     * throws.
     */
    public final synchronized Transcoder getTranscoder(Class from, Class to)
    {
        if (to.isAssignableFrom(from)) {
            return AppInitializer.unitTranscoder;
        }
        for (TranscoderEntry entry : (List<TranscoderEntry>) target) {
            if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + from + " to " + to);
    }

    /**
     * Uses the same matching as getTranscoder but gathers every distinct output class. With no
     * match it returns an empty list rather than throwing. Both methods lock this holder.
     */
    public final synchronized ArrayList getTranscodeClasses(Class from, Class to)
    {
        ArrayList list = new ArrayList<>();
        if (to.isAssignableFrom(from)) {
            list.add(to);
            return list;
        }
        for (TranscoderEntry entry : (List<TranscoderEntry>) target) {
            if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass) && !list.contains(entry.toClass)) {
                list.add(entry.toClass);
            }
        }
        return list;
    }

    public final void notifyPreviewFailed()
    {
        // The failure message is sent only while camera.running is set, checked under the camera's
        // own lock.
        synchronized (((CameraInstance) target).lock) {
            CameraInstance camera = (CameraInstance) target;
            if (camera.running) {
                camera.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable ex)
    {
        CrashController controller = (CrashController) target;
        // Locking the controller makes crashes on several threads report one at a time. Each
        // report blocks until the worker task ends or await times out.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the line is written only when debug logging is enabled for
            // this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            PendingTask task = controller.worker.submit(new UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settingsProvider));
            try {
                TaskUtils.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Target must be the LoadingDialogFragment from kind 27. The loading dialog is shown first;
     * then the global payment state, callbacks and sticky events are reset. After the account-rule
     * check, a GetInfoMerchant query runs, and SettingsLoader mode 4 passes its reply to
     * PaymentMethodTask.
     */
    public final void showPaymentSheet(FragmentManager fragmentManager, PaymentInfo infoPayment, boolean sandbox, String description, Function1 onSuccess, Function3 onError)
    {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");

        LoadingDialogFragment payment = (LoadingDialogFragment) target;
        payment.show(fragmentManager, null);

        PaymentState state = AppSettings.payment;
        state.sandbox = sandbox;
        WalletController.fragmentManager = fragmentManager;
        state.paymentInfo = infoPayment;
        state.description = description;

        ArrayList excludeMethods = new ArrayList<>();
        // An empty sticky list makes the next verifyPaymentMethod call verify again instead of
        // taking the cached shortcut.
        EventBus.getDefault().postSticky(new MethodListEvent(excludeMethods));
        EventBus.getDefault().postSticky(new ResultEvent("", 0, 0, ""));

        WalletController.onSuccess = onSuccess;
        WalletController.onError = onError;

        // When the account rule fails, no merchant request is sent; the DismissingCallback given
        // to the check handles that case.
        if (!AppInitializer.checkAccountRule(3, new DismissingCallback(this, onError, 0))) return;

        PaymentMethodTask methodTask = new PaymentMethodTask(this, fragmentManager, infoPayment, description, onError, 1);
        DismissingCallback errorHandler = new DismissingCallback(this, onError, 1);


        SettingsLoader loader = new SettingsLoader(4, methodTask);

        LinkedHashMap<String, Object> body = new LinkedHashMap();
        LinkedHashMap<String, Object> vars = new LinkedHashMap();
        LinkedHashMap<String, Object> innerVars = new LinkedHashMap();
        Long id = infoPayment.storeId;
        if (id != null) innerVars.put("storeId", id);
        // appId is sent as a string, and storeId is left out when the payment has none.
        innerVars.put("appId", String.valueOf(AppSettings.client.appId));

        body.put("query", "mutation StoreImageMutation($getInfoMerchantInput: OpenEWalletGetInfoMerchantInput!) {\n  OpenEWallet {\n    GetInfoMerchant(input: $getInfoMerchantInput) {\n      storeImage\n      storeName\n      succeeded\n      message\n      isVisibleHeader\n      merchantName\n    }\n  }\n}");
        vars.put("getInfoMerchantInput", innerVars);
        body.put("variables", vars);

        Context context = WalletController.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String deviceToken = WalletConfig.deviceToken;

        String apiKey = AppSettings.session.accessToken;
        Intrinsics.checkNotNull(apiKey);

        boolean useSandbox = WalletConfig.useSandbox;

        GraphQlRequest request = new GraphQlRequest(context, deviceToken, apiKey, body, useSandbox);

        request.execute(loader, errorHandler);
    }

    /**
     * Records the chosen method and clears any previous detail. Bank cards first load the bank
     * list and bank transfers first verify the method, each then showing the sheet through
     * DismissAndShowSheet. Any other type, or a null method, dismisses the loading dialog and
     * opens the sheet at once.
     */
    public final void showPaymentMethodSheet(FragmentManager fragmentManager, TransactionRecord method, Function3 onError)
    {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(onError, "onError");

        PaymentState state = AppSettings.payment;
        state.method = method;
        state.detail = "";

        String type;
        if (method != null) {
            type = method.type;
        }
        else {
            type = null;
        }

        if (type != null) {
            switch (type.hashCode()) {
                case 1028436787:
                    if (!type.equals("BANK_CARD")) {
                        break;
                    }
                    loadBanks(new DismissAndShowSheet(this, fragmentManager, 0), onError);
                    return;
                case -512156018:
                    if (!type.equals("BANK_TRANSFER")) {
                        break;
                    }
                    verifyPaymentMethod(new DismissAndShowSheet(this, fragmentManager, 1), method, onError);
                    return;
            }
        }

        DialogFragment sheet = new PaymentMethodSheet();
        ((LoadingDialogFragment) target).dismiss();
        sheet.show(fragmentManager, "ModalBottomSheet");
    }

    @Override
    public final Object then(TaskHandle task) {
        // The fetched result is copied into the holder on success, or on failure when force is
        // set; returning the same task lets the chain go on unchanged.
        if (task.isSuccessful() || ((FetchContext) target).force) {
            ((FetchContext) target).holder.value = ((FetchContext) target).result;
        }
        return task;
    }

    /**
     * Kind 7 just keeps the database.
     */
    public MultiTypeHolder(WorkDatabase workDatabase)
    {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * Kind 12 inflates a vector icon from an XML resource after skipping to the first start tag.
     * Parse errors are logged and leave drawable null.
     */
    public MultiTypeHolder(Context context, int resid, ImageView imageView)
    {
        super();
        this.kind = 12;

        Resources res = context.getResources();
        PorterDuff.Mode tintMode = VectorIcon.defaultTintMode;
        VectorIcon drawable = null;
        try
        {
            final XmlPullParser parser = res.getXml(resid);
            final AttributeSet attrs = Xml.asAttributeSet(parser);

            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG &&
                    type != XmlPullParser.END_DOCUMENT) {
                // Empty loop
            }
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            drawable = new VectorIcon();
            drawable.inflate(res, parser, attrs, null);
        } catch (XmlPullParserException e) {
            Log.e("VectorDrawableCompat", "parser error", e);
        } catch (IOException e) {
            Log.e("VectorDrawableCompat", "parser error", e);
        }

        this.target = drawable;
        drawable.cachingAllowed = false;
        imageView.setImageDrawable(drawable);
    }

    public MultiTypeHolder(WindowInsetsState insets)
    {
        this.kind = 4;

        // Picks the builder by platform level: 30 and above, exactly 29, or anything older, so API
        // 29 gets InsetsBuilderApi29.
        int i = Build.VERSION.SDK_INT;
        if (i >= 30)
        {
            this.target = new InsetsBuilderApi30(insets);
        }
        else if (i >= 29)
        {
            this.target = new InsetsBuilderApi29(insets);
        }
        else
        {
            this.target = new InsetsBuilderLegacy(insets);
        }
    }

    public MultiTypeHolder(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 keeps the toggle group as target.
     */
    public MultiTypeHolder(MaterialButtonToggleGroup view)
    {
        this(16, view);
    }

    /**
     * Kind 15 is a one-shot latch. Success, failure and cancel each count it down, so a waiter is
     * released by whichever comes first; later counts have no effect once the count is zero.
     */
    public MultiTypeHolder()
    {
        kind = 15;
        this.target = new CountDownLatch(1);
    }

    /**
     * Kind 3 keeps the core module.
     */
    public MultiTypeHolder(CoreModule holder)
    {
        this.kind = 3;
        this.target = holder;
    }

    public MultiTypeHolder(Object target)
    {
        this.kind = 13;
    }

    /**
     * Kind 26 makes the item Vector used by addItem, getItem and itemCount. Kind 9 makes the
     * IndexedHolder used by createDelegate, kind 11 an ArrayList, and kind 27 the loading dialog
     * for showPaymentSheet. Any other kind gets an empty insets builder chosen by platform level.
     */
    public MultiTypeHolder(int kind)
    {
        this.kind = kind;
        switch (kind)
        {
            case 26:
                this.target = new Vector<Object>();
                break;
            case 9:
                this.target = new IndexedHolder(9, this);
                break;
            case 11:
                this.target = new ArrayList<Object>();
                break;
            case 27:
                this.target = new LoadingDialogFragment();
                break;
            default:
                int i = Build.VERSION.SDK_INT;
                if (i >= 30)
                {
                    this.target = new InsetsBuilderApi30();
                }
                else if (i >= 29)
                {
                    this.target = new InsetsBuilderApi29();
                }
                else
                {
                    this.target = new InsetsBuilderLegacy();
                }
        }
    }

    public MultiTypeHolder(ByteBuffer source)
    {
        this.kind = 5;
        this.target = source;

        // This sets the order on the caller's buffer itself, so other users of that buffer see
        // big-endian order too.
        source.order(ByteOrder.BIG_ENDIAN);
    }

    // CountDownLatch

    @Override
    public final void onCanceled()
    {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onComplete(Object o)
    {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onFailure(Exception e)
    {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void b(int state)
    {
    }

    @Override
    public void d(int position)
    {
    }

    public final void addItem(Item item)
    {
        ((Vector) target).addElement(item);
    }

    /**
     * Target must be one of the insets builders made for kind 4 or the default int-constructor
     * case.
     */
    public final WindowInsetsState buildInsets()
    {
        return ((InsetsBuilder) target).build();
    }

    public final Item getItem(int index)
    {
        // An index outside 0 to itemCount() minus 1 throws ArrayIndexOutOfBoundsException.
        return (Item) ((Vector) target).elementAt(index);
    }

    public final long readUnsignedInt()
    {
        // Masking widens the signed int, so bytes FF FF FF FE read as -2 become 4294967294.
        return ((ByteBuffer) target).getInt() & 0xffffffffL;
    }

    public final int itemCount()
    {
        return ((Vector) target).size();
    }

    public final void skip(int count)
    {
        // The cast calls Buffer.position(int), which exists on every runtime, instead of the
        // ByteBuffer override added in Java 9. A negative result or one past the limit throws
        // IllegalArgumentException.
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(buffer.position() + count);
    }
}
