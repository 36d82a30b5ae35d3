package app.pdf;

/**
 * An exercise screen as the one that shows its list's errors.
 */
public interface ExerciseListener extends ActivityRef {
}
