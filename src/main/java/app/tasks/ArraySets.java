/*
 * Hands out the emoji exclusion set from EmojiExclusions as a non-null set of int arrays,
 * returning it as is.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class ArraySets {
    @NonNull
    public static Set<int[]> createIntArraySet() {
        return EmojiExclusions.getEmojiExclusions();
    }
}
