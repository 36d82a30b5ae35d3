package app.pdf.models;

/**
 * One home-screen subject: its name and icon resource.
 */
public class SubjectModel {
    public String name;
    public int icon;

    public SubjectModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
