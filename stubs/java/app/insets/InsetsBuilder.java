// Stands in for WindowInsetsCompat.Builder's per-API implementation.
package app.insets;

public interface InsetsBuilder {
    WindowInsetsState build();
}
