package app.pdf;

/**
 * The screen that shows an exercise list's errors.
 */
public interface ActivityRef {
}
