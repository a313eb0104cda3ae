/*
 * Drives in-app update checks for one activity. checkForUpdate gates on a stored preference and on
 * matching params rows, then asks the UpdateManager for update info. UpdateCheckCallback may show
 * a NewVersionDialog, whose listener calls startUpdateFlow, which launches the update screen
 * through FlowCallback. CompleteCallback and the registered install listener both show a snackbar
 * once the install status is 11. updateDialog is shared by these paths so each can dismiss it, and
 * the install listener stays registered until unregisterInstallListener removes it.
 */
package app.deeplink;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import androidx.emoji2.text.s_2;
import androidx.fragment.app.DialogFragment;

import com.google.android.play.core.install.InstallState;

import app.cancel.dialog.MultiClickListener;

import app.click2.ExpandableRowAdapter;

import app.payment4.AppUtils;
import app.event.UserPreferences;

import app.home.MappedCallback;

import app.media.MultiTypeHolder;

import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.NewVersionDialog;

import appupdate.CompleteUpdateTask;
import appupdate.ContextModule;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateManagerImpl;
import appupdate.UpdateOptions;
import appupdate.UpdateService;
import appupdate.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import conversation.AppDatabaseProvider;

import kotlin.Unit;

import dao.MedicalRecordDao2;
import dao.ParamsDao;

import database.RoomDb;
import room.SqlQuery;

import executors.MainExecutor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import install.InstallStateData;
import install.InstallStateListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import playservice.LazyProvider;
import playservice.ServiceConnector;

import taskqueue.ListenerQueue;

import tasks.CompletionSource;
import tasks.SuccessListenerEntry;
import tasks.TaskRunners;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

public final class AppUpdateController {

    private final AppCompatActivity activity;
    private final UpdateManager updateManager;
    /**
     * Passed to startIntentSenderForResult and matched again in onActivityResult; it is fixed at
     * 101010 by the constructor.
     */
    private final int requestCode;
    /**
     * Dialog created by the latest UpdateCheckCallback run; null until one runs. startUpdateFlow
     * dismisses it for type 0, and the snackbar path dismisses it too.
     */
    private NewVersionDialog updateDialog;

    /**
     * One listener object per controller, so the exact instance registered in checkForUpdate can
     * later be unregistered.
     */
    private final InstallStateListener installListener;

    public AppUpdateController(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.requestCode = 101010;
        this.installListener = new InstallStateListenerAdapter(this);

        appupdate.UpdateComponent paramsDao;
        // Builds the shared UpdateComponent lazily under the class lock, so concurrent
        // constructors create only one; later controllers reuse it, even for other activities.
        synchronized (ViewFinder.class) {

            if (ViewFinder.component == null) {
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder((com.google.android.material.datepicker.f_2) null);

                Context applicationContext = activity.getApplicationContext();
                // The application context is preferred because the component is stored statically
                // and outlives this activity; the activity is used only if that context is null.
                Context context = applicationContext != null ? applicationContext : activity;

                ContextModule module = new ContextModule(context, 0);

                multiTypeHolder.target = module;
                ViewFinder.component = new appupdate.UpdateComponent(module);
            }
            paramsDao = ViewFinder.component;
        }

        // Each controller takes its UpdateManager from the shared component's provider; the rest
        // of the class casts it to UpdateManagerImpl.
        UpdateManager manager = (UpdateManager) paramsDao.managerProvider.get();
        Intrinsics.checkNotNullExpressionValue(manager, "create(activity)");
        this.updateManager = manager;
    }

    /**
     * Fetches update info again and attaches CompleteCallback on the main executor, so a status of
     * 11 already reached at check time still shows the completion snackbar without waiting for a
     * state change.
     */
    private final void requestUpdateInfo() {
        s_2 info = ((UpdateManagerImpl) updateManager).fetchUpdateInfo();

        CompleteCallback listener =
                new CompleteCallback();

        MappedCallback success = new MappedCallback(5, listener);
        info.getClass();
        MainExecutor executor = TaskRunners.MAIN;
        info.c.add(new SuccessListenerEntry(executor, success));

        info.n();
    }

    // Shows the completion snackbar when the update info reports a downloaded update.
    private final class CompleteCallback extends Lambda implements Function1 {
        public CompleteCallback() {
            super(1);
        }

        public final void onResult(UpdateInfo it) {
            if (it.installStatus == 11) {
                app.deeplink.AppUpdateController.showCompleteSnackbarStatic(AppUpdateController.this);
            }
        }

        @Override
        public Object invoke(Object p1) {
            onResult((UpdateInfo) p1);
            return Unit.INSTANCE;
        }
    }

    // Starts the update flow of the given type once the update info is available.
    private final class FlowCallback extends Lambda implements Function1 {
        private final int type;

        public FlowCallback(int type) {
            super(1);
            this.type = type;
        }

        public final void onResult(UpdateInfo it) {
            try {
                UpdateManager manager = app.deeplink.AppUpdateController.getUpdateManager(AppUpdateController.this);
                int updateType = type;
                Activity activity = AppUpdateController.this.getActivity();
                int requestCode = AppUpdateController.getRequestCode(AppUpdateController.this);
                ((UpdateManagerImpl) manager).getClass();
                UpdateOptions options = UpdateOptions.of(updateType);
                // All four conditions must hold. flowStarted is set before launching, so a second
                // callback on the same info object cannot start the flow twice.
                if (activity != null && it != null && it.pendingIntentFor(options) != null && !it.flowStarted) {
                    it.flowStarted = true;
                    activity.startIntentSenderForResult(it.pendingIntentFor(options).getIntentSender(), requestCode,
                            null, 0, 0, 0, null);
                }
            } catch (Exception e) {
                // Launch failures are printed and swallowed, so the user just sees no update
                // screen and onActivityResult is not reached.
                e.printStackTrace();
            }
        }

        @Override
        public Object invoke(Object p1) {
            onResult((UpdateInfo) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives 1 for forced updates and 0 otherwise from UpdateDialogCallback; the actual launch
     * happens later in FlowCallback on the main executor.
     */
    private final void startUpdateFlow(int type) {
        s_2 info = ((UpdateManagerImpl) updateManager).fetchUpdateInfo();

        FlowCallback listener =
                new FlowCallback(type);

        MappedCallback success = new MappedCallback(6, listener);
        info.getClass();
        MainExecutor executor = TaskRunners.MAIN;
        info.c.add(new SuccessListenerEntry(executor, success));

        info.n();

        // For type 0 the dialog is dismissed at once, without waiting for the flow to start; for
        // any other type it stays on screen.
        if (type == 0) {
            BaseDialogFragment dialog = updateDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Runs the params query synchronously on the calling thread. Nothing happens when the
     * is_show_app_update preference is false or prefs is null.
     */
    public final void checkForUpdate() {
        ArrayList recentItems = UserPreferences.recentItems;
        // Called before UserPreferences.prefs is read.
        AppUtils.getAppSettings(activity);
        SharedPreferences sharedPref = UserPreferences.prefs;
        if (sharedPref != null ? sharedPref.getBoolean("is_show_app_update",
                false) : false) {
            AppDatabase db = AppDatabase.instance;
            MedicalRecordDao2 medicalRecord2 = (MedicalRecordDao2) AppDatabaseProvider.getDatabase(activity).fullExamDao();
            medicalRecord2.getClass();

            androidx.room.RoomSQLiteQuery sql = SqlQuery.acquire(0, "select * from params");

            RoomDb database = (RoomDb) medicalRecord2.database;
            database.assertNotSuspendingTransaction();

            // The cursor and the acquired query are both released in the finally block, even if
            // mapping a row throws.
            Cursor row = com.bumptech.glide.d.n(database, sql);
            List<ParamsInfo> list;
            try {
                // Column indices are looked up by name once, before the row loop.
                int idIndex = com.bumptech.glide.c_2.c(row, "id");
                int displayNameIndex = com.bumptech.glide.c_2.c(row, "displayName");
                int isActiveIndex = com.bumptech.glide.c_2.c(row, "isActive");
                int objectCodeIndex = com.bumptech.glide.c_2.c(row, "objectCode");
                int objectValueIndex = com.bumptech.glide.c_2.c(row, "objectValue");
                int urlImageIndex = com.bumptech.glide.c_2.c(row, "urlImage");
                int priorityIndex = com.bumptech.glide.c_2.c(row, "priority");
                ArrayList rows = new ArrayList(row.getCount());
                while (row.moveToNext()) {
                    Integer priority = null;
                    Integer id = row.isNull(idIndex) ? null : Integer.valueOf(row.getInt(idIndex));
                    String displayName = row.isNull(displayNameIndex) ? null : row.getString(displayNameIndex);
                    Integer isActiveValue = row.isNull(isActiveIndex) ? null : Integer.valueOf(row.getInt(isActiveIndex));
                    Boolean isActive;
                    if (isActiveValue == null) {
                        isActive = null;
                    } else {
                        // Any non-zero stored value maps to true, e.g. 0 gives false and 1 or 2
                        // give true; SQL NULL stays null.
                        isActive = !(isActiveValue.intValue() == 0);
                    }
                    String objectCode = row.isNull(objectCodeIndex) ? null : row.getString(objectCodeIndex);
                    String objectValue = row.isNull(objectValueIndex) ? null : row.getString(objectValueIndex);
                    String urlImage = row.isNull(urlImageIndex) ? null : row.getString(urlImageIndex);
                    if (!row.isNull(priorityIndex)) {
                        priority = Integer.valueOf(row.getInt(priorityIndex));
                    }
                    rows.add(new ParamsInfo(id, displayName, isActive, objectCode, objectValue, urlImage, priority));
                }
                list = rows;
            } finally {
                row.close();
                sql.release();
            }

            // Only rows whose objectCode is "VelsaRenMobileApp" matter; if there are none, no
            // check is made and no listener is registered.
            ArrayList matching = new ArrayList();
            for (Object element : list) {
                if (Intrinsics.areEqual(((ParamsInfo) element).getObjectCode(),
                        "VelsaRenMobileApp")) {
                    matching.add(element);
                }
            }

            final ArrayList filteredList = matching;
            if (!filteredList.isEmpty()) {
                // Three registrations follow in order: the availability check, the install
                // listener, and the immediate status check in requestUpdateInfo.
                s_2 info = ((UpdateManagerImpl) updateManager).fetchUpdateInfo();

                UpdateCheckCallback listener =
                        new UpdateCheckCallback(filteredList);

                MappedCallback success = new MappedCallback(4, listener);
                info.getClass();
                MainExecutor executor = TaskRunners.MAIN;
                info.c.add(new SuccessListenerEntry(executor, success));

                info.n();

                UpdateManager manager = updateManager;
                InstallStateListener installListener = this.installListener;
                UpdateManagerImpl managerImpl = (UpdateManagerImpl) manager;
                // Registration locks the manager, as unregisterInstallListener does. Each call to
                // checkForUpdate registers the same listener object again.
                synchronized (managerImpl) {
                    managerImpl.listenerRegistry.register(installListener);
                }
                requestUpdateInfo();
            }
        }
    }

    // Shows the new version dialog when an update is available for the immediate flow.
    private final class UpdateCheckCallback extends Lambda implements Function1 {
        private final List filteredList;

        public UpdateCheckCallback(List filteredList) {
            super(1);
            this.filteredList = filteredList;
        }

        public final void onResult(UpdateInfo it) {
            // Nothing is shown unless availability is 2 and a pending intent for type 0 exists.
            if (it.updateAvailability != 2 || it.pendingIntentFor(UpdateOptions.of(0)) == null) {
                return;
            }

            // holder starts at -1 but is overwritten below, before the dialog listener can read
            // it: 1 when is_force_update is true, otherwise 0.
            IntRef holder = new IntRef();
            holder.element = -1;

            ArrayList recentItems = UserPreferences.recentItems;
            AppUtils.getAppSettings(app.deeplink.AppUpdateController.this.getActivity());
            SharedPreferences sharedPref = UserPreferences.prefs;
            boolean isForceUpdate = sharedPref != null ? sharedPref.getBoolean("is_force_update",
                    false) : false;

            holder.element = isForceUpdate ? 1 : 0;
            // The dialog gets its own copy of the matching params rows. Any earlier dialog
            // reference is replaced without being dismissed.
            app.deeplink.AppUpdateController.this.setUpdateDialog(NewVersionDialog.Companion.newInstance(isForceUpdate,
                    new ArrayList<>((Collection<? extends ParamsInfo>) filteredList)));

            NewVersionDialog dialog = app.deeplink.AppUpdateController.this.getUpdateDialog();
            if (dialog != null) {
                dialog.setListener(new UpdateDialogCallback(
                        app.deeplink.AppUpdateController.this,
                        holder));
            }

            DialogFragment updateDialog = app.deeplink.AppUpdateController.this.getUpdateDialog();
            if (updateDialog != null) {
                // Shown through the activity's support fragment manager with no tag.
                updateDialog.show(app.deeplink.AppUpdateController.this.getActivity().getSupportFragmentManager(), null);
            }
        }

        @Override
        public Object invoke(Object p1) {
            onResult((UpdateInfo) p1);
            return Unit.INSTANCE;
        }
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only results for this controller's request code count. Any result other than RESULT_OK
        // (-1), such as a cancel, shows a failure toast.
        if (i == requestCode && i2 != -1) {
            Toast.makeText(activity, activity.getString(R.string.tv_cap_nhat_khong_thanh_cong), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @SuppressLint({"ShowToast"})
    private final void showUpdateCompleteSnackbar() {
        BaseDialogFragment appUpdateController = updateDialog;
        if (appUpdateController != null) {
            appUpdateController.dismiss();
        }

        ExpandableRowAdapter companion = ExpandableRowAdapter.make(
                activity.findViewById(R.id.main_view),
                activity.getString(R.string.tv_ban_cap_nhat_tai_thanh_cong)
        );
        companion.setAction(
                activity.getString(R.string.completed_vaccination), new MultiClickListener(4,
                        this)
        );
        companion.show();
    }

    /**
     * Asks the update service to complete the install for this app's package. If the service
     * connector is null it reports not connected and stops; otherwise the task is queued with a
     * fresh CompletionSource.
     */
    private static final void onCompleteUpdateClicked(AppUpdateController appUpdateController, View view) {
        Intrinsics.checkNotNullParameter(appUpdateController, "this$0");
        UpdateManagerImpl manager = (UpdateManagerImpl) appUpdateController.updateManager;
        String packageName = manager.context.getPackageName();
        UpdateService service = manager.service;
        ServiceConnector connector = service.connector;
        if (connector == null) {
            UpdateService.reportNotConnected();
            return;
        }
        Object[] objArr = {packageName};
        UpdateService.logger.info("completeUpdate(%s)", objArr);
        CompletionSource source = new CompletionSource();
        connector.execute(new CompleteUpdateTask(service, source, source, packageName), source);
    }

    /**
     * Reached through InstallStateListenerAdapter on each install state change; only status 11
     * shows the snackbar, and every other state is ignored.
     */
    private static final void handleInstallState(AppUpdateController owner, InstallState state) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(state, "state");
        if (((InstallStateData) state).installStatus == 11) {
            owner.showUpdateCompleteSnackbar();
        }
    }

    /**
     * Each invoke helper throws through Intrinsics when the function is null, and any return value
     * is dropped.
     */
    private static final void callCompleteListener(final Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    private static final void callSuccessListener(final Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    private static final void invokeOnUpdateCallback(final Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    /**
     * Removes the listener that checkForUpdate registered, under the same manager lock.
     */
    public final void unregisterInstallListener() {
        UpdateManager manager = updateManager;
        InstallStateListener installListener = this.installListener;
        UpdateManagerImpl managerImpl = (UpdateManagerImpl) manager;
        synchronized (managerImpl) {
            managerImpl.listenerRegistry.unregister(installListener);
        }
    }

    /**
     * These public bridges let other classes reach the private handlers.
     */
    public static void invokeUpdateFlowCallback(final Function1 tmp0, Object obj) {
        invokeOnUpdateCallback(tmp0, obj);
    }

    public static void invokeOnCompleteCallback(final Function1 tmp0, Object obj) {
        callCompleteListener(tmp0, obj);
    }

    public static void invokeOnSuccessCallback(final Function1 tmp0, Object obj) {
        callSuccessListener(tmp0, obj);
    }

    public static void dispatchCompleteClick(AppUpdateController tmp0, View view) {
        onCompleteUpdateClicked(tmp0, view);
    }

    /**
     * Used by InstallStateListenerAdapter for every install state update.
     */
    public static void dispatchInstallState(AppUpdateController tmp0, InstallState tmp1) {
        handleInstallState(tmp0, tmp1);
    }

    public static final UpdateManager getUpdateManager(AppUpdateController controller) {
        return controller.updateManager;
    }

    public static final int getRequestCode(AppUpdateController controller) {
        return controller.requestCode;
    }

    public static final void startUpdateFlowStatic(AppUpdateController controller, int type) {
        // Used by UpdateDialogCallback with the update type held in its holder.
        controller.startUpdateFlow(type);
    }

    public static final void showCompleteSnackbarStatic(AppUpdateController controller) {
        controller.showUpdateCompleteSnackbar();
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }

    public final NewVersionDialog getUpdateDialog() {
        return updateDialog;
    }

    /**
     * Set by UpdateCheckCallback; later dismiss calls act on whichever dialog was set last.
     */
    public final void setUpdateDialog(NewVersionDialog dialog) {
        updateDialog = dialog;
    }
}
