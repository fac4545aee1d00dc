package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;

class PremultiplicationComponentsProcessor implements IPartialArgb32PixelLoader
{

	private final IPartialArgb32PixelLoader finalProcessor;

	PremultiplicationComponentsProcessor(IPartialArgb32PixelLoader finalProcessor)
	{
		this.finalProcessor = finalProcessor;
	}

	public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
	{
		// The final processor fills or changes the pixels first; premultiplication then runs over
		// the whole array, not only the start to end span.
		finalProcessor.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());

        // Pre-multiply by alpha every pixel that is not fully opaque
        for (int i = 0; i < pixels.length; i++)
        {
            // Fully opaque pixels are left as they are, since multiplying by 255/255 changes
            // nothing.
            if ((pixels[i] & 0xFF000000 & 0xFFFFFFFFL) != (0xFF << 24 & 0xFFFFFFFFL))
            {
                pixels[i] = preMultiplyArgb(pixels[i]);
            }
        }
	}

	/// <summary>
	/// Premultiply a pixel color
	/// </summary>
	/// <param name="src">The src.</param>
	/// <returns>The new color.</returns>
	public static int preMultiplyArgb(int src)
	{
        // Widening to long makes the shift unsigned, so alpha stays 0..255 even when the top bit
        // is set.
        int a = (int)((src & 0xFFFFFFFFL) >> 24);
        int r = (int)(((src & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xffL);
        int g = (int)(((src & 0xFFFFFFFFL) >> 8) & 0xFFFFFFFFL & 0xffL);
        int b = src & 0xff;

        if (a != 0xFF)
		{
            r = mulDiv255Round(r, a);
            g = mulDiv255Round(g, a);
            b = mulDiv255Round(b, a);
        }
        return (int)((a & 0xFFFFFFFFL) << 24 | (r & 0xFFFFFFFFL) << 16 | (g & 0xFFFFFFFFL) << 8 | (b & 0xFFFFFFFFL));
	}

	/// <summary>
	/// Performs the multiplication of the two ints, divides by 255 and rounds the result.
	/// </summary>
	/// <param name="a">The first factor.</param>
	/// <param name="b">The second factor.</param>
	/// <returns>The result.</returns>
	public static int mulDiv255Round(int a, int b)
	{
        // Rounded a*b/255 for 0..255 inputs, e.g. 200*128: 25728, plus 100 and shifted right by 8,
        // gives 100.
        int prod = a * b + 128;
        return (prod + (prod >> 8)) >> 8;
	}
}
