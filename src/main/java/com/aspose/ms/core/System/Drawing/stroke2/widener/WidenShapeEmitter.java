/*
 * Lets the widening states add outline items to each stride's buffers without knowing where those
 * items end up. In Widener, forward calls append to forwardItems, Rev calls append to backItems,
 * and RevAtEnd calls put the item at the front of backItems.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener;

public interface WidenShapeEmitter {

    /**
     * Overloads without a stride context act on the first stride in Widener.
     */
    boolean hasInitialMoveTo();

    boolean hasInitialMoveTo(final WidenerStrideContext ctx);

    void emitMoveTo(final WidenerStrideContext ctx, float x, float y);

    void emitLineTo(float x, float y);

    void emitLineTo(final WidenerStrideContext ctx, float x, float y);

    void emitLineToRev(final WidenerStrideContext ctx, float x, float y);

    /**
     * Puts the item before every earlier backward item, where plain Rev calls append it after
     * them.
     */
    void emitLineToRevAtEnd(float x, float y);

    void emitLineToRevAtEnd(final WidenerStrideContext ctx, float x, float y);

    /**
     * The rev flag only chooses between the Rev and forward versions of the same segment.
     */
    void emitLineTo(final WidenerStrideContext ctx, float x1, float y1, boolean rev);

    void emitQuadTo(final WidenerStrideContext ctx,
                    float x1, float y1, float x2, float y2);

    void emitQuadTo(final WidenerStrideContext ctx,
                    float x1, float y1, float x2, float y2, boolean rev);

    void emitQuadToRev(final WidenerStrideContext ctx,
                       float x0, float y0, float x1, float y1);


    void emitCurveTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void emitCurveTo(final WidenerStrideContext ctx,
                     float x1, float y1, float x2, float y2, float x3, float y3);

    void emitCurveToRev(final WidenerStrideContext ctx,
                        float x0, float y0, float x1, float y1, float x2, float y2);

    void emitCurveToRevAtEnd(float x0, float y0, float x1, float y1, float x2, float y2);

    void emitCurveToRevAtEnd(final WidenerStrideContext ctx,
                             float x0, float y0, float x1, float y1, float x2, float y2);

    void emitCurveTo(final WidenerStrideContext ctx,
                     float x0, float y0, float x1, float y1, float x2, float y2, boolean rev);

    /**
     * In Widener, rev uses the first three points and forward uses the last three, so each branch
     * leaves one pair of coordinates unused.
     */
    void emitCurveTo(final WidenerStrideContext ctx,
                     float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, boolean rev);

    void emitClosePath(final WidenerStrideContext ctx);

    void emitClosePathRev(final WidenerStrideContext ctx);

    /**
     * Widener passes this straight to its output instead of buffering it.
     */
    void emitPathDone();
}
