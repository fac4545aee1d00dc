/*
 * Splits a TextBlock at a length limit in the same way as the curve splitter. A copy of the block
 * becomes the head, and leading segments are shifted into it while its length stays below the
 * limit. The source block is modified in place. The result is either head and remainder, or the
 * source alone when no segment could be moved.
 */
package com.aspose.slides.pbdb106a0.p7cce53cf.pbdb106a0.splitter;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.textlayout.Shape2;
import com.aspose.slides.internal.layout.core.SplitterRegistry;
import com.aspose.slides.internal.layout.core.TextBlock;
import com.aspose.slides.imaging.bitmap.PathPoint;

public class PathSplitter extends GradientSplitBase {
    public PathSplitter(SplitterRegistry splitterRegistry) {
        super(splitterRegistry);
    }

    @Override
    public Shape2[] split(float limit, Shape2 shape) {
        ArrayList arrayList = new ArrayList();
        TextBlock source = (TextBlock) shape;
        boolean moved = false;
        TextBlock head = (TextBlock) source.copy();
        // When the copy is already as long as the limit or longer, the loop is skipped and the
        // result is just the source.
        if (head.getLength() < limit) {
            // Move leading segments into the head while they fit within the limit.
            while (source.getSegmentCount() > 0) {
                Shape2 segment = source.getSegment(0);
                PathPoint start = segment.getPosition().getPoint();
                head.addSegment(segment);
                // The segment that makes the head reach or pass the limit is removed from the head
                // again and gets back the point saved before it was added, so it stays at the
                // front of the source unchanged.
                if (head.getLength() >= limit) {
                    head.removeSegmentAt(head.getSegmentCount() - 1);
                    segment.setPoint(start.getPoint());
                    break;
                }
                // A segment leaves the source only after it has fit into the head, so each moved
                // segment ends up in exactly one of the two blocks.
                source.removeSegmentAt(0);
                moved = true;
            }
        }
        if (moved) {
            arrayList.addItem(head);
        }
        arrayList.addItem(source);
        return (Shape2[]) arrayList.toArray();
    }
}
