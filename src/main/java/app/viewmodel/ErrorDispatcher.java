/*
 * Wraps a view model's setErrorResult(Throwable) as a Kotlin one-argument function reference, so
 * an error from an RxJava chain can be routed to the right view model. A kind number chosen at
 * construction picks both the owner class reported in the reference metadata and the cast used
 * when the error is delivered. invoke casts its argument to Throwable and calls dispatchError.
 * dispatchError null-checks the error, casts the stored receiver to the class for that kind and
 * calls its setErrorResult. The receiver passed to the constructor must be an instance of the
 * class dispatchError casts to for the chosen kind, or delivery fails with a ClassCastException.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Extending FunctionReferenceImpl gives the instance the metadata of a bound function reference
 * (owner, name, signature). It also keeps the bound receiver in the inherited receiver field that
 * dispatchError reads.
 */
public final class ErrorDispatcher extends FunctionReferenceImpl implements Function1 {

    /**
     * Selects both the owner class and the receiver cast. For example, kind 15, used by
     * ExamResultsViewModel, maps to ExamResultsViewModel in both receiverClass and dispatchError.
     */
    public final int kind;

    /**
     * obj is the bound receiver, the view model whose setErrorResult will be called. It is stored
     * by the superclass, not by this class.
     */
    public ErrorDispatcher(int kind, Object obj) {
        // Arity 1 matches the single Throwable parameter. The name and JVM descriptor describe a
        // method that takes java.lang.Throwable and returns void, and the final 0 is the flags
        // argument of FunctionReferenceImpl. receiverClass has to be static because it runs inside
        // the super call, before this.kind is assigned.
        super(1, obj, receiverClass(kind), "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
        this.kind = kind;
    }

    // Class declaring the referenced setErrorResult for each kind
    private static Class receiverClass(int kind) {
        // Several kinds share an owner: for example, 1 to 3 give OrderViewModel and 4 to 8 give
        // ClinicViewModel2. Kind 0 and any value outside 1 to 29 fall to the default and give
        // OrderViewModel.
        switch (kind) {
            case 1:
                return OrderViewModel.class;
            case 2:
                return OrderViewModel.class;
            case 3:
                return OrderViewModel.class;
            case 4:
                return ClinicViewModel2.class;
            case 5:
                return ClinicViewModel2.class;
            case 6:
                return ClinicViewModel2.class;
            case 7:
                return ClinicViewModel2.class;
            case 8:
                return ClinicViewModel2.class;
            case 9:
                return CustomerRelativeViewModel.class;
            case 10:
                return CustomerRelativeViewModel.class;
            case 11:
                return CustomerRelativeViewModel.class;
            case 12:
                return CustomerRelativeViewModel.class;
            case 13:
                return MedicalRecordViewModel.class;
            case 14:
                return GeneralExamViewModel.class;
            case 15:
                return ExamResultsViewModel.class;
            case 16:
                return HealthRecordViewModel.class;
            case 17:
                return MedicalRecordTypeViewModel.class;
            case 18:
                return MedicalRecordViewModel2.class;
            case 19:
                return PhoneAuthViewModel.class;
            case 20:
                return PhoneAuthViewModel.class;
            case 21:
                return PhoneAuthViewModel.class;
            case 22:
                return OtpViewModel.class;
            case 23:
                return ClinicScheduleViewModel.class;
            case 24:
                return DiagnosisViewModel.class;
            case 25:
                return DiagnosisViewModel.class;
            case 26:
                return DiagnosisViewModel.class;
            case 27:
                return ClinicViewModel.class;
            case 28:
                return ClinicViewModel.class;
            case 29:
                return StartupViewModel.class;
            // Covers kind 0, which dispatchError also casts to OrderViewModel, as well as any
            // negative value or any value above 29.
            default:
                return OrderViewModel.class;
        }
    }

    /**
     * Delivers one error. The null check runs first, then the receiver is cast to the class for
     * this kind. A receiver of another class throws ClassCastException before setErrorResult is
     * reached.
     */
    public final void dispatchError(Throwable th) {
        // For kinds 0 to 28 the cases follow the same kind-to-class table as receiverClass. Kind
        // 29 and any other unlisted value reach the default, which casts to StartupViewModel.
        switch (this.kind) {
            case 0:
                // Throws if th is null, so a null error never reaches the view model. The same
                // check is repeated in every branch.
                Intrinsics.checkNotNullParameter(th, "p0");
                ((OrderViewModel) this.receiver).setErrorResult(th);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((OrderViewModel) this.receiver).setErrorResult(th);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((OrderViewModel) this.receiver).setErrorResult(th);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((OrderViewModel) this.receiver).setErrorResult(th);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicViewModel2) this.receiver).setErrorResult(th);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicViewModel2) this.receiver).setErrorResult(th);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicViewModel2) this.receiver).setErrorResult(th);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicViewModel2) this.receiver).setErrorResult(th);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicViewModel2) this.receiver).setErrorResult(th);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((CustomerRelativeViewModel) this.receiver).setErrorResult(th);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((CustomerRelativeViewModel) this.receiver).setErrorResult(th);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((CustomerRelativeViewModel) this.receiver).setErrorResult(th);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((CustomerRelativeViewModel) this.receiver).setErrorResult(th);
                break;
            case 13:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((MedicalRecordViewModel) this.receiver).setErrorResult(th);
                break;
            case 14:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((GeneralExamViewModel) this.receiver).setErrorResult(th);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ExamResultsViewModel) this.receiver).setErrorResult(th);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((HealthRecordViewModel) this.receiver).setErrorResult(th);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((MedicalRecordTypeViewModel) this.receiver).setErrorResult(th);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((MedicalRecordViewModel2) this.receiver).setErrorResult(th);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((PhoneAuthViewModel) this.receiver).setErrorResult(th);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((PhoneAuthViewModel) this.receiver).setErrorResult(th);
                break;
            case 21:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((PhoneAuthViewModel) this.receiver).setErrorResult(th);
                break;
            case 22:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((OtpViewModel) this.receiver).setErrorResult(th);
                break;
            case 23:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicScheduleViewModel) this.receiver).setErrorResult(th);
                break;
            case 24:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((DiagnosisViewModel) this.receiver).setErrorResult(th);
                break;
            case 25:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((DiagnosisViewModel) this.receiver).setErrorResult(th);
                break;
            case 26:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((DiagnosisViewModel) this.receiver).setErrorResult(th);
                break;
            case 27:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicViewModel) this.receiver).setErrorResult(th);
                break;
            case 28:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((ClinicViewModel) this.receiver).setErrorResult(th);
                break;
            // Kind 29 ends here, matching case 29 of receiverClass. For example, a
            // StartupViewModel receiver built with kind 29 has its setErrorResult called with the
            // Throwable.
            default:
                Intrinsics.checkNotNullParameter(th, "p0");
                ((StartupViewModel) this.receiver).setErrorResult(th);
                break;
        }
    }

    /**
     * Entry point used when this object is passed as a Function1. Every branch casts obj to
     * Throwable, calls dispatchError and returns Unit.INSTANCE. A non-Throwable argument therefore
     * throws ClassCastException, and the kind only matters inside dispatchError.
     */
    @Override
    public final Object invoke(Object obj) {
        // Unit.INSTANCE is the Kotlin value for a function that returns nothing, which
        // Function1.invoke must still return as an Object.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatchError((Throwable) obj);
                return unit;
            case 1:
                dispatchError((Throwable) obj);
                return unit;
            case 2:
                dispatchError((Throwable) obj);
                return unit;
            case 3:
                dispatchError((Throwable) obj);
                return unit;
            case 4:
                dispatchError((Throwable) obj);
                return unit;
            case 5:
                dispatchError((Throwable) obj);
                return unit;
            case 6:
                dispatchError((Throwable) obj);
                return unit;
            case 7:
                dispatchError((Throwable) obj);
                return unit;
            case 8:
                dispatchError((Throwable) obj);
                return unit;
            case 9:
                dispatchError((Throwable) obj);
                return unit;
            case 10:
                dispatchError((Throwable) obj);
                return unit;
            case 11:
                dispatchError((Throwable) obj);
                return unit;
            case 12:
                dispatchError((Throwable) obj);
                return unit;
            case 13:
                dispatchError((Throwable) obj);
                return unit;
            case 14:
                dispatchError((Throwable) obj);
                return unit;
            case 15:
                dispatchError((Throwable) obj);
                return unit;
            case 16:
                dispatchError((Throwable) obj);
                return unit;
            case 17:
                dispatchError((Throwable) obj);
                return unit;
            case 18:
                dispatchError((Throwable) obj);
                return unit;
            case 19:
                dispatchError((Throwable) obj);
                return unit;
            case 20:
                dispatchError((Throwable) obj);
                return unit;
            case 21:
                dispatchError((Throwable) obj);
                return unit;
            case 22:
                dispatchError((Throwable) obj);
                return unit;
            case 23:
                dispatchError((Throwable) obj);
                return unit;
            case 24:
                dispatchError((Throwable) obj);
                return unit;
            case 25:
                dispatchError((Throwable) obj);
                return unit;
            case 26:
                dispatchError((Throwable) obj);
                return unit;
            case 27:
                dispatchError((Throwable) obj);
                return unit;
            case 28:
                dispatchError((Throwable) obj);
                return unit;
            default:
                dispatchError((Throwable) obj);
                return unit;
        }
    }
}
