// Alias of WheelPicker's OnWheelChangeListener under its unobfuscated member names (see p2.b_2).
package p2;

public interface OnWheelChangeListener extends b_2 {
    void onWheelScrolled(int offset);

    void onWheelScrollStateChanged(int state);

    void onWheelSelected(int position);

    @Override
    default void a(int offset) {
        onWheelScrolled(offset);
    }

    @Override
    default void b(int state) {
        onWheelScrollStateChanged(state);
    }

    @Override
    default void c(int position) {
        onWheelSelected(position);
    }
}
