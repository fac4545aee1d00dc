/*
 * Decodes TIFF pixel data by passing each batch of colors to a pixel encoder, which writes them
 * through a scanline writer. The first call to process chooses that encoder from the image options
 * and builds the writer over a started processor buffer; later calls reuse both, so the options
 * must be final before the first call. Width, height, tiling, strip size and sample count are
 * stored settings, and of these only height is read here.
 */
package com.aspose.imaging.internal.tiffpixels;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.IAdvancedBufferProcessor;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.imaging.imageoptions.TiffOptions;

public class TiffPixelReader extends TiffDecoderBase {
    private ScanlineWriter lineBuffer;
    private int width;
    private int height;
    private boolean tiled;
    private int stripWidth;
    private int stripHeight;
    private int samplesCount;
    private PixelEncoder decoder;

    public TiffPixelReader(final TiffOptions tiffOptions, final int first, final int second) {
        super(tiffOptions, first, second);
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public boolean isTiled() {
        return this.tiled;
    }

    public void setTiled(final boolean tiled) {
        this.tiled = tiled;
    }

    public int getStripWidth() {
        return this.stripWidth;
    }

    public void setStripWidth(final int stripWidth) {
        this.stripWidth = stripWidth;
    }

    public int getStripHeight() {
        return this.stripHeight;
    }

    public void setStripHeight(final int stripHeight) {
        this.stripHeight = stripHeight;
    }

    public int getSamplesCount() {
        return this.samplesCount;
    }

    public void setSamplesCount(final int samplesCount) {
        this.samplesCount = samplesCount;
    }

    @Override
    public void process(final Color[] array, final Rectangle rectangle, final IAdvancedBufferProcessor advancedBufferProcessor) {
        // The null decoder marks the first call; setHeight must come before it, because the buffer
        // is sized by this height field rather than by the image height.
        if (this.decoder == null) {
            this.decoder = createDecoder(this.getOptions(), this.getImageWidth(), this.getImageHeight(), this.getRowSize());
            final com.aspose.imaging.internal.buffers.ProcessorBuffer buffer = new com.aspose.imaging.internal.buffers.ProcessorBuffer(advancedBufferProcessor, this.height);
            buffer.start();
            this.lineBuffer = new ScanlineWriter(buffer, this.getImageHeight(), this.getRowSize());
        }
        this.decoder.encode(array, this.lineBuffer);
    }
}
