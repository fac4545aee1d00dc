/*
 * Collects the segments it is given into one GeneralPath by passing each call straight through, so
 * a chain of path consumers can end in a drawable Shape.
 */
package com.aspose.ms.core.System.Drawing.stroke2;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * The type General path consumer.
 */
public class GeneralPathConsumer implements PathConsumer {

    private GeneralPath resultPath;

    /**
     * Instantiates a new General path consumer.
     */
    public GeneralPathConsumer() {
        resultPath = new GeneralPath();
    }

    @Override
    public void moveTo(float x, float y) {
        resultPath.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        resultPath.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        resultPath.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        resultPath.curveTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void closePath() {
        // A close is only forwarded once a current point exists, so a close that arrives before
        // any moveTo leaves the path untouched.
        if (resultPath.getCurrentPoint() != null) {
            resultPath.closePath();
        }
    }

    @Override
    public void pathDone() {
    }

    /**
     * Gets result path.
     *
     * @return the result path
     */
    public Shape getResultPath() {
        // Returns the live path rather than a copy, so later calls to this consumer still change
        // it.
        return resultPath;
    }
}
