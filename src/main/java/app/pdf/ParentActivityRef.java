package app.pdf;

/**
 * The screen that owns an exercise list's progress bar.
 */
public interface ParentActivityRef {
}
