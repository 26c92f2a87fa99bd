/*
 * Holds one draft's list values in final fields set only by the constructor. Every text value may
 * be null, while id, a primitive long, always holds a number.
 */
package model;

/**
 * One saved résumé in the drafts list; id is the Resume row id.
 */
public class DraftItem {
    public final long id;
    public final String imagePath;
    public final String name;
    public final String dob;
    public final String gender;
    public final String number;
    public final String email;

    public DraftItem(long id, String imagePath, String name, String dob, String gender, String number, String email) {
        this.id = id;
        this.imagePath = imagePath;
        this.name = name;
        this.dob = dob;
        this.gender = gender;
        this.number = number;
        this.email = email;
    }
}
