/*
 * Shows and edits four lifestyle choices of a user profile: smoking habits, alcohol consumption,
 * activity level and food reference. Each is a read-only text field that opens a single-choice
 * picker. onCreateView binds the views and builds the verified badge. onViewCreated reads the
 * profile from the arguments, splits its verified keys and calls bindObservers, which watches four
 * view-model LiveData values and starts four DAO lookups by type. Each emission rebuilds one
 * option list and shows the profile's current choice, with a badge and a lock when that choice is
 * verified. Picker results come back through onItemSelected, and buildLifeStyle turns the current
 * selections into codes.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binding.FragmentLifestyleBinding;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import df.y;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.ui.dialog.ItemPickerDialog;

import app.ui.click.BaseFragment;

import listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import dao.MedicalRecordDao2;

import app.viewmodel.ConsumerAdapter;
import app.viewmodel.HealthProfileViewModel;
import app.viewmodel.ProfileResultCallback;
import app.viewmodel.ConsumerAdapter2;

import app.attrs.ToastUtils;

import unnamed.ClickDispatcher;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LifeStyleFragment extends BaseFragment implements OnItemSelectedListener {

   /**
    * Single instance; newInstance on it is how the arguments that onViewCreated reads get
    * attached.
    */
   public static final Companion Companion = new Companion();
   /** Companion, under the name HomePagerAdapter uses. */
   public static final Companion LifestyleFragmentFactory = Companion;

   /**
    * Non-null only between onCreateView and onDestroyView; read it through requireBinding.
    */
   private FragmentLifestyleBinding binding;
   /**
    * Parcelable read from the USER_PROFILE argument; null when there are no arguments or the key
    * is absent.
    */
   private UserProfile profile;
   private HealthProfileViewModel userViewModel;
   /**
    * Same object as profile once onViewCreated finds one; the populate methods compare its stored
    * values with each loaded option.
    */
   private UserProfile user;
   /**
    * Current choice per field; stays null until a loaded option matches the profile or the user
    * picks one, and buildLifeStyle reads only their codes.
    */
   private SelectionItem smokingHabitsItem;
   private SelectionItem alcoholConsumptionItem;
   private SelectionItem activityLevelItem;
   private SelectionItem foodReferenceItem;
   /**
    * Lower-cased keys from the profile's verified data, or null when the profile has none.
    */
   private List<String> verifiedItems;
   /**
    * Badge appended after a verified value; built in onCreateView, before any emission can use it.
    */
   private ImageSpan verifiedSpan;
   /**
    * Option lists are cleared and refilled on every emission and handed to the picker dialog, so
    * each list and its selected flags reflect the latest load and later picks.
    */
   private final ArrayList<SelectionItem> smokingHabitsOptions = new ArrayList<>();
   private final ArrayList<SelectionItem> alcoholConsumptionOptions = new ArrayList<>();
   private final ArrayList<SelectionItem> activityLevelOptions = new ArrayList<>();
   private final ArrayList<SelectionItem> foodReferenceOptions = new ArrayList<>();

   /**
    * Fails with NullPointerException outside the view's lifetime, for example from a callback that
    * arrives after onDestroyView.
    */
   private final FragmentLifestyleBinding requireBinding() {
      FragmentLifestyleBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      Bundle arguments = getArguments();
      this.profile = arguments != null ? (UserProfile) arguments.getParcelable("USER_PROFILE") : null;
      FragmentActivity activity = requireActivity();
      this.userViewModel = (HealthProfileViewModel) new ViewModelProvider(activity).get(HealthProfileViewModel.class);
      this.userViewModel = (HealthProfileViewModel) new ViewModelProvider(this).get(HealthProfileViewModel.class);
      // Errors become toasts; the observer is tied to the view lifecycle, so it stops when the
      // view is destroyed.
      this.userViewModel.getError().observe(getViewLifecycleOwner(), error -> showError(this, (Throwable) error));
      UserProfile currentProfile = this.profile;
      // Without a profile nothing is bound: the fields stay empty and every selection stays null.
      if (currentProfile != null) {
         this.user = currentProfile;
         String verifiedData = currentProfile.getVerifiedData();
         List list;
         if (verifiedData != null) {
            Locale locale = Locale.getDefault();
            // Example: "SmokingHabits,ActivityLevel" gives ["smokinghabits", "activitylevel"];
            // pieces are not trimmed, so a space after a comma stays at the start of the next key.
            String lowered = verifiedData.toLowerCase(locale);
            // Comma separated list of the profile keys that have been verified
            list = CollectionsKt.toList((Collection) StringsKt.split(lowered, new String[]{","}, false, 0));
         } else {
            list = null;
         }
         this.verifiedItems = list;
         // Called only after verifiedItems is set, because the populate methods read it when
         // rendering.
         bindObservers(this.user);
      }
   }

   /**
    * Looks up the activity at call time and drops the message when the fragment is not attached.
    */
   private static void showError(LifeStyleFragment fragment, Throwable error) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         ToastUtils.showToast(activity, error.getMessage(), 0, 6);
      }
   }

   /**
    * Rebuilds the alcohol option list from one load and shows the profile's value. Each ParamsInfo
    * must have a non-null object value and display name, or checkNotNull throws. The option whose
    * object value equals user.getAlcoholConsumption() is marked selected and stored; if several
    * match, the last one wins, and if none matches, the stored item keeps its earlier value.
    */
   private static void populateAlcoholConsumption(LifeStyleFragment fragment, UserProfile user, ParamsInfo[] infos) {
      fragment.alcoholConsumptionOptions.clear();
      for (ParamsInfo info : infos) {
         String objectValue = info.getObjectValue();
         Intrinsics.checkNotNull(objectValue);
         String displayName = info.getDisplayName();
         Intrinsics.checkNotNull(displayName);
         SelectionItem item = new SelectionItem(objectValue, displayName, false);
         fragment.alcoholConsumptionOptions.add(item);
         if (Intrinsics.areEqual(user.getAlcoholConsumption(), info.getObjectValue())) {
            item.setSelected(true);
            fragment.alcoholConsumptionItem = item;
         }
      }
      TextInputEditText editText = fragment.requireBinding().alcoholConsumptionEditText;
      View textInput = fragment.requireBinding().alcoholConsumptionTextInput;
      // Both the field and its surrounding layout open the picker, so a tap anywhere on the
      // control works.
      editText.setOnClickListener(v -> fragment.showAlcoholPicker());
      textInput.setOnClickListener(v -> fragment.showAlcoholPicker());
      SelectionItem selected = fragment.alcoholConsumptionItem;
      // With no stored item nothing is written, so the field keeps whatever text it already had.
      if (selected != null) {
         SpannableStringBuilder builder = new SpannableStringBuilder();
         // Example: the value "None" with "alcoholconsumption" among the verified keys shows "None
         // " followed by the badge drawn over one extra space.
         if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedItems, "AlcoholConsumption")) {
            // A verified value is shown with a badge and can no longer be picked
            builder.append(selected.getName() + " ").append(" ", fragment.verifiedSpan, 0);
            editText.setText(builder);
            Context context = fragment.requireContext();
            // Input type 0 and no focus keep the keyboard from opening on a locked value.
            editText.setInputType(0);
            editText.setFocusable(false);
            // Taps on the locked field now go to ClickDispatcher instead of the picker, and the
            // layout listener is removed.
            editText.setOnClickListener(new ClickDispatcher(15, context));
            textInput.setOnClickListener(null);
         } else {
            // Unverified values are plain text and keep the picker listeners set above.
            editText.setText(selected.getName());
         }
      }
   }

   /**
    * Same steps as populateAlcoholConsumption, matched on user.getActivityLevel() and checked
    * against the ActivityLevel key.
    */
   private static void populateActivityLevel(LifeStyleFragment fragment, UserProfile user, ParamsInfo[] infos) {
      fragment.activityLevelOptions.clear();
      for (ParamsInfo info : infos) {
         String objectValue = info.getObjectValue();
         Intrinsics.checkNotNull(objectValue);
         String displayName = info.getDisplayName();
         Intrinsics.checkNotNull(displayName);
         SelectionItem item = new SelectionItem(objectValue, displayName, false);
         fragment.activityLevelOptions.add(item);
         if (Intrinsics.areEqual(user.getActivityLevel(), info.getObjectValue())) {
            item.setSelected(true);
            fragment.activityLevelItem = item;
         }
      }
      TextInputEditText editText = fragment.requireBinding().activityLevelEditText;
      View textInput = fragment.requireBinding().activityLevelTextInput;
      editText.setOnClickListener(v -> fragment.showActivityLevelPicker());
      textInput.setOnClickListener(v -> fragment.showActivityLevelPicker());
      SelectionItem selected = fragment.activityLevelItem;
      if (selected != null) {
         SpannableStringBuilder builder = new SpannableStringBuilder();
         if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedItems, "ActivityLevel")) {
            builder.append(selected.getName() + " ").append(" ", fragment.verifiedSpan, 0);
            editText.setText(builder);
            Context context = fragment.requireContext();
            editText.setInputType(0);
            editText.setFocusable(false);
            editText.setOnClickListener(new ClickDispatcher(15, context));
            textInput.setOnClickListener(null);
         } else {
            editText.setText(selected.getName());
         }
      }
   }

   /**
    * Same steps for food reference, matched on getFoodReference(); plain text is written first and
    * then replaced by the badged or plain value.
    */
   private static void populateFoodReference(LifeStyleFragment fragment, UserProfile user, ParamsInfo[] infos) {
      fragment.foodReferenceOptions.clear();
      for (ParamsInfo info : infos) {
         String objectValue = info.getObjectValue();
         Intrinsics.checkNotNull(objectValue);
         String displayName = info.getDisplayName();
         Intrinsics.checkNotNull(displayName);
         SelectionItem item = new SelectionItem(objectValue, displayName, false);
         fragment.foodReferenceOptions.add(item);
         if (Intrinsics.areEqual(user.getFoodReference(), info.getObjectValue())) {
            item.setSelected(true);
            fragment.foodReferenceItem = item;
         }
      }
      TextInputEditText editText = fragment.requireBinding().foodReferenceEditText;
      View textInput = fragment.requireBinding().foodReferenceTextInput;
      editText.setOnClickListener(v -> fragment.showFoodReferencePicker());
      textInput.setOnClickListener(v -> fragment.showFoodReferencePicker());
      SelectionItem selected = fragment.foodReferenceItem;
      if (selected != null) {
         editText.setText(selected.getName());
         SpannableStringBuilder builder = new SpannableStringBuilder();
         if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedItems, "FoodReference")) {
            builder.append(selected.getName() + " ").append(" ", fragment.verifiedSpan, 0);
            editText.setText(builder);
            Context context = fragment.requireContext();
            editText.setInputType(0);
            editText.setFocusable(false);
            editText.setOnClickListener(new ClickDispatcher(15, context));
            textInput.setOnClickListener(null);
         } else {
            editText.setText(selected.getName());
         }
      }
   }

   /**
    * Same steps for smoking habits, matched on getSmokingHabits() and checked against the
    * SmokingHabits key.
    */
   private static void populateSmokingHabits(LifeStyleFragment fragment, UserProfile user, ParamsInfo[] infos) {
      fragment.smokingHabitsOptions.clear();
      for (ParamsInfo info : infos) {
         String objectValue = info.getObjectValue();
         Intrinsics.checkNotNull(objectValue);
         String displayName = info.getDisplayName();
         Intrinsics.checkNotNull(displayName);
         SelectionItem item = new SelectionItem(objectValue, displayName, false);
         fragment.smokingHabitsOptions.add(item);
         if (Intrinsics.areEqual(user.getSmokingHabits(), info.getObjectValue())) {
            item.setSelected(true);
            fragment.smokingHabitsItem = item;
         }
      }
      TextInputEditText editText = fragment.requireBinding().smokingHabitsEditText;
      View textInput = fragment.requireBinding().smokingHabitsTextInput;
      editText.setOnClickListener(v -> fragment.showSmokingHabitsPicker());
      textInput.setOnClickListener(v -> fragment.showSmokingHabitsPicker());
      SelectionItem selected = fragment.smokingHabitsItem;
      if (selected != null) {
         SpannableStringBuilder builder = new SpannableStringBuilder();
         if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedItems, "SmokingHabits")) {
            builder.append(selected.getName() + " ").append(" ", fragment.verifiedSpan, 0);
            editText.setText(builder);
            Context context = fragment.requireContext();
            editText.setInputType(0);
            editText.setFocusable(false);
            editText.setOnClickListener(new ClickDispatcher(15, context));
            textInput.setOnClickListener(null);
         } else {
            editText.setText(selected.getName());
         }
      }
   }

   /**
    * Registers one observer per field, then starts one lookup per type from the view model's local
    * DAO. The observers map checkUserResult to activity level, deviceInfoResult to alcohol,
    * bloodTypeResult to smoking and userProfileResult to food. All observers use the view
    * lifecycle owner, so emissions stop reaching the fragment when its view is destroyed.
    */
   private final void bindObservers(UserProfile user) {
      this.userViewModel.checkUserResult.observe(getViewLifecycleOwner(),
            infos -> populateActivityLevel(this, user, (ParamsInfo[]) infos));
      LiveData alcoholResult = this.userViewModel.deviceInfoResult;
      LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
      Function1 alcoholObserver = infos -> {
         populateAlcoholConsumption(this, user, (ParamsInfo[]) infos);
         return Unit.INSTANCE;
      };
      // The alcohol observer is a Kotlin function wrapped by LiveDataObserverWrapper instead of a
      // lambda; it has the same effect as the other three.
      alcoholResult.observe(viewLifecycleOwner, new LiveDataObserverWrapper(alcoholObserver));
      this.userViewModel.bloodTypeResult.observe(getViewLifecycleOwner(),
            infos -> populateSmokingHabits(this, user, (ParamsInfo[]) infos));
      this.userViewModel.userProfileResult.observe(getViewLifecycleOwner(),
            infos -> populateFoodReference(this, user, (ParamsInfo[]) infos));

      // Each of the four lookups follows the same steps: getByType(key) is combined with the
      // main-thread scheduler, passed to b together with a success and a failure consumer, and the
      // resulting object is added to the view model's CompositeDisposable.
      HealthProfileViewModel smokingViewModel = this.userViewModel;
      CompositeDisposable smokingDisposables = smokingViewModel.getCompositeDisposable();
      rf.b_2 smokingSource = ((MedicalRecordDao2) smokingViewModel.localDao).getByType("SmokingHabits");
      Scheduler smokingScheduler = AndroidSchedulers.mainThread();
      y smokingSingle = new rf.h_2(smokingSource, smokingScheduler, 0);
      ConsumerAdapter2 smokingSuccess = new ConsumerAdapter2(5, new ProfileResultCallback(smokingViewModel, 23));
      ConsumerAdapter2 smokingFailure = new ConsumerAdapter2(6, new ProfileResultCallback(smokingViewModel, 24));
      lf.i_2 smokingObserver = new lf.i_2(0, smokingSuccess, smokingFailure);
      smokingSingle.b(smokingObserver);
      smokingDisposables.add(smokingObserver);

      HealthProfileViewModel alcoholViewModel = this.userViewModel;
      CompositeDisposable alcoholDisposables = alcoholViewModel.getCompositeDisposable();
      rf.b_2 alcoholSource = ((MedicalRecordDao2) alcoholViewModel.localDao).getByType("AlcoholConsumption");
      Scheduler alcoholScheduler = AndroidSchedulers.mainThread();
      y alcoholSingle = new rf.h_2(alcoholSource, alcoholScheduler, 0);
      ConsumerAdapter alcoholSuccess = new ConsumerAdapter(22, new ProfileResultCallback(alcoholViewModel, 3));
      ConsumerAdapter alcoholFailure = new ConsumerAdapter(23, new ProfileResultCallback(alcoholViewModel, 4));
      lf.i_2 alcoholSubscriber = new lf.i_2(0, alcoholSuccess, alcoholFailure);
      alcoholSingle.b(alcoholSubscriber);
      alcoholDisposables.add(alcoholSubscriber);

      HealthProfileViewModel activityViewModel = this.userViewModel;
      CompositeDisposable activityDisposables = activityViewModel.getCompositeDisposable();
      rf.b_2 activitySource = ((MedicalRecordDao2) activityViewModel.localDao).getByType("ActivityLevel");
      Scheduler activityScheduler = AndroidSchedulers.mainThread();
      y activitySingle = new rf.h_2(activitySource, activityScheduler, 0);
      ConsumerAdapter activitySuccess = new ConsumerAdapter(27, new ProfileResultCallback(activityViewModel, 1));
      ConsumerAdapter activityFailure = new ConsumerAdapter(28, new ProfileResultCallback(activityViewModel, 2));
      lf.i_2 activityObserver = new lf.i_2(0, activitySuccess, activityFailure);
      activitySingle.b(activityObserver);
      activityDisposables.add(activityObserver);

      HealthProfileViewModel foodViewModel = this.userViewModel;
      // Loading is set to true only here, before the food reference lookup, and not before the
      // three earlier ones.
      foodViewModel.getLoading().setValue(Boolean.TRUE);
      CompositeDisposable foodDisposables = foodViewModel.getCompositeDisposable();
      rf.b_2 foodSource = ((MedicalRecordDao2) foodViewModel.localDao).getByType("FoodReference");
      Scheduler foodScheduler = AndroidSchedulers.mainThread();
      y foodSingle = new rf.h_2(foodSource, foodScheduler, 0);
      ConsumerAdapter2 foodSuccess = new ConsumerAdapter2(1, new ProfileResultCallback(foodViewModel, 13));
      ConsumerAdapter2 foodFailure = new ConsumerAdapter2(2, new ProfileResultCallback(foodViewModel, 14));
      lf.i_2 foodObserver = new lf.i_2(0, foodSuccess, foodFailure);
      foodSingle.b(foodObserver);
      foodDisposables.add(foodObserver);
   }

   /**
    * Marks only the items whose code equals the chosen one and clears all others, so reopening the
    * picker shows the new choice; an unknown code leaves none selected.
    */
   private final void markSelected(ArrayList<SelectionItem> list, String code) {
      for (SelectionItem item : list) {
         item.setSelected(Intrinsics.areEqual(item.getCode(), code));
      }
   }

   /**
    * Each field contributes its selected code, or null when nothing was chosen; isMainUser is
    * passed through unchanged.
    */
   public final LifeStyle buildLifeStyle(int isMainUser) {
      return new LifeStyle(
         isMainUser,
         (this.smokingHabitsItem == null) ? null : this.smokingHabitsItem.getCode(),
         (this.alcoholConsumptionItem == null) ? null : this.alcoholConsumptionItem.getCode(),
         (this.activityLevelItem == null) ? null : this.activityLevelItem.getCode(),
         (this.foodReferenceItem == null) ? null : this.foodReferenceItem.getCode());
   }

   @Override
   public void onItemSelected(String name, SelectionItem item) {
      // name is compared with the same string resources each show method passes as the dialog
      // title; a name that matches none of them changes nothing.
      if (Intrinsics.areEqual(name, this.getString(R.string.smokingHabits))) {
         this.smokingHabitsItem = item;
         // Picked values are shown as plain text without the badge; the stored item is replaced
         // before markSelected refreshes the list's flags.
         this.requireBinding().smokingHabitsEditText.setText(item.getName());
         this.markSelected(this.smokingHabitsOptions, item.getCode());
      } else if (Intrinsics.areEqual(name, this.getString(R.string.alcoholConsumption))) {
         this.alcoholConsumptionItem = item;
         this.requireBinding().alcoholConsumptionEditText.setText(item.getName());
         this.markSelected(this.alcoholConsumptionOptions, item.getCode());
      } else if (Intrinsics.areEqual(name, this.getString(R.string.activityLevel))) {
         this.activityLevelItem = item;
         this.requireBinding().activityLevelEditText.setText(item.getName());
         this.markSelected(this.activityLevelOptions, item.getCode());
      } else if (Intrinsics.areEqual(name, this.getString(R.string.foodReference))) {
         this.foodReferenceItem = item;
         this.requireBinding().foodReferenceEditText.setText(item.getName());
         this.markSelected(this.foodReferenceOptions, item.getCode());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Context context = this.requireContext();
      // Built before inflation, so the populate methods find it set when they run later from
      // LiveData; 1 is ImageSpan.ALIGN_BASELINE.
      this.verifiedSpan = new ImageSpan(context, R.drawable.verified, 1);
      View view = inflater.inflate(R.layout.fragment_lifestyle, container, false);
      // Binds the views by hand; the id of the first missing view is reported
      int id = R.id.activityLevel_edit_text;
      // Each lookup first records its id. Example: if alcoholConsumption_text_input is absent, id
      // still holds that id when the chain falls through, and the message names it.
      TextInputEditText activityLevelEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.activityLevel_edit_text);
      if (activityLevelEditText != null) {
         id = R.id.activityLevel_text_input;
         TextInputLayout activityLevelTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.activityLevel_text_input);
         if (activityLevelTextInput != null) {
            id = R.id.alcoholConsumption_edit_text;
            TextInputEditText alcoholConsumptionEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.alcoholConsumption_edit_text);
            if (alcoholConsumptionEditText != null) {
               id = R.id.alcoholConsumption_text_input;
               TextInputLayout alcoholConsumptionTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.alcoholConsumption_text_input);
               if (alcoholConsumptionTextInput != null) {
                  id = R.id.foodReference_edit_text;
                  TextInputEditText foodReferenceEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.foodReference_edit_text);
                  if (foodReferenceEditText != null) {
                     id = R.id.foodReference_text_input;
                     TextInputLayout foodReferenceTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.foodReference_text_input);
                     if (foodReferenceTextInput != null) {
                        id = R.id.smokingHabits_edit_text;
                        TextInputEditText smokingHabitsEditText = (TextInputEditText) ViewBindings.findChildViewById(view,
                              R.id.smokingHabits_edit_text);
                        if (smokingHabitsEditText != null) {
                           id = R.id.smokingHabits_text_input;
                           TextInputLayout smokingHabitsTextInput = (TextInputLayout) ViewBindings.findChildViewById(view,
                                 R.id.smokingHabits_text_input);
                           if (smokingHabitsTextInput != null) {
                              // The inflated root must be a ConstraintLayout, or this cast throws.
                              ConstraintLayout root = (ConstraintLayout) view;
                              this.binding = new FragmentLifestyleBinding(root, activityLevelEditText,
                                    activityLevelTextInput, alcoholConsumptionEditText, alcoholConsumptionTextInput,
                                    foodReferenceEditText, foodReferenceTextInput, smokingHabitsEditText,
                                    smokingHabitsTextInput);
                              return root;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when one of the lookups above returned null.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding lets the view be freed; requireBinding fails from here until the next
      // onCreateView.
      this.binding = null;
   }

   private final void showActivityLevelPicker() {
      String title = this.getString(R.string.activityLevel);
      this.showItemPicker(title, this.activityLevelOptions);
   }

   private final void showAlcoholPicker() {
      String title = this.getString(R.string.alcoholConsumption);
      this.showItemPicker(title, this.alcoholConsumptionOptions);
   }

   private final void showFoodReferencePicker() {
      String title = this.getString(R.string.foodReference);
      this.showItemPicker(title, this.foodReferenceOptions);
   }

   /**
    * Passes the option list itself, whose selected flags come from the populate methods and
    * markSelected. Results return to onItemSelected with this fragment as the listener, and the
    * child fragment manager ties the dialog to this fragment.
    */
   private final void showItemPicker(String title, ArrayList<SelectionItem> items) {
      ItemPickerDialog dialog = ItemPickerDialog.Companion.create(title, items, app.enums.PurchaseMode.SINGLE);
      dialog.setOnItemSelectedListener(this);
      dialog.show(this.getChildFragmentManager(), "ItemPicker");
   }

   private final void showSmokingHabitsPicker() {
      String title = this.getString(R.string.smokingHabits);
      this.showItemPicker(title, this.smokingHabitsOptions);
   }

   /**
    * Multi-item results are ignored, since every picker here opens in SINGLE mode.
    */
   @Override
   public void onItemsSelected(String name, List<SelectionItem> items) {
   }

   /** showError for SwitchChangeObserver, which routes this fragment's load errors. */
   public static void dispatchError(LifeStyleFragment fragment, Throwable error) {
      showError(fragment, error);
   }

   /** Handlers under the names ParamsObserver and HealthClickListener use. */
   public static void dispatchSmokingHabitsLoaded(LifeStyleFragment f, UserProfile user, ParamsInfo[] infos) { populateSmokingHabits(f, user, infos); }
   public static void dispatchActivityLevelLoaded(LifeStyleFragment f, UserProfile user, ParamsInfo[] infos) { populateActivityLevel(f, user, infos); }
   public static void dispatchFoodReferenceLoaded(LifeStyleFragment f, UserProfile user, ParamsInfo[] infos) { populateFoodReference(f, user, infos); }
   /**
    * The two click variants of a field open the same picker, like the two listeners set in each
    * populate method.
    */
   public static void dispatchFoodReferenceClick(LifeStyleFragment f, View v) { f.showFoodReferencePicker(); }
   public static void dispatchFoodReferenceEditClick(LifeStyleFragment f, View v) { f.showFoodReferencePicker(); }
   public static void dispatchActivityLevelEditClick(LifeStyleFragment f, View v) { f.showActivityLevelPicker(); }
   public static void dispatchActivityLevelInputClick(LifeStyleFragment f, View v) { f.showActivityLevelPicker(); }
   public static void dispatchSmokingHabitsEditClick(LifeStyleFragment f, View v) { f.showSmokingHabitsPicker(); }
   public static void dispatchSmokingHabitsInputClick(LifeStyleFragment f, View v) { f.showSmokingHabitsPicker(); }

   /**
    * Holds the alcohol click forwarders; both open the alcohol picker.
    */
   public static final class AlcoholConsumptionObserver {
      public static void dispatchAlcoholEditClick(LifeStyleFragment f, View v) { f.showAlcoholPicker(); }
      public static void dispatchAlcoholInputClick(LifeStyleFragment f, View v) { f.showAlcoholPicker(); }
   }

   /**
    * Builds the fragment with its arguments; the USER_PROFILE key must match the one onViewCreated
    * reads.
    */
   public static final class Companion {

      private Companion() {
      }

      public final LifeStyleFragment newInstance(int isMainUser, UserProfile user) {
         LifeStyleFragment fragment = new LifeStyleFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("IsMainUser", isMainUser);
         bundle.putParcelable("USER_PROFILE", user);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
