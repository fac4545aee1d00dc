/*
 * Adapts a TIFF decoder to the javax.imageio ImageReader API. setInput turns the given stream into
 * an internal Stream. The first later query calls init, which loads the whole TIFF once through
 * TiffLoader and caches the frame count that checkIndex uses. read gets a destination image from
 * the cached type specifiers and fills its buffer by one of three paths: raw CMYK bytes, 48-bit
 * RGB, or 32-bit ARGB. When the reader was built for JPEG it skips the filling. It then attaches
 * DPI and pixel-format properties, and dispose releases the container and the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.awt.AwtUtils;
import com.aspose.ms.core.System.Drawing.awt.colormodel.ColorModel48bppRgb;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.TiffLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.StreamContainerUtils;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferShort;
import java.awt.image.DataBufferUShort;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class TiffImageReader extends ImageReader {
    private Stream inputStream = null;
    private boolean initialized = false;
    private TiffImage tiffImage = null;
    private int framesCount = 0;
    /**
     * Set only by getJpegTiffImageReader; when true, read returns the allocated destination image
     * without writing decoded pixels into it.
     */
    private boolean isJpeg = false;
    private StreamContainer streamContainer;

    /**
     * Holds one specifier list per frame index so that repeated getImageTypes calls reuse it;
     * setInput clears it so that specifiers from a previous file are never returned.
     */
    private final Map<Integer, List<ImageTypeSpecifier>> imageTypeMap = new HashMap<>();

    public TiffImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input) {
        if (input instanceof Stream) {
            this.inputStream = (Stream) input;
            this.initialized = false;
            this.imageTypeMap.clear();
        } else if (input instanceof ImageInputStream) {
            this.initialized = false;
            this.imageTypeMap.clear();
            try {
                this.inputStream = JavaImageHelper.imageInputStreamToMsMemoryStream((ImageInputStream) input);
            }
            catch (IOException e) {
                // Leaving inputStream null makes the check below throw, so a failed copy surfaces
                // as an IllegalArgumentException.
                this.inputStream = null;
            }
        }

        if (this.inputStream == null) {
            throw new IllegalArgumentException("Incorrect input type!");
        }
    }

    /**
     * create a TiffImageReader that builds the destination image
     * without decoding the frame pixels into it
     */
    public static TiffImageReader getJpegTiffImageReader() {
        // No provider is passed, so getOriginatingProvider returns null for this reader.
        TiffImageReader reader = new TiffImageReader(null);
        reader.isJpeg = true;
        return reader;
    }


    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        init();

        return tiffImage.getFrames().length;
    }

    /**
     * Loads at most once per input: setInput resets initialized, and every public query calls this
     * first, so the TIFF is parsed on first use.
     */
    private void init() throws IOException {
        if (!this.initialized) {
            if (inputStream == null) {
                throw new IllegalArgumentException("input object was not set");
            }

            this.streamContainer = new StreamContainer(inputStream);
            Image load = new TiffLoader().load(streamContainer, null);
            load.setDataStreamContainer(this.streamContainer);
            tiffImage = (TiffImage) load;

            // Cached so that checkIndex can validate indexes without reaching back into the image.
            framesCount = tiffImage.getFrames().length;

            initialized = true;
        }
    }

    @Override
    public void dispose() {
        if (streamContainer != null) {
            StreamContainerUtils.releaseStreamContainer(streamContainer);
        }
        if (inputStream != null) {
            inputStream.dispose();
            inputStream = null;
        }
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        init();
        checkIndex(imageIndex);
        return tiffImage.getFrames()[imageIndex].getWidth();
    }

    /**
     * Rejects a negative index or one past the last frame.
     */
    private void checkIndex(int imageIndex) {
        // With 3 frames framesCount - 1 is 2, so indexes 0 to 2 pass while -1 and 3 throw.
        if ((imageIndex < 0) || (imageIndex > framesCount - 1))
            throw new IndexOutOfBoundsException("imageIndex < 0");
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        init();
        checkIndex(imageIndex);
        return tiffImage.getFrames()[imageIndex].getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        init();
        checkIndex(imageIndex);

        Integer imageIndexInteger = imageIndex;

        List<ImageTypeSpecifier> result;

        if (this.imageTypeMap.containsKey(imageIndexInteger)) {
            result = imageTypeMap.get(imageIndexInteger);
        } else {

            result = new ArrayList<ImageTypeSpecifier>(1);
            TiffFrame current = tiffImage.getFrames()[imageIndex];
            TiffOptions options = current.getFrameOptions();
            // Exactly one specifier is derived from the frame's options, so the returned iterator
            // always yields a single type.
            TiffImageTypeSpecifierCreator specifierDefiner = new TiffImageTypeSpecifierCreator(options);

            ImageTypeSpecifier itsRaw = specifierDefiner.createImageTypeSpecifier();
            result.add(itsRaw);

            imageTypeMap.put(imageIndexInteger, result);
        }

        return result.iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        // No stream-level metadata is offered; per-frame metadata comes from getImageMetadata.
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        init();
        checkIndex(imageIndex);
        return new TiffImageMetadata(this.tiffImage, imageIndex);
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        init();
        checkIndex(imageIndex);

        TiffFrame frame = tiffImage.getFrames()[imageIndex];

        // These calls repeat init and checkIndex, which cost little here because the image is
        // already loaded and the index already checked.
        final int width = getWidth(imageIndex);
        final int height = getHeight(imageIndex);

        // ImageReader.getDestination uses the type from param, or else the first specifier from
        // getImageTypes, and allocates a width by height image.
        BufferedImage theImage = getDestination(param, getImageTypes(imageIndex), width, height);

        if (!isJpeg) {
            // Pure CMYK is tested first, so a CMYK frame never reaches the 48bpp or ARGB paths
            // even if its color model would match.
            if (shouldProcessAsPureCmyk(frame)) {
                processPureCmyk(frame, width, height, theImage);
            }
            else if (theImage.getColorModel() instanceof ColorModel48bppRgb) {
                process48bpp(frame, width, height, theImage);
            }
            else {
                // One packed ARGB int per pixel, row by row, is written into the image by
                // AwtUtils.setColors.
                int[] argbColors = frame.loadArgb32Pixels(new Rectangle(0, 0, width, height)); //TODO: lazy decode
                AwtUtils.setColors(argbColors, theImage);
            }
        }

        return createImageWithProperties(theImage, frame);
    }

    /**
     * Temporarily switches the frame's source loader to a raw mode and copies four bytes per
     * pixel. The finally block restores photometric 5, the value shouldProcessAsPureCmyk required,
     * so the frame options are left as found even if decoding throws.
     */
    private void processPureCmyk(TiffFrame frame, int width, int height, BufferedImage theImage) {
        try {
            // photometric -1 makes the loader return the raw CMYK components packed into each int
            ((TiffDataReader)frame.getDataLoader().getSourceLoader()).getCompressedDataOptions().setPhotometric(-1);

            int[] argbColors = frame.loadArgb32Pixels(new Rectangle(0, 0, width, height)); //TODO: lazy decode

            // The destination is expected to be byte-backed with four interleaved bytes per pixel,
            // matching the loop below.
            DataBufferByte dataBuffer = (DataBufferByte) theImage.getRaster().getDataBuffer();

            byte[] dstBytes = dataBuffer.getData();

            int colorsInd = 0;
            int dstInd = 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = argbColors[colorsInd++];

                    // Bytes are written from the most significant first: pixel 0x11223344 becomes
                    // 0x11, 0x22, 0x33, 0x44.
                    dstBytes[dstInd++] = (byte) ((pixel >> 24) & 0xff);
                    dstBytes[dstInd++] = (byte) ((pixel >> 16) & 0xff);
                    dstBytes[dstInd++] = (byte) ((pixel >> 8) & 0xff);
                    dstBytes[dstInd++] = (byte) ((pixel >> 0) & 0xff);
                }
            }
        } finally {
            // restore photometric "separated" (CMYK)
            ((TiffDataReader)frame.getDataLoader().getSourceLoader()).getCompressedDataOptions().setPhotometric(5);
        }
    }

    /**
     * Decodes one 64-bit value per pixel and chooses the writer by the raster's buffer type; any
     * other buffer type throws.
     */
    private void process48bpp(TiffFrame frame, int width, int height, BufferedImage image) {
        long[] argbColors64 = frame.loadArgb64Pixels(new Rectangle(0, 0, width, height)); //TODO: lazy decode

        DataBuffer db = image.getRaster().getDataBuffer();

        if (db.getDataType() == DataBuffer.TYPE_USHORT) {
            process48bppShorts(argbColors64, ((DataBufferUShort) db).getData());
        }
        else if (db.getDataType() == DataBuffer.TYPE_SHORT) {
            process48bppShorts(argbColors64, ((DataBufferShort) db).getData());
        }
        else if (db.getDataType() == DataBuffer.TYPE_BYTE) {
            process48bppBytes(argbColors64, ((DataBufferByte) db).getData());
        }
        else {
            throw new IllegalArgumentException("Unsupported image datatype: " + db.getDataType());
        }


    }

    /**
     * Red is bits 32 to 47, green bits 16 to 31 and blue bits 0 to 15; bits 48 to 63 are dropped.
     * For 0xFFFF123456789ABC the pixel at idx gets 0x1234, 0x5678 and 0x9ABC at idx*3 onward. The
     * short cast keeps the bit pattern, so values above 0x7FFF become negative shorts with the
     * same bits.
     */
    private void process48bppShorts(long[] argbColors64, short[] dstData) {
        for (int idx = 0; idx < argbColors64.length; idx++) {
            long argb64 = argbColors64[idx];
            short r = (short) ((argb64 >> 32) & 0xffff);
            short g = (short) ((argb64 >> 16) & 0xffff);
            short b = (short) ((argb64 >> 0) & 0xffff);

            dstData[idx * 3] = r;
            dstData[idx * 3 + 1] = g;
            dstData[idx * 3 + 2] = b;
        }
    }

    /**
     * Each 16-bit channel is split into its high byte then its low byte, six bytes per pixel: red
     * 0x1234 is written as 0x12 then 0x34 at idx*6.
     */
    private void process48bppBytes(long[] argbColors64, byte[] dstData) {
        for (int idx = 0; idx < argbColors64.length; idx++) {
            long argb64 = argbColors64[idx];
            byte r1 = (byte) ((argb64 >> 40) & 0xff);
            byte r2 = (byte) ((argb64 >> 32) & 0xff);
            byte g1 = (byte) ((argb64 >> 24) & 0xff);
            byte g2 = (byte) ((argb64 >> 16) & 0xff);
            byte b1 = (byte) ((argb64 >> 8) & 0xff);
            byte b2 = (byte) ((argb64 >> 0) & 0xff);

            dstData[idx * 6] = r1;
            dstData[idx * 6 + 1] = r2;
            dstData[idx * 6 + 2] = g1;
            dstData[idx * 6 + 3] = g2;
            dstData[idx * 6 + 4] = b1;
            dstData[idx * 6 + 5] = b2;
        }
    }

    /**
     * Both the runtime support flag and photometric 5 on the frame are required; otherwise the
     * frame takes the ARGB or 48bpp path.
     */
    private boolean shouldProcessAsPureCmyk(TiffFrame tiffFrame) {
        return JavaImageHelper.isEnvSupportPureCmyk() &&
               tiffFrame.getFrameOptions().getPhotometric() == 5;
    }

    /**
     * Builds the property table, using one axis's DPI for the other when only one is known: x 0
     * and y 300 gives 300 for both. If nothing was collected the image is returned unchanged.
     */
    private BufferedImage createImageWithProperties(BufferedImage awtImage, TiffFrame tiffFrame) {
        float xDpi = getXDpi(tiffFrame.getFrameOptions());
        float yDpi = getYDpi(tiffFrame.getFrameOptions());

        if (xDpi == 0 && yDpi != 0) {
            xDpi = yDpi;
        }
        if (yDpi == 0 && xDpi != 0) {
            yDpi = xDpi;
        }

        Hashtable<Object, Object> properties = new Hashtable<>();

        // The product is zero only when both values are still zero after the fallback, so DPI is
        // stored either for both axes or for neither.
        if (xDpi * yDpi != 0) {
            properties.put("dpiX", xDpi);
            properties.put("dpiY", yDpi);
        }

        // Marks images filled by the raw CMYK path with a pixelFormat property.
        if (shouldProcessAsPureCmyk(tiffFrame)) {
            properties.put(
                    "pixelFormat",
                    8207);
        }

        // Existing properties are copied after the DPI entries, so a property of the same name on
        // the source image replaces them.
        if (awtImage.getPropertyNames() != null) {
            for (String name : awtImage.getPropertyNames()) {
                properties.put(name, awtImage.getProperty(name));
            }
        }

        if (properties.isEmpty()) {
            return awtImage;
        }

        // The new image shares the color model and raster of awtImage, so no pixel data is copied;
        // only the property table differs.
        return new BufferedImage(
                awtImage.getColorModel(),
                awtImage.getRaster(),
                awtImage.isAlphaPremultiplied(),
                properties);

    }

    /**
     * Returns 0 when the tag is absent or its denominator is zero; createImageWithProperties
     * treats 0 as unknown and may fill it from the other axis.
     */
    private float getXDpi(TiffOptions frameOptions) {
        if (frameOptions.getXresolution() != null &&
                frameOptions.getXresolution().getDenominator() != 0) {
            return frameOptions.getXresolution().getValue();
        }
        else {
            return 0;
        }
    }

    private float getYDpi(TiffOptions frameOptions) {
        // Uses the same guards as getXDpi, so a missing or zero-denominator Y resolution gives 0.
        if (frameOptions.getYresolution() != null &&
                frameOptions.getYresolution().getDenominator() != 0) {
            return frameOptions.getYresolution().getValue();
        }
        else
            return 0;
    }
}
