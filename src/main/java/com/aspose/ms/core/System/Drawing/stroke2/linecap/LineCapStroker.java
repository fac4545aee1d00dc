/*
 * Contract for objects that append a line cap's outline to a PathConsumer at the start or end of a
 * path, given the margin data at that point.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;

public interface LineCapStroker {


	void createStartCap(PathConsumer out, MarginData mData, LineSegment.Position globalSegmentPos);

	void createEndCap(PathConsumer out, MarginData mData, LineSegment.Position globalSegmentPos);

}
