/*
 * Writes a BufferedImage as PNG by handing it to the JDK PNGImageWriter after adapting the image
 * and its metadata. setOutput must come first, because write delegates to the wrapped writer's
 * output. write reads the "bitspPixel" and "pixelFormat" image properties and unwraps pngj
 * metadata into AWT metadata. It then converts some formats to int ARGB and CMYK to sRGB. For
 * four-component images it rewrites the chunk colour types, then merges DPI from the "dpiX"/"dpiY"
 * properties into the metadata before delegating.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.oracle;

import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.awt.colorspace.SimpleCMYKColorSpace;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngMetadata;
import com.sun.imageio.plugins.png.PNGImageWriter;
import com.sun.imageio.plugins.png.PNGMetadata;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;

import javax.imageio.IIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageWriteParam;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class OraclePngImageWriter {

    private PNGImageWriter internal;

    final static int PNG_COLOR_GRAY = 0;
    final static int PNG_COLOR_RGB = 2;
    final static int PNG_COLOR_PALETTE = 3;
    final static int PNG_COLOR_GRAY_ALPHA = 4;
    final static int PNG_COLOR_RGB_ALPHA = 6;

    ImageOutputStream outputStream = null;

    public OraclePngImageWriter(ImageWriterSpi originatingProvider) {
        internal = new PNGImageWriter(originatingProvider);
    }

    public void setOutput(Object output) {
        internal.setOutput(output);
        // The cast runs after the wrapped writer has accepted the output, so a
        // non-ImageOutputStream target fails here with ClassCastException.
        outputStream = (javax.imageio.stream.ImageOutputStream) output;
    }

    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IIOException {
        BufferedImage renderedImage = (BufferedImage) image.getRenderedImage();

        Object bitspPixelObj = renderedImage.getProperty("bitspPixel");
        // When the image has no "bitspPixel" property, getProperty returns UndefinedProperty and
        // the colour model's pixel size is used instead.
        int bpp = (Integer) ((bitspPixelObj.equals(BufferedImage.UndefinedProperty) ? renderedImage.getColorModel().getPixelSize() : bitspPixelObj));
        Object pixelFormatObj = renderedImage.getProperty("pixelFormat");
        int pixelFormat = (Integer) ((pixelFormatObj.equals(BufferedImage.UndefinedProperty) ? 0 : pixelFormatObj));

        IIOMetadata metadata = image.getMetadata();
        if (metadata instanceof PngMetadata) {
            // The pngj metadata is unwrapped so that the PNGMetadata branch below can apply to it.
            metadata = ((PngMetadata) metadata).getAwtMetadata();
        }

        // Conversion runs before the colour-type check so the check sees the converted model. For
        // example, a 16 bpp image becomes int ARGB with 4 components and is marked RGBA.
        renderedImage = processBufferedImage(renderedImage, bpp);

        // set correct png colortype for metadata
        if (metadata != null && metadata instanceof PNGMetadata) {
            PNGMetadata pngmeta = (PNGMetadata) metadata;

            // TODO: set sRGB correctly and remove the assumption that for 32 bpp PNG colortype is RGBA

            if (!(renderedImage.getColorModel() instanceof IndexColorModel) && renderedImage.getColorModel().getNumComponents() == 4) {
                if (pngmeta.IHDR_present) {
                    pngmeta.IHDR_colorType = PNG_COLOR_RGB_ALPHA;
                }
                if (pngmeta.bKGD_present) {
                    // Under the PNG standard, the bKGD chunk of an RGBA image uses the RGB form,
                    // since a background colour has no alpha.
                    pngmeta.bKGD_colorType = PNG_COLOR_RGB;
                }
                if (pngmeta.sBIT_present) {
                    pngmeta.sBIT_colorType = PNG_COLOR_RGB_ALPHA;
                }


                pngmeta.sRGB_present = false; //add support of sRGB
                // The palette and transparency chunks of the source would not match an RGBA
                // output, so they are dropped. pHYs is cleared here and rebuilt from the DPI
                // properties in updateMetadataDpi.
                pngmeta.PLTE_present = false;
                pngmeta.tRNS_present = false;
                pngmeta.pHYs_present = false;
            }
        }

        metadata = updateMetadataDpi(renderedImage, metadata);
        image = new IIOImage(renderedImage, image.getThumbnails(), metadata);

        internal.write(streamMetadata, image, param);
    }

    /**
     * Returns bits 8 to 15 of the format value, or 0 when they are all zero; for example 0x200A
     * gives 0x20 = 32.
     */
    public static int getPixelFormatSize(int pixfmt) {
        return (pixfmt & 0xff00) > 0 ? (pixfmt >> 8) & 0xff : 0;
    }

    private IIOMetadata updateMetadataDpi(BufferedImage renderedImage, IIOMetadata metadata) {
        try {
            float horDpi, verDpi;
            // A missing property comes back as UndefinedProperty and fails the Float cast. The
            // catch below then returns the metadata unchanged, with no DPI.
            horDpi = (Float) renderedImage.getProperty("dpiX");
            verDpi = (Float) renderedImage.getProperty("dpiY");

            //----------PNG Writing
            double INCH_2_CM = 2.54;

            // The JDK PNG writer stores "PixelSize" in pHYs as value * 1000 pixels per metre, so
            // it takes dots per millimetre; for example 96 dpi gives 96 / 10 / 2.54 ≈ 3.78.
            double dotsPerMilliH = horDpi / 10.0 / INCH_2_CM;
            double dotsPerMilliV = verDpi / 10.0 / INCH_2_CM;

            IIOMetadataNode horiz = new IIOMetadataNode("HorizontalPixelSize");
            horiz.setAttribute("value", Double.toString(dotsPerMilliH));

            IIOMetadataNode vert = new IIOMetadataNode("VerticalPixelSize");
            vert.setAttribute("value", Double.toString(dotsPerMilliV));

            IIOMetadataNode dim = new IIOMetadataNode("Dimension");
            dim.appendChild(horiz);
            dim.appendChild(vert);

            IIOMetadataNode root = new IIOMetadataNode("javax_imageio_1.0");
            root.appendChild(dim);
            if (metadata != null) {
                metadata.mergeTree("javax_imageio_1.0", root);
            } else {
                // With no source metadata, a fresh PNGMetadata is created so the DPI still reaches
                // the pHYs chunk.
                metadata = new PNGMetadata();
                metadata.mergeTree("javax_imageio_1.0", root);
            }
        } catch (Exception e) {
            Debug.print("PNG dpi metadata was not saved");
        }
        return metadata;
    }

    private BufferedImage processBufferedImage(BufferedImage renderedImage, int bpp) {
        // When the image has no "pixelFormat" property, the value 139273 is assumed, which lets
        // the 32 bpp test below match.
        int pixelFormat = (Integer) ((renderedImage.getProperty("pixelFormat").equals(BufferedImage.UndefinedProperty)) ? 139273 : renderedImage.getProperty("pixelFormat"));
        ColorModel cm = renderedImage.getColorModel();
        if (bpp == 16 ||
            (bpp == 32 && cm.getNumColorComponents() == 3 && pixelFormat == 139273) ||
            pixelFormat == 8207) {
            return JavaImageHelper.convertToIntArgb(renderedImage);
        } else {
            ColorSpace colorSpace = cm.getColorSpace();
            // A CMYK raster is changed to sRGB, since PNG cannot store CMYK.
            if (colorSpace instanceof SimpleCMYKColorSpace) {
                ColorConvertOp convert = new ColorConvertOp(colorSpace, ColorSpace.getInstance(ColorSpace.CS_sRGB), null);
                // A null destination makes ColorConvertOp allocate a new sRGB image, so the
                // caller's image is left unmodified.
                return convert.filter(renderedImage, null);
            }
            return renderedImage;
        }
    }
}
