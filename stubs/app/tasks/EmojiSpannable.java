// Stands in for AndroidX Emoji2's UnprecomputeTextOnModificationSpannable: the Spannable that emoji
// spans are set on, passing every call through to the text it wraps.
package app.tasks;

import android.text.Spannable;

/**
 * Passes every call straight through here; Emoji2's class first copies precomputed text into a
 * plain spannable before its first span change.
 */
public final class EmojiSpannable implements Spannable {
    public final Spannable delegate;

    public EmojiSpannable(Spannable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setSpan(Object span, int start, int end, int flags) {
        delegate.setSpan(span, start, end, flags);
    }

    @Override
    public void removeSpan(Object span) {
        delegate.removeSpan(span);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return delegate.getSpans(start, end, type);
    }

    @Override
    public int getSpanStart(Object span) {
        return delegate.getSpanStart(span);
    }

    @Override
    public int getSpanEnd(Object span) {
        return delegate.getSpanEnd(span);
    }

    @Override
    public int getSpanFlags(Object span) {
        return delegate.getSpanFlags(span);
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        return delegate.nextSpanTransition(start, limit, type);
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public char charAt(int index) {
        return delegate.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return delegate.subSequence(start, end);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
