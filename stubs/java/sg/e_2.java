// R8-merged value holder (an obfuscated name): the app builds only kind 0 and posts b() as a bare signal,
// which its observers (SplashOtpObserver) take as "ask for the phone number"; the signal is kotlin.Unit.
package sg;

public final class e_2 {
    private final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    public Object b() {
        return kotlin.Unit.INSTANCE;
    }
}
