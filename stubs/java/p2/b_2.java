// Alias of WheelPicker's OnWheelChangeListener (R8-renamed p2.b: a = onWheelScrolled, b = onWheelScrollStateChanged,
// c = onWheelSelected); WheelPicker (aigestudio) is not served on Maven Central.
package p2;

public interface b_2 {
    void a(int offset);

    void b(int state);

    void c(int position);
}
