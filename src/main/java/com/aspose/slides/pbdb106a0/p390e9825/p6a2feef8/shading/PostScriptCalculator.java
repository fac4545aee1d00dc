package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.shading;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.System.Globalization.CultureInfo;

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
		String mulX = " " + SingleExtensions.format(firstPoint.getX(), "F10", CultureInfo.getInvariantCulture()) + " sub ";
		String mulY = " " + SingleExtensions.format(firstPoint.getY(), "F10", CultureInfo.getInvariantCulture()) + " sub ";

		String k_part = " exch " + SingleExtensions.format(thirdPoint.getY(), "F10", CultureInfo.getInvariantCulture()) + " mul exch " + SingleExtensions.format(thirdPoint.getX(), "F10", CultureInfo.getInvariantCulture()) + " mul sub " + DoubleExtensions.format(determinant, "F10", CultureInfo.getInvariantCulture()) + " div ";


		String g_part = " " + SingleExtensions.format(secondPoint.getX(), "F10", CultureInfo.getInvariantCulture()) + " mul exch " + SingleExtensions.format(secondPoint.getY(), "F10", CultureInfo.getInvariantCulture()) + " mul sub " + DoubleExtensions.format(determinant, "F10", CultureInfo.getInvariantCulture()) + " div ";

		// Input "x y" becomes "k g" for the wrapped function, where x' = x - first.x and y' = y -
		// first.y. Here k = (x'*third.y - y'*third.x)/det and g = (y'*second.x - x'*second.y)/det,
		// so (x', y') = k*second + g*third.
		String result = " exch " + mulX + " exch " + mulY + " 2 copy " + k_part + " 3 1 roll " + g_part + " " 
		+ ps_calc_source.toPostScript() + " ";
		return result;
	}
}
