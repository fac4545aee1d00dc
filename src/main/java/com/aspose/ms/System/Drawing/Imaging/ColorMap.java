package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Drawing.Color;

/**
 * A pair of colors for a color remap table: pixels of the old color are drawn in the new one.
 */
public final class ColorMap
{
    private Color oldColor = new Color();
    private Color newColor = new Color();

    public Color getOldColor() { return oldColor; }
    public void setOldColor(Color value) { oldColor = value; }
    public Color getNewColor() { return newColor; }
    public void setNewColor(Color value) { newColor = value; }
}
