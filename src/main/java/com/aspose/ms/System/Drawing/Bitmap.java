/*
 * Wraps java.awt BufferedImage frames, held as PlainImage objects by the Image base class, as a
 * .NET-style bitmap. Constructors create a blank image of a given pixel format, scale or copy
 * another image, or decode a stream, file or class resource through an ImageCodec reader, falling
 * back to rendering the input as a metafile. getPixel and setPixel work on the raster of the
 * current frame, translating packed 16-bit formats through PixelFormatConverter, and both refuse
 * to run while the shared BitmapBitsLocker holds a locked region. The reported pixel format is
 * derived from the color model, the raw format and the _userPixelFormat remembered at creation or
 * decode. Cloning copies either every frame or just a cropped current frame, and makeTransparent
 * replaces the current frame with a new 32bpp ARGB one.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Imaging.PlainImage;
import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.ImageUtils;
import com.aspose.ms.imaging.codec.ImageCodec;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.awt.ProxyBufferedImage;
import com.aspose.ms.core.System.Drawing.awt.colormodel.BufferedImageFactory;
import com.aspose.ms.core.System.Drawing.awt.colorspace.CmykColorSpace;
import com.aspose.ms.core.System.Drawing.awt.filter.AwtAreaAvgScaler;
import com.aspose.ms.core.System.Drawing.lockbits.BitmapBitsLocker;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.io.InputStream;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class Bitmap extends Image {

    /**
     * Used by makeTransparent() only when the bitmap has zero width or height, so there is no
     * pixel to sample.
     */
    private static final Color DEFAULT_TRANSPARENT_COLOR = Color.getLightGray().Clone();

    /**
     * Pixel format asked for at construction or reported by the decoder; getInternalPixelFormat
     * returns it in place of the raster-derived format for formats wider than 32 bits, for 16bpp
     * ARGB1555 and for 32bppRgb.
     */
    protected int _userPixelFormat = 0; // PixelFormat.Undefined
    /**
     * Holds the lockBits state for this bitmap; getPixel and setPixel ask it whether a region is
     * locked and throw if so.
     */
    private final BitmapBitsLocker _bitsLocker = new BitmapBitsLocker(this);

    /**
     * Copies at the original's own size, so createScaledImage takes its draw path rather than its
     * scaling path.
     */
    public Bitmap(Image original) {
        this(original, original.getSize());
    }


    /**
     * asStream rejects null and rewinds to position 0, so a stream that was already partly read is
     * still decoded from its start.
     */
    public Bitmap(Stream stream) {
        this(asStream(stream), false, null);
    }

    public Bitmap(String filename) {
        this(asFilenameString(filename), false, null);
    }

    public Bitmap(Image orig, Size newSize) {
        this(orig, newSize.getWidth(), newSize.getHeight());
    }

    public Bitmap(int width, int height) {
        this(width, height, 2498570); // Format32bppArgb
    }

    public Bitmap(Stream stream, boolean useIcm) {
        this(asStream(stream), useIcm, null);
    }

    public Bitmap(String filename, boolean useIcm) {
        this(asFilenameString(filename), useIcm, null);
    }

    /**
     * Resolves the resource relative to the Java class behind type; a null name and a missing
     * resource both end in ArgumentException.
     */
    public Bitmap(Type type, String resource) {
        Class<?> javaClass = type.getJavaClass();
        if (resource == null) {
            throw new ArgumentException("Resource '" + resource + "' could not be found in class '"
                    + javaClass.toString() + "'");
        }

        InputStream jis = javaClass.getResourceAsStream(resource);
        if (jis == null) {
            throw new ArgumentException("Resource '" + resource + "' could not be found in class '"
                    + javaClass.toString() + "'");
        }

        try {
            // Passing a null format makes initialize pick the codec by sniffing the stream
            // content.
            initialize(new javax.imageio.stream.MemoryCacheImageInputStream(jis), null);
        } finally {
            try {
                // Closed in finally, so the resource stream is released even when decoding throws.
                jis.close();
            } catch (java.io.IOException ignore) {
            }
        }
    }

    /**
     * The result is always a 32bpp ARGB memory bitmap, whatever the pixel format of orig, because
     * createScaledImage builds that format; _userPixelFormat stays 0.
     */
    public Bitmap(Image orig, int width, int height) {
        super(createScaledImage(orig, width, height), ImageFormat.getMemoryBmp());
    }

    public Bitmap(int width, int height, Graphics g) {
        this(width, height, 2498570); // Format32bppArgb

        // verify arguments
        if (g == null || width <= 0 || height <= 0)
            throw new ArgumentException();

        // Only the resolution is taken from g; the pixel data starts blank, as for Bitmap(width,
        // height).
        getCurrentImage().setHorizontalResolution(g.getDpiX());
        getCurrentImage().setVerticalResolution(g.getDpiY());
    }

    public Bitmap(int width, int height, int format) {
        this(width, height, format, false);
    }

    /**
     * Wraps an already built frame as the only frame; the clone methods use this to build their
     * results.
     */
    Bitmap(PlainImage orig) {
        super.initialize(orig, false);
    }

    public Bitmap(java.awt.Image nativeObject, ImageFormat format) {
        super(nativeObject, format);
    }

    Bitmap(int width, int height, boolean packedArgbRaster) {
        this(width, height, 2498570, packedArgbRaster); // Format32bppArgb
    }

    Bitmap(int width, int height, int format, ImageFormat imageFormat) {
        this(width, height, format, false, imageFormat);
    }

    /**
     * Recording the requested format lets getInternalPixelFormat report it even when the
     * BufferedImage type maps to another format.
     */
    private Bitmap(int width, int height, int format, boolean packedArgbRaster, ImageFormat imageFormat) {
        super(asBufferedImage(width, height, format, packedArgbRaster), imageFormat);
        _userPixelFormat = format;
    }

    private Bitmap(int width, int height, int format, boolean packedArgbRaster) {
        this(width, height, format, packedArgbRaster, ImageFormat.getMemoryBmp());
    }

    Bitmap(Stream stream, boolean useIcm, ImageFormat format) {
        // The source is passed to JavaImageHelper.streamToStreamAndDispose and wrapped in an
        // in-memory image input stream before the codec reads it.
        initialize(new javax.imageio.stream.MemoryCacheImageInputStream(JavaImageHelper.streamToStreamAndDispose(stream)), format);
    }

    Bitmap(String filename, boolean useIcm, ImageFormat format) {
        FileStream stream = null;
        try {
            // FileMode.Open, FileAccess.Read
            stream = new FileStream(filename, 3, 1);
        } catch (FileNotFoundException e) {
            // A missing file surfaces as ArgumentException carrying the path, not as
            // FileNotFoundException.
            throw new ArgumentException("Parameter value is not valid <" + filename + ">");
        }
        try {
            initialize(new javax.imageio.stream.MemoryCacheImageInputStream(JavaImageHelper.streamToStreamAndDispose(stream)), format);
        } finally {
            // The file stream is closed whether initialize succeeds or throws.
            if (stream != null) stream.close();
        }
    }

    private static String asFilenameString(String filename) {
        if (filename == null) {
            throw new ArgumentNullException("Value of 'filename' cannot be null");
        }
        return filename;
    }

    private static Stream asStream(Stream stream) {
        if (stream == null) {
            throw new ArgumentException("Value of null is not valid for 'stream'");
        }
        // Rewinding here is what lets a caller pass a stream whose position is not at the start.
        stream.setPosition(0);
        return stream;
    }

    private static BufferedImage asBufferedImage(int width, int height, int format, boolean packedArgbRaster) {
        // For 50000 x 50000 the product is 2,500,000,000; as an int it would wrap negative and
        // slip past the check, but as a long it exceeds 2,147,483,647 and is rejected.
        long size = (long) width * (long) height;  // Must be done to prevent int overflow
        if (size >= Integer.MAX_VALUE) {
            throw new ArgumentException("Parameter is not valid.");
        }

        return BufferedImageFactory.createBufferedImageByPixelFormat(width, height, format, packedArgbRaster);
    }

    /**
     * integrity turns true only after every frame was read; the finally block disposes the codec
     * in all cases and disposes this bitmap when reading failed.
     */
    private void initialize(javax.imageio.stream.MemoryCacheImageInputStream input, ImageFormat format) {
        boolean integrity = false;
        ImageCodec ic = null;
        if (format == null) {
            ic = ImageCodec.createReader(input);
        } else {
            ic = ImageCodec.createReader(format);
        }

        // Only when sniffing finds no codec is the metafile fallback tried; with an explicit
        // format the metafile path is never used.
        if (ic == null && format == null) {
            if (tryToLoadMetafileAsMemoryBmp(input)) {
                return;
            }
            throw new ArgumentException("Error loading file: Unsupported file format", "input");
        }

        // An explicit format with no codec behind it fails here and names the format.
        if (ic == null) throw new ArgumentNullException("ImageCodec was not found for format: " + format.toString());
        try {
            ic.setNativeStream(input);
            PlainImage pi = null;

            // For a sniffed icon every entry is read but only the last one read becomes the single
            // frame; with three entries, entries one and two are discarded and entry three is
            // kept.
            if (ic.getImageFormat().equals(ImageFormat.getIcon()) && (format == null)) {
                pi = ic.readPlainImage();
                PlainImage lastReadImage = pi;
                while (pi != null) {
                    lastReadImage = pi;
                    pi = ic.readNextPlainImage();
                }
                updateUserPixelFormat(lastReadImage);
                super.initialize(lastReadImage, false);
            } else {
                // Other formats keep every frame: the first call with false replaces the frame
                // list, and each later frame is appended with true.
                pi = ic.readPlainImage();
                updateUserPixelFormat(pi);
                super.initialize(pi, false);
                pi = ic.readNextPlainImage();
                while (pi != null) {
                    super.initialize(pi, true);
                    pi = ic.readNextPlainImage();
                }
            }
            // Decoded bitmaps are marked read-only with a real pixel size, per the flag names in
            // the comment.
            this._flags |= 0x12000; // ImageFlags.ReadOnly | ImageFlags.HasRealPixelSize
            integrity = true;
        } catch (IOException ex) {
            throw ex;
        } finally {
            if (ic != null) {
                ic.dispose();
            }
            if (!integrity) {
                // Keeps a half-built bitmap from holding frames after a failed decode.
                dispose();
            }
        }
    }

    /**
     * Renders the metafile at its own width and height onto a fresh 32bpp ARGB frame at system
     * DPI. Any exception is swallowed and reported as false so the caller can throw its
     * unsupported-format error, and the metafile is disposed either way.
     */
    private boolean tryToLoadMetafileAsMemoryBmp(MemoryCacheImageInputStream input) {
        try {
            Metafile mf = new Metafile(Stream.fromJava(JavaImageHelper.imageInputStreamToInputStream(input)));
            try {
                int width = mf.getWidth();
                int height = mf.getHeight();
                java.awt.image.BufferedImage awtImg = BufferedImageFactory
                        .createBufferedImageByPixelFormat(width, height, 2498570); // Format32bppArgb
                PlainImage pi = new PlainImage(awtImg, null, ImageFormat.getMemoryBmp(),
                        GraphicsUtils.getSystemDpiX(), GraphicsUtils.getSystemDpiY(), FrameDimension.getPage());
                // The frame must be installed before Graphics.fromImage, because the graphics
                // draws into the current frame.
                initialize(pi, false);
                Graphics g = Graphics.fromImage(this);
                try {
                    g.drawImage(mf, 0, 0, width, height);
                } finally {
                    g.dispose();
                }
                return true;
            } finally {
                mf.dispose();
            }
        } catch (Exception ignore) {

        }
        return false;
    }


    private void updateUserPixelFormat(PlainImage pi) {
        // The old value is kept when the decoder attached no pixelFormat property, so
        // stream-decoded bitmaps then keep 0.
        if (pi != null && pi.getProperty("pixelFormat") != null) {
            _userPixelFormat = (int) pi.getProperty("pixelFormat");
        }
    }

    private boolean checkPointBounds(int x, int y) {
        return checkPointBounds(x, y, getWidth(), getHeight());
    }

    private boolean checkPointBounds(int x, int y, int w, int h) {
        // Bounds are half-open: for a 10 x 5 image, x runs 0 to 9 and y 0 to 4, so (10, 0) fails.
        return x >= 0 && x < w && y >= 0 && y < h;
    }

    @Override
    protected void internalSave(ImageOutputStream awtOutputStream, Stream msOutputStream, ImageCodec ic, EncoderParameters encoderParams) {
        // Flushes the current frame and applies the encoder parameters to it before any codec
        // writes.
        PlainImage plainImage = getCurrentImage();
        plainImage.getNativeImage().flush();

        setPlainImageProperties(encoderParams, plainImage);

        // GIF, TIFF, JPEG and PNG codecs get the .NET-style stream; any other codec writes to the
        // AWT ImageOutputStream.
        if ((ic.getImageFormat().equals(ImageFormat.getGif())) ||
                (ic.getImageFormat().equals(ImageFormat.getTiff())) ||
                (ic.getImageFormat().equals(ImageFormat.getJpeg())) ||
                (ic.getImageFormat().equals(ImageFormat.getPng()))
        ) {
            ic.setNativeStream(msOutputStream);
        } else {
            ic.setNativeStream(awtOutputStream);
        }

        if (ic.getImageFormat().equals(ImageFormat.getTiff())) {
            // A multiframe TIFF or GIF opens a write sequence and writes the current frame into
            // it; a single-frame TIFF writes the PlainImage, while GIF and the other formats pass
            // the whole native object.
            if (isMultiframe) {
                ic.prepareWriteSequence();
                ic.writeToSequence(plainImage);
            } else ic.writePlainImage(plainImage);
        } else if (ic.getImageFormat().equals(ImageFormat.getGif())) {
            if (isMultiframe) {
                ic.prepareWriteSequence();
                ic.writeToSequence(plainImage);
            } else ic.writePlainImage(getNativeObject());
        } else ic.writePlainImage(getNativeObject());
    }

    private static java.awt.Image createScaledImage(Image original, int width, int height) {
        long size = (long) width * (long) height;  // Must be done to prevent int overflow
        // The area is checked before the null check, so a null original with a huge size gets
        // ArgumentException rather than ArgumentNullException.
        if (size >= Integer.MAX_VALUE) {
            throw new ArgumentException("Parameter is not valid.");
        }
        if (original == null) {
            throw new ArgumentNullException("original");
        }
        // Example: 100 x 50 to 50 x 25 takes the area-averaging scaler; 100 x 50 to 100 x 50 only
        // draws the frame onto a new image. Both paths give a new 32bpp ARGB image.
        boolean scaled = original.getWidth() != width || original.getHeight() != height;
        if (scaled) {
            BufferedImage newimage = BufferedImageFactory.createBufferedImageByPixelFormat(width, height, 2498570); // Format32bppArgb
            AwtAreaAvgScaler scaler = new AwtAreaAvgScaler();
            scaler.scale((BufferedImage) original.getCurrentImage().getNativeImage(), newimage);
            return newimage;
        }
        BufferedImage newimage = BufferedImageFactory.createBufferedImageByPixelFormat(width, height, 2498570); // Format32bppArgb
        Graphics2D g2 = newimage.createGraphics();
        g2.drawImage(original.getCurrentImage().getNativeImage(), 0, 0, null);
        g2.dispose();
        return newimage;
    }

    protected Color getPixelOld(int x, int y) {
        // BufferedImage.getRGB converts the stored pixel to default sRGB ARGB through the image's
        // color model.
        int argb = getNativeObject_Bitmap_New().getRGB(x, y);
        return Color.fromArgb(argb);
    }

    public Color getPixel(int x, int y) {
        // The bounds check runs before the format and lock checks, so bad coordinates throw
        // ArgumentOutOfRangeException first.
        if (!this.checkPointBounds(x, y)) {
            throw new ArgumentOutOfRangeException(
                    "x/y (" + x + ", " + y + ") must be non-negative and less than width/height(" + getWidth() + "," + getHeight() + ")");
        }

        // Format16bppGrayScale
        if (getPixelFormat() == 1052676) {
            throw new ArgumentException("Parameter is not valid");
        }

        if (this.isLocked()) {
            throw new InvalidOperationException("Bitmap region is already locked");
        }
        int format = getPixelFormat();
        if (format == 397319) { // Format16bppArgb1555
            // Masking with 0xFFFF turns a sign-extended short such as 0x8000 into 32768 before
            // decoding.
            int encodedColor = ((short[]) getNativeObject_Bitmap_New().getRaster().getDataElements(x, y, null))[0] & 0xFFFF;
            return Color.fromArgb(PixelFormatConverter.decodeColorFrom16bppArgb1555(encodedColor));

        } else if (format == 135173) { // Format16bppRgb555
            int encodedColor = ((short[]) getNativeObject_Bitmap_New().getRaster().getDataElements(x, y, null))[0] & 0xFFFF;
            return Color.fromArgb(PixelFormatConverter.decodeColorFrom16bppRgb555(encodedColor));

        } else if (format == 135174) { // Format16bppRgb565
            int encodedColor = ((short[]) getNativeObject_Bitmap_New().getRaster().getDataElements(x, y, null))[0] & 0xFFFF;
            return Color.fromArgb(PixelFormatConverter.decodeColorFrom16bppRgb565(encodedColor));

        } else if (format == 925707) { // Format32bppPArgb
            // Reads one pixel through lockBits in B, G, R, A byte order and undoes
            // premultiplication by scaling each channel by 255 / alpha; with alpha 128 and stored
            // red 64 this gives 127.5, truncated to 127.
            BitmapData bmd = bitmapPixel(x, y, this.getPixelFormat());
            byte[] argb = (byte[]) bmd.getScan0().toPointer().getData();
            int Alpha = argb[3] & 0xFF;
            float _A = (float) 255 / (float) (Alpha);
            return Color.fromArgb(Alpha << 24
                    | ((int) (_A * (argb[2] & 0xFF))) << 16
                    | ((int) (_A * (argb[1] & 0xFF))) << 8
                    | ((int) (_A * (argb[0] & 0xFF))));
        } else if (format == 139273) { // Format32bppRgb
            // OR-ing in 0xFF000000 forces full alpha, so a stored 0x00123456 is returned as
            // 0xFF123456.
            Color c = this.getPixelOld(x, y);
            return Color.fromArgb((int) ((0xffffffffff000000L) | c.getValue()));

        } else if (format == 198659) { // Format8bppIndexed
            // Indexed 8bpp keeps whatever alpha the palette entry carries.
            return this.getPixelOld(x, y);

        } else if (format == 197634) { // Format4bppIndexed
            Color c = this.getPixelOld(x, y);
            return Color.fromArgb((int) ((0xffffffffff000000L) | c.getValue()));

        } else
            return this.getPixelOld(x, y);
    }

    /**
     * Sets the color of the pixel at the specified coordinates.
     *
     * @param x     The column number (x-coordinate) of the pixel.
     * @param y     The row number (y-coordinate) of the pixel.
     * @param color The Colour structure specifies the RGB (red, green, blue) value of the pixel.
     */
    public void setPixel(int x, int y, Color color) {
        // This check comes before the bounds check, so an indexed image throws
        // InvalidOperationException even for out-of-range coordinates.
        if (Image.isIndexedPixelFormat(getPixelFormat())) {
            throw new InvalidOperationException("SetPixel is not supported for images with indexed pixel formats.");
        }
        if (!this.checkPointBounds(x, y)) {
            throw new ArgumentOutOfRangeException("x/y must be non-negative and less than width/height");
        }
        if (this.isLocked()) {
            throw new InvalidOperationException("Bitmap region is already locked");
        }
        int pixelFormat = getPixelFormat();
        BufferedImage bi = getNativeObject_Bitmap_New();
        int rgb = color.toArgb();

        // For an int RGB raster the ARGB int is stored as the raw data element, with no
        // color-model conversion.
        if (bi.getType() == BufferedImage.TYPE_INT_RGB) {
            bi.getRaster().setDataElements(x, y, new int[]{rgb});
        } else if (pixelFormat == 397319) { // Format16bppArgb1555
            // The 16-bit formats are encoded into a packed short, mirroring the decoding in
            // getPixel.
            bi.getRaster().setDataElements(x, y,
                    new short[]{(short) PixelFormatConverter.encodeColorTo16bppArgb1555(rgb)});
        } else if (pixelFormat == 135173) { // Format16bppRgb555
            bi.getRaster().setDataElements(x, y,
                    new short[]{(short) PixelFormatConverter.encodeColorTo16bppRgb555(rgb)});
        } else if (pixelFormat == 135174) { // Format16bppRgb565
            bi.getRaster().setDataElements(x, y,
                    new short[]{(short) PixelFormatConverter.encodeColorTo16bppRgb565(rgb)});
        } else {
            // Every other layout goes through setRGB, which converts from sRGB ARGB into the
            // image's color model.
            bi.setRGB(x, y, rgb);
        }
    }

    @Override
    public Object deepClone() {
        // A full-size rectangle makes deepClone(RectangleF, int) take the all-frames path.
        return deepClone(new Rectangle(0, 0, getWidth(), getHeight()));
    }

    public Bitmap deepClone(Rectangle rect) {
        return deepClone(rect, getPixelFormat());
    }

    public Bitmap deepClone(Rectangle rect, int pixFormat) {
        return deepClone(new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), pixFormat);
    }

    public Bitmap deepClone(RectangleF rect, int pixFormat) {
        // Only a rectangle exactly at 0, 0 with the bitmap's width and height copies all frames;
        // any other rectangle copies just the current frame, cropped.
        boolean sameRect = rect.getX() == 0 && rect.getY() == 0 && rect.getWidth() == getWidth() && rect.getHeight() == getHeight();
        if (sameRect) {
            return cloneAllFrames(rect, pixFormat);
        }
        return cloneActiveFrame(rect, pixFormat);
    }

    private Bitmap cloneAllFrames(RectangleF rect, int pixFormat) {
        Bitmap bmp = null;
        // ProxyBufferedImage frames convert themselves through their own deepClone with the target
        // format; other frames go through cloneFrame. The first clone creates the Bitmap and later
        // ones are appended.
        for (PlainImage pi: this.getNativeObject()) {
            java.awt.Image awtImage = pi.getNativeImage();
            PlainImage clonedPlainImage;
            if (awtImage instanceof ProxyBufferedImage) {
                ProxyBufferedImage proxyAwImg = (ProxyBufferedImage) awtImage;
                clonedPlainImage = pi.deepClone(false);
                clonedPlainImage.setNativeImage(proxyAwImg.deepClone(pixFormat));
            } else {
                clonedPlainImage = cloneFrame(rect, pixFormat, pi);
            }

            if (bmp == null) {
                bmp = new Bitmap(clonedPlainImage);
            } else {
                bmp.initialize(clonedPlainImage, true);
            }
        }
        // The current frame index is carried over only when the pixel format is unchanged; with no
        // frames the result is null.
        boolean sameFormat = getPixelFormat() == pixFormat;
        
        if (bmp != null && sameFormat) {
            bmp.getNativeObject().setCurrentImageIndex(getNativeObject().getCurrentImageIndex());
        }
        return bmp;
    }
    
    private Bitmap cloneActiveFrame(RectangleF rect, int pixFormat) {
        PlainImage pi = cloneFrame(rect, pixFormat, getCurrentImage());
        return new Bitmap(pi);
    }

    private PlainImage cloneFrame(RectangleF rect, int pixFormat, PlainImage pi) {
        boolean sameFormat = getPixelFormat() == pixFormat;

        if (sameFormat) {
            return cloneFrame(rect, pi);
        } else {
            // A different format is handled by ImageUtils.convertPixelFormat on a temporary Bitmap
            // around the frame, with the rectangle truncated to integers.
            return ImageUtils.convertPixelFormat(new Bitmap(pi), pixFormat, Rectangle.truncate(rect)).getCurrentImage();
        }
    }

    private PlainImage cloneFrame(RectangleF rect, PlainImage plainImage) {
        BufferedImage srcImage = (BufferedImage) plainImage.getNativeImage();
        // The float rectangle is truncated by the int casts, so an x of 1.7 crops from column 1.
        BufferedImage clonedImage = JavaImageHelper.cloneImage(srcImage,
                (int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight());
        // Frame properties come from deepClone(false) and the pixels are then replaced by the
        // cropped copy.
        PlainImage clonedPlainImage = plainImage.deepClone(false);
        clonedPlainImage.setNativeImage(clonedImage);
        return clonedPlainImage;
    }

    public synchronized BitmapData lockBits(Rectangle rect, int flags, int format) {
        return lockBits(rect, flags, format, false);
    }

    /**
     * Both lockBits and unlockBits synchronize on this bitmap, so the lock bookkeeping in
     * _bitsLocker is not changed from two threads at once.
     */
    public synchronized BitmapData lockBits(Rectangle rect, int flags, int format, boolean emptyData) {
        return _bitsLocker.lockBits(rect, flags, format, emptyData);
    }

    private BitmapData bitmapPixel(int x, int y, int format) {
        // Locks a 1 x 1 read-only region (mode 1 per the comment) and unlocks it at once; getPixel
        // reads Scan0 from the returned BitmapData after the unlock.
        BitmapData bmpd = lockBits(new Rectangle(x, y, 1, 1), 1, format); // ImageLockMode.ReadOnly
        unlockBits(bmpd);
        return bmpd;
    }

    protected synchronized BitmapData lockBits(Rectangle rect, int flags, int format, BitmapData bitmapData) {
        throw new NotImplementedException();
    }

    private boolean isLocked() {
        return _bitsLocker.isLocked();
    }

    public synchronized void unlockBits(BitmapData bitmapData) {
        _bitsLocker.unlockBits(bitmapData);
    }

    public void makeTransparent() {
        Color transparentColor = DEFAULT_TRANSPARENT_COLOR;
        // Samples the bottom-left pixel (0, height - 1) as the color to clear.
        if (getWidth() > 0 && getHeight() > 0) {
            transparentColor = getPixel(0, getHeight() - 1);
        }

        // A sample whose alpha is already below 255 means the bitmap is left unchanged.
        if ((transparentColor.getA() & 0xFF) < 0xFF) {
            return;
        }

        makeTransparent(transparentColor);
    }

    public void makeTransparent(Color transparentColor) {
        // Icons are recognized by comparing the GUIDs of the raw formats.
        if (ImageFormat.getIcon().getGuid().equals(getRawFormat().getGuid())) {
            throw new InvalidOperationException("The image format of the Bitmap is an icon format");
        }

        final java.awt.Color colorNative = transparentColor.getNativeObject(); // Transparent color.

        // Makes pixels of the transparent color fully transparent, keeping their RGB.
        RGBImageFilter filter = new RGBImageFilter() {
            // Alpha is forced to 255 on both sides of the comparison, so matching ignores alpha; a
            // matching 0xFFC0C0C0 comes back as 0x00C0C0C0.
            public final int markerRGB = colorNative.getRGB() | 0xff000000;

            @Override
            public final int filterRGB(int x, int y, int rgb) {
                if ((rgb | 0xff000000) == markerRGB) {
                    return (0x00ffffff & rgb);
                } else {
                    return rgb;
                }
            }
        };

        BufferedImage originalBufferedImage = Bitmap.toJava(this);
        int originalWidth = originalBufferedImage.getWidth();
        int originalHeight = originalBufferedImage.getHeight();
        BufferedImage outputBufferedImage;
        // Format32bppArgb backed by a 4-byte ABGR raster: pixels are copied directly.
        if (getPixelFormat() == 2498570 && originalBufferedImage.getType() == BufferedImage.TYPE_4BYTE_ABGR) {
            // Fast path for a 4-byte ABGR raster, reading the bytes directly instead of going
            // through an AWT image producer.
            outputBufferedImage = makeTransparent32BitAlpha(originalBufferedImage, originalWidth, originalHeight, colorNative);
        } else
        {
            // Other layouts run through the filter via an AWT image producer and are drawn into a
            // new int ARGB image.
            ImageProducer ip = new java.awt.image.FilteredImageSource(originalBufferedImage.getSource(), filter);
            java.awt.Image outputImage = java.awt.Toolkit.getDefaultToolkit().createImage(ip);
            outputBufferedImage = new BufferedImage(originalWidth, originalHeight, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g2 = outputBufferedImage.createGraphics();
            g2.drawImage(outputImage, 0, 0, null);
            g2.dispose();
        }

        Bitmap bmpOutput = fromJava(outputBufferedImage);

        // The new image replaces the current frame, and the pixel format is recorded as 32bpp ARGB
        // to match it.
        initialize(bmpOutput.getCurrentImage(), false);
        _userPixelFormat = 2498570; // Format32bppArgb
    }

    /**
     * Reads the raster bytes as A, B, G, R groups and packs each pixel into an ARGB int; bytes FF,
     * 00, 80, FF give 0xFFFF8000. A pixel whose RGB matches becomes 0 in every channel, whereas
     * the filter path keeps the RGB.
     */
    private BufferedImage makeTransparent32BitAlpha(BufferedImage bufferedImage, int width, int height, java.awt.Color colorNative) {
        byte[] src = ((java.awt.image.DataBufferByte) bufferedImage.getRaster().getDataBuffer()).getData();
        int[] dst = new int[width*height];

        int j = 0;
        for (int i = 0; i < dst.length; i++) {
            int a = src[j++] & 0xFF;
            int b = src[j++] & 0xFF;
            int g = src[j++] & 0xFF;
            int r = src[j++] & 0xFF;

            // Check if the pixel is the same as the transparent color:
            if (b == colorNative.getBlue() &&
                    g == colorNative.getGreen() &&
                    r == colorNative.getRed()) {
                // Set the pixel to completely transparent.
                a = 0;
                b = 0;
                g = 0;
                r = 0;
            }

            dst[i] = (a << 24) | (r << 16) | (g << 8) | (b << 0);
        }

        bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        bufferedImage.setRGB(0, 0, width, height, dst, 0, width);

        return bufferedImage;
    }

    @Override
    protected java.awt.Image[] cloneNativeObjects(java.awt.Image[] src) {
        // A null array gives null.
        if (src == null)
            return null;

        java.awt.Image[] dst = new java.awt.Image[src.length];
        for (int i = 0; i < dst.length; i++) {
            // Anything other than a BufferedImage ends in ArgumentNullException that names its
            // type.
            BufferedImage image = src[i] instanceof java.awt.image.BufferedImage ? (java.awt.image.BufferedImage) src[i] : null;
            if (image == null) {
                throw new ArgumentNullException("src", StringExtensions.format("Unsupported image type '{0}'" , src[i].toString()));
            }
            // Copies the raster with copyData and reuses the color model and premultiplied flag;
            // the properties table is passed as null.
            dst[i] = new java.awt.image.BufferedImage(
                    image.getColorModel(),
                    image.copyData(null),
                    image.isAlphaPremultiplied(),
                    null);
        }
        return dst;
    }

    /**
     Returns the format of the image. (Inherited from Image)
     */
    @Override
    protected int getInternalPixelFormat() {
        BufferedImage img = (BufferedImage) getCurrentImage().getNativeImage();
        java.awt.image.ColorModel cm = img.getColorModel();
        int bpp = cm.getPixelSize();
        // Indexed models: a GIF below 8 bits is treated as 8 bits and falls through to the generic
        // mapping; a PNG takes 1, 4 or 8 from the IHDR bit depth; any other raw format returns
        // 8bpp indexed when the model is 8 bits.
        if (cm instanceof java.awt.image.IndexColorModel) {
            if (getRawFormat().equals(ImageFormat.getGif()) && bpp < 8)
                bpp = 8;
            else
            if (getRawFormat().equals(ImageFormat.getPng())) {
                PlainImage pi = getCurrentImage();
                // we need to take this value from metadata!
                if (pi.getNativeMetadata() instanceof javax.imageio.metadata.IIOMetadata) {
                    // A PNG with bit depth 2, or with no PNG metadata, falls through using the
                    // color model's pixel size.
                    int srcBpp = getPngBitDepth((javax.imageio.metadata.IIOMetadata) pi.getNativeMetadata());
                    if (srcBpp == 1) {
                        return 196865; // Format1bppIndexed
                    }
                    if (srcBpp == 4) {
                        return 197634; // Format4bppIndexed
                    }
                    if (srcBpp == 8) {
                        return 198659; // Format8bppIndexed
                    }
                }
            } else {
                if (bpp == 8) return 198659; // Format8bppIndexed
            }
        }
        
        // Any CMYK color space returns Format32bppCMYK before the BufferedImage type is consulted.
        if (cm.getColorSpace() instanceof CmykColorSpace) {
            return 8207; // Format32bppCMYK
        }

        // Maps the BufferedImage type and bits per pixel to a format; 0 means no match.
        int ret = Image.getInternalPixelFormat(getNativeObject_Bitmap_New().getType(), bpp);

        // A format wider than 32 bits that was asked for at construction, such as a 64bpp one,
        // wins over the raster-derived value.
        if (Image.getPixelFormatSize(_userPixelFormat) > 32) {
              return _userPixelFormat;
        }

        if (_userPixelFormat == 397319) { // Format16bppArgb1555
              return _userPixelFormat;
        }

        if (_userPixelFormat == 139273) { // Format32bppRgb
            return _userPixelFormat;
        }

        // With no match, a PNG is reported as 32bpp ARGB; otherwise the component count and width
        // decide between 48 and 24bpp RGB, or between the 64 and 32bpp ARGB formats and their
        // premultiplied forms.
        if (ret == 0) { // PixelFormat.Undefined
            if (getRawFormat().equals(ImageFormat.getPng())) {
                return 2498570; // Format32bppArgb
            } 
            int[] componentSize = cm.getComponentSize();
            if (cm.getNumComponents() == 3) { // RGB
                // Format48bppRgb : Format24bppRgb
                return componentSize[0] == 16 ? 1060876 : 137224;
            }
            if (cm.getNumComponents() == 4) { // RGBA
              if (componentSize[0] == 16) { // 16 bits per component
                // Format64bppPArgb : Format64bppArgb
                return cm.isAlphaPremultiplied() ? 1851406 : 3424269;
              } else {
                // Format32bppPArgb : Format32bppArgb
                return cm.isAlphaPremultiplied() ? 925707 : 2498570;
              }
            }
        }
        return ret;
    }

    /**
     * The bit depth of the IHDR node of PNG image metadata, 0 when there is none.
     */
    private static int getPngBitDepth(javax.imageio.metadata.IIOMetadata metadata) {
        try {
            // Reads the tree in the standard PNG metadata format; metadata of another format
            // throws, which the catch turns into 0.
            org.w3c.dom.Node root = metadata.getAsTree("javax_imageio_png_1.0");
            for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if ("IHDR".equals(n.getNodeName())) {
                    // The bitDepth attribute of the IHDR node holds the depth as text and is
                    // parsed to an int.
                    return Integer.parseInt(n.getAttributes().getNamedItem("bitDepth").getNodeValue());
                }
            }
        } catch (RuntimeException e) {
            // metadata of another format
        }
        return 0;
    }

    /**
     *
     *  INTERNAL USED ONLY
     *
     */
    public BufferedImage getNativeObject_Bitmap_New() {
            // Casts the current frame to BufferedImage, so a frame of any other AWT image type
            // throws ClassCastException.
            return (BufferedImage) getCurrentImage().getNativeImage();
    }

    public static BufferedImage toJava(Bitmap btm) {
        // A null bitmap gives null; otherwise the current frame's BufferedImage itself is
        // returned, not a copy.
        if (btm == null) return null;

        return btm.getNativeObject_Bitmap_New();
    }

    public static Bitmap fromJava(java.awt.image.BufferedImage nativeImage) {
        return fromJava(nativeImage, ImageFormat.getMemoryBmp());
    }

    public static Bitmap fromJava(java.awt.image.BufferedImage nativeImage, com.aspose.ms.System.Drawing.Imaging.ImageFormat format) {
        // A null image gives null rather than throwing.
        if (nativeImage == null) return null;

        return new Bitmap(nativeImage, format);
    }

    // The members under the names 002's callers use.
    public int float_() { return getWidth(); }
    public int else_() { return getHeight(); }
    public int void_() { return getPixelFormat(); }
    public float goto_() { return getHorizontalResolution(); }
    public float final_() { return getVerticalResolution(); }

    public Color if__7(int x, int y) { return getPixel(x, y); }
}
