package com.aspose.ms.graphics.metafile;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * A raster operation that combines source and destination bits (AND, NOR, ...). It is its own
 * {@link Composite}: each {@link #createContext} returns a copy that holds the color models of
 * the drawing, and subclasses implement {@code compose} with them.
 */
abstract class LogicComposite implements Composite, CompositeContext, Cloneable {
    ColorModel srcColorModel;
    ColorModel dstColorModel;
    /**
     * True when the hints ask for discrete alpha ({@link ExtState#hintKey} set to TRUE): source
     * pixels are then either drawn opaque (alpha 128 or more) or not at all.
     */
    boolean binaryAlpha;

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        LogicComposite context;
        try {
            context = (LogicComposite) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        context.srcColorModel = srcColorModel;
        context.dstColorModel = dstColorModel;
        context.binaryAlpha = hints != null && Boolean.TRUE.equals(hints.get(ExtState.hintKey));
        return context;
    }

    @Override
    public void dispose() {
        // Holds no resources.
    }
}
