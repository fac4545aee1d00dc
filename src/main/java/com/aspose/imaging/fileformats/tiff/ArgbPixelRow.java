package com.aspose.imaging.fileformats.tiff;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * The Argb pixel row.
 */
class ArgbPixelRow extends d {

    /**
     * The decoder.
     */
    private final com.aspose.imaging.internal.q.b decoder;

    /**
     * Initializes a new instance of the {@link ArgbPixelRow} class.
     *
     * @param bytesPerRow        The bytes per row.
     * @param bytesPerPixels     The bytes per pixels.
     * @param samplesPerPixel    The samples per pixel.
     * @param bounds             The bounds.
     * @param argbCompiledCodecs The argb compiled codecs.
     */
    public ArgbPixelRow(int bytesPerRow,
                 int bytesPerPixels,
                 int samplesPerPixel,
                 Rectangle bounds,
                 com.aspose.imaging.internal.q.b argbCompiledCodecs) {
        super(bytesPerRow, bytesPerPixels, samplesPerPixel, bounds.Clone());
        this.decoder = argbCompiledCodecs;
    }

    /**
     * Decode colors
     *
     * @param rowPixels    Row pixels buffer
     * @param colorIndex   Color index
     * @param decodeBuffer Decode buffer
     * @param bufferOffset Offset in the decode buffer
     * @param decodeCount  Not used
     * @param drawCount    Draw pixels count
     */
    @Override
    protected void a(Color[] rowPixels, int[] colorIndex, byte[] decodeBuffer, int bufferOffset, int decodeCount, int drawCount) {
        // decodeCount is ignored. drawCount alone sets how many pixels are decoded and written.
        for (int i = 0; i < drawCount; i++) {
            // The decoder advances the offset through a one-element array. Copying it back makes
            // each pixel start where the previous one ended.
            int[] buffCount = {bufferOffset};
            byte[] rgba = this.decoder.a(decodeBuffer, buffCount);
            bufferOffset = buffCount[0];
            // The decoder's bytes are taken as R, G, B, A, but fromArgb wants alpha first, so
            // index 3 moves to the front. The & 0xff mask maps signed bytes to 0 to 255, so -1
            // becomes 255.
            Color color = Color.fromArgb(rgba[3] & 0xff, rgba[0] & 0xff, rgba[1] & 0xff, rgba[2] & 0xff);
            // colorIndex[0] advances once per pixel, so the caller sees the next free slot. The
            // color is copied into the existing array entry.
            color.CloneTo(rowPixels[colorIndex[0]++]);
        }
    }

    /**
     * Delegates to the decoder.
     */
    @Override
    protected void d() {
        this.decoder.a();
    }

    /**
     * Passes row data to the decoder.
     *
     * @param data          The data buffer.
     * @param length        Data buffer length
     * @param startRowIndex Row index.
     * @param offset        Offset
     */
    @Override
    protected void a(byte[] data, int length, int startRowIndex, int offset) {
        this.decoder.a(data, length, startRowIndex, offset);
    }
}
