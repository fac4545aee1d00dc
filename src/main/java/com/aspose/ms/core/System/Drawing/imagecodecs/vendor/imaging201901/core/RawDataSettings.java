package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IIndexedColorConverter;

/**
 * Settings used for decoding raw pixel data to managed ARGB format: pixel format, palette, converters and row size.
 */
public class RawDataSettings {
    private PixelDataFormat pixelDataFormat;
    private IColorPalette colorPalette;
    private int ditheringMethod;
    private IIndexedColorConverter indexedColorConverter;
    private IColorConverter customColorConverter;
    private int fallbackIndex;
    private int lineSize;

    /** Null until a format is set. */
    public PixelDataFormat getPixelDataFormat() {
        return pixelDataFormat;
    }

    public void setPixelDataFormat(PixelDataFormat value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        pixelDataFormat = value;
    }

    public IColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(IColorPalette value) {
        colorPalette = value;
    }

    public int getDitheringMethod() {
        return ditheringMethod;
    }

    public void setDitheringMethod(int value) {
        ditheringMethod = value;
    }

    public IIndexedColorConverter getIndexedColorConverter() {
        return indexedColorConverter;
    }

    public void setIndexedColorConverter(IIndexedColorConverter value) {
        indexedColorConverter = value;
    }

    public IColorConverter getCustomColorConverter() {
        return customColorConverter;
    }

    public void setCustomColorConverter(IColorConverter value) {
        customColorConverter = value;
    }

    /** Palette index used when decoded data points outside the palette. */
    public int getFallbackIndex() {
        return fallbackIndex;
    }

    public void setFallbackIndex(int value) {
        fallbackIndex = value;
    }

    /** Size of a pixel row in bytes, including padding; 0 when not set. */
    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int value) {
        lineSize = value;
    }
}
