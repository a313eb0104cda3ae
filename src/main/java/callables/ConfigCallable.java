/*
 * call casts a to RemoteConfigAccess and returns what setConfigSettings gives for b, so a must be
 * a RemoteConfigAccess or call throws ClassCastException.
 */
package callables;

import java.util.concurrent.Callable;

import remote.RemoteConfigAccess;

/**
 * R8-merged callable over two captured objects; case 3 applies the captured settings to the
 * captured remote config.
 */
public final class ConfigCallable implements Callable<Object> {
    public final int caseId;
    public final Object a;
    public final Object b;

    public ConfigCallable(int caseId, Object a, Object b) {
        this.caseId = caseId;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object call() {
        return ((RemoteConfigAccess) a).setConfigSettings(b);
    }
}
