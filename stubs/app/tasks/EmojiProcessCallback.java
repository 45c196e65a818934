// Stands in for AndroidX Emoji2's EmojiProcessor.EmojiProcessCallback: told of each emoji found
// in a text; returning false stops the walk. getResult() is what processing returns.
package app.tasks;

public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence text, int start, int end, EmojiInfo info);

    Object getResult();
}
