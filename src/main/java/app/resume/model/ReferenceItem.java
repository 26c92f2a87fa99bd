/*
 * Immutable holder of one reference entry: eight Strings that the constructor stores unchecked, in
 * field order, read through public final fields. Null or "*" values pass through unchanged.
 */
package app.resume.model;

/**
 * One reference entry; "*" marks an empty optional field.
 */
public class ReferenceItem {
    public final String prefix;
    public final String firstName;
    public final String lastName;
    public final String companyName;
    public final String jobTitle;
    public final String address;
    public final String phone;
    public final String email;

    public ReferenceItem(String prefix, String firstName, String lastName, String companyName, String jobTitle, String address, String phone, String email) {
        this.prefix = prefix;
        this.firstName = firstName;
        this.lastName = lastName;
        this.companyName = companyName;
        this.jobTitle = jobTitle;
        this.address = address;
        this.phone = phone;
        this.email = email;
    }
}
