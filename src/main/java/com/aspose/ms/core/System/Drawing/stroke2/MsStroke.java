/*
 * Turns a pen and a shape into stroke outlines. The shape is checked for finite coordinates, split
 * into subpaths, and each subpath is flattened and stroked on its own. For every subpath, items
 * from the path initializer flow through an optional dasher, then the widener with its line
 * joiners and caps stroker, then a render-transform stage into collectors for the widened body,
 * the start cap and the end cap. The shared pen's custom caps may be replaced while a subpath is
 * stroked and are put back afterwards. All the work runs in the constructor, and getStrokeResult
 * only returns what was built.
 */
package com.aspose.ms.core.System.Drawing.stroke2;

import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignmentBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.caps.CapsStroker;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.Dasher;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.DasherBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathInitializer;
import com.aspose.ms.core.System.Drawing.stroke2.path.StrokePath;
import com.aspose.ms.core.System.Drawing.stroke2.result.StrokeResult;
import com.aspose.ms.core.System.Drawing.stroke2.result.SubPathStrokeResult;
import com.aspose.ms.core.System.Drawing.stroke2.transform.TransformPathBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.join.BevelLineJoiner;
import com.aspose.ms.core.System.Drawing.stroke2.widener.join.EllipticalLineJoiner;
import com.aspose.ms.core.System.Drawing.stroke2.widener.join.LineJoiner;
import com.aspose.ms.core.System.Drawing.stroke2.widener.join.MiterClippedLineJoiner;
import com.aspose.ms.core.System.Drawing.stroke2.widener.join.MiterLineJoiner;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stroking pen. Calculates stroked path contour
 * for an arbitrary input line shape.
 */
public class MsStroke {

    private StrokeParams params;
    /**
     * Built once by the constructor and never recomputed, so changes made to params after
     * construction do not affect it.
     */
    private final StrokeResult result;

    public MsStroke(StrokeParams params) {
        this.params = params;
        this.result = stroke();
    }

    private StrokeResult stroke() {
        // A shape with any NaN or infinite coordinate yields an empty result rather than a partial
        // stroke.
        if (!isValidShape(params.getOriginShape())) {
            return new StrokeResult();
        }

        GraphicsPath path = GraphicsPath.fromJava(params.getOriginShape());

        GraphicsPath[] subPaths = splitIntoSubpathes(path);
        StrokeResult strokeResult = new StrokeResult();

        // Subpath results are added in path order, and a subpath whose iterator has no segments
        // adds nothing.
        for (GraphicsPath subPath : subPaths) {
            final PathIterator pi = subPath.getNativeObject().getPathIterator(null);
            if (pi.isDone()) {
                continue;
            }

            strokeResult.addSubPathResult(strokeSubPath(subPath));
        }

        return strokeResult;
    }

    /**
     * Strokes one subpath and returns its body and caps as separate shapes; the subpath passed in
     * is flattened in place.
     */
    private SubPathStrokeResult strokeSubPath(GraphicsPath subPath) {

        Pen msPen = params.getStrokePen().getOriginPen();
        // Records the pen's custom caps before this subpath can replace them. The finally block
        // puts them back, so the next subpath, which reads the same pen, starts from the original
        // caps.
        final PenState penState = new PenState(msPen);

        // Dashing depends on the shared pen (any dash style other than 0), while the closed flag
        // depends on this subpath; both are needed for the render-space flattening branch below.
        boolean		isDashed	= params.getStrokePen().getOriginPen().getDashStyle() != 0;
        boolean		isClosedSubPath = subPath.hasClosedSubPathes();

        try {

            Matrix renderTx = Matrix.fromJava(params.getRenderTransform());

            // This branch applies only to a dashed, closed subpath under a non-identity,
            // invertible render transform. The path is flattened in render coordinates, so the
            // segment density follows the rendered size, and the inverse then maps it back. Every
            // other case flattens in the path's own coordinates.
            if (!renderTx.isIdentity() && renderTx.isInvertible() && isDashed && isClosedSubPath) {

                // Flatten the closed dashed path in render space, then map it back
                subPath.transform(renderTx);
                subPath.flatten();
                // Cloned before inverting so that renderTx itself stays the forward transform.
                Matrix invertedRenderTx = renderTx.deepClone();
                invertedRenderTx.invert();
                subPath.transform(invertedRenderTx);
            } else {
                subPath.flatten();
            }

            // The stroke path is built from the flattened subpath and may also supply replacement
            // custom caps, which are used just below.
            final StrokePath strokePath = buildStrokePath(subPath, params.isRenderingProcess());

            // A replacement cap is installed only when the pen's cap value is 255 and the stroke
            // path supplied one; otherwise the pen's caps stay as they are.
            if (msPen.getStartCap() == 255 && strokePath.getResultStartCustomLineCap() != null) {
                msPen.setCustomStartCap(strokePath.getResultStartCustomLineCap());
            }
            if (msPen.getEndCap() == 255 && strokePath.getResultEndCustomLineCap() != null) {
                msPen.setCustomEndCap(strokePath.getResultEndCustomLineCap());
            }

            final PathAlignment pathAlignment = PathAlignmentBuilder.build(params.getStrokePen(), subPath);

            // Three separate collectors, each behind its own render-transform stage, keep the
            // widened body and the two caps apart in the result.
            final GeneralPathConsumer resultPathConsumer = new GeneralPathConsumer();
            final PathConsumer pathOut = createOut(resultPathConsumer);

            final GeneralPathConsumer startCapResultHolder = new GeneralPathConsumer();
            final PathConsumer startCapOut = createOut(startCapResultHolder);

            final GeneralPathConsumer endCapResultHolder = new GeneralPathConsumer();
            final PathConsumer endCapOut = createOut(endCapResultHolder);

            // Caps produced at dash ends go into the body output, not into the start or end cap
            // collectors.
            PathConsumer dashCapOut = pathOut;
            CapsStroker capsStroker = new CapsStroker(params, subPath, isClosedSubPath, strokePath, startCapOut, endCapOut, dashCapOut);

            // The chain is built from the output back toward the source. Items walked below
            // therefore pass through the dasher, then the widener, then the render-transform
            // stage, and end in the body collector.
            PathConsumer pathConsumerChain = pathOut;
            pathConsumerChain = createWidener(pathAlignment, pathConsumerChain, capsStroker);
            pathConsumerChain = createDasher(subPath, pathConsumerChain);
            // Walking the items drives the whole chain, and the collectors are complete once this
            // returns.
            PathWalker.walkPathItems(strokePath.getResultPath(), pathConsumerChain);

            final SubPathStrokeResult result = new SubPathStrokeResult();
            result.widenedPath = resultPathConsumer.getResultPath();
            result.startCap = startCapResultHolder.getResultPath();
            result.endCap = endCapResultHolder.getResultPath();

            return result;

        } finally {
            // Runs even when stroking throws, so a failure never leaves the shared pen with
            // replaced caps.
            penState.restore(msPen);
        }
    }

    /**
     * Gets stroke result.
     *
     * @return the stroke result
     */
    public StrokeResult getStrokeResult() {
        return result;
    }

    /**
     * Every output collector is reached through the consumer built from the render transform, so
     * the body and both caps pass through the same transform stage.
     */
    private PathConsumer createOut(GeneralPathConsumer resultPathConsumer) {
        PathConsumer pathConsumerChain = resultPathConsumer;
        pathConsumerChain = TransformPathBuilder.createTransformPathBuilder(params.getRenderTransform(), pathConsumerChain);
        return pathConsumerChain;
    }

    private Widener createWidener(final PathAlignment pathAlignment, final PathConsumer out, final CapsStroker capsStroker) {

        // A composite alignment is expanded into its parts so the widener always receives a list;
        // a plain alignment becomes a one-element list.
        final List<PathAlignment> pathAlignments = pathAlignment.isComposite()
                ? pathAlignment.getCompoundAlignments()
                : Collections.singletonList(pathAlignment);

        List<LineJoiner> lineJoiners = createStrokeLineJoiners();
        return new Widener(params.getStrokePen(), params.isProcessAsThin(), out, capsStroker, capsStroker, pathAlignments, lineJoiners);
    }

    private PathConsumer createDasher(GraphicsPath p, PathConsumer dashOut) {
        Dasher dasher = DasherBuilder.createDasher(params.getStrokePen().getOriginPen(), p, dashOut);
        // The builder can return null. In that case no dashing stage is inserted and items go
        // straight to the widener.
        if (dasher != null) {
            return dasher;
        }
        return dashOut;
    }

    private StrokePath buildStrokePath(GraphicsPath path, boolean isRenderingProcess) {
        final PathInitializer pathInitializer = new PathInitializer(params.getStrokePen(), isRenderingProcess);
        return pathInitializer.init(path);
    }

    /**
     * Produces one joiner per compound band, or a single joiner at half the pen width when the pen
     * is not compound.
     */
    private List<LineJoiner> createStrokeLineJoiners() {

        final Pen msPen = params.getStrokePen().getOriginPen();
        final float lw2 = msPen.getWidth() / 2f;

        if (PathAlignmentBuilder.isCompound(msPen)) {
            final List<LineJoiner> lineJoiners = new ArrayList<>();
            final float[] compoundArray = msPen.getCompoundArray();

            // Only even indices start a band, pairing elements [0,1], [2,3] and so on; the bound
            // of length - 1 means a trailing unpaired value is ignored.
            for (int cmpdArrIdx = 0; cmpdArrIdx < compoundArray.length - 1; cmpdArrIdx++) {
                if (cmpdArrIdx % 2 != 0) {
                    continue;
                }

                final float start = compoundArray[cmpdArrIdx];
                final float end = compoundArray[cmpdArrIdx + 1];
                // Each band edge's distance from the centre line is |0.5 - edge| * 2 * half width.
                // With width 10 and compound array {0, 0.2, 0.8, 1}, the band at index 0 gets 5
                // and 3, and the band at index 2 gets 3 and 5.
                final float startLineWidth2 = Math.abs(0.5f - start) * 2 * lw2;
                final float endLineWidth2 = Math.abs(0.5f - end) * 2 * lw2;

                lineJoiners.add(createLineJoiner(msPen, startLineWidth2, endLineWidth2));
            }

            return lineJoiners;
        } else {
            return Arrays.asList(createLineJoiner(msPen, lw2, lw2));
        }
    }

    private LineJoiner createLineJoiner(final Pen msPen, float fwLineWidth2, float bwLineWidth2) {
        // The pen's line join value picks the joiner: 3 gives a clipped miter, 0 a miter, 2 an
        // elliptical joiner and 1 a bevel, and any other value throws
        // InvalidEnumArgumentException. Only the elliptical joiner uses the forward and backward
        // half widths and the pen transform.
        switch (msPen.getLineJoin()) {
            case 3:
                return new MiterClippedLineJoiner(msPen);
            case 0:
                return new MiterLineJoiner(msPen);
            case 2:
                final AffineTransform penTransform = msPen.getTransform().getNativeObject();
                return new EllipticalLineJoiner(fwLineWidth2, bwLineWidth2, penTransform);
            case 1:
                return new BevelLineJoiner();
            default:
                throw new InvalidEnumArgumentException("LineJoin");
        }
    }

    private GraphicsPath[] splitIntoSubpathes(GraphicsPath path) {

        // Splits the path into subpaths at each moveTo and closePath
        List<GraphicsPath> result = new ArrayList<GraphicsPath>();
        float[] coords = new float[6];
        GeneralPath subPath = null;

        // startPt tracks where the current subpath began and endPt where it last ended; both stay
        // null until the first segment is read.
        PointF startPt = null;
        PointF endPt = null;

        final PathIterator pi = path.getNativeObject().getPathIterator(null);

        while (!pi.isDone()) {
            final int segmentType = pi.currentSegment(coords);

            if (segmentType == PathIterator.SEG_MOVETO) {
                if (subPath != null) {
                    result.add(GraphicsPath.fromJava(subPath));
                }

                subPath = new GeneralPath();
                subPath.moveTo(coords[0], coords[1]);
                startPt = new PointF(coords[0], coords[1]);
                endPt = new PointF(coords[0], coords[1]);

            } else if (segmentType == PathIterator.SEG_CLOSE) {
                if (subPath != null) {
                    subPath.closePath();
                    result.add(GraphicsPath.fromJava(subPath));
                    // After a close, the current point is back at the subpath's start, which is
                    // where a following segment with no moveTo will begin.
                    endPt = new PointF(startPt.getX(), startPt.getY());
                }
                subPath = null;
            } else {

                // A segment after a close with no new moveTo opens a fresh subpath at the closed
                // one's start. For example, moveTo(0,0), lineTo(10,0), close, lineTo(5,5) yields a
                // closed (0,0)-(10,0) subpath and an open (0,0)-(5,5) one.
                if (subPath == null) {
                    subPath = new GeneralPath();
                    // A segment that comes before any moveTo starts at its own first coordinate
                    // pair, which is the end point for a lineTo and the first control point for a
                    // curve.
                    if (endPt == null) {
                        startPt = new PointF(coords[0], coords[1]);
                        subPath.moveTo(coords[0], coords[1]);
                    } else {
                        startPt = new PointF(endPt.getX(), endPt.getY());
                        subPath.moveTo(endPt.getX(), endPt.getY());
                    }
                }

                if (segmentType == PathIterator.SEG_LINETO) {
                    subPath.lineTo(coords[0], coords[1]);
                    endPt = new PointF(coords[0], coords[1]);
                } else if (segmentType == PathIterator.SEG_QUADTO) {
                    subPath.quadTo(coords[0], coords[1], coords[2], coords[3]);
                    endPt = new PointF(coords[2], coords[3]);
                } else if (segmentType == PathIterator.SEG_CUBICTO) {
                    subPath.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                    endPt = new PointF(coords[4], coords[5]);
                }

            }
            pi.next();
        }

        // The last subpath is added here when the path does not end with a close.
        if (subPath != null) {
            result.add(GraphicsPath.fromJava(subPath));
        }

        return result.toArray(new GraphicsPath[result.size()]);
    }

    private boolean isValidShape(Shape shape) {
        final float[] coords = new float[6];
        final PathIterator pi = shape.getPathIterator(null);

        while (!pi.isDone()) {
            // Cases fall through with no break. A cubic checks its end point, then its second
            // control pair, then its first, and a quadratic checks both of its pairs; close
            // segments carry no coordinates and are not checked.
            switch (pi.currentSegment(coords)) {
                case PathIterator.SEG_CUBICTO:
                    if (!isValidCoord(coords[4]) || !isValidCoord(coords[5])) return false;
                case PathIterator.SEG_QUADTO:
                    if (!isValidCoord(coords[2]) || !isValidCoord(coords[3])) return false;
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:
                    if (!isValidCoord(coords[0]) || !isValidCoord(coords[1])) return false;
                    break;
            }
            pi.next();
        }

        return true;
    }

    private boolean isValidCoord(float coord) {
        // NaN and both infinities count as invalid, while every finite float, including zero and
        // negative values, is accepted.
        return !Float.isNaN(coord) && !Float.isInfinite(coord);
    }
}
