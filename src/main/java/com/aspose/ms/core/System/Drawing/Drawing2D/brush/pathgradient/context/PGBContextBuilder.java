package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.context;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.MsRenderingHints;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.PathNormalizer;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Builds PaintContext for PathGradientBrush.
 * Has the following strategy to choose among the implementations:
 * # If KEY_MS_PATH_NORMALIZER hint is absent, it returns the texture conversion implementation (TextureBrush context).
 * # Otherwise, if KEY_MS_GRAPHICS hint is set and the working area (visible shape bounds intersected with
 * device bounds) is small enough (1024^2 pixels), it returns PathGradientBrushContext
 * independent from rendering path points count.
 * # Otherwise, if rendering path points count is small enough, it returns PathGradientBrushContext.
 * # If nothing is matched, it returns the texture conversion implementation.
 */
public class PGBContextBuilder {

    private final static int DIRECT_PGB_RENDER_AREA_THRESHOLD = 1024 * 1024;
    private final static int DIRECT_PGB_PATH_POINTS_NUM_THRESHOLD = 512;
    private final PathGradientBrush origBrush;

    public PGBContextBuilder(PathGradientBrush origBrush) {
        this.origBrush = origBrush;
    }

    public PaintContext createContext(ColorModel cm,
                                      Rectangle deviceBounds,
                                      Rectangle2D userBounds,
                                      AffineTransform xform,
                                      RenderingHints hints) {
        // The normalizer hint is the only gate to direct rendering; without it the brush is always
        // rasterized to a texture first, whatever the path size.
        if (hints.containsKey(MsRenderingHints.KEY_MS_PATH_NORMALIZER)) {
            return createPGBContext(cm, deviceBounds, userBounds, xform, hints);
        }
        return createTextureContext(cm, deviceBounds, userBounds, xform, hints);
    }

    private PaintContext createPGBContext(ColorModel cm,
                                          Rectangle deviceBounds,
                                          Rectangle2D userBounds,
                                          AffineTransform xform,
                                          RenderingHints hints) {

        // The path and matrix used for this PaintContext are not normalized
        Matrix finalTransform = Matrix.fromJava(new AffineTransform(xform)); //not normalized
        // Brush transform is applied after the device transform, so finalPath lives in device
        // space and can be compared against device pixel bounds.
        finalTransform.multiply(origBrush.getTransform());

        // The clip path is not used in final path preparation, the whole shape is always taken in consideration
        GraphicsPath origPath = origBrush.getPath(); //not normalized
        GraphicsPath finalPath = PGBUtils.createFinalPath(origPath, finalTransform);

        if (hints.containsKey(MsRenderingHints.KEY_MS_GRAPHICS)) {
            Graphics g = (Graphics) hints.get(MsRenderingHints.KEY_MS_GRAPHICS);
            //TODO: Should we check clip here?
            Rectangle renderBounds = g.getVisibleShape().getBounds();
            // Only the part of the visible shape that lies on the device counts; an empty
            // intersection has zero area and so always takes the direct path.
            Rectangle workingAreaBounds = renderBounds.intersection(deviceBounds);
            //note: here we don't consider the complexity of the final path (pathPoints number) compared to the area to render.
            //If the final area is small enough (DIRECT_PGB_RENDER_AREA_THRESHOLD pixels)
            //the PGB context is used even for very complex path
            if (workingAreaBounds.getWidth() * workingAreaBounds.getHeight() <= DIRECT_PGB_RENDER_AREA_THRESHOLD) {
                return new PathGradientBrushContext(origBrush, finalTransform, finalPath);
            }
        }
        // Point count is of the flattened path, so curves count by their flattened segments rather
        // than their control points.
        if (finalPath.getPathPoints().length <= DIRECT_PGB_PATH_POINTS_NUM_THRESHOLD) {
            return new PathGradientBrushContext(origBrush, finalTransform, finalPath);
        }

        // Falls back to the texture when the area is large and the path is complex; both checks
        // failing is the only way to reach here.
        return createTextureContext(cm, deviceBounds, userBounds, xform, hints);
    }

    private PaintContext createTextureContext(ColorModel cm,
                                              Rectangle deviceBounds,
                                              Rectangle2D userBounds,
                                              AffineTransform xform,
                                              RenderingHints hints) {
        Graphics g = null;
        if (hints.containsKey(MsRenderingHints.KEY_MS_GRAPHICS)) {
            g = (Graphics) hints.get(MsRenderingHints.KEY_MS_GRAPHICS);
        }

        PathNormalizer normalizer = null;
        if (hints.containsKey(MsRenderingHints.KEY_MS_PATH_NORMALIZER)) {
            normalizer = (PathNormalizer) hints.get(MsRenderingHints.KEY_MS_PATH_NORMALIZER);
        } else {
            // Without a normalizer hint a fresh one is built from the Graphics, which may be null
            // when KEY_MS_GRAPHICS is absent.
            normalizer = new PathNormalizer(g);
        }
        PathGradientToTexture converter = new PathGradientToTexture(origBrush, normalizer, xform, hints);
        TextureBrush tb = converter.createTextureBrush();
        // Identity transform here because the texture brush already carries the full
        // texture-to-device mapping from the converter.
        return tb.createContext(cm, deviceBounds, userBounds, new AffineTransform(), hints);
    }

}
