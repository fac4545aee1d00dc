package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

/// <summary>
/// Resolution settings data
/// </summary>
public class ResolutionSetting
{
    /// <summary>
    /// The horizontal resolution
    /// </summary>
    private double horizontalResolution;

    /// <summary>
    /// The vertical resolution
    /// </summary>
    private double verticalResolution;

    /// <summary>
    /// Initializes a new instance of the <see cref="ResolutionSetting"/> class.
    /// </summary>
    public ResolutionSetting()
    {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ResolutionSetting"/> class.
    /// </summary>
    /// <param name="horizontalResolution">The horizontal resolution.</param>
    /// <param name="verticalResolution">The vertical resolution.</param>
    public ResolutionSetting(double horizontalResolution, double verticalResolution)
    {
        // No range check is made; any double, including zero or a negative value, is stored as
        // given.
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    /// <summary>
    /// Gets or sets the horizontal resolution.
    /// </summary>
    public double getHorizontalResolution()
    {
        return horizontalResolution;
    }

    /**
     * The setter stores the value unchecked.
     */
    public void setHorizontalResolution(double value)
    {
        horizontalResolution = value;
    }

    /// <summary>
    /// Gets or sets the vertical resolution.
    /// </summary>
    public double getVerticalResolution()
    {
        return verticalResolution;
    }

    /**
     * The setter stores the value unchecked.
     */
    public void setVerticalResolution(double value)
    {
        verticalResolution = value;
    }
}
