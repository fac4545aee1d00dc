package com.aspose.slides;

/**
 * Base class for image save options.
 *
 */
class ImageSaveOptions {
    /**
     * Both DPI defaults are 96.
     */
    private int dpiX = 96;
    private int dpiY = 96;
    private int bitsPerPixel = 2;
    private int pageIndex = 0;
    private int quality = 100;
    private com.aspose.ms.System.Drawing.Imaging.ImageFormat pixelFormat = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getBmp();
    private boolean grayscale = false;
    private boolean cacheEnabled = true;
    /**
     * Setters raise these to record an explicit value, and nothing here clears them. Both DPI
     * setters share dirtyDpi. Grayscale, palette and cache setters raise none.
     */
    boolean dirtyDpi = false;
    boolean dirtyPageIndex = false;
    boolean dirtyBitsPerPixel = false;
    boolean dirtyPixelFormat = false;
    boolean dirtyCache = false;
    private int paletteSize = 20;
    private com.aspose.ms.System.Drawing.Imaging.ColorPalette palette = null;

    int getPaletteSize() {
        return paletteSize;
    }

    /**
     * Also switches the pixel format to icon, which raises dirtyPixelFormat.
     */
    void setPaletteSize(int value) {
        paletteSize = value;
        setPixelFormat(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getIcon());
    }

    public com.aspose.ms.System.Drawing.Imaging.ColorPalette getPalette() {
        return palette;
    }

    public void setPalette(com.aspose.ms.System.Drawing.Imaging.ColorPalette value) {
        palette = value;
    }
    /**
     * Indicates whether shape effects are enabled during save.
     * True means that effect is applied during save.
     */
    boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Number of dots per inch in X axis.
     *
     *                        The default value is 96 dpi.
     *
     */
    public int getDpiX() {
        return dpiX;
    }

    public void setDpiX(int value) {
        dirtyDpi = true;
        dpiX = value;
    }

    /**
     * Number of dots per inch in Y axis.
     *
     *                        The default value is 96 dpi.
     *
     */
    public int getDpiY() {
        return dpiY;
    }

    public void setDpiY(int value) {
        dirtyDpi = true;
        dpiY = value;
    }

    /**
     * Number of bits per pixel in destination image.
     *
     */
    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public void setBitsPerPixel(int value) {
        dirtyBitsPerPixel = true;
        bitsPerPixel = value;
    }

    /**
     * The index of presentation slide to use as a source for the image.
     *
     *                        The default value is 0, the first slide.
     *
     */
    int getPageIndex() {
        return pageIndex;
    }

    void setPageIndex(int value) {
        dirtyPageIndex = true;
        pageIndex = value;
    }

    /**
     * Overall image quality, from 0 to 100.
     *
     */
    public int getQuality() {
        return quality;
    }

    /**
     * Accepts 0..100 inclusive. Out-of-range values throw and keep the previous quality.
     */
    public void setQuality(int value) {
        if ((value >= 0) && (value <= 100)) {
            quality = value;
        } else {
            throw new com.aspose.slides.chars.console.ArgumentOutOfRangeException("Quality must be between 0 and 100");
        }
    }

    /**
     * The pixel format of the image generated.
     *
     */
    public com.aspose.ms.System.Drawing.Imaging.ImageFormat getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(com.aspose.ms.System.Drawing.Imaging.ImageFormat value) {
        pixelFormat = value;
        dirtyPixelFormat = true;
    }

    /**
     * Indicates whether image should be grayscale.
     *
     */
    public boolean isGrayscale() {
        return grayscale;
    }

    public void setGrayscale(boolean value) {
        grayscale = value;
    }

    /**
     * Indicates whether cached data should be used during image generation.
     *
     */
    boolean isCacheEnabled() {
        return cacheEnabled;
    }

    void setCacheEnabled(boolean value) {
        cacheEnabled = value;
    }

    /**
     * Gets if this Object is dirty and needs to be saved
     *
     */
    private boolean dirty = false;

    /**
     * Separate from the per-field dirty flags; no setter changes it.
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean value) {
        dirty = value;
    }
}
