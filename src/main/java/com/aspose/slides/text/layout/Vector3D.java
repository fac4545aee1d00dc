/*
 * Holds three offset values that merge by taking the maximum of each component, with a reset to
 * zero and the sum of the first two.
 */
package com.aspose.slides.text.layout;

import com.aspose.slides.chars.console.MathHelper;

public class Vector3D implements OffsetSource
{
    private double offsetX;
    private double offsetY;
    private double offsetZ;

    public Vector3D()
    {
    }

    public Vector3D(double offsetX, double offsetY, double offsetZ)
    {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public void add(OffsetSource offset)
    {
        // add keeps the larger value per component rather than summing: (2, 5, 1) merged with (4,
        // 3, 0) gives (4, 5, 1); starting from the default zeros, add alone never takes a
        // component below 0.
        offsetX = MathHelper.maxDouble(offsetX, offset.getOffsetX());
        offsetY = MathHelper.maxDouble(offsetY, offset.getOffsetY());
        offsetZ = MathHelper.maxDouble(offsetZ, offset.getOffsetZ());
    }

    public void reset()
    {
        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
    }

    public double getOffsetX()
    {
        return offsetX;
    }

    public void setOffsetX(double offsetX)
    {
        this.offsetX = offsetX;
    }

    public double getOffsetZ()
    {
        return offsetZ;
    }

    public void setOffsetZ(double offsetZ)
    {
        this.offsetZ = offsetZ;
    }

    public double getOffsetY()
    {
        return offsetY;
    }

    public void setOffsetY(double offsetY)
    {
        this.offsetY = offsetY;
    }

    public double getSumXY()
    {
        return offsetX + offsetY;
    }
}
