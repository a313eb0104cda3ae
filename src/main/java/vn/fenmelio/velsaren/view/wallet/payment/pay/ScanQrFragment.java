package vn.fenmelio.velsaren.view.wallet.payment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.ui.click.BaseFragment;
import app.ui.listeners.QrScanContract;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.QrCode;

/**
 * First step of PaymentActivity: scans the clinic's QR code (QrScanContract), reads it as a
 * QrCode and asks for its pre-transaction info; an unreadable code shows ErrorQrDialog.
 */
public final class ScanQrFragment extends BaseFragment {
    private Disposable parsing;

    private final ActivityResultLauncher scanLauncher = registerForActivityResult(new QrScanContract(), result -> {
        if (result != null) {
            onScanned((String) result);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_qr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnScan).setOnClickListener(v -> scanLauncher.launch(Unit.INSTANCE));
        if (savedInstanceState == null) {
            scanLauncher.launch(Unit.INSTANCE);
        }
    }

    @Override
    public void onDestroyView() {
        if (parsing != null) {
            parsing.dispose();
        }
        super.onDestroyView();
    }

    private void onScanned(String content) {
        PaymentActivity activity = (PaymentActivity) requireActivity();
        // A text that is not a QrCode, or one without a clinic code, fails here.
        parsing = Single.fromCallable(() -> {
                    QrCode qrCode = new Gson().fromJson(content, QrCode.class);
                    if (qrCode == null || qrCode.getClinicCode() == null) {
                        throw new IllegalArgumentException("Not a payment QR code");
                    }
                    return qrCode;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qrCode -> {
                            activity.setQrCode(qrCode);
                            activity.getViewModel().loadPreTransInfo(qrCode.getClientCode(), qrCode.getClinicCode(), qrCode.getCurrencyCode());
                        },
                        error -> activity.showQrError());
    }

    /** Relays of a result and an error (app.vaccination.viewmodel.ActionConsumer 23 and 22). */
    public static void invokeErrorCallback(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeSuccessCallback(Function1 function, Object value) {
        function.invoke(value);
    }
}
