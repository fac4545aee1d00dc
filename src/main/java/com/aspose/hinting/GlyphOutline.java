package com.aspose.hinting;

/**
 * The points of a glyph in pixels, the last point of each contour, the glyph's instructions, and
 * which points the instructions moved along each axis.
 */
final class GlyphOutline
{
	double[] xCoordinates;
	double[] yCoordinates;
	boolean[] touchedX;
	boolean[] touchedY;
	int contourCount;
	short[] contourEnds;
	byte[] instructions;

	GlyphOutline(double[] xCoordinates, double[] yCoordinates, short[] contourEnds, byte[] instructions)
	{
		this.xCoordinates = xCoordinates;
		this.yCoordinates = yCoordinates;
		this.touchedX = new boolean[xCoordinates.length];
		this.touchedY = new boolean[yCoordinates.length];
		this.contourEnds = contourEnds;
		this.contourCount = contourEnds.length;
		this.instructions = instructions;
	}

	/** A copy with its own coordinate and touch arrays. */
	GlyphOutline copy()
	{
		GlyphOutline copy = new GlyphOutline(xCoordinates.clone(), yCoordinates.clone(), contourEnds.clone(), instructions);
		copy.touchedX = touchedX.clone();
		copy.touchedY = touchedY.clone();
		return copy;
	}
}
