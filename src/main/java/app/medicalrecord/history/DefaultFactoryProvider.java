/*
 * Supplies a new OnClickAction whenever an ActionCallback is requested.
 */
package app.medicalrecord.history;

import callbacks.ActionCallback;
import callbacks.OnClickAction;

public abstract class DefaultFactoryProvider {
    public static ActionCallback create(){
        return new OnClickAction();
    }
}
