/*
 * Handles the result of an avatar image upload: it copies the uploaded file's static URL into the
 * profile being saved, then posts that profile and its value list through ProfileViewModel's
 * updateProfile.
 */
package profile;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.healthprofile.ProfileV2;
import app.healthprofile.Value;

import vn.fenmelio.velsaren.model.FileUpload;

final class FileUploadCallback extends Lambda implements Function1 {
    final ProfileV2 profile;
    final boolean updateAvatar;
    final ProfileViewModel viewModel;
    final List<Value> values;

    public FileUploadCallback(ProfileV2 profileV2, boolean z, ProfileViewModel profileViewModel,
                       List<Value> list) {
        super(1);
        this.profile = profileV2;
        this.updateAvatar = z;
        this.viewModel = profileViewModel;
        this.values = list;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the single argument to FileUpload and returns Unit, as Kotlin's Function1 contract
        // expects.
        onFileUploaded((FileUpload) obj);
        return Unit.INSTANCE;
    }

    public final void onFileUploaded(FileUpload fileUpload) {
        // A null upload result sets the avatar to null rather than keeping the previous one.
        profile.setAvatar(fileUpload != null ? fileUpload.getStaticUrl() : null);
        if (updateAvatar) {
            ProfileViewModel.access$updateProfile(viewModel, profile, values);
        } else {
            ProfileViewModel.access$updateProfile(viewModel, profile, values);
        }
    }
}
