// Stands in for Wire's ProtoReader inside the ad SDK's bundled protobuf runtime: walks the tags of
// a protobuf message held in a Buffer. Encodings are the unboxed FieldEncoding ints: 1 varint,
// 2 fixed64, 3 length-delimited, 4 fixed32. Malformed or truncated input throws ProtocolException
// or EOFException, unchecked as the decoders declare none.
package app.core;

import java.net.ProtocolException;

public final class Reader {
    /** Reader state between fields: expecting a tag. Otherwise the state is the field's encoding. */
    private static final int TAG = 0;
    private static final int LENGTH_DELIMITED = 3;

    public final Buffer source;
    /** The encoding of the field whose tag nextTag returned last. */
    public int fieldEncoding;
    private long pos;
    private long limit = Long.MAX_VALUE;
    /** The enclosing limit while a length-delimited field is pending, else -1. */
    private long pushedLimit = -1;
    private int depth;
    private int state = LENGTH_DELIMITED;

    public Reader(Buffer source) {
        this.source = source;
    }

    /** Enters the pending length-delimited field (or the whole input); the token goes to endMessage. */
    public long beginMessage() {
        if (state != LENGTH_DELIMITED) {
            throw new IllegalStateException("Unexpected call to beginMessage()");
        }
        if (++depth > 100) {
            throw new IllegalStateException("Messages nested too deep");
        }
        long token = pushedLimit;
        pushedLimit = -1;
        state = TAG;
        return token;
    }

    public void endMessage(long token) {
        if (state != TAG || --depth < 0 || pushedLimit != -1) {
            throw new IllegalStateException("No matching beginMessage()");
        }
        if (pos != limit && depth != 0) {
            throw Buffer.sneaky(new ProtocolException("Expected to end at " + limit + " but was " + pos));
        }
        limit = token;
    }

    /** The next field's tag, with fieldEncoding set, or -1 at the end of the current message. */
    public int nextTag() {
        if (state != TAG) {
            throw new IllegalStateException("Unexpected call to nextTag()");
        }
        if (pos >= limit || source.exhausted()) {
            return -1;
        }
        int tagAndType = (int) varint();
        int tag = tagAndType >>> 3;
        switch (tagAndType & 7) {
            case 0:
                state = fieldEncoding = 1;
                return tag;
            case 1:
                state = fieldEncoding = 2;
                return tag;
            case 2:
                long length = varint();
                if (length < 0 || pos + length > limit) {
                    throw Buffer.sneaky(new ProtocolException("Bad length " + length + " for tag " + tag));
                }
                state = fieldEncoding = LENGTH_DELIMITED;
                pushedLimit = limit;
                limit = pos + length;
                return tag;
            case 5:
                state = fieldEncoding = 4;
                return tag;
            default:
                // Groups (3, 4) are not written by this runtime; anything else is corrupt.
                throw Buffer.sneaky(new ProtocolException("Unexpected field encoding " + (tagAndType & 7) + " for tag " + tag));
        }
    }

    public int readUint32() {
        return (int) readVarint();
    }

    public long readVarint() {
        expect(1);
        return varint();
    }

    public int readFixed32() {
        expect(4);
        pos += 4;
        return source.readIntLe();
    }

    public long readFixed64() {
        expect(2);
        pos += 8;
        return source.readLongLe();
    }

    /** The byte count of the pending length-delimited scalar, which the caller then reads from source. */
    public long readLengthDelimited() {
        expect(LENGTH_DELIMITED);
        long byteCount = limit - pos;
        limit = pushedLimit;
        pushedLimit = -1;
        pos += byteCount;
        return byteCount;
    }

    private void expect(int encoding) {
        if (state != encoding) {
            throw Buffer.sneaky(new ProtocolException("Expected encoding " + encoding + " but was " + state));
        }
        state = TAG;
    }

    /** A base-128 varint of up to ten bytes, low groups first. */
    private long varint() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = source.readByte();
            pos++;
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw Buffer.sneaky(new ProtocolException("Malformed varint"));
    }
}
