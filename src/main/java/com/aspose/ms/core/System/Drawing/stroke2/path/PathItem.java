/*
 * Represents one path command as a type code and a flat coordinate array, with factories for each
 * command, point accessors and replay into a PathConsumer through paint. Moves and lines hold one
 * point, quads two, curves three and close none. For every type except close, the end point is the
 * last pair.
 */
package com.aspose.ms.core.System.Drawing.stroke2.path;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

import java.util.Arrays;

public class PathItem 
{
	/**
	 * Type codes are the even numbers 2 to 10; the private constructor rejects any other value
	 * with IllegalArgumentException.
	 */
	public static final int TYPE_MOVE_TO = 2;
	public static final int TYPE_LINE_TO = 4;
	public static final int TYPE_QUAD_TO = 6;
	public static final int TYPE_CURVE_TO = 8;
	public static final int TYPE_CLOSE = 10;
	
	public static PathItem createMoveToItem(float x, float y)
	{
		return new PathItem(TYPE_MOVE_TO, new float[] {x, y});
	}
	
	public static PathItem createLineToItem(float x, float y)
	{
		return new PathItem(TYPE_LINE_TO, new float[] {x, y});
	}
	
	public static PathItem createQuadToItem(float x1, float y1, float x2, float y2)
	{
		return new PathItem(TYPE_QUAD_TO, new float[] {x1, y1, x2, y2});		
	}
	
	public static PathItem createCurveToItem(
			float x1, float y1, float x2, float y2, float x3, float y3)
	{
		return new PathItem(TYPE_CURVE_TO, new float[] {x1, y1, x2, y2, x3, y3});
	}
	
	public static PathItem createCloseItem()
	{
		return new PathItem(TYPE_CLOSE, new float[0]);		
	}
		
	private int type;
	private float[] coords;

	/**
	 * Copies the coordinate array, so the new item can be edited without touching the source.
	 */
	public PathItem(PathItem item) {
		this(item.getType(), Arrays.copyOf(item.coords, item.coords.length));
	}
	
	private PathItem(int type, float[] coords)
	{
		if (type != TYPE_MOVE_TO && type != TYPE_LINE_TO && type != TYPE_QUAD_TO 
				&& type != TYPE_CURVE_TO && type != TYPE_CLOSE)
		{
			throw new IllegalArgumentException("Illegal type "+type+" for PathItem");
		}
		
		this.type = type;
		this.coords = coords;
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Sets the type without the constructor's check. The coordinate array must already be long
	 * enough for the new type, or later accessors index past its end.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns the live array, so writes to it change this item.
	 */
	public float[] getCoords() {
		return coords;
	}
	
	/**
	 * Overwrites the first pair, which for quad and curve items is the first control point. Close
	 * items have an empty array, so this throws ArrayIndexOutOfBoundsException for them.
	 */
	public void updateFirstCoord(PointF pt)
	{
		coords[0] = pt.getX();
		coords[1] = pt.getY();
	}

	public void updateLastToCoord(PointF pt)
	{
		switch (type) {
		case TYPE_MOVE_TO:
			coords[0] = pt.getX();
			coords[1] = pt.getY();
			break;
		case TYPE_LINE_TO:
			coords[0] = pt.getX();
			coords[1] = pt.getY();
			break;
		case TYPE_QUAD_TO:
			coords[2] = pt.getX();
			coords[3] = pt.getY();
			break;
		case TYPE_CURVE_TO:
			coords[4] = pt.getX();
			coords[5] = pt.getY();
			break;
		case TYPE_CLOSE:
			break;
			
		default:
			throw new IllegalArgumentException("Illegal type "+type+" for PathItem ");
		}		
	}
	
	/**
	 * Items do not store the point they start from. For quad and curve items this returns the
	 * first control point, and close gives null.
	 */
	public PointF getStartPoint()
	{
		switch (type) {
		case TYPE_MOVE_TO:
		case TYPE_LINE_TO:
		case TYPE_QUAD_TO:
		case TYPE_CURVE_TO:
			return new PointF(coords[0], coords[1]);
		case TYPE_CLOSE:
			return null;		
		default:
			throw new IllegalArgumentException("Illegal type "+type+" for PathItem ");
		}
	}
	
	public PointF getEndPoint()
	{
		switch (type) {
		case TYPE_MOVE_TO:
			return new PointF(coords[0], coords[1]);
		case TYPE_LINE_TO:
			return new PointF(coords[0], coords[1]);
		case TYPE_QUAD_TO:
			return new PointF(coords[2], coords[3]);
		case TYPE_CURVE_TO:
			return new PointF(coords[4], coords[5]);
		case TYPE_CLOSE:
			return null;		
		default:
			throw new IllegalArgumentException("Illegal type "+type+" for PathItem ");
		}
	}

	/**
	 * An unknown type paints nothing instead of throwing.
	 */
	public void paint(PathConsumer out)
	{
		switch (type) {
		case TYPE_MOVE_TO:
			out.moveTo(coords[0], coords[1]);
			break;
		case TYPE_LINE_TO:
			out.lineTo(coords[0], coords[1]);
			break;
		case TYPE_QUAD_TO:
			out.quadTo(coords[0], coords[1], coords[2], coords[3]);
			break;
		case TYPE_CURVE_TO:
			out.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
			break;
		case TYPE_CLOSE:
			out.closePath();
			break;
		default:			
		}
	}

}
