package internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A glyph's outline: its path elements, and for a TrueType glyph its instructions and its points
 * (in pixels), which contours end where, and which points hinting has moved along x and y.
 */
public class Outline
{
	public final List<PathElement> elements = new ArrayList<PathElement>();
	public byte[] instructions = new byte[0];
	public double[] xs = new double[0];
	public double[] ys = new double[0];
	public boolean[] touchedX = new boolean[0];
	public boolean[] touchedY = new boolean[0];
	/** Index of the last point of each contour. */
	public short[] contourEnds = new short[0];
	public int contourCount;

	public Outline()
	{
	}

	/** An outline of count points at the origin, none touched. */
	public Outline(int count, short[] contourEnds)
	{
		xs = new double[count];
		ys = new double[count];
		touchedX = new boolean[count];
		touchedY = new boolean[count];
		this.contourEnds = contourEnds;
		contourCount = contourEnds.length;
	}

	/** A copy of the points and contours. */
	public Outline copyPoints()
	{
		Outline copy = new Outline(xs.length, contourEnds.clone());
		System.arraycopy(xs, 0, copy.xs, 0, xs.length);
		System.arraycopy(ys, 0, copy.ys, 0, ys.length);
		return copy;
	}
}
