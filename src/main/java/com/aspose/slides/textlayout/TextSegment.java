/*
 * A layout segment that creates text runs and blocks through its layouter's run factory and
 * attaches each one as a child. Margins are duplicated at every entry point, so later edits to a
 * caller's Margins object do not reach the segment or its children.
 */
package com.aspose.slides.textlayout;

import com.aspose.slides.imaging.bitmap.RasterImage2;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.rendering.layout.core.SegmentBase;
import com.aspose.slides.rendering.layout.core.TextLayouter;
import com.aspose.slides.rendering.layout.core.TextRun;

public class TextSegment extends SegmentBase {


    public SizeF getSize() {
        return (new SizeF(width, getHeight()));
    }

    public TextSegment(float width, Margins margins, TextLayouter layouter) {
        super(width, margins.duplicate(), layouter);
    }

    public TextRun createRun(float width, Margins margins) {
        TextRun run = layouter.getRunFactory().createRun(margins.duplicate(), width, this);
        addChild(run);
        return run;
    }

    public TextBlock createBlock(RasterImage2 image, Margins margins) {
        TextBlock block = layouter.getRunFactory().createBlock(image, margins.duplicate());
        addChild(block);
        return block;
    }

    public SegmentBase copy() {
        // The copy shares the same layouter and layout object, while width, margins and position
        // are duplicated.
        TextSegment segment = new TextSegment(width, getMargins().duplicate(), layouter);
        segment.copyPositionTo(getPosition().clone());
        if (getLayout() != null) {
            segment.setLayout(getLayout());
        }
        return segment;
    }
}
