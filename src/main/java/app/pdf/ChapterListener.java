package app.pdf;

/**
 * Receives a tapped chapter's position (from 0) and title.
 */
public interface ChapterListener {
    void onChapterSelected(int position, String title);
}
