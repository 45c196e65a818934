// Stands in for AndroidX Emoji2's TypefaceEmojiRasterizer (also named metadata.MetadataEntry): one
// emoji of a metadata repo (app.binding.MultiBinder kind 5), drawn from the repo's typeface.
// flags bits 0-1 cache the glyph check, bit 2 marks an emoji the system draws itself (exclusion).
package app.tasks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.binding.MultiBinder;
import app.metadata.MetadataTable;

import fontmeta.MetadataList;

public final class EmojiInfo {
    public final MultiBinder repo;
    public final int index;
    public int flags;

    public EmojiInfo(MultiBinder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataTable getTable() {
        return ((MetadataList) repo.primary).list(new MetadataTable(), index);
    }

    public int getCodepoint() {
        return getTable().id();
    }

    public int getCodepointsLength() {
        return getTable().codepointsLength();
    }

    public int getCodepointAt(int index) {
        return getTable().codepoints(index);
    }

    /** Width of the glyph in paint's size, measured with the repo's typeface. */
    public float measure(Paint paint) {
        Paint glyphPaint = new Paint(paint);
        glyphPaint.setTypeface((Typeface) repo.extra);
        char[] chars = (char[]) repo.secondary;
        return glyphPaint.measureText(chars, index * 2, Character.charCount(getCodepoint()));
    }

    /** Draws the glyph (its chars sit at index * 2 of the repo's char array) at x, baseline y. */
    public void draw(Canvas canvas, float x, float y, Paint paint) {
        Paint glyphPaint = new Paint(paint);
        glyphPaint.setTypeface((Typeface) repo.extra);
        char[] chars = (char[]) repo.secondary;
        canvas.drawText(chars, index * 2, Character.charCount(getCodepoint()), x, y, glyphPaint);
    }
}
