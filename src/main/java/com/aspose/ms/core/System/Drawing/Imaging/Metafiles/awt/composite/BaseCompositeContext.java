/*
 * Shared state for the raster-operation composite contexts: the color models used to read and
 * write pixels, the hints, and a discrete-alpha flag that subclasses use to choose hard or blended
 * compositing.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public abstract class BaseCompositeContext implements CompositeContext {
    BaseCompositeContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        m_srcColorModel = srcColorModel;
        m_dstColorModel = dstColorModel;
        m_hints = hints;

        // The flag is true only when the hint is present and holds Boolean true. No hints, a
        // missing key or a value of another type all give false.
        if (hints != null) {
            Object obj = hints.get(MetafileImage.KEY_METAFILES_COMPOSE_WITH_DISCRETE_ALPHA);
            if (obj == null || !(obj instanceof Boolean))
                m_discreteAlpha = false;
            else
                m_discreteAlpha = (Boolean)obj;
        } else
            m_discreteAlpha = false;
    }

    /**
     Releases resources allocated for a context.
     */
    public void dispose() {

    }

    ColorModel m_srcColorModel;
    ColorModel m_dstColorModel;
    RenderingHints m_hints;
    boolean m_discreteAlpha;

    /**
     * Destination alpha (0..255) at or below which subclasses such as the AND context treat a
     * pixel as nearly transparent.
     */
    final int IGNORABLE_OPACITY = 25;
}
