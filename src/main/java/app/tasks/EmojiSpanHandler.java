/*
 * Turns each emoji match in a text into an EmojiSpan on an EmojiSpannable, and creates that
 * wrapper only when the first span is needed. getResult then returns the wrapper, or the
 * constructor's value (which may be null) when no span was added.
 */
package app.tasks;

import android.text.Spannable;
import android.text.SpannableString;

import app.store.PrefsStore;

public final class EmojiSpanHandler implements EmojiProcessCallback {
    public EmojiSpannable spannable;
    public final PrefsStore spanFactory;

    public EmojiSpanHandler(EmojiSpannable spannable, PrefsStore prefsStore) {
        this.spannable = spannable;
        this.spanFactory = prefsStore;
    }

    @Override
    public final Object getResult() {
        return this.spannable;
    }

    @Override
    public final boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiInfo emojiInfo) {
        // Matches with the 4 flag bit set get no span; ExactTextMatcher sets that bit. Both paths
        // return true.
        if ((emojiInfo.flags & 4) > 0) {
            return true;
        }
        if (this.spannable == null) {
            this.spannable = new EmojiSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        // Throws NullPointerException here when no store was given.
        this.spanFactory.getClass();
        EmojiSpan emojiSpan = new EmojiSpan(emojiInfo);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not taken
        // into the span.
        this.spannable.setSpan(emojiSpan, start, end, 33);
        return true;
    }
}
