package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Color;

/**
 * Class for options that are taken into account when loading an image.
 */
public class LoadOptions {
    private int dataRecoveryMode;
    /**
     * Cloned so the stored color is separate from the shared white value; the setter below copies
     * into this instance.
     */
    private Color backgroundColor = Color.getWhite().Clone();
    private Object mVentureLicense = null;
    private boolean ignoreAfterLoad = false;
    private boolean useIccProfileConversion = true;

    /**
     * Gets the data recovery mode for image files.
     *
     * @return The data recovery mode.
     */
    public final int getDataRecoveryMode() {
        return this.dataRecoveryMode;
    }

    /**
     * Sets the data recovery mode for image files.
     *
     * @param value The data recovery mode.
     */
    public final void setDataRecoveryMode(int value) {
        this.dataRecoveryMode = value;
    }

    /**
     * Gets the background color for image files.
     *
     * @return Background color for image files.
     */
    public final Color getDataBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Sets the background color for image files.
     *
     * @param value Background color for image files.
     */
    public final void setDataBackgroundColor(Color value) {
        // Copies the given color into the field instead of keeping the caller's object, so later
        // changes to the argument do not reach these options.
        value.CloneTo(this.backgroundColor);
    }

    /**
     * Gets whether Icc profile conversion is used for image files.
     *
     * @return Whether Icc profile conversion is used.
     */
    public final boolean getUseIccProfileConversion() {
        return this.useIccProfileConversion;
    }

    /**
     * Sets whether Icc profile conversion is used for image files.
     *
     * @param value Whether Icc profile conversion is used.
     */
    public final void setUseIccProfileConversion(boolean value) {
        this.useIccProfileConversion = value;
    }

    /**
     * Gets the venture license object.
     */
    public final Object getVentureLicense() {
        return this.mVentureLicense;
    }

    /**
     * Sets the venture license object.
     */
    public final void setVentureLicense(Object value) {
        this.mVentureLicense = value;
    }

    /**
     * Gets the ignore-after-load flag.
     */
    public final boolean getIgnoreAfterLoad() {
        return this.ignoreAfterLoad;
    }

    /**
     * Sets the ignore-after-load flag.
     */
    public final void setIgnoreAfterLoad(boolean value) {
        this.ignoreAfterLoad = value;
    }
}
