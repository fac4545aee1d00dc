/*
 * buildPathItems is the entry point: it walks a GraphicsPath through a fresh consumer and returns
 * the collected list. PathInitializer uses it for open paths and for closed paths with dash style
 * 0.
 */
package com.aspose.ms.core.System.Drawing.stroke2.path;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.PathWalker;

/**
 * Collects walked path commands as items, tracking the pen position for moves, lines and curves.
 */
public class PathItemsPathConsumer implements PathConsumer
{
	private final PathItems pathItems = new PathItems(); 
	
	/**
	 * Public and mutable. Close items leave it unchanged, so after a close it still holds the last
	 * drawn end point.
	 */
	public final PointF currPos = new PointF();
	
	public PathItems getPathItems()
	{
		return pathItems;
	}

	@Override
	public void moveTo(float x, float y) {
		pathItems.addLast(PathItem.createMoveToItem(x, y));
		currPos.setX(x);
		currPos.setY(y);
	}

	@Override
	public void lineTo(float x, float y) {		
		// A line ending within 1e-6 of the current point is dropped without moving that point, so
		// repeated points do not produce zero-length line items.
		if (MathUtils.isEqual(currPos, new PointF(x, y), 1e-6f)) {
			return;
		}
		pathItems.addLast(PathItem.createLineToItem(x, y));
		currPos.setX(x);
		currPos.setY(y);
	}

	@Override
	public void quadTo(float x1, float y1, float x2, float y2) {
		pathItems.addLast(PathItem.createQuadToItem(x1, y1, x2, y2));
		currPos.setX(x2);
		currPos.setY(y2);
	}

	@Override
	public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		pathItems.addLast(PathItem.createCurveToItem(x1, y1, x2, y2, x3, y3));
		currPos.setX(x3);
		currPos.setY(y3);
	}

	@Override
	public void closePath() {		
		pathItems.addLast(PathItem.createCloseItem());
	}

	@Override
	public void pathDone() {
		
	}
	
	public static PathItems buildPathItems(GraphicsPath path) {
		PathItemsPathConsumer consumer = new PathItemsPathConsumer();
		PathWalker.walkPath(path, consumer);
		return consumer.getPathItems();
	}

}
