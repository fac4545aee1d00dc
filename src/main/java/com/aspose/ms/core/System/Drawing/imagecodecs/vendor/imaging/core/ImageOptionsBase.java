package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.VectorRasterizationOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 * Provides options for saving image.
 */
public abstract class ImageOptionsBase {
    private boolean useCompactPalette;
    private IColorPalette palette;
    private Source source;
    private ResolutionSetting resolutionSettings;
    private VectorRasterizationOptions vectorRasterizationOptions;

    /**
     * Initializes a new instance of the {@link ImageOptionsBase} class.
     */
    protected ImageOptionsBase() {
    }

    /**
     * Initializes a new instance of the {@link ImageOptionsBase} class with basic
     * settings from specified {@link ImageOptionsBase} class reference.
     *
     * @param imageOptions
     *            The image options to use.
     */
    protected ImageOptionsBase(ImageOptionsBase imageOptions) {
        // A null template is rejected before any field is read.
        if (imageOptions == null) {
            throw new ArgumentNullException("imageOptions");
        }

        // Only palette settings are copied; source, resolution and rasterization options start
        // unset.
        useCompactPalette = imageOptions.useCompactPalette;
        palette = imageOptions.palette;
    }

    /**
     * Gets the source of the image.
     */
    public Source getSource() {
        return source;
    }

    /**
     * Sets the source of the image.
     */
    public void setSource(Source value) {
        source = value;
    }

    /**
     * Gets a palette.
     */
    public IColorPalette getPalette() {
        return palette;
    }

    /**
     * Sets a palette.
     */
    public void setPalette(IColorPalette value) {
        palette = value;
    }

    /**
     * Gets resolution settings.
     */
    public ResolutionSetting getResolutionSettings() {
        return resolutionSettings;
    }

    /**
     * Sets resolution settings.
     */
    public void setResolutionSettings(ResolutionSetting value) {
        resolutionSettings = value;
    }

    /**
     * Gets the vector rasterization options.
     */
    public VectorRasterizationOptions getVectorRasterizationOptions() {
        return vectorRasterizationOptions;
    }

    /**
     * Sets the vector rasterization options.
     */
    public void setVectorRasterizationOptions(VectorRasterizationOptions value) {
        vectorRasterizationOptions = value;
    }
}
