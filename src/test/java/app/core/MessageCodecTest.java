/*
 * Covers the analytics message codec end to end. A builder assembles an EventMessage with nested
 * device, campaign, receipt and counter messages, ADAPTER encodes and decodes it, and the tests
 * check field values, the keeping of unknown fields, required-field errors and failures on cut or
 * malformed input. The fields helper writes raw tagged fields so a test can feed the decoder bytes
 * no builder would make.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** The analytics event messages: built, encoded, decoded, and the decoder's error paths. */
public class MessageCodecTest {

    /**
     * Takes flat triples of tag, adapter and value and writes each as a tagged field into one
     * buffer; for example (1, UINT32, 0) writes field 1 holding 0.
     */
    private static byte[] fields(Object... tagAdapterValue) {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        for (int i = 0; i < tagAdapterValue.length; i += 3) {
            ((TypeAdapter) tagAdapterValue[i + 1]).encodeWithTag(writer, (Integer) tagAdapterValue[i], tagAdapterValue[i + 2]);
        }
        return buffer.readByteArray();
    }

    @Test
    public void builtEventRoundTripsWithNestedMessages() {
        RequestBuilder builder = new RequestBuilder();
        builder.type = ScopeType.CUSTOM;
        builder.name = "level_up";
        builder.time = 1700000000123L;
        builder.expiry = -5L;
        // Non-ASCII text with a surrogate pair checks that strings survive UTF-8 encoding.
        builder.tag = "caf\u00e9 \ud83d\ude00";
        builder.filter = new Device("dev-1", null, null, null, null, null, -3, null, null, null, "brand",
                null, null, null, null, null, null, null, Bytes.EMPTY);
        Receipt receipt = new Receipt("r1", 42L, null, Bytes.EMPTY);
        builder.paging = new Campaign(9L, null, null, null, Collections.singletonList(receipt), null, null, null,
                111L, 222L, null, 3, 2.5, null, -0.25, null, Boolean.TRUE, null, null, null, null, null, null,
                null, null, Arrays.asList("a", "b"), Boolean.FALSE, Bytes.EMPTY);
        builder.items.add(new Counter("clicks", 7L, Bytes.EMPTY));
        builder.items.add(new Counter("views", 0L, Bytes.EMPTY));
        EventMessage event = builder.build();

        byte[] bytes = EventMessage.ADAPTER.encode(event);
        // The predicted size must match the number of bytes actually written.
        assertEquals(EventMessage.ADAPTER.serializedSize(event), bytes.length);
        EventMessage decoded = (EventMessage) EventMessage.ADAPTER.decode(bytes);

        assertEquals(ScopeType.CUSTOM, decoded.type);
        assertEquals("level_up", decoded.name);
        assertEquals(Long.valueOf(1700000000123L), decoded.time);
        // Builder and message names differ: expiry comes back as value, tag as scope, filter as
        // device, paging as campaign and items as counters.
        assertEquals(Long.valueOf(-5L), decoded.value);
        assertEquals("caf\u00e9 \ud83d\ude00", decoded.scope);
        assertEquals("dev-1", decoded.device.id);
        // Negative numbers, -3 here and -5 and -0.25 nearby, come back with their sign.
        assertEquals(Integer.valueOf(-3), decoded.device.type);
        assertEquals("brand", decoded.device.brand);
        assertEquals(Long.valueOf(111L), decoded.campaign.lastPromptTime);
        assertEquals(Long.valueOf(222L), decoded.campaign.lastUpdateCheck);
        assertEquals(Double.valueOf(2.5), decoded.campaign.minLaunches);
        assertEquals(Double.valueOf(-0.25), decoded.campaign.farFuture);
        assertEquals(Boolean.TRUE, decoded.campaign.shouldSend);
        assertEquals(Arrays.asList("a", "b"), decoded.campaign.tags);
        assertEquals("r1", ((Receipt) decoded.campaign.receipts.get(0)).id);
        assertEquals(2, decoded.counters.size());
        assertEquals("views", ((Counter) decoded.counters.get(1)).name);
        assertNull(decoded.account);
        // Every field written was known, so nothing lands among the unknown fields.
        assertEquals(0, decoded.unknownFields().size());
        // Encoding the decoded message gives the same bytes again.
        assertArrayEquals(bytes, EventMessage.ADAPTER.encode(decoded));
    }

    @Test
    public void unknownEnumCodesAndTagsAreKeptAndWrittenBack() {
        // Field 1 appears twice, first as code 0, then as code 9, next to a tag 99 the message
        // does not define.
        byte[] bytes = fields(1, TypeAdapter.UINT32, 0, 1, TypeAdapter.UINT32, 9, 2, TypeAdapter.STRING, "n",
                3, TypeAdapter.INT64, 5L, 99, TypeAdapter.STRING, "extra");
        EventMessage decoded = (EventMessage) EventMessage.ADAPTER.decode(bytes);
        // Code 0 sets the type to APP; code 9 is no known ScopeType, so it goes to the unknown
        // fields instead of replacing it.
        assertEquals(ScopeType.APP, decoded.type);
        assertTrue(decoded.unknownFields().size() > 0);

        EventMessage again = (EventMessage) EventMessage.ADAPTER.decode(EventMessage.ADAPTER.encode(decoded));
        assertArrayEquals(decoded.unknownFields().data, again.unknownFields().data);
        // After a round trip the unknown fields hold exactly field 1 = 9 and field 99 = extra, in
        // that order.
        assertArrayEquals(fields(1, TypeAdapter.UINT32, 9, 99, TypeAdapter.STRING, "extra"), again.unknownFields().data);
    }

    @Test
    public void missingRequiredFieldsAreNamed() {
        RequestBuilder builder = new RequestBuilder();
        builder.type = ScopeType.APP;
        builder.name = "start";
        try {
            // Only type and name are set, so build names the one missing field, time.
            builder.build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Required fields not set: time", e.getMessage());
        }
        // An event whose only type code is unknown has no type.
        try {
            EventMessage.ADAPTER.decode(fields(1, TypeAdapter.UINT32, 9, 2, TypeAdapter.STRING, "n", 3, TypeAdapter.INT64, 1L));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Required fields not set: type", e.getMessage());
        }
    }

    @Test
    public void truncatedAndMalformedInputFails() {
        byte[] counter = Counter.ADAPTER.encode(new Counter("clicks", 7L, Bytes.EMPTY));
        try {
            // The encoded counter cut to its first 5 bytes ends mid-message, which gives
            // EOFException rather than a partial counter.
            Counter.ADAPTER.decode(Arrays.copyOf(counter, 5));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof EOFException);
        }
        // A boolean field holding 2.
        try {
            // Field 24 of Campaign is a boolean; a value of 2 is refused, shown in hex in the
            // message.
            Campaign.ADAPTER.decode(fields(24, TypeAdapter.UINT32, 2));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertEquals("Invalid boolean value 0x02", e.getMessage());
        }
    }
}
