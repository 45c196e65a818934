package favorites;

import java.util.HashSet;
import java.util.Set;

/** Ids of the favourite posts, so a freshly loaded list can mark them. */
public final class Favorites {
    public static final Set<Long> ids = new HashSet<>();

    private Favorites() {
    }
}
