/*
 * Base for composite contexts. It keeps the source and destination color models and the rendering
 * hints, and reads an antialias flag from the hints.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

abstract class CompositeContextBase implements CompositeContext {
    ColorModel srcModel, dstModel;
    RenderingHints hints;
    boolean antialias;
    final int ALPHA_THRESHOLD = 25;

    CompositeContextBase(ColorModel srcModel, ColorModel dstModel, RenderingHints hints) {
        this.srcModel = srcModel;
        this.dstModel = dstModel;
        this.hints = hints;
        // Antialiasing stays on unless the hints hold a Boolean under
        // MetafileImage2.defaultHintKey. Null hints, a missing value and a non-Boolean value all
        // leave it true.
        if (hints != null) {
            Object o = hints.get(MetafileImage2.defaultHintKey);
            if (o != null && o instanceof Boolean) {
                antialias = ((Boolean) o).booleanValue();
            } else {
                antialias = true;
            }
        } else {
            antialias = true;
        }
    }

    public void dispose() {
    }
}
