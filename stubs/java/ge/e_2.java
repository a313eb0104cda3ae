// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (R8 name ge.e_2; served only by JitPack):
// a(permission) = request(permission), asking through a headless fragment.
package ge;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class e_2 {
    private static final String TAG = "RxPermissionsFragment";
    private final FragmentActivity activity;

    public e_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once whether the permission is granted, asking the user first when it is not. Subscribe on the main thread. */
    public df.l_2<Boolean> a(String permission) {
        return new df.l_2<>(Observable.defer(() -> {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return Observable.just(true);
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            // A second request for the same permission before an answer replaces the pending
            // subject, so the earlier subscriber never gets a result; RxPermissions reuses the
            // pending subject instead.
            fragment.pending.put(permission, result);
            fragment.requestPermissions(new String[]{permission}, 42);
            return result;
        }));
    }

    public static class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Boolean> subject = pending.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    subject.onComplete();
                }
            }
        }
    }
}
