/*
 * Converts between protobuf-style wire bytes and twelve message types plus one enum, ScopeType.
 * The integer given to the constructor, kept in the type field, picks the branch in each of
 * parseFrom, serializedSize and writeTo. parseFrom reads tags in a loop and fills one local per
 * field, then checks required fields and builds the object. Unknown tags and unrecognised enum
 * codes are re-encoded into a Buffer that is created only when first needed, and are kept as
 * unknownFields. serializedSize and writeTo mirror each other per type: same null tests, same
 * tags, then the preserved unknown bytes. Nested and repeated fields are delegated to other types'
 * ADAPTER objects or to asRepeated() adapters.
 */
package app.core;

import app.dispatch.ProtoSupport;
import java.io.IOException;

/**
 * One adapter class covers every type, so the numbering of the switch cases is a contract. Case n
 * in parseFrom, serializedSize and writeTo must all handle the same class, and that class must
 * match the one the constructor passes to super for that n. Adding a type means touching all four
 * places together.
 */
public final class MessageCodec extends TypeAdapter {
  /**
   * Chooses the branch in every switch below. It is fixed at construction and never changes, so
   * each instance handles exactly one type. Values 0 to 12 have explicit cases; any other value
   * lands in the default branches.
   */
  public final int type;

  /**
   * Builds an adapter for one type code. The constructor only records the code; no decoding work
   * happens until parseFrom, serializedSize or writeTo is called.
   */
  public MessageCodec(int type) {
    // Both arguments are chosen from the parameter, because the field cannot be read before super
    // returns. The first argument is 1 for type 2 and 3 for every other value, out-of-range ones
    // included. The second maps 0 to 12 to the class that the matching parseFrom case returns. Any
    // other value gets EventMessage.class.
    super(type == 0 ? 3
            : type == 1 ? 3
            : type == 2 ? 1
            : type == 3 ? 3
            : type == 4 ? 3
            : type == 5 ? 3
            : type == 6 ? 3
            : type == 7 ? 3
            : type == 8 ? 3
            : type == 9 ? 3
            : type == 10 ? 3
            : type == 11 ? 3
            : type == 12 ? 3
            : 3,
        type == 0 ? EventMessage.class
            : type == 1 ? Notice.class
            : type == 2 ? ScopeType.class
            : type == 3 ? Usage.class
            : type == 4 ? Counter.class
            : type == 5 ? Product.class
            : type == 6 ? Receipt.class
            : type == 7 ? Campaign.class
            : type == 8 ? UsageBatch.class
            : type == 9 ? Device.class
            : type == 10 ? Account.class
            : type == 11 ? Location.class
            : type == 12 ? Bundle.class
            : EventMessage.class);
    // This is set only after the superclass constructor has run. That is why the conditional
    // chains above test the parameter and not this field.
    this.type = type;
  }

  /**
   * Decodes one value of the selected type from reader. For message types it brackets the read
   * with beginMessage and endMessage, and loops until nextTag returns -1. Each known tag is stored
   * in a local; when a single-valued tag appears twice, the later value wins, while repeated tags
   * append to a list. Unknown tags are parsed generically and re-encoded into a lazily made
   * buffer. Required fields are checked only after endMessage, so the order in which fields arrive
   * never matters. For type 2 it reads a bare enum varint with no message framing.
   */
  @Override public Object parseFrom(Reader reader) {
    // Fetched once and reused by every string field. decodeString turns the bytes returned by
    // readLengthDelimited into the String stored in each local.
    Encoding encoding = reader.source;
    switch (type) {
      // EventMessage. Tags 1, 2 and 3 (type, name, time) are required. Tags 4 to 25 are optional,
      // and tag 17 is the only repeated one.
      case 0: {
        int tag;
        // This local named type shadows the int field inside this block. The outer switch has
        // already read the field, so from here on type means the decoded ScopeType, which stays
        // null until a valid tag 1 arrives.
        ScopeType type = null;
        String name = null;
        Long time = null;
        Long value = null;
        String scope = null;
        Long category = null;
        Long deleted = null;
        Device device = null;
        Location location = null;
        Campaign campaign = null;
        Integer state = null;
        Integer accepted = null;
        Notice notice = null;
        Product product = null;
        String token = null;
        String deviceId = null;
        Account account = null;
        String configHash = null;
        String messageId = null;
        String campaignId = null;
        // Tag 17 appends here in wire order, so three tag-17 entries give a three-element list.
        // The list starts out empty rather than null, which is why serializedSize and writeTo
        // never null-test counters.
        CopyOnWriteList counters = ProtoSupport.newMutableList();
        String transactionId = null;
        Integer count = null;
        Long revenue = null;
        Long expires = null;
        // Both buffer and encoder stay null until the first unknown tag or rejected enum code. A
        // message with no unknown data therefore allocates nothing and ends with Bytes.EMPTY.
        Buffer buffer = null;
        ProtoWriter encoder = null;
        // The returned token is passed unchanged to endMessage after the loop, which pairs the two
        // calls for this nested level. Nested ADAPTER.parseFrom calls below do their own begin and
        // end on the same reader.
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            // Tag 1 carries a ScopeType code. The mapping is done inline, and the
            // UnknownEnumException thrown for a code outside 0 to 3 is caught within this case. A
            // bad code therefore does not abort the parse; it is preserved as unknown data
            // instead.
            case 1: {
              try {
                // Example: code 2 yields ScopeType.CUSTOM. Code 7 matches no branch, so decoded
                // stays null and the exception is thrown just below, carrying 7.
                int code = reader.readUint32();
                ScopeType decoded;
                if (code == 0) {
                  decoded = ScopeType.APP;
                } else if (code == 1) {
                  decoded = ScopeType.CAMPAIGN;
                } else if (code == 2) {
                  decoded = ScopeType.CUSTOM;
                } else if (code == 3) {
                  decoded = ScopeType.USAGES;
                } else {
                  decoded = null;
                }
                if (decoded == null) {
                  throw new UnknownEnumException(code, ScopeType.class);
                }
                // Reached only for codes 0 to 3. A later valid tag 1 overwrites an earlier one,
                // like every other single-valued field here.
                type = decoded;
              } catch (UnknownEnumException e) {
                // The rejected code is widened to long and boxed, so the raw varint adapter can
                // write it back unchanged. Code 7, for example, is stored as a tag-1 varint of 7
                // in the unknown bytes.
                Long value$internal = (long) e.value;
                if (encoder == null) {
                  buffer = new Buffer();
                  encoder = new ProtoWriter(buffer);
                }
                try {
                  // keeps the IOException handler legal; the adapter may still throw it unchecked
                  if (false) {
                    throw (IOException) null;
                  }
                  // Uses the same raw adapter the default branch would choose when
                  // reader.fieldEncoding is 1, and writes under the original tag. The local type
                  // is left unchanged, so if no valid tag 1 follows, it is still null and the
                  // required-field check below rejects the message.
                  FieldEncoding.rawProtoAdapter(1).encodeWithTag(encoder, tag, value$internal);
                } catch (IOException impossible) {
                  // Reaching this would mean the encoder failed to write into an in-memory Buffer.
                  // It is turned into an AssertionError rather than declared on parseFrom.
                  throw new AssertionError();
                }
              }
              break;
            }
            case 2: {
              // Tag 2 is required. An empty string counts as present, because only null fails the
              // check after the loop.
              name = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 3: {
              // Tag 3, time, is required and read as a varint into a Long. Tags 4 and 19 to 25
              // follow the same pattern, but they are optional.
              time = reader.readVarint();
              break;
            }
            case 4: {
              deleted = reader.readVarint();
              break;
            }
            case 5: {
              // The nested Device is decoded by Device.ADAPTER from the same reader, which limits
              // it to this field's bytes. A second tag 5 replaces the first Device instead of
              // merging into it.
              device = (Device) Device.ADAPTER.parseFrom(reader);
              break;
            }
            case 6: {
              location = (Location) Location.ADAPTER.parseFrom(reader);
              break;
            }
            case 7: {
              campaign = (Campaign) Campaign.ADAPTER.parseFrom(reader);
              break;
            }
            case 8: {
              // Tags 8, 9 and 23 are read with readUint32 into Integer locals, while the time-like
              // tags use readVarint into Long. serializedSize and writeTo keep the same split,
              // using uint32 for the first group and int64 for the second.
              state = reader.readUint32();
              break;
            }
            case 9: {
              accepted = reader.readUint32();
              break;
            }
            case 10: {
              notice = (Notice) Notice.ADAPTER.parseFrom(reader);
              break;
            }
            case 11: {
              product = (Product) Product.ADAPTER.parseFrom(reader);
              break;
            }
            case 12: {
              token = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 13: {
              deviceId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 14: {
              configHash = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 15: {
              messageId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 16: {
              campaignId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 17: {
              // Each tag-17 occurrence parses one nested Counter and appends it. This is the only
              // field in case 0 that accumulates instead of overwriting.
              counters.add((Counter) Counter.ADAPTER.parseFrom(reader));
              break;
            }
            case 18: {
              account = (Account) Account.ADAPTER.parseFrom(reader);
              break;
            }
            case 19: {
              // Tag 19 fills value, which is declared near the top of the block. Declaration
              // order, tag order and constructor argument order all differ in this case, so match
              // fields by tag number when editing.
              value = reader.readVarint();
              break;
            }
            case 20: {
              scope = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 21: {
              category = reader.readVarint();
              break;
            }
            case 22: {
              transactionId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 23: {
              count = reader.readUint32();
              break;
            }
            case 24: {
              revenue = reader.readVarint();
              break;
            }
            case 25: {
              expires = reader.readVarint();
              break;
            }
            // This branch handles any tag not listed above, including tags from newer senders. The
            // field is kept as raw data so that writeTo can emit it again.
            default: {
              // The wire encoding of the current tag decides which raw adapter both reads and
              // rewrites the value. That keeps the stored bytes in the same form as the input.
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                // The value is re-emitted under its original tag number. Unknown fields are
                // therefore preserved in their arrival order, relative to each other, inside
                // buffer.
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        // Closes the nested level opened by beginMessage. It runs before the required check, so a
        // message with missing fields is still fully consumed from the reader.
        reader.endMessage(__token);
        // The required fields are type, name and time. Any one of them being null, whether never
        // sent or, for type, sent only with unknown codes, sends control to missingRequiredFields.
        if (type == null
            || name == null
            || time == null) {
          ProtoSupport.missingRequiredFields(type, "type", name, "name", time, "time");
          // throw null ends this branch for the compiler. If missingRequiredFields were to return
          // normally, Java would raise a NullPointerException here, so no incomplete message is
          // ever constructed.
          throw null;
        }
        Bytes unknownFields;
        if (buffer != null) {
          // readByteArray drains the Buffer it is called on, so it is called on a clone. The
          // copy's bytes become the immutable unknownFields value.
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        // The arguments are passed in the order value, scope, category right after time, not in
        // tag order. A swap between two Long or two String parameters would still compile, so
        // check positions carefully.
        return new EventMessage(type, name, time, value, scope, category, deleted, device,
            location, campaign, state, accepted, notice, product, token, deviceId,
            account, configHash, messageId, campaignId, counters, transactionId, count, revenue,
            expires, unknownFields);
      }
      // Notice. Tag 1 uses the same inline ScopeType handling as case 0, tag 2 is required and tag
      // 3 is optional. Its own type local also shadows the field.
      case 1: {
        int tag;
        ScopeType type = null;
        String name = null;
        String path = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              try {
                int code = reader.readUint32();
                ScopeType decoded;
                if (code == 0) {
                  decoded = ScopeType.APP;
                } else if (code == 1) {
                  decoded = ScopeType.CAMPAIGN;
                } else if (code == 2) {
                  decoded = ScopeType.CUSTOM;
                } else if (code == 3) {
                  decoded = ScopeType.USAGES;
                } else {
                  decoded = null;
                }
                if (decoded == null) {
                  throw new UnknownEnumException(code, ScopeType.class);
                }
                type = decoded;
              } catch (UnknownEnumException e) {
                // As in case 0, a rejected code becomes a tag-1 varint in the unknown bytes, and
                // type keeps its previous value.
                Long value$internal = (long) e.value;
                if (encoder == null) {
                  buffer = new Buffer();
                  encoder = new ProtoWriter(buffer);
                }
                try {
                  // keeps the IOException handler legal; the adapter may still throw it unchecked
                  if (false) {
                    throw (IOException) null;
                  }
                  FieldEncoding.rawProtoAdapter(1).encodeWithTag(encoder, tag, value$internal);
                } catch (IOException impossible) {
                  throw new AssertionError();
                }
              }
              break;
            }
            case 2: {
              name = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 3: {
              // path is optional. If tag 3 never arrives it stays null, and writeTo and
              // serializedSize then skip it.
              path = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        // Only type and name are required; a Notice with just those two fields parses
        // successfully.
        if (type == null
            || name == null) {
          ProtoSupport.missingRequiredFields(type, "type", name, "name");
          throw null;
        }
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        // unknownFields is the last argument here, as it is in every message constructor in this
        // method.
        return new Notice(type, name, path, unknownFields);
      }
      // This is the enum itself. There is no beginMessage, no tag loop and no unknown-field
      // buffer: the whole value is one varint code. Unlike the inline copies in cases 0 and 1, an
      // unrecognised code is not caught here, so UnknownEnumException propagates to the caller.
      case 2: {
        int code = reader.readUint32();
        ScopeType decoded;
        if (code == 0) {
          decoded = ScopeType.APP;
        } else if (code == 1) {
          decoded = ScopeType.CAMPAIGN;
        } else if (code == 2) {
          decoded = ScopeType.CUSTOM;
        } else if (code == 3) {
          decoded = ScopeType.USAGES;
        } else {
          decoded = null;
        }
        if (decoded == null) {
          // javaType is inherited from TypeAdapter and is not set in this file. The exception
          // carries the rejected code, for example 9, for the caller to handle.
          throw new UnknownEnumException(code, javaType);
        }
        return decoded;
      }
      // Usage holds only repeated tag-1 strings and has no required fields. An empty message
      // decodes to a Usage with an empty events list and Bytes.EMPTY.
      case 3: {
        int tag;
        CopyOnWriteList events = ProtoSupport.newMutableList();
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              // Each tag-1 string is appended, so duplicates are kept and the order on the wire is
              // preserved.
              events.add(encoding.decodeString(reader.readLengthDelimited()));
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        return new Usage(events, unknownFields);
      }
      // Counter. Both name (tag 1) and value (tag 2) are required, and a later duplicate of either
      // tag replaces the earlier one.
      case 4: {
        int tag;
        String name = null;
        Long value = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              name = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 2: {
              value = reader.readVarint();
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        // A Counter lacking either field is rejected here. Because case 0 parses nested Counters
        // through Counter.ADAPTER, such a rejection also ends the enclosing EventMessage parse.
        if (name == null
            || value == null) {
          ProtoSupport.missingRequiredFields(name, "name", value, "value");
          throw null;
        }
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        return new Counter(name, value, unknownFields);
      }
      // Product has one required field, productId, and thirteen optional ones. The price is the
      // only floating-point field.
      case 5: {
        int tag;
        String productId = null;
        Integer quantity = null;
        Double price = null;
        String itemId = null;
        String name = null;
        String categoryId = null;
        String locationId = null;
        String options = null;
        Integer optionHash = null;
        Long listPrice = null;
        String coupon = null;
        String key = null;
        String images = null;
        String postalCode = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              productId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 2: {
              quantity = reader.readUint32();
              break;
            }
            case 3: {
              // Tag 3 arrives as a fixed 64-bit value and is reinterpreted bit for bit as a
              // double. For example, bits 0x3FF0000000000000 become 1.0. No varint decoding is
              // involved.
              price = Double.longBitsToDouble(reader.readFixed64());
              break;
            }
            case 4: {
              itemId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 5: {
              name = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 6: {
              categoryId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 7: {
              locationId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 8: {
              options = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 9: {
              // optionHash is read as an unsigned 32-bit varint into an Integer, while listPrice
              // (tag 10) goes into a Long. The sizing code uses uint32 and int64 for these fields
              // to match.
              optionHash = reader.readUint32();
              break;
            }
            case 10: {
              listPrice = reader.readVarint();
              break;
            }
            case 11: {
              coupon = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 12: {
              key = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 13: {
              images = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 14: {
              postalCode = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        // productId is the only required field. A Product carrying every other tag but not tag 1
        // is still rejected.
        if (productId == null) {
          ProtoSupport.missingRequiredFields(productId, "productId");
          throw null;
        }
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        // The fourteen fields are passed in tag order, 1 through 14, followed by unknownFields.
        return new Product(productId, quantity, price, itemId, name, categoryId, locationId, options,
            optionHash, listPrice, coupon, key, images, postalCode, unknownFields);
      }
      // Receipt. id (tag 1) and received (tag 2) are required and ttl (tag 3) is optional. Cases 7
      // and 8 parse Receipts through Receipt.ADAPTER.
      case 6: {
        int tag;
        String id = null;
        Long received = null;
        Long ttl = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              id = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 2: {
              received = reader.readVarint();
              break;
            }
            case 3: {
              ttl = reader.readVarint();
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        // Both id and received must be present. A failure inside a nested Receipt propagates out
        // of the enclosing Campaign or UsageBatch parse.
        if (id == null
            || received == null) {
          ProtoSupport.missingRequiredFields(id, "id", received, "received");
          throw null;
        }
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        return new Receipt(id, received, ttl, unknownFields);
      }
      // Campaign has no required fields and twenty-seven tags. receipts (15) and tags (26)
      // accumulate into lists, and every other tag overwrites its local.
      case 7: {
        int tag;
        CopyOnWriteList receipts = ProtoSupport.newMutableList();
        CopyOnWriteList tags = ProtoSupport.newMutableList();
        Long version = null;
        String forceUpdate = null;
        Integer updateInterval = null;
        Integer minVersion = null;
        Integer cooldown = null;
        Long firstActivityTime = null;
        Long lastActivityTime = null;
        Long lastPromptTime = null;
        Long lastUpdateCheck = null;
        String activityRules = null;
        Integer minDays = null;
        Double minLaunches = null;
        Long minEvents = null;
        Double farFuture = null;
        String forceUpdateIfPresent = null;
        Boolean shouldSend = null;
        String minAppVersion = null;
        Integer appFormat = null;
        Integer promptLimit = null;
        String appRating = null;
        String ratingTitle = null;
        String ratingDescription = null;
        String category = null;
        String topic = null;
        Boolean lastImpression = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              version = reader.readVarint();
              break;
            }
            case 2: {
              forceUpdate = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 3: {
              // Tag 3 fills minDays even though minDays is declared far below. Case labels here
              // follow tag numbers, not the declaration order of the locals.
              minDays = reader.readUint32();
              break;
            }
            case 4: {
              minEvents = reader.readVarint();
              break;
            }
            case 5: {
              minAppVersion = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 6: {
              appFormat = reader.readUint32();
              break;
            }
            case 7: {
              promptLimit = reader.readUint32();
              break;
            }
            case 8: {
              appRating = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 9: {
              ratingTitle = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 10: {
              ratingDescription = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 11: {
              category = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 12: {
              topic = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 13: {
              updateInterval = reader.readUint32();
              break;
            }
            case 14: {
              minVersion = reader.readUint32();
              break;
            }
            case 15: {
              // Each tag-15 entry appends one nested Receipt. The list is never null, so
              // serializedSize and writeTo size and write it without a null test.
              receipts.add((Receipt) Receipt.ADAPTER.parseFrom(reader));
              break;
            }
            case 16: {
              cooldown = reader.readUint32();
              break;
            }
            case 17: {
              firstActivityTime = reader.readVarint();
              break;
            }
            case 18: {
              lastActivityTime = reader.readVarint();
              break;
            }
            case 19: {
              lastPromptTime = reader.readVarint();
              break;
            }
            case 20: {
              activityRules = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 21: {
              // Tags 21 and 22 are doubles read from fixed64 bits, the same way as Product.price.
              minLaunches = Double.longBitsToDouble(reader.readFixed64());
              break;
            }
            case 22: {
              farFuture = Double.longBitsToDouble(reader.readFixed64());
              break;
            }
            case 23: {
              forceUpdateIfPresent = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 24: {
              // Booleans are decoded by the shared TypeAdapter.BOOL and cast, rather than by a
              // reader method. Tag 25 below works the same way.
              shouldSend = (Boolean) TypeAdapter.BOOL.parseFrom(reader);
              break;
            }
            case 25: {
              lastImpression = (Boolean) TypeAdapter.BOOL.parseFrom(reader);
              break;
            }
            case 26: {
              // Tag 26 appends one string per occurrence, in wire order.
              tags.add(encoding.decodeString(reader.readLengthDelimited()));
              break;
            }
            case 27: {
              lastUpdateCheck = reader.readVarint();
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        // The argument order here differs from both the tag order and the declaration order. For
        // example, receipts comes fifth and tags comes next to last, so match each argument to the
        // constructor by name.
        return new Campaign(version, forceUpdate, updateInterval, minVersion, receipts,
            cooldown, firstActivityTime, lastActivityTime, lastPromptTime, lastUpdateCheck,
            activityRules, minDays, minLaunches, minEvents, farFuture,
            forceUpdateIfPresent, shouldSend, minAppVersion, appFormat, promptLimit,
            appRating, ratingTitle, ratingDescription, category, topic,
            tags, lastImpression, unknownFields);
      }
      // UsageBatch wraps one repeated field: tag 1 holds Receipts, collected into confirmations.
      // Nothing is required, so an empty input yields an empty list.
      case 8: {
        int tag;
        CopyOnWriteList confirmations = ProtoSupport.newMutableList();
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              confirmations.add((Receipt) Receipt.ADAPTER.parseFrom(reader));
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        return new UsageBatch(confirmations, unknownFields);
      }
      // Device. All eighteen fields are optional, so the parse never fails on missing fields, but
      // a nested failure still propagates.
      case 9: {
        int tag;
        String id = null;
        String name = null;
        String value = null;
        String scope = null;
        String category = null;
        String channel = null;
        // This Integer local named type shadows the int field inside this block, as in cases 0 and
        // 1. Tag 7 stores into the local.
        Integer type = null;
        Integer userType = null;
        Integer deviceType = null;
        String previousId = null;
        String brand = null;
        String model = null;
        String vendor = null;
        String manufacturer = null;
        String countryCode = null;
        String rooted = null;
        String installer = null;
        String firstTime = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              // Fifteen of the eighteen tags are strings. Only tags 7, 8 and 9 are read as uint32.
              id = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 2: {
              name = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 3: {
              value = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 4: {
              scope = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 5: {
              category = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 6: {
              channel = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 7: {
              type = reader.readUint32();
              break;
            }
            case 8: {
              userType = reader.readUint32();
              break;
            }
            case 9: {
              deviceType = reader.readUint32();
              break;
            }
            case 10: {
              previousId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 11: {
              brand = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 12: {
              model = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 13: {
              vendor = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 14: {
              manufacturer = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 15: {
              countryCode = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 16: {
              rooted = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 17: {
              installer = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 18: {
              firstTime = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        // The eighteen fields are passed in tag order, 1 to 18, then unknownFields.
        return new Device(id, name, value, scope, category, channel, type, userType,
            deviceType, previousId, brand, model, vendor, manufacturer, countryCode, rooted,
            installer, firstTime, unknownFields);
      }
      // Account has three optional string fields, on tags 1 to 3, and no required check.
      case 10: {
        int tag;
        String configHash = null;
        String id = null;
        String transaction = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              configHash = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 2: {
              id = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 3: {
              transaction = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        return new Account(configHash, id, transaction, unknownFields);
      }
      // Location. Tags 1, 2, 4 and 5 are stored. Tag 3 has a case of its own, which means it
      // bypasses the default branch that would otherwise preserve it.
      case 11: {
        int tag;
        String postalCode = null;
        Integer userStatus = null;
        String productId = null;
        String fbSignature = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              postalCode = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 2: {
              userStatus = reader.readUint32();
              break;
            }
            // The string is decoded only so that the reader moves past it. It is neither stored
            // nor written into buffer, and writeTo has no tag 3 for Location, so parsing and then
            // writing a Location drops this field.
            case 3: {
              // read and dropped
              encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 4: {
              productId = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            case 5: {
              fbSignature = encoding.decodeString(reader.readLengthDelimited());
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        // There are four fields, with no slot for tag 3, plus unknownFields.
        return new Location(postalCode, userStatus, productId, fbSignature, unknownFields);
      }
      // Handles type 12 and any type value the cases above do not match, and always builds a
      // Bundle. A Bundle holds up to three nested messages, each decoded by that message type's
      // ADAPTER.
      default: {
        int tag;
        Device device = null;
        Location location = null;
        Campaign campaign = null;
        Buffer buffer = null;
        ProtoWriter encoder = null;
        long __token = reader.beginMessage();
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              // Tags 1, 2 and 3 in a Bundle correspond to the same message types as tags 5, 6 and
              // 7 in an EventMessage.
              device = (Device) Device.ADAPTER.parseFrom(reader);
              break;
            }
            case 2: {
              location = (Location) Location.ADAPTER.parseFrom(reader);
              break;
            }
            case 3: {
              campaign = (Campaign) Campaign.ADAPTER.parseFrom(reader);
              break;
            }
            default: {
              int fieldEncoding = reader.fieldEncoding;
              Object value$internal = FieldEncoding.rawProtoAdapter(fieldEncoding).parseFrom(reader);
              if (encoder == null) {
                buffer = new Buffer();
                encoder = new ProtoWriter(buffer);
              }
              try {
                // keeps the IOException handler legal; the adapter may still throw it unchecked
                if (false) {
                  throw (IOException) null;
                }
                FieldEncoding.rawProtoAdapter(fieldEncoding).encodeWithTag(encoder, tag, value$internal);
              } catch (IOException impossible) {
                throw new AssertionError();
              }
              break;
            }
          }
        }
        reader.endMessage(__token);
        Bytes unknownFields;
        if (buffer != null) {
          Buffer copy = buffer.clone();
          byte[] bytes = copy.readByteArray();
          unknownFields = new Bytes(bytes);
        } else {
          unknownFields = Bytes.EMPTY;
        }
        // With no tags present, the result is a Bundle with three nulls and Bytes.EMPTY.
        return new Bundle(device, location, campaign, unknownFields);
      }
    }
  }

  /**
   * Returns the exact number of bytes writeTo produces for value, by adding each field's tagged
   * encoded size plus the stored unknown bytes. Every term must use the same null test, adapter
   * and tag as the matching writeTo line. Example for Counter with name "ab" and value 300: tag 1
   * is 1 tag byte, 1 length byte and 2 data bytes, making 4; tag 2 is 1 tag byte plus a 2-byte
   * varint, making 3. The total is 7 plus unknownFields().size().
   */
  @Override public final int serializedSize(Object value) {
    // These locals are shorthand for shared TypeAdapter constants. writeTo declares the same four
    // aliases, which keeps the two methods easy to compare line by line.
    TypeAdapter int64 = TypeAdapter.INT64;
    TypeAdapter uint32 = TypeAdapter.UINT32;
    TypeAdapter string = TypeAdapter.STRING;
    TypeAdapter double_ = TypeAdapter.DOUBLE;
    switch (type) {
      case 0: {
        EventMessage message = (EventMessage) value;
        // type, name and time are sized without a null test, matching the unconditional writes in
        // writeTo. Optional fields add 0 when null, so an EventMessage with only the required
        // fields costs just those three terms plus its unknown bytes.
        int size = ScopeType.ADAPTER.encodedValueWithTag(1, message.type)
            + string.encodedValueWithTag(2, message.name)
            + int64.encodedValueWithTag(3, message.time)
            + (message.value != null ? int64.encodedValueWithTag(19, message.value) : 0)
            + (message.scope != null ? string.encodedValueWithTag(20, message.scope) : 0)
            + (message.category != null ? int64.encodedValueWithTag(21, message.category) : 0)
            + (message.deleted != null ? int64.encodedValueWithTag(4, message.deleted) : 0)
            + (message.device != null ? Device.ADAPTER.encodedValueWithTag(5, message.device) : 0)
            + (message.location != null ? Location.ADAPTER.encodedValueWithTag(6, message.location) : 0)
            + (message.campaign != null ? Campaign.ADAPTER.encodedValueWithTag(7, message.campaign) : 0)
            + (message.state != null ? uint32.encodedValueWithTag(8, message.state) : 0)
            + (message.accepted != null ? uint32.encodedValueWithTag(9, message.accepted) : 0)
            + (message.notice != null ? Notice.ADAPTER.encodedValueWithTag(10, message.notice) : 0)
            + (message.product != null ? Product.ADAPTER.encodedValueWithTag(11, message.product) : 0)
            + (message.token != null ? string.encodedValueWithTag(12, message.token) : 0)
            + (message.deviceId != null ? string.encodedValueWithTag(13, message.deviceId) : 0)
            + (message.account != null ? Account.ADAPTER.encodedValueWithTag(18, message.account) : 0)
            + (message.configHash != null ? string.encodedValueWithTag(14, message.configHash) : 0)
            + (message.messageId != null ? string.encodedValueWithTag(15, message.messageId) : 0)
            + (message.campaignId != null ? string.encodedValueWithTag(16, message.campaignId) : 0)
            + Counter.ADAPTER.asRepeated().encodedValueWithTag(17, message.counters)
            + (message.transactionId != null ? string.encodedValueWithTag(22, message.transactionId) : 0)
            + (message.count != null ? uint32.encodedValueWithTag(23, message.count) : 0)
            + (message.revenue != null ? int64.encodedValueWithTag(24, message.revenue) : 0)
            + (message.expires != null ? int64.encodedValueWithTag(25, message.expires) : 0);
        // The preserved unknown bytes are counted at their stored length, since writeTo appends
        // them unchanged after the known fields.
        return size + message.unknownFields().size();
      }
      case 1: {
        Notice message = (Notice) value;
        // type and name are always counted, and path adds 0 when it is null.
        int size = ScopeType.ADAPTER.encodedValueWithTag(1, message.type)
            + string.encodedValueWithTag(2, message.name)
            + (message.path != null ? string.encodedValueWithTag(3, message.path) : 0);
        return size + message.unknownFields().size();
      }
      case 2: {
        // The enum is sized as its code alone, with no tag or length, because case 2 of writeTo
        // emits a bare varint. Any code from 0 to 127 takes 1 byte, so each of the four ScopeType
        // codes sizes to 1.
        ScopeType value$internal = (ScopeType) value;
        return ProtoWriter.varint32Size(value$internal.code);
      }
      case 3: {
        Usage message = (Usage) value;
        // The repeated adapter sizes one tagged string per element of events. For example, two
        // one-character strings take 3 bytes each, 6 in all.
        int size = string.asRepeated().encodedValueWithTag(1, message.events);
        return size + message.unknownFields().size();
      }
      case 4: {
        Counter message = (Counter) value;
        // Both fields are required and counted unconditionally, mirroring the two writes in case 4
        // of writeTo.
        int size = string.encodedValueWithTag(1, message.name)
            + int64.encodedValueWithTag(2, message.value);
        return size + message.unknownFields().size();
      }
      case 5: {
        Product message = (Product) value;
        // A present price always costs 9 bytes: 1 tag byte for tag 3 plus 8 fixed bytes, whatever
        // its value.
        int size = string.encodedValueWithTag(1, message.productId)
            + (message.quantity != null ? uint32.encodedValueWithTag(2, message.quantity) : 0)
            + (message.price != null ? double_.encodedValueWithTag(3, message.price) : 0)
            + (message.itemId != null ? string.encodedValueWithTag(4, message.itemId) : 0)
            + (message.name != null ? string.encodedValueWithTag(5, message.name) : 0)
            + (message.categoryId != null ? string.encodedValueWithTag(6, message.categoryId) : 0)
            + (message.locationId != null ? string.encodedValueWithTag(7, message.locationId) : 0)
            + (message.options != null ? string.encodedValueWithTag(8, message.options) : 0)
            + (message.optionHash != null ? uint32.encodedValueWithTag(9, message.optionHash) : 0)
            + (message.listPrice != null ? int64.encodedValueWithTag(10, message.listPrice) : 0)
            + (message.coupon != null ? string.encodedValueWithTag(11, message.coupon) : 0)
            + (message.key != null ? string.encodedValueWithTag(12, message.key) : 0)
            + (message.images != null ? string.encodedValueWithTag(13, message.images) : 0)
            + (message.postalCode != null ? string.encodedValueWithTag(14, message.postalCode) : 0);
        return size + message.unknownFields().size();
      }
      case 6: {
        Receipt message = (Receipt) value;
        // id and received are counted without a null test, and ttl is counted only when present.
        int size = string.encodedValueWithTag(1, message.id)
            + int64.encodedValueWithTag(2, message.received)
            + (message.ttl != null ? int64.encodedValueWithTag(3, message.ttl) : 0);
        return size + message.unknownFields().size();
      }
      case 7: {
        Campaign message = (Campaign) value;
        // The terms follow the order of writeTo, not tag order; tag 27 sits between 18 and 19.
        // Reordering either method alone is harmless for the total, but a tag change must be made
        // in both.
        int size = (message.version != null ? int64.encodedValueWithTag(1, message.version) : 0)
            + (message.forceUpdate != null ? string.encodedValueWithTag(2, message.forceUpdate) : 0)
            + (message.updateInterval != null ? uint32.encodedValueWithTag(13, message.updateInterval) : 0)
            + (message.minVersion != null ? uint32.encodedValueWithTag(14, message.minVersion) : 0)
            + Receipt.ADAPTER.asRepeated().encodedValueWithTag(15, message.receipts)
            + (message.cooldown != null ? uint32.encodedValueWithTag(16, message.cooldown) : 0)
            + (message.firstActivityTime != null ? int64.encodedValueWithTag(17, message.firstActivityTime) : 0)
            + (message.lastActivityTime != null ? int64.encodedValueWithTag(18, message.lastActivityTime) : 0)
            + (message.lastUpdateCheck != null ? int64.encodedValueWithTag(27, message.lastUpdateCheck) : 0)
            + (message.lastPromptTime != null ? int64.encodedValueWithTag(19, message.lastPromptTime) : 0)
            + (message.activityRules != null ? string.encodedValueWithTag(20, message.activityRules) : 0)
            + (message.minDays != null ? uint32.encodedValueWithTag(3, message.minDays) : 0)
            + (message.minLaunches != null ? double_.encodedValueWithTag(21, message.minLaunches) : 0)
            + (message.minEvents != null ? int64.encodedValueWithTag(4, message.minEvents) : 0)
            + (message.farFuture != null ? double_.encodedValueWithTag(22, message.farFuture) : 0)
            + (message.forceUpdateIfPresent != null ? string.encodedValueWithTag(23, message.forceUpdateIfPresent) : 0)
            + (message.shouldSend != null ? TypeAdapter.BOOL.encodedValueWithTag(24, message.shouldSend) : 0)
            + (message.minAppVersion != null ? string.encodedValueWithTag(5, message.minAppVersion) : 0)
            + (message.appFormat != null ? uint32.encodedValueWithTag(6, message.appFormat) : 0)
            + (message.promptLimit != null ? uint32.encodedValueWithTag(7, message.promptLimit) : 0)
            + (message.appRating != null ? string.encodedValueWithTag(8, message.appRating) : 0)
            + (message.ratingTitle != null ? string.encodedValueWithTag(9, message.ratingTitle) : 0)
            + (message.ratingDescription != null ? string.encodedValueWithTag(10, message.ratingDescription) : 0)
            + (message.category != null ? string.encodedValueWithTag(11, message.category) : 0)
            + (message.topic != null ? string.encodedValueWithTag(12, message.topic) : 0)
            + string.asRepeated().encodedValueWithTag(26, message.tags)
            + (message.lastImpression != null ? TypeAdapter.BOOL.encodedValueWithTag(25, message.lastImpression) : 0);
        return size + message.unknownFields().size();
      }
      case 8: {
        UsageBatch message = (UsageBatch) value;
        // Each confirmation costs its tag, its length prefix and its nested Receipt size, as
        // computed by Receipt.ADAPTER.
        int size = Receipt.ADAPTER.asRepeated().encodedValueWithTag(1, message.confirmations);
        return size + message.unknownFields().size();
      }
      case 9: {
        Device message = (Device) value;
        // Every Device field is optional. An empty Device sizes to 0 plus its unknown bytes.
        int size = (message.id != null ? string.encodedValueWithTag(1, message.id) : 0)
            + (message.name != null ? string.encodedValueWithTag(2, message.name) : 0)
            + (message.value != null ? string.encodedValueWithTag(3, message.value) : 0)
            + (message.scope != null ? string.encodedValueWithTag(4, message.scope) : 0)
            + (message.category != null ? string.encodedValueWithTag(5, message.category) : 0)
            + (message.channel != null ? string.encodedValueWithTag(6, message.channel) : 0)
            + (message.type != null ? uint32.encodedValueWithTag(7, message.type) : 0)
            + (message.userType != null ? uint32.encodedValueWithTag(8, message.userType) : 0)
            + (message.deviceType != null ? uint32.encodedValueWithTag(9, message.deviceType) : 0)
            + (message.previousId != null ? string.encodedValueWithTag(10, message.previousId) : 0)
            + (message.brand != null ? string.encodedValueWithTag(11, message.brand) : 0)
            + (message.model != null ? string.encodedValueWithTag(12, message.model) : 0)
            + (message.vendor != null ? string.encodedValueWithTag(13, message.vendor) : 0)
            + (message.manufacturer != null ? string.encodedValueWithTag(14, message.manufacturer) : 0)
            + (message.countryCode != null ? string.encodedValueWithTag(15, message.countryCode) : 0)
            + (message.rooted != null ? string.encodedValueWithTag(16, message.rooted) : 0)
            + (message.installer != null ? string.encodedValueWithTag(17, message.installer) : 0)
            + (message.firstTime != null ? string.encodedValueWithTag(18, message.firstTime) : 0);
        return size + message.unknownFields().size();
      }
      case 10: {
        Account message = (Account) value;
        // All three Account strings are optional and use tags 1 to 3.
        int size = (message.configHash != null ? string.encodedValueWithTag(1, message.configHash) : 0)
            + (message.id != null ? string.encodedValueWithTag(2, message.id) : 0)
            + (message.transaction != null ? string.encodedValueWithTag(3, message.transaction) : 0);
        return size + message.unknownFields().size();
      }
      case 11: {
        Location message = (Location) value;
        // There is no tag 3 term, matching the Location fields that case 11 of parseFrom keeps.
        int size = (message.postalCode != null ? string.encodedValueWithTag(1, message.postalCode) : 0)
            + (message.userStatus != null ? uint32.encodedValueWithTag(2, message.userStatus) : 0)
            + (message.productId != null ? string.encodedValueWithTag(4, message.productId) : 0)
            + (message.fbSignature != null ? string.encodedValueWithTag(5, message.fbSignature) : 0);
        return size + message.unknownFields().size();
      }
      default: {
        Bundle message = (Bundle) value;
        // Each present nested message is sized by its own ADAPTER under tags 1 to 3. An absent one
        // adds 0.
        int size = (message.device != null ? Device.ADAPTER.encodedValueWithTag(1, message.device) : 0)
            + (message.location != null ? Location.ADAPTER.encodedValueWithTag(2, message.location) : 0)
            + (message.campaign != null ? Campaign.ADAPTER.encodedValueWithTag(3, message.campaign) : 0);
        return size + message.unknownFields().size();
      }
    }
  }

  /**
   * Writes the known fields first, then appends the stored unknown-field bytes through writer.sink.
   * In the output, preserved unknown fields therefore come after every known field, whatever their
   * position on input. Any field added here needs the same condition and tag in serializedSize.
   */
  @Override public final void writeTo(ProtoWriter writer, Object value) {
    // These are the same four aliases as in serializedSize, so a line here and its term there can
    // be compared directly.
    TypeAdapter int64 = TypeAdapter.INT64;
    TypeAdapter uint32 = TypeAdapter.UINT32;
    TypeAdapter string = TypeAdapter.STRING;
    TypeAdapter double_ = TypeAdapter.DOUBLE;
    switch (type) {
      case 0: {
        EventMessage message = (EventMessage) value;
        // The required fields are written first and without null tests. A null here would reach
        // the adapter, so parseFrom's required check is what normally guarantees these fields are
        // present.
        ScopeType.ADAPTER.encodeWithTag(writer, 1, message.type);
        string.encodeWithTag(writer, 2, message.name);
        int64.encodeWithTag(writer, 3, message.time);
        // Tags 19 to 21 are written before tag 4, so the output is not in tag-number order.
        // parseFrom accepts any order, because it dispatches on each tag as it arrives.
        if (message.value != null) int64.encodeWithTag(writer, 19, message.value);
        if (message.scope != null) string.encodeWithTag(writer, 20, message.scope);
        if (message.category != null) int64.encodeWithTag(writer, 21, message.category);
        if (message.deleted != null) int64.encodeWithTag(writer, 4, message.deleted);
        if (message.device != null) Device.ADAPTER.encodeWithTag(writer, 5, message.device);
        if (message.location != null) Location.ADAPTER.encodeWithTag(writer, 6, message.location);
        if (message.campaign != null) Campaign.ADAPTER.encodeWithTag(writer, 7, message.campaign);
        if (message.state != null) uint32.encodeWithTag(writer, 8, message.state);
        if (message.accepted != null) uint32.encodeWithTag(writer, 9, message.accepted);
        if (message.notice != null) Notice.ADAPTER.encodeWithTag(writer, 10, message.notice);
        if (message.product != null) Product.ADAPTER.encodeWithTag(writer, 11, message.product);
        if (message.token != null) string.encodeWithTag(writer, 12, message.token);
        if (message.deviceId != null) string.encodeWithTag(writer, 13, message.deviceId);
        if (message.account != null) Account.ADAPTER.encodeWithTag(writer, 18, message.account);
        if (message.configHash != null) string.encodeWithTag(writer, 14, message.configHash);
        if (message.messageId != null) string.encodeWithTag(writer, 15, message.messageId);
        if (message.campaignId != null) string.encodeWithTag(writer, 16, message.campaignId);
        // The counters list is written unconditionally, one tagged entry per Counter. It is never
        // null for messages built by parseFrom.
        Counter.ADAPTER.asRepeated().encodeWithTag(writer, 17, message.counters);
        if (message.transactionId != null) string.encodeWithTag(writer, 22, message.transactionId);
        if (message.count != null) uint32.encodeWithTag(writer, 23, message.count);
        if (message.revenue != null) int64.encodeWithTag(writer, 24, message.revenue);
        if (message.expires != null) int64.encodeWithTag(writer, 25, message.expires);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 1: {
        Notice message = (Notice) value;
        ScopeType.ADAPTER.encodeWithTag(writer, 1, message.type);
        string.encodeWithTag(writer, 2, message.name);
        // path is written only when non-null, so a parsed Notice without tag 3 stays without it.
        if (message.path != null) string.encodeWithTag(writer, 3, message.path);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 2: {
        ScopeType value$internal = (ScopeType) value;
        // Writes only the enum's code as a varint, with no tag. When a ScopeType is a field of
        // another message, that message's ScopeType.ADAPTER.encodeWithTag call adds the tag.
        writer.writeVarint32(value$internal.code);
        return;
      }
      case 3: {
        Usage message = (Usage) value;
        // Strings are written in list order. That is the order parseFrom appended them in, so a
        // round trip keeps that order.
        string.asRepeated().encodeWithTag(writer, 1, message.events);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 4: {
        Counter message = (Counter) value;
        // Both Counter fields are always written. This matches the unconditional terms in case 4
        // of serializedSize, which the length prefix of a nested Counter depends on.
        string.encodeWithTag(writer, 1, message.name);
        int64.encodeWithTag(writer, 2, message.value);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 5: {
        Product message = (Product) value;
        // productId is written unconditionally and every other Product field is null-tested, in
        // tag order 1 to 14.
        string.encodeWithTag(writer, 1, message.productId);
        if (message.quantity != null) uint32.encodeWithTag(writer, 2, message.quantity);
        if (message.price != null) double_.encodeWithTag(writer, 3, message.price);
        if (message.itemId != null) string.encodeWithTag(writer, 4, message.itemId);
        if (message.name != null) string.encodeWithTag(writer, 5, message.name);
        if (message.categoryId != null) string.encodeWithTag(writer, 6, message.categoryId);
        if (message.locationId != null) string.encodeWithTag(writer, 7, message.locationId);
        if (message.options != null) string.encodeWithTag(writer, 8, message.options);
        if (message.optionHash != null) uint32.encodeWithTag(writer, 9, message.optionHash);
        if (message.listPrice != null) int64.encodeWithTag(writer, 10, message.listPrice);
        if (message.coupon != null) string.encodeWithTag(writer, 11, message.coupon);
        if (message.key != null) string.encodeWithTag(writer, 12, message.key);
        if (message.images != null) string.encodeWithTag(writer, 13, message.images);
        if (message.postalCode != null) string.encodeWithTag(writer, 14, message.postalCode);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 6: {
        Receipt message = (Receipt) value;
        // id and received are always written and ttl only when present, mirroring case 6 of
        // serializedSize.
        string.encodeWithTag(writer, 1, message.id);
        int64.encodeWithTag(writer, 2, message.received);
        if (message.ttl != null) int64.encodeWithTag(writer, 3, message.ttl);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 7: {
        Campaign message = (Campaign) value;
        // Only the two repeated fields, receipts and tags, are written without a null test. Every
        // scalar is skipped when null.
        if (message.version != null) int64.encodeWithTag(writer, 1, message.version);
        if (message.forceUpdate != null) string.encodeWithTag(writer, 2, message.forceUpdate);
        if (message.updateInterval != null) uint32.encodeWithTag(writer, 13, message.updateInterval);
        if (message.minVersion != null) uint32.encodeWithTag(writer, 14, message.minVersion);
        Receipt.ADAPTER.asRepeated().encodeWithTag(writer, 15, message.receipts);
        if (message.cooldown != null) uint32.encodeWithTag(writer, 16, message.cooldown);
        if (message.firstActivityTime != null) int64.encodeWithTag(writer, 17, message.firstActivityTime);
        if (message.lastActivityTime != null) int64.encodeWithTag(writer, 18, message.lastActivityTime);
        // lastUpdateCheck (tag 27) goes out before lastPromptTime (tag 19). Keep this line in step
        // with the matching term in serializedSize if it moves.
        if (message.lastUpdateCheck != null) int64.encodeWithTag(writer, 27, message.lastUpdateCheck);
        if (message.lastPromptTime != null) int64.encodeWithTag(writer, 19, message.lastPromptTime);
        if (message.activityRules != null) string.encodeWithTag(writer, 20, message.activityRules);
        if (message.minDays != null) uint32.encodeWithTag(writer, 3, message.minDays);
        if (message.minLaunches != null) double_.encodeWithTag(writer, 21, message.minLaunches);
        if (message.minEvents != null) int64.encodeWithTag(writer, 4, message.minEvents);
        if (message.farFuture != null) double_.encodeWithTag(writer, 22, message.farFuture);
        if (message.forceUpdateIfPresent != null) string.encodeWithTag(writer, 23, message.forceUpdateIfPresent);
        if (message.shouldSend != null) TypeAdapter.BOOL.encodeWithTag(writer, 24, message.shouldSend);
        if (message.minAppVersion != null) string.encodeWithTag(writer, 5, message.minAppVersion);
        if (message.appFormat != null) uint32.encodeWithTag(writer, 6, message.appFormat);
        if (message.promptLimit != null) uint32.encodeWithTag(writer, 7, message.promptLimit);
        if (message.appRating != null) string.encodeWithTag(writer, 8, message.appRating);
        if (message.ratingTitle != null) string.encodeWithTag(writer, 9, message.ratingTitle);
        if (message.ratingDescription != null) string.encodeWithTag(writer, 10, message.ratingDescription);
        if (message.category != null) string.encodeWithTag(writer, 11, message.category);
        if (message.topic != null) string.encodeWithTag(writer, 12, message.topic);
        // One tagged entry is written per tag string, placed just before lastImpression.
        string.asRepeated().encodeWithTag(writer, 26, message.tags);
        if (message.lastImpression != null) TypeAdapter.BOOL.encodeWithTag(writer, 25, message.lastImpression);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 8: {
        UsageBatch message = (UsageBatch) value;
        // confirmations is written unconditionally, one tagged Receipt per element.
        Receipt.ADAPTER.asRepeated().encodeWithTag(writer, 1, message.confirmations);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 9: {
        Device message = (Device) value;
        // Every Device field is null-tested and written in tag order, 1 to 18.
        if (message.id != null) string.encodeWithTag(writer, 1, message.id);
        if (message.name != null) string.encodeWithTag(writer, 2, message.name);
        if (message.value != null) string.encodeWithTag(writer, 3, message.value);
        if (message.scope != null) string.encodeWithTag(writer, 4, message.scope);
        if (message.category != null) string.encodeWithTag(writer, 5, message.category);
        if (message.channel != null) string.encodeWithTag(writer, 6, message.channel);
        if (message.type != null) uint32.encodeWithTag(writer, 7, message.type);
        if (message.userType != null) uint32.encodeWithTag(writer, 8, message.userType);
        if (message.deviceType != null) uint32.encodeWithTag(writer, 9, message.deviceType);
        if (message.previousId != null) string.encodeWithTag(writer, 10, message.previousId);
        if (message.brand != null) string.encodeWithTag(writer, 11, message.brand);
        if (message.model != null) string.encodeWithTag(writer, 12, message.model);
        if (message.vendor != null) string.encodeWithTag(writer, 13, message.vendor);
        if (message.manufacturer != null) string.encodeWithTag(writer, 14, message.manufacturer);
        if (message.countryCode != null) string.encodeWithTag(writer, 15, message.countryCode);
        if (message.rooted != null) string.encodeWithTag(writer, 16, message.rooted);
        if (message.installer != null) string.encodeWithTag(writer, 17, message.installer);
        if (message.firstTime != null) string.encodeWithTag(writer, 18, message.firstTime);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 10: {
        Account message = (Account) value;
        // All three Account strings are null-tested, using tags 1 to 3.
        if (message.configHash != null) string.encodeWithTag(writer, 1, message.configHash);
        if (message.id != null) string.encodeWithTag(writer, 2, message.id);
        if (message.transaction != null) string.encodeWithTag(writer, 3, message.transaction);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      case 11: {
        Location message = (Location) value;
        // Tag 3 is skipped because Location has no field for it. Only tags 1, 2, 4 and 5 can
        // appear, plus any unknown bytes.
        if (message.postalCode != null) string.encodeWithTag(writer, 1, message.postalCode);
        if (message.userStatus != null) uint32.encodeWithTag(writer, 2, message.userStatus);
        if (message.productId != null) string.encodeWithTag(writer, 4, message.productId);
        if (message.fbSignature != null) string.encodeWithTag(writer, 5, message.fbSignature);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
      default: {
        Bundle message = (Bundle) value;
        // Each present nested message is written by its own ADAPTER under tags 1 to 3. This is the
        // branch for type 12 and any unmatched type.
        if (message.device != null) Device.ADAPTER.encodeWithTag(writer, 1, message.device);
        if (message.location != null) Location.ADAPTER.encodeWithTag(writer, 2, message.location);
        if (message.campaign != null) Campaign.ADAPTER.encodeWithTag(writer, 3, message.campaign);
        writer.sink.writeHeader(message.unknownFields());
        return;
      }
    }
  }
}
