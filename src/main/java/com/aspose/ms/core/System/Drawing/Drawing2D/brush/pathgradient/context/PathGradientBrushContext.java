/*
 * Colours a path gradient for Java2D. The constructor maps the centre point through the final
 * transform and picks one PathGradientAlgo from three tests: whether focus scales are set, whether
 * a usable blend or interpolation colours exist, and whether all surround colours match. It then
 * splits the final path into patches running from that centre to each edge. getRaster finds the
 * patch that holds each pixel centre and asks the algorithm for its colour, remembering the last
 * patch hit across pixels and rows.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.context;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Blend;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.BlendAlgoWithFocus;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.InterpolationAlgoWithFocus;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.MultipleSurroundColorsBlendAlgo;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.MultipleSurroundColorsInterpolationAlgo;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.MultipleSurroundColorsSimpleAlgo;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.OneSurroundColorBlendAlgo;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.OneSurroundColorInterpolationAlgo;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.OneSurroundColorSimpleAlgo;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.PathGradientAlgo;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc.SimpleAlgoWithFocus;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PatchWithFocus;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PathGradientPatch;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;

/**
 * Paints a path gradient pixel by pixel. The final path (flattened, in device space) is cut into a
 * fan of patches from the transformed centre point to each edge; each pixel centre is coloured by
 * the algorithm chosen from the brush settings (blend, interpolation colours, focus scales, one or
 * several surround colours). Pixels outside every patch are transparent.
 */
public class PathGradientBrushContext implements PaintContext {
    private final List<PathGradientPatch> patches = new ArrayList<PathGradientPatch>();
    @SuppressWarnings("rawtypes")
    private final PathGradientAlgo algo;

    public PathGradientBrushContext(PathGradientBrush brush, Matrix finalTransform, GraphicsPath finalPath) {
        PointF[] center = { brush.getCenterPoint() };
        finalTransform.transformPoints(center);
        PointF focusScales = brush.getFocusScales();
        // Focus counts as set when either scale is non-zero; (0,0) selects the algorithms without
        // focus.
        boolean withFocus = focusScales.getX() != 0 || focusScales.getY() != 0;

        Color[] surroundColors = brush.getSurroundColors();
        Blend blend = brush.getBlend();
        // A blend is used only with two or more factors. A non-null blend with fewer factors
        // blocks interpolation too, leaving the simple algorithm.
        boolean useBlend = blend != null && blend.getFactors() != null && blend.getFactors().length > 1;
        // Interpolation colours are considered only when no blend is set, so useBlend and
        // useInterpolation are never both true.
        boolean useInterpolation = blend == null && brush.getInterpolationColors().getColors().length > 1;
        // An empty or single-element surround array counts as one colour, since the comparison
        // loop starts at index 1.
        boolean oneSurroundColor = isOneColor(surroundColors);

        // With focus, the number of distinct surround colours plays no part in the choice.
        if (withFocus) {
            if (useInterpolation)
                algo = new InterpolationAlgoWithFocus(brush);
            else if (useBlend)
                algo = new BlendAlgoWithFocus(brush);
            else
                algo = new SimpleAlgoWithFocus(brush);
        } else if (oneSurroundColor) {
            if (useInterpolation)
                algo = new OneSurroundColorInterpolationAlgo(brush);
            else if (useBlend)
                algo = new OneSurroundColorBlendAlgo(brush);
            else
                algo = new OneSurroundColorSimpleAlgo(brush, surroundColors);
        } else {
            if (useInterpolation)
                algo = new MultipleSurroundColorsInterpolationAlgo(brush);
            else if (useBlend)
                algo = new MultipleSurroundColorsBlendAlgo(brush);
            else
                algo = new MultipleSurroundColorsSimpleAlgo(brush);
        }

        // The transformed centre is passed, so patches and pixel centres share device space.
        buildPatches(center[0], finalPath, surroundColors, withFocus, focusScales);
    }

    private static boolean isOneColor(Color[] colors) {
        for (int i = 1; i < colors.length; i++) {
            if (colors[i].toArgb() != colors[0].toArgb())
                return false;
        }
        return true;
    }

    /**
     * One patch per edge of each figure, the closing edge included; point i of the path takes
     * surround colour i (the last colour for the points after it).
     */
    private void buildPatches(PointF center, GraphicsPath path, Color[] surroundColors, boolean withFocus,
                              PointF focusScales) {
        PointF[] points = path.getPathPoints();
        byte[] types = path.getPathTypes();
        int start = 0;
        while (start < points.length) {
            int end = start;
            // A point whose type has its low three bits at 0 starts a new figure, so end grows
            // until just before the next such point or the end of the array.
            while (end + 1 < points.length && (types[end + 1] & 7) != 0) {
                end++;
            }
            for (int i = start; i <= end; i++) {
                // The last point of a figure pairs with the figure's first point, closing it: a
                // figure of points 4 to 7 gives edges 4-5, 5-6, 6-7 and 7-4.
                int next = i == end ? start : i + 1;
                // A one-point figure pairs with itself and gives no patch.
                if (next == i)
                    continue;
                // Colours are indexed by the point's position in the whole path, clamped to the
                // last colour: with 3 colours, points 2 and beyond all take colour 2.
                Color c1 = surroundColors[Math.min(i, surroundColors.length - 1)];
                Color c2 = surroundColors[Math.min(next, surroundColors.length - 1)];
                if (withFocus)
                    patches.add(new PatchWithFocus(center, points[i], points[next], c1, c2,
                            focusScales.getX(), focusScales.getY()));
                else
                    patches.add(new TriangularPatch(center, points[i], points[next], c1, c2));
            }
            // The next figure begins right after this one's last point.
            start = end + 1;
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Raster getRaster(int x, int y, int w, int h) {
        WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
        int[] row = new int[w];
        // Kept across pixels and rows so the fast check below can reuse it.
        PathGradientPatch last = null;
        for (int j = 0; j < h; j++) {
            // Sampled at the pixel centre, in the same device space as the patches.
            float py = y + j + 0.5f;
            for (int i = 0; i < w; i++) {
                float px = x + i + 0.5f;
                // Reset for each pixel, so a miss leaves it transparent.
                int argb = 0;
                // neighbouring pixels mostly fall in the same patch, so it is tried first
                if (last != null && last.contains(px, py)) {
                    Color c = algo.calc(px, py, last);
                    // A null colour counts as a miss, and the full search runs.
                    if (c != null) {
                        row[i] = c.toArgb();
                        continue;
                    }
                }
                for (PathGradientPatch patch : patches) {
                    // last was already tried, so it is skipped. The first patch in build order
                    // that contains the point and yields a non-null colour wins, so where patches
                    // meet on a shared edge the earlier one decides.
                    if (patch != last && patch.contains(px, py)) {
                        Color c = algo.calc(px, py, patch);
                        if (c != null) {
                            argb = c.toArgb();
                            // The hit becomes the first candidate for the following pixels.
                            last = patch;
                            break;
                        }
                    }
                }
                row[i] = argb;
            }
            // Rows are written whole, one setDataElements call per row.
            raster.setDataElements(0, j, w, 1, row);
        }
        return raster;
    }
}
