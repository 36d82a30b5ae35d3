package com.lorvavik.class9ncertsolutions.models;

/**
 * One exercise document: its name, PDF link and version, filled from the document's fields.
 */
public class ExerciseModel {
    private String name;
    private String link;
    private int version;

    /**
     * Needed by the snapshot parser.
     */
    public ExerciseModel() {
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getVersion() {
        return version;
    }
}
