/*
 * Immutable holder of one training entry: four Strings, year among them, that the constructor
 * stores unchecked in field order, read through public final fields.
 */
package app.resume.model;

/**
 * One training or certification entry; "*" marks an empty optional field.
 */
public class TrainingEntry {
    public final String name;
    public final String institute;
    public final String status;
    public final String year;

    public TrainingEntry(String name, String institute, String status, String year) {
        this.name = name;
        this.institute = institute;
        this.status = status;
        this.year = year;
    }
}
