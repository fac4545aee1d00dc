/*
 * Abstract image that keeps a list of frames and answers size, resolution, palette, pixel-format
 * and flag queries from the list's current frame. Images are created through static factories that
 * build Bitmap objects from files, streams or AWT images, while subclasses supply cloning,
 * encoding and the native pixel format. Saving creates an ImageCodec from the encoder's clsid and
 * writes through an ImageIO memory-cached output stream. A SAVE_FLAG parameter can keep that codec
 * and both streams open, so later saveAdd calls append frames and a closing saveAdd ends the
 * sequence and closes them. Static helpers test bits of pixel-format integers, map them to and
 * from BufferedImage types, and buffer streams into byte arrays.
 */
package com.aspose.ms.System.Drawing;

import aspose.pdf.html.HtmlWeb;

import com.aspose.delegates.ThumbnailAbortCallback;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameter;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.ImageData;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.ImageFrameList;
import com.aspose.ms.System.Drawing.Imaging.PixelFormatUtils;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.IOWrapperException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.ms.imaging.codec.ImageCodec;
import com.aspose.ms.lang.Ref;

import java.awt.Graphics2D;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public abstract class Image implements IDisposable, ICloneable {
    /**
     * Disposes of the resources used by the Image.
     */
    @Override
    public void dispose() {
        // Only the frame list is cleared; codecs or streams kept open by an unfinished multi-frame
        // save are not touched here.
        nativeObject.clear();
    }


    /**
     * Frame list that backs every getter: width, height, resolution, raw format and pixels are all
     * read from its current entry.
     */
    private final ImageFrameList nativeObject;
    /**
     * Bits are only ever added to this field, by getFlags and possibly subclasses, so a bit set
     * once stays set for later calls.
     */
    protected int flags = 0;
    /**
     * Set by save when a multi-frame sequence starts, and cleared only by
     * saveAdd(EncoderParameters), which ends the sequence.
     */
    private boolean multiFrame = false;
    /**
     * The codec, ImageIO output and caller stream kept open between save and the closing saveAdd
     * call, so that frames can still be appended to the same output.
     */
    private ImageCodec pendingEncoder = null;
    private ImageOutputStream pendingOutput = null;
    private Stream pendingStream = null;

    public Image() {
        nativeObject = new ImageFrameList();
    }

    /**
     * Wraps an existing AWT image as the only frame, with no resolution set and the page frame
     * dimension.
     */
    protected Image(java.awt.Image nativeImage, ImageFormat format) {
        this();
        initialize(new ImageData(nativeImage, null, format, 0.0F, 0.0F, FrameDimension.getPage()), false);
    }

    /**
     * With serializing false the list is emptied first, so the data becomes the only frame; with
     * true it is appended after any frames already there.
     */
    public final void initialize(ImageData nativeData, boolean serializing) {
        if (!serializing) {
            getNativeObject().clear();
        }
        getNativeObject().add(nativeData);
    }

    public ImageFrameList getNativeObject() {
        return nativeObject;
    }

    /**
     * Subclasses read the selected frame through this, so selectActiveFrame changes what they see.
     */
    protected final ImageData getNativeImageData() {
        return getNativeObject().getCurrent();
    }

    /**
     * A null name throws ArgumentNullException, an empty name throws ArgumentException, and a name
     * for which HtmlWeb.exists reports false throws FileNotFoundException before any decoding
     * starts.
     */
    public static Image fromFile(String filename) {
        if (filename == null) {
            throw new ArgumentNullException();
        }
        if (filename.length() == 0) {
            throw new ArgumentException();
        }
        if (!HtmlWeb.exists(filename)) {
            throw new FileNotFoundException();
        }
        return new Bitmap(filename);
    }

    /**
     * Creates an {@link Image} from the specified file.
     */
    public static Image fromFile(String filename, boolean useEmbeddedColorManagement) {
        // Unlike the one-argument overload, null and empty names are not checked here and go
        // straight to HtmlWeb.exists.
        if (!HtmlWeb.exists(filename)) {
            throw new FileNotFoundException(filename);
        }
        return new Bitmap(filename, useEmbeddedColorManagement);
    }

    @Override
    public abstract Object deepClone();

    /**
     * Creates an {@link Image} from the specified data stream.
     */
    public static Image fromStream(Stream stream) {
        // Only a MemoryStream is rewound to 0, so a written buffer can be read back from its
        // start; any other stream is decoded from its current position.
        if (stream instanceof MemoryStream) {
            stream.setPosition(0);
        }
        return new Bitmap(stream);
    }

    /**
     * Creates an {@link Image} from the specified data stream.
     */
    public static Image fromStream(Stream stream, boolean useEmbeddedColorManagement) {
        // No rewind is done here, even for a MemoryStream.
        return new Bitmap(stream, useEmbeddedColorManagement);
    }

    /**
     * Creates an {@link Image} from the specified data stream; the validation flag is ignored.
     */
    public static Image fromStream(Stream stream, boolean useEmbeddedColorManagement, boolean validateImageData) {
        return fromStream(stream, useEmbeddedColorManagement);
    }

    /**
     * Returns bits 8 to 15 of the format when any of them is set. For 137224 (0x21808), 0x21808 &
     * 0xFF00 is 0x1800, which is positive, so the result is 0x18, that is 24; any format with
     * those bits clear gives 0.
     */
    public static int getPixelFormatSize(int pixelFormat) {
        if ((pixelFormat & 0xFF00) > 0) {
            return (pixelFormat >> 8) & 0xFF;
        }

        return 0;
    }

    /**
     * This and the four checks below each test a single fixed bit of the format integer and ignore
     * all other bits.
     */
    public static boolean isIndexedPixelFormat(int pixelFormat) {
        if ((pixelFormat & 0x10000) != 0) {
            return true;
        }

        return false;
    }

    public static boolean isAlphaPixelFormat(int pixelFormat) {
        if ((pixelFormat & 0x40000) != 0) {
            return true;
        }

        return false;
    }

    public static boolean isPAlphaPixelFormat(int pixelFormat) {
        if ((pixelFormat & 0x80000) != 0) {
            return true;
        }

        return false;
    }

    public static boolean isCanonicalPixelFormat(int pixelFormat) {
        if ((pixelFormat & 0x200000) != 0) {
            return true;
        }

        return false;
    }

    public static boolean isExtendedPixelFormat(int pixelFormat) {
        if ((pixelFormat & 0x100000) != 0) {
            return true;
        }

        return false;
    }

    /**
     * Always reports page unit 2 through the out parameter, and returns bounds at the origin with
     * the current frame's pixel width and height.
     */
    public RectangleF getBounds(Ref<Integer> pageUnit) {
        pageUnit.value = 2;
        return new RectangleF(0.0F, 0.0F, getWidth(), getHeight());
    }

    public EncoderParameters getEncoderParameterList(Guid encoder) {
        throw new NotSupportedException();
    }

    /**
     * The dimension must match the guid of the current frame's dimension, otherwise
     * ArgumentException is thrown; the count is that of the whole frame list.
     */
    public int getFrameCount(FrameDimension dimension) {
        FrameDimension dimensionID = dimension;
        if (Guid.op_Inequality(dimensionID.guid, getNativeObject()
                .getCurrent()
                .frameDimension
                .guid)) {
            throw new ArgumentException("dimension");
        }

        return getNativeObject().getCount();
    }

    /**
     * Property items are not supported: this and the other property accessors below always throw
     * NotSupportedException.
     */
    public HtmlWeb getPropertyItem(int propid) {
        throw new NotSupportedException();
    }

    public void removePropertyItem(int propid) {
        throw new NotSupportedException();
    }

    /**
     * Transforms the current frame only, and only when it is a BufferedImage. Each case builds a
     * rotation or mirror whose translation moves the result back to non-negative coordinates; type
     * 0 leaves the image untouched and values outside 0 to 7 throw ArgumentException.
     */
    public void rotateFlip(int rotateFlipType) {
        if (!(getNativeObject().getCurrent().image instanceof BufferedImage)) {
            throw new NotSupportedException("Only raster formats are supported");
        }
        AffineTransform at;

        switch (rotateFlipType) {
            case 1:
                // A point (x, y) becomes (h - y, x), so the output is h wide; on a 100×50 image,
                // (10, 5) lands at (45, 10).
                at = AffineTransform.getRotateInstance(Math.PI / 2);
                at.translate(0, -getHeight());
                break;
            case 2:
                // Translate is applied to a point before the scale, so (x, y) maps to (w - x, h -
                // y); on a 100×50 image, (10, 5) lands at (90, 45).
                at = AffineTransform.getScaleInstance(-1, -1);
                at.translate(-getWidth(), -getHeight());
                break;
            case 3:
                at = AffineTransform.getRotateInstance(-Math.PI / 2);
                at.translate(-getWidth(), 0);
                break;
            case 4:
                at = AffineTransform.getScaleInstance(-1, 1);
                at.translate(-getWidth(), 0);
                break;
            case 5:
                at = AffineTransform.getRotateInstance(Math.PI / 2);
                at.scale(1, -1);
                break;
            case 6:
                at = AffineTransform.getScaleInstance(1, -1);
                at.translate(0, -getHeight());
                break;
            case 7:
                at = AffineTransform.getRotateInstance(Math.PI / 2);
                at.scale(-1, 1);
                at.translate(-getWidth(), -getHeight());
                break;
            case 0:
                return;
            default:
                throw new ArgumentException();
        }

        // Bilinear filtering into a null destination makes AffineTransformOp create a new image
        // sized from the transformed bounds, which then replaces the frame's image.
        AffineTransformOp op = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
        getNativeObject().getCurrent().setImage(op.filter((BufferedImage) (getNativeObject().getCurrent().image), null));
    }

    /**
     * Implemented by subclasses to write the pixel data through the codec; streamWrapper is the
     * caller's Stream that backs the ImageIO output.
     */
    protected abstract void encode(ImageOutputStream stream, ImageCodec codec, EncoderParameters encoderParameters,
            Stream streamWrapper);

    /**
     * Encodes the image to the stream with the codec identified by encoder.getClsid(). In
     * single-frame mode the output is flushed and the codec is disposed; in multi-frame mode the
     * codec, output and stream are kept for saveAdd. A null parameter entry throws
     * ArgumentNullException before any encoding starts.
     */
    public void save(Stream stream, ImageCodecInfo encoder, EncoderParameters encoderParams) {
        if (encoder == null) {
            throw new ArgumentNullException("encoder", "Value cannot be null.");
        }
        // A SAVE_FLAG value of 18 switches to multi-frame mode. Without any SAVE_FLAG parameter,
        // multiFrame keeps the value left by a previous save whose sequence saveAdd has not
        // finished, so the file may be left open for saveAdd.
        if (encoderParams != null && encoderParams.params != null)
            for (EncoderParameter param : encoderParams.params) {
                if (param == null) throw new ArgumentNullException("param can't be null");
                if (param.encoder.equals(Encoder.SAVE_FLAG)) {
                    // 18: multi-frame save requested
                    multiFrame = (param.value == 18);
                }
            }
        // The codec is created before the try block, so the finally block that disposes or keeps
        // it always has a codec to work on.
        ImageCodec codec = ImageCodec.createEncoder(encoder.getClsid().toJava());
        try {
            // The ImageIO output buffers in memory and writes through to the stream's OutputStream
            // view, so the caller's Stream is the final target.
            OutputStream outStream = stream.toOutputStream();
            ImageOutputStream output = null;
            output = new MemoryCacheImageOutputStream(outStream);
            encode(output, codec, encoderParams, stream);

            // Flushing both layers pushes the cached ImageIO bytes into the caller's stream before
            // save returns.
            if (!multiFrame) {
                output.flush();
                stream.flush();
            } else
                pendingOutput = output;
        } catch (IOException e) {
            // Checked ImageIO errors are rethrown as the unchecked IOWrapperException.
            throw new IOWrapperException(e.getMessage(), e);
        } finally {
            // Runs on success and on failure: in multi-frame mode the codec and stream are stored
            // even when encoding threw.
            if (!multiFrame)
                codec.dispose();
            else {
                pendingEncoder = codec;
                pendingStream = stream;
            }
        }
    }

    /**
     * The file is opened with FileStream mode 2 and passed to the stream overload above.
     */
    public void save(String filename, ImageCodecInfo encoder, EncoderParameters encoderParams) {
        Stream f = new FileStream(filename, 2);
        boolean saved = false;
        try {
            save(f, encoder, encoderParams);
            saved = true;
        } finally {
            // The file stays open only after a successful multi-frame save, because it becomes the
            // pending stream that saveAdd(EncoderParameters) closes later.
            if (!saved || !multiFrame)
                f.close();
        }
    }

    /**
     * Saves in the format the image was loaded with.
     */
    public void save(String filename) {
        save(filename, getRawFormat());
    }

    /**
     * An icon target is swapped for PNG unless the image itself was loaded as an icon; the codec
     * info is then looked up by the format's guid and no encoder parameters are passed.
     */
    public void save(Stream stream, ImageFormat format) {
        if (!getRawFormat().getGuid().equals(ImageFormat.getIcon().getGuid())
                && ImageFormat.getIcon().getGuid().equals(format.getGuid())) {
            format = ImageFormat.getPng();
        }
        save(stream, ImageCodec.getCodecInfo(ImageCodec.toGuid(format).toJava()), null);
    }

    /**
     * Unlike the codec overload, this always closes the file once save returns.
     */
    public void save(String filename, ImageFormat format) {
        Stream f = new FileStream(filename, 2);
        try {
            save(f, format);
        } finally {
            f.close();
        }
    }

    /**
     * Ends a multi-frame sequence started by save. Only SAVE_FLAG value 20 is accepted; any other
     * setup throws ArgumentException, but the codec is still disposed and multi-frame mode is
     * still left. Without an open sequence, UnsupportedOperationError is thrown.
     */
    public void saveAdd(EncoderParameters encoderParams) {
        if (encoderParams == null) {
            throw new ArgumentException("Parameter is not valid.", "encoderParams");
        }
        if (multiFrame) {
            boolean lastInSequence = false;
            try {
                if (encoderParams != null && encoderParams.params != null)
                    for (EncoderParameter e : encoderParams.params) {
                        if (e.encoder
                                .equals(Encoder.SAVE_FLAG)) {
                            // 20: last frame of the sequence
                            lastInSequence = e.value == 20;
                        }
                    }
                if (!lastInSequence) {
                    throw new ArgumentException("Parameter is not valid.", "encoderParams");
                }
                // endSequence runs only after the flag check has passed, so a wrong flag never
                // finishes the encoded sequence.
                pendingEncoder.endSequence();
            } finally {
                // The codec is disposed and cleared in every case, so a second closing call finds
                // multiFrame false and throws.
                pendingEncoder.dispose();
                pendingEncoder = null;
                multiFrame = false;
                // The caller's stream is flushed and closed only when a pending output exists.
                // An error on either stream is reported after both close attempts have run.
                if (pendingOutput != null) {
                    Exception error = null;
                    try {
                        // The ImageIO output is flushed before the caller's stream, so its cached
                        // bytes reach the stream before that stream is closed.
                        pendingOutput.flush();
                        pendingOutput.close();
                        pendingOutput = null;
                    } catch (IOException ioException) { error = ioException; }
                    try {
                        pendingStream.flush();
                        pendingStream.close();
                        pendingStream = null;
                    } catch (IOWrapperException ioException) { if (error == null) error = ioException; }
                    if (error != null)
                        throw new IOWrapperException(error.getMessage(), error);
                }
            }
        } else
            throw new UnsupportedOperationError("Save method should be called before");
    }

    /**
     * Appends one frame of another image to the open multi-frame sequence. SAVE_FLAG must be 23,
     * otherwise ArgumentException is thrown, and a null image throws ArgumentNullException. An
     * image whose frame list is null or empty adds nothing, without error.
     */
    public void saveAdd(Image image, EncoderParameters encoderParams) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        if (encoderParams == null) {
            throw new ArgumentException("Parameter is not valid.", "encoderParams");
        }
        if (multiFrame) {
            boolean firstInSequence = false;
            if (encoderParams != null && encoderParams.params != null)
                for (EncoderParameter e : encoderParams.params) {
                    if (e.encoder
                            .equals(Encoder.SAVE_FLAG)) {
                        // 23: add a frame along the page dimension
                        firstInSequence = e.value == 23;
                    }
                }

            if (!firstInSequence) {
                throw new ArgumentException("Parameter is not valid.", "encoderParams");
            }
            ImageFrameList frames;
            // Only the first frame of the added image is encoded, whatever frame is selected in
            // it.
            if ((frames = image.getNativeObject()) == null || frames.getCount() <= 0)
                return;
            ImageData data = frames.get(0);
            // The pixel format, bit size and resolution written here come from the image being
            // added, and are set on its frame data.
            image.writeMetadata(encoderParams, data);
            pendingEncoder.encodeFrame(data);
        } else
            throw new UnsupportedOperationError("Save method should be called before");
    }

    /**
     * Writes the pixel format, its bit size from getPixelFormatSize, and both resolutions as named
     * properties of the frame data. When parameters are given, each one is also stored as an array
     * of encoder guid, value, value type and number of values, in parameter order.
     */
    protected final void writeMetadata(EncoderParameters encoderParams, ImageData data) {
        int pixelFormat = getPixelFormat();
        data.setProperty("pixelFormat", pixelFormat);
        data.setProperty("bitspPixel", getPixelFormatSize(pixelFormat));
        data.setProperty("dpiX", getHorizontalResolution());
        data.setProperty("dpiY", getVerticalResolution());
        if (encoderParams != null) {
            Object[] params;
            params = new Object[encoderParams.params.length];
            int i = 0;
            for (EncoderParameter iParam : encoderParams.params) {
                params[i++] = new Object[]{iParam.encoder.getGuid(), iParam.value, iParam.valueType,
                        iParam.numberOfValues};
            }
            data.setProperty("encoderParameters", params);
        }
    }

    /**
     * The dimension is checked as in getFrameCount. An index equal to or greater than the frame
     * count leaves the selection unchanged, and the index is returned as given in either case.
     */
    public int selectActiveFrame(FrameDimension dimension, int frameIndex) {
        FrameDimension dimensionID = dimension;
        if (Guid.op_Inequality(dimensionID.guid, getNativeObject()
                .getCurrent()
                .frameDimension
                .guid)) {
            throw new ArgumentException("dimension");
        }

        if (frameIndex < getNativeObject().getCount())
            getNativeObject().selectFrame(frameIndex);

        return frameIndex;
    }

    public void setPropertyItem(HtmlWeb propitem) {
        throw new NotSupportedException();
    }

    /**
     * For raster formats the bits are derived from the current frame's colour model: one
     * colour-space bit, bit 2 for alpha, 0x1000 when a non-BMP frame has a resolution, and 8 for
     * JPEG. The current image must be a BufferedImage here, or the cast fails.
     */
    public int getFlags() {
        if (getRawFormat()
                .isBitmapType()) {
            ColorModel cm = ((BufferedImage) getNativeObject().getCurrent().image).getColorModel();
            // 24-bit RGB JPEG data is reported as YCbCr
            int type = (getRawFormat().equals(ImageFormat.getJpeg()) && cm.getColorSpace()
                    .getType() == ColorSpace.TYPE_RGB && cm.getPixelSize() == 24) ? ColorSpace.TYPE_YCbCr
                    : cm.getColorSpace()
                    .getType();

            if (type == ColorSpace.TYPE_RGB)
                flags |= 0x10;
            else if (type == ColorSpace.TYPE_CMYK)
                flags |= 0x20;
            else if (type == ColorSpace.TYPE_YCbCr)
                flags |= 0x80;

            else if (type == ColorSpace.TYPE_GRAY)
                flags |= 0x40;

            if (cm.hasAlpha())
                flags |= 2;

            if (!getRawFormat().equals(ImageFormat.getBmp())) {
                // real DPI is known when either resolution is set
                if ((getNativeObject().getCurrent().dpiX > 0) || (getNativeObject().getCurrent().dpiY > 0)) {
                    flags |= 0x1000;
                }

            }


            if (getRawFormat().equals(ImageFormat.getJpeg())) {
                flags |= 8;
            }

            return flags;
        } else if (getRawFormat()
                .isMetafileType()) {
            // Metafile formats always get this fixed value, without touching the flags field.
            return 327683;
        }

        // Formats that are neither raster nor metafile are rejected.
        throw new IllegalStateException("unknown type of image");
    }

    /**
     * Only one dimension is ever reported: that of the current frame.
     */
    public Guid[] getFrameDimensionsList() {
        Guid[] array = new Guid[1];
        array[0] = getNativeObject().getCurrent().frameDimension.guid;
        return array;
    }

    /**
     * Reads the current frame's AWT image with a null observer, so the value is whatever the image
     * already knows.
     */
    public int getHeight() {
        return getNativeObject().getCurrent().image.getHeight(null);
    }

    /**
     * A resolution of 1 or less counts as unset and is replaced by
     * ImageGraphics.getScreenResolution2; for example, dpiX 0 gives that screen value, while dpiX
     * 300 is returned as it is.
     */
    public float getHorizontalResolution() {
        return getNativeObject().getCurrent().dpiX <= 1.0F ? ImageGraphics.getScreenResolution2()
                : getNativeObject().getCurrent().dpiX;
    }

    /**
     * Only an IndexColorModel yields a filled palette, with per-format flag bits. Pixel format
     * 198659 without an index model gets a 256-entry palette from ColorPalette.create, and every
     * other case gets an empty palette.
     */
    public ColorPalette getPalette() {
        if (!(getNativeObject().getCurrent().image instanceof BufferedImage)) {
            throw new NotSupportedException("Only raster formats are supported");
        }
        ColorModel cm = ((BufferedImage) getNativeObject().getCurrent().image).getColorModel();

        if (cm instanceof IndexColorModel) {
            IndexColorModel icm = (IndexColorModel) cm;

            int pixelFormat = getPixelFormat();

            // Format 196865 stored as PNG gets flags 0, skipping the flag rules below.
            if ((pixelFormat == 196865) && ImageFormat.getPng().equals(getNativeObject().getCurrent().rawFormat)) {
                return new ColorPalette(0, toPaletteEntries(icm));
            }

            // Bit 1 needs both model alpha and bit 262144 in the pixel format; bit 2 is set only
            // for 196865; bit 4 is set for every format except 196865 and 197634.
            int flags = 0;
            if (icm.hasAlpha() && PixelFormatUtils.hasFlag(pixelFormat, 262144)) {
                flags |= 1;
            }
            if (pixelFormat == 196865) {
                flags |= 2;
            }
            if (pixelFormat != 196865 && pixelFormat != 197634) {
                flags |= 4;
            }
            return new ColorPalette(flags, toPaletteEntries(icm));
        } else if (getPixelFormat() == 198659) {
            return ColorPalette.create(256);
        }
        return new ColorPalette();

    }

    /**
     * One Color per index-model entry, built from the model's packed ARGB value at that index.
     */
    private static Color[] toPaletteEntries(IndexColorModel icm) {
        Color[] entries = HtmlWeb.createArrayWithInitialization(Color.class, icm.getMapSize());

        for (int i = 0; i < entries.length; i++) {
            entries[i] = Color.fromArgb(icm.getRGB(i));
        }

        return entries;
    }

    /**
     * Rebuilds the index colour model from the palette and copies the current raster into a new
     * image that uses it. A model without alpha gains a fourth byte per entry when any palette
     * entry has alpha 0.
     */
    public void setPalette(ColorPalette palette) {
        if (!(getNativeObject().getCurrent().image instanceof BufferedImage)) {
            throw new NotSupportedException("Only raster formats are supported");
        }
        BufferedImage bitmap = (BufferedImage) getNativeObject().getCurrent().image;
        ColorModel cm = bitmap.getColorModel();
        if (cm instanceof IndexColorModel) {
            IndexColorModel icm = (IndexColorModel) cm;

            // An entry with alpha 0 forces the new model to carry alpha, even when the old one did
            // not.
            boolean hasTransparent = Arrays.stream(palette.getEntries())
                    .anyMatch(p -> p.getA() == 0);

            // Bytes per packed entry: 3 without alpha, 4 with it; an extra byte is added only when
            // transparency is needed and the model had fewer than 4 components.
            int tableSize = icm.getNumComponents();
            if (tableSize < 4 && hasTransparent)
                tableSize++;

            // One row per entry of the original map or of the palette, whichever is longer.
            int mapSize = Math.max(icm.getMapSize(), palette.getEntries().length);
            byte[] r = new byte[mapSize * tableSize];

            // A shorter palette repeats cyclically: with a 256-entry map and a 2-entry palette,
            // rows 0, 2, 4 and so on get entry 0, and rows 1, 3, 5 and so on get entry 1.
            for (int i = 0; i < mapSize; i++) {
                Color pe = palette.getEntries()[i % palette.getEntries().length];
                r[i * tableSize] = pe.getR();
                r[i * tableSize + 1] = pe.getG();
                r[i * tableSize + 2] = pe.getB();

                if (tableSize > 3)
                    r[i * tableSize + 3] = pe.getA();
            }

            // The new model's size is the palette length, at most the entries the pixel size can
            // index; the packed table has at least that many rows.
            icm = new IndexColorModel(icm.getPixelSize(), Math.min(palette.getEntries().length,
                    1 << icm.getPixelSize()), r, 0,
                    hasTransparent || icm.hasAlpha());

            // The pixels are copied into a new image with the replacement colour model, so each
            // keeps its palette index. Images without an IndexColorModel are left unchanged.
            BufferedImage newBmp = new BufferedImage(bitmap.getWidth(null), bitmap.getHeight(null),
                    Image.toBufferedImageType(getPixelFormat()), icm);
            // setData copies the raster's sample values, so every pixel keeps its index and only
            // its colour changes.
            newBmp.setData(bitmap.getRaster());
            getNativeObject().getCurrent().setImage(newBmp);
        }

    }

    /**
     * Returns the pixel dimensions as floats; resolution is not applied.
     */
    public SizeF getPhysicalDimension() {
        return new SizeF(getWidth(), getHeight());
    }

    /**
     * Supplied by subclasses; getPixelFormat returns this value and getThumbnailImage reuses it to
     * pick the BufferedImage type.
     */
    protected abstract int getNativePixelFormat();

    /**
     * Maps a {@link BufferedImage} type to a pixel format; for binary images the bit count picks the indexed format.
     */
    public static int getInternalPixelFormat(int depth, int type) {
        // The first argument is matched against the BufferedImage TYPE_ constants, and
        // toBufferedImageType maps most results back. For example, TYPE_INT_RGB (1) gives 139273,
        // which maps back to TYPE_INT_RGB, while TYPE_4BYTE_ABGR (6) gives 2498570, which maps
        // back to TYPE_INT_ARGB.
        int pixelFormat;
        switch (depth) {
            case 1:
                pixelFormat = 139273;
                break;
            case 2:
            case 6:
                pixelFormat = 2498570;
                break;
            case 5:
                pixelFormat = 137224;
                break;
            case 3:
                pixelFormat = 925707;
                break;
            case 10:
            case 13:
                pixelFormat = 198659;
                break;
            case 11:
                pixelFormat = 1052676;
                break;
            case 8:
                pixelFormat = 135174;
                break;
            case 9:
                pixelFormat = 135173;
                break;
            // For TYPE_BYTE_BINARY the second argument decides: 1 gives 196865, 8 gives 198659
            // (the same format as TYPE_BYTE_INDEXED), and anything else gives 197634.
            case 12: {
                if (type == 1) {
                    pixelFormat = 196865;
                } else if (type == 8) {
                    pixelFormat = 198659;
                } else {
                    pixelFormat = 197634;
                }
                break;
            }
            // Unlisted types, such as TYPE_CUSTOM (0), produce 0.
            default:
                pixelFormat = 0;
                break;
        }
        return pixelFormat;
    }

    /**
     * Both 196865 and 197634 map to TYPE_BYTE_BINARY, so the bit count is lost in this direction.
     */
    protected static int toBufferedImageType(int pixelFormat) {
        switch (pixelFormat) {
            case 135173:
                return BufferedImage.TYPE_USHORT_555_RGB;
            case 135174:
                return BufferedImage.TYPE_USHORT_565_RGB;
            case 137224:
                return BufferedImage.TYPE_3BYTE_BGR;
            case 139273:
                return BufferedImage.TYPE_INT_RGB;
            case 196865:
            case 197634:
                return BufferedImage.TYPE_BYTE_BINARY;
            case 198659:
                return BufferedImage.TYPE_BYTE_INDEXED;
            case 925707:
                return BufferedImage.TYPE_INT_ARGB_PRE;
            case 1052676:
                return BufferedImage.TYPE_USHORT_GRAY;
            case 2498570:
                return BufferedImage.TYPE_INT_ARGB;
            // Any unlisted format, 0 included, falls back to TYPE_INT_ARGB.
            default:
                return BufferedImage.TYPE_INT_ARGB;
        }
    }

    public int getPixelFormat() {
        return getNativePixelFormat();
    }

    public int[] getPropertyIdList() {
        throw new NotSupportedException();
    }

    public HtmlWeb[] getPropertyItems() {
        throw new NotSupportedException();
    }

    /**
     * Taken from the current frame, so frames selected with selectActiveFrame may report different
     * formats.
     */
    public ImageFormat getRawFormat() {
        return getNativeObject().getCurrent().rawFormat;
    }

    public Size getSize() {
        return new Size(getWidth(), getHeight());
    }

    /**
     * Same rule as the horizontal resolution: a dpiY of 1 or less falls back to the screen value.
     */
    public float getVerticalResolution() {
        return getNativeObject().getCurrent().dpiY <= 1.0F ? ImageGraphics.getScreenResolution2()
                : getNativeObject()
                .getCurrent().dpiY;
    }

    public int getWidth() {
        return getNativeObject().getCurrent().image.getWidth(null);
    }

    /**
     * Scales the current frame with AWT's default scaling hint and wraps the result as a Bitmap
     * with the same raw format; the callback and pointer arguments are not used.
     */
    public Image getThumbnailImage(int width, int thumbHeight, ThumbnailAbortCallback callback, IntPtr ptr) {
        // Negative sizes throw, and so does a positive width with a zero height; 0 by 0 passes the
        // check.
        if ((width < 0 || thumbHeight < 0) || (width > 0 && thumbHeight == 0)) {
            throw new ArgumentOutOfRangeException();
        }

        java.awt.Image nativeImage = getNativeObject().getCurrent().image;
        return fromAwtImage(nativeImage.getScaledInstance(width, thumbHeight, java.awt.Image.SCALE_DEFAULT),
                getRawFormat(), getNativePixelFormat());
    }

    /**
     * A BufferedImage is wrapped directly; any other AWT image is drawn into a new BufferedImage
     * of the type mapped from the pixel format, and that copy is wrapped.
     */
    static Image fromAwtImage(java.awt.Image nativeImage, ImageFormat format, int nativePixelFormat) {
        if (nativeImage instanceof BufferedImage) {
            return new Bitmap(nativeImage, format);
        }
        BufferedImage newImage = new BufferedImage(nativeImage.getWidth(null), nativeImage.getHeight(null),
                toBufferedImageType(nativePixelFormat));
        Graphics2D g = newImage.createGraphics();
        // A null observer means the drawing uses only the pixels already available when this call
        // runs.
        g.drawImage(nativeImage, 0, 0, null);
        g.dispose();
        return new Bitmap(newImage, format);
    }

    /**
     * Reads the whole stream into memory in 10240-byte chunks until read returns -1, then hands
     * ImageIO a byte-array stream, so the result can seek freely. The input is not closed here.
     */
    public static ImageInputStream InputStreamToImageInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        byte[] buffer = new byte[10240];
        int total = 0;

        int read = 0;
        // The loop stops only at -1, so a read that returns 0 bytes simply loops again.
        while ((read = inputStream.read(buffer)) >= 0) {
            boas.write(buffer, 0, read);
        }

        boas.close();
        byte[] wdata = boas.toByteArray();

        return ImageIO.createImageInputStream(new ByteArrayInputStream(wdata));
    }

    /**
     * Drains the ImageIO stream from its current position to its end, using the same 10240-byte
     * chunks, into a byte array, and returns a plain stream over those bytes; the source stream is
     * left open.
     */
    public static InputStream ImageInputStreamToInputStream(ImageInputStream imageInputStream) throws IOException {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        byte[] buffer = new byte[10240];
        int total = 0;

        int read = 0;
        while ((read = imageInputStream.read(buffer)) >= 0) {
            boas.write(buffer, 0, read);
        }

        boas.close();

        byte[] wdata = boas.toByteArray();

        return new ByteArrayInputStream(wdata);
    }
}
