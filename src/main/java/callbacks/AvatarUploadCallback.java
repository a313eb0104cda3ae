/*
 * A one-argument Kotlin function object that finishes an avatar change. Invoked with the upload
 * result, it stores that result's URL on the captured profile. It then saves the profile, medical
 * and lifestyle parts through the view model, picking the call by isImage. All five captured
 * values are fixed at construction, so one instance serves one upload.
 */
package callbacks;

import app.viewmodel.HealthProfileViewModel;
import vn.fenmelio.velsaren.model.CustomerProfile;
import vn.fenmelio.velsaren.model.FileUpload;
import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.Medical;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * After the new avatar was uploaded: the profile takes its URL and is saved with its medical and
 * lifestyle parts, through saveProfile (isImage, a dependent's profile) or updateProfile.
 */
public final class AvatarUploadCallback extends Lambda implements Function1 {
    public final CustomerProfile profile;
    public final boolean isImage;
    public final HealthProfileViewModel viewModel;
    public final Medical medical;
    public final LifeStyle lifeStyle;

    public AvatarUploadCallback(CustomerProfile profile, boolean isImage, HealthProfileViewModel viewModel, Medical medical, LifeStyle lifeStyle) {
        super(1);
        this.profile = profile;
        this.isImage = isImage;
        this.viewModel = viewModel;
        this.medical = medical;
        this.lifeStyle = lifeStyle;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a FileUpload; anything else throws ClassCastException before the
        // profile is touched.
        profile.setAvatar(((FileUpload) value).getUrl());
        if (isImage) {
            viewModel.saveProfile(profile, medical, lifeStyle);
        } else {
            viewModel.updateProfile(profile, medical, lifeStyle);
        }
        return Unit.INSTANCE;
    }
}
