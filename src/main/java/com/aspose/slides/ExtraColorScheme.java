/*
 * Wraps a scheme object and exposes its colours by index as AWT colours, converting through Color2
 * on the way in and out.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import java.awt.Color;

public class ExtraColorScheme {
    ExtraColorScheme(jr scheme) {
        this.scheme = scheme;
    }

    private jr scheme;

    Color2 getColorEntry(int index) {
        return FormatUtil.toColor(this.scheme.getColorValue(index));
    }

    public Color getSchemeColor(int index) {
        return this.getColorEntry(index).toAwtColor();
    }

    void setColorEntry(int index, Color2 value) {
        // The ARGB value is made unsigned and masked to its low 32 bits before being stored as an
        // int.
        this.scheme.setColorValue(index, (int) (FormatUtil.toUnsigned(value.toArgb()) & 0xffffffffL));
    }

    public void setSchemeColor(int index, Color value) {
        this.setColorEntry(index, Color2.fromAwtColor(value));
    }
}
