/*
 * Turns a GraphicsPath into the StrokePath that later stroke stages work on. Paths without closed
 * subpaths go through PathAdjuster together with the pen. Paths with closed subpaths become an
 * item list directly, with null start and end deltas. That list is first re-rooted by
 * ClosedDashedPathPreProcessor when the pen's dash style is not 0. Item lists otherwise come from
 * PathItemsPathConsumer.
 */
package com.aspose.ms.core.System.Drawing.stroke2.path;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.PathWalker;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.adjust.PathAdjuster;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.CenterPathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PathInitializer {

	/**
	 * The origin pen's dash style selects the closed-path route, and the whole pen is handed to
	 * PathAdjuster for open paths.
	 */
	private StrokePen pen;
	private boolean isRenderingProcess;

	public PathInitializer(StrokePen pen, boolean isRenderingProcess) {
		
		this.pen = pen;
		this.isRenderingProcess = isRenderingProcess;
	}

	public StrokePath init(GraphicsPath path) 
	{
		if (path.hasClosedSubPathes()) {
			return initClosedPath(path);
		} else {
			return initOpenPath(path);
		}				
	}
	
	private StrokePath initOpenPath(GraphicsPath path) 
	{		
		PathAdjuster pathAdjuster = new PathAdjuster();
		return pathAdjuster.adjust(pen, buildPathItems(path));
	}		
	
	private StrokePath initClosedPath(GraphicsPath path) 
	{
		PathItems pathItems = null;		
		// Dash style 0 keeps the items as walked. Any other style moves the start of the path off
		// the first move-to point, as traced in ClosedDashedPathPreProcessor.process.
		if (pen.getOriginPen().getDashStyle() == 0) {
			pathItems = buildPathItems(path);
		} else {
			ClosedDashedPathPreProcessor preProcessor = new ClosedDashedPathPreProcessor();
			pathItems = preProcessor.process(path);
		}
		StrokePath strokePath = new StrokePath();
		strokePath.setResultPath(pathItems);
		// Closed paths carry no start or end delta, so readers of this StrokePath must handle null
		// for both.
		strokePath.setStartDelta(null);
		strokePath.setEndDelta(null);
		return strokePath;
	}
	
	private static class InsetPathPreProcessor implements PathConsumer
	{
		private final PathAlignment alignment;
		private PathItems resultItems;
		private List<LineSegment> segments;
		private float moveToX = 0;
		private float moveToY = 0;
		private float x0 = 0;
		private float y0 = 0;
		
		public InsetPathPreProcessor(float lineWidth2) 
		{
			this.alignment = new CenterPathAlignment(lineWidth2);
		}

		public PathItems process(PathItems srcItems)
		{
			resultItems = new PathItems();
			segments = new ArrayList<LineSegment>();
			PathWalker.walkPathItems(srcItems, this);
			for (int i = 0; i < segments.size(); i++) {
				LineSegment curr = segments.get(i);
				LineSegment next = null;
				if (i == segments.size() - 1) {
					next = segments.get(0);
				} else {
					next = segments.get(i + 1);
				}
				PointF pt = curr.intersection(next);
				if (pt != null) {
					if (i == segments.size() - 1) {
						resultItems.addFirst(PathItem.createMoveToItem(pt.getX(), pt.getY()));
					} else {
						resultItems.addLast(PathItem.createLineToItem(pt.getX(), pt.getY()));
					}
				}
			}
			return resultItems;
		}
		
		@Override
		public void moveTo(float x, float y) {
			this.moveToX = x;
			this.moveToY = y;
			this.x0 = x;
			this.y0 = y;
		}

		@Override
		public void lineTo(float x, float y) {
			float dx = x - x0;
			float dy = y - y0;
			LineMargin margin = alignment.computeLineOffsets(dx, dy);
			if (resultItems.size() == 0) {
			}
			segments.add(new LineSegment(x0 + margin.backwardX, y0 + margin.backwardY,
					x + margin.backwardX,y + margin.backwardY));
			x0 = x;
			y0 = y;
		}

		@Override
		public void quadTo(float x1, float y1, float x2, float y2) 
		{	
		}

		@Override
		public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
		{
		}

		@Override
		public void closePath() 
		{	
			lineTo(moveToX, moveToY);
		}

		@Override
		public void pathDone() {
		}
		
	}
	
	/**
	 * Collects the drawing items of a closed path and rotates them so the path begins with the
	 * segment that enters the move-to point. A close item then spans the last segment.
	 */
	private static class ClosedDashedPathPreProcessor implements PathConsumer {
		private PathItems resultItems;
		/**
		 * Each moveTo overwrites this, so with several subpaths only the last move-to point is
		 * kept.
		 */
		private PointF firstPt;
		
		public ClosedDashedPathPreProcessor() {
		}

		public PathItems process(GraphicsPath path) {
			resultItems = new PathItems();
			firstPt = null;
			PathWalker.walkPath(path, this);
			// A path with no move-to falls back to the origin. A path with no drawing items is
			// returned as is, because next() on an empty list throws.
			if (firstPt == null) {
				firstPt = new PointF(0, 0);
			}
			if (resultItems.size() == 0) {
				return resultItems;
			}
			
			// Example: move to (0,0), lines to (10,0), (10,10) and (0,10), then close. The last
			// item ends at (0,10), not at the start, so one item is removed and the result is
			// M(0,10) L(0,0) L(10,0) L(10,10) close. An extra explicit line back to (0,0) matches
			// the start within ERR, so two items go and the same result comes out.
			Iterator<PathItem> backIt = resultItems.backwardIterator();
			PointF lastDrawToPt = backIt.next().getEndPoint();
			int toRemoveLastItemsCount = 1;
			float ERR = 0.0001f;
			// The second-to-last item is read only if it exists, so a path with a single drawing
			// item removes just that one.
			if (backIt.hasNext() && 
					MathUtils.isEqual(lastDrawToPt, firstPt, ERR)) 
			{
				toRemoveLastItemsCount = 2;
				lastDrawToPt = backIt.next().getEndPoint();				
			}
			
			// Snaps a near match to the exact start so the prepended move and line share precisely
			// the same point.
			if (MathUtils.isEqual(lastDrawToPt, firstPt, ERR)) {	
				lastDrawToPt = firstPt;
			}
			
			// Removal walks from the tail again and drops exactly toRemoveLastItemsCount items.
			Iterator<PathItem> backItForRemoving = resultItems.backwardIterator();
			for (int ind = 0; ind < toRemoveLastItemsCount; ind++) {
				backItForRemoving.next();
				backItForRemoving.remove();
			}
			
			// The line-to is prepended first so the next addFirst puts the move-to ahead of it.
			resultItems.addFirst(PathItem.createLineToItem(firstPt.getX(), firstPt.getY()));
			resultItems.addFirst(PathItem.createMoveToItem(lastDrawToPt.getX(), lastDrawToPt.getY()));			
			resultItems.addLast(PathItem.createCloseItem());
			return resultItems;
		}

		@Override
		public void moveTo(float x, float y) {
			this.firstPt = new PointF(x, y);
		}

		@Override
		public void lineTo(float x, float y) {
			resultItems.addLast(PathItem.createLineToItem(x, y));			
		}

		@Override
		public void quadTo(float x1, float y1, float x2, float y2) {
			resultItems.addLast(PathItem.createQuadToItem(x1, y1, x2, y2));
			
		}

		@Override
		public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
			resultItems.addLast(PathItem.createCurveToItem(x1, y1, x2, y2, x3, y3));			
		}

		/**
		 * Walked close events are ignored because process appends its own close item at the end.
		 */
		@Override
		public void closePath() {
		}

		@Override
		public void pathDone() {
		}
		
	}				
	
	private PathItems buildPathItems(GraphicsPath path)
	{
		return PathItemsPathConsumer.buildPathItems(path);
	}
	
}
