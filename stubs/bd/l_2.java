// Stands in for OkHttp's CertificatePinner (R8 name l_2) as NavigatorTask reads it: b is its
// certificate chain cleaner, or null; h() = clean(chain, hostname).
package bd;

import java.util.List;

public final class l_2 {
    public final Cleaner b;

    public l_2(Cleaner b) {
        this.b = b;
    }

    /** OkHttp's CertificateChainCleaner: the chain from the peer's certificate to a trusted root. */
    public interface Cleaner {
        List<?> h(List<?> chain, String hostname);
    }
}
