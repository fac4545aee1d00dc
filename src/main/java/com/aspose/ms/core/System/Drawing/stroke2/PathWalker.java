package com.aspose.ms.core.System.Drawing.stroke2;

import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.util.Iterator;

/**
 * An utility class for walking a path.
 */
public class PathWalker {

    /**
     * An utility method to walk a path.
     *
     * @param pathItems instance of {@link PathItems}
     * @param consumer  instance of {@link PathConsumer}
     * @see PathItems
     * @see PathConsumer
     */
    public static void walkPathItems(PathItems pathItems, PathConsumer consumer) {
        doWalkPathItems(pathItems.forwardIterator(), consumer);
    }

    /**
     * An utility method to reverse walk a path.
     *
     * @param pathItems instance of {@link PathItems}
     * @param consumer  instance of {@link PathConsumer}
     * @see PathItems
     * @see PathConsumer
     */
    public static void walkPathItemsRev(PathItems pathItems, PathConsumer consumer) {
        doWalkPathItems(pathItems.backwardIterator(), consumer);
    }

    /**
     * pathDone is always sent once after the last item, even when the iterator is empty, so
     * chained consumers can flush.
     */
    private static void doWalkPathItems(Iterator<PathItem> it, PathConsumer consumer) {
        while (it.hasNext()) {
            PathItem item = it.next();
            item.paint(consumer);
        }
        consumer.pathDone();
    }

    /**
     * An utility method to walk a path.
     *
     * @param shape    instance of {@link java.awt.Shape}
     * @param consumer instance of {@link PathConsumer}
     * @see java.awt.Shape
     * @see PathConsumer
     */
    public static void walkPath(Shape shape, PathConsumer consumer) {
        // A null shape returns without calling pathDone, unlike an empty one.
        if (shape == null) {
            return;
        }
        final PathIterator pi = shape.getPathIterator(null);
        walkPath(pi, consumer);
    }

    /**
     * An utility method to walk a path.
     *
     * @param pi       instance of {@link java.awt.geom.PathIterator}
     * @param consumer instance of {@link PathConsumer}
     * @see PathIterator
     * @see PathConsumer
     */
    public static void walkPath(PathIterator pi, PathConsumer consumer) {
        // Six floats holds the largest segment, a cubic with three points.
        final float coords[] = new float[6];
        while (!pi.isDone()) {
            switch (pi.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO: {
                    consumer.moveTo(coords[0], coords[1]);
                    break;
                }
                case PathIterator.SEG_LINETO: {
                    consumer.lineTo(coords[0], coords[1]);
                    break;
                }
                case PathIterator.SEG_QUADTO: {
                    consumer.quadTo(coords[0], coords[1],
                            coords[2], coords[3]);
                    break;
                }
                case PathIterator.SEG_CUBICTO: {
                    consumer.curveTo(coords[0], coords[1],
                            coords[2], coords[3],
                            coords[4], coords[5]);
                    break;
                }
                case PathIterator.SEG_CLOSE: {
                    consumer.closePath();
                    break;
                }
                // Unknown segment types are skipped.
                default: {
                    break;
                }
            }
            pi.next();
        }
        consumer.pathDone();
    }

}
