// Stands in for the PayMe wallet SDK's result holder (not served by any registry): the text that
// PaymeController.showResult shows.
package results;

public class TextResult {
    public final String text;

    public TextResult(String text) {
        this.text = text;
    }
}
