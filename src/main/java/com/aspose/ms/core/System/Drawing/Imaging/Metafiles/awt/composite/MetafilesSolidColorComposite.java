package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Color;
import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * A composite that paints a fixed colour wherever the source is drawn (the BLACK and WHITE raster
 * operations).
 */
public class MetafilesSolidColorComposite implements Composite {
    private final Color color;

    public MetafilesSolidColorComposite(Color color) {
        this.color = color;
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        return new CCSolidColor(color.getRGB(), srcColorModel, dstColorModel, hints);
    }
}
