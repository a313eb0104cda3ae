/*
 * Click listener for API-provided buttons on DetailPromotionActivity. It passes the screen
 * metadata, activity, button and view to a static handler: 0 call, 1 link, and any other value the
 * generic action handler.
 */
package app.ui.listeners;

import android.view.View;

import vn.fenmelio.velsaren.model.ButtonFromApi;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.view.activity.DetailPromotionActivity;

public final class PromotionClickListener implements View.OnClickListener {

    public final DetailPromotionActivity activity;
    public final ButtonFromApi button;
    public final int checkType;
    public final ScreenMetaData metaData;

    public PromotionClickListener(DetailPromotionActivity activity, ButtonFromApi button, ScreenMetaData metaData, int checkType) {
        this.checkType = checkType;
        this.activity = activity;
        this.button = button;
        this.metaData = metaData;
    }

    /**
     * Shorter constructor with a different argument order that always sets checkType to 0, the
     * call-button handler.
     */
    public PromotionClickListener(ScreenMetaData metaData, DetailPromotionActivity activity, ButtonFromApi button) {
        this.metaData = metaData; this.activity = activity; this.button = button;
        checkType = 0;
    }

    @Override
    public final void onClick(View view) {
        ScreenMetaData metaData = this.metaData;
        ButtonFromApi button = this.button;
        DetailPromotionActivity activity = this.activity;
        // Metadata and button are fixed at construction, so one listener instance is tied to one
        // button. The default branch needs no break because nothing follows it.
        switch(checkType) {
            case 0:{
                DetailPromotionActivity.onCallButtonClick(metaData, activity, button, view);
                break;
            }
            case 1:{
                DetailPromotionActivity.onLinkButtonClick(metaData, activity, button, view);
                break;
            }
            default:{
                DetailPromotionActivity.onActionButtonClick(metaData, activity, button, view);
            }
        }
    }

}
