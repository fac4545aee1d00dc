package com.aspose.ms.System.Drawing.Imaging;

import java.util.Hashtable;

/**
 * One frame of an image: the native AWT image with its thumbnails, format, resolution, frame
 * dimension, the codec's native metadata, the named properties handed to the encoders
 * ("pixelFormat", "dpiX", "encoderParameters"...) and the metadata property items.
 */
public final class PlainImage
{
    private java.awt.Image nativeImage;
    private java.awt.Image[] thumbnails;
    private final ImageFormat imageFormat;
    private float horizontalResolution;
    private float verticalResolution;
    private final FrameDimension dimension;
    private Object nativeMetadata;
    private final Hashtable<String, Object> properties = new Hashtable<String, Object>();
    private PropertyItem[] propertyItems = new PropertyItem[0];

    public PlainImage(java.awt.Image nativeImage, java.awt.Image[] thumbnails, ImageFormat imageFormat,
            float horizontalResolution, float verticalResolution, FrameDimension dimension)
    {
        this.nativeImage = nativeImage;
        this.thumbnails = thumbnails;
        this.imageFormat = imageFormat;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
        this.dimension = dimension;
    }

    public java.awt.Image getNativeImage() { return nativeImage; }
    public void setNativeImage(java.awt.Image value) { nativeImage = value; }
    public java.awt.Image[] getThumbnails() { return thumbnails; }
    public void setThumbnails(java.awt.Image[] value) { thumbnails = value; }
    public ImageFormat getImageFormat() { return imageFormat; }
    public float getHorizontalResolution() { return horizontalResolution; }
    public void setHorizontalResolution(float value) { horizontalResolution = value; }
    public float getVerticalResolution() { return verticalResolution; }
    public void setVerticalResolution(float value) { verticalResolution = value; }
    public FrameDimension getDimension() { return dimension; }

    public int getWidth()
    {
        return nativeImage.getWidth(null);
    }

    public int getHeight()
    {
        return nativeImage.getHeight(null);
    }

    /**
     * The metadata object of the codec that read this frame (an IIOMetadata, or a codec's own
     * metadata such as the PNG chunks), or null.
     */
    public Object getNativeMetadata() { return nativeMetadata; }
    public void setNativeMetadata(Object value) { nativeMetadata = value; }

    public Object getProperty(String name)
    {
        return properties.get(name);
    }

    public void setProperty(String name, Object value)
    {
        if (value == null)
        {
            properties.remove(name);
        }
        else
        {
            properties.put(name, value);
        }
    }

    public Hashtable<String, Object> getProperties()
    {
        return properties;
    }

    public PropertyItem[] getPropertyItems() { return propertyItems; }
    public void setPropertyItems(PropertyItem[] value) { propertyItems = value == null ? new PropertyItem[0] : value; }

    /**
     * A copy with its own property table and item list; the native image is copied too when
     * {@code cloneImage} is true and it is a BufferedImage, else shared.
     */
    public PlainImage deepClone(boolean cloneImage)
    {
        java.awt.Image img = nativeImage;
        if (cloneImage && img instanceof java.awt.image.BufferedImage)
        {
            java.awt.image.BufferedImage bi = (java.awt.image.BufferedImage) img;
            img = new java.awt.image.BufferedImage(bi.getColorModel(), bi.copyData(null), bi.isAlphaPremultiplied(), null);
        }
        PlainImage copy = new PlainImage(img, thumbnails, imageFormat, horizontalResolution, verticalResolution, dimension);
        copy.nativeMetadata = nativeMetadata;
        copy.properties.putAll(properties);
        copy.propertyItems = propertyItems.clone();
        return copy;
    }
}
