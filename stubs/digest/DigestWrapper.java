// Stands in for a bundled library's digest holder: a fresh MessageDigest per use.
package digest;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
