// Stands in for an R8-merged exception class of the bundled code: androidx.startup's
// StartupException (made with its cause) and kotlin.NoWhenBranchMatchedException (made bare).
package androidx.fragment.app;

public final class a0_2 extends RuntimeException {
    public a0_2(Throwable cause) {
        super(cause);
    }

    public a0_2() {
    }
}
