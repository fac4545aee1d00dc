/*
 * Takes a snapshot of a RenderBackEnd's drawing properties, including brush, clip, composite mode,
 * line width, alignment, hints, transform, dash offset, caps and clip offsets. restoreTo writes
 * them back. When constructed with isInit, the back end is also reset to fixed defaults right
 * after capture. parent lets snapshots be chained, but nothing here reads it.
 */
package com.aspose.imaging.internal.brushes;

import java.awt.Shape;

public final class GraphicsState {
    int brushMode;

    int brushStyle;

    com.aspose.imaging.internal.colors.BrushInfo brush;

    Shape clip;

    int compositeMode;

    float lineWidth;

    int alignment;

    int hintMode;

    com.aspose.imaging.internal.colors.TransformMatrix transform = new com.aspose.imaging.internal.colors.TransformMatrix();

    int dashOffset;

    int clipOffsetX;

    int clipOffsetY;

    PenState startCap;

    PenState endCap;

    private GraphicsState parent;

    /**
     * Delegates with PenState.DEFAULT as the pen used by applyDefaults.
     */
    GraphicsState(com.aspose.imaging.internal.colors.RenderBackEnd backEnd, boolean isInit) {
        this(backEnd, PenState.DEFAULT, isInit);
        parent = null;
    }

    public GraphicsState getParent() {
        return parent;
    }

    public void setParent(GraphicsState value) {
        parent = value;
    }

    /**
     * Saves values of all state-related properties.
     */
    public GraphicsState(com.aspose.imaging.internal.colors.RenderBackEnd backEnd, PenState idPen, boolean isInit) {
        // Every value is read before applyDefaults runs, so the snapshot always holds the state
        // from before any defaults were applied.
        brushMode = backEnd.getBrushMode();
        brushStyle = backEnd.getBrushStyle();
        brush = backEnd.getBrush();
        clip = backEnd.getGraphics().getClip();
        compositeMode = backEnd.getCompositeMode();
        lineWidth = backEnd.getLineWidth();
        alignment = backEnd.getAlignment();
        hintMode = backEnd.getHintMode();
        transform = backEnd.getTransform();
        dashOffset = backEnd.getDashOffset();
        startCap = backEnd.getStartCap();
        endCap = backEnd.getEndCap();
        clipOffsetX = backEnd.getClipOffsetX();
        clipOffsetY = backEnd.getClipOffsetY();
        if (isInit) {
            applyDefaults(backEnd, idPen);
        }
    }

    /**
     * Restores values of all saved state-related properties.
     */
    public void restoreTo(com.aspose.imaging.internal.colors.RenderBackEnd backEnd) {
        // The clip is set last and directly on the underlying Graphics, after all the back-end
        // properties.
        backEnd.setBrushMode(brushMode);
        backEnd.setBrushStyle(brushStyle);
        backEnd.setBrush(brush);
        backEnd.setCompositeMode(compositeMode);
        backEnd.setLineWidth(lineWidth);
        backEnd.setAlignment(alignment);
        backEnd.setHintMode(hintMode);
        backEnd.setTransform(transform);
        backEnd.setDashOffset(dashOffset);
        backEnd.setStartCap(startCap);
        backEnd.setEndCap(endCap);
        backEnd.setClipOffsetX(clipOffsetX);
        backEnd.setClipOffsetY(clipOffsetY);
        backEnd.getGraphics().setClip(clip);
    }

    private void applyDefaults(com.aspose.imaging.internal.colors.RenderBackEnd backEnd, PenState idPen) {
        // A default clip region is set only when no clip was captured.
        if (clip == null) {
            backEnd.setClipRegion(backEnd.getDefaultClip());
        }
        backEnd.setBrushMode(0);
        backEnd.setBrushStyle(0);
        backEnd.setBrush(com.aspose.imaging.internal.colors.BrushInfo.DEFAULT);
        backEnd.setCompositeMode(3);
        backEnd.setLineWidth(1.0f);
        backEnd.setAlignment(1);
        backEnd.setHintMode(0);
        backEnd.setDashOffset(3);
        backEnd.resetState();
        // The new pen is built from the captured start cap, alignment and line width, not from the
        // defaults just set above.
        backEnd.setPen(com.aspose.imaging.internal.colors.RenderBackEnd.createPen(startCap
                .getValue(), alignment, lineWidth));
        backEnd.setDefaultPen(idPen.getValue());
        backEnd.setClipOffsetX(4);
        backEnd.setClipOffsetY(0);
    }

    /**
     * Restores the saved clip.
     */
    public void restoreClip(com.aspose.imaging.internal.colors.RenderBackEnd backEnd) {
        // Puts back only the captured clip and leaves every other property as it is.
        backEnd.getGraphics().setClip(clip);
    }
}
