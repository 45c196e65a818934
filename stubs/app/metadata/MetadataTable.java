// Stands in for AndroidX Emoji2's flatbuffer MetadataItem: one emoji of the font's metadata (its
// id, emoji-style flag and code points), read from a flatbuffer table. buffer and position are the
// table's ByteBuffer and start (bb, bb_pos); fieldOffset is the vtable lookup (__offset).
package app.metadata;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class MetadataTable extends Table {
    public ByteBuffer buffer;
    public int position;

    public MetadataTable init(int tablePosition, ByteBuffer byteBuffer) {
        __reset(tablePosition, byteBuffer);
        buffer = byteBuffer;
        position = tablePosition;
        return this;
    }

    public int fieldOffset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    /** Field 0: the emoji's id, the code point its glyph is drawn for in the font. */
    public int id() {
        int offset = __offset(4);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    /** Field 6: the code points of the sequence. */
    public int codepoints(int index) {
        int offset = __offset(16);
        return offset != 0 ? bb.getInt(__vector(offset) + index * 4) : 0;
    }

    public int codepointsLength() {
        int offset = __offset(16);
        return offset != 0 ? __vector_len(offset) : 0;
    }
}
