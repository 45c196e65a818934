// Stands in for Google DataTransport's Priority together with its PriorityMapping: the stored int
// of a transport context's priority maps back to the enum constant.
package codec;

public enum PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    /** The constant stored as value; an unknown value is an error. */
    public static PriorityMapping fromValue(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values()[value];
    }
}
