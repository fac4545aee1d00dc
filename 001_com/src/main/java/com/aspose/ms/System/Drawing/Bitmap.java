package com.aspose.ms.System.Drawing;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.ImageFrame;
import com.aspose.ms.System.Drawing.Imaging.Palettes;
import com.aspose.ms.System.Drawing.Imaging.PixelFormatMasks;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.IO.IOWrapperException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidSizeException;
import com.aspose.ms.System.Threading.Locks.SynchronizationLockException;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.ms.imaging.codec.ImageCodec;
import com.aspose.ms.internal.imaging.codec.SampleConverter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.MultiPixelPackedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.InputStream;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * A bitmap image, which consists of the pixel data for a graphics image and its attributes. A {@link Bitmap} is an
 * object used to work with images defined by pixel data.
 */
public final class Bitmap extends Image {
    /**
     * Stays 0 unless set by a constructor or by a codec-reported format.
     */
    private int pixelFormat = 0;
    /**
     * This flag is set only by a successful lockBits and cleared only by unlockBits. getPixel and
     * setPixel refuse to run while it is set.
     */
    private Boolean locked = false;
    /**
     * These are the flags of the most recent lockBits call. unlockBits copies data back only when
     * bit 2 (write) is set.
     */
    private int lockMode = 0;
    /**
     * These are the x and y of the rectangle passed to the most recent lockBits call.
     */
    private int lockX = 0;
    private int lockY = 0;

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified existing image. The size of the
     * new {@link Bitmap} is the same as that of the existing image specified by the <i>original</i> parameter. 
     *
     * @param original The {@link Image} from which to create the bitmap.
     */
    public Bitmap(Image original) {
        this(original, original.getSize());
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified existing image, scaled to the
     * specified size. 
     *
     * @param original     The existing image to clone.
     * @param size         The {@link Size} structure specifying the width and height of the new {@link Bitmap}.
     */
    private Bitmap(Image original, Size size) {
        this(original, size.getWidth(), size.getHeight());
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified existing image, scaled to the
     * specified size. 
     *
     * @param original     The existing image to clone.
     * @param width        The width, in pixels, of the new {@link Bitmap}.
     * @param height       The height, in pixels, of the new {@link Bitmap}.
     */
    public Bitmap(Image original, int width, int height) {
        super(Bitmap.scaleToBuffer(original, width, height), ImageFormat.getMemoryBmp());
    }

    Bitmap(java.awt.Image image, ImageFormat format) {
        super(image, format);
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified image file. 
     *
     * @param fileName     The name of the file from which to create the {@link Bitmap}.
     * @param format       The format used to pick the codec, or <b>null</b> to detect it from the data.
     */
    private Bitmap(String fileName, ImageFormat format) {
        FileStream stream;
        try {
            stream = new FileStream(fileName, 3, 1);
        } catch (IOException ex) {
            throw new ArgumentException("Parameter value is not valid <" + fileName + ">");
        }
        // The file stream is closed even if decoding throws.
        try {
            InputStream inputStream = stream.toInputStream();
            loadFromStream(new MemoryCacheImageInputStream(inputStream), format);
        } finally {
            stream.close();
        }
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified data stream. The codec is always
     * detected from the data.
     *
     * @param stream       The stream that contains the data for this {@link Bitmap}.
     * @param format       Not used.
     */
    private Bitmap(Stream stream, ImageFormat format) {
        // The format argument is ignored here; the codec is always detected from the data.
        super();

        InputStream inputStream = stream.toInputStream();
        loadFromStream(new MemoryCacheImageInputStream(inputStream), null);
    }

    private void loadFromStream(MemoryCacheImageInputStream stream, ImageFormat format) {
        ImageCodec codec = null;
        try {
            if (format == null) {
                codec = ImageCodec.openReader(stream);
            } else {
                codec = ImageCodec.openFormat(format);
            }
            // When the format was to be detected and no codec matched, the data is reported as
            // unsupported. When the format was given, the failure names that format.
            if (codec == null && format == null) {
                throw new ArgumentException("Error loading file: Unsupported file format", "input");
            }
            if (codec == null) {
                throw new ArgumentNullException("ImageCodec was not found for format: " + format.toString());
            }
            ImageFrame nativeObj;
            try {
                codec.setInput(stream);
                ImageFrame nativeObject = codec.readImage();
                nativeObj = nativeObject;
                // The pixel format reported by the codec is kept only when the frame carries one.
                // Otherwise the field stays 0 and getNativePixelFormat derives it from the colour
                // model.
                if (nativeObj != null && nativeObj.getProperty("pixelFormat") != null) {
                    this.pixelFormat = (Integer)(nativeObj.getProperty("pixelFormat"));
                }
                // The first frame is initialised with false and each later frame with true, in the
                // order the codec returns them.
                initialize(nativeObject, false);
                nativeObj = codec.nextImage();
                while (nativeObj != null) {
                    initialize(nativeObj, true);
                    nativeObj = codec.nextImage();
                }
                this.flags |= 0x12000;
            } catch (IOWrapperException ex) {
                throw ex;
            }
        } finally {
            // The codec is disposed on every path, including read failures.
            if (codec != null) {
                codec.dispose();
            }
        }
    }

    private Bitmap(ImageFrame nativeObject) {
        super();
        initialize(nativeObject, false);
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class with the specified size.
     *
     * @param width        The width, in pixels, of the new {@link Bitmap}.
     * @param height       The height, in pixels, of the new {@link Bitmap}.
     */
    public Bitmap(int width, int height) {
        this(width, height, 2498570); // Format32bppArgb
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class with the specified size and pixel format.
     *
     * @param width        The width, in pixels, of the new {@link Bitmap}.
     * @param height       The height, in pixels, of the new {@link Bitmap}.
     * @param pixelFormat  The pixel format for the new {@link Bitmap}.
     */
    public Bitmap(int width, int height, int pixelFormat) {
        super(Bitmap.createBuffer(width, height, pixelFormat), ImageFormat.getMemoryBmp());
        this.pixelFormat = pixelFormat;

        int[] rgba = PixelFormatMasks.forFormat(pixelFormat);
        new DirectColorModel(Image.getPixelFormatSize(pixelFormat),
                rgba[0],
                rgba.length > 1 ? rgba[1] : 0,
                rgba.length > 2 ? rgba[2] : 0,
                rgba.length > 3 ? rgba[3] : 0
        );
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified data stream. 
     *
     * @param stream       A {@link Stream} containing the data for this {@link Bitmap}.
     */
    public Bitmap(Stream stream) {
        this(Bitmap.validateStream(stream), (ImageFormat)null);
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified file. 
     *
     * @param fileName     The name of the file from which to create the {@link Bitmap}.
     */
    public Bitmap(String fileName) {
        this(Bitmap.validateFileName(fileName), (ImageFormat)null);
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified data stream. 
     *
     * @param stream            A {@link Stream} containing the data for this {@link Bitmap}.
     * @param useEmbeddedColor  Not used.
     */
    public Bitmap(Stream stream, boolean useEmbeddedColor) {
        this(Bitmap.validateStream(stream), (ImageFormat)null);
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the specified file, read with the BMP codec. 
     *
     * @param fileName          The name of the file from which to create the {@link Bitmap}.
     * @param useEmbeddedColor  Not used.
     */
    public Bitmap(String fileName, boolean useEmbeddedColor) {
        // Unlike the other file constructor, this one reads the file with the BMP codec instead of
        // detecting the format.
        this(Bitmap.validateFileName(fileName), ImageFormat.getBmp());
    }

    private static String validateFileName(String fileName) {
        if (fileName == null) {
            throw new ArgumentNullException("Value of 'filename' cannot be null");
        }
        return fileName;
    }

    private static Stream validateStream(Stream stream) {
        if (stream == null) {
            throw new ArgumentException("Value of null is not valid for 'stream'");
        }
        // A stream at or past its end is rewound, so reading from position 100 of a 100-byte
        // stream starts at 0. An empty stream is also set to 0.
        if (stream.getPosition() >= stream.getLength()) {
            stream.setPosition(0L);
        }
        return stream;
    }

    /**
     * Valid coordinates run from 0 to width − 1 and from 0 to height − 1.
     */
    private boolean isInBounds(int x, int y) {
        int width = this.getWidth();
        int height = this.getHeight();

        if (x < 0 || x >= width) {
            return false;
        }
        if (y < 0 || y >= height) {
            return false;
        }
        return true;
    }

    /**
     * The result is always TYPE_INT_ARGB, whatever the original's format.
     */
    private static BufferedImage scaleToBuffer(Image original, int width, int height) {
        if (original == null) {
            throw new ArgumentNullException("original");
        }

        ImageFrame nativeObj = original.getNativeObject().getActiveFrame();
        java.awt.Image scaled = nativeObj.image.getScaledInstance(width, height, java.awt.Image.SCALE_DEFAULT);

        BufferedImage converted = new BufferedImage(scaled.getWidth(null), scaled.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = converted.createGraphics();
        g2.drawImage(scaled, 0, 0, null);
        g2.dispose();

        return converted;
    }

    private static BufferedImage createBuffer(int width, int height, int pixelFormat) {
        // Zero or negative sizes are rejected before any buffer is allocated.
        if (width <= 0 || height <= 0) {
            throw new ArgumentException("Argument width[" + width + "] or height[" + height + "] cannot be less or equal to zero");
        }

        BufferedImage bufferedImage;
        int imageType = Image.toBufferedImageType(pixelFormat);
        int size = Image.getPixelFormatSize(pixelFormat);

        switch (pixelFormat) {
            case 198659: // Format8bppIndexed
                // With hasAlpha true, the palette array is read as 4 bytes per entry (RGBA), for
                // 256 entries. A transparent index of -1 means no index is marked transparent.
                IndexColorModel type8ColorModel = new IndexColorModel(size, 256, Palettes.INDEXED_8BPP, 0, true, -1, DataBuffer.TYPE_BYTE);

                bufferedImage = new BufferedImage(width, height, imageType, type8ColorModel);
                break;

            case 197634: // Format4bppIndexed
                // This is the same layout as the 8bpp case, with 16 palette entries.
                IndexColorModel type4ColorModel = new IndexColorModel(size, 16, Palettes.INDEXED_4BPP, 0, true, -1, DataBuffer.TYPE_BYTE);
                bufferedImage = new BufferedImage(width, height, imageType, type4ColorModel);
                break;


            default:
                bufferedImage = new BufferedImage(width, height, imageType);
        }

        return bufferedImage;
    }

    /**
     * Saves this image with the specified codec. 
     *
     * @param stream        The image output stream used by codecs other than GIF and TIFF.
     * @param codec         The {@link ImageCodec} that writes the image.
     * @param encoderParams The encoder parameters applied to the image metadata.
     * @param outputStream  The {@link Stream} used by the GIF and TIFF codecs.
     */
    @Override
    protected final void encode(ImageOutputStream stream, ImageCodec codec, EncoderParameters encoderParams, Stream outputStream) {
        ImageFrame nativeObj = this.getNativeObject().getActiveFrame();
        nativeObj.image.flush();

        // Map encoder parameters to image metadata and attach it to the outgoing image.
        writeMetadata(encoderParams, nativeObj);

        // GIF and TIFF codecs write to the Stream; all other codecs receive the ImageOutputStream.
        if (codec.getFormat().equals(ImageFormat.getGif()) || codec.getFormat().equals(ImageFormat.getTiff())) {
            codec.setOutput(outputStream);
        } else {
            codec.setOutput(stream);
        }

        codec.appendFrame(this.getNativeObject());
    }

    /**
     * getRGB converts through the image's colour model, so the result is non-premultiplied ARGB in
     * the default RGB space.
     */
    private Color getArgbAt(int x, int y) {
        int rgb = getBufferedImage().getRGB(x, y);
        return Color.fromArgb(rgb);
    }

    /**
     * Gets the color of the specified pixel in this image.
     *
     * @param x            The x-coordinate of the pixel to retrieve.
     * @param y            The y-coordinate of the pixel to retrieve.
     * @return A {@link Color} structure that represents the color of the specified pixel.
     * @throws ArgumentOutOfRangeException The <i>x</i> or <i>y</i> parameter is negative or not less than the
     *                                     width or height of this {@link Bitmap}.
     * @throws UnsupportedOperationError   The bitmap is locked.
     */
    public final Color getPixel(int x, int y) {
        if (!isInBounds(x, y)) {
            throw new ArgumentOutOfRangeException("x/y (" + x + ", " + y + ") must be non-negative and less than width/height(" + getWidth() + "," + getHeight() + ")");
        }
        if (locked) {
            throw new UnsupportedOperationError("Bitmap region is already locked");
        }

        int fmt;
        if ((fmt = getPixelFormat()) == 135173) { // Format16bppRgb555
            BitmapData pixelData = lockPixelData(x, y, getPixelFormat());
            byte[] section = pixelData.scan0.toByteArray();

            // The pixel bytes are little-endian: section[0] is the low byte of the 16-bit value.
            int rgb15 = (section[0] & 0xFF) | ((section[1] & 0xFF) << 8);
            // Each 5-bit channel is moved to the top of its byte, and its top 3 bits are copied
            // into the low 3 bits so the full range is covered. Red 0x1F becomes 0xF8 | 0x07 =
            // 0xFF, and red 0x10 becomes 0x80 | 0x04 = 0x84.
            int red15 = (rgb15 & 0x7c00) << 9 | (rgb15 & 0x7000) << 4;
            int green15 = (rgb15 & 0x03e0) << 6 | (rgb15 & 0x0380) << 1;
            int blue15 = (rgb15 & 0x001f) << 3 | (rgb15 & 0x001c) >> 2;
            int argb15 =  (int)0xff000000 | red15 | green15 | blue15;

            return Color.fromArgb(argb15);
        } else if (fmt == 135174) { // Format16bppRgb565
            BitmapData pixelData = lockPixelData(x, y, getPixelFormat());
            byte[] section = pixelData.scan0.toByteArray();

            int rgb16 = (section[0] & 0xFF) | ((section[1] & 0xFF) << 8);
            // Red and blue are 5 bits and green is 6 bits, each widened by repeating its top bits.
            // Green 0x3F becomes 0xFC | 0x03 = 0xFF, so 0xFFFF maps to opaque white.
            int red16 = (rgb16 & 0xf800) << 8 | (rgb16 & 0xe000) << 3;
            int green16 = (rgb16 & 0x07e0) << 5 | (rgb16 & 0x0600) >> 1;
            int blue16 = (rgb16 & 0x001f) << 3 | (rgb16 & 0x001c) >> 2;
            int argb16 =  (int)0xff000000 | red16 | green16 | blue16;

            return Color.fromArgb(argb16);
        } else if (fmt == 397319) { // Format16bppArgb1555
            BitmapData pixelData = lockPixelData(x, y, getPixelFormat());
            byte[] section = pixelData.scan0.toByteArray();

            int argb16 = (section[0] & 0xFF) | ((section[1] & 0xFF) << 8);
            // Bit 15 is the only alpha bit. A value of 1 gives 0xFF000000 (opaque) and a value of
            // 0 gives fully transparent.
            int alpha = ((argb16 >> 15) & 1) * (int)0xff000000;
            int red16 = (argb16 & 0x7c00) << 9 | (argb16 & 0x7000) << 4;
            int green16 = (argb16 & 0x03e0) << 6 | (argb16 & 0x0380) << 1;
            int blue16 = (argb16 & 0x001f) << 3 | (argb16 & 0x001c) >> 2;
            argb16 = alpha | red16 | green16 | blue16;

            return Color.fromArgb(argb16);
        } else if (fmt == 925707) { // Format32bppPArgb
            BitmapData pixelData = lockPixelData(x, y, getPixelFormat());
            int[] pixels = pixelData.scan0.toIntArray();
            int pargb = pixels[0];
            int pixelAlpha = (pargb >>> 24);
            // This undoes premultiplication by scaling each channel by 255 / alpha. With alpha
            // 0x80, channel 0x40 becomes (int)(64 * 1.992) = 127. Float division by zero does not
            // throw, so alpha 0 yields an infinite factor rather than an exception.
            float alphaFix = 255f / pixelAlpha;

            pixelAlpha = pixelAlpha << 24;
            int pixelRed = ((int)((pargb >> 16 & 0xff) * alphaFix)) << 16;
            int pixelGreen = ((int)((pargb >> 8 & 0xff) * alphaFix)) << 8;
            int pixelBlue = (int)((pargb & 0xff) * alphaFix);
            pargb = pixelAlpha | pixelRed | pixelGreen | pixelBlue;

            return Color.fromArgb(pargb);
        } else if (fmt == 139273) { // Format32bppRgb
            BitmapData pixelData = lockPixelData(x, y, getPixelFormat());
            byte[] section = pixelData.scan0.toByteArray();

            // Adding 256 before the mask is evaluated first, so the signed byte ends up as 0..255.
            // Byte 0 is blue and byte 2 is red, and alpha is forced to opaque.
            return Color.fromArgb(255, section[2] + 256 & 0xFF, section[1] + 256 & 0xFF, section[0] + 256 & 0xFF);
        } else if (Image.isIndexedPixelFormat(fmt)) {
            int index = 0;
            switch (fmt) {
                case 197634: // Format4bppIndexed
                    index = getArgbAt(x, y).toRgb();
                    // The long mask sets the top byte, so after the int cast the palette colour is
                    // always fully opaque: RGB 0x123456 becomes 0xFF123456.
                    return Color.fromArgb((int)(0xFFFFFFFFFF000000L | index));

                case 198659: // Format8bppIndexed
                    ScanState state = new ScanState();
                    // This call takes the bitmap lock with mode 1 (read). Every exit below must
                    // pass through unlockBits, otherwise later pixel access fails with "already
                    // locked".
                    BitmapData pixelData = lockBits(new Rectangle(0, 0, getWidth(), getHeight()), 1, fmt);
                    // Unlock before throwing so a missing palette does not leave the bitmap locked
                    // for later calls.
                    if (this.getPalette() == null) {
                        this.unlockBits(pixelData);
                        throw new ArgumentException();
                    }

                    // set up the scan state for the single pixel at x/y
                    if (state == null || pixelData == null || pixelData.scan0 == null) {
                        throw new ArgumentException();
                    }
                    if (x < 0 || y < 0 || x + 1 > pixelData.width || y + 1 > pixelData.height) {
                        throw new ArgumentException();
                    }

                    state.rect.setX(x);
                    state.rect.setY(y);
                    state.rect.setWidth(1);
                    state.rect.setHeight(1);
                    state.x = x;
                    state.y = y;
                    state.bitPos = -1;

                    byte[] bits = pixelData.scan0.toByteArray();
                    int offset = y * pixelData.stride;
                    switch (pixelData.pixelFormat) {
                        case 137224: // Format24bppRgb
                            // tightly packed 24bpp data
                            if ((pixelData.reserved & 0x800) != 0) {
                                state.pixelSize = -3;
                                offset += x * 3 >> 3;
                                break;
                            }

                        default:
                            // A negative pixelSize means bytes per pixel. For a 32bpp format it is
                            // -4, so x = 5 adds an offset of 20 bytes.
                            state.pixelSize = -(Image.getPixelFormatSize(pixelData.pixelFormat) >> 3);
                            offset += -x * state.pixelSize;
                            break;

                        // A positive pixelSize means pixels per byte: 1bpp packs eight, so x = 13
                        // lands in byte 13 >> 3 = 1.
                        case 196865: // Format1bppIndexed
                            state.mask = 1;
                            state.bitCount = 1;
                            state.pixelSize = 8;
                            offset += x >> 3;
                            break;

                        case 197634: // Format4bppIndexed
                            state.mask = 0xf;
                            state.bitCount = 4;
                            state.pixelSize = 2;
                            offset += x >> 1;
                            break;

                        case 198659: // Format8bppIndexed
                            state.mask = 0xff;
                            state.bitCount = 8;
                            state.pixelSize = 1;
                            offset += x;
                            break;
                    }

                    // state.bytes starts at the byte holding the target pixel, so every branch
                    // below reads from index 0.
                    state.bytes = new byte[bits.length - offset];
                    ArrayBase.copy(ArrayBase.wrap(bits), offset, ArrayBase.wrap(state.bytes), 0, bits.length - offset);
                    state.source = pixelData;

                    // read the next pixel value from the scan state
                    int value = 0;

                    if (state == null) {
                        value = Color.fromArgb(255, 0xff, 0x00, 0xff).toArgb();
                    } else {
                        int b8;
                        int b3;

                        if (state.pixelSize == 1) {
                            value = state.bytes[0] & 255;
                            state.x++;
                            if (state.x >= state.rect.getX() + state.rect.getWidth()) {
                                state.x = state.rect.getX();
                                state.y++;

                                offset = state.y * state.source.stride + state.x;
                                bits = state.source.scan0.toByteArray();

                                if (bits.length > offset) {
                                    state.bytes = new byte[bits.length - offset];
                                    ArrayBase.copy(ArrayBase.wrap(bits), offset, ArrayBase.wrap(state.bytes), 0, bits.length - offset);
                                }
                            }
                        } else if (state.pixelSize > 0) {
                            // The short bitBuffer holds the current byte in its high half. Each
                            // shift by bitCount moves the next pixel into bits 8 and up, and
                            // compound assignment to a short drops the bits pushed past bit 15.
                            // For 4bpp and byte 0xAB, even x reads 0xA and odd x, pre-shifted
                            // once, reads 0xB.
                            if (state.bitPos < 0) {
                                state.bitBuffer = state.bytes[0];
                                state.bitPos = 0;
                                if (state.x == state.rect.getX()) {
                                    // This is the pixel's position inside its byte. It works
                                    // because pixelSize is a power of two here (8 or 2): for 1bpp,
                                    // x = 13 gives 13 & 7 = 5, so five pixels are skipped before
                                    // the first read.
                                    offset = state.x & (state.pixelSize - 1);
                                    if (offset != 0) {
                                        state.bitBuffer <<= offset * state.bitCount;
                                        state.bitPos = offset;
                                    }
                                }
                            }
                            state.bitBuffer <<= state.bitCount;
                            // Sign extension from the byte and short widening only affects bits
                            // above the mask, so masking with 0x1, 0xF or 0xFF leaves just the
                            // pixel value.
                            value = (state.bitBuffer >> 8) & state.mask;
                            state.x++;
                            state.bitPos++;
                            // When bitPos is set to -1, the next read reloads bitBuffer from the
                            // byte array instead of shifting stale bits.
                            if (state.bitPos >= state.pixelSize) {
                                state.bitPos = -1;
                            }
                            if (state.x >= state.rect.getX() + state.rect.getWidth()) {
                                state.x = state.rect.getX();
                                state.y++;

                                offset = state.y * state.source.width +
                                        state.x * Image.getPixelFormatSize(state.source.pixelFormat) / 8;

                                bits = state.source.scan0.toByteArray();
                                state.bytes = new byte[bits.length - offset];
                                ArrayBase.copy(ArrayBase.wrap(bits), offset, ArrayBase.wrap(state.bytes), 0, bits.length - offset);
                                state.bitPos = -1;
                            }
                        } else {
                            if (state.pixelSize == -4) {
                                value = HtmlWeb.toInt32(state.bytes, 0);
                            } else {
                                b8 = state.bytes[0];
                                b3 = state.bytes[1];
                                int b2 = state.bytes[2];
                                value = b8 | (b3 << 8) | (b2 << 16) | (255 << 24);
                            }
                            offset = state.pixelSize;
                            state.x++;
                            if (state.x >= state.rect.getX() + state.rect.getWidth()) {
                                state.x = state.rect.getX();
                                state.y++;

                                offset = state.y * state.source.width + state.x * -state.pixelSize;

                                bits = state.source.scan0.toByteArray();
                                state.bytes = new byte[bits.length - offset];
                                ArrayBase.copy(ArrayBase.wrap(bits), offset, ArrayBase.wrap(state.bytes), 0, bits.length - offset);
                            }
                        }
                    }

                    index = value;
                    // index is a palette color index

                    this.unlockBits(pixelData);

                    // A decoded index at or beyond the palette length is rejected. For example,
                    // index 200 in a 16-entry palette throws.
                    if (index >= this.getPalette().getEntries().length) {
                        throw new ArgumentException();
                    }

                    return Color.fromArgb(getPalette().getEntries()[index].toArgb());

                default:
                    return getArgbAt(x, y);
            }

        }

        return getArgbAt(x, y);
    }

    /**
     * Sets the color of the specified pixel in this image.
     *
     * @param x The x-coordinate of the pixel to set.
     * @param y The y-coordinate of the pixel to set.
     * @param color A {@link Color} structure that represents the color to assign to the specified pixel.
     * @throws ArgumentOutOfRangeException The <i>x</i> or <i>y</i> parameter is negative or not less than the
     *                                     width or height of this {@link Bitmap}.
     * @throws UnsupportedOperationError The pixel format is an indexed format, or the bitmap is locked.
     */
    public final void setPixel(int x, int y, Color color) {
        // Indexed formats are rejected before the bounds check, so an out-of-range call on an
        // indexed bitmap reports the format error.
        if (isIndexedPixelFormat(getPixelFormat())) {
            throw new UnsupportedOperationError("SetPixel is not supported for images with indexed pixel formats.");
        }

        if (!isInBounds(x, y)) {
            throw new ArgumentOutOfRangeException("x/y must be non-negative and less than width/height");
        }

        if (locked) {
            throw new UnsupportedOperationError("Bitmap region is already locked");
        }

        int argb = color.toArgb();
        getBufferedImage().setRGB(x, y, argb);
    }

    @Override
    public final Object deepClone() {
        // Only the active frame is cloned into the new bitmap.
        return new Bitmap((ImageFrame)(this.getNativeObject().getActiveFrame().deepClone()));
    }

    /**
     * Returns a copy of a portion of the image.
     *
     * @param rect         A rectangle specifying the portion of the original image to return (in pixels).
     * @return The {@link Bitmap} object represented by the <i>rect</i> parameter.
     */
    public final Bitmap cloneRegion(Rectangle rect) {
        ImageFrame clone = this.getNativeObject().getActiveFrame().copy(false);
        // getSubimage shares pixel data with the parent, so the region is copied into a new
        // compatible raster to keep the clone independent.
        BufferedImage image = getBufferedImage().getSubimage(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        WritableRaster raw = image.getRaster();
        WritableRaster copy = raw.createCompatibleWritableRaster();
        copy.setRect(raw);
        clone.setImage(new BufferedImage(image.getColorModel(), copy, image.getColorModel().isAlphaPremultiplied(), null));
        return new Bitmap(clone);
    }

    /**
     * Returns a cropped copy of a portion of the image.
     *
     * @param size         A {@link RectangleF} specifying the size and boundaries of the portion to return.
     * @param format       The pixel format of the portion to return.
     * @return The {@link Bitmap} object represented by the <i>size</i> parameter.
     */
    public final Bitmap cloneRegion(RectangleF size, int format) {
        ImageFrame clone = this.getNativeObject().getActiveFrame().copy(false);
        // Float bounds are truncated: x = 10.7 draws the source shifted by -10, and width 20.9
        // gives 20 pixels.
        BufferedImage image = new BufferedImage((int)size.getWidth(), (int)size.getHeight(), Image.toBufferedImageType(format));

        Graphics2D g2d = image.createGraphics();
        try {
            g2d.drawImage(getBufferedImage(), -(int)size.getX(), -(int)size.getY(), null);
        } finally {
            g2d.dispose();
        }

        clone.setImage(image);
        // The clone keeps the frame's other data from copy(false), with its image replaced by the
        // drawn region.
        return new Bitmap(clone);
    }

    /**
     * Locks a {@link Bitmap} into system memory.
     *
     * @param rect         The rectangle that specifies the portion of the {@link Bitmap} to lock.
     * @param flags        The value of <i>flags</i> that indicates the access level (read-only or read/write) for the locked bitmap.
     * @param format       The pixel format for the <i>locked</i> portion of the {@link Bitmap} object.
     * @return A {@link BitmapData} structure into which the {@link Bitmap} data is locked.
     * @throws UnsupportedOperationError The bitmap is already locked.
     * @throws ArgumentException The combination of <i>flags</i> and <i>format</i> is not valid.
     */
    public final synchronized BitmapData lockBits(Rectangle rect, int flags, int format) {
        synchronized (locked) {
            if (locked) {
                throw new UnsupportedOperationError("Bitmap is already locked");
            }

            // validate the combination of lock mode and pixel format
            // lock modes: 1 read, 2 write, 3 read/write, 4 user input buffer; 1052676 is Format16bppGrayScale
            int sourceFormat = getPixelFormat();
            // Rules enforced here: read-only into an indexed format or 1052676 needs the source
            // format to match. Read/write across different formats is refused if either side is
            // indexed or the target is 1052676. Write-only from an indexed source or into 1052676
            // needs matching formats. Mode 4 is always refused.
            if (flags == 1 &&
                (isIndexedPixelFormat(format) || format == 1052676) &&
                sourceFormat != format ||
                flags == 3 &&
                sourceFormat != format && (isIndexedPixelFormat(sourceFormat) || isIndexedPixelFormat(format) || format == 1052676) ||
                flags == 2 &&
                (isIndexedPixelFormat(sourceFormat) || format == 1052676) &&
                sourceFormat != format ||
                flags == 4) {
                throw new ArgumentException("Parameter 'format' is not valid");
            }

            lockMode = flags;
            lockX = rect.getX();
            lockY = rect.getY();
            BufferedImage bufImage = getBufferedImage();
            WritableRaster raster = bufImage.getRaster();
            SampleModel sampleModel = raster.getSampleModel();
            int[] bpcArray = sampleModel.getSampleSize();
            // This scales samples of the raster's first-band depth to 8 bits. For 16-bit samples
            // the factor is 255 / 65536, so 65535 truncates to 254 but rounds to 255.
            float maxColorValue = 255f / (1 << bpcArray[0]);
            boolean indexedAlpha = false;
            int pixelFormatSize;
            int minX;
            int minY;

            pixelFormatSize = Image.getPixelFormatSize(format);
            minX = rect.getWidth();
            minY = rect.getHeight();
            // Sub-byte indexed data is returned as a raw copy of the requested area with no format
            // conversion. The caller sees packed indices exactly as stored.
            if (isIndexedPixelFormat(sourceFormat) &&
                sampleModel instanceof MultiPixelPackedSampleModel &&
                pixelFormatSize < 8) {
                WritableRaster copy = raster.createCompatibleWritableRaster(rect.toAwtRectangle());
                copy.setRect(raster);
                BitmapData data = new BitmapData(minX, minY, format, 0, copy);
                setLocked();

                return data;
            }

            WritableRaster tempRaster;
            WritableRaster sourceRaster = raster;
            int typeOfTempRaster;
            int numComponents;

            // samples of PNG images with 48 or more bits per pixel are rescaled with rounding
            indexedAlpha = pixelFormatSize >= 48 && this.getRawFormat().equals(ImageFormat.getPng());
            // The temporary raster's element width follows the target depth: up to 8 bits uses
            // bytes, exactly 16 uses shorts, and anything else (24, 32, 64) uses ints.
            typeOfTempRaster = pixelFormatSize <= 8
                    ? DataBuffer.TYPE_BYTE
                    : pixelFormatSize == 16
                        ? DataBuffer.TYPE_USHORT
                        : DataBuffer.TYPE_INT;
            // One band is created per mask of the target format, so the band count of tempRaster
            // comes from PixelFormatMasks, not from the source.
            tempRaster = Raster.createPackedRaster(typeOfTempRaster, minX, minY,
                    PixelFormatMasks.forFormat(format), null);

            // Raster coordinates are absolute, so the source raster's own minimum is added to the
            // requested rectangle.
            int tmpRasterXOffset = sourceRaster.getMinX() + rect.getX();
            int tmpRasterYOffset = sourceRaster.getMinY() + rect.getY();
            int bandSourceNum = sourceRaster.getNumBands();
            int bandTemporaryNum = tempRaster.getNumBands();
            // Only bands present in both rasters are copied. Extra target bands keep the values
            // getPixels returned for tempRaster.
            int commonBandsNum = Math.min(bandTemporaryNum, bandSourceNum);

            int[] blockFromSourceRaster = null;
            int[] blockToTemporaryRaster = null;

            // getPixels returns samples interleaved per pixel, so a row holds width × bands
            // values. Ten pixels with 4 bands give 40 entries.
            int lengthBlockOfTemp = minX * bandTemporaryNum;
            int iterationOffsetOfSourceBlock = 0;
            int iterationOffsetOfTemporaryBlock = 0;
            numComponents = bandSourceNum;

            for (int y = 0; y < minY; y++) {
                blockFromSourceRaster = sourceRaster.getPixels(tmpRasterXOffset,
                        tmpRasterYOffset + y,
                        minX,
                        1,
                        (int[])null);

                blockToTemporaryRaster = tempRaster.getPixels(0,
                        y,
                        minX,
                        1,
                        (int[])null);

                iterationOffsetOfSourceBlock = 0;
                iterationOffsetOfTemporaryBlock = 0;

                for (iterationOffsetOfTemporaryBlock = 0; iterationOffsetOfTemporaryBlock < lengthBlockOfTemp;
                     iterationOffsetOfTemporaryBlock += bandTemporaryNum, iterationOffsetOfSourceBlock += bandSourceNum) {

                    // premultiply the color samples for Format64bppPArgb
                    if (Image.getPixelFormatSize(sourceFormat) >= 48 &&
                          format == 1851406 &&
                          numComponents == 4) {
                        // Alpha is divided by 65536, so 16-bit alpha 65535 gives a factor just
                        // under 1 and alpha 32768 halves each colour sample. The source samples
                        // are changed in place before the copy below reads them.
                        float alphaMul = (float)blockFromSourceRaster[iterationOffsetOfSourceBlock + 3] / 65536f;

                        blockFromSourceRaster[iterationOffsetOfSourceBlock] =
                                Math.round(blockFromSourceRaster[iterationOffsetOfSourceBlock] * alphaMul);
                        blockFromSourceRaster[iterationOffsetOfSourceBlock + 1] =
                                Math.round(blockFromSourceRaster[iterationOffsetOfSourceBlock + 1] * alphaMul);
                        blockFromSourceRaster[iterationOffsetOfSourceBlock + 2] =
                                Math.round(blockFromSourceRaster[iterationOffsetOfSourceBlock + 2] * alphaMul);
                    }

                    if (indexedAlpha == false) {

                        // 16-bit colour samples are scaled down and truncated. Other depths are
                        // copied unchanged.
                        if ((numComponents >= 3) && (bpcArray[0] == 16)) {
                            blockToTemporaryRaster[iterationOffsetOfTemporaryBlock] = (int)(blockFromSourceRaster[iterationOffsetOfSourceBlock] * maxColorValue);
                            blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 1] = (int)(blockFromSourceRaster[iterationOffsetOfSourceBlock + 1] * maxColorValue);
                            blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 2] = (int)(blockFromSourceRaster[iterationOffsetOfSourceBlock + 2] * maxColorValue);

                            if (commonBandsNum > 3) {
                                blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 3] = (int)(blockFromSourceRaster[iterationOffsetOfSourceBlock + 3] * maxColorValue);
                            }
                        } else {

                            blockToTemporaryRaster[iterationOffsetOfTemporaryBlock] = blockFromSourceRaster[iterationOffsetOfSourceBlock];
                            if (commonBandsNum > 1) {
                                blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 1] = blockFromSourceRaster[iterationOffsetOfSourceBlock + 1];
                            }
                            if (commonBandsNum > 2) {
                                blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 2] = blockFromSourceRaster[iterationOffsetOfSourceBlock + 2];
                            }
                            if (commonBandsNum > 3) {
                                blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 3] = blockFromSourceRaster[iterationOffsetOfSourceBlock + 3];
                            }
                        }
                    } else {
                        // high bit depth PNG samples, rescaled with rounding
                        blockToTemporaryRaster[iterationOffsetOfTemporaryBlock] = Math.round(blockFromSourceRaster[iterationOffsetOfSourceBlock] * maxColorValue);
                        blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 1] = Math.round(blockFromSourceRaster[iterationOffsetOfSourceBlock + 1] * maxColorValue);
                        blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 2] = Math.round(blockFromSourceRaster[iterationOffsetOfSourceBlock + 2] * maxColorValue);

                        if (commonBandsNum > 3) {
                            blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 3] = Math.round(blockFromSourceRaster[iterationOffsetOfSourceBlock + 3] * maxColorValue);
                        }
                    }

                    // Format32bppRgb and Format48bppRgb get an opaque fourth sample
                    if ((format == 139273) || (format == 1060876)) {
                        blockToTemporaryRaster[iterationOffsetOfTemporaryBlock + 3] = 255;
                    }

                }

                // copy the converted row to the temporary raster
                tempRaster.setPixels(0, y, minX, 1, blockToTemporaryRaster);
            }

            BitmapData data = new BitmapData(minX, minY, format, 0, tempRaster);
            setLocked();
            return data;
        }
    }

    /**
     * This copies the single pixel at (x, y) without setting the locked flag. getPixel can
     * therefore use it with no matching unlock. Writes to the returned data never reach the
     * bitmap.
     */
    private BitmapData lockPixelData(int x, int y, int format) {
        int minX = x;
        int minY = y;
        int width = 1;
        int height = 1;
        Rectangle rect = new Rectangle(minX, minY, width, height);
        BufferedImage image = getBufferedImage();

        WritableRaster raster = image.getRaster();
        // The compatible raster is placed at rect's location, so setRect copies only the
        // overlapping 1x1 area from the full raster.
        WritableRaster copy = raster.createCompatibleWritableRaster(rect.toAwtRectangle());
        copy.setRect(raster);
        return new BitmapData(1, 1, format, 0, copy);
    }

    /**
     * Sets the resolution for this {@link Bitmap}.
     *
     * @param xDpi         The horizontal resolution, in dots per inch, of this {@link Bitmap}.
     * @param yDpi         The vertical resolution, in dots per inch, of this {@link Bitmap}.
     * @throws ArgumentException A value is less than or equal to zero, or NaN.
     */
    public final void setResolution(float xDpi, float yDpi) {
        // NaN fails every comparison, so NaN <= 0 is false and NaN needs its own check.
        if (xDpi <= 0F || yDpi <= 0F || Float.valueOf(xDpi).isNaN() || Float.valueOf(yDpi).isNaN()) {
            throw new ArgumentException("Parameter is not valid");
        }

        getNativeObject().getActiveFrame().horizontalResolution = xDpi;
        getNativeObject().getActiveFrame().verticalResolution = yDpi;
        flags |= 0x1000;
    }

    private void setLocked() {
        locked = true;
    }

    private void clearLocked() {
        locked = false;
    }

    /**
     * Unlocks this {@link Bitmap} from system memory.
     *
     * @param bitmapData   A {@link BitmapData} that contains information about the lock operation.
     * @throws ArgumentException <i>bitmapData</i> is <b>null</b>.
     */
    public final synchronized void unlockBits(BitmapData bitmapData) {
        if (bitmapData == null) {
            throw new ArgumentException("Parameter is not valid");
        }

        synchronized (locked) {
            if (!locked) {
                throw new SynchronizationLockException("Image is not locked");
            }

            // with write access the locked data must fit into the bitmap
            if ((lockMode & 2) != 0 &&
                    (bitmapData.width > getWidth() ||
                    bitmapData.height > getHeight())) {
                throw new InvalidSizeException();
            }
            // There is no operation if the lock mode has no write access
            if ((lockMode & 2) == 0) {
                clearLocked();
                return;
            }

            WritableRaster raster = bitmapData.raster;
            WritableRaster sourceRaster = getBufferedImage().getRaster();

            DataBuffer dataBuffer = raster.getDataBuffer();
            int pixelFormat = bitmapData.pixelFormat;
            int pixelFormatSize = Image.getPixelFormatSize(pixelFormat);
            int bytesPerPixel = pixelFormatSize >> 3;
            int width = bitmapData.width;
            int stride = width;
            int height = bitmapData.height;
            int offset;

            // Sub-byte formats copy whole bytes, so stride becomes bytes per row. For 4bpp, width
            // 10 gives 10 × 4 >> 3 = 5.
            if (bytesPerPixel == 0) {
                bytesPerPixel = 1;
                stride = width * pixelFormatSize >> 3;
            }

            // This is the padding per row in the caller's buffer. For 24bpp, width 10 and stride
            // 32, it is 32 − 30 = 2 bytes skipped after each row.
            offset = bitmapData.stride - stride * bytesPerPixel;

            byte[] sourcePixels;

            int sourceRasterNumBands = sourceRaster.getNumBands();
            int targetRasterNumBands = raster.getNumBands();
            int commonBandsNum = Math.min(sourceRasterNumBands, targetRasterNumBands);

            int sourceRasterNumColumns = sourceRaster.getDataBuffer().getSize() / sourceRaster.getHeight();
            int targetRasterNumColumns = raster.getDataBuffer().getSize() / raster.getHeight();

            int commonMinNumRows = Math.min(sourceRaster.getHeight(), raster.getHeight());
            int sourcePixel;
            int targetPixel;
            int sourceFormat = this.getPixelFormat();

            sourcePixels = (byte[])null;

            if (sourceFormat == pixelFormat && bitmapData.pixelFormat == 196865) { // Format1bppIndexed
                sourcePixel = 0;
                sourcePixels = bitmapData.scan0.toByteArray();
                targetPixel = 0;

                // Bytes per 1bpp row are rounded up: width 10 needs 2 bytes.
                int sourceBytesPerRow = (width / 8) + (width % 8 == 0 ? 0 : 1);
                int dataBufferSize = dataBuffer.getSize();
                // copy the rows, skipping the stride padding of the source
                for (; (sourcePixel < sourcePixels.length) && (targetPixel < dataBufferSize);
                     targetPixel++, sourcePixel++) {
                    // At each row boundary the source index skips the stride padding. With stride
                    // 4 and 2 bytes per row, it jumps by 2.
                    if ((sourcePixel > 0) && (((targetPixel % sourceBytesPerRow) == 0))) {
                        sourcePixel += (bitmapData.stride - sourceBytesPerRow);
                    }

                    // The skip above can move past the end of the source, so bounds are checked
                    // again before writing.
                    if ((sourcePixel < sourcePixels.length) && (targetPixel < dataBufferSize)) {
                        dataBuffer.setElem(targetPixel, sourcePixels[sourcePixel] & 0xFF);
                    }
                }
            } else if (isIndexedPixelFormat(bitmapData.pixelFormat)
                && (bitmapData.pixelFormat == 198659
                || bitmapData.pixelFormat == 197634
                || bitmapData.pixelFormat == 196865)) {
                sourcePixel = 0;
                sourcePixels = bitmapData.scan0.toByteArray();

                targetPixel = 0;

                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < stride; x++) {
                        dataBuffer.setElem(targetPixel + x, sourcePixels[sourcePixel]);
                        sourcePixel++;
                    }

                    targetPixel += stride;
                    sourcePixel += offset;
                }
            } else {
                // Eight bytes per pixel hold four little-endian 16-bit samples in red, green,
                // blue, alpha order. They are packed into one int with red in the low byte and
                // alpha in the high byte.
                if (bytesPerPixel == 8) {
                    boolean isConverted = getRawFormat().equals(ImageFormat.getPng()) |
                                          getRawFormat().equals(ImageFormat.getMemoryBmp()) |
                                          getRawFormat().equals(ImageFormat.getBmp());

                    sourcePixels = bitmapData.scan0.toByteArray();

                    sourcePixel = 0;
                    targetPixel = 0;

                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int sample16Red = ((sourcePixels[sourcePixel + 1] & 0xFF) << 8) | (sourcePixels[sourcePixel] & 0xFF);
                            int sample16Green = ((sourcePixels[sourcePixel + 3] & 0xFF) << 8) | (sourcePixels[sourcePixel + 2] & 0xFF);
                            int sample16Blue = ((sourcePixels[sourcePixel + 5] & 0xFF) << 8) | (sourcePixels[sourcePixel + 4] & 0xFF);
                            int sample16Alpha;

                            sample16Red = SampleConverter.convert16To8(sample16Red) & 0xFF;
                            sample16Green = SampleConverter.convert16To8(sample16Green) & 0xFF;
                            sample16Blue = SampleConverter.convert16To8(sample16Blue) & 0xFF;

                            if (!isConverted) {
                                sample16Alpha = ((sourcePixels[sourcePixel + 7] & 0xFF) << 8) | (sourcePixels[sourcePixel + 6] & 0xFF);
                                sample16Alpha = SampleConverter.convert16To8(sample16Alpha) & 0xFF;
                            } else {
                                sample16Alpha = ((sourcePixels[sourcePixel + 7] & 0xFF) << 8) | (sourcePixels[sourcePixel + 6] & 0xFF);
                                // For PNG, MemoryBmp and BMP sources, alpha is scaled by 1/32
                                // instead of being converted: 8160 becomes 255.
                                sample16Alpha = (int)(sample16Alpha * 0.03125);
                            }

                            int argb = sample16Red | (sample16Green << 8) | (sample16Blue << 16) | (sample16Alpha << 24);
                            sourcePixel += bytesPerPixel;
                            dataBuffer.setElem(targetPixel + x, argb);
                        }

                        targetPixel += width;
                        sourcePixel += offset;
                    }
                } else {
                    sourcePixels = bitmapData.scan0.toByteArray();

                    sourcePixel = 0;
                    targetPixel = 0;

                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < stride; x++) {
                            // assemble the little-endian pixel value
                            int value = (0 | (sourcePixels[sourcePixel] & 0xFF));
                            if (bytesPerPixel > 1) {
                                value = value | ((sourcePixels[sourcePixel + 1] & 0xFF) << 8);
                            }
                            if (bytesPerPixel > 2) {
                                value = value | ((sourcePixels[sourcePixel + 2] & 0xFF) << 16);
                            }
                            if (bytesPerPixel > 3) {
                                value = value | ((sourcePixels[sourcePixel + 3] & 0xFF) << 24);
                            }
                            sourcePixel += bytesPerPixel;

                            dataBuffer.setElem(targetPixel + x, value);
                        }

                        targetPixel += stride;
                        sourcePixel += offset;
                    }
                }
            }

            // copy the locked samples back into the bitmap, band by band
            int minX = raster.getMinX();
            int minY = raster.getMinY();
            int targetX = sourceRaster.getMinX() + lockX;
            int targetY = sourceRaster.getMinY() + lockY;
            int w = width;
            int h = commonMinNumRows;
            int band = 0;

            sourceRaster.setSamples(targetX,
                    targetY,
                    w,
                    h,
                    band,
                    raster.getSamples(minX,
                            minY,
                            w,
                            h,
                            band,
                            (int[])null));

            if (commonBandsNum > 1) {
                band++;
                sourceRaster.setSamples(targetX,
                        targetY,
                        w,
                        h,
                        band,
                        raster.getSamples(minX,
                                minY,
                                w,
                                h,
                                band,
                                (int[])null));
            }
            if (commonBandsNum > 2) {
                band++;
                sourceRaster.setSamples(targetX,
                        targetY,
                        w,
                        h,
                        band,
                        raster.getSamples(minX,
                                minY,
                                w,
                                h,
                                band,
                                (int[])null));
            }
            if (commonBandsNum > 3) {
                band++;
                sourceRaster.setSamples(targetX,
                        targetY,
                        w,
                        h,
                        band,
                        raster.getSamples(minX,
                                minY,
                                w,
                                h,
                                band,
                                (int[])null));
            }

            clearLocked();
        }
    }

    public final BufferedImage getBufferedImage() {
        // This fails with ClassCastException if the active frame's image is not a BufferedImage.
        return (BufferedImage)(this.getNativeObject().getActiveFrame().image);
    }

    @Override
    protected final int getNativePixelFormat() {
        int internalFormat;

        ColorModel imageColorModel = ((BufferedImage)(this.getNativeObject().getActiveFrame().image)).getColorModel();
        int assumedPixelFormat = imageColorModel.getPixelSize();

        if (imageColorModel instanceof IndexColorModel) {
            // GIF palettes smaller than 8 bits are reported as 8-bit. Sub-8-bit PNG palettes with
            // alpha are reported as 32bpp ARGB.
            if (getRawFormat().equals(ImageFormat.getGif()) && (assumedPixelFormat < 8)) {
                assumedPixelFormat = 8;
            } else if (getRawFormat().equals(ImageFormat.getPng()) && (assumedPixelFormat < 8) && imageColorModel.hasAlpha()) {
                return 2498570; // Format32bppArgb
            }
        }

        internalFormat = Image.getInternalPixelFormat(getBufferedImage().getType(),
                assumedPixelFormat);

        // A stored format deeper than 32 bits wins, because the colour model alone cannot express
        // it.
        if (Image.getPixelFormatSize(pixelFormat) > 32) {
            return pixelFormat;
        }

        // A PNG whose type maps to no known format falls back to 32bpp ARGB.
        if (internalFormat == 0 && getRawFormat().equals(ImageFormat.getPng())) {
            internalFormat = 2498570; // Format32bppArgb
        }

        return internalFormat;
    }

    /**
     * Converts the current instance to {@link java.awt.image.BufferedImage}.
     *
     * Use this method in case if the third-party application has object of the {@link BufferedImage} java class
     * in its internals.
     *
     * @return The native Java representation of the current instance.
     */
    public final BufferedImage toBufferedImage() {
        return this.getBufferedImage();
    }

    /**
     * Converts the input {@link java.awt.image.BufferedImage} to the {@link Bitmap}.
     *
     * This method is useful in case if third-party component returns or uses {@link
     * java.awt.image.BufferedImage} object.
     *
     * @param image The image to convert to the {@link Bitmap}.
     * @return The equivalent object of the {@link Bitmap}.
     */
    public static Bitmap fromBufferedImage(BufferedImage image) {
        // The image is wrapped with BMP as its raw format, which affects later checks that depend
        // on the raw format.
        return new Bitmap(image, ImageFormat.getBmp());
    }

    /**
     * State used while scanning pixel values out of locked bitmap data.
     */
    final class ScanState {
        Rectangle rect = new Rectangle();
        int x;
        int y;
        short bitBuffer;
        /**
         * -1 means the next read must load a fresh byte into bitBuffer.
         */
        int bitPos;
        int mask;
        int bitCount;
        int pixelSize;

        BitmapData source;
        byte[] bytes;
    }
}
