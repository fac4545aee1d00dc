/*
 * Adapts LGBContextParams to the AWT Paint interface so a Graphics2D can fill with this package's
 * own gradient. Each createContext call builds a new LGBContext.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.lineargradient;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

class LinearGradientPaint implements Paint {

    private final LGBContextParams params;

    LinearGradientPaint(final LGBContextParams params) {
        this.params = params;
    }

    @Override
    public PaintContext createContext(final ColorModel cm, final Rectangle deviceBounds,
                                      final Rectangle2D userBounds, final AffineTransform xform, final RenderingHints hints) {
        // The color model, bounds and hints are ignored; only xform reaches LGBContext.
        return new LGBContext(Matrix.fromJava(xform), params);
    }

    @Override
    public int getTransparency() {
        // TRANSLUCENT because the stop colors may carry any alpha.
        return TRANSLUCENT;
    }

}
