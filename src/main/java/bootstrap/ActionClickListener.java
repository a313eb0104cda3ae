/*
 * Turns view clicks into posts on the default EventBus, with one shared listener instance per
 * action code. Codes 0 to 3 all post KycEvent.CLOSE, code 4 posts KycEvent.KYC_VIDEO, and codes 5
 * and 6 pass their own code and the default bus to f_2.t. Any code outside 0 to 6 falls into the
 * code 6 branch.
 */
package bootstrap;

import android.view.View;

import events.KycEvent;

import org.greenrobot.eventbus.EventBus;

public final class ActionClickListener implements View.OnClickListener {
    public static final ActionClickListener closeBack = new ActionClickListener(0);
    public static final ActionClickListener closeDialog = new ActionClickListener(3);
    public static final ActionClickListener closeVideo = new ActionClickListener(2);
    public static final ActionClickListener closeCamera = new ActionClickListener(1);
    public static final ActionClickListener openKycVideo = new ActionClickListener(4);
    public static final ActionClickListener showDefault = new ActionClickListener(6);
    public static final ActionClickListener showDatePicker = new ActionClickListener(5);
    public final int type;
    public ActionClickListener( int type ) {
        this.type = type;
    }

    @Override
    public final void onClick(View view ) {
        // The first four branches all post this same CLOSE value, so a subscriber cannot tell
        // whether closeBack, closeCamera, closeVideo or closeDialog was clicked.
        KycEvent action = KycEvent.CLOSE;
        switch( type ) {
            case 0:
                EventBus.getDefault().post( action );
                break;
            case 1:
                EventBus.getDefault().post( action );
                break;
            case 2:
                EventBus.getDefault().post( action );
                break;
            case 3:
                EventBus.getDefault().post( action );
                break;
            case 4:
                EventBus.getDefault().post( KycEvent.KYC_VIDEO );
                break;
            case 5:
                com.google.android.material.datepicker.f_2.t( 5, null, EventBus.getDefault() );
                break;
            case 6:
            default:
                com.google.android.material.datepicker.f_2.t( 6, "", EventBus.getDefault() );
                break;
        }
    }
}
