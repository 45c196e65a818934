package app.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.junit.Test;

/** The GIF header parser over a GIF the test writes. */
public class GifDecoderTest {

    private static void frame(ByteArrayOutputStream gif, int delay) {
        // Graphic control: dispose 2, transparent, delay in 1/100 s, transparent index 1.
        gif.write(0x21); gif.write(0xF9); gif.write(4); gif.write((2 << 2) | 1);
        gif.write(delay); gif.write(0); gif.write(1); gif.write(0);
        // Image descriptor at (1, 0), 2 x 2, no local table; LZW size, one data sub-block, end.
        gif.write(0x2C); gif.write(1); gif.write(0); gif.write(0); gif.write(0);
        gif.write(2); gif.write(0); gif.write(2); gif.write(0); gif.write(0);
        gif.write(2); gif.write(2); gif.write(0x44); gif.write(0x01); gif.write(0);
    }

    private static byte[] gif() {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        gif.writeBytes("GIF89a".getBytes());
        // 300 x 2 (little-endian), global table of 2 colours.
        gif.write(0x2C); gif.write(0x01); gif.write(2); gif.write(0); gif.write(0x80); gif.write(1); gif.write(0);
        gif.writeBytes(new byte[] {0x10, 0x20, 0x30, (byte) 0xFF, 0, 0});
        // NETSCAPE2.0 loop count 5.
        gif.write(0x21); gif.write(0xFF); gif.write(11); gif.writeBytes("NETSCAPE2.0".getBytes());
        gif.write(3); gif.write(1); gif.write(5); gif.write(0); gif.write(0);
        frame(gif, 5);
        frame(gif, 1);
        gif.write(0x3B);
        return gif.toByteArray();
    }

    @Test
    public void readsSizeFramesAndDelays() {
        ByteBuffer data = ByteBuffer.wrap(gif());
        // A buffer already read to its end, in the default big-endian order.
        data.position(data.limit());
        GifHeader header = new GifDecoder().setData(data).readHeader();

        assertEquals(0, header.status);
        assertEquals(300, header.width);
        assertEquals(2, header.height);
        assertEquals(0xFFFF0000, header.bgColor);
        assertEquals(0xFF102030, header.gct[0]);
        assertEquals(5, header.loopCount);
        assertEquals(2, header.frameCount);
        GifFrame first = header.frames.get(0);
        assertEquals(1, first.x);
        assertEquals(2, first.width);
        assertEquals(2, first.dispose);
        assertEquals(true, first.transparency);
        assertEquals(50, first.delay);
        // A delay under 2 hundredths becomes 100 ms.
        assertEquals(100, header.frames.get(1).delay);
    }

    @Test
    public void badSignatureOrTruncationSetsStatus() {
        byte[] gif = gif();
        byte[] png = gif.clone();
        png[0] = 'P';
        assertEquals(1, new GifDecoder().setData(ByteBuffer.wrap(png)).readHeader().status);
        // Without its trailer the read runs past the end.
        GifHeader cut = new GifDecoder().setData(ByteBuffer.wrap(gif, 0, gif.length - 1).slice()).readHeader();
        assertEquals(1, cut.status);
        // Data that ends inside the screen width, the global colour table, a delay or a frame height.
        for (int end : new int[] {7, 15, 43, 54}) {
            assertEquals(1, new GifDecoder().setData(ByteBuffer.wrap(gif, 0, end).slice()).readHeader().status);
        }
    }
}
