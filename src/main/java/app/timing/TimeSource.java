package app.timing;

/** The clock a scheduler reads. */
public interface TimeSource {
}
