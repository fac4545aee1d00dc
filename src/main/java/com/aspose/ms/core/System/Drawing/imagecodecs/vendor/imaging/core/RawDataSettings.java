package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IIndexedColorConverter;

/**
 * The class defines the settings used for decoding raw pixel data to image. These
 * settings are used to decode the specified pixel data to managed ARGB format.
 */


public class RawDataSettings {
    /**
     * Gets or sets the needed pixel data format for decoding to managed ARGB format.
     */
    private PixelDataFormat pixelDataFormat;

    /**
     * Returns null until a format is set; only the setter refuses null.
     */
    public PixelDataFormat getPixelDataFormat() {
        return pixelDataFormat;
    }

    public void setPixelDataFormat(PixelDataFormat value) {
        // A format can never be set back to null, but it stays null until first set.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        pixelDataFormat = value;
    }

    /**
     * Gets or sets the color palette used for indexed pixel data formats.
     */
    private IColorPalette colorPalette;

    public IColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(IColorPalette value) {
        colorPalette = value;
    }

    /**
     * Gets or sets the dithering method used for decoding pixel data.
     */
    private int ditheringMethod;

    public int getDitheringMethod() {
        return ditheringMethod;
    }

    /**
     * Stored as a raw int with no range check.
     */
    public void setDitheringMethod(int value) {
        ditheringMethod = value;
    }

    /**
     * Gets or sets the indexed color converter used to decode the specified indexed color.
     */
    private IIndexedColorConverter indexedColorConverter;

    public IIndexedColorConverter getIndexedColorConverter() {
        return indexedColorConverter;
    }

    public void setIndexedColorConverter(IIndexedColorConverter value) {
        indexedColorConverter = value;
    }

    /**
     * Gets or sets the custom color converter used to decode the specified color data.
     */
    private IColorConverter customColorConverter;

    public IColorConverter getCustomColorConverter() {
        return customColorConverter;
    }

    public void setCustomColorConverter(IColorConverter value) {
        customColorConverter = value;
    }

    /**
     * If a decoder encounters a pixel data index which is out of the palette in indexed color format, this value will be
     * used to decode the color.
     */
    private int fallbackIndex;

    public int getFallbackIndex() {
        return fallbackIndex;
    }

    /**
     * No bounds check here; the value is used only when a decoded index falls outside the palette.
     */
    public void setFallbackIndex(int value) {
        fallbackIndex = value;
    }

    /**
     * The size of a pixel row in bytes. This value can be used if there are paddings between rows.
     */
    private int lineSize;

    public int getLineSize() {
        return lineSize;
    }

    /**
     * Not validated; 0 is the default and is stored unchanged.
     */
    public void setLineSize(int value) {
        lineSize = value;
    }
}
