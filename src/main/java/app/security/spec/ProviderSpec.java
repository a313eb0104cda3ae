package app.security.spec;

import api2.ApiService;

import app.callbacks.CallbackLambda;
import app.doctor.profile.DoctorInfo;
import app.home.MappedCallback;
import app.network.EndpointHolder;
import df.y;
import kotlin.jvm.functions.Function1;

/**
 * Adds nothing to EndpointHolder beyond passing the service through.
 */
public final class ProviderSpec extends EndpointHolder {
    
    public ProviderSpec(ApiService apiService) {
        super(apiService);
    }

    /**
     * The collaborator's profile as the profile screen shows it; statusText gives the fallback
     * texts (0: no data, 1: an experience that is still going on).
     */
    public final y<DoctorInfo> getDoctorInfo(String code, kotlin.jvm.functions.Function1<? super Integer, String> statusText) {
        return getEndpoint().getDoctorInfo(code).map(new MappedCallback(6, new CallbackLambda(13, this, (Function1<Integer, String>) statusText::invoke)));
    }
}
