package com.aspose.slides;

import java.awt.Color;

/// <summary>
/// Specifies an inner shadow.
/// </summary>
public class InnerShadowDataEx extends EffectDataEx
{

    double blurRadius;
    float direction;
    double distance;
    /**
     * The constructor never stores the colorData argument, so this field never aliases the
     * caller's object.
     */
    com.aspose.ms.System.Drawing.Color color = new com.aspose.ms.System.Drawing.Color();

    InnerShadowDataEx(double blurRadius, float direction, double distance, com.aspose.ms.System.Drawing.Color colorData)
    {
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        // Called on the argument with this instance's own color field, so the value ends up held
        // by this object.
        colorData.do__12(color);
    }

    /// <summary>
    /// The blur radius of the shadow.
    /// </summary>
    public double getBlurRadius() { return blurRadius;}

    /// <summary>
    /// The shadow direction.
    /// </summary>
    public float getDirection() { return direction;}

    /**
     * The distance of the shadow.
     * 
     * @return Distance.
     */
    public double getDistance() { return distance;}

    /// <summary>
    /// Gets the color data of the inner shadow.
    /// </summary>
    com.aspose.ms.System.Drawing.Color getColorData() { return color;}

    /// <summary>
    /// The color of the inner shadow.
    /// </summary>
    public Color getShadowColor() { return getColorData().bg(); }
}
