// Stands in for AndroidX Core's WindowInsetsCompat.BuilderImpl30 (API 30 and above).
package app.ui.util;

public class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30() {
        super();
    }

    public InsetsBuilder30(WindowInsetsCompat insets) {
        super(insets);
    }
}
