/*
 * Keeps a rectangle of x, y, width and height as doubles, read from and written to the
 * svg-compatible attributes of an OdfElement. Each value starts as NaN, and read resets all four
 * to NaN when given null. write emits the four attributes together or not at all.
 */
package com.aspose.slides;

class ato
{
    protected double x = Double.NaN;
    
    protected double y = Double.NaN;
    
    protected double width = Double.NaN;
    
    protected double height = Double.NaN;
    
    private String svgNamespace;
    
    public ato()
    {
        svgNamespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    }
    
    public ato(OdfElement res)
    {
        svgNamespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
        if (res != null)
            read(res);
    }
    
    void read(OdfElement res)
    {
        if (res != null)
        {
            // A missing attribute falls back to NaN, the same value the fields start with.
            x = res.for_("x", svgNamespace, Double.NaN);
            y = res.for_("y", svgNamespace, Double.NaN);
            width = res.for_("width", svgNamespace, Double.NaN);
            height = res.for_("height", svgNamespace, Double.NaN);
        }
        else
            x = y = width = height = Double.NaN;
    }
    
    void if__2(OdfElement res)
    {
        write(res);
    }

    void write(OdfElement res)
    {
        // If DoubleExtensions.for_ holds for any one of the four values, nothing is written, so a
        // partly set rectangle leaves res untouched.
        if (!com.aspose.ms.System.DoubleExtensions.for_(x) && !com.aspose.ms.System.DoubleExtensions.for_(y)
            && !com.aspose.ms.System.DoubleExtensions.for_(width)
            && !com.aspose.ms.System.DoubleExtensions.for_(height))
        {
            res.int__2("x", svgNamespace, x);
            res.int__2("y", svgNamespace, y);
            res.int__2("width", svgNamespace, width);
            res.int__2("height", svgNamespace, height);
        }
    }
    
    public float getX()
    {
        // Getters narrow the stored double to float and setters widen it back, so a NaN left by
        // read comes back as Float.NaN.
        return (float)x;
    }
    
    public void setX(float value)
    {
        x = value;
    }
    
    public float getY()
    {
        return (float)y;
    }
    
    public void setY(float value)
    {
        y = value;
    }
    
    public float getWidth()
    {
        return (float)width;
    }
    
    public void setWidth(float value)
    {
        width = value;
    }
    
    public float getHeight()
    {
        return (float)height;
    }
    
    public void setHeight(float value)
    {
        height = value;
    }

    // The names the ODF writers call: width, height, x and y.
    void for__2(float value) { setWidth(value); }

    void int__2(float value) { setHeight(value); }

    void do__4(float value) { setX(value); }

    void if__4(float value) { setY(value); }
}
