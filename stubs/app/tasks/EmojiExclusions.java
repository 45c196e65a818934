// Stands in for AndroidX Emoji2's EmojiExclusions: the emoji sequences the platform draws itself
// (android.text.EmojiConsistency, looked up by reflection); empty when there is none.
package app.tasks;

import java.util.Collections;
import java.util.Set;

public final class EmojiExclusions {
    private EmojiExclusions() {
    }

    @SuppressWarnings("unchecked")
    public static Set<int[]> getEmojiExclusions() {
        try {
            Object set = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (!(set instanceof Set)) {
                return Collections.emptySet();
            }
            for (Object item : (Set<?>) set) {
                if (!(item instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return (Set<int[]>) set;
        } catch (Throwable t) {
            return Collections.emptySet();
        }
    }
}
