/*
 * Routes a click to one of eleven static ExposureFactorFragment handlers, with one listener
 * instance per button. The action code fixed at construction picks the handler. Every handler
 * receives the same item binding, fragment and list, plus the clicked view. Codes 0 to 3 select
 * the drug handlers, 4 to 7 the smoking handlers, and 8, 9 and all other codes the alcohol
 * handlers.
 */
package app.chat.media;

import android.view.View;

import java.util.List;

import binding.ExposureFactorBinding;

public final class ServiceListClickListener
        implements View.OnClickListener {
    /**
     * Selects the handler; it is final, so a listener never changes which handler it calls.
     */
    public final int action;
    public final ExposureFactorBinding item;
    public final ExposureFactorFragment presenter;
    /**
     * Raw List reference handed unchanged to whichever handler runs; the listener stores the
     * reference rather than a copy.
     */
    public final List items;

    public ServiceListClickListener(
            ExposureFactorFragment presenter,
            List items,
            ExposureFactorBinding item,
            int action) {
        this.action = action;
        this.presenter = presenter;
        this.items = items;
        this.item = item;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ExposureFactorFragment.invokeDrugNo(this.item, this.presenter, this.items, view);
                break;
            case 1:
                ExposureFactorFragment.invokeDrugOften(this.item, this.presenter, this.items, view);
                break;
            case 2:
                ExposureFactorFragment.invokeDrugQuit(this.item, this.presenter, this.items, view);
                break;
            case 3:
                ExposureFactorFragment.invokeDrugYes(this.item, this.presenter, this.items, view);
                break;
            case 4:
                ExposureFactorFragment.invokeSmokingNo(this.item, this.presenter, this.items, view);
                break;
            case 5:
                ExposureFactorFragment.invokeSmokingOften(this.item, this.presenter, this.items, view);
                break;
            case 6:
                ExposureFactorFragment.invokeSmokingQuit(this.item, this.presenter, this.items, view);
                break;
            case 7:
                ExposureFactorFragment.invokeSmokingYes(this.item, this.presenter, this.items, view);
                break;
            case 8:
                ExposureFactorFragment.invokeAlcoholNo(this.item, this.presenter, this.items, view);
                break;
            case 9:
                ExposureFactorFragment.invokeAlcoholYes(this.item, this.presenter, this.items, view);
                break;
            // Any code other than 0 to 9, including 10 and negatives, lands here and calls
            // invokeAlcoholQuit.
            default:
                ExposureFactorFragment.invokeAlcoholQuit(this.item, this.presenter, this.items, view);
        }

    }

    /**
     * Shortcut constructor that fixes action to 9, so its clicks always go to invokeAlcoholYes;
     * its argument order differs from the four-argument constructor.
     */
    public ServiceListClickListener(ExposureFactorBinding item, ExposureFactorFragment presenter, List items) {
        this.action = 9;
        this.item = item;
        this.presenter = presenter;
        this.items = items;
    }
}
