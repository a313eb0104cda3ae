/*
 * Runs two JavaScript snippets in the owning fragment's web view when executed as a Runnable,
 * which WebActionHandler does through runOnUiThread. Each snippet is wrapped in an immediately
 * invoked function, and its result is dropped because no value callback is given.
 */
package app.clipboard;

public final class ScriptPairTask implements Runnable {
    public final int kind;
    public final WebBridgeFragment owner;
    public final String script;
    public final String script2;

    public ScriptPairTask(WebBridgeFragment webBridgeFragment, String str, String str2, int i) {
        this.kind = i;
        this.owner = webBridgeFragment;
        this.script = str;
        this.script2 = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches issue the same two calls in the same order, so the value of kind does not
        // change what runs.
        switch (this.kind) {
            case 0:
                // The function wrapper gives each run its own scope, so the const script declared
                // by both snippets does not clash in the page's global scope.
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script + ";\n})();", null);
                // The second snippet is issued only after the first call returns.
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script2 + ";\n})();", null);
                return;
            default:
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script + ";\n})();", null);
                WebBridgeFragment.getWebView(this.owner).evaluateJavascript("(function() {\n" + this.script2 + ";\n})();", null);
                return;
        }
    }
}
