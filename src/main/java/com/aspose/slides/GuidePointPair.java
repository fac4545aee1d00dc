/*
 * Holds two points, x1/y1 and x2/y2, read from and written to the attributes of those names on an
 * OdfElement in the ODF SVG-compatible namespace. NaN marks an unset coordinate: readFrom fills
 * missing attributes with NaN, and writeTo writes all four only when none is NaN, so a partly set
 * pair writes nothing. attachTo and if__2 simply call writeTo.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;

class GuidePointPair
{
    /**
     * NaN stands for unset here. A pair built without an element keeps all four NaN, so writeTo on
     * it writes nothing.
     */
    protected double x1 = Double.NaN;
    protected double y1 = Double.NaN;
    protected double x2 = Double.NaN;
    protected double y2 = Double.NaN;

    /**
     * Private and never reassigned, so every attribute read and write in this class passes the
     * same namespace.
     */
    private String ODF_SVG_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

    public GuidePointPair(OdfElement owner)
    {
        // A null owner skips reading and leaves the NaN defaults.
        if (owner != null)
            this.readFrom(owner);
    }

    public GuidePointPair()
    {

    }

    void readFrom(OdfElement owner)
    {
        if (owner != null)
        {
            this.x1 = owner.getDoubleAttribute("x1", ODF_SVG_NAMESPACE, Double.NaN);
            this.y1 = owner.getDoubleAttribute("y1", ODF_SVG_NAMESPACE, Double.NaN);
            this.x2 = owner.getDoubleAttribute("x2", ODF_SVG_NAMESPACE, Double.NaN);
            this.y2 = owner.getDoubleAttribute("y2", ODF_SVG_NAMESPACE, Double.NaN);
        }
        else
        {
            // A null owner resets all four to NaN, clearing earlier values.
            this.y2 = Double.NaN;
            this.x2 = Double.NaN;
            this.y1 = Double.NaN;
            this.x1 = Double.NaN;
        }
    }

    void attachTo(OdfElement owner)
    {
        writeTo(owner);
    }

    void if__2(OdfElement owner)
    {
        writeTo(owner);
    }

    void writeTo(OdfElement owner)
    {
        // All four must be set. For example, x1=0, y1=0, x2=10, y2=NaN writes no attribute at all.
        // The owner is dereferenced only inside this branch, so a null owner fails only when all
        // four are set.
        if (!DoubleExtensions.isNaN(this.x1) && !DoubleExtensions.isNaN(this.y1) && !DoubleExtensions.isNaN(this.x2) && !DoubleExtensions.isNaN(this.y2))
        {
            owner.setDoubleAttribute("x1", ODF_SVG_NAMESPACE, this.x1);
            owner.setDoubleAttribute("y1", ODF_SVG_NAMESPACE, this.y1);
            owner.setDoubleAttribute("x2", ODF_SVG_NAMESPACE, this.x2);
            owner.setDoubleAttribute("y2", ODF_SVG_NAMESPACE, this.y2);
        }
    }

    public double getX1()
    {
        return this.x1;
    }

    public void setX1(double value)
    {
         this.x1 = value;
    }

    public double getX2()
    {
        return this.x2;
    }

    public void setX2(double value)
    {
        this.x2 = value;
    }

    public double getY1()
    {
        return this.y1;
    }

    public void setY1(double value)
    {
        this.y1 = value;
    }

    public double getY2()
    {
        return this.y2;
    }

    public void setY2(double value)
    {
        this.y2 = value;
    }
}
