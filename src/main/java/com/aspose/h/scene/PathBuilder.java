package com.aspose.h.scene;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.List;

/**
 * A figure of a path: its start point and segments, open or closed. Lines or curves added to an
 * empty figure start it at their first point.
 */
public class PathBuilder
{
	private PointF startPoint;
	private final List<PointSequence> segments = new ArrayList<PointSequence>();
	private boolean closed;

	public static PathBuilder fromRectangle(RectangleF rect)
	{
		PathBuilder figure = new PathBuilder();
		figure.addLines(new PointF[] {new PointF(rect.getLeft(), rect.getTop()), new PointF(rect.getRight(), rect.getTop()),
				new PointF(rect.getRight(), rect.getBottom()), new PointF(rect.getLeft(), rect.getBottom())});
		figure.setClosed(true);
		return figure;
	}

	public void addLines(PointF[] points)
	{
		add(points, new PointSequence(false));
	}

	public void addBeziers(PointF[] points)
	{
		add(points, new PointSequence(true));
	}

	private void add(PointF[] points, PointSequence segment)
	{
		int first = 0;
		if (startPoint == null && points.length > 0)
		{
			startPoint = points[0].copy();
			first = 1;
		}
		for (int i = first; i < points.length; i++)
			segment.getPoints().addItem(points[i].copy());
		segments.add(segment);
	}

	/**
	 * An arc starts an empty figure at its start point; lines need a start point already.
	 */
	public void addSegment(PointSequence segment)
	{
		if (startPoint == null && segment instanceof ArcSegments)
			startPoint = ((ArcSegments) segment).getStartPoint().copy();
		segments.add(segment);
	}

	public PointF getStartPoint()
	{
		return startPoint;
	}

	protected void setStartPoint(PointF startPoint)
	{
		this.startPoint = startPoint;
	}

	public List<PointSequence> getSegments()
	{
		return segments;
	}

	public boolean isClosed()
	{
		return closed;
	}

	public void setClosed(boolean closed)
	{
		this.closed = closed;
	}

	/**
	 * Every point of the figure in order, start point first.
	 */
	public List<PointF> getAllPoints()
	{
		List<PointF> all = new ArrayList<PointF>();
		if (startPoint != null)
			all.add(startPoint);
		for (PointSequence s : segments)
			for (int i = 0; i < s.getPoints().size(); i++)
				all.add(s.getPoints().get_Item(i));
		return all;
	}
}
