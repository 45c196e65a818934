// Stands in for OkHttp's CertificatePinner as NavigatorTask reads it: its certificate chain
// cleaner, or null.
package pinning;

import java.util.List;

public final class CertificatePinner {
    public final Cleaner certificateChainCleaner;

    public CertificatePinner(Cleaner certificateChainCleaner) {
        this.certificateChainCleaner = certificateChainCleaner;
    }

    /** OkHttp's CertificateChainCleaner: the chain from the peer's certificate to a trusted root. */
    public interface Cleaner {
        List<?> clean(List<?> chain, String hostname);
    }
}
