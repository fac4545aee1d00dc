/*
 * Extends the JDK's JPEGImageWriter to turn image properties into write settings and to repack
 * pixels into a 24-bit packed RGB layout before encoding. write reads the "bitspPixel",
 * "pixelFormat" and "encoderParameters" properties of the rendered image. It builds an
 * explicit-compression JPEGImageWriteParam whose quality comes from a matching encoder parameter,
 * then passes the image through processJpeg. processJpeg converts SimpleCMYKColorSpace images to
 * sRGB and, for images with at most three color components and 24 or more bits per pixel, rewraps
 * or copies the samples into a DirectColorModel raster. Only the processed image, its thumbnails
 * and the built param reach the superclass.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.deprecated;

import com.aspose.ms.System.DefaultLocale;
import com.aspose.ms.core.System.Drawing.awt.colorspace.SimpleCMYKColorSpace;
import com.sun.imageio.plugins.jpeg.JPEGImageWriter;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SinglePixelPackedSampleModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageWriteParam;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.spi.ImageWriterSpi;

import sun.awt.image.ByteInterleavedRaster;

public class JpegImageWriter extends JPEGImageWriter
{
    /**
     * Identifier compared with the first element of each encoder parameter to pick out the quality
     * value.
     */
    private final String QUALITY_ENCODER = "1d5be4b5-fa4a-452d-9cdd-5db35105e7eb";

    /**
     * Constructs a <code>JpegImageWriter</code>.
     *
     * @param originatingProvider the <code>ImageWriterSpi</code>
     *                     that is constructing this object, if any.
     */
    public JpegImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }


    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        RenderedImage renderedImage = image.getRenderedImage();

        int bpp = 0;
        // A missing "bitspPixel" property falls back to the color model's pixel size, and so does
        // a stored 0 on the next line; e.g. a TYPE_INT_ARGB image with no property gives 32.
        Object bitspPixelObj = renderedImage.getProperty("bitspPixel");
        bpp = (bitspPixelObj.equals(java.awt.image.BufferedImage.UndefinedProperty))
                ? renderedImage.getColorModel().getPixelSize() : (Integer)bitspPixelObj;

        bpp = (bpp != 0) ? bpp : renderedImage.getColorModel().getPixelSize();

        int pixelFormat = 0;
        // pixelFormat defaults to 0 when the property is absent.
        Object pixelFormatObj = renderedImage.getProperty("pixelFormat");
        pixelFormat = (pixelFormatObj.equals(java.awt.image.BufferedImage.UndefinedProperty))
                ? 0 : (Integer)pixelFormatObj;

        JPEGImageWriteParam jparam = new JPEGImageWriteParam(DefaultLocale.getDefault());
        // Explicit mode is required for the setCompressionQuality call below to be accepted by
        // ImageWriteParam.
        jparam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);

        Object encoderParameters = renderedImage.getProperty("encoderParameters");
        // Each entry must be an Object[] pair of identifier and Integer percent; a match holding
        // 85 gives quality 0.85f, and a later match overrides an earlier one, while no match keeps
        // the param's default quality.
        if (!encoderParameters.equals(java.awt.image.BufferedImage.UndefinedProperty)) {
            for (Object encoderParam1 : (Object[]) encoderParameters) {
                Object[] encoderParam = (Object[]) encoderParam1;
                if (encoderParam[0].toString().equals(QUALITY_ENCODER)) {
                    jparam.setCompressionQuality(((Integer)encoderParam[1])/100.0f);
                }
            }
        }
        jparam.setOptimizeHuffmanTables(false);
        jparam.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);

        jparam.setCompressionType("JPEG");
        // Runs after the properties are read, because a repacked image is built without
        // properties.
        renderedImage = processJpeg(renderedImage, pixelFormat, bpp);

        // The caller's param is replaced by jparam, and the image's own metadata is replaced with
        // null; only the thumbnails carry over.
        IIOImage iioImage = new IIOImage(renderedImage, image.getThumbnails(), null);
        super.write(streamMetadata, iioImage, jparam);
    }

    /**
     * ppb receives the bits per pixel computed in write; every branch casts the image to
     * BufferedImage, so other RenderedImage types are not accepted.
     */
    private RenderedImage processJpeg(RenderedImage curImage, int pixelFormat, int ppb) {

        RenderedImage plainImage = curImage;
        ColorModel cm = ((BufferedImage)plainImage).getColorModel();
        ColorSpace colorSpace = cm.getColorSpace();
        // CMYK is converted to standard RGB before encoding.
        if (colorSpace instanceof SimpleCMYKColorSpace) {
            ColorConvertOp convert = new ColorConvertOp(colorSpace, ColorSpace.getInstance(ColorSpace.CS_sRGB), null);
            plainImage = convert.filter((BufferedImage)plainImage, null);
        }

        if (cm instanceof DirectColorModel) {
            DirectColorModel dcm = (DirectColorModel)cm;
            Raster raster = ((BufferedImage)plainImage).getRaster();
            DataBuffer db = raster.getDataBuffer();
            BufferedImage tb = null;
            SinglePixelPackedSampleModel jpegSampleModel = null;
            int comp[] = null;
            // Packed images keep their masks and DataBuffer, and only the model is narrowed to 24
            // bits over a 3-band sample model on the same data; e.g. an ARGB int image becomes RGB
            // sharing its pixels, with alpha dropped and nothing copied.
            if (dcm.getNumColorComponents() <= 3 && ppb >= 24) {
                dcm = new DirectColorModel(24, dcm.getRedMask(), dcm.getGreenMask(), dcm.getBlueMask());
                comp = new int[]{dcm.getRedMask(), dcm.getGreenMask(), dcm.getBlueMask()};
                jpegSampleModel = new SinglePixelPackedSampleModel(3, plainImage.getWidth(), plainImage.getHeight(), comp);
                tb = new BufferedImage(dcm, Raster.createWritableRaster(jpegSampleModel, db, null), ((BufferedImage)plainImage).isAlphaPremultiplied(), null);
                return tb;
            }
        } else if (cm instanceof ComponentColorModel) {
            Raster raster = ((BufferedImage)plainImage).getRaster();
            DataBuffer db = raster.getDataBuffer();
            ComponentColorModel ccm = (ComponentColorModel)cm;
            BufferedImage tb = null;
            SinglePixelPackedSampleModel jpegSampleModel = null;
            int comp[] = null;
            // Component images get a fixed 0xRRGGBB packed layout; an existing DataBufferInt is
            // reused, otherwise a new one of width times height ints is filled below.
            if (ccm.getNumColorComponents() <= 3 && ppb >= 24) {
                DirectColorModel dcm = new DirectColorModel(24, 0xff0000, 0xff00, 0xff);
                comp = new int[]{dcm.getRedMask(), dcm.getGreenMask(), dcm.getBlueMask()};
                jpegSampleModel = new SinglePixelPackedSampleModel(3, plainImage.getWidth(), plainImage.getHeight(), comp);
                DataBufferInt dbi = (db instanceof DataBufferInt)? (DataBufferInt)db : new DataBufferInt(plainImage.getWidth() * plainImage.getHeight());

                if (db instanceof DataBufferByte) {
                    DataBufferByte dbb = (DataBufferByte)db;
                    // Byte samples are walked one pixel of nc bytes at a time, and pixel i / nc is
                    // written to dbi; e.g. with nc 3, bytes 6 to 8 form pixel 2.
                    for(int n = 0; n < dbb.getNumBanks(); n++) {
                        byte[] data = dbb.getData(n);
                        int nc = ccm.getNumComponents();

                        int nac = ccm.getNumColorComponents();
                        for(int i=0; i<data.length; i+=nc) {
                            byte[] pixel = new byte[nc];
                            // For a ByteInterleavedRaster the band offsets pick each component's
                            // byte, so the color model sees the pixel in band order.
                            if (raster instanceof ByteInterleavedRaster) {
                                int[] dataOffsets = ((ByteInterleavedRaster)raster).getDataOffsets();
                                for(int c=0; c<nc; c++) {
                                    pixel[c] = data[i+dataOffsets[c]];
                                }
                            } else {
                                System.arraycopy(data, i, pixel, 0, nc);
                            }
                            int a = ccm.getAlpha(pixel);
                            int r = ccm.getRed(pixel);
                            int g = ccm.getGreen(pixel);
                            int b = ccm.getBlue(pixel);
                            // Packs alpha, red, green and blue into one int; the 24-bit model
                            // reads only the low three bytes.
                            int intdata = (a << 24) | (r << 16) | (g << 8) | b;
                            dbi.setElem(0, i / nc, intdata);
                        }
                    }
                } else if (!(db instanceof DataBufferInt)) {
                    BufferedImage src = (BufferedImage)plainImage;
                    int w = src.getWidth();
                    for (int y = 0; y < src.getHeight(); y++) {
                        for (int x = 0; x < w; x++) {
                            dbi.setElem(0, y * w + x, src.getRGB(x, y));
                        }
                    }
                }

                // The new image wraps dbi directly, with its pixels in 0xRRGGBB order.
                tb = new BufferedImage(dcm, Raster.createWritableRaster(jpegSampleModel, dbi, null), ((BufferedImage)plainImage).isAlphaPremultiplied(), null);
                return tb;
            }
        }

        // Images matching neither case, such as those under 24 bits per pixel or with more than
        // three color components, are returned as they are, after any CMYK conversion.
        return plainImage;
    }
}
