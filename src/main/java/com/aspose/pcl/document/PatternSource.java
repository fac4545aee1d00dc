package com.aspose.pcl.document;

/**
 * A brush of the PCL 6 composer: a colour (red, green, blue 0–255) or, with kind Pattern, the
 * pattern of id patternId.
 */
public class PatternSource
{
	public PaintSource kind = PaintSource.Color;
	public short red;
	public short green;
	public short blue;
	public int patternId;

	public PatternSource(short red, short green, short blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
