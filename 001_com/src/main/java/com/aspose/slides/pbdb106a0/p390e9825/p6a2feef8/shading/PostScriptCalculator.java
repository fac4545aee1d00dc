package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.shading;

import com.aspose.slides.chars.console.DoubleUtil;
import com.aspose.slides.chars.console.FloatUtil;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.chars.console.globalization.CultureSource;

/// <summary>
/// Wraps a PostScript function, first moving the input coordinates relative to
/// the first point and expressing them through the second and third points.
/// </summary>
public class PostScriptCalculator implements PostScriptFunction
{
	private PathPoint firstPoint = new PathPoint();
	private PathPoint secondPoint = new PathPoint();

	private PathPoint thirdPoint = new PathPoint();

	/// <summary>
	/// Determinant of the second and third points.
	/// </summary>
	private double determinant;

	private PostScriptFunction ps_calc_source;

	public PostScriptCalculator(PostScriptFunction ps_calc_source, PathPoint firstPoint, PathPoint secondPoint,
			PathPoint thirdPoint)
	{
		this.ps_calc_source = ps_calc_source;
		firstPoint.copyTo(this.firstPoint);
		secondPoint.copyTo(this.secondPoint);
		thirdPoint.copyTo(this.thirdPoint);
		// The determinant is computed once. If the second and third points are parallel it is 0,
		// and the emitted script then divides by zero.
		determinant = computeDeterminant();
	}

	/// <summary>
	/// Computes the determinant of the second and third points.
	/// </summary>
	/// <returns> Value of the determinant. </returns>
	private double computeDeterminant()
	{
		return secondPoint.getX() * thirdPoint.getY() - secondPoint.getY() * thirdPoint.getX();
	}

	/// <returns> String contained part of the PS script. </returns>
	public String toPostScript()
	{
		// F10 with the invariant culture gives fixed notation with a '.' separator, so the script
		// parses the same in every locale.
		String mulX = " " + FloatUtil.format(firstPoint.getX(), "F10", CultureSource.getInvariantCulture()) + " sub ";
		String mulY = " " + FloatUtil.format(firstPoint.getY(), "F10", CultureSource.getInvariantCulture()) + " sub ";

		String k_part = " exch " + FloatUtil.format(thirdPoint.getY(), "F10", CultureSource.getInvariantCulture()) + " mul exch " + FloatUtil.format(thirdPoint.getX(), "F10", CultureSource.getInvariantCulture()) + " mul sub " + DoubleUtil.format(determinant, "F10", CultureSource.getInvariantCulture()) + " div ";


		String g_part = " " + FloatUtil.format(secondPoint.getX(), "F10", CultureSource.getInvariantCulture()) + " mul exch " + FloatUtil.format(secondPoint.getY(), "F10", CultureSource.getInvariantCulture()) + " mul sub " + DoubleUtil.format(determinant, "F10", CultureSource.getInvariantCulture()) + " div ";

		// Input "x y" becomes "k g" for the wrapped function, where x' = x - first.x and y' = y -
		// first.y. Here k = (x'*third.y - y'*third.x)/det and g = (y'*second.x - x'*second.y)/det,
		// so (x', y') = k*second + g*third.
		String result = " exch " + mulX + " exch " + mulY + " 2 copy " + k_part + " 3 1 roll " + g_part + " " 
		+ ps_calc_source.toPostScript() + " ";
		return result;
	}
}
