/*
 * Splits a text segment at a length limit. Leading segments move whole into a copy of the source
 * until one would reach the limit, and that segment is split by the splitter the registry returns
 * for it. The result is the head followed by the remainder, or the source alone when nothing
 * moved.
 */
package com.aspose.slides.pbdb106a0.p7cce53cf.pbdb106a0.splitter;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.textlayout.Shape2;
import com.aspose.slides.textlayout.TextSegment;
import com.aspose.slides.internal.layout.core.SplitterRegistry;
import com.aspose.slides.imaging.bitmap.PathPoint;

public class LineSplitter extends GradientSplitBase {
    public LineSplitter(SplitterRegistry splitterRegistry) {
        super(splitterRegistry);
    }

    @Override
    public Shape2[] split(float limit, Shape2 shape) {
        ArrayList arrayList = new ArrayList();
        TextSegment source = (TextSegment) shape;
        boolean moved = false;
        TextSegment head = (TextSegment) source.copy();
        if (head.getLength() < limit) {
            // Move leading segments into the head until the limit is reached.
            while (source.getSegmentCount() > 0) {
                Shape2 segment = source.getSegment(0);
                PathPoint start = segment.getPosition().getPoint();
                head.addSegment(segment);
                // The segment that reaches the limit is taken back out, and its point is reset to
                // the start saved before it was added.
                if (head.getLength() >= limit) {
                    head.removeSegmentAt(head.getSegmentCount() - 1);
                    segment.setPoint(start.getPoint());
                    // For example, a limit of 100 with a head length of 70 asks the inner splitter
                    // for 30.
                    float remaining = limit - head.getLength();
                    if (remaining <= 0.0f) {
                        break;
                    }
                    // Split the overflowing segment itself and keep its first part in the head.
                    Shape2[] parts = registry.getSplitter(segment).split(remaining, segment);
                    // A single part means the segment was not split, so it stays whole in the
                    // source.
                    if (parts.length == 1) {
                        break;
                    }
                    head.addSegment(parts[0]);
                    source.removeSegmentAt(0);
                    source.insertSegment(0, parts[1]);
                    moved = true;
                    break;
                }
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
