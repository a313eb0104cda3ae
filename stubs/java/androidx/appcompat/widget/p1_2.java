// Alias of an obfuscated appcompat callback interface (R8 name p1): one int callback, b.
package androidx.appcompat.widget;

public interface p1_2 {
    void b(int state);
}
