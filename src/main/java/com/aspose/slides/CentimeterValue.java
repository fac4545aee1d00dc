/*
 * Holds a width and an alpha read from, and written back to, one attribute of an OdfElement;
 * readFrom splits the attribute text on a space, and writeTo formats both numbers with the
 * invariant culture.
 */
package com.aspose.slides;

/**
 * A distance in centimeters paired with an alpha value in [0, 1], stored in one attribute as "{distance}cm {alpha}".
 */
class CentimeterValue
{
    private String rawValue;
    private double widthCm;
    private double alpha;

    public CentimeterValue()
    {
    }

    public CentimeterValue(OdfElement element, String attrName, String defaultValue)
    {
        if (element != null)
        {
            readFrom(element, attrName, defaultValue);
        }
    }

    /**
     * Returns early on a null element or an empty attribute text, leaving widthCm and alpha
     * unchanged, which is 0 for a fresh instance.
     */
    void readFrom(OdfElement element, String attrName, String defaultValue)
    {
        if (element == null)
        {
            return;
        }

        this.rawValue = element.readAttribute(attrName, element.getNamespaceURI(), defaultValue);

        if ("".equals(rawValue))
        {
            return;
        }

        // Needs two space-separated parts: for "2.5cm 0.4", arr[0] "2.5cm" goes to parseLength and
        // arr[1] "0.4" parses to 0.4; with no space, arr[1] is out of range. alpha is stored as
        // parsed, not clamped as setAlpha does.
        String[] arr = com.aspose.ms.System.StringHelper.split(rawValue, ' ');
        widthCm = element.parseLength(arr[0]);
        alpha = com.aspose.ms.System.DoubleExtensions.parse(arr[1], com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture());


    }

    void writeTo(OdfElement element, String attributeName)
    {
        if (("".equals(com.aspose.ms.System.DoubleExtensions.toString(widthCm)) || com.aspose.ms.System.DoubleExtensions.isNaN(alpha)))
        {
            return;
        }

        // Invariant culture keeps a dot as decimal separator, so widthCm 2.5 and alpha 0.4 give
        // "2.5cm 0.4".
        String value = com.aspose.ms.System.StringHelper.format("{0}cm {1}",
                new Object[]{com.aspose.ms.System.DoubleExtensions.format(widthCm, com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()),
                com.aspose.ms.System.DoubleExtensions.format(alpha, com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture())});


        element.writeAttribute(attributeName, element.getNamespaceURI(), value);
    }

    public double getAlpha()
    {
        return alpha;
    }

    /**
     * Clamps to [0, 1]: -0.2 becomes 0 and 1.5 becomes 1; NaN fails both comparisons and is stored
     * as is, which makes writeTo skip the attribute.
     */
    public void setAlpha(double value)
    {
        if (value < 0)
        {
            alpha = 0;
        }
        else if (value > 1)
        {
            alpha = 1;
        }
        else
        {
            alpha = value;
        }
    }

    public double getWidthCm()
    {
        return widthCm;
    }

    public void setWidthCm(double value)
    {
        widthCm = value;
    }


}
