/*
 * Carries the profile a user entered until a token request finishes, then passes it to
 * UserProfileViewModel.registerUserInfo. On success the task's result is the token. An
 * unsuccessful task or an outright failure hands over an empty token instead, so registration goes
 * ahead either way.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.TaskResult;

public final class ProfileTokenCallback implements CompleteListener, FailureListener {
  public final String birthday;
  public final String fullname;
  public final String genderCode;
  public final Integer userId;
  public final UserProfileViewModel owner;
  public final String phone;

  /**
   * The constructor takes fullname, genderCode, phone, birthday and userId, in that order.
   * registerUserInfo takes userId first, then the same four values, then the token.
   */
  public ProfileTokenCallback(UserProfileViewModel userProfileViewModel, String str, String str2, String str3, String str4, Integer num) {
    this.owner = userProfileViewModel;
    this.fullname = str;
    this.genderCode = str2;
    this.phone = str3;
    this.birthday = str4;
    this.userId = num;
  }

  @Override // tasks.FailureListener
  public final void onFailure(Exception exc) {
    String str = this.phone;
    Integer num = this.userId;
    UserProfileViewModel userProfileViewModel = this.owner;
    Intrinsics.checkNotNullParameter(userProfileViewModel, "this$0");
    String str2 = this.fullname;
    Intrinsics.checkNotNullParameter(str2, "$fullname");
    String str3 = this.genderCode;
    Intrinsics.checkNotNullParameter(str3, "$genderCode");
    String str4 = this.birthday;
    // fullname, genderCode and birthday must be non-null or these checks throw. phone and userId
    // are passed on unchecked and may be null.
    Intrinsics.checkNotNullParameter(str4, "$birthday");
    Intrinsics.checkNotNullParameter(exc, "it");
    userProfileViewModel.registerUserInfo(num, str2, str3, str, str4, /* token= */ "");
  }

  @Override // tasks.CompleteListener
  public final void onComplete(TaskResult task) {
    String token;
    String phone = this.phone;
    Integer userId = this.userId;
    UserProfileViewModel owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    String fullname = this.fullname;
    Intrinsics.checkNotNullParameter(fullname, "$fullname");
    String genderCode = this.genderCode;
    Intrinsics.checkNotNullParameter(genderCode, "$genderCode");
    String birthday = this.birthday;
    Intrinsics.checkNotNullParameter(birthday, "$birthday");
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      token = (String) task.getResult();
    } else {
      token = "";
    }
    // A successful task whose result is null fails this check instead of registering with a null
    // token.
    Intrinsics.checkNotNullExpressionValue(token, "token");
    owner.registerUserInfo(userId, fullname, genderCode, phone, birthday, token);
  }
}
