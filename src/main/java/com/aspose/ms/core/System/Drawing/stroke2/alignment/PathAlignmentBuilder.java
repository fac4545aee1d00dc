/*
 * Chooses and builds the alignment used to stroke a subpath from the pen's width, compound array,
 * alignment value and transform. The entry points for the body, the start and end caps and the
 * dash caps share the same decisions. A compound pen gets a composite of band alignments, an inset
 * pen on a fully closed subpath gets a one-sided alignment whose side follows the subpath's
 * orientation, and every other case is centered. Within each kind, the pen transform picks a
 * plain, a per-axis scaled or an ellipse-based variant.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.math.TransformedEllipseEquation;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

public class PathAlignmentBuilder {

    /**
     * This is the half width used for offsets: fill caps use the pen's effective width, and every
     * other case uses the width set on the pen itself.
     */
    private static float getLineWidth2(StrokePen pen, boolean isFillCap) {
        return isFillCap ? pen.getPenOriginEffectiveWidth() / 2 : pen.getOriginPen().getWidth() / 2;
    }

    /**
     * Entry point for the body stroke, which is never a fill cap.
     */
    public static PathAlignment build(StrokePen pen, GraphicsPath subPath) {
        return build(pen, subPath, false);
    }

    /**
     * Compound pens are checked first, and canCreateInsetAlignment also rejects them, so a
     * compound pen is never inset.
     */
    private static PathAlignment build(StrokePen pen, GraphicsPath subPath, boolean isFillCap) {
        if (isCompound(pen.getOriginPen())) {
            return buildCompoundPathAlignment(pen, isFillCap);
        }
        return buildNotCompoundPathAlignment(pen, subPath, isFillCap);
    }

    private static PathAlignment buildCompoundPathAlignment(StrokePen pen, boolean isFillCap) {
        float lineWidth2 = getLineWidth2(pen, isFillCap);
        AffineTransform penTransform = pen.getOriginPen().getTransform().getNativeObject();
        float scaleX = (float) penTransform.getScaleX();
        float scaleY = (float) penTransform.getScaleY();
        float shearX = (float) penTransform.getShearX();
        float shearY = (float) penTransform.getShearY();
        // Classifies the transform once so every band uses the same variant: identity, scale
        // without shear, or a general transform folded into one ellipse equation shared by all
        // bands.
        boolean isNoTransformedCase = false;
        boolean isScaledCase = false;
        TransformedEllipseEquation ee = null;
        if (scaleX == 1.0f && scaleY == 1.0f && shearX == 0.0f && shearY == 0.0f) {
            isNoTransformedCase = true;
        } else if (shearX == 0.0f && shearY == 0.0f) {
            isScaledCase = true;
        } else {
            ee = TransformedEllipseEquation.build(lineWidth2, scaleX, shearX, shearY, scaleY);
        }

        List<PathAlignment> pathAlignmentList = new ArrayList<PathAlignment>();
        float[] compoundArray = pen.getOriginPen().getCompoundArray();
        // An even index starts a band and the next entry ends it. Example: {0, 0.25, 0.75, 1}
        // gives bands (0, 0.25) and (0.75, 1), and the loop bound keeps cmpdArrIdx + 1 in range.
        for (int cmpdArrIdx = 0; cmpdArrIdx < compoundArray.length - 1; cmpdArrIdx++) {
            if (cmpdArrIdx % 2 == 0) {
                float start = compoundArray[cmpdArrIdx];
                float end = compoundArray[cmpdArrIdx + 1];
                PathAlignment alignment = null;

                if (isNoTransformedCase) {
                    alignment = new CompoundPathAlignment(lineWidth2, start, end);
                } else if (isScaledCase) {
                    alignment = new ScaledCompoundPathAlignment(lineWidth2, start, end, scaleX, scaleY);
                } else {
                    alignment = new TransformedCompoundPathAlignment(start, end, ee);
                }

                pathAlignmentList.add(alignment);
            }
        }
        // The general alignment uses the pen's own half width and transform whatever isFillCap is.
        return new CompositePathAlignment(createCenterPathAlignment(pen), pathAlignmentList);
    }

    public static PathAlignment buildStartLineCapPathAlignment(StrokePen pen, GraphicsPath subPath) {
        return buildLineCapPathAlignment(pen, pen.getOriginPen().getStartCap(), true, subPath);
    }

    public static PathAlignment buildEndLineCapPathAlignment(StrokePen pen, GraphicsPath subPath) {
        return buildLineCapPathAlignment(pen, pen.getOriginPen().getEndCap(), false, subPath);
    }

    private static PathAlignment buildLineCapPathAlignment(StrokePen pen, int lineCap, boolean isStartCap,
                                                          GraphicsPath subPath) {
        // Cap values below 16 are stroked like the body. Value 1 may produce a compound composite
        // through build, and any other low value is always non-compound.
        if ((lineCap & 0xf0) == 0)   // startCap < 16; from 0 to 15 (see System.Drawing.Drawing2D.LineCap)
        {
            boolean isFillCap = false;
            if (lineCap == 1) {
                return build(pen, subPath, isFillCap);
            }
            return buildNotCompoundPathAlignment(pen, subPath, isFillCap);
        }

        // Values of 16 and above are filled caps, which use the pen's effective width.
        boolean isFillCap = true;
        // 255 is the custom line cap
        if (lineCap == 255) {
            // A custom cap counts as filled unless it reports itself as a stroke cap, and if the
            // pen throws ArgumentException when asked for it, the filled default is kept.
            try {
                CustomLineCap customCap = isStartCap ? pen.getOriginPen().getCustomStartCap() :
                        pen.getOriginPen().getCustomEndCap();
                isFillCap = !customCap.isStrokeCap();
            } catch (ArgumentException ignored) {
                isFillCap = true;
            }
        }
        float lineWidth2 = getLineWidth2(pen, isFillCap);
        // Cap alignments here ignore the pen transform and are either a plain inset or a plain
        // center alignment.
        if (canCreateInsetAlignment(pen.getOriginPen(), subPath)) {
            boolean isCW = isClockWise(subPath);
            return new InsetPathAlignment(lineWidth2, isCW);
        }
        return new CenterPathAlignment(lineWidth2);
    }

    /**
     * Dash caps never use the compound bands or the fill width.
     */
    public static PathAlignment buildDashCapPathAlignment(StrokePen pen, GraphicsPath subPath) {
        return buildNotCompoundPathAlignment(pen, subPath, false);
    }

    private static PathAlignment buildNotCompoundPathAlignment(StrokePen pen, GraphicsPath subPath,
                                                               boolean isFillCap) {
        // Inset applies only to an inset, non-compound pen whose path has every subpath closed;
        // otherwise the stroke is centered.
        if (canCreateInsetAlignment(pen.getOriginPen(), subPath)) {
            boolean isCW = isClockWise(subPath);
            return createInsetPathAlignment(pen, isCW, isFillCap);
        }
        return createCenterPathAlignment(pen, isFillCap);
    }

    private static PathAlignment createInsetPathAlignment(StrokePen pen, boolean isCW) {
        return createInsetPathAlignment(pen, isCW, false);
    }

    private static PathAlignment createInsetPathAlignment(StrokePen pen, boolean isCW, boolean isFillCap) {
        float lineWidth2 = getLineWidth2(pen, isFillCap);
        AffineTransform penTransform = pen.getOriginPen().getTransform().getNativeObject();
        float scaleX = (float) penTransform.getScaleX();
        float scaleY = (float) penTransform.getScaleY();
        float shearX = (float) penTransform.getShearX();
        float shearY = (float) penTransform.getShearY();
        // Only the exact identity keeps the plain inset, so a mirrored scale such as -1 counts as
        // scaled here, unlike in createCenterPathAlignment.
        if (scaleX == 1.0f && scaleY == 1.0f && shearX == 0.0f && shearY == 0.0f) {
            return new InsetPathAlignment(lineWidth2, isCW);
        } else if (shearX == 0.0 && shearY == 0.0) {
            return new ScaledInsetPathAlignment(lineWidth2, isCW, scaleX, scaleY);
        }
        // Any shear folds lineWidth2 and the four matrix terms into one ellipse equation.
        return new TransformedInsetPathAlignment(isCW, TransformedEllipseEquation.build(lineWidth2, scaleX, shearX,
                shearY, scaleY));
    }

    /**
     * Public non-fill shorthand, which is also used for the general alignment of compound pens.
     */
    public static PathAlignment createCenterPathAlignment(StrokePen pen) {
        return createCenterPathAlignment(pen, false);
    }

    private static PathAlignment createCenterPathAlignment(StrokePen pen, boolean isFillCap) {
        float lineWidth2 = getLineWidth2(pen, isFillCap);
        AffineTransform penTransform = pen.getOriginPen().getTransform().getNativeObject();
        float scaleX = (float) penTransform.getScaleX();
        float scaleY = (float) penTransform.getScaleY();
        float shearX = (float) penTransform.getShearX();
        float shearY = (float) penTransform.getShearY();
        // Absolute values are compared, so a scale of -1 on either axis without shear still uses
        // the plain center alignment.
        if (Math.abs(scaleX) == 1.0f && Math.abs(scaleY) == 1.0f && shearX == 0.0f && shearY == 0.0f) {
            return new CenterPathAlignment(lineWidth2);
        } else if (shearX == 0.0 && shearY == 0.0) {
            return new ScaledCenterPathAlignment(lineWidth2, scaleX, scaleY);
        }
        return new TransformedCenterPathAlignment(TransformedEllipseEquation.build(lineWidth2, scaleX, shearX,
                shearY, scaleY));
    }

    /**
     * Returns true only for alignment 1 on a non-compound pen whose path has no open subpath, so a
     * single open subpath rules out inset for the whole path.
     */
    private static boolean canCreateInsetAlignment(Pen msPen, GraphicsPath subPath) {
        // alignment 1 is the inset pen alignment
        if (msPen.getAlignment() == 1 && !isCompound(msPen)) {
            if (subPath.hasNotClosedSubPathes()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A compound array counts only when it is non-null, has an even length of at least two, and is
     * not exactly {0, 1}, which is one band covering the full width. Example: {0, 1} and {0, 0.5,
     * 1} give false, and {0, 0.3, 0.7, 1} gives true.
     */
    public static boolean isCompound(Pen pen) {
        float[] compoundArray = pen.getCompoundArray();
        return compoundArray != null && compoundArray.length > 1 && compoundArray.length % 2 != 1 &&
                !(compoundArray.length == 2 && compoundArray[0] == 0.0f && compoundArray[1] == 1.0f);
    }


    /**
     * Decides orientation from the turn between the first two direction vectors found in the path,
     * not from the whole outline. Each line gives one vector, and a curve gives its start tangent
     * and its end tangent. Example: moveTo (0,0), lineTo (10,0), lineTo (10,10) give (10,0) and
     * (0,10), which MathUtils.isClockWise then judges.
     */
    private static boolean isClockWise(GraphicsPath subPath) {
        PathIterator pathIterator = subPath.getPathIterator(null);
        float[] coords = new float[6];
        PointF delta1 = null;
        PointF delta2 = null;
        float cx = 0, cy = 0;
        while (!pathIterator.isDone()) {
            switch (pathIterator.currentSegment(coords)) {
                default: {
                    break;
                }
                // A move resets the current point but keeps any vector already found, so a later
                // subpath can supply the second vector.
                case PathIterator.SEG_MOVETO: {
                    cx = coords[0];
                    cy = coords[1];
                    break;
                }
                case PathIterator.SEG_LINETO: {
                    float dx = coords[0] - cx;
                    float dy = coords[1] - cy;
                    if (delta1 == null) {
                        delta1 = new PointF(dx, dy);
                    } else {
                        delta2 = new PointF(dx, dy);
                    }
                    cx = coords[0];
                    cy = coords[1];
                    break;
                }
                case PathIterator.SEG_CLOSE: {
                    break;
                }
                case PathIterator.SEG_QUADTO: {
                    float x1 = coords[0];
                    float y1 = coords[1];
                    float x2 = coords[2];
                    float y2 = coords[3];
                    float dxs = x1 - cx;
                    float dys = y1 - cy;
                    // When the control point sits on the current point the start tangent has no
                    // direction, so the chord to the end point is used instead, and the end
                    // tangent falls back the same way.
                    if (dxs == 0 && dys == 0) {
                        dxs = x2 - cx;
                        dys = y2 - cy;
                    }
                    float dxf = x2 - x1;
                    float dyf = y2 - y1;
                    if (dxf == 0 && dyf == 0) {
                        dxf = x2 - cx;
                        dyf = y2 - cy;
                    }
                    // A curve found first supplies both vectors, while a curve that follows a line
                    // supplies only its end tangent.
                    if (delta1 == null) {
                        delta1 = new PointF(dxs, dys);
                        delta2 = new PointF(dxf, dyf);
                    } else {
                        delta2 = new PointF(dxf, dyf);
                    }
                    cx = x2;
                    cy = y2;
                    break;
                }
                case PathIterator.SEG_CUBICTO: {
                    float x1 = coords[0];
                    float y1 = coords[1];
                    float x2 = coords[2];
                    float y2 = coords[3];
                    float x3 = coords[4];
                    float y3 = coords[5];
                    float dxs = x1 - cx;
                    float dys = y1 - cy;
                    // A degenerate cubic tangent falls back to the next distinct control point.
                    // Example: start (0,0) with first control (0,0) and second (5,0) gives start
                    // tangent (5,0).
                    if (dxs == 0 && dys == 0) {
                        dxs = x2 - cx;
                        dys = y2 - cy;
                        if (dxs == 0 && dys == 0) {
                            dxs = x3 - cx;
                            dys = y3 - cy;
                        }
                    }
                    float dxf = x3 - x2;
                    float dyf = y3 - y2;
                    if (dxf == 0 && dyf == 0) {
                        dxf = x3 - x1;
                        dyf = y3 - y1;
                        if (dxf == 0 && dyf == 0) {
                            dxf = x3 - cx;
                            dyf = y3 - cy;
                        }
                    }
                    if (delta1 == null) {
                        delta1 = new PointF(dxs, dys);
                        delta2 = new PointF(dxf, dyf);
                    } else {
                        delta2 = new PointF(dxf, dyf);
                    }
                    cx = x3;
                    cy = y3;
                    break;
                }
            }
            // The loop stops as soon as two vectors are known, and skipping next() here has no
            // effect because the loop is left.
            if (delta1 != null && delta2 != null) {
                break;
            }
            pathIterator.next();
        }
        // A path that yields fewer than two vectors, e.g. a single line segment, has no orientation
        // and is treated as counter-clockwise.
        if (delta1 == null || delta2 == null) {
            return false;
        }
        return MathUtils.isClockWise(delta1.getX(), delta1.getY(), delta2.getX(), delta2.getY());
    }

    /**
     * Unboxes the type list into a primitive byte array and copies the points into an array, since
     * the GraphicsPath constructor takes arrays.
     */
    private static GraphicsPath createPath(List<PointF> pts, List<Byte> types) {
        byte[] bTypes = new byte[types.size()];
        for (int ind = 0; ind < bTypes.length; ind++) {
            bTypes[ind] = types.get(ind);
        }
        return new GraphicsPath(pts.toArray(new PointF[pts.size()]), bTypes);
    }
}
