package com.aspose.ms.core.System.Drawing.imagecodecs.png.pngj;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.awt.colormodel.AsposeImageTypeSpecifier;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.Grayscale1BppConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.GrayscaleAlphaConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.GrayscaleTo4ByteAbgrConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.PaletteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.PaletteTo4ByteAbgrConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.PngAwtConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.Rgb16To4ByteBgrConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.RgbTo3ByteBgrConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.RgbTo4ByteAbgrConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.Rgba16To4ByteAbgrConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter.RgbaTo4ByteAbgrConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngjInputException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngMetadata;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOException;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * ImageIO reader for PNG files backed by the pngj PngReader
 */
public class PngjImageReader extends ImageReader {

    private static final int PNG_COLOR_GRAY = 0;
    private static final int PNG_COLOR_RGB = 2;
    private static final int PNG_COLOR_PALETTE = 3;
    private static final int PNG_COLOR_GRAY_ALPHA = 4;
    private static final int PNG_COLOR_RGB_ALPHA = 6;

    private boolean initialized = false;
    private PngReader internalReader = null;
    private PngMetadata internalMetadata = null;

    // shows whether png should be converted to 32 bpp color image
    private boolean convertTo32bppRgba = false;

    public PngjImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    /**
     * Sets 'input' field.
     */
    @Override
    public void setInput(Object input) {
        // Only the reference is stored; the stream is not read until init() runs on the first
        // query.
        this.input = input;
        this.initialized = false;
    }

    /**
     * Initialize reader when some operation on it is asked to do.
     * I.e read image, return metadata, etc.
     */
    private void init() {
        if (!initialized) {
            assertInputStream();
            // The whole input is copied into memory first, so pngj reads a byte array and the
            // ImageIO stream is reset to its mark.
            internalReader = new PngReader(getInputStream((javax.imageio.stream.ImageInputStream) input), "pnginput");
            // CRC errors are not checked, so a damaged chunk can still decode.
            internalReader.setCrcCheckDisabled();
            internalReader.setUnpackedMode(true);
            internalMetadata = internalReader.getMetadata();
            // Must run after the metadata is loaded, because the decision reads IHDR and tRNS.
            convertTo32bppRgba = shouldConvertTo32bppRgba();
            initialized = true;
        }
    }

    /**
     * Determines whether png should be loaded as 32 bpp
     *
     * @return true, if image should be converted into Rgba (four-byte-abgr)
     */
    private boolean shouldConvertTo32bppRgba() {
        // Images over 32 bpp (16-bit RGB or RGBA) are always reduced to 8-bit ABGR.
        if (internalReader.imgInfo.bitspPixel > 32) // 48 or 64 bpp
            return true;
        switch (internalMetadata.getIHDR().getColormodel()) {
            case PNG_COLOR_GRAY:
                // should we convert 1 bpp Greyscale (should be only 1 bpp)?
                if (internalReader.imgInfo.bitspPixel != 1)
                    return true;
                break;
            case PNG_COLOR_PALETTE:
                // Only 2-bit palettes are widened; getImageTypesForPalette accepts 1, 4 and 8 bits
                // only.
                if (internalMetadata.getIHDR().getBitspc() == 2) {
                    return true;
                }
                break;
            case PNG_COLOR_GRAY_ALPHA:
                //todo: feature can be implemented
                return true;
            case PNG_COLOR_RGB_ALPHA:
                return false;
            default:
                break;
        }
        // Any tRNS chunk forces ABGR so the transparency survives, except for RGBA, which has
        // already returned above.
        if (internalMetadata.getTRNS() != null) //actually need to check for PLTE
            return true;
        return false;
    }

    /**
     * We support only single-image (PNG) files
     *
     * @param allowSearch whether we allow search for number of images in file
     * @return always 1
     */
    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        assertInputStream();
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        init();
        // Width and height come from IHDR and need no pixel decode.
        return internalMetadata.getIHDR().getCols();
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        init();
        return internalMetadata.getIHDR().getRows();
    }

    /**
     * According to specification:
     * PNG defines five basic image types:
     * 0 Greyscale (1, 2, or 4, 8, 16 bits/sample)
     * 2 Truecolour (8, 16 bits/sample)
     * 3 Indexed-colour (1, 2, 4, or 8 bits/sample)
     * 4 Greyscale with alpha (8, 16 bits/sample)
     * 6 Truecolour with alpha (8, 16 bits/sample)
     * We have to check those capabilities and return proper types
     */
    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        init();
        int bitDepth = internalMetadata.getIHDR().getBitspc();
        int colorType = internalMetadata.getIHDR().getColormodel();
        List<ImageTypeSpecifier> imageTypes = new ArrayList<ImageTypeSpecifier>(1);
        // The 32 bpp path goes first, so the strict bit-depth checks below run only for images
        // that are not widened.
        if (convertTo32bppRgba) {
            getImageTypesFor32Rgba(imageTypes);
        } else {
            switch (colorType) {
                case PNG_COLOR_GRAY:
                    getImageTypesForGrayscale(imageTypes, bitDepth);
                    break;
                case PNG_COLOR_RGB:
                    getImageTypesForRgb(imageTypes, bitDepth);
                    break;
                case PNG_COLOR_PALETTE:
                    getImageTypesForPalette(imageTypes, bitDepth);
                    break;
                case PNG_COLOR_GRAY_ALPHA:
                    getImageTypesForGrayscaleWithAlpha(imageTypes, bitDepth);
                    break;
                case PNG_COLOR_RGB_ALPHA:
                    getImageTypesForRgba(imageTypes, bitDepth);
                    break;
                default:
                    throw new ArgumentOutOfRangeException(
                            "PNG image type should be on of (0 - Greyscale, 2 - Truecolour, 3 - Indexed-colour, 4 - Greyscale with alpha, 6 - Truecolour with alpha) but got " + colorType);
            }
        }
        return imageTypes.iterator();
    }

    private void getImageTypesForGrayscale(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
        // Grayscale deeper than 1 bit never gets here, because shouldConvertTo32bppRgba sends it
        // to the 32 bpp path.
        if (bitDepth != 1) {
            throw new ArgumentOutOfRangeException("BitDepth for Greyscale PNG image should be 1 but got " + bitDepth);
        }
        imageTypes.add(AsposeImageTypeSpecifier.createGrayscale(bitDepth));
    }

    private void getImageTypesForGrayscaleWithAlpha(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
        // Always throws; gray with alpha is always converted by shouldConvertTo32bppRgba, so this
        // branch is reached only if that rule changes.
        throw new ArgumentOutOfRangeException("Greyscale with alpha PNG image should be converted into PixelFormat.Format32bppArgb");
    }

    private void getImageTypesForPalette(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
        if (bitDepth != 1 && bitDepth != 4 && bitDepth != 8) {
            throw new ArgumentOutOfRangeException("BitDepth for Indexed-colour PNG image should be one of (1, 4, 8) but got " + bitDepth);
        }
        byte[] plteRed, plteGreen, plteBlue;
        plteRed = internalMetadata.getPLTE().getColors()[0];
        plteGreen = internalMetadata.getPLTE().getColors()[1];
        plteBlue = internalMetadata.getPLTE().getColors()[2];

        imageTypes.add(AsposeImageTypeSpecifier.createPngPaletteSpecifier(bitDepth, plteRed, plteGreen, plteBlue));
    }

    private void getImageTypesForRgb(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
        if (bitDepth != 8 && bitDepth != 16) {
            throw new ArgumentOutOfRangeException("BitDepth for Truecolour PNG image should be one of (8, 16) but got " + bitDepth);
        }
        // 16-bit RGB is widened earlier, so in practice this path sees 8-bit samples.
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_RGB));
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_BGR));
    }

    private void getImageTypesForRgba(List<ImageTypeSpecifier> imageTypes, int bitDepth) {
        if (bitDepth != 8 && bitDepth != 16) {
            throw new ArgumentOutOfRangeException(
                    "BitDepth for Truecolour with alpha PNG image should be one of (8, 16) but got " + bitDepth);
        }
        getImageTypesFor32Rgba(imageTypes);
    }

    /**
     * In both cases (single-bpp gray with alpha & multi-bpp rgba w/o indices using)
     * we output BufferedImage with 4 bytes per pixels. For system-compatibility we also
     * introduce TYPE_INT_ARGB as format to output.
     *
     * @param imageTypes list-container where we should fill those image types
     */
    private void getImageTypesFor32Rgba(List<ImageTypeSpecifier> imageTypes) {
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_4BYTE_ABGR));
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB));
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IIOException {
        checkIndex(imageIndex);
        init();
        return internalMetadata;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        checkIndex(imageIndex);
        BufferedImage read = doRead(param);
        return convertTo32bppArgbIfNeedAndSetProps(read, imageIndex);
    }

    /**
     * Read buffered image based on provided params.
     * Main logic of reading data is implemented here by delegating calls to PngAwtConverter implementations
     *
     * @param param instance of ImageReadParam with subsampling parameters, bounds and possibly destination image.
     * @return buffered image of the type represented by 'destination' parameter of param
     */
    private BufferedImage doRead(ImageReadParam param) throws IOException {
        init();

        // TODO: support subsampling from reader params

        int w = internalReader.imgInfo.cols;
        int h = internalReader.imgInfo.rows;
        // The destination comes from the param if set, or else from the first listed image type;
        // each converter must match that layout.
        BufferedImage theImage = getDestination(param, getImageTypes(0), w, h);

        PngAwtConverter converter;
        try {
            converter = createConverter(internalMetadata.getIHDR().getColormodel(), theImage);
            converter.convert();
        } catch (PngjInputException ignored) {
            // input errors are ignored; whatever was decoded is returned
        }
        // end() is called even after an input error. The reader is not rebuilt because initialized
        // stays true.
        internalReader.end();
        return theImage;
    }

    private PngAwtConverter createConverter(int colorModel, BufferedImage image) {
        switch (colorModel) {
            case PNG_COLOR_GRAY:
                // A 1-bit grayscale image is written through setRGB, so it fills the packed gray type
                // or, with tRNS, the ABGR type; every other depth was routed to ABGR.
                if (internalReader.imgInfo.bitspPixel == 1) {
                    return new Grayscale1BppConverter(internalReader, image);
                }
                return new GrayscaleTo4ByteAbgrConverter(internalReader, image);
            case PNG_COLOR_RGB:
                // for 48 & 64 bpp rgb & rgb_alpha
                if (internalReader.imgInfo.bitspPixel > 32) {
                    return new Rgb16To4ByteBgrConverter(internalReader, image);
                }
                if (convertTo32bppRgba) {
                    return new RgbTo4ByteAbgrConverter(internalReader, image);
                }
                // A plain 8-bit RGB image with no tRNS keeps the 3-byte BGR layout.
                return new RgbTo3ByteBgrConverter(internalReader, image);
            case PNG_COLOR_PALETTE:
                if (convertTo32bppRgba) {
                    return new PaletteTo4ByteAbgrConverter(internalReader, image);
                }
                return new PaletteConverter(internalReader, image);
            case PNG_COLOR_GRAY_ALPHA:
                // No branch: gray with alpha always has convertTo32bppRgba set.
                return new GrayscaleAlphaConverter(internalReader, image);
            case PNG_COLOR_RGB_ALPHA:
                // for 48 & 64 bpp rgb & rgb_alpha
                if (internalReader.imgInfo.bitspPixel > 32) {
                    return new Rgba16To4ByteAbgrConverter(internalReader, image);
                }
                return new RgbaTo4ByteAbgrConverter(internalReader, image);
            default:
                throw new ArgumentOutOfRangeException("colorModel", "should be Gray(0), GrayAlpha(4), Palette(3), Rgb(2), Rgba(6)");
        }
    }

    /**
     * Wraps the decoded image into a new BufferedImage carrying properties:
     * dpi if available, original bpp of image in 'bitspPixel', and the 32 bpp
     * pixel format when the image was converted.
     *
     * @param currBufImg current buffered image
     * @param imageIndex current page index
     * @return buffered image
     */
    private BufferedImage convertTo32bppArgbIfNeedAndSetProps(BufferedImage currBufImg, int imageIndex) throws IIOException {

        // Create property table
        Hashtable<String, Object> properties = new Hashtable<String, Object>();

        // Get number of bits per pixel
        int pngBpp = internalReader.imgInfo.bitspPixel;
        // The DPI entries are used only when both are positive; otherwise no dpiX/dpiY property is
        // set and the writer skips pHYs.
        double[] pngDpi = internalMetadata.getDpi();

        // Set dpi if it is available otherwise leave reasonable defaults
        if (pngDpi[0] > 0.0 && pngDpi[1] > 0.0) {
            properties.put("dpiX", (float) pngDpi[0]);
            properties.put("dpiY", (float) pngDpi[1]);
        }

        properties.put("bitspPixel", pngBpp);

        if (convertTo32bppRgba) {
            // 2498570 is 0x26200A; its bits 8 to 15 read 32, matching the "bitspPixel" override on
            // the next line.
            properties.put("pixelFormat", 2498570);
            properties.put("bitspPixel", 32);
        }

        // The raster is shared, not copied; the new image exists only to carry the property table.
        return new BufferedImage(currBufImg.getColorModel(), currBufImg.getRaster(), currBufImg.isAlphaPremultiplied(), properties);
    }

    private void assertInputStream() {
        if (this.input == null) {
            throw new InvalidOperationException("No input source set!");
        }
    }

    private void checkIndex(int imageIndex) {
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException("imageIndex != 0!");
        }
    }

    private static InputStream getInputStream(javax.imageio.stream.ImageInputStream in) {
        InputStream clone;
        try {
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            int len;
            if (in == null) {
                return null;
            }
            // mark() and reset() put the stream back at its starting position, so callers can read
            // it again.
            in.mark();
            byte[] buffer = new byte[1024];
            while ((len = in.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            clone = new java.io.ByteArrayInputStream(baos.toByteArray());
            in.reset();
        } catch (IOException ex) {
            // An I/O error is rethrown unchecked, keeping the original cause.
            throw new IllegalStateException("Failed to read PNG input stream", ex);
        }
        return clone;
    }
}
