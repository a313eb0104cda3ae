/*
 * Binds an IBinder to the ML Kit text recognizer AIDL interface through BinderProxy, passing that
 * interface's descriptor and 5.
 */
package app.core;

import android.os.IBinder;

import app.ipc.BinderProxy;

public final class TextRecognizerProxy extends BinderProxy {

    public TextRecognizerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 5);
    }
}
