/*
 * Handles taps on parts of a medical package message. On a tap it forwards the package service to
 * the adapter's ChatDataBinder through bindChat, with a tag chosen by kind. Kind 0 sends
 * "info_doctor", kind 1 sends "info_buy", and any other kind sends "info_package". If the adapter
 * has no listener the tap is ignored.
 */
package chat.adapter;

import android.view.View;

import chat.ChatDataBinder;
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChat;

import kotlin.jvm.internal.Intrinsics;

public final class PackageServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageAdapter owner;
    public final PackageMedicalServiceChat service;

    /**
     * The kind comes last, after the adapter and the service.
     */
    public PackageServiceClickListener(MessageAdapter messageAdapter, PackageMedicalServiceChat packageMedicalServiceChat, int i) {
        this.kind = i;
        this.owner = messageAdapter;
        this.service = packageMedicalServiceChat;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PackageMedicalServiceChat packageMedicalServiceChat = this.service;
        MessageAdapter messageAdapter = this.owner;
        switch (i) {
            case 0:
                // These Kotlin checks throw if the adapter or the service is null, before the
                // listener is read.
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(packageMedicalServiceChat, "$packageService");
                // The listener is read at tap time, so a binder set or cleared after this listener
                // was created is respected.
                ChatDataBinder chatDataBinder2 = messageAdapter.listener;
                if (chatDataBinder2 != null) {
                    chatDataBinder2.bindChat("info_doctor", packageMedicalServiceChat);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(packageMedicalServiceChat, "$packageService");
                ChatDataBinder chatDataBinder3 = messageAdapter.listener;
                if (chatDataBinder3 != null) {
                    chatDataBinder3.bindChat("info_buy", packageMedicalServiceChat);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(packageMedicalServiceChat, "$packageService");
                ChatDataBinder chatDataBinder4 = messageAdapter.listener;
                if (chatDataBinder4 != null) {
                    chatDataBinder4.bindChat("info_package", packageMedicalServiceChat);
                    return;
                }
                return;
        }
    }
}
