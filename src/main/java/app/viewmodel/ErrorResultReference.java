/*
 * Adapts a ViewModel's setErrorResult(Throwable) into a Kotlin Function1 so that it can serve as
 * an error callback. The index chosen at construction picks the receiver type, both in the
 * metadata given to FunctionReferenceImpl and in the cast made by forwardError. invoke casts its
 * argument to Throwable, forwards it and returns Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultReference extends FunctionReferenceImpl implements Function1 {
  public final int index;

  public ErrorResultReference(int index, Object obj) {
    // Owner class for the reference metadata: index 1 gives UserProfileViewModel, 2 or 3 give
    // HealthProfileViewModel, and any other index gives StartupViewModel.
    super(1, obj, index == 1 ? UserProfileViewModel.class : (index == 2 || index == 3) ? HealthProfileViewModel.class : StartupViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    this.index = index;
  }

  public final void forwardError(Throwable e) {
    // receiver is the obj passed to the constructor. A null Throwable fails checkNotNullParameter
    // before the cast is made, and index 3 falls to the default branch.
    switch (index) {
      case 0:
        Intrinsics.checkNotNullParameter(e, "p0");
        ((StartupViewModel) receiver).setErrorResult(e);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(e, "p0");
        ((UserProfileViewModel) receiver).setErrorResult(e);
        return;
      case 2:
        Intrinsics.checkNotNullParameter(e, "p0");
        ((HealthProfileViewModel) receiver).setErrorResult(e);
        return;
      default:
        Intrinsics.checkNotNullParameter(e, "p0");
        ((HealthProfileViewModel) receiver).setErrorResult(e);
        return;
    }
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    switch (index) {
      case 0: {
        forwardError((Throwable) obj);
        return unit;
      }
      case 1: {
        forwardError((Throwable) obj);
        return unit;
      }
      case 2: {
        forwardError((Throwable) obj);
        return unit;
      }
      default: {
        forwardError((Throwable) obj);
        return unit;
      }
    }
  }
}
