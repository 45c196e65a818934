// Stands in for AndroidX Emoji2's flatbuffer MetadataList: the root table of an emoji font's
// metadata, whose field 1 is the list of emoji (app.metadata.MetadataTable).
package fontmeta;

import app.metadata.MetadataTable;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataList extends Table {
    public static MetadataList getRootAsMetadataList(ByteBuffer byteBuffer) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        MetadataList list = new MetadataList();
        list.__reset(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
        return list;
    }

    public int getListLength() {
        int offset = __offset(6);
        return offset != 0 ? __vector_len(offset) : 0;
    }

    /** Reads entry index into table, or returns null when the list is missing. */
    public MetadataTable list(MetadataTable table, int index) {
        int offset = __offset(6);
        return offset != 0 ? table.init(__indirect(__vector(offset) + index * 4), bb) : null;
    }
}
