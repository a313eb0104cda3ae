// Stands in for the Play core library's service connection (R8-renamed): runs a request for a task.
package playservice;

import tasks.CompletionSource;

public final class ServiceConnector {
    public void execute(Runnable request, CompletionSource source) {
        request.run();
    }
}
