package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;

/**
 * A line cap made of a path, in units of the pen width, with the line end at the origin and the
 * line running along negative y. A cap with a stroke path is stroked; otherwise its fill path is
 * filled.
 */
public class CustomLineCap implements ICloneable, IDisposable
{
	GraphicsPath fillPath;
	GraphicsPath strokePath;
	private int baseCap;
	private float baseInset;
	private int strokeStartCap = LineCap.Flat;
	private int strokeEndCap = LineCap.Flat;
	private int strokeJoin = LineJoin.Miter;
	private float widthScale = 1f;

	public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath)
	{
		this(fillPath, strokePath, LineCap.Flat, 0f);
	}

	public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath, int baseCap)
	{
		this(fillPath, strokePath, baseCap, 0f);
	}

	/**
	 * At least one path is needed; a stroke path wins over a fill path.
	 */
	public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath, int baseCap, float baseInset)
	{
		if (fillPath == null && strokePath == null)
		{
			throw new ArgumentException("Invalid parameter");
		}
		this.fillPath = fillPath == null ? null : (GraphicsPath) fillPath.deepClone();
		this.strokePath = strokePath == null ? null : (GraphicsPath) strokePath.deepClone();
		setBaseCap(baseCap);
		this.baseInset = baseInset;
	}

	/**
	 * True when the cap is drawn by stroking its path, false when it is filled.
	 */
	public boolean isStrokeCap()
	{
		return strokePath != null;
	}

	/**
	 * The fill path itself (not a copy); null for a stroke cap.
	 */
	public GraphicsPath getCapFillPath()
	{
		return fillPath;
	}

	/**
	 * The stroke path itself (not a copy); null for a fill cap.
	 */
	public GraphicsPath getCapStrokePath()
	{
		return strokePath;
	}

	public int getBaseCap()
	{
		return baseCap;
	}

	/**
	 * Flat, Square, Round or Triangle.
	 */
	public void setBaseCap(int value)
	{
		if (value != LineCap.Flat && value != LineCap.Square && value != LineCap.Round && value != LineCap.Triangle)
		{
			throw new ArgumentException("Invalid parameter");
		}
		baseCap = value;
	}

	public float getBaseInset()
	{
		return baseInset;
	}

	public void setBaseInset(float value)
	{
		baseInset = value;
	}

	public void setStrokeCaps(int startCap, int endCap)
	{
		strokeStartCap = startCap;
		strokeEndCap = endCap;
	}

	/**
	 * Puts the start cap in startCap[0] and the end cap in endCap[0].
	 */
	public void getStrokeCaps(int[] startCap, int[] endCap)
	{
		startCap[0] = strokeStartCap;
		endCap[0] = strokeEndCap;
	}

	public int getStrokeJoin()
	{
		return strokeJoin;
	}

	public void setStrokeJoin(int value)
	{
		strokeJoin = value;
	}

	public float getWidthScale()
	{
		return widthScale;
	}

	public void setWidthScale(float value)
	{
		widthScale = value;
	}

	public Object deepClone()
	{
		CustomLineCap copy = createCopy();
		copy.fillPath = fillPath == null ? null : (GraphicsPath) fillPath.deepClone();
		copy.strokePath = strokePath == null ? null : (GraphicsPath) strokePath.deepClone();
		copy.baseCap = baseCap;
		copy.baseInset = baseInset;
		copy.strokeStartCap = strokeStartCap;
		copy.strokeEndCap = strokeEndCap;
		copy.strokeJoin = strokeJoin;
		copy.widthScale = widthScale;
		return copy;
	}

	/**
	 * A new cap of the same kind, with its own fields copied afterwards by deepClone.
	 */
	protected CustomLineCap createCopy()
	{
		return new CustomLineCap(fillPath, strokePath, baseCap, baseInset);
	}

	public void dispose()
	{
	}
}
