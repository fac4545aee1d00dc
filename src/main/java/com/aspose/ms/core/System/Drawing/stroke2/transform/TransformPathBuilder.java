/*
 * Chooses whether path output needs a transforming wrapper or can go straight to the given
 * consumer.
 */
package com.aspose.ms.core.System.Drawing.stroke2.transform;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

import java.awt.geom.AffineTransform;

public class TransformPathBuilder {

    public static PathConsumer createTransformPathBuilder(final AffineTransform graphicsTransform,
                                                          final PathConsumer out) {
        // A null or identity transform returns out itself, so no per-point multiplication is added
        // to the chain.
        if ( graphicsTransform != null && !graphicsTransform.isIdentity()) {
            return new TransformPathConsumer(out, graphicsTransform);
        }
        return out;
    }
}
