/*
 * Scans emoji matches for one whose text equals the stored string, and flags the first one that
 * does. Used as an ObjectConstructor, it only throws SdkException carrying that string.
 */
package app.tasks;

import android.text.TextUtils;

import com.google.gson.internal.ObjectConstructor;
import errors.SdkException;

import com.tapjoy.TJActionRequest;

public final class ExactTextMatcher implements EmojiProcessCallback, ObjectConstructor, TJActionRequest {
    public String text;

    public ExactTextMatcher(String text) {
        this.text = text;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiInfo emojiInfo) {
        if (TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            // Keeps the two low flag bits, clears the others and sets the 4 bit. For example,
            // flags 11 gives 11 & 3 = 3, then 3 | 4 = 7. Returning false on a match and true
            // otherwise tells the caller whether this string is still unmatched.
            emojiInfo.flags = emojiInfo.flags & 3 | 4;
            return false;
        }
        return true;
    }

    @Override
    public final Object construct() {
        throw new SdkException(this.text);
    }
}
