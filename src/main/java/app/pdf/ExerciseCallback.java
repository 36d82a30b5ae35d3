package app.pdf;

/**
 * An exercise screen as its list's parent.
 */
public interface ExerciseCallback extends ParentActivityRef {
}
