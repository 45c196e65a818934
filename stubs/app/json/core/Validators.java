// Stands in for DivKit's TypeHelpers (also named json.TypeHelpers and app.json.Validators in the
// bundled code): the type an expression field must resolve to.
package app.json.core;

import android.net.Uri;

public final class Validators {
    private Validators() {
    }

    public static final TypeHelper BOOLEAN = new TypeHelper(v -> v instanceof Boolean);
    public static final TypeHelper INT = new TypeHelper(v -> v instanceof Long);
    public static final TypeHelper NUMBER = new TypeHelper(v -> v instanceof Double);
    public static final TypeHelper DOUBLE = NUMBER;
    public static final TypeHelper COLOR = new TypeHelper(v -> v instanceof Integer);
    public static final TypeHelper TEXT = new TypeHelper(v -> v instanceof String);
    public static final TypeHelper STRING = TEXT;
    public static final TypeHelper URI = new TypeHelper(v -> v instanceof Uri);
}
