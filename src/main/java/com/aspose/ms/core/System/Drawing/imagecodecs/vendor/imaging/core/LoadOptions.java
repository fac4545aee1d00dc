package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import java.awt.Color;

/**
 * Represents provider options class.
 */
public class LoadOptions
{
    private int dataRecoveryMode;
    /**
     * The default is opaque white, matching the documented getter.
     */
    private int backgroundColor = ColorHelper.toArgb(Color.WHITE);

    /**
     * Gets the data recovery mode when reading corrupted data.
     */
    public int getDataRecoveryMode() {
        return dataRecoveryMode;
    }

    /**
     * Sets the data recovery mode when reading corrupted data.
     */
    public void setDataRecoveryMode(int value) {
        dataRecoveryMode = value;
    }

    /**
     * Returns background color when loading data from image. Defaults to white.
     */
    public int getDataBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Sets the background color when loading data from image.
     */
    public void setDataBackgroundColor(int value) {
        backgroundColor = value;
    }
}
