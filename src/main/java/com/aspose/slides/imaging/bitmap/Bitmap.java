/*
 * Wraps a java.awt BufferedImage as a raster image that can be made blank, scaled from another
 * image, or decoded from a stream, a file or a class resource. It also offers pixel reads and
 * writes, cropping, color replacement and region locking. Decoding goes through loadImage, which
 * picks an ImageCodec, installs the first decoded container as the current one, adds later
 * containers as further frames, and records the pixel format the codec reports. Region access
 * follows a lock protocol: lockBits copies a region into a new raster in the requested format and
 * sets the shared locked flag. unlockBits writes that raster back at the stored origin and clears
 * the flag, and getPixel and setPixel refuse to run while the flag is set.
 */
package com.aspose.slides.imaging.bitmap;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Array;
import com.aspose.slides.chars.console.LittleEndianConverter;
import com.aspose.slides.drawing.system.drawing.drawing.ImageContainer;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import com.aspose.slides.drawing.system.drawing.drawing.PixelLock;
import com.aspose.slides.drawing.system.drawing.drawing.Palettes;
import com.aspose.slides.drawing.system.drawing.drawing.SaveOptions;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.slides.drawing.system.io.SeekableStream;
import com.aspose.slides.drawing.system.io.StreamException;
import com.aspose.slides.drawing.system.io.FileOpenException;
import com.aspose.slides.drawing.imaging.system.drawing.ImageCodec;
import com.aspose.slides.drawing.imaging.system.drawing.ByteOrderConverter;
import com.aspose.slides.compat.core.runtime.compat.ExternalComponentException;
import com.aspose.slides.imaging.imaging.system.system.system.primitives.imaging.FloatHelper;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.MultiPixelPackedSampleModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.SinglePixelPackedSampleModel;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public final class Bitmap extends RasterImage2
{
    /**
     * Format id set by the blank-image constructor or read from the decoder's "pixelFormat"
     * attribute; it stays 0 when neither sets it. getEffectivePixelFormat returns this value
     * instead of the detected one whenever its bit depth exceeds 32.
     */
    protected int pixelFormat = 0;
    /**
     * Direct color model built from the channel masks of the format passed to the blank-image
     * constructor; it stays null for decoded, scaled and wrapped images.
     */
    private ColorModel colorModel = null;

    /**
     * Wraps an existing container directly, as deepClone, crop and cropRegionF need; the false
     * flag matches how loadImage installs the first decoded frame, while later frames are added
     * with true.
     */
    Bitmap(ImageContainer container)
    {
        super.addContainer(container, false);
    }

    /**
     * Creates a 32bpp ARGB bitmap with the given resolution.
     * @param width The width.
     * @param height The height.
     * @param resolution The horizontal and vertical resolution.
     */
    public Bitmap(int width, int height, ResolutionInfo resolution)
    {
        this(width, height, 2498570);
        // These checks run only after the delegated constructor has built the image, so a
        // non-positive size is already rejected there with its own message; what this check adds
        // is the null-resolution case.
        if (resolution == null || width <= 0 || height <= 0) {
            throw new ArgumentException();
        }
        // Both axes come from the same ResolutionInfo and are set on the current container only.
        getContainer().setHorizontalResolution(resolution.getHorizontalResolution());
        getContainer().setVerticalResolution(resolution.getVerticalResolution());
    }

    /**
     * Represents a bitmap ImageBase.
     * @param original Output bmp will have the same size as parameter original.
     */
    public Bitmap(RasterImage2 original)
    {
        // Passing the original's own size makes scaleImage redraw it 1:1 into a new ARGB image, so
        // the result has its own pixels.
        this(original, original.getSize());
    }

    /**
     * Represents a bitmap ImageBase.
     * @param original Parameter original.
     * @param newSize The new size.
     */
    public Bitmap(RasterImage2 original, ImageSize newSize)
    {
        this(original, newSize.getWidth(), newSize.getHeight());
    }

    /**
     * Represents a bitmap ImageBase scaled to the given size.
     * @param original Parameter original.
     * @param width The width.
     * @param height The height.
     */
    public Bitmap(RasterImage2 original, int width, int height)
    {
        // The source is redrawn into a new TYPE_INT_ARGB image of the target size before the super
        // constructor sees it, so the detected format follows that image type and not the
        // original's; the raw format is recorded as in-memory BMP.
        super(scaleImage(original, width, height), ImageFormat.getMemoryBmp());
    }

    /**
     * Represents a bitmap ImageBase using a specified ImageBase and file format.
     * @param image The original image.
     * @param imageFormat The format of the original ImageBase.
     */
    Bitmap(Image image, ImageFormat imageFormat)
    {
        super(image, imageFormat);
    }

    /**
     * Accepts the image only when its detected format already equals pixelFormat; any mismatch
     * throws NotSupportedException, and no conversion is attempted.
     */
    private Bitmap(Image image, ImageFormat imageFormat, int pixelFormat) {
        this(image, imageFormat);

        if (pixelFormat != getPixelFormatId()) {
            throw new NotSupportedException("Converting PixelFormat is not implemented yet.");
        }
    }

    public Bitmap(int width, int height)
    {
        // Uses the same format id, 2498570, that the resolution constructor passes.
        this(width, height, 2498570);
    }

    public Bitmap(int width, int height, int pixelFormat)
    {
        // createBufferedImage validates the size and picks the image type inside the super call,
        // because a Java constructor cannot run statements before it; the field is stored
        // afterwards.
        super(createBufferedImage(width, height, pixelFormat), ImageFormat.getMemoryBmp());
        this.pixelFormat = pixelFormat;
        // getChannelMasks returns one mask per channel, and absent channels are filled with 0 so
        // that formats with fewer masks still fit the four-mask DirectColorModel constructor. For
        // example, a three-mask format gets alpha mask 0, which yields a model without alpha.
        int[] masks = PixelFormat.getChannelMasks(pixelFormat);
        colorModel = new DirectColorModel(getBitsPerPixel(pixelFormat), masks[0], masks.length > 1 ? masks[1] : 0,
            masks.length > 2 ? masks[2] : 0, masks.length > 3 ? masks[3] : 0);
    }

    /**
     * Loads a bitmap from a stream.
     * @param stream A stream data source containing the bytes of the image file.
     */
    public Bitmap(SeekableStream stream)
    {
        // validateStream rewinds a stream that sits at or past its end; the null format makes
        // loadImage detect the codec from the data itself.
        this(validateStream(stream), false, null);
    }


    /**
     * Loads a bitmap from a file.
     * @param fileName A string containing the name of the file that contains the ImageBase.
     */
    public Bitmap(String fileName)
    {
        // The null format means the codec is chosen from the file's content, not from its name.
        this(validateFileName(fileName), false, null);
    }

    /**
     * Loads a bitmap from a stream.
     * @param stream A data source stream containing the bytes of the image file.
     * @param isIccProfileEmbedded Not used.
     */
    public Bitmap(SeekableStream stream, boolean isIccProfileEmbedded)
    {
        // The flag is handed on to the loading constructor, whose body does not read it.
        this(validateStream(stream), isIccProfileEmbedded, null);
    }

    /**
     * Loads a bitmap from a file in BMP format.
     * @param fileName A string containing the name of the file that contains the ImageBase.
     * @param isIccProfileEmbedded Not used.
     */
    public Bitmap(String fileName, boolean isIccProfileEmbedded)
    {
        // Unlike the one-argument file constructor, this fixes the format to BMP, so
        // ImageCodec.fromFormat picks the codec instead of detection from the content.
        this(validateFileName(fileName), isIccProfileEmbedded, ImageFormat.getBmp());
    }

    /**
     * Only null is rejected here; a missing or unopenable file surfaces later as an
     * ArgumentException from the file-loading constructor.
     */
    private static String validateFileName(String fileName)
    {
        if (fileName == null) {
            throw new ArgumentNullException("Value of 'filename' cannot be null");
        }
        return fileName;
    }

    /**
     * A stream positioned at or beyond its length is reset to 0, while one in the middle is left
     * alone so decoding starts at its current position. For example, with length 100, position 100
     * becomes 0 and position 40 stays 40.
     */
    private static SeekableStream validateStream(SeekableStream stream)
    {
        if (stream == null) {
            throw new ArgumentException("Value of null is not valid for 'stream'");
        }
        if (stream.getPosition() >= stream.getLength()) {
            stream.setPosition(0L);
        }
        return stream;
    }

    /**
     * Builds an image over a fresh int buffer holding one packed pixel per element, with red,
     * green, blue and alpha masks; isPremultiplied(pixelFormat) decides the premultiplied flag.
     */
    private static BufferedImage createArgbImage(int width, int height, int pixelFormat)
    {
        DirectColorModel DirectColorModel = null;
        WritableRaster raster = null;
        int[] bandMasks;
        if (hasAlpha(pixelFormat))
        {
            DirectColorModel = new DirectColorModel(32, 0x00ff0000, 0x0000ff00, 0x000000ff, 0xff000000);
            bandMasks = new int[] {DirectColorModel.getRedMask(), DirectColorModel.getGreenMask(), DirectColorModel.getBlueMask(), DirectColorModel.getAlphaMask()};
        }
        else
        {
            DirectColorModel = new DirectColorModel(32, 0x00ff0000, 0x0000ff00, 0x000000ff, 0xff000000);
            bandMasks = new int[] {DirectColorModel.getRedMask(), DirectColorModel.getGreenMask(), DirectColorModel.getBlueMask(), DirectColorModel.getAlphaMask()};
        }
        // The sample model's band masks are taken from the color model so that band 0 is red and
        // band 3 is alpha in both; a 4x3 image gets a 12-int buffer.
        SampleModel rasterSampleModel = new SinglePixelPackedSampleModel(
            DataBuffer.TYPE_INT,
            width,
            height,
            bandMasks);

        DataBuffer dataBuffer = new DataBufferInt(new int[width * height], width * height, /* offset */ 0);

        raster = Raster.createWritableRaster(rasterSampleModel, dataBuffer, new Point(0, 0));
        BufferedImage TheImage = new BufferedImage(DirectColorModel, raster, isPremultiplied(pixelFormat), null);
        return TheImage;
    }

    /**
     * Rejects non-positive sizes before anything is allocated, then maps the format id to a
     * BufferedImage type.
     */
    private static BufferedImage createBufferedImage(int width, int height, int pixelFormat)
    {
        if (width <= 0 || height <= 0) {
            throw new ArgumentException("Argument width or height cannot be less or equal to zero");
        }
        int imageType = getBufferedImageType(pixelFormat);
        int bitsPerPixel = getBitsPerPixel(pixelFormat);

        // 8bpp indexed
        if (pixelFormat == 198659) {
            // The indexed cases need an explicit IndexColorModel, with 256 palette entries for
            // 8bpp and 16 for 4bpp, alpha taken from the palette, no transparent index (-1) and
            // byte storage; every other format uses the default color model of the mapped image
            // type.
            return new BufferedImage(width, height, imageType, new IndexColorModel(bitsPerPixel, 256, Palettes.palette256, 0, true, -1, DataBuffer.TYPE_BYTE));
        }
        // 4bpp indexed
        if (pixelFormat == 197634) {
            return new BufferedImage(width, height, imageType, new IndexColorModel(bitsPerPixel, 16, Palettes.palette16, 0, true, -1, DataBuffer.TYPE_BYTE));
        }
        return new BufferedImage(width, height, imageType);
    }

    Bitmap(SeekableStream stream, boolean isIccProfileEmbedded, ImageFormat imageFormat)
    {
        // Reading goes through an in-memory cache so the codec can seek back over data it has
        // already read; this constructor does not close the SeekableStream, which stays with the
        // caller.
        InputStream _stream = stream.toInputStream();
        loadImage(new MemoryCacheImageInputStream(_stream), imageFormat);
    }

    Bitmap(String filename, boolean isIccProfileEmbedded, ImageFormat imageFormat)
    {
        FileStream fileStream;

        try {
            fileStream = new FileStream(filename, 3, 1);
        }
        catch (FileOpenException e) {
            // An open failure is rethrown as ArgumentException naming the file, the same exception
            // type as for other invalid arguments.
            throw new ArgumentException("Parameter value is not valid <" + filename + ">");
        }
        try {
            InputStream _stream = fileStream.toInputStream();
            loadImage(new MemoryCacheImageInputStream(_stream), imageFormat);
        }
        finally {
            // Closing in finally keeps the file from staying open when decoding throws.
            if (fileStream != null) {
                fileStream.close();
            }
        }
    }

    /**
     * Initializes a new instance of the <see cref="Bitmap"/> class.
     * @param type The type.
     * @param resourceName The name of the resource within the class's resources.
     */
    public Bitmap(Type type, String resourceName)
    {
        super();
        Class typeJmp = type.getType();

        // A null name is reported with the same message as a missing resource, so the text shows
        // "null" as the resource name.
        if (resourceName == null) {
            throw new ArgumentException("Resource '" + resourceName + "' could not be found in class '" + typeJmp.toString() + "'");
        }

        // Class.getResourceAsStream resolves the name relative to the class's package unless it
        // starts with "/", and returns null when nothing is found.
        InputStream _stream = typeJmp.getResourceAsStream(resourceName);
        if (_stream == null) {
            throw new ArgumentException("Resource '" + resourceName + "' could not be found in class '" + typeJmp.toString() + "'");
        }
        try {
            loadImage(new MemoryCacheImageInputStream(_stream), null);
        }
        finally {
            // A failure while closing is swallowed so it cannot replace the outcome of loadImage.
            try {
                _stream.close();
            }
            catch (IOException e) {
                // Nothing more can be done here.
            }
        }
    }

    private void loadImage(MemoryCacheImageInputStream stream, ImageFormat imageFormat)
    {
        // With no format given, the codec is detected from the stream's content; otherwise it is
        // looked up by format alone.
        ImageCodec codec = null;
        if (imageFormat == null) {
            codec = ImageCodec.fromStream(stream);
        }
        else {
            codec = ImageCodec.fromFormat(imageFormat);
        }

        // The two failures are told apart: content that no codec recognizes gives
        // ArgumentException for "input", and a named format without a codec gives
        // ArgumentNullException naming the format.
        if ((codec == null) && (imageFormat == null)) {
            throw
                new ArgumentException("Error loading file: Unsupported file format", "input");
        }
        else if (codec == null) {
            throw new ArgumentNullException("ImageCodec was not found for format: " + imageFormat.toString());
        }
        try {
            // The stream must be attached before the first read. The first container becomes the
            // current one with flag false, and each further container from readNextContainer is
            // added with true until it returns null.
            codec.setStream(stream);
            ImageContainer container = codec.readContainer();
            // The pixel format is read from the first container only; later frames do not change
            // the field.
            readPixelFormat(container);
            super.addContainer(container, false);
            container = codec.readNextContainer();
            while (container != null) {
                super.addContainer(container, true);
                container = codec.readNextContainer();
            }
            // The flag bits are set only once every container has been read, so an exception
            // during decoding leaves them unchanged.
            flags |= 0x12000;
        }
        catch (StreamException ex) {
            throw ex;
        }
        finally {
            if (codec != null) {
                codec.dispose();
            }
        }
    }

    private void readPixelFormat(ImageContainer container)
    {
        // Leaves the field as it is when the container or its attribute is missing; the attribute
        // must be an Integer, or the cast throws ClassCastException.
        if ((container == null) || (container.getAttribute("pixelFormat") == null))
            return;

        pixelFormat = (int)(Integer)container.getAttribute("pixelFormat");
    }

    private boolean isInBounds(int x, int y)
    {
        return isInRange(x, y, getWidth(), getHeight());
    }

    /**
     * Half-open range: with width 10, x = 9 is inside and x = 10 is outside; the same holds for y
     * and the height.
     */
    private boolean isInRange(int x, int y, int w, int h)
    {
        return x >= 0 && x < w && y >= 0 && y < h;
    }

    // Writes the frame as a 32-bit RGB image through the given codec.
    private void saveFrame(ImageOutputStream iimageoutputstream, ImageCodec codec, ImageFormat imageformat, ImageContainer container)
    {
        // Pixels come from this bitmap's current container; the container argument supplies only
        // the frame count, resolutions and parameters for the written container.
        int pixelFormatId = getPixelFormatId();
        ColorModel sourceColorModel = ((BufferedImage)getContainer().getImage()).getColorModel();
        DataBuffer dataBuffer = ((BufferedImage)getContainer().getImage()).getRaster().getDataBuffer();
        // The cast requires a DirectColorModel, so an image with an IndexColorModel throws
        // ClassCastException here.
        DirectColorModel sourceModel = (DirectColorModel)sourceColorModel;
        DirectColorModel rgbModel = new DirectColorModel(32, 0x00ff0000, 0x0000ff00, 0x000000ff);
        int[] bandMasks = {rgbModel.getRedMask(), rgbModel.getGreenMask(), rgbModel.getBlueMask()};
        new PixelInterleavedSampleModel(dataBuffer.getDataType(), getWidth(), getHeight(), 32, 32 * getWidth(),
            new int[] {16, 8, 0});
        // The banded raster is created over the source DataBuffer itself, so the image handed to
        // the codec shares the current pixels rather than copying them.
        BufferedImage image = new BufferedImage(rgbModel,
            Raster.createBandedRaster(dataBuffer, getWidth(), getHeight(), 32 * getWidth(), new int[] {0, 1, 2},
                new int[] {16, 8, 0}, null), isPremultiplied(pixelFormatId), null);
        ImageContainer frameimage = new ImageContainer(image,
            container.getFrames(),
            imageformat,
            container.getHorizontalResolution(),
            container.getVerticalResolution(),
            container.getParameters());
        frameimage.setMetadata(frameimage.getMetadata());
        // The codec's stream must be set before writeContainer, since the codec holds its target
        // as state.
        codec.setStream(iimageoutputstream);
        codec.writeContainer(frameimage);
    }

    /**
     * Saves this image to the specified stream in the specified format.
     *
     * @param stream
     *            The stream where the image will be saved.
     * @param codec
     *            ImageCodec that contains the parameters used by the image format to save the image.
     */
    protected void saveTo(ImageOutputStream stream, ImageCodec codec, SaveOptions options, SeekableStream input)
    {
        ImageContainer container = getContainer();
        // The image is flushed and the save options are applied to the container before any stream
        // is attached.
        container.getImage().flush();
        applySaveOptions(options, container);
        // GIF and TIFF codecs are given the input SeekableStream instead of the output stream;
        // every other format writes to stream.
        if (codec.getFormat().equals(ImageFormat.getGif())
            || codec.getFormat().equals(ImageFormat.getTiff())) {
            codec.setStream(input);
        }
        else {
            codec.setStream(stream);
        }
        // Only the current frame is written, whatever other frames the bitmap holds.
        codec.writeFrame(getFrame());
    }

    private static Image scaleImage(RasterImage2 original, int width, int height)
    {
        if (original == null) {
            throw
                new ArgumentNullException("original");
        }
        // getScaledInstance leaves the scaling algorithm to the toolkit with SCALE_DEFAULT, and a
        // negative width or height makes it keep the aspect ratio; the result is then drawn into a
        // new TYPE_INT_ARGB image so callers always get a BufferedImage.
        Image originalImage = original.getContainer().getImage().getScaledInstance(width, height, Image.SCALE_DEFAULT);
        BufferedImage resizedImage = new BufferedImage(originalImage.getWidth(null),
            originalImage.getHeight(null),
            BufferedImage.TYPE_INT_ARGB);

        java.awt.Graphics2D g = resizedImage.createGraphics();
        g.drawImage(originalImage, 0, 0, null);
        // Disposing the Graphics2D releases its resources once the single draw is done.
        g.dispose();
        return resizedImage;
    }

    // Whether the decode state still has pixels to read.
    static boolean hasRemaining(DecodeState state)
    {
        // True while a packed byte is still part-consumed (bitIndex >= 0), or while the cursor is
        // inside the region, meaning the row is above the bottom edge and the column left of the
        // right edge; && binds tighter than ||. A null state yields false.
        if (state != null) {
            return state.bitIndex >= 0
                || state.row < (state.region.getY() + state.region.getHeight())
                && state.column < (state.region.getX() + state.region.getWidth());
        }
        return false;
    }

    private static int getBitDepth(int pixelFormat)
    {
        return RasterImage2.getBitsPerPixel(pixelFormat);
    }

    /**
     * Returns the next raw pixel at the cursor that prepareRead set up and advances column and
     * row. bitsPerPixel is positive for pixels per byte (8, 2 or 1) and negative for minus the
     * bytes per pixel. A null state yields opaque magenta ARGB as a sentinel.
     */
    int readPixelValue(DecodeState state)
    {
        int pValue = 0;
        if (state == null) {
            return Color2.fromArgb(255, 255, 0, 255).toArgb();
        }

        int k = 0;
        if (state.bitsPerPixel == 1) {
            // One pixel per byte
            pValue = state.data[k] & 0xFF;
            k++;
            // Move to the next column
            state.column++;
            // At the region's right edge the cursor wraps to the region's left column on the next
            // row, and state.data is refilled from offset row * stride + column. For example,
            // stride 12, region x 2 and new row 3 give offset 38; if the offset is past the
            // buffer's end, the old data is kept.
            if (state.column >= state.region.getX() + state.region.getWidth()) {
                state.column = state.region.getX();
                state.row++;
                k = 0;
                int offset = state.row * state.source.getStride() + state.column;

                byte[] data = state.source.getBuffer().getData();
                if (data.length > offset) {
                    state.data = new byte[data.length - offset];
                    Array.copy(Array.toArray(data), offset, Array.toArray(state.data), 0, data.length - offset);
                }
                k = 0;
            }
        }
        else if (state.bitsPerPixel > 0) {
            // Several pixels packed in one byte
            if (state.bitIndex < 0) {
                // new pixel
                state.value = (short)((short)state.data[k]);
                k++;
                state.bitIndex = 0;

                if (state.column == state.region.getX()) {
                    int dy = state.column & state.bitsPerPixel - 1;
                    if (dy != 0) {
                        state.value <<= dy * state.shift;
                        state.bitIndex = dy;
                    }
                }
            }

            // Shift in the value
            state.value <<= state.shift;

            // Each call shifts the next pixel into bit 8 and up and masks it out. For byte 0xAB at
            // 4bpp, the first call gives 0xA and the second 0xB, high nibble first; the byte's
            // sign extension only fills bits the mask drops.
            pValue = state.value >> 8 & state.mask;

            // Move to the next column
            state.column++;

            // Increment the bit index
            state.bitIndex++;
            // After bitsPerPixel pixels the byte is used up, and -1 forces the next call to load a
            // fresh byte.
            if (state.bitIndex >= state.bitsPerPixel) {
                // Next byte
                state.bitIndex = -1;
            }

            if (state.column >= state.region.getX() + state.region.getWidth()) {
                // Next row
                state.column = state.region.getX();
                state.row++;

                // The new row starts at the byte holding the region's left column: row * stride +
                // column * bitDepth / 8. For example, 1bpp, stride 4, row 2 and column 9 give 8 +
                // 1 = 9.
                int offset2 = state.row * state.source.getStride() + state.column * getBitDepth(state.source.getFormat()) / 8;

                byte[] data = state.source.getBuffer().getData();
                state.data = new byte[data.length - offset2];

                Array.copy(Array.toArray(data), offset2, Array.toArray(state.data), 0, data.length - offset2);

                k = 0;
                state.bitIndex = -1;
            }
        }
        else {
            int offset3;
            // Multi-byte pixels
            if (state.bitsPerPixel == (byte)(-4)) {
                pValue = LittleEndianConverter.readInt32(state.data, 0);
            }
            else {
                pValue = (int)(0
                    | (state.data[0] & 0xFF)
                    | ((state.data[1] & 0xFF) << 8)
                    | ((state.data[2] & 0xFF) << 16)
                    | (0xFF << 24));
            }
            offset3 = k - state.bitsPerPixel;

            // Move to the next column
            state.column++;

            if (state.column >= state.region.getX() + state.region.getWidth()) {
                // Next row
                state.column = state.region.getX();
                state.row++;
                // -bitsPerPixel is the byte count per pixel, so the row offset is row * stride +
                // column * bytes. For example, 24bpp, stride 300, row 1 and column 5 give 315.
                int offset = state.row * state.source.getStride()
                    + state.column * (-state.bitsPerPixel);

                byte[] data = state.source.getBuffer().getData();
                state.data = new byte[data.length - offset];

                Array.copy(Array.toArray(data), offset, Array.toArray(state.data), 0, data.length - offset);

                k = 0;
            }
        }

        return pValue;
    }

    boolean prepareRead(DecodeState state, PixelLock source, int x, int y, int w, int h)
    {
        // Returns true whenever it does not throw. It places the cursor at (x, y), sets bitIndex
        // to -1 so the first read loads a byte, chooses the step encoding from the source format
        // and copies the buffer from the region's first byte onward.
        if ((state == null) || (source == null) || (source.getBuffer() == null)) {
            throw new ArgumentException();
        }

        // x + w may equal the width, so a region touching the right or bottom edge is accepted;
        // for example, width 10 allows x 8 with w 2.
        if (x < 0 || y < 0 || x + w > source.getWidth() || y + h > source.getHeight()) {
            throw new ArgumentException();
        }

        state.region.setX(x);
        state.region.setY(y);
        state.region.setWidth(w);
        state.region.setHeight(h);
        state.column = x;
        state.row = y;
        state.bitIndex = -1;
        byte[] data = source.getBuffer().getData();

        int byteOffset = y * source.getStride();

        switch (source.getFormat()) {
            case 137224: //PixelFormat.format24bppRgb:
                // With flag bit 0x800 set, the 24bpp format uses 3 bytes per pixel; without it the
                // case falls through to default, which derives the byte count from the bit depth.
                if ((source.getFlags() & 0x00000800) != 0) {
                    state.bitsPerPixel = (byte)(-3);
                    byteOffset += x * 3;
                    break;
                }

            default:
                int bitDepth = getBitDepth(source.getFormat());
                // bitsPerPixel holds minus the bytes per pixel here, so subtracting x *
                // bitsPerPixel adds x bytes per pixel. For example, 32bpp at x 5 gives -4 and adds
                // 20.
                state.bitsPerPixel = (byte)(-(bitDepth >> 3));
                byteOffset = byteOffset - x * state.bitsPerPixel;
                break;

            case 196865: //PixelFormat.format1bppIndexed:
                // For packed formats, mask selects one pixel's bits, shift is its bit width and
                // bitsPerPixel counts pixels per byte. The start byte is x / 8 or x / 2, so 1bpp
                // at x 13 starts at byte 1, and readPixelValue then skips 13 & 7 = 5 pixels.
                state.mask = 1;
                state.shift = 1;
                state.bitsPerPixel = 8;
                byteOffset += x >> 3; //  /8
                break;

            case 197634: //PixelFormat.format4bppIndexed:
                state.mask = 15;
                state.shift = 4;
                state.bitsPerPixel = 2;
                byteOffset += x >> 1; // /2
                break;

            case 198659: //PixelFormat.format8bppIndexed:
                state.mask = 255;
                state.shift = 8;
                state.bitsPerPixel = 1;
                byteOffset += x;
                break;
        }

        // state.data is a copy running from the region's first byte to the buffer's end, and the
        // source is kept for the row advances in readPixelValue.
        state.data = new byte[data.length - byteOffset];
        Array.copy(Array.toArray(data), byteOffset, Array.toArray(state.data), 0, data.length - byteOffset);
        state.source = source;

        return true;
    }

    protected Color2 readColor(int x, int y)
    {
        // getRGB converts through the image's color model into default-space ARGB, whatever the
        // storage format.
        return Color2.fromArgb(getBufferedImage().getRGB(x, y));
    }

    /**
     * Gets the color of the specified pixel in this <c>Bitmap</c>.
     *
     * @param x The x-coordinate of the pixel to retrieve.
     * @param y The y-coordinate of the pixel to retrieve.
     * @return A <c>Color</c> structure that represents the color of the specified pixel.
     */
    public Color2 getPixel(int x, int y)
    {
        // Checks run in order: bounds, then lock state, then format-specific decoding; formats
        // without their own case fall back to readColor.
        if (!isInBounds(x, y)) {
            throw
                new ArgumentOutOfRangeException(
                    "x/y (" + x + ", " + y + ") must be non-negative and less than width/height(" + getWidth() + "," + getHeight() + ")");
        }
        if (isLocked()) {
            throw
                new InvalidOperationException("Bitmap region is already locked");
        }
        int pf = getPixelFormatId();
        // 16bpp RGB 555
        if (pf == 135173) {
            // lockPixel copies a 1x1 region without setting the lock flag, so this read does not
            // conflict with the check above.
            byte[] data = lockPixel(x, y, getPixelFormatId()).getBuffer().getData();
            int uintValue = data[0] & 0xFF | (data[1] & 0xFF) << 8;
            // Each 5-bit channel is moved to the top of its byte, and its top 3 bits are repeated
            // in the low bits, so 31 maps to 255 and 0 to 0. For example, 0x7FFF gives 0xFFFFFFFF.
            return Color2.fromArgb((int)(0xFF000000 | ((uintValue & 0x7C00) << 9 | (uintValue & 0x7000) << 4)
                | ((uintValue & 0x03E0) << 6 | (uintValue & 0x0380) << 1)
                | ((uintValue & 0x001F) << 3 | (uintValue & 0x001C) >> 2)));
        }
        // 16bpp RGB 565
        if (pf == 135174) {
            byte[] data = lockPixel(x, y, getPixelFormatId()).getBuffer().getData();
            int uintValue = data[0] & 0xFF | (data[1] & 0xFF) << 8;
            // Red and blue expand from 5 bits as in the 555 case; green's 6 bits go to the top of
            // its byte, with its top 2 bits repeated below. For example, 0xF800 gives 0xFFFF0000.
            return Color2.fromArgb((int)(0xFF000000 | ((uintValue & 0xF800) << 8 | (uintValue & 0xE000) << 3)
                | ((uintValue & 0x07E0) << 5 | (uintValue & 0x0600) >> 1)
                | ((uintValue & 0x001F) << 3 | (uintValue & 0x001C) >> 2)));
        }
        // 16bpp ARGB 1555
        if (pf == 397319) {
            byte[] data = lockPixel(x, y, getPixelFormatId()).getBuffer().getData();
            int uintValue = data[0] & 0xFF | (data[1] & 0xFF) << 8;
            // Bit 15 times -16777216 (0xFF000000) makes alpha either 255 or 0. For example, 0x8000
            // is opaque black and 0x7C00 is red with alpha 0.
            return Color2.fromArgb((uintValue >> 15 & 1) * -16777216 | ((uintValue & 0x7C00) << 9 | (uintValue & 0x7000) << 4)
                | ((uintValue & 0x03E0) << 6 | (uintValue & 0x0380) << 1)
                | ((uintValue & 0x001F) << 3 | (uintValue & 0x001C) >> 2));
        }
        // 32bpp premultiplied ARGB
        if (pf == 925707) {
            // Each channel is un-premultiplied by 255 / alpha and truncated. For example, alpha
            // 128 and stored red 64 give 127.
            int value = lockPixel(x, y, getPixelFormatId()).getBuffer().getInts()[0];
            int alfa = value >> 24 & 0xFF;
            float alfaK = 255.0F / alfa;

            return Color2.fromArgb(alfa << 24
                | (int)(alfaK * (value >> 16 & 0xFF)) << 16
                | (int)(alfaK * (value >> 8 & 0xFF)) << 8
                | (int)(alfaK * (value & 0xFF)));
        }
        // 32bpp RGB
        if (pf == 139273) {
            byte[] data = lockPixel(x, y, getPixelFormatId()).getBuffer().getData();
            // The bytes are stored blue, green, red; adding 256 and masking with 0xFF turns a
            // signed byte into 0..255, and alpha is forced to 255.
            int R = data[2] + 256 & 0xFF;
            int G = data[1] + 256 & 0xFF;
            int B = data[0] + 256 & 0xFF;

            return Color2.fromArgb(255, R, G, B);
        }

        if (isIndexed(pf) && pf == 198659) {
            // The whole image is locked in mode 1 in its own format so the pixel can be read
            // through prepareRead and readPixelValue; every exit after the lock unlocks before
            // throwing, or the bitmap would stay locked.
            DecodeState state = new DecodeState(this);
            PixelLock bitmapData = null;
            bitmapData = lockBits(new RectBounds(0, 0, getWidth(), getHeight()), 1, pf);

            if (getPalette() == null) {
                unlockBits(bitmapData);
                throw new ArgumentException();
            }

            if (!prepareRead(state, bitmapData, x, y, 1, 1)) {
                unlockBits(bitmapData);
                throw new ArgumentException();
            }

            int result = readPixelValue(state);
            unlockBits(bitmapData);

            // The index is checked against the palette only after unlocking; the palette color is
            // returned with alpha forced to 255.
            if (result >= getPalette().getEntries().length) {
                throw new ArgumentException();
            }
            return Color2.fromArgb((int)(0xFF000000 | getPalette().getEntries()[result].toArgb()));
        }
        if (pf == 197634) {
            // The long mask's low 32 bits are 0xFF000000, so OR-ing and narrowing forces the 4bpp
            // color to be opaque.
            return Color2.fromArgb((int)(0xFFFFFFFFFF000000L | readColor(x, y).getValue()));
        }
        return readColor(x, y);
    }

    /**
     * Sets the color of the specified pixel in this Bitmap.
     *
     * @param x The x-coordinate of the pixel to set.
     * @param y The y-coordinate of the pixel to set.
     * @param color The <c>Color</c> structure that represents the color to use for the specified pixel.
     */
    public void setPixel(int x, int y, Color2 color)
    {
        // Indexed formats are rejected before the bounds and lock checks; the ARGB value is
        // written through setRGB, which converts it with the image's color model.
        if (isIndexed(getPixelFormatId())) {
            throw
                new InvalidOperationException("SetPixel is not supported for images with indexed pixel formats.");
        }
        if (!isInBounds(x, y)) {
            throw
                new ArgumentOutOfRangeException("x/y must be non-negative and less than width/height");
        }
        if (isLocked()) {
            throw
                new InvalidOperationException("Bitmap region is already locked");
        }

        int bmpColor = color.toArgb();
        getBufferedImage().setRGB(x, y, bmpColor);
    }

    /**
     * Deeps the clone current frame.
     * @return The Bitmap object clone.
     */
    public Object deepClone()
    {
        // Only the current container is deep-cloned, and the new Bitmap wraps that clone directly.
        return new Bitmap((ImageContainer)getContainer().deepClone());
    }

    /**
     * Crops this bitmap by the specified bounds.
     * @return A cropped bitmap.
     */
    public Bitmap crop(RectBounds bounds)
    {
        // The container copy is used as the holder whose image is then replaced with the cropped
        // pixels.
        ImageContainer colorCorrection = getContainer().copy(false);
        BufferedImage originalImage = getBufferedImage();

        // getSubimage shares the parent's buffer, so the pixels are copied into a new compatible
        // raster; without the copy, edits to the crop would change this bitmap. Bounds outside the
        // image make getSubimage throw RasterFormatException.
        BufferedImage croppedImage = originalImage.getSubimage(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        WritableRaster wRaster = croppedImage.getRaster();

        WritableRaster sRaster = wRaster.createCompatibleWritableRaster(); //only create compatible data buffer - not data
        sRaster.setRect(wRaster); // fill data
        colorCorrection.setImage(new BufferedImage(croppedImage.getColorModel(), sRaster, croppedImage.getColorModel().isAlphaPremultiplied(), null));

        return new Bitmap(colorCorrection);
    }

    public Bitmap cropRegion(RectBounds bounds, int pf)
    {
        // Converts the integer bounds into a Rect and defers to cropRegionF.
        return cropRegionF(new Rect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()), pf);
    }
    //Converts to specified PixelFormat
    public Bitmap cropRegionF(Rect bounds, int pf)
    {
        ImageContainer colorCorrection = getContainer().copy(false);

        // The target image has the type mapped from pf, and Graphics2D performs any format
        // conversion while drawing. Fractional bounds are truncated, so a width of 10.7 gives 10.
        BufferedImage aCropped = new BufferedImage((int)bounds.getWidth(), (int)bounds.getHeight(), getBufferedImageType(pf));
        Graphics2D g = aCropped.createGraphics();

        try {
            // Drawing at minus the region's origin puts the region at (0, 0) and clips everything
            // else; areas beyond the source keep the new image's zero-filled pixels.
            g.drawImage(getBufferedImage(), -(int)bounds.getX(), -(int)bounds.getY(), null);
        }
        finally {
            g.dispose();
        }
        colorCorrection.setImage(aCropped);

        return new Bitmap(colorCorrection);
    }

    private boolean isUpTo8Bits(int bitsPerPixel)
    {
        return bitsPerPixel <= 8;
    }

    private boolean is16Bits(int bitsPerPixel)
    {
        return bitsPerPixel == 16;
    }

    private boolean is24or32Bits(int bitsPerPixel)
    {
        return (bitsPerPixel == 32 || bitsPerPixel == 24);
    }

    private boolean is33To64Bits(int bitsPerPixel)
    {
        return bitsPerPixel > 32 && bitsPerPixel <= 64;
    }

    /**
     * Up to 8 bits maps to byte samples, exactly 16 to unsigned short, and every other depth to
     * int; for example, 24, 32, 48 and 64 all give TYPE_INT.
     */
    private int getSampleTypeIndex(int bitsPerPixel)
    {
        if (isUpTo8Bits(bitsPerPixel)) {
            return DataBuffer.TYPE_BYTE;
        }
        else if (is16Bits(bitsPerPixel)) {
            return DataBuffer.TYPE_USHORT;
        }
        else if (is24or32Bits(bitsPerPixel)) {
            return DataBuffer.TYPE_INT;
        }
        else {
            return DataBuffer.TYPE_INT;
        }
    }

    /**
     * Locks a region and copies its pixels into a raster of the requested format.
     * @param rect The rectangle.
     * @param mode The lock mode.
     * @param pixelFormat The format.
     * @return The locked data.
     */
    public synchronized PixelLock lockBits(RectBounds rect, int mode, int pixelFormat)
    {

        synchronized (locked) {
            if (isLocked()) {
                throw
                    new InvalidOperationException("Bitmap is already locked");
            }
            int pixelFormatId = getPixelFormatId();
            // The origin is stored before the format checks; unlockBits later writes the pixels
            // back at this position.
            lockedX = rect.getX();
            lockedY = rect.getY();

            // Mode 4 is always rejected. Mode 1 rejects an indexed target that differs from the
            // current format, mode 2 rejects leaving an indexed current format, and mode 3 rejects
            // any change that involves an indexed format on either side.
            if (mode == 1 && isIndexed(pixelFormat) && pixelFormatId != pixelFormat
                || mode == 3 && pixelFormatId != pixelFormat && (isIndexed(pixelFormatId) || isIndexed(pixelFormat))
                || mode == 2 && isIndexed(pixelFormatId) && pixelFormatId != pixelFormat
                || mode == 4) {
                throw new ArgumentException("Parameter 'format' is not valid");
            }

            BufferedImage bufferedImage = null;
            WritableRaster raster = getBufferedImage().getRaster();
            SampleModel sampleModel = raster.getSampleModel();
            int[] loopSampleSize = sampleModel.getSampleSize();
            // The scale comes from band 0's sample size. For 16-bit samples it is 255 / 65536, so
            // 65535 truncates to 254.
            int maxValue = 1 << loopSampleSize[0];
            float scale = 255f / (float)maxValue;

            int bitsPerPixel = getBitsPerPixel(pixelFormat);
            int width = rect.getWidth();
            int height = rect.getHeight();

            // Indexed images below 8bpp are returned as a plain copy of the region
            if ((isIndexed(pixelFormatId))
                && (sampleModel instanceof MultiPixelPackedSampleModel)
                && (bitsPerPixel < 8)) {
                WritableRaster data = raster.createCompatibleWritableRaster(rect.toRectangle());
                data.setRect(raster);

                PixelLock result = new PixelLock(width, height, pixelFormat, 0, data);
                lock();
                return result;
            }

            WritableRaster imageRaster = raster;
            WritableRaster resultRaster = null;
            // When this flag holds, samples are rounded instead of truncated after scaling.
            boolean is48bppPngProcessed = (bitsPerPixel >= 48)
                && (getRawFormat().equals(ImageFormat.getPng()));

            // The result raster packs one band per channel mask of the target format and starts
            // zero-filled.
            resultRaster = Raster.createPackedRaster(getSampleTypeIndex(bitsPerPixel),
                width,
                height,
                PixelFormat.getChannelMasks(pixelFormat),
                null);

            // The offsets add the raster's minimum coordinates to the region's origin so getPixels
            // addresses the right source pixels.
            int xOffset = imageRaster.getMinX() + rect.getX();
            int yOffset = imageRaster.getMinY() + rect.getY();

            int bandNumbers = imageRaster.getNumBands();
            int resultBandNumbers = resultRaster.getNumBands();
            // x steps through the result's bands and l through the source's, and only the bands
            // both rasters have are copied.
            int numBands = Math.min(resultBandNumbers, bandNumbers);

            int index1 = 0;
            int index2 = 0;
            float alpha = 0;
            int value = 0;
            int gray = 0;
            int[] ip = null;
            int[] ipResult = null;
            int rLength = width * resultBandNumbers;

            for (int y = 0; y < height; y++) {
                ip = imageRaster.getPixels(xOffset, yOffset + y, width, 1, (int[])null);

                ipResult = resultRaster.getPixels(0, y, width, 1, (int[])null);

                for (int x = 0, l = 0; x < rLength; x += resultBandNumbers, l += bandNumbers) {

                    // 64bpp premultiplied ARGB
                    if ((pixelFormat == 1851406) && (bandNumbers == 4)) {
                        alpha = ip[l + 3] / 65536f;
                        ip[l] = Math.round(ip[l] * alpha);
                        ip[l + 1] = Math.round(ip[l + 1] * alpha);
                        ip[l + 2] = Math.round(ip[l + 2] * alpha);
                    }

                    if (!is48bppPngProcessed) {
                        // 16-bit sources are scaled down to the 8-bit range; any other sample size
                        // is copied unchanged.
                        if ((bandNumbers >= 3) && (loopSampleSize[0] == 16)) {
                            ipResult[x] = (int)(ip[l] * scale);
                            ipResult[x + 1] = (int)(ip[l + 1] * scale);
                            ipResult[x + 2] = (int)(ip[l + 2] * scale);
                            if (numBands > 3) {
                                ipResult[x + 3] = (int)(ip[l + 3] * scale);
                            }
                        }
                        else {
                            ipResult[x] = (int)(ip[l]);
                            if (numBands > 1) {
                                ipResult[x + 1] = (int)(ip[l + 1]);
                            }
                            if (numBands > 2) {
                                ipResult[x + 2] = (int)(ip[l + 2]);
                            }
                            if (numBands > 3) {
                                ipResult[x + 3] = (int)(ip[l + 3]);
                            }
                        }
                    }
                    else {
                        ipResult[x] = Math.round(ip[l] * scale);
                        ipResult[x + 1] = Math.round(ip[l + 1] * scale);
                        ipResult[x + 2] = Math.round(ip[l + 2] * scale);
                        if (numBands > 3) {
                            ipResult[x + 3] = Math.round(ip[l + 3] * scale);
                        }
                    }
                    // without alpha (32bpp RGB, 48bpp RGB)
                    if ((pixelFormat == 139273)
                        || (pixelFormat == 1060876)) {
                        // Targets without alpha get band 3 forced to 0xFF.
                        ipResult[x + 3] = 0xFF;
                    }
                }

                resultRaster.setPixels(0, y, width, 1, ipResult);
            }
            PixelLock result = new PixelLock(width, height, pixelFormat, 0, resultRaster);
            // The lock flag is set only after the whole conversion succeeds, so an exception
            // leaves the bitmap unlocked.
            lock();
            return result;

        }
    }

    // Same as lockBits, but works on a copy of the region and processes rows in blocks of 32.
    private synchronized PixelLock lockBitsConverted(RectBounds rect, int mode, int pixelFormat)
    {

        synchronized (locked) {
            if (isLocked()) {
                throw
                    new InvalidOperationException("Bitmap is already locked");
            }
            int pixelFormatId = getPixelFormatId();
            lockedX = rect.getX();
            lockedY = rect.getY();

            if (mode == 1 && isIndexed(pixelFormat) && pixelFormatId != pixelFormat
                || mode == 3 && pixelFormatId != pixelFormat && (isIndexed(pixelFormatId) || isIndexed(pixelFormat))
                || mode == 2 && isIndexed(pixelFormatId) && pixelFormatId != pixelFormat
                || mode == 4) {
                throw new ArgumentException("Parameter 'format' is not valid");
            }

            BufferedImage bufferedImage = null;
            WritableRaster raster = getBufferedImage().getRaster();
            SampleModel sampleModel = raster.getSampleModel();
            int[] loopSampleSize = sampleModel.getSampleSize();
            int[] sampleSize = new int[loopSampleSize.length];
            float[] scale = new float[loopSampleSize.length];
            // Unlike lockBits, each band gets its own scale, 255 divided by 2 to the power of that
            // band's sample size.
            for (int i = 0; i < loopSampleSize.length; i++) {
                sampleSize[i] = 1 << loopSampleSize[i];
                scale[i] = 255f / (float)sampleSize[i];
            }

            // The region is copied first, so conversion reads from the copy; its minimum
            // coordinates are the region's origin.
            WritableRaster data = raster.createCompatibleWritableRaster(rect.toRectangle());
            data.setRect(raster);

            int bitsPerPixel = getBitsPerPixel(pixelFormat);
            int width = rect.getWidth();
            int height = rect.getHeight();

            // Indexed images below 8bpp are returned as a plain copy of the region
            if ((isIndexed(pixelFormatId))
                && (sampleModel instanceof MultiPixelPackedSampleModel)
                && (bitsPerPixel < 8)) {
                PixelLock result = new PixelLock(width, height, pixelFormat, 0, data);
                lock();
                return result;
            }

            WritableRaster imageRaster = data;
            WritableRaster resultRaster = null;
            boolean is48bppPngProcessed = (bitsPerPixel >= 48)
                && (getRawFormat().equals(ImageFormat.getPng()));

            resultRaster = Raster.createPackedRaster(getSampleTypeIndex(bitsPerPixel),
                width,
                height,
                PixelFormat.getChannelMasks(pixelFormat),
                null);

            int xOffset = imageRaster.getMinX();
            int yOffset = imageRaster.getMinY();

            int bandNumbers = imageRaster.getNumBands();
            int resultBandNumbers = resultRaster.getNumBands();
            int numBands = Math.min(resultBandNumbers, bandNumbers);

            float alpha = 0;
            int[] imagePixels = null;
            int[] resultPixels = null;
            int rLength = width * resultBandNumbers;
            int offset1 = 0;
            int offset2 = 0;

            int pixelRowsPerRun = 32;
            int imageHeight = rect.getHeight();
            // restRows starts one block past the height to guarantee a final block. When s + 32
            // reaches the height, the block shrinks to height - s and restRows 0 ends the loop.
            // For example, height 70 runs blocks of 32, 32 and 6 rows.
            int restRows = rect.getHeight() + pixelRowsPerRun;
            for (int s = 0; s < restRows; s += pixelRowsPerRun) {
                if ((s + pixelRowsPerRun) >= imageHeight) {
                    pixelRowsPerRun = imageHeight - s;
                    restRows = 0;
                }

                imagePixels = imageRaster.getPixels(xOffset,
                    yOffset + s,
                    width,
                    pixelRowsPerRun,
                    (int[])null);
                resultPixels = resultRaster.getPixels(0, s, width, pixelRowsPerRun, (int[])null);

                for (int j = 0; j < pixelRowsPerRun; j++) {
                    // offset1 and offset2 are where row j starts inside the block arrays, sized by
                    // result bands and source bands respectively.
                    offset1 = rLength * j;
                    offset2 = width * bandNumbers * j;
                    for (int x = offset1, l = offset2; x < rLength + offset1; x += resultBandNumbers, l += bandNumbers) {
                        // 64bpp premultiplied ARGB
                        if ((pixelFormat == 1851406) && (bandNumbers == 4)) {
                            alpha = imagePixels[l + 3] / 65536f;
                            imagePixels[l] = Math.round(imagePixels[l] * alpha);
                            imagePixels[l + 1] = Math.round(imagePixels[l + 1] * alpha);
                            imagePixels[l + 2] = Math.round(imagePixels[l + 2] * alpha);
                        }

                        if (!is48bppPngProcessed) {
                            if ((bandNumbers >= 3) && (loopSampleSize[0] == 16)) {
                                resultPixels[x] = (int)(imagePixels[l] * scale[0]);
                                resultPixels[x + 1] = (int)(imagePixels[l + 1] * scale[1]);
                                resultPixels[x + 2] = (int)(imagePixels[l + 2] * scale[2]);
                                if (numBands > 3) {
                                    resultPixels[x + 3] = (int)(imagePixels[l + 3] * scale[3]);
                                }
                            }
                            else {
                                resultPixels[x] = (int)(imagePixels[l]);
                                if (numBands > 1) {
                                    resultPixels[x + 1] = (int)(imagePixels[l + 1]);
                                }
                                if (numBands > 2) {
                                    resultPixels[x + 2] = (int)(imagePixels[l + 2]);
                                }
                                if (numBands > 3) {
                                    resultPixels[x + 3] = (int)(imagePixels[l + 3]);
                                }
                            }
                        }
                        else {
                            resultPixels[x] = Math.round(imagePixels[l] * scale[0]);
                            resultPixels[x + 1] = Math.round(imagePixels[l + 1] * scale[1]);
                            resultPixels[x + 2] = Math.round(imagePixels[l + 2] * scale[2]);
                            if (numBands > 3) {
                                resultPixels[x + 3] = Math.round(imagePixels[l + 3] * scale[3]);
                            }
                        }
                        // without alpha (32bpp RGB, 48bpp RGB)
                        if ((pixelFormat == 139273)
                            || (pixelFormat == 1060876)) {
                            resultPixels[x + 3] = 0xFF;
                        }
                    }
                }

                // Each block is written back in one setPixels call covering all of its rows.
                resultRaster.setPixels(0, s, width, pixelRowsPerRun, resultPixels);
            }

            PixelLock result = new PixelLock(width, height, pixelFormat, 0, resultRaster);
            lock();
            return result;

        }
    }

    private PixelLock lockPixel(int x, int y, int pixelFormat)
    {
        // Copies a 1x1 region without checking bounds or setting the lock flag; getPixel checks
        // the bounds beforehand.
        WritableRaster raster = getBufferedImage().getRaster();
        RectBounds rect = new RectBounds(x, y, 1, 1);

        WritableRaster data = raster.createCompatibleWritableRaster(rect.toRectangle());
        data.setRect(raster);

        return new PixelLock(1, 1, pixelFormat, 0, data);
    }

    /**
     * Locking into a caller-supplied buffer is not supported.
     */
    protected synchronized PixelLock lockBits(RectBounds rect, int mode, int pixelFormat, PixelLock bitmapData)
    {
        // Locking into a caller-supplied PixelLock always throws NotSupportedException.
        throw
            new NotSupportedException();
    }


    /**
     * Makes transparent all pixels that have the color of the bottom-left pixel.
     */
    public void clear()
    {
        // Known color 95 is used only when the image is empty; otherwise the key is the
        // bottom-left pixel. With checkAlpha false, a fully transparent key makes replaceColor
        // keep every pixel.
        Color2 clearColor = Color2.fromKnownColor(95);
        if (getWidth() > 0 && getHeight() > 0) {
            clearColor = getPixel(0, getHeight() - 1).copy();
        }

        replaceColor(clearColor, false);
    }


    /**
     * Makes transparent all pixels that have the given color.
     * @param color The color.
     */
    public void fill(Color2 color)
    {
        replaceColor(color, true);
    }

    private void replaceColor(Color2 color, boolean checkAlpha)
    {
        // Pixels are copied into a new bitmap in the default format, whose buffer starts
        // zero-filled, so any pixel that is not copied ends up transparent black.
        Bitmap fixedBitmap = new Bitmap(getWidth(), getHeight(), 2498570);

        WritableRaster thisRaster = getBufferedImage().getRaster();
        WritableRaster fixedRaster = fixedBitmap.getBufferedImage().getRaster();

        int maxX = thisRaster.getWidth() + thisRaster.getMinX();
        int maxY = thisRaster.getHeight() + thisRaster.getMinY();

        int[] pixel = new int[] {0, 0, 0, 0};
        for (int y = thisRaster.getMinY(); y < maxY; y++) {
            for (int x = thisRaster.getMinX(); x < maxX; x++) {
                thisRaster.getPixel(x, y, pixel);
                // Formats without alpha have sample 3 forced to 255, so their pixels compare as
                // opaque colors.
                if (!hasAlpha(getPixelFormatId())) {
                    pixel[3] = 255;
                }

                // A pixel is kept when its ARGB differs from the key, or when the key's alpha is 0
                // and checkAlpha is false.
                if (Color2.fromArgb(pixel[3], pixel[0], pixel[1], pixel[2]).toArgb() != color.toArgb()
                    || color.getAlpha() == 0 && !checkAlpha) {
                    fixedRaster.setPixel(x, y, pixel);
                }
            }
        }

        // The rebuilt container replaces the current one with flag false, the same way the first
        // decoded frame is installed.
        addContainer(fixedBitmap.getContainer(), false);
    }

    /**
     * Set resolution.
     *
     * @param x the horizontal resolution to set
     * @param y the vertical resolution to set
     */
    public void setResolution(float x, float y)
    {
        // Zero, negatives and NaN on either axis are rejected before anything is changed.
        if ((x <= 0) || (y <= 0)
            || (FloatHelper.box(x)
            .isNaN() || FloatHelper.box(y)
            .isNaN())) {
            throw
                new ArgumentException("Parameter is not valid");
        }
        getContainer().setHorizontalResolution(x);
        getContainer().setVerticalResolution(y);

        // The flag bit is set only after both resolutions are stored.
        flags |= 0x1000;
    }

    private boolean isLocked()
    {
        return locked;
    }

    private void lock()
    {
        locked = true;
    }

    private void unlock()
    {
        locked = false;
    }

    /**
     * Lock flag shared by lockBits, lockBitsConverted, unlockBits, getPixel and setPixel.
     */
    private Boolean locked = false;

    /**
     * Origin of the most recent lockBits region; unlockBits writes the samples back starting here.
     */
    private int lockedX = 0;

    private int lockedY = 0;

    /**
     * Writes the locked data back into the image and unlocks it.
     * @param bitmapData The data that was previously returned by lockBits.
     */
    public synchronized void unlockBits(PixelLock bitmapData)
    {
        // A null argument is rejected before the lock state is checked; unlocking a bitmap that is
        // not locked throws ExternalComponentException.
        if (bitmapData == null) {
            throw new ArgumentException("Parameter is not valid");
        }

        synchronized (locked) {
            if (!isLocked()) {
                throw
                    new ExternalComponentException("Image is not locked");
            }

            WritableRaster data = bitmapData.getRaster();
            DataBuffer dataBuffer = data.getDataBuffer();

            int bitsPerPixel = getBitsPerPixel(bitmapData.getFormat());
            int bytesPerPixel = (bitsPerPixel >> 3);
            int w = bitmapData.getWidth();
            int sliceWidth = w;
            int h = bitmapData.getHeight();
            // Below 8 bits per pixel the byte count is 0, so each row is treated as bytes instead.
            // For example, 4bpp with w 10 gives sliceWidth 40 >> 3 = 5.
            if (bytesPerPixel == 0) {
                bytesPerPixel = 1;
                sliceWidth = (sliceWidth * bitsPerPixel) >> 3;
            }

            // stride is the padding left at the end of each row. For example, stride 32 and 6
            // pixels of 4 bytes leave 8 padding bytes to skip.
            int stride = bitmapData.getStride() - (sliceWidth * bytesPerPixel);

            int offset = 0;
            int value = 0;

            WritableRaster imageData = getBufferedImage().getRaster();
            int bandNumber = Math.min(imageData.getNumBands(), data.getNumBands());
            int imageDataBufferSize = imageData.getDataBuffer().getSize() / imageData.getHeight();
            int resultDataBufferSize = data.getDataBuffer().getSize() / data.getHeight();
            int height = Math.min(imageData.getHeight(), data.getHeight());

            // 1bpp indexed in the same format
            if ((getPixelFormatId() == bitmapData.getFormat())
                && (bitmapData.getFormat() == 196865)) {
                byte[] dataArrays = bitmapData.getBuffer().getData();
                // offsetMax is the number of bytes in one 1bpp row, so w 10 gives 2; after each
                // row the source index jumps over the rest of the stride, and the loop stops when
                // either the source or the buffer runs out.
                int offsetMax = (w / 8) + ((w % 8) == 0 ? 0 : 1);
                int l = dataBuffer.getSize();
                for (int ki = 0, ji = 0; ji < dataArrays.length && ki < l; ji++, ki++) {

                    if ((ji > 0) && ki % offsetMax == 0) {
                        ji += (bitmapData.getStride() - offsetMax);
                    }

                    if (ji < dataArrays.length && ki < l) {
                        dataBuffer.setElem(ki, dataArrays[ji] & 0xFF);
                    }
                }
            }

            else if (isIndexed(bitmapData.getFormat())
                && ((bitmapData.getFormat() == 198659)
                || (bitmapData.getFormat() == 197634)
                || (bitmapData.getFormat() == 196865))) {
                // For the indexed formats, each row's sliceWidth bytes become buffer elements and
                // the row padding is skipped.
                byte[] dataArrays = bitmapData.getBuffer().getData();
                int hi = 0;
                for (int i = 0; i < h; i++) {
                    for (int j = 0; j < sliceWidth; j++) {
                        dataBuffer.setElem(hi + j, dataArrays[offset]);
                        offset++;
                    }
                    hi += sliceWidth;
                    offset += stride;
                }
            }
            else if (bytesPerPixel == 8) {
                boolean isPng = getRawFormat().equals(ImageFormat.getPng());

                byte[] dataArrays = bitmapData.getBuffer().getData();
                int hi = 0;
                for (int i = 0; i < h; i++) {
                    for (int j = 0; j < sliceWidth; j++) {

                        // Each channel is a little-endian 16-bit pair passed through
                        // ByteOrderConverter.reverseBytes, keeping the low 8 bits of the result;
                        // red, green and blue fill bits 0, 8 and 16.
                        value = 0
                            | ByteOrderConverter.reverseBytes((dataArrays[offset + 1] & 0xFF) << 8 | dataArrays[offset] & 0xFF) & 0xFF
                            | (ByteOrderConverter.reverseBytes((dataArrays[offset + 3] & 0xFF) << 8 | dataArrays[offset + 2] & 0xFF) & 0xFF) << 8
                            | (ByteOrderConverter.reverseBytes((dataArrays[offset + 5] & 0xFF) << 8 | dataArrays[offset + 4] & 0xFF) & 0xFF) << 16;

                        // The alpha channel is packed into the top byte. For PNG it is scaled by
                        // 1/32 first.
                        if (!isPng) {
                            value |= (ByteOrderConverter.reverseBytes((dataArrays[offset + 7] & 0xFF) << 8 | dataArrays[offset + 6] & 0xFF) & 0xFF) << 24;
                        }
                        else {
                            int scaledValue = (dataArrays[offset + 7] & 0xFF) << 8 | dataArrays[offset + 6] & 0xFF;
                            value |= (int)(scaledValue * 0.03125) << 24;
                        }
                        offset += 8;

                        dataBuffer.setElem(hi + j, value);
                    }
                    hi += sliceWidth;
                    offset += stride;
                }
            }
            else {
                // Up to 4 bytes are packed little-endian into one buffer element. For example,
                // bytes 0x10, 0x20, 0x30 give 0x302010.
                byte[] dataArrays = bitmapData.getBuffer().getData();
                int hi = 0;
                for (int i = 0; i < h; i++) {
                    for (int j = 0; j < sliceWidth; j++) {
                        value = 0;
                        value |= (dataArrays[offset]) & 0xFF;
                        if (bytesPerPixel > 1) {
                            value |= (dataArrays[offset + 1] & 0xFF) << 8;
                        }
                        if (bytesPerPixel > 2) {
                            value |= (dataArrays[offset + 2] & 0xFF) << 16;
                        }
                        if (bytesPerPixel > 3) {
                            value |= (dataArrays[offset + 3] & 0xFF) << 24;
                        }
                        offset += bytesPerPixel;
                        dataBuffer.setElem(hi + j, value);
                    }
                    hi += sliceWidth;
                    offset += stride;
                }
            }

            // Samples are written starting at the locked region's origin. They cover at most w
            // columns and the smaller of the two heights, and only as many bands as both rasters
            // have.
            imageData.setSamples(lockedX, lockedY, w, height, 0,
                data.getSamples(data.getMinX(), data.getMinY(), w, height, 0, (int[])null));
            if (bandNumber > 1) {
                imageData.setSamples(lockedX, lockedY, w, height, 1,
                    data.getSamples(data.getMinX(), data.getMinY(), w, height, 1, (int[])null));
            }
            if (bandNumber > 2) {
                imageData.setSamples(lockedX, lockedY, w, height, 2,
                    data.getSamples(data.getMinX(), data.getMinY(), w, height, 2, (int[])null));
            }
            if (bandNumber > 3) {
                imageData.setSamples(lockedX, lockedY, w, height, 3,
                    data.getSamples(data.getMinX(), data.getMinY(), w, height, 3, (int[])null));
            }

            // The flag is cleared only after the writes finish, so an exception leaves the bitmap
            // locked.
            unlock();
        }
    }


    public BufferedImage getBufferedImage()
    {
        // Reads the current frame's source image; the cast requires that image to be a
        // BufferedImage.
        return (BufferedImage)getFrame().getSource().getImage();
    }

    /**
     * Returns null for a null array. Each element must be a BufferedImage, which copyData(null)
     * copies into a new raster so the clones share no pixels; any other type throws
     * ArgumentNullException naming the image.
     */
    protected Image[] copyImages(Image[] images)
    {
        if (images == null) {
            return null;
        }
        Image[] cloned = null;
        cloned = new Image[images.length];
        for (int i = 0; i < cloned.length; i++) {
            Image image = images[i];
            BufferedImage image2 = image instanceof BufferedImage ? (BufferedImage)image : null;
            if (image2 == null) {
                throw
                    new ArgumentNullException("src", StringHelper.format("Unsupported image type '{0}'", new Object[] {image.toString()}));
            }
            cloned[i] =
                new BufferedImage(image2.getColorModel(), image2.copyData(null), image2.isAlphaPremultiplied(), null);
        }
        return cloned;
    }

    protected int getEffectivePixelFormat()
    {
        ColorModel colorModel = ((BufferedImage)getContainer().getImage()).getColorModel();
        int bpp = colorModel.getPixelSize();
        if (colorModel instanceof IndexColorModel) {
            // An indexed GIF below 8 bits is treated as 8 bits for mapping, and an indexed PNG
            // below 8 bits with alpha is reported as 2498570 at once.
            if (getRawFormat().equals(ImageFormat.getGif()) && bpp < 8) {
                bpp = 8;
            }
            else if (getRawFormat().equals(ImageFormat.getPng())
                && bpp < 8 && colorModel.hasAlpha()) {
                return 2498570;
            }
        }
        int pixelFormat = mapType(getBufferedImage().getType(), bpp);

        // A stored format deeper than 32 bits takes precedence over the mapped one.
        if (getBitsPerPixel(this.pixelFormat) > 32) {
            return this.pixelFormat;
        }
        // mapType yields 0 when no format matches; for PNG that becomes 2498570, and for every
        // other raw format 0 is returned.
        if (pixelFormat == 0) {
            if (getRawFormat().equals(ImageFormat.getPng())) {
                return 2498570;
            }
        }

        return pixelFormat;
    }

    /**
     * Returns the BufferedImage that backs this image.
     *
     * @return The {@code BufferedImage}.
     */
    public BufferedImage asBufferedImage()
    {
        return getBufferedImage();
    }

    /**
     * Creates a Bitmap in BMP format that wraps the specified {@code bufferedImage}.
     *
     * @param bufferedImage The {@code BufferedImage}.
     */
    public static Bitmap fromBufferedImage(BufferedImage bufferedImage)
    {
        // The image is handed to the constructor directly, and the raw format is recorded as BMP
        // regardless of where the image came from.
        return new Bitmap(bufferedImage, ImageFormat.getBmp());
    }

}
