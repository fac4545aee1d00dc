/*
 * Copies the color's packed RGB value once at construction, then passes it, with the source and
 * destination color models and hints, to a new ColorCompositeContext on each createContext call.
 */
package com.aspose.ms.graphics.metafile;

import java.awt.Color;
import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

final class ColorComposite implements Composite {
    private int rgb;

    ColorComposite(Color color) {
        rgb = color.getRGB();
    }

    @Override
    public final CompositeContext createContext(ColorModel src, ColorModel dst, RenderingHints hints) {
        return new ColorCompositeContext(rgb, src, dst, hints);
    }
}
