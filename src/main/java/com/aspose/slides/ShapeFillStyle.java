/*
 * Keeps fill, visibility, transparency, line weight and dash settings for a chart element, seeded
 * from the owning chart's default format and theme. The fill colour follows the theme until
 * applyDefaultFill stores an explicit colour. The weight reads as 0 while automaticWeight is set:
 * setWeight clears that flag, and setAutomaticWeight(true) zeroes the stored weight. getPointSize
 * converts the font size that the chart's font metrics report for the current fillFormat.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.chars.console.imaging.PointPairHolder;

class ShapeFillStyle implements FormatProvider
{
    private ChartContext owner;
    private PointPairHolder fillFormat;
    private boolean useDefaultFill;
    private Color2 defaultFill = new Color2();
    private String name;
    private boolean visible = true;
    private int transparency;
    private boolean automaticWeight = true;
    private int weight;
    private boolean dashed;
    private int dashIndex = 0;

    ShapeFillStyle(ChartContext owner)
    {
        this.owner = owner;
        fillFormat = owner.getChart().getDefaultFormat();
        useDefaultFill = true;
        owner.getChart().getTheme().getColorScheme().getColor("dk1").copyTo(defaultFill);
        name = "";
        // Transparency starts at 100 and weight at 0, and automaticWeight is already true from its
        // field initializer.
        transparency = 100;
        weight = 0;
    }

    ChartContext getOwner()
    {
        return owner;
    }

    public PointPairHolder getFillFormat()
    {
        return fillFormat;
    }

    public void setFillFormat(PointPairHolder fillFormat)
    {
        this.fillFormat = fillFormat;
    }

    /**
     * While useDefaultFill is true, the colour is looked up from the theme on every call. For
     * example, chart style 41 gives "lt1" and style 40 gives "dk1". After applyDefaultFill, the
     * stored copy is returned instead.
     */
    public Color2 getFill()
    {
        if (useDefaultFill)
        {
            // chart styles above 40 take the light theme colour
            if (owner.getChart().getStyle() > 40)
                return owner.getChart().getTheme().getColorScheme().getColor("lt1");
            else
                return owner.getChart().getTheme().getColorScheme().getColor("dk1");
        }
        return defaultFill;
    }

    public void applyDefaultFill(Color2 color)
    {
        useDefaultFill = false;
        color.copyTo(defaultFill);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public int getTransparency()
    {
        return transparency;
    }

    public void setTransparency(int transparency)
    {
        this.transparency = transparency;
    }

    /**
     * Example: setWeight(3) followed by getWeight() returns 3. A later setAutomaticWeight(true)
     * makes it return 0 and discards the 3.
     */
    public int getWeight()
    {
        if (automaticWeight)
            return 0;
        return weight;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
        automaticWeight = false;
    }

    public boolean isDashed()
    {
        return dashed;
    }

    public void setDashed(boolean dashed)
    {
        this.dashed = dashed;
    }

    public boolean isAutomaticWeight()
    {
        return automaticWeight;
    }

    public void setAutomaticWeight(boolean automaticWeight)
    {
        this.automaticWeight = automaticWeight;
        if (automaticWeight)
        {
            weight = 0;
        }
    }

    int getDashIndex()
    {
        return dashIndex;
    }

    void setDashIndex(int dashIndex)
    {
        this.dashIndex = dashIndex;
    }

    float getPointSize()
    {
        return UnitConverter.convertSize(owner.getChart().getRenderingContext().getFontMetrics().getFontSize(fillFormat));
    }
}
