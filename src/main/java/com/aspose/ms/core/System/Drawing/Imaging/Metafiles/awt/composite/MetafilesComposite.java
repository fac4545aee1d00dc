package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * A composite for a raster operation; the factory makes the context that combines the pixels.
 */
public class MetafilesComposite implements Composite {
    /** Makes the composite context for the colour models and hints of a drawing. */
    public interface CompositeContextInitializerFactory {
        CompositeContext createInstance(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints);
    }

    private final CompositeContextInitializerFactory factory;

    public MetafilesComposite(CompositeContextInitializerFactory factory) {
        this.factory = factory;
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        return factory.createInstance(srcColorModel, dstColorModel, hints);
    }
}
