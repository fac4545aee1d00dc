/*
 * Adjusts colors in HSL space: it adds a hue offset in degrees and scales saturation and luminance
 * by percentages. The three values are read from and written to XML under the names hue, sat and
 * lum, with 0 as the default. An image is transformed by converting each packed ARGB pixel to HSL,
 * adjusting it, and converting it back while keeping alpha.
 */
package com.aspose.slides;

public class HSL extends ImageTransformOperationEx implements ail
{
    private float hue;
    private float saturation;
    private float luminance;

    public HSL(float hue, float saturation, float luminance)
    {
        this.hue = hue;
        this.saturation = saturation;
        this.luminance = luminance;
    }

    HSL(XmlElement reader)
    {
        this.hue = reader.for__5("hue", "", 0.0f);
        this.saturation = reader.byte__2("sat", "", 0.0f);
        this.luminance = reader.byte__2("lum", "", 0.0f);
    }

    void do__3(XmlElement writer)
    {
        writer.if__13("hue", "", hue, 0.0f);
        writer.int__5("sat", "", saturation, 0.0f);
        writer.int__5("lum", "", luminance, 0.0f);
    }

    private com.aspose.ms.System.Drawing.Color transformColor(com.aspose.ms.System.Drawing.Color color)
    {
        float h = 0, s = 0, l = 0;
        float[] hh = new float[] { h }, ss = new float[] { s }, ll = new float[] { l };

        ColorFormatEx.do__20((color.getR() & 0xFF) / 255f, (color.getG() & 0xFF) / 255f, (color.getB() & 0xFF) / 255f,
                hh, ss, ll);
        h = hh[0]; s = ss[0]; l = ll[0];

        // shift the hue and wrap negative results back into range
        h = h + hue % 360;
        if (h < 0)
            h = h + 360;
        // Saturation and luminance are percentages: 100 keeps the value and 50 halves it. The
        // result is clamped to 0..1.
        s = arq.clamp(s * saturation / 100, 0, 1);
        l = arq.clamp(l * luminance / 100, 0, 1);

        com.aspose.ms.System.Drawing.Color newColor = com.aspose.ms.System.Drawing.Color.fromArgb(color.getA() & 0xFF,
                ColorFormatEx.do__19(h, s, l).do__3().Clone());

       return newColor;
    }

    cfa do__4(cfa image, BaseSlideEx slide, jj bounds)
    {
        // The percentages are turned into factors once, before the pixel loop, so each pixel only
        // multiplies.
        float saturation = this.saturation / 100;
        float luminance = this.luminance / 100;

        // Pixels are overwritten in place, and the same image object is returned.
        for (int i = 0; i < image.pixels.length; i++)
        {
            int color = image.pixels[i];
            int a = (color >> 24) & 0xFF;
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;

            float h = 0, s = 0, l = 0;
            float[] hh = new float[] { h }, ss = new float[] { s }, ll = new float[] { l };

            ColorFormatEx.do__20(r / 255f, g / 255f, b / 255f, hh, ss, ll);
            h = hh[0]; s = ss[0]; l = ll[0];

            // The % applies only to the stored hue before it is added. For example, h 30 with hue
            // -90 gives -60, which wraps to 300.
            h = h + hue % 360;
            if (h < 0) h = h + 360;
            s = arq.clamp(s * saturation, 0, 1);
            l = arq.clamp(l * luminance, 0, 1);

            jj rgb = ColorFormatEx.do__19(h, s, l);
            // Each channel from 0..1 is scaled by 255 and truncated. The channels are placed at
            // bits 16, 8 and 0 under the original alpha byte.
            int argb = (a << 24) + ((int) (rgb.if__2 * 255) << 16) + ((int) (rgb.for_ * 255) << 8) + (int) (rgb.int_ * 255);
            image.pixels[i] = argb;
        }

        return image;
    }

    public EffectDataEx getReadonly(BaseSlideEx slide, jj bounds)
    {
        return new HslDataEx(hue, saturation, luminance);
    }

    String do__5(BaseSlideEx slide, jj bounds)
    {
        // The key is the superclass key followed by the three values separated by spaces, such as
        // "… 0.0 100.0 100.0".
        return com.aspose.ms.System.StringExtensions.concat(new Object[] { super.do__5(slide, bounds),
                Float.valueOf(hue),
                Character.valueOf(' '),
                Float.valueOf(saturation),
                Character.valueOf(' '),
                Float.valueOf(luminance) });
    }
}
