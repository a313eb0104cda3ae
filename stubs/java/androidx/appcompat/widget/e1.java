// Alias of an obfuscated appcompat callback interface (R8 name e1): one int callback, d.
package androidx.appcompat.widget;

public interface e1 {
    void d(int position);
}
