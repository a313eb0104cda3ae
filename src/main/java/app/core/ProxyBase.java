/*
 * Abstract base joining OnClickAction with RemoteServiceInterface, adding a zero flag constant.
 */
package app.core;

public abstract class ProxyBase extends OnClickAction implements RemoteServiceInterface {
    public static final int FLAG_NONE = 0;
}
