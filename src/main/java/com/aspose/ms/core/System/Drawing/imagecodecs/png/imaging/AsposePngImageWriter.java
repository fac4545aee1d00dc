/*
 * Writes a BufferedImage as PNG into a library Stream through the javax.imageio ImageWriter API,
 * and setOutput must supply that Stream before write runs. write reads the bits-per-pixel and
 * pixel-format properties into fields. It sends 48 and 64 bpp images to a separate PNG writer
 * wrapped around the stream; other images may first be converted to 4-byte ABGR and then go to
 * doWrite. doWrite builds PngOptions from the color model and dpi properties, attaches one of
 * three raw-data loaders chosen by image type (or falls back to ARGB pixels), and saves. The bpp
 * and pixelFormat fields are overwritten by each write call and read later in the same call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.imaging;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.awt.AwtUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.png.oracle.OraclePngImageWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ResolutionSetting;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class AsposePngImageWriter extends ImageWriter {

    /**
     * Target of every write. It stays null until setOutput receives a Stream, and write throws
     * while it is null.
     */
    private Stream outputStream = null;
    /**
     * Set by write from the "pixelFormat" property, or 139273 when absent.
     * shouldConvertTo32bppRgba reads it.
     */
    private int pixelFormat;
    /**
     * Set by write from the "bitspPixel" property or the color model's pixel size. It drives the
     * 16-bit, conversion and indexed-loader decisions.
     */
    private int bpp;

    public AsposePngImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setOutput(Object output){
        // A null argument is ignored and keeps any earlier stream; any type other than Stream
        // throws.
        if (output instanceof Stream) {
            this.outputStream = (Stream)output;
        } else if (output != null) {
            throw new IllegalArgumentException("Illegal output type!");
        }
    }
    /**
     * Nothing is released here, and the output stream is not closed.
     */
    @Override
    public void dispose() {
    }

    /**
     * No metadata is produced or converted: this and the next three methods return null.
     */
    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {

        if (outputStream == null) {
            throw new InvalidOperationException("output == null!");
        }

        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }

        // The cast assumes the rendered image is a BufferedImage; any other RenderedImage throws
        // ClassCastException.
        BufferedImage bufferedImage = (BufferedImage) image.getRenderedImage();

        // Unset properties come back as UndefinedProperty rather than null, so equals has a
        // receiver. For example, a TYPE_3BYTE_BGR image without the property gets 24 from its
        // color model.
        bpp = (Integer) (bufferedImage.getProperty("bitspPixel").equals(BufferedImage.UndefinedProperty)
                ? bufferedImage.getColorModel().getPixelSize()
                : bufferedImage.getProperty("bitspPixel"));

        pixelFormat = (Integer) (bufferedImage.getProperty("pixelFormat").equals(BufferedImage.UndefinedProperty)
                ? 139273
                : bufferedImage.getProperty("pixelFormat"));

        //Special condition for rendering of 48bbp and 64 bpp images
        if (bpp == 48 || bpp == 64) {
            // These depths skip preprocessing and doWrite, passing the original IIOImage and param
            // straight through.
            write16BitDepthPng(streamMetadata, image, param);
            return;
        }

        // A converted copy is TYPE_4BYTE_ABGR, so doWrite then takes the 32-bit loader branch.
        bufferedImage = preProcessImage(bufferedImage);

        doWrite(bufferedImage, image.getMetadata());
    }

    /**
     * The PngImage has the source's size and is disposed in the finally block even when loading or
     * saving throws.
     */
    private void doWrite(BufferedImage bufferedImage, IIOMetadata metadata) {
        PngImage image = null;
        try {
            image = new PngImage(bufferedImage.getWidth(), bufferedImage.getHeight());
            PngOptions pngOptions = createPngOptions(bufferedImage, metadata);

            image.setPalette(pngOptions.getPalette());
            image.setTransparentColor(bufferedImage.getColorModel().hasAlpha());

            // Byte-interleaved types are matched first. Indexed images use raw indices only when
            // bpp is at least 8; for example, a 4-bit IndexColorModel image with bpp 4 falls to
            // the ARGB path.
            if (bufferedImage.getType() == BufferedImage.TYPE_4BYTE_ABGR) {
                image.setDataLoader(new Png32bppArgbDataLoader(bufferedImage, pngOptions));
            } else if (bufferedImage.getType() == BufferedImage.TYPE_3BYTE_BGR) {
                image.setDataLoader(new Png24bppRgbDataLoader(bufferedImage, pngOptions));
            } else if (bufferedImage.getColorModel() instanceof IndexColorModel && bpp >= 8) {
                image.setDataLoader(new PngIndexedDataLoader(bufferedImage, pngOptions));
            } else {
                // Fallback converts every pixel to 32-bit ARGB over the whole image bounds. It
                // covers any type not matched above.
                image.saveArgb32Pixels(image.getBounds(), AwtUtils.getColors(bufferedImage));
            }

            PngImage.savePng(this.outputStream, image, pngOptions);

        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    /**
     * Maps the color model to a PNG color type and bit depth. Indexed gives type 3 (palette), with
     * the pixel size as depth and the full color map as palette. No alpha gives type 2
     * (truecolor), and alpha gives type 6 (truecolor with alpha); both take the first component's
     * size as depth, e.g. 8 for TYPE_4BYTE_ABGR.
     */
    private PngOptions createPngOptions(BufferedImage awtImg, IIOMetadata metadata) {
        PngOptions pngOptions = new PngOptions();
        pngOptions.setCompressionLevel(1);

        if (awtImg.getColorModel() instanceof IndexColorModel) {
            pngOptions.setColorType(3);
            pngOptions.setBitDepth((byte) awtImg.getColorModel().getPixelSize());

            IndexColorModel icm = (IndexColorModel) awtImg.getColorModel();

            int[] rgbEntries = new int[icm.getMapSize()];
            icm.getRGBs(rgbEntries);
            pngOptions.setPalette(new ColorPalette(rgbEntries));

        } else if (!awtImg.getColorModel().hasAlpha()) {
            pngOptions.setColorType(2);
            pngOptions.setBitDepth((byte) awtImg.getColorModel().getComponentSize(0));
        } else {
            pngOptions.setColorType(6);
            pngOptions.setBitDepth((byte) awtImg.getColorModel().getComponentSize(0));
        }

        // dpiX and dpiY, when set, must be Numbers. The setting is attached only if either
        // resolution reads back nonzero.
        ResolutionSetting resolutionSetting = new ResolutionSetting();
        Object dpiX = awtImg.getProperty("dpiX");
        Object dpiY = awtImg.getProperty("dpiY");

        if(dpiX != BufferedImage.UndefinedProperty){
            resolutionSetting.setHorizontalResolution(((Number) dpiX).doubleValue());
        }
        if(dpiY != BufferedImage.UndefinedProperty){
            resolutionSetting.setVerticalResolution(((Number) dpiY).doubleValue());
        }

        if (resolutionSetting.getHorizontalResolution() != 0 || resolutionSetting.getVerticalResolution() != 0) {
            pngOptions.setResolutionSettings(resolutionSetting);
        }

        return pngOptions;
    }

    private BufferedImage preProcessImage(BufferedImage bufferedImage) {
        if(shouldConvertTo32bppRgba(bufferedImage)){
            return JavaImageHelper.convertTo4ByteAbgr(bufferedImage);
        }
        return bufferedImage;
    }

    /**
     * Conversion happens when bpp is 16, when pixelFormat is 8207, or when a 32 bpp image has
     * three color components and the default pixelFormat 139273.
     */
    private boolean shouldConvertTo32bppRgba(BufferedImage bufferedImage){
        return bpp == 16 || (bpp == 32 && bufferedImage.getColorModel().getNumColorComponents() == 3 && pixelFormat == 139273) || pixelFormat == 8207;
    }

    private void write16BitDepthPng(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        // The memory cache holds written bytes until the flush below pushes them through to
        // outputStream. The other writer shares this writer's originating provider.
        ImageOutputStream awtOutputStream = new MemoryCacheImageOutputStream(outputStream.toOutputStream());

        OraclePngImageWriter pngImageWriter = new OraclePngImageWriter(originatingProvider);
        pngImageWriter.setOutput(awtOutputStream);
        pngImageWriter.write(streamMetadata, image, param);
        awtOutputStream.flush();
    }
}
