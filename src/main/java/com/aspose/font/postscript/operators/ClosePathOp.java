package com.aspose.font.postscript.operators;

/**
 * closepath: the subpath goes back to its start (x, y).
 */
public class ClosePathOp
{
	public final double x;
	public final double y;

	public ClosePathOp(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
