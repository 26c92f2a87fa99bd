/*
 * Pairs an optional string with an int tag; only tag 2 makes toString return the stored string,
 * and any other tag falls back to Object's default text.
 */
package app.billing;

public class TaggedValue {
    public String value;
    public final int kind;

    public TaggedValue(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return this.value;
            default:
                return super.toString();
        }
    }

    /**
     * Shorthand for a tag-2 value, so toString returns value itself.
     */
    public TaggedValue(String value) {
        this(2);
        this.value = value;
    }
}
