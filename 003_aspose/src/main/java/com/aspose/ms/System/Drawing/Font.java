package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;

public class Font {

    private float size;
    private int style;

    /**
     * Get font size.
     *
     * @return
     */
    public float getSize() {
        return size;
    }

    /**
     * Gets style information for this Font. The value of this property specifies one or more members of the FontStyle enumeration.
     *
     * @return
     */
    public int getStyle() {
        return style;
    }

    private String fontFamily;
    /**
     * Get font family.
     *
     * @return
     */
    public String getFontFamily() {
        return fontFamily;
    }

    /**
     * Initialize new instance of Font.
     *
     * @param family
     * @param size
     * @param style
     */
    public Font(String family, float size, int style) {
        this.size = size;
        this.fontFamily = family;
        // Style is validated last, so an invalid value throws before any Font is returned.
        setStyle(style);
    }

    /**
     * Initialize new instance of Font.
     *
     * @param family
     * @param emSize
     * @param unit
     * @param style
     */
    public Font(final String family, final float emSize, final int style, final int unit)
    {
        // scale factor applied to the size for the given unit code
        float multiplication = 1f;
        // Unit codes 3, 4 and 5 scale the size by their factor, while any other code leaves emSize
        // unchanged. Example: emSize 2 with unit 4 gives a size of 50.8.
        switch (unit)
        {
            case 3:
                multiplication = 25.4F / 72F;
                break;
            case 4:
                multiplication = 25.4F;
                break;
            case 5:
                multiplication = 25.4F / 300F;
                break;
            default:
                break;
        }
        this.size = emSize * multiplication;
        this.fontFamily = family;
        setStyle(style);
    }

    private void setStyle(int style){
        // Only the exact values in FontStyle's set pass. A combined value such as Bold | Italic =
        // 3 is rejected with ArgumentException.
        if (FontStyle.isFontStyle(style)) {
            this.style = style;
        } else throw new ArgumentException(
                "Argument style cannot be " + style + ". Used com.aspose.ms.System.Drawing.FontStyle for set style");
    }

}
