/*
 * Connects a decoded JpegImage to AWT images. Resolution is read from EXIF first and JFIF second,
 * normalized to dots per inch, and attached as BufferedImage properties together with a
 * pixel-format marker for the pure CMYK and YCCK paths. The two predicates at the end decide, for
 * both the reader and the writer side, when four-channel data is kept instead of being converted
 * to RGB.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901;

import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;

import java.awt.image.BufferedImage;
import java.util.Hashtable;

public class JpegImageAwtIntegrationUtils2019 {

    public static BufferedImage createImageWithProperties(BufferedImage awtImage, JpegImage jpegImage) {
        // Each call returns 0 when no usable resolution is found.
        float xDpi = getXDpi(jpegImage);
        float yDpi = getYDpi(jpegImage);

        // A missing axis takes the other axis's value, so x 0 and y 72 become 72 and 72.
        if (xDpi == 0 && yDpi != 0)
            xDpi = yDpi;

        if (yDpi == 0 && xDpi != 0)
            yDpi = xDpi;

        Hashtable<Object, Object> properties = new Hashtable<Object, Object>();

        // After the copy step, the product is zero only when both values are 0, so dpi properties
        // are added whenever either axis was known.
        if ((xDpi * yDpi) != 0) {
            properties.put("dpiX", xDpi);
            properties.put("dpiY", yDpi);
        }

        // 8207: CMYK pixel format
        if(shouldProcessAsPureCmyk(jpegImage.getJpegOptions().getColorType()) || shouldProcessAsPureYcck(jpegImage.getJpegOptions().getColorType()))
            properties.put("pixelFormat", 8207);

        // Properties already on awtImage are copied last and replace entries with the same name.
        if (awtImage.getPropertyNames() != null) {
            for (String name : awtImage.getPropertyNames()) {
                properties.put(name, awtImage.getProperty(name));
            }
        }

        // With nothing to attach, the original image is returned unchanged.
        if (properties.isEmpty())
            return awtImage;

        // The new image shares the original's color model and raster, so the pixels are not
        // copied.
        return new BufferedImage(awtImage.getColorModel(), awtImage.getRaster(), awtImage.isAlphaPremultiplied(), properties);
    }

    public static float getXDpi(JpegImage jpegImage) {
        JpegExifData exifData = jpegImage.getExifData();

        // EXIF is used only when both resolutions are present, even though this method reads just
        // the X value.
        if ((exifData != null)
                && (exifData.getXResolution() != null)
                && (jpegImage.getExifData().getYResolution() != null)) {

            // Unit 2 returns the value as is; unit 3 multiplies by 2.54, so 118.11 per cm gives
            // about 300 dpi. Any other unit falls through to JFIF.
            float result = jpegImage.getExifData().getXResolution().getValue();

            // resolution unit 2: inch, 3: centimeter
            if (exifData.getResolutionUnit() == 2)
                return result;
            else if (exifData.getResolutionUnit() == 3)
                return result * 2.54F;
        }

        // JFIF density is used with unit 1 as is or unit 2 times 2.54; any other unit yields 0.
        JFIFData jfif = jpegImage.getJfif();

        if (jfif != null) {
            float result = jfif.getXDensity();

            // density unit 1: dots per inch, 2: dots per centimeter
            if (jfif.getDensityUnits() == 1)
                return result;
            else if (jfif.getDensityUnits() == 2)
                return result * 2.54F;
        }

        return 0;
    }

    public static float getYDpi(JpegImage jpegImage) {
        // Mirrors getXDpi for the vertical axis, with the same unit handling and fallback order.
        JpegExifData exifData = jpegImage.getExifData();

        if ((exifData != null)
                && (exifData.getXResolution() != null)
                && (jpegImage.getExifData().getYResolution() != null)) {

            float result = jpegImage.getExifData().getYResolution().getValue();

            if (exifData.getResolutionUnit() == 2)
                return result;
            else if (exifData.getResolutionUnit() == 3)
                return result * 2.54F;
        }

        JFIFData jfif = jpegImage.getJfif();

        if (jfif != null) {
            float result = jfif.getYDensity();

            if (jfif.getDensityUnits() == 1)
                return result;
            else if (jfif.getDensityUnits() == 2)
                return result * 2.54F;
        }

        return 0;
    }


    // color type 2: CMYK
    public static boolean shouldProcessAsPureCmyk(int jpegImageColorType) {
        // Both predicates require environment support for pure CMYK; without it the four-channel
        // paths are never taken.
        return JavaImageHelper.isEnvSupportPureCmyk() && jpegImageColorType == 2;
    }

    // color type 3: YCCK
    public static boolean shouldProcessAsPureYcck(int jpegImageColorType) {
        return JavaImageHelper.isEnvSupportPureCmyk() && jpegImageColorType == 3;
    } 
}
