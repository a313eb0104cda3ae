// Stands in for the PayMe wallet SDK's permission request holder (not served by any registry): the
// request code its web page's camera permission request is made with.
package permrequest;

public final class PermissionRequester {
    public final int requestCode;

    public PermissionRequester(int requestCode) {
        this.requestCode = requestCode;
    }
}
