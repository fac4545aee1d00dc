package com.aspose.h.f.recording;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A region drawn by a metafile record: its rectangles and their bounds.
 */
final class MetafileRecord
{
	final List<RectangleF> items = new List<RectangleF>();
	RectangleF bounds = new RectangleF();

	void add(RectangleF rect)
	{
		items.addItem(rect);
		bounds = bounds.getWidth() <= 0 && bounds.getHeight() <= 0 ? rect.copy() : RectangleF.union(bounds, rect);
	}
}
