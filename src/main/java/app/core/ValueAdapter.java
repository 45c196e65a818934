/*
 * Sizes, writes and reads one scalar value, using a kind chosen at construction. Kind 0 is a UTF-8
 * string and 1 is raw bytes. Kinds 2 to 8 are, in order, a boolean, an int varint, a 4-byte int,
 * two long varints, an 8-byte long and a double. The constructor gives the superclass a wire code
 * and a Java class derived from the kind. serializedSize, writeTo and parseFrom each switch on the
 * same kind, so for any value the byte count and the encoding must agree.
 */
package app.core;

import java.io.IOException;

public final class ValueAdapter extends TypeAdapter {

  public final int kind;

  public ValueAdapter(int i) {
    super(wireTypeOf(i), javaTypeOf(i));
    this.kind = i;
  }

  /**
   * Kinds that share an encoding share a code. For example, the varint kinds 2, 3, 5 and 6 all map
   * to 1.
   */
  private static int wireTypeOf(int i) {
    switch(i) {
    case 0:
      return 3;
    case 1:
      return 3;
    case 2:
      return 1;
    case 3:
      return 1;
    case 4:
      return 4;
    case 5:
      return 1;
    case 6:
      return 1;
    case 7:
      return 2;
    case 8:
      return 2;
    default:
      return 3;
    }
  }

  /**
   * The casts in the methods below depend on values having the class listed here for their kind.
   */
  private static Class<?> javaTypeOf(int i) {
    switch(i) {
    case 0:
      return String.class;
    case 1:
      return Bytes.class;
    case 2:
      return Boolean.class;
    case 3:
      return Integer.class;
    case 4:
      return Integer.class;
    case 5:
      return Long.class;
    case 6:
      return Long.class;
    case 7:
      return Long.class;
    case 8:
      return Double.class;
    default:
      return String.class;
    }
  }

  @Override
  public final int serializedSize(Object object) {
    switch(this.kind) {
    case 0: {
      // Number of bytes the string takes when encoded as UTF-8
      String s = (String)object;
      int length = s.length();
      int size = 0;
      for(int index = 0; index < length; index++) {
        char ch = s.charAt(index);
        // ASCII characters count 1 byte, characters up to U+07FF count 2, and other BMP characters
        // count 3. A high surrogate followed by a low surrogate counts 4 for the pair, while a
        // lone surrogate falls through and counts 1. For example, "aé€" gives 1+2+3 = 6.
        if(ch >= '\u0080') {
          if(ch < '\u0800') {
            size += 2;
            continue;
          }
          if(ch < '\ud800' || ch > '\udfff') {
            size += 3;
            continue;
          }
          if(ch <= '\udbff') {
            int next = index + 1;
            if(next < length && s.charAt(next) >= '\udc00' && s.charAt(next) <= '\udfff') {
              size += 4;
              // Setting index to next, followed by the loop increment, steps past the low
              // surrogate.
              index = next;
              continue;
            }
          }
        }
        size++;
      }
      return size;
    }
    case 1:
      return ((Bytes)object).size();
    case 2:
      return 1;
    case 3:
      int i = ((Integer)object).intValue();
      // A negative int is sign-extended to 64 bits, which always takes 10 varint bytes. writeTo
      // matches this by using writeVarint64.
      return i >= 0 ? ProtoWriter.varint32Size(i) : 10;
    case 4:
      return 4;
    case 5:
      return ProtoWriter.varint64Size((Long)object);
    case 6:
      return ProtoWriter.varint64Size((Long)object);
    case 7:
      return 8;
    default:
      return 8;
    }
  }

  @Override
  public final void writeTo(ProtoWriter output, Object object) {
    switch(this.kind) {
    case 0:
      // Only the payload is written here, with no length prefix; parseFrom reads its length
      // through readLengthDelimited.
      String text = (String)object;
      output.sink.writeString(text);
      return;
    case 1:
      Bytes bytes = (Bytes)object;
      output.sink.writeHeader(bytes);
      return;
    case 2:
      boolean flag = ((Boolean)object).booleanValue();
      // A boolean becomes the varint 1 or 0, a single byte, which matches the size of 1.
      output.writeVarint32(flag?1:0);
      return;
    case 3:
      int i = ((Integer)object).intValue();
      if(i >= 0) {
        output.writeVarint32(i);
      } else {
        output.writeVarint64((long)i);
      }

      return;
    case 4:
      int i1 = ((Integer)object).intValue();
      output.sink.writeInt(i1);
      return;
    case 5:
      Long l = (Long)object;
      output.writeVarint64(l.longValue());
      return;
    case 6:
      Long l1 = (Long)object;
      output.writeVarint64(l1.longValue());
      return;
    case 7:
      long longValue = ((Long)object).longValue();
      output.sink.writeLong(longValue);
      return;
    default:
      double doubleValue = ((Double)object).doubleValue();
      // A double is stored as its IEEE 754 bit pattern in 8 bytes, and parseFrom reverses this
      // with longBitsToDouble.
      long bits = Double.doubleToLongBits(doubleValue);
      output.sink.writeLong(bits);
    }
  }

  public final Object parseFrom(Reader reader) {
    try {
      int i;
      switch(this.kind) {
      case 0:
        return reader.source.decodeString(reader.readLengthDelimited());
      case 1:
        return reader.source.readBytes(reader.readLengthDelimited());
      case 2:
        // Only 0 and 1 are accepted. Any other value, such as 2, fails with an IOException that
        // shows it in hex as 0x02.
        i = reader.readUint32();
        if(i != 0) {
          if(i != 1) {
            throw new IOException(String.format("Invalid boolean value 0x%02x", new Object[]{Integer.valueOf(i)}));
          }

          return Boolean.valueOf(true);
        }

        return Boolean.valueOf(false);
      case 3:
        return Integer.valueOf(reader.readUint32());
      case 4:
        return Integer.valueOf(reader.readFixed32());
      case 5:
        return Long.valueOf(reader.readVarint());
      case 6:
        return Long.valueOf(reader.readVarint());
      case 7:
        return Long.valueOf(reader.readFixed64());
      default:
        return Double.valueOf(Double.longBitsToDouble(reader.readFixed64()));
      }
    } catch(IOException e) {
      throw rethrow(e);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
