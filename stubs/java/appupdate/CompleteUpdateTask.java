// Stands in for the Play in-app update library's completeUpdate request (R8-renamed); with no Play Store
// service it fails its task.
package appupdate;

import tasks.CompletionSource;

public final class CompleteUpdateTask implements Runnable {
    private final UpdateService service;
    private final CompletionSource source;
    private final String packageName;

    public CompleteUpdateTask(UpdateService service, CompletionSource source, CompletionSource result,
            String packageName) {
        this.service = service;
        this.source = source;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        UpdateService.reportNotConnected();
        source.fail(new IllegalStateException("completeUpdate(" + packageName + "): no update service"));
    }
}
