/*
 * Widens a stream of path commands into an outline and sends it to an output consumer. Each
 * command first goes to the current state object and then, with the same coordinates, to the caps
 * stroker. The state starts as the close state, becomes the move-to state after moveTo, the
 * drawing state after a line, quad or curve, and the close state again after closePath or
 * pathDone. The states call back through the emitter methods to fill each stride's forward and
 * backward item buffers. flush then writes those buffers to out, one stride after another.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.PathWalker;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignmentBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;
import com.aspose.ms.core.System.Drawing.stroke2.widener.join.LineJoiner;
import com.aspose.ms.core.System.Drawing.stroke2.widener.state.CloseState;
import com.aspose.ms.core.System.Drawing.stroke2.widener.state.DrawingOpState;
import com.aspose.ms.core.System.Drawing.stroke2.widener.state.MoveToState;
import com.aspose.ms.core.System.Drawing.stroke2.widener.state.WidenerState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The {@code Widener} class widens a shape that is being fed to it, and then
 * forwards it on to the {@code PathConsumer} set as its {@code out} variable.
 */
public class Widener implements PathConsumer, WidenShapeEmitter {
    /**
     * Width is read once from the original pen, so later changes to the pen do not reach this
     * widener.
     */
    private final Pen pen;
    private final float lineWidth;

    /**
     * When set, flushing writes only forward items: backward items are dropped, and no closePath
     * follows.
     */
    private final boolean isThin;
    private final PathConsumer out;

    /**
     * Receives every input command unchanged, after the current state has handled it.
     */
    private final PathConsumer capsStroker;
    private final WidenFlushEventListener flushEventListener;

    /**
     * Shared by all strides; each stride keeps its own buffers in strideContexts.
     */
    private final WidenerContext ctx;

    private final List<WidenerStrideContext> strideContexts;
    private final boolean isSingleStride;

    /**
     * The three state objects are built once per widener and reused, and this field only switches
     * between them.
     */
    private WidenerState state;

    private final CloseState CLOSE_STATE;
    private final MoveToState MOVE_TO_STATE;
    private final DrawingOpState DRAWING_OP_STATE;


    public Widener(final StrokePen pen,
                   boolean isThin,
                   final PathConsumer out,
                   final PathConsumer capsStroker,
                   final WidenFlushEventListener flushEventListener,
                   final List<PathAlignment> alignments,
                   final List<LineJoiner> lineJoiners) {
        this.pen = pen.getOriginPen();
        this.lineWidth = pen.getOriginPen().getWidth();
        this.isThin = isThin;
        this.out = out;
        this.capsStroker = capsStroker;
        this.flushEventListener = flushEventListener;

        this.ctx = new WidenerContext();

        // Alignments and line joiners are paired by index into one stride each, so both lists must
        // be the same length; the assert checks this only when assertions are on.
        this.strideContexts = new ArrayList<>(alignments.size());
        assert alignments.size() == lineJoiners.size();
        for (int idx = 0; idx < alignments.size(); idx++) {
            final PathAlignment alignment = alignments.get(idx);
            final LineJoiner lineJoiner = lineJoiners.get(idx);
            this.strideContexts.add(new WidenerStrideContext(alignment, lineJoiner));
        }

        // With one stride, the global alignment is that stride's own; with several, a center
        // alignment is built from the pen instead.
        this.isSingleStride = this.strideContexts.size() == 1;
        if ( this.isSingleStride ) {
            this.ctx.globalPathAlignment = alignments.get(0);
        } else {
            this.ctx.globalPathAlignment = PathAlignmentBuilder.createCenterPathAlignment(pen);
        }

        this.CLOSE_STATE = new CloseState(this);
        this.MOVE_TO_STATE = new MoveToState(this);
        this.DRAWING_OP_STATE = new DrawingOpState(this);

        // Starts in the close state, so the first command is handled as if it follows a closed or
        // finished sub-path.
        this.state = CLOSE_STATE;
    }

    @Override
    public void moveTo(float x, float y) {
        // The old state handles the command before the switch, so it can finish what the previous
        // segment left open.
        this.state.moveTo(x, y);
        this.state = MOVE_TO_STATE;

        // The caps stroker gets raw input coordinates in every case, whatever the state did with
        // them.
        capsStroker.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        this.state.lineTo(x, y);
        this.state = this.DRAWING_OP_STATE;

        capsStroker.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        this.state.quadTo(x1, y1, x2, y2);
        this.state = this.DRAWING_OP_STATE;

        capsStroker.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.state.curveTo(x1, y1, x2, y2, x3, y3);
        this.state = this.DRAWING_OP_STATE;

        capsStroker.curveTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void closePath() {
        // Closing and path-done both bring the state back to the close state, so the next moveTo
        // starts a new sub-path.
        this.state.closePath();
        this.state = CLOSE_STATE;

        capsStroker.closePath();
    }

    @Override
    public void pathDone() {
        this.state.pathDone();
        this.state = CLOSE_STATE;

        capsStroker.pathDone();
    }

    public Pen getPen() {
        return pen;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isSingleStride() {
        return isSingleStride;
    }

    public boolean isThin() {
        return isThin;
    }

    public PathConsumer getOut() {
        return out;
    }

    public WidenerContext getContext() {
        return ctx;
    }

    public List<WidenerStrideContext> getStrideContexts() {
        return strideContexts;
    }

    /**
     * The four update helpers move one end point of a stride's buffered outline, for example to
     * meet a join point computed later.
     */
    public void updateForwardFirstPts(final WidenerStrideContext ctx, final PointF pt) {
        updateFirstToPt(ctx.forwardItems, pt);
    }

    public void updateBackwardFirstPts(final WidenerStrideContext ctx, final PointF pt) {
        updateFirstToPt(ctx.backItems, pt);
    }

    public void updateForwardLastPts(final WidenerStrideContext ctx, final PointF pt) {
        updateLastToPt(ctx.forwardItems, pt);
    }

    public void updateBackwardLastPts(final WidenerStrideContext ctx, final PointF pt) {
        updateLastToPt(ctx.backItems, pt);
    }

    /**
     * Changes the first coordinate of the first buffered item; an empty buffer is left as it is.
     */
    private void updateFirstToPt(final PathItems items, final PointF pt) {
        final Iterator<PathItem> forwIt = items.forwardIterator();
        if ( forwIt.hasNext() ) {
            final PathItem firstItem = forwIt.next();
            firstItem.updateFirstCoord(pt);
        }

    }

    /**
     * The first item the backward iterator returns is the last item in the buffer, so this changes
     * the end of the most recent item.
     */
    private void updateLastToPt(final PathItems items, final PointF pt) {
        final Iterator<PathItem> backIt = items.backwardIterator();
        if ( backIt.hasNext() ) {
            backIt.next().updateLastToCoord(pt);
        }
    }

    @Override
    public boolean hasInitialMoveTo() {
        // Checks only the first stride, so at least one alignment must have been given.
        return hasInitialMoveTo(this.strideContexts.get(0));
    }


    @Override
    public boolean hasInitialMoveTo(WidenerStrideContext ctx) {
        // item type 2 is a move-to
        return ctx.forwardItems.size() > 0 && ctx.forwardItems.getFirst().getType() == 2;
    }

    @Override
    public void emitMoveTo(final WidenerStrideContext ctx, float x, float y) {
        // All forward emits append, so items keep the order they were emitted in.
        ctx.forwardItems.addLast(PathItem.createMoveToItem(x, y));
    }

    @Override
    public void emitLineTo(float x, float y) {
        emitLineTo(this.strideContexts.get(0), x, y);
    }

    @Override
    public void emitLineTo(final WidenerStrideContext ctx, float x, float y) {
        ctx.forwardItems.addLast(PathItem.createLineToItem(x, y));
    }

    @Override
    public void emitLineToRev(final WidenerStrideContext ctx, float x, float y) {
        ctx.backItems.addLast(PathItem.createLineToItem(x, y));
    }

    @Override
    public void emitLineToRevAtEnd(float x, float y) {
        emitLineToRevAtEnd(this.strideContexts.get(0), x, y);
    }

    @Override
    public void emitLineToRevAtEnd(final WidenerStrideContext ctx, float x, float y) {
        // Prepending puts this item ahead of every backward item added so far, unlike
        // emitLineToRev, which appends it after them.
        ctx.backItems.addFirst(PathItem.createLineToItem(x, y));
    }

    @Override
    public void emitLineTo(final WidenerStrideContext ctx, float x1, float y1, boolean rev) {
        if ( rev ) {
            emitLineToRev(ctx, x1, y1);
        } else {
            emitLineTo(ctx, x1, y1);
        }
    }

    @Override
    public void emitQuadTo(final WidenerStrideContext ctx,
                           float x1, float y1, float x2, float y2) {
        ctx.forwardItems.addLast(PathItem.createQuadToItem(x1, y1, x2, y2));
    }

    @Override
    public void emitQuadTo(WidenerStrideContext ctx,
                           float x1, float y1, float x2, float y2, boolean rev) {
        if ( rev ) {
            emitQuadToRev(ctx, x1, y1, x2, y2);
        } else {
            emitQuadTo(ctx, x1, y1, x2, y2);
        }
    }

    @Override
    public void emitQuadToRev(final WidenerStrideContext ctx,
                              float x0, float y0, float x1, float y1) {
        ctx.backItems.addLast(PathItem.createQuadToItem(x0, y0, x1, y1));
    }

    @Override
    public void emitCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        emitCurveTo(this.strideContexts.get(0), x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void emitCurveTo(final WidenerStrideContext ctx,
                            float x1, float y1, float x2, float y2, float x3, float y3) {
        ctx.forwardItems.addLast(PathItem.createCurveToItem(x1, y1, x2, y2, x3, y3));
    }

    @Override
    public void emitCurveToRev(final WidenerStrideContext ctx,
                               float x0, float y0, float x1, float y1, float x2, float y2) {
        ctx.backItems.addLast(PathItem.createCurveToItem(x0, y0, x1, y1, x2, y2));
    }

    @Override
    public void emitCurveToRevAtEnd(float x0, float y0, float x1, float y1, float x2, float y2) {
        emitCurveToRevAtEnd(this.strideContexts.get(0), x0, y0, x1, y1, x2, y2);
    }

    @Override
    public void emitCurveToRevAtEnd(final WidenerStrideContext ctx,
                                    float x0, float y0, float x1, float y1, float x2, float y2) {
        ctx.backItems.addFirst(PathItem.createCurveToItem(x0, y0, x1, y1, x2, y2));
    }

    @Override
    public void emitCurveTo(final WidenerStrideContext ctx,
                            float x0, float y0, float x1, float y1, float x2, float y2, boolean rev) {
        if ( rev ) {
            emitCurveToRev(ctx, x0, y0, x1, y1, x2, y2);
        } else {
            emitCurveTo(ctx, x0, y0, x1, y1, x2, y2);
        }
    }

    @Override
    public void emitCurveTo(final WidenerStrideContext ctx,
                            float x0, float y0, float x1, float y1, float x2, float y2,
                            float x3, float y3, boolean rev) {
        // The eight-coordinate form passes x0..y2 to the reverse buffer and x1..y3 to the forward
        // one; it drops x3,y3 or x0,y0.
        if ( rev ) {
            emitCurveToRev(ctx, x0, y0, x1, y1, x2, y2);
        } else {
            emitCurveTo(ctx, x1, y1, x2, y2, x3, y3);
        }
    }

    @Override
    public void emitClosePath(final WidenerStrideContext ctx) {
        ctx.forwardItems.addLast(PathItem.createCloseItem());
    }

    @Override
    public void emitClosePathRev(final WidenerStrideContext ctx) {
        ctx.backItems.addLast(PathItem.createCloseItem());
    }

    @Override
    public void emitPathDone() {
        // Goes straight to out without waiting for a flush, so any items still buffered would come
        // after it.
        this.out.pathDone();
    }

    /**
     * The listener runs before anything is written, so it can still emit items that go out in this
     * flush.
     */
    public void flush(final boolean isPathDone) {
        this.flushEventListener.onBeforeWidenFlush(this, isPathDone);

        // For each stride in order: forward items, then backward items, then a close; in thin mode
        // only the forward items go out.
        for (WidenerStrideContext ctx : this.strideContexts) {
            flushForwardItems(ctx);
            flushBackwardItems(ctx);
            flushClose();
        }
    }

    private void flushForwardItems(final WidenerStrideContext ctx) {
        PathWalker.walkPathItems(ctx.forwardItems, this.out);
        // Clearing after the walk makes the next flush start with empty buffers.
        ctx.forwardItems.clear();
    }

    private void flushBackwardItems(final WidenerStrideContext ctx) {
        if ( !this.isThin ) {
            PathWalker.walkPathItemsRev(ctx.backItems, this.out);
        }
        // Backward items are cleared even in thin mode, so they never build up across flushes.
        ctx.backItems.clear();
    }

    private void flushClose() {
        if ( !this.isThin ) {
            this.out.closePath();
        }
    }
}
