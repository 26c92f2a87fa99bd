/*
 * Immutable pair of a name and a level String, set once by the constructor.
 */
package app.resume.model;

/**
 * One language, technical skill, operating system or software entry; level is a position in proficiency_level_array.
 */
public class LanguageEntry {
    public final String name;
    public final String level;

    public LanguageEntry(String name, String level) {
        this.name = name;
        this.level = level;
    }
}
