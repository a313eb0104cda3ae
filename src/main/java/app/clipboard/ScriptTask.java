/*
 * Runs one JavaScript snippet in the owning fragment's web view when executed as a Runnable,
 * wrapped in an immediately invoked function so declarations such as const stay local to that run.
 * The result is discarded because no value callback is passed.
 */
package app.clipboard;

public final class ScriptTask implements Runnable {
    public final int kind;
    public final WebBridgeFragment owner;
    public final String script;

    public ScriptTask(WebBridgeFragment webBridgeFragment, String str, int i) {
        this.kind = i;
        this.owner = webBridgeFragment;
        this.script = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind, 0 through 2 or any other value, evaluates the script the same way.
        switch (this.kind) {
            case 0:
                // WebView methods must be called on the UI thread, so this task has to run there.
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script + ";\n})();", null);
                return;
            case 1:
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script + ";\n})();", null);
                return;
            case 2:
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script + ";\n})();", null);
                return;
            default:
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script + ";\n})();", null);
                return;
        }
    }
}
