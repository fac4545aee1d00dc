package com.aspose.slides.core.callout.pdf.content;

import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * Writes the figures of the page scene as PDF path construction operators: a figure opens with a
 * move to its first point (m), straight segments go to each point (l), a curve joins the pen to
 * its start point when the figure is already open and then runs to its end point (c), an arc is
 * written as its curves, and a
 * closed figure ends with h. The painting operator is left to the caller. As a visitor it writes
 * whole geometry lists (a clip path); the page writer calls the write methods piece by piece.
 */
public class PathWriter extends ElementVisitor
{
	private final PdfStream stream;
	private boolean pendingStart;

	public PathWriter(PdfStream stream)
	{
		this.stream = stream;
	}

	/**
	 * A figure starts: its first point is the move.
	 */
	public void writePathNode(PathNode node)
	{
		pendingStart = true;
	}

	/**
	 * A figure ends: closed ones are closed back to their first point.
	 */
	public void writePathCommands(PathNode node)
	{
		if (node.isClosed() && !pendingStart)
		{
			stream.writeSingleName("h");
		}
		pendingStart = false;
	}

	public void writePathSegments(PathSegments segments)
	{
		int count = segments.getItems().size();
		for (int i = 0; i < count; i++)
		{
			PathPoint point = segments.getItems().get_Item(i);
			if (pendingStart)
			{
				writePoint(point, "m");
				pendingStart = false;
			}
			else
			{
				writePoint(point, "l");
			}
		}
	}

	public void writePathGeometry(PathGeometry geometry)
	{
		writePoint(geometry.getStartPoint(), pendingStart ? "m" : "l");
		pendingStart = false;
		stream.writeSingleName(format(geometry.getControlPoint1()) + " " + format(geometry.getControlPoint2()) + " "
				+ format(geometry.getEndPoint()) + " c");
	}

	/**
	 * An arc is written as the Bezier curves it is made of, joined to the pen like a curve.
	 */
	public void writeArc(ArcAngles arc)
	{
		PathPoint[] points = arc.getBezierPoints();
		writePoint(points[0], pendingStart ? "m" : "l");
		pendingStart = false;
		for (int i = 1; i + 2 < points.length; i += 3)
		{
			stream.writeSingleName(format(points[i]) + " " + format(points[i + 1]) + " " + format(points[i + 2]) + " c");
		}
	}

	@Override
	public void visitAdjustment(ArcAngles arc)
	{
		writeArc(arc);
	}

	@Override
	public void onNewPath(PathNode path)
	{
		writePathNode(path);
	}

	@Override
	public void onEndPath(PathNode path)
	{
		writePathCommands(path);
	}

	@Override
	public void processSegments(PathSegments segments)
	{
		writePathSegments(segments);
	}

	@Override
	public void processShape(PathGeometry geometry)
	{
		writePathGeometry(geometry);
	}

	private void writePoint(PathPoint point, String operator)
	{
		stream.writeSingleName(format(point) + " " + operator);
	}

	private static String format(PathPoint point)
	{
		return ContentStreamWriter.formatFloat(point.getX()) + " " + ContentStreamWriter.formatFloat(point.getY());
	}
}
