package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * A wall piece of a 3-D pie sector: its start and end angles (width, height) and its rim points at
 * those angles.
 */
class RenderEffectParamsAlt {
    private final float width;
    private final float height;
    private final PathPoint offsetA;
    private final PathPoint offsetB;

    RenderEffectParamsAlt(float width, float height, PathPoint offsetA, PathPoint offsetB) {
        this.width = width;
        this.height = height;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
    }

    float getWidth() {
        return width;
    }

    float getHeight() {
        return height;
    }

    PathPoint getOffsetA() {
        return offsetA;
    }

    PathPoint getOffsetB() {
        return offsetB;
    }
}
