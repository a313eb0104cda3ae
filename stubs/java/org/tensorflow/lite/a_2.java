// Alias of org.tensorflow.lite.Interpreter (TensorFlow Lite, R8-renamed a; a = run).
package org.tensorflow.lite;

import java.nio.ByteBuffer;

public class a_2 {
    private final Interpreter interpreter;

    public a_2(ByteBuffer model) {
        interpreter = new Interpreter(model);
    }

    public void a(ByteBuffer input, Object output) {
        interpreter.run(input, output);
    }
}
