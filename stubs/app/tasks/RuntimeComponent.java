// Stands in for AndroidX Emoji2's EmojiCompat with its EmojiProcessor: once load() has the font's
// metadata repo (app.binding.MultiBinder kind 5) from the loader, process() walks a text's code
// points through the repo's trie (EmojiSequenceWalker) and hands each emoji sequence found to a
// callback; the default one (EmojiSpanHandler) replaces it with an EmojiSpan. Emoji that the
// platform draws itself (ArraySets) are marked excluded first (ExactTextMatcher).
package app.tasks;

import android.text.Spannable;

import app.binding.MultiBinder;
import app.store.PrefsStore;

import java.util.concurrent.Callable;

public final class RuntimeComponent {
    public static volatile RuntimeComponent instance;

    public final Callable<MultiBinder> loader;
    public final PrefsStore spanFactory = new PrefsStore();
    public volatile MultiBinder repo;

    public RuntimeComponent(Callable<MultiBinder> loader) {
        this.loader = loader;
    }

    /** EmojiCompat.init: the process-wide instance, loading with the given metadata loader. */
    public static RuntimeComponent init(Callable<MultiBinder> loader) {
        instance = new RuntimeComponent(loader);
        return instance;
    }

    public static RuntimeComponent get() {
        RuntimeComponent component = instance;
        if (component == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return component;
    }

    public void load() {
        try {
            repo = loader.call();
        } catch (Exception e) {
            throw new IllegalStateException("Emoji metadata could not be loaded", e);
        }
        for (int[] codePoints : ArraySets.createIntArraySet()) {
            String emoji = new String(codePoints, 0, codePoints.length);
            process(emoji, 0, emoji.length(), new ExactTextMatcher(emoji));
        }
    }

    /** The text with an EmojiSpan over each emoji sequence, or the text itself when it has none. */
    public CharSequence process(CharSequence text) {
        EmojiSpannable spannable = text instanceof Spannable ? new EmojiSpannable((Spannable) text) : null;
        Object result = process(text, 0, text.length(), new EmojiSpanHandler(spannable, spanFactory));
        return result != null ? (CharSequence) result : text;
    }

    /** Walks text[start, end) and reports each emoji sequence to callback until it returns false. */
    public Object process(CharSequence text, int start, int end, EmojiProcessCallback callback) {
        if (repo == null) {
            throw new IllegalStateException("Not initialized yet");
        }
        EmojiSequenceWalker walker = new EmojiSequenceWalker((EmojiNode) repo.tertiary, false, null);
        int currentOffset = start;
        int codePoint = start < end ? Character.codePointAt(text, start) : 0;
        boolean keepProcessing = true;
        while (currentOffset < end && keepProcessing) {
            switch (walker.check(codePoint)) {
                case 1:
                    // The sequence start is dropped: walking resumes after its first code point.
                    start += Character.charCount(Character.codePointAt(text, start));
                    currentOffset = start;
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(text, currentOffset);
                    }
                    break;
                case 2:
                    currentOffset += Character.charCount(codePoint);
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(text, currentOffset);
                    }
                    break;
                default:
                    keepProcessing = callback.handleEmoji(text, start, currentOffset, walker.getFlushMetadata());
                    start = currentOffset;
                    break;
            }
        }
        // A sequence that ends with the text is reported here.
        if (keepProcessing && walker.isInFlushableState()) {
            callback.handleEmoji(text, start, currentOffset, walker.getCurrentMetadata());
        }
        return callback.getResult();
    }
}
