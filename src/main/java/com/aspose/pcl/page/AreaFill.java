package com.aspose.pcl.page;

/**
 * A fill of the rectangular area ("*c#P"): 0 solid black, 1 erase (white), 2 shading, 3
 * cross-hatch, 4 user-defined pattern, 5 current pattern; the pattern id is the area fill id
 * ("*c#G": the shading percentage, the cross-hatch number or the user pattern id).
 */
public class AreaFill
{
	private final int fillType;
	private final int patternId;

	public AreaFill(int fillType, int patternId)
	{
		this.fillType = fillType;
		this.patternId = patternId;
	}

	public int getFillType()
	{
		return fillType;
	}

	public int getPatternId()
	{
		return patternId;
	}

	/** Whether the fill is plain solid foreground (the PDF composer's name). */
	public boolean c()
	{
		return fillType == 0;
	}
}
