/*
 * Holds one gradient stop, a color plus a float position, and compares stops by value through
 * isSameAs rather than by reference.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;

class GradientStop implements GradientStopItem
{
    /**
     * Starts as its own Color2 instance, so copyColorTo always has a target to copy into.
     */
    private Color2 color = new Color2();
    private float position;

    public Color2 getColor()
    {
        return color;
    }

    // Copies the given color into this stop's color.
    public void copyColorTo(Color2 metColor)
    {
        metColor.copyTo(color);
    }

    public float getPosition()
    {
        return position;
    }

    public void setPosition(float value)
    {
        position = value;
    }

    /**
     * Returns true only when the positions are exactly equal as floats and the A, R, G and B
     * channels all match. Passing null throws a NullPointerException at the first getPosition
     * call.
     */
    boolean isSameAs(GradientStop stop)
    {
        if (this.getPosition() != stop.getPosition())
            return false;
        if (this.getColor().getA() != stop.getColor().getA() || this.getColor().getR() != stop.getColor().getR() || this.getColor().getG() != stop.getColor().getG() || this.getColor().getB() != stop.getColor().getB())
            return false;
        return true;
    }
}
