// Stands in for DivKit's evaluable Color value: an ARGB int, written as #AARRGGBB.
package app.color;

public final class ColorValue {
    public final int value;

    public ColorValue(int value) {
        this.value = value;
    }

    public static String format(int color) {
        return String.format("#%08X", color);
    }

    /** #RGB, #ARGB, #RRGGBB or #AARRGGBB; a missing alpha is opaque. Anything else throws. */
    public static int parse(String text) {
        if (!text.startsWith("#")) {
            throw new IllegalArgumentException("Wrong color format: " + text);
        }
        String digits = text.substring(1);
        if (digits.length() == 3 || digits.length() == 4) {
            StringBuilder doubled = new StringBuilder();
            for (char c : digits.toCharArray()) {
                doubled.append(c).append(c);
            }
            digits = doubled.toString();
        }
        if (digits.length() == 6) {
            digits = "FF" + digits;
        }
        if (digits.length() != 8) {
            throw new IllegalArgumentException("Wrong color format: " + text);
        }
        return (int) Long.parseLong(digits, 16);
    }
}
