package com.aspose.pcl.patterns;

import com.aspose.pcl.document.PclColor;
import com.aspose.pcl.page.AreaFill;
import com.aspose.pcl.plot.FillArea;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pattern state: the area fill id ("*c#G"), user-defined patterns ("*c#W") by id, the
 * current pattern ("*v#T": 0 solid black, 1 white, 2 shading, 3 cross-hatch, 4 user-defined), the
 * pattern transparency ("*v#O") and the pattern reference point ("*p#R").
 */
public class PatternReader
{
	/** A user-defined pattern: its definition bytes and whether it is permanent. */
	public static class UserPattern
	{
		public final byte[] definition;
		public boolean permanent;

		public UserPattern(byte[] definition)
		{
			this.definition = definition;
		}
	}

	private final Map<Integer, UserPattern> patterns = new HashMap<Integer, UserPattern>();
	private int patternId;
	private int currentPattern;
	private int currentPatternId;
	private boolean patternTransparent = true;
	private Point2D.Float referencePoint = new Point2D.Float();
	private boolean rotateWithPrintDirection = true;
	/** The current pattern as a fill (type and id; the PDF composer's name). */
	public AreaFill b = new AreaFill(0, 0);

	public int getPatternId()
	{
		return patternId;
	}

	public void setPatternId(int patternId)
	{
		this.patternId = patternId;
	}

	public void addPattern(byte[] definition)
	{
		patterns.put(patternId, new UserPattern(definition));
	}

	public UserPattern getPattern(int id)
	{
		return patterns.get(id);
	}

	/** Selects the current pattern; it takes the area fill id as its id. */
	public void setCurrentPattern(int pattern)
	{
		currentPattern = pattern;
		currentPatternId = patternId;
		b = new AreaFill(pattern, patternId);
	}

	public int getCurrentPattern()
	{
		return currentPattern;
	}

	public int getCurrentPatternId()
	{
		return currentPatternId;
	}

	public boolean isPatternTransparent()
	{
		return patternTransparent;
	}

	public void setPatternTransparent(boolean patternTransparent)
	{
		this.patternTransparent = patternTransparent;
	}

	public Point2D.Float getReferencePoint()
	{
		return referencePoint;
	}

	public boolean isRotateWithPrintDirection()
	{
		return rotateWithPrintDirection;
	}

	public void setReferencePoint(Point2D.Float point, boolean rotate)
	{
		referencePoint = point;
		rotateWithPrintDirection = rotate;
	}

	/**
	 * Pattern control ("*c#Q"): 0 deletes all patterns, 1 the temporary ones, 2 the one of the
	 * area fill id; 4 makes it temporary, 5 permanent.
	 */
	public void control(int operation)
	{
		UserPattern current = patterns.get(patternId);
		switch (operation)
		{
			case 0:
				patterns.clear();
				break;
			case 1:
				patterns.values().removeIf(pattern -> !pattern.permanent);
				break;
			case 2:
				patterns.remove(patternId);
				break;
			case 4:
			case 5:
				if (current != null)
					current.permanent = operation == 5;
				break;
		}
	}

	/** The colour text and rasters are painted in: the foreground through the current pattern. */
	public PclColor a(PclColor foreground)
	{
		FillArea fill = new FillArea(b);
		fill.a(foreground);
		return fill.a();
	}

	/** The fill of a rectangular area fill. */
	public FillArea b(AreaFill fill)
	{
		return new FillArea(fill);
	}
}
