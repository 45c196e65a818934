// Stands in for Wire's ProtoAdapter inside the ad SDK's bundled protobuf runtime: encodes and
// decodes one type. fieldEncoding is the unboxed FieldEncoding (1 varint, 2 fixed64,
// 3 length-delimited, 4 fixed32). ValueAdapter holds the scalar kinds, MessageCodec the messages.
package app.core;

import java.util.List;

public abstract class TypeAdapter {
    public static final TypeAdapter STRING = new ValueAdapter(0);
    public static final TypeAdapter BOOL = new ValueAdapter(2);
    /** ValueAdapter has no unsigned kind; INT32 writes and reads the same bytes for codes >= 0. */
    public static final TypeAdapter UINT32 = new ValueAdapter(3);
    public static final TypeAdapter INT64 = new ValueAdapter(5);
    public static final TypeAdapter DOUBLE = new ValueAdapter(8);

    public final int fieldEncoding;
    public final Class javaType;

    public TypeAdapter(int fieldEncoding, Class javaType) {
        this.fieldEncoding = fieldEncoding;
        this.javaType = javaType;
    }

    /** Byte count of value's body, without tag or length prefix. */
    public abstract int serializedSize(Object value);

    public abstract void writeTo(ProtoWriter writer, Object value);

    public abstract Object parseFrom(Reader reader);

    /** Byte count of value written as field tag: tag, length prefix if any, body. Null takes 0. */
    public int encodedValueWithTag(int tag, Object value) {
        if (value == null) {
            return 0;
        }
        int size = serializedSize(value);
        if (fieldEncoding == 3) {
            size += ProtoWriter.varint32Size(size);
        }
        return ProtoWriter.varint32Size(tag << 3) + size;
    }

    /** Writes value as field tag; a null value writes nothing. */
    public void encodeWithTag(ProtoWriter writer, int tag, Object value) {
        if (value == null) {
            return;
        }
        writer.writeTag(tag, fieldEncoding);
        if (fieldEncoding == 3) {
            writer.writeVarint32(serializedSize(value));
        }
        writeTo(writer, value);
    }

    /** An adapter for a List of this type, each element written as its own field. */
    public TypeAdapter asRepeated() {
        final TypeAdapter element = this;
        return new TypeAdapter(fieldEncoding, List.class) {
            @Override
            public int encodedValueWithTag(int tag, Object value) {
                int size = 0;
                for (Object item : (List) value) {
                    size += element.encodedValueWithTag(tag, item);
                }
                return size;
            }

            @Override
            public void encodeWithTag(ProtoWriter writer, int tag, Object value) {
                for (Object item : (List) value) {
                    element.encodeWithTag(writer, tag, item);
                }
            }

            @Override
            public int serializedSize(Object value) {
                throw new UnsupportedOperationException("Repeated values are sized with their tag");
            }

            @Override
            public void writeTo(ProtoWriter writer, Object value) {
                throw new UnsupportedOperationException("Repeated values are written with their tag");
            }

            @Override
            public Object parseFrom(Reader reader) {
                throw new UnsupportedOperationException("Repeated values are read one element at a time");
            }
        };
    }

    /** value's bytes with no tag: a top-level message, as a queue file stores it. */
    public final byte[] encode(Object value) {
        Buffer buffer = new Buffer();
        writeTo(new ProtoWriter(buffer), value);
        return buffer.readByteArray();
    }

    public final Object decode(byte[] bytes) {
        Buffer buffer = new Buffer();
        buffer.write(bytes, 0, bytes.length);
        return parseFrom(new Reader(buffer));
    }
}
