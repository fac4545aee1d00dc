/*
 * Encodes images as GIF through the javax.imageio ImageWriter contract and writes them to a Stream
 * given by setOutput. A single write either copies the original GIF bytes kept in the metadata or
 * encodes the image. To encode, a non-indexed image is first turned into an 8-bit indexed image,
 * and the palette is padded to a power of two; then the header, global palette, one frame with its
 * graphics control block and the trailer are written. Sequences need setOutput, then
 * prepareWriteSequence, then writeToSequence once per frame, then endWriteSequence. The fields
 * isWritingSequence, writeHeader and streamContainer carry state between these calls, so the
 * header and trailer are each written once.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.awt.AwtUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifGraphicsControlBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.lang.Operators;

import com.sun.imageio.plugins.common.PaletteBuilder;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

public class GifImageWriter extends ImageWriter {
    private final static byte DEFAULT_COLOR_RESOLUTION = 0;
    private final static byte DEFAULT_PIXEL_ASPECT_RATIO = 0;
    private final static byte DEFAULT_BACKGROUND_COLOR_INDEX = (byte) 0xFF;
    private final static boolean DEFAULT_INTERLACED = false;
    /**
     * Output target; stays null until setOutput receives a Stream, and reset sets it back to null.
     */
    private Stream stream = null;

    /**
     * True between prepareWriteSequence and endWriteSequence; writeToSequence refuses to run
     * otherwise.
     */
    private boolean isWritingSequence = false;
    /**
     * Set by prepareWriteSequence and cleared after the first writeToSequence, so only the first
     * frame of a sequence emits the header, global palette and extra blocks.
     */
    private boolean writeHeader = false;
    /**
     * Wraps the stream for the current sequence; it is built in prepareWriteSequence from whatever
     * stream is set then, so setOutput must come first.
     */
    private StreamContainer streamContainer;

    public GifImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setOutput(Object output) {
        // Any output that is not a Stream is ignored and leaves the previous target in place.
        if (output instanceof Stream) {
            this.stream = (Stream) output;
        }
    }

    @Override
    public void reset() {
        isWritingSequence = false;
        writeHeader = false;
        stream = null;
    }

    @Override
    public void dispose() {
        // Releases only the sequence container; the field is nulled so a second dispose does
        // nothing.
        if (streamContainer != null) {
            streamContainer.dispose();
            streamContainer = null;
        }
    }

    @Override
    public boolean canWriteSequence() {
        return true;
    }

    @Override
    public void prepareWriteSequence(IIOMetadata streamMetadata)
            throws IOException {
        isWritingSequence = true;
        writeHeader = true;
        // The container holds the Stream object itself, so a later setOutput does not redirect a
        // sequence already in progress.
        streamContainer = new StreamContainer(stream);
    }

    @Override
    public void writeToSequence(IIOImage iioimage, ImageWriteParam param)
            throws IOException {
        if (stream == null) {
            throw new InvalidOperationException("output == null!");
        }
        if (iioimage == null) {
            throw new IllegalArgumentException("image == null!");
        }
        if (iioimage.hasRaster()) {
            throw new NotSupportedException("canWriteRasters() == false!");
        }
        if (!isWritingSequence) {
            throw new InvalidOperationException((
                    "prepareWriteSequence() was not invoked!"));
        }

        RenderedImage image = iioimage.getRenderedImage();

        // Each frame's own metadata, when it is GifImageMetadata, supplies palette, blocks and
        // frame data; otherwise it is null and the palette comes from the image's color model.
        GifImageMetadata gifMetadata =
                Operators.as(iioimage.getMetadata(), GifImageMetadata.class);

        // writeEnd is false so the trailer is held back until endWriteSequence.
        doWriteAsGifImage(streamContainer, image, gifMetadata, writeHeader, false);

        writeHeader = false;
    }

    @Override
    public void endWriteSequence()
            throws IOException {
        // The trailer goes through the container, so it must be written before the container is
        // disposed.
        writeEnd(streamContainer);
        if (streamContainer != null) {
            streamContainer.dispose();
        }
        isWritingSequence = false;
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        // Stream metadata is not supported; this and both convert methods return null.
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(
            ImageTypeSpecifier imageType,
            ImageWriteParam param) {

        // A fresh metadata object for callers to fill in; neither imageType nor param is applied.
        return new GifImageMetadata();
    }

    @Override
    public IIOMetadata convertStreamMetadata(
            IIOMetadata inData,
            ImageWriteParam param) {

        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(
            IIOMetadata inData,
            ImageTypeSpecifier imageType,
            ImageWriteParam param) {

        return null;
    }

    @Override
    public void write(
            IIOMetadata streamMetadata,
            IIOImage iioimage,
            ImageWriteParam param)
            throws IOException {

        if (stream == null) {
            throw new InvalidOperationException("output == null!");
        }

        if (iioimage == null) {
            throw new IllegalArgumentException("iioimage == null!");
        }

        if (iioimage.hasRaster()) {
            throw new NotSupportedException("canWriteRasters() == false!");
        }

        RenderedImage image = iioimage.getRenderedImage();
        GifImageMetadata md = Operators.as(iioimage.getMetadata(), GifImageMetadata.class);

        // Raw bytes are reused only when metadata exists and the source GIF was not made of frame
        // blocks alone; the encoding branch passes null metadata, so any extra blocks would be
        // lost there.
        if (canSaveGifUsingOrigRawBytes(md)) {
            byte[] origRawData = md.getOrigRawData();
            stream.write(origRawData, 0, origRawData.length);
            stream.flush();
        } else {
            StreamContainer container = new StreamContainer(stream);
            try {
                // Metadata is passed as null even when present, so palette and header are rebuilt
                // from the image; header and trailer are both written in this one call, and the
                // container is disposed even if encoding throws.
                doWriteAsGifImage(container, image, null, true, true);
            } finally {
                container.dispose();
            }
        }
    }

    /**
     * Can we save the gif as we read it from raw bytes?
     *
     * @param md - The gif metadata
     * @return Can save using raw data
     */
    private boolean canSaveGifUsingOrigRawBytes(GifImageMetadata md) {
        return md != null && !md.isOrigGifHasOnlyFrameBlocks();
    }

    /**
     * The write order follows the GIF layout: header, global palette and extra blocks, then
     * control block and frame, then trailer; writeHeader and writeEnd let sequence writing split
     * this across calls.
     */
    private void doWriteAsGifImage(StreamContainer container, RenderedImage image, GifImageMetadata gifMetadata,
                                   boolean writeHeader, boolean writeEnd) throws IOException {
        if (needToCreateIndex(image)) {
            // The cast assumes any image that needs indexing is a BufferedImage; afterwards the
            // color model is an IndexColorModel, which getPalette and writeFrame cast to.
            image = createIndexedImage((BufferedImage) image);
        }

        // build palette
        IColorPalette imagePalette = getPalette(image, gifMetadata);

        // writing header
        if (writeHeader) {
            writeHeader(image, gifMetadata, imagePalette, container);
            writePalette(imagePalette, container);

            writeNotGraphicsControlAndNotFrameBlocks(gifMetadata);
        }

        // frame block
        // optionally graphics control block
        writeFrame(image, gifMetadata, imagePalette, container);

        if (writeEnd) {
            writeEnd(container);
        }
    }

    /**
     * Builds an exact palette when the image has at most 256 distinct ARGB values, keeping
     * first-seen order: white, then red, then a transparent pixel gives a 3-entry table with
     * indexes 0, 1 and 2. Above 256 colors it hands the image to the JDK PaletteBuilder instead.
     */
    private RenderedImage createIndexedImage(BufferedImage src) {
        // Scan the image, creating the lookup table of rgb values.
        int w = src.getWidth(), h = src.getHeight();
        Set<Integer> distinctColors = new LinkedHashSet<Integer>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {

                final int argb = src.getRGB(x, y);
                distinctColors.add(argb);
            }
        }
        if (distinctColors.size() > 256) {
            return PaletteBuilder.createIndexedImage(src);
        }
        byte[] alphaLUT = new byte[distinctColors.size()];
        byte[] redLUT = new byte[distinctColors.size()];
        byte[] greenLUT = new byte[distinctColors.size()];
        byte[] blueLUT = new byte[distinctColors.size()];
        int ind = 0;
        for (Integer color : distinctColors) {
            // Alpha is kept per entry, so translucent pixels map to translucent palette entries.
            alphaLUT[ind] = (byte) (color >> 24 & 0xff);
            redLUT[ind] = (byte) (color >> 16 & 0xff);
            greenLUT[ind] = (byte) (color >> 8 & 0xff);
            blueLUT[ind] = (byte) (color >> 0 & 0xff);
            ind++;
        }
        // The table size is the distinct-color count, not 256; PaletteProcessor pads it to a power
        // of two later.
        IndexColorModel cm = new IndexColorModel(8, distinctColors.size(), redLUT, greenLUT, blueLUT, alphaLUT);
        BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, cm);

        //set indexed pixels
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                // setRGB on an indexed image selects the matching table entry; every source color
                // is in the table, so each pixel gets its exact index.
                img.setRGB(x, y, src.getRGB(x, y));
            }
        }

        return img;
    }

    private IColorPalette getPalette(RenderedImage image, GifImageMetadata gifMetadata) {
        IColorPalette palette = null;
        if (gifMetadata != null) {
            // With metadata, the GifImage's global palette is used and the image's own color model
            // is ignored.
            palette = gifMetadata.getGifImage().getPalette();
        } else {
            // This cast holds because doWriteAsGifImage indexes the image before calling here.
            IndexColorModel colorModel = (IndexColorModel) image.getColorModel();
            int[] colors = new int[colorModel.getMapSize()];
            for (int i = 0; i < colors.length; i++) {
                int a = colorModel.getAlpha(i);
                int r = colorModel.getRed(i);
                int g = colorModel.getGreen(i);
                int b = colorModel.getBlue(i);
                colors[i] = ColorHelper.toArgb(new Color(r, g, b, a));
            }
            palette = new ColorPalette(colors);
        }

        //deal with palette
        PaletteProcessor paletteProcessor = new PaletteProcessor((byte) 0, palette).invoke();
        return paletteProcessor.getPalette();
    }

    private byte getTransparentIndex(RenderedImage image) {
        IndexColorModel icm = (IndexColorModel) image.getColorModel();
        // getTransparentPixel returns -1 when there is no transparent entry, which becomes (byte)
        // 0xFF here, so writeFrame tests the int value separately.
        return (byte) icm.getTransparentPixel();
    }

    private byte getBits(IColorPalette palette) {
        // Recomputes the bit count for an already padded palette: 8 entries yield 3, and the
        // result is never below 2.
        PaletteProcessor paletteProcessor = new PaletteProcessor((byte) 0, palette).invoke();
        return paletteProcessor.getBits();
    }

    private void writeHeader(RenderedImage image, GifImageMetadata gifMetadata, IColorPalette palette, StreamContainer container) {
        // A header kept in the metadata is written unchanged; otherwise a new one is sized to the
        // image and sets the global color table flag whenever a palette exists.
        GifHeader gifHeader = (gifMetadata != null) ? gifMetadata.getHeader() : null;

        if (gifHeader == null) {
            byte gifHeaderFlags;
            if (palette == null) {
                gifHeaderFlags = GifHeader.generateFlags(0, false, DEFAULT_INTERLACED, DEFAULT_COLOR_RESOLUTION);
            } else {
                gifHeaderFlags = GifHeader.generateFlags(palette.getEntriesCount(), true, DEFAULT_INTERLACED, DEFAULT_COLOR_RESOLUTION);
            }

            gifHeader = new GifHeader(image.getWidth(), image.getHeight(), gifHeaderFlags,
                    DEFAULT_BACKGROUND_COLOR_INDEX, DEFAULT_PIXEL_ASPECT_RATIO);
        }

        gifHeader.writeHeader(container);
    }

    private void writePalette(IColorPalette palette, StreamContainer container) {
        if (palette != null) {
            GifHelper.savePalette(container, palette);
        }
    }

    private void writeFrame(RenderedImage image, GifImageMetadata gifMetadata,
                            IColorPalette palette, StreamContainer container) throws IOException {
        // The metadata path writes the stored current frame and its control block as they are,
        // without looking at image.
        if (gifMetadata != null) {
            GifFrameBlock currentFrame = gifMetadata.getCurrentFrame();
            GifGraphicsControlBlock controlBlock = currentFrame.getControlBlock();
            if (controlBlock != null) {
                controlBlock.save(container.getStream());
            }
            currentFrame.save(container.getStream());
        } else {
            byte transparentIndex = getTransparentIndex(image);
            // A transparent entry turns on the transparency flag and passes 2 rather than 0 as the
            // last argument; a control block is written for every frame on this path, transparent
            // or not.
            int transparentPixel = ((IndexColorModel) image.getColorModel()).getTransparentPixel();

            // create graphics control block
            GifGraphicsControlBlock controlBlock = new GifGraphicsControlBlock(0,
                    transparentPixel != -1, transparentIndex, false,
                    transparentPixel >= 0 ? 2 : 0);
            controlBlock.save(container.getStream());

            // create frame
            // fill pixels
            int[] colors = AwtUtils.getColors((BufferedImage) image);
            GifFrameBlock rasterImage = null;
            try {
                // The frame sits at the image's min X/Y with the image's size, carries the padded
                // palette and is not interlaced; its pixels are the ARGB colors read off the
                // image.
                rasterImage = new GifFrameBlock(
                        image.getMinX(),
                        image.getMinY(),
                        image.getWidth(),
                        image.getHeight(),
                        palette,
                        false,
                        DEFAULT_INTERLACED,
                        getBits(palette));

                // Pixels are stored before save so the frame carries image data, and dispose runs
                // in the finally block even if saving throws.
                rasterImage.savePixels(rasterImage.getBounds(), colors);
                rasterImage.save(container.getStream());
            } finally {
                if (rasterImage != null) rasterImage.dispose();
            }
        }
    }

    private void writeNotGraphicsControlAndNotFrameBlocks(GifImageMetadata gifMetadata) {
        if (gifMetadata != null) {
            // Writes each stored block except control and frame blocks, in their stored order;
            // writeFrame handles those per frame.
            IGifBlock[] gifBlocks = gifMetadata.getGifImage().getBlocks();
            for (IGifBlock gifBlock : gifBlocks) {
                if (!(gifBlock instanceof GifGraphicsControlBlock) &&
                        !(gifBlock instanceof GifFrameBlock)) {
                    gifBlock.save(streamContainer.getStream());
                }
            }
        }
    }

    private void writeEnd(StreamContainer container) {
        // GIF trailer byte (0x3B)
        container.writeByte((byte) 59);
        // Truncating at the trailer drops any bytes left over from earlier, longer content.
        container.setLength(container.getPosition());
    }

    /**
     * Determines whether the image should be forced to index.
     * The image needs indexing unless it has an indexed color model, exactly one band and its sample size is not more than 8 bits
     *
     * @param image Initial image
     * @return Need to create indexed image
     */
    private boolean needToCreateIndex(RenderedImage image) {
        // For example, a three-band RGB image or a 16-bit indexed image both return true.
        SampleModel sampleModel = image.getSampleModel();
        ColorModel colorModel = image.getColorModel();

        // Only band 0 is checked for bit depth; a single indexed 8-bit band passes through without
        // re-indexing.
        return !(colorModel instanceof IndexColorModel) ||
                sampleModel.getNumBands() != 1 ||
                sampleModel.getSampleSize()[0] > 8 ||
                colorModel.getComponentSize()[0] > 8;
    }

    /**
     * Pads a palette to a power of two and works out its bit depth; invoke must run before the
     * getters, which otherwise return the constructor values.
     */
    private static class PaletteProcessor {
        private byte bits;
        private IColorPalette palette;

        public PaletteProcessor(byte bits, IColorPalette palette) {
            this.bits = bits;
            this.palette = palette;
        }

        public byte getBits() {
            return bits;
        }

        public IColorPalette getPalette() {
            return palette;
        }

        public PaletteProcessor invoke() {
            if (palette != null) {
                // Trace for 5 entries: the count grows 2→4→8 while bits grows 1→2→3, so the result
                // is 3 bits and an 8-slot palette; 300 entries reach 512 and 9 bits before the
                // clamp below.
                bits = 1;
                int entriesCount = 2;
                while (entriesCount < palette.getEntriesCount()) {
                    entriesCount <<= 1;
                    bits++;
                }

                // GIF color must be lower or equal to 256
                if ((bits & 0xFF) > 8) {
                    bits = 8;
                    entriesCount = 256;
                }

                // At most the new size is copied, so a larger palette is truncated, and a smaller
                // one keeps its colors at the front with the remaining slots from
                // AsposeMsArrayHelper.getColors.
                if (entriesCount != palette.getEntriesCount()) {

                    int[] entries = palette.getArgb32Entries();
                    int[] newEntries = AsposeMsArrayHelper.getColors(entriesCount);
                    int count = Math.min(newEntries.length, entries.length);
                    System.arraycopy(entries, 0, newEntries, 0, count);
                    palette = new ColorPalette(newEntries);
                }

                // A 2-entry palette ends the loop with bits 1; the minimum of 2 is applied after
                // padding, so it keeps 2 entries but reports 2 bits.
                if ((bits & 0xFF) < 2) {
                    bits = 2;
                }
            }
            return this;
        }
    }
}
