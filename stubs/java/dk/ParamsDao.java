// Stands in for the PayMe wallet SDK's pay-request parameters (not served by any registry), handed
// back with a pay request's error.
package dk;

public final class ParamsDao {
    public final String method;

    public ParamsDao(String method) {
        this.method = method;
    }
}
