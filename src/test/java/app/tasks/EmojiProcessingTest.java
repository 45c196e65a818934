/*
 * Builds a small emoji font metadata table in FlatBuffers form, installs it through
 * RuntimeComponent.init in the @Before method, and runs task 0 on the test thread so each test
 * finds the metadata loaded before it calls process. The tests then check span positions in UTF-16
 * indices, that text without emoji comes back unchanged, how an earlier exclusion call on the same
 * component affects later processing, and that an entry without code points is rejected.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Typeface;
import android.text.Spanned;

import app.binding.MultiBinder;

import com.google.flatbuffers.FlatBufferBuilder;

import fontmeta.MetadataList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The emoji font metadata repo, the walker, the span handler and the exclusion matcher, run as EmojiCompat runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiProcessingTest {
    /**
     * One supplementary code point, so two UTF-16 chars; the span ends below count it as 2.
     */
    private static final String GRINNING = new String(Character.toChars(0x1F600));
    /**
     * Two code points, each a surrogate pair, so four chars in all.
     */
    private static final String THUMBS_UP_LIGHT = new String(new int[] {0x1F44D, 0x1F3FB}, 0, 2);

    /** Metadata of the given emoji (each its code points, drawn as emoji by default), as the font's flatbuffer. */
    static MetadataList metadata(int[]... emoji) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int[] items = new int[emoji.length];
        for (int i = 0; i < emoji.length; i++) {
            // Ints are 4 bytes aligned to 4; FlatBuffers writes back to front, so the loop below
            // adds the code points last-first and they read back in order.
            builder.startVector(4, emoji[i].length, 4);
            for (int j = emoji[i].length - 1; j >= 0; j--) {
                builder.addInt(emoji[i][j]);
            }
            // The vector must be finished before startTable, because FlatBuffers does not allow
            // building one object inside another.
            int codePoints = builder.endVector();
            builder.startTable(7);
            // Slot 0 holds the first code point, or 0 for an empty entry such as the one in
            // entryWithoutCodePointsIsRejected.
            builder.addInt(0, emoji[i].length > 0 ? emoji[i][0] : 0, 0);
            // The value true differs from the default false, so the field is actually written to
            // the buffer.
            builder.addBoolean(1, true, false);
            builder.addOffset(6, codePoints, 0);
            items[i] = builder.endTable();
        }
        int list = builder.createVectorOfTables(items);
        builder.startTable(3);
        builder.addOffset(1, list, 0);
        builder.finish(builder.endTable());
        // dataBuffer is positioned at the finished root, which getRootAsMetadataList reads from.
        return MetadataList.getRootAsMetadataList(builder.dataBuffer());
    }

    @Before
    public void loadRepo() {
        RuntimeComponent.init(() -> new MultiBinder(Typeface.DEFAULT, metadata(new int[] {0x1F600}, new int[] {0x1F44D, 0x1F3FB})));
        new ScheduledTask(0).run();
    }

    private static EmojiSpan[] spans(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), EmojiSpan.class);
    }

    @Test
    public void emojiInTextIsReplacedBySpan() {
        CharSequence text = RuntimeComponent.get().process("hi " + GRINNING + " there");
        EmojiSpan[] spans = spans(text);
        assertEquals(1, spans.length);
        // "hi " is 3 chars and GRINNING is 2, so the span is [3, 5).
        assertEquals(3, ((Spanned) text).getSpanStart(spans[0]));
        assertEquals(5, ((Spanned) text).getSpanEnd(spans[0]));
        assertEquals(0x1F600, spans[0].metadata.getCodepoint());
    }

    @Test
    public void sequenceAtTheEndOfTheTextIsFound() {
        CharSequence text = RuntimeComponent.get().process("ok " + THUMBS_UP_LIGHT);
        EmojiSpan[] spans = spans(text);
        assertEquals(1, spans.length);
        assertEquals(3, ((Spanned) text).getSpanStart(spans[0]));
        // [3, 7) covers both code points, so the whole sequence is matched as one emoji.
        assertEquals(7, ((Spanned) text).getSpanEnd(spans[0]));
    }

    @Test
    public void textWithoutEmojiComesBackAsItIs() {
        String text = "plain text";
        // The same instance, not an equal copy, is expected when nothing is replaced.
        assertSame(text, RuntimeComponent.get().process(text));
    }

    @Test
    public void excludedEmojiKeepsItsText() {
        RuntimeComponent component = RuntimeComponent.get();
        component.process(GRINNING, 0, GRINNING.length(), new ExactTextMatcher(GRINNING));
        CharSequence text = component.process("a" + GRINNING + THUMBS_UP_LIGHT);
        EmojiSpan[] spans = spans(text);
        assertEquals(1, spans.length);
        // "a" plus GRINNING's two chars puts the thumbs-up at index 3, so the one span left is the
        // sequence and the grinning face kept its text after the earlier call.
        assertEquals(3, ((Spanned) text).getSpanStart(spans[0]));
    }

    @Test
    public void entryWithoutCodePointsIsRejected() {
        // metadata(new int[0]) yields an entry with codepoint 0 and an empty vector, and the
        // MultiBinder constructor must throw on it.
        assertThrows(IllegalArgumentException.class, () -> new MultiBinder(Typeface.DEFAULT, metadata(new int[0])));
    }
}
