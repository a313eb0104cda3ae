/*
 * Records which info action was requested and which medical-service chat it concerns on the
 * fragment. It then starts a product load through the fragment's view model. The shared
 * DateFormatter field and the fragment fields written here are read later by other chat code.
 */
package chat;

import app.core.DateFormatter;
import app.attrs.ToastUtils;
import vn.fenmelio.velsaren.chat.model.MetaDataChat;
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChat;
import kotlinx.coroutines.Dispatchers;

public final class ChatDataBinder {
    public final ChatFragment fragment;

    public ChatDataBinder(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public final void bindChat(String str, PackageMedicalServiceChat packageMedicalServiceChat) {
        MetaDataChat metaData = packageMedicalServiceChat.getMetaData();
        // Static shared state: every later reader sees this chat's mapping id, or -1 when the chat
        // has no metadata.
        DateFormatter.affiUserMappingId = metaData != null ? metaData.getAffiUserMappingId() : -1;
        ChatFragment chatFragment = this.fragment;
        chatFragment.lastActionLabel = str;
        chatFragment.medicalServiceChat = packageMedicalServiceChat;
        ConversationViewModel viewModel = chatFragment.viewModel;
        if (viewModel != null) {
            MetaDataChat metaData2 = packageMedicalServiceChat.getMetaData();
            int mkProductId = metaData2 != null ? metaData2.getMkProductId() : -1;
            // Skipped entirely when the view model is null, though the label and chat are already
            // stored; the product id falls back to -1 without metadata.
            ToastUtils.launch(com.bumptech.glide.f_2.e(viewModel), Dispatchers.getIO(), new MkProductLoader(viewModel, mkProductId, null), 2);
        }
    }
}
