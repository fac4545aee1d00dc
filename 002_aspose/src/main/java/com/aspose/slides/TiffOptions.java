package com.aspose.slides;

import java.awt.Dimension;

/** 
 <p>Controls how a presentation should be converted to a tiff image.</p>
*/
public class TiffOptions extends SaveOptions {
    /**
     * The constructor replaces this initial value, so a new instance starts at 720 by 540.
     */
    private com.aspose.ms.System.Drawing.Size imageSize = new com.aspose.ms.System.Drawing.Size();
    /**
     * Both DPI values start at 96. The setters store any value without a range check.
     */
    private long dpiX = 96;
    private long dpiY = 96;
    private int compressionType = TiffCompressionTypes.Default;

    public TiffOptions() {
        imageSize = new com.aspose.ms.System.Drawing.Size(720, 540);
    }

    com.aspose.ms.System.Drawing.Size getImageSizeValue() {
        return imageSize;
    }

    /** 
     <p>Size of  the image.</p>
    */
    public Dimension getImageSize() {
        return getImageSizeValue().int__2();
    }

    void copyImageSizeTo(com.aspose.ms.System.Drawing.Size value) {
        value.for__4(imageSize);
    }

    public void setImageSize(Dimension value) {
        copyImageSizeTo(com.aspose.ms.System.Drawing.Size.do__7(value));
    }

    /** 
     <p>Represents the dots per inch (DPI) value along the X-axis. </p>
    */
    public long getDpiX() {
        return dpiX;
    }

    public void setDpiX(long value) {
        dpiX = value;
    }

    /** 
     <p>Represents the dots per inch (DPI) value along the Y-axis. </p>
    */
    public long getDpiY() {
        return dpiY;
    }

    public void setDpiY(long value) {
        dpiY = value;
    }

    /** 
     <p>Represents the compression type used for the image.</p>
    */
    public int getCompressionType() {
        return compressionType;
    }

    /**
     * Any int is stored. Only the TiffCompressionTypes values 0 to 5 have names.
     */
    public void setCompressionType(int value) {
        compressionType = value;
    }
}
