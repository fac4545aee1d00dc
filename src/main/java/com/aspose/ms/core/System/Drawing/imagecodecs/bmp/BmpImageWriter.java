/*
 * Encodes any rendered image as a BMP on the writer's output stream. write converts the source to
 * TYPE_INT_ARGB when needed and reads the resolution from the image's dpiX and dpiY properties. It
 * then switches the stream to little-endian, hands everything to BmpEncoder and flushes. No
 * metadata is supported: each metadata method returns null.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

/**
 * ImageIO writer of 32bpp BMP files, encoded by {@link BmpEncoder}; the "dpiX" and "dpiY"
 * properties of the image give the resolution.
 */
public class BmpImageWriter extends ImageWriter {
    public BmpImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public ImageWriteParam getDefaultWriteParam() {
        return new BmpWriteParam(getLocale());
    }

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
        // A null output, or any output that is not an ImageOutputStream, is rejected before
        // anything is written.
        if (!(output instanceof ImageOutputStream)) {
            throw new IllegalStateException("Output is not set.");
        }
        RenderedImage src = image.getRenderedImage();
        ImageOutputStream out = (ImageOutputStream) output;
        // BMP stores its multi-byte fields little-endian, so the byte order is set before the
        // encoder writes.
        out.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        BmpEncoder.write(toIntArgb(src), dpi(src, "dpiX"), dpi(src, "dpiY"), out);
        out.flush();
    }

    /**
     * Rounds a numeric property to whole dots per inch, so 96.01 becomes 96. A missing or
     * non-numeric property gives 0.
     */
    private static int dpi(RenderedImage img, String name) {
        Object value = img.getProperty(name);
        return value instanceof Number ? Math.round(((Number) value).floatValue()) : 0;
    }

    /**
     * The encoder writes 32 bits a pixel, so the header must declare 32: the image is drawn into
     * a TYPE_INT_ARGB one unless it is one already.
     */
    private static BufferedImage toIntArgb(RenderedImage src) {
        if (src instanceof BufferedImage && ((BufferedImage) src).getType() == BufferedImage.TYPE_INT_ARGB) {
            return (BufferedImage) src;
        }
        BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        try {
            // Src copies colour and alpha as they are rather than blending them, so transparent
            // source pixels stay transparent.
            g.setComposite(AlphaComposite.Src);
            // The identity transform draws the source at the origin at its own size.
            g.drawRenderedImage(src, new java.awt.geom.AffineTransform());
        } finally {
            // Disposing in finally frees the graphics context even when drawing throws.
            g.dispose();
        }
        return img;
    }
}
