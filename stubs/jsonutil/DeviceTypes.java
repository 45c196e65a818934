// Stands in for R8's switch map over OMID's device categories (CTV, MOBILE, OTHER by
// ordinal): case 1 is a connected TV.
package jsonutil;

public final class DeviceTypes {
    /** OMID's device category CTV (a connected TV), unboxed: ordinal + 1. */
    public static final int CTV = 1;

    public static final int[] modeMap = {1, 0, 0};
}
