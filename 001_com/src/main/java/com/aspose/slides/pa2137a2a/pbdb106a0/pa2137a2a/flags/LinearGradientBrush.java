package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.slides.imaging.bitmap.Brush;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * A linear gradient fill over a rectangle, painted by the runtime's linear gradient brush.
 */
public class LinearGradientBrush extends Brush {
    private final Rect rect;
    private final Color2 color1;
    private final Color2 color2;
    private final float angle;
    private HolderBuffer interpolationColors;

    public LinearGradientBrush(Rect rect, Color2 color1, Color2 color2, float angle) {
        this.rect = rect;
        this.color1 = color1;
        this.color2 = color2;
        this.angle = angle;
    }

    public void setInterpolationColors(HolderBuffer value) {
        interpolationColors = value;
    }

    public com.aspose.ms.System.Drawing.Brush toBrush() {
        com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush brush =
                new com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush(
                        new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()),
                        Color.fromArgb(color1.toArgb()), Color.fromArgb(color2.toArgb()), angle);
        if (interpolationColors != null) {
            Color2[] colors = interpolationColors.getHolders();
            Color[] blendColors = new Color[colors.length];
            for (int i = 0; i < colors.length; i++)
                blendColors[i] = Color.fromArgb(colors[i].toArgb());
            ColorBlend blend = new ColorBlend();
            blend.setColors(blendColors);
            blend.setPositions(interpolationColors.getFloats());
            brush.setInterpolationColors(blend);
        }
        return brush;
    }
}
