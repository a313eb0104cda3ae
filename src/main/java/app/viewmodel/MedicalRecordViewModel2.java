/*
 * Loads one patient's medical records of one type for one year from the API and routes them
 * through a shared AppDatabaseProvider cache. loadMedicalRecordDetail wraps the request first with
 * a MedicalRecordSaver and then with a MedicalRecordByTypeLoader, both built from the same
 * patient, year, code and cache. The io and main-thread schedulers are passed into the chain. The
 * final observer goes into the view model's CompositeDisposable.
 */
package app.viewmodel;

import android.app.Application;

import java.util.List;

import api2.ApiProvider;
import conversation.AppDatabaseProvider;
import df.y;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.home.MappedCallback;
import lf.i_2;
import app.medicalrecord.YearItem;
import kotlin.jvm.internal.Intrinsics;
import qf.m4_2;
import medicalrecord.MedicalRecordByTypeLoader;
import medicalrecord.MedicalRecordSaver;
import rf.f_2;
import rf.h_2;

import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordType;

public final class MedicalRecordViewModel2 extends BaseViewModel {

    /**
     * A single cache instance per view model, shared by every saver and loader this class creates.
     */
    public final AppDatabaseProvider cache;

    public MedicalRecordViewModel2(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.cache = new AppDatabaseProvider(6);
    }

    public final void loadMedicalRecordDetail(
            YearItem yearItem, MedicalRecordType medicalRecordType, String patientId) {
        // Any null argument returns silently and leaves the loading flag untouched.
        if (yearItem == null || medicalRecordType == null || patientId == null) {
            return;
        }
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Application application = getApplication();
        // A non-numeric patientId or year throws NumberFormatException, and by then loading is
        // already true. Parsing also normalises the values: a patientId of "0042" is sent as "42".
        int patientIdInt = Integer.parseInt(patientId);
        String medicalCode = medicalRecordType.getCode();
        int year = Integer.parseInt(yearItem.getYear());
        AppDatabaseProvider cache = this.cache;
        cache.getClass();
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(medicalCode, "medicalCode");

        y<List<MedicalRecordDetail>> details = ApiProvider.provideApi(application)
                .getMedicalRecordDetailsByYear(String.valueOf(year), medicalCode, String.valueOf(patientIdInt));
        // The saver and the loader receive identical patient, year, code, application and cache
        // values, so they address the same records.
        MedicalRecordSaver medicalRecordSaver = new MedicalRecordSaver(patientIdInt, year, application, medicalCode, cache);

        MappedCallback mappedCallback = new MappedCallback(4, medicalRecordSaver);
        details.getClass();
        f_2 savedDetails = new f_2(details, mappedCallback, 1);

        // Schedulers.io is applied to the chain before it is wrapped with
        // AndroidSchedulers.mainThread. The consumers below write LiveData, which needs the main
        // thread.
        h_2 loadedDetails = new m4_2(savedDetails, new MedicalRecordByTypeLoader(year, patientIdInt, application, medicalCode, cache)).d(Schedulers.io());

        y observed = new h_2(loadedDetails, AndroidSchedulers.mainThread(), 0);
        // Success goes through a k_2 adapter and errors go through ErrorDispatcher, each wrapped
        // in ConsumerTmpInvoker. The observer is added to the composite so that disposing the
        // composite reaches this load.
        i_2 observer = new i_2(
                0,
                new ConsumerTmpInvoker(
                        23,
                        new androidx.fragment.app.k_2(
                                23, this)),
                new ConsumerTmpInvoker(
                        24,
                        new ErrorDispatcher(
                                18, this)));
        observed.b(observer);
        compositeDisposable.add(observer);
    }
}
