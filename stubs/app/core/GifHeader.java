// Stands in for Glide's GifHeader: what GifDecoder reads from a GIF's header and frame blocks.
// status 0 is ok, 1 a format error.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class GifHeader {
    public int status;
    public int width;
    public int height;
    public boolean gctFlag;
    public int gctSize;
    public int bgIndex;
    public int[] gct;
    public int bgColor;
    public int frameCount;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
    public int loopCount;
}
