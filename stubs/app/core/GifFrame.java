// Stands in for Glide's GifFrame: one image of a GIF, its bounds, colour table and timing (delay in ms).
package app.core;

public final class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlace;
    public int[] lct;
    public int bufferFrameStart;
    public int dispose;
    public boolean transparency;
    public int delay;
    public int transIndex;
}
