/*
 * Bottom-sheet dialog that asks whether to take a picture with the camera or pick one from the
 * gallery. The host supplies the two callbacks through the setters. onViewCreated attaches a
 * SheetClickListener to the close, camera and gallery views, and each listener calls back into a
 * static handle method. Camera and gallery run the view click helper, invoke the matching callback
 * if one is set, then dismiss; close only dismisses.
 */
package app.pharmacy.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function0;

import util.ViewExtensions;

import vn.fenmelio.velsaren.ai.R;

public final class TakePictureModeSheet extends BaseDialogFragment {

    private Function0 cameraAction;

    private Function0 galleryAction;

    private static final void selectGallery(TakePictureModeSheet this$0,
View it) {
        ViewExtensions.handleClick(it);
        // The field is read at click time, so a callback set after the view is created still
        // applies; with none set, the tap only dismisses.
        Function0 action = this$0.galleryAction;
        if (action != null) {
            action.invoke();
        }

        // Dismissal follows the callback, so the callback runs while the sheet is still showing.
        this$0.dismiss();
    }

    private static final void closeSheet(TakePictureModeSheet this$0,
View it) {
        this$0.dismiss();
    }

    private static final void selectCamera(TakePictureModeSheet this$0,
View it) {
        ViewExtensions.handleClick(it);
        Function0 action = this$0.cameraAction;
        if (action != null) {
            action.invoke();
        }

        this$0.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
ViewGroup container,
Bundle savedInstanceState) {
        return inflater.inflate(
 R.layout.sheet_take_picture_mode, container, false
);
    }

    @Override
    public void onViewCreated(View view,
Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The codes 0, 1 and 2 must match the switch in SheetClickListener; 2 reaches the gallery
        // through its default branch.
        view.findViewById(R.id.imvDropDown).setOnClickListener(new SheetClickListener(this, 0));
        view.findViewById(R.id.modeCamera).setOnClickListener(new SheetClickListener(this, 1));
        view.findViewById(R.id.modeGallery).setOnClickListener(new SheetClickListener(this, 2));
    }

    // Entry points used by SheetClickListener.
    public static void handleGalleryClick(TakePictureModeSheet sheet, View view) {
        selectGallery(sheet, view);
    }

    public static void handleCloseClick(TakePictureModeSheet sheet, View view) {
        closeSheet(sheet, view);
    }

    public static void handleCameraClick(TakePictureModeSheet sheet, View view) {
        selectCamera(sheet, view);
    }

    public final void setCameraAction(Function0 action) {
        this.cameraAction = action;
    }

    public final void setGalleryAction(Function0 action) {
        this.galleryAction = action;
    }
}
