/*
 * Static lookup from the digit strings "0" to "9" to colour resource ids, filled once when the
 * class is first loaded.
 */
package app.colors;

import java.util.HashMap;

import vn.fenmelio.velsaren.ai.R;

public abstract class AlphabetColors {

    // Colour resource for each digit key "0".."9"
    public static final HashMap<String, Integer> alphabetColors;

    static {
        final HashMap<String, Integer> colors = new HashMap<>();
        colors.put("0", R.color.alphabet_g);
        colors.put("1", R.color.alphabet_h);
        colors.put("2", R.color.alphabet_i);
        colors.put("3", R.color.alphabet_j);
        colors.put("4", R.color.alphabet_k);
        colors.put("5", R.color.alphabet_l);
        colors.put("6", R.color.alphabet_m);
        colors.put("7", R.color.alphabet_n);
        colors.put("8", R.color.alphabet_o);
        colors.put("9", R.color.alphabet_p);
        // The map is built in a local first, so the final field is assigned exactly once, already
        // holding all ten keys; any other key returns null from get.
        alphabetColors = colors;
    }
}
