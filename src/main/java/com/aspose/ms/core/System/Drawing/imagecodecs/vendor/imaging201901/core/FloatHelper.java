/*
 * Compares floats, PointF values and PointF arrays within a tolerance. The default tolerance is
 * 0.00001. Points match only when both coordinates match separately, and arrays match element by
 * element.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.msMath;

class FloatHelper
{
	public static boolean areFloatsEqual(float f1, float f2)
	{
		return areFloatsEqual(f1, f2, 0.00001f);
	}

	/**
	 * The comparison is strict. With f1 = 1.0, f2 = 1.5 and delta = 0.5, the difference 0.5 is not
	 * below delta, so the result is false.
	 */
	public static boolean areFloatsEqual(float f1, float f2, float delta)
	{
		if (msMath.abs(f1 - f2) < delta)
		{
			return true;
		}
		return false;
	}

	/**
	 * Each axis is checked on its own, not by distance. Points (0,0) and (0.000009,0.000009) are
	 * equal under the default tolerance.
	 */
	public static boolean arePointsEqual(PointF point1, PointF point2)
	{
		return areFloatsEqual(point1.getX(), point2.getX()) &&
			areFloatsEqual(point1.getY(), point2.getY());
	}

	public static boolean arePointsEqual(PointF point1, PointF point2, float delta)
	{
		return areFloatsEqual(point1.getX(), point2.getX(), delta) &&
			areFloatsEqual(point1.getY(), point2.getY(), delta);
	}

	/**
	 * A null array throws. Arrays of different lengths are unequal, two empty arrays are equal,
	 * and the loop stops at the first pair that differs.
	 */
	public static boolean arePointArraysEqual(PointF[] points1, PointF[] points2)
	{
		if (points1 == null)
		{
			throw new ArgumentNullException("a");
		}

		if (points2 == null)
		{
			throw new ArgumentNullException("b");
		}

		if (points1.length != points2.length)
		{
			return false;
		}

		for (int i = 0; i < points1.length; i++)
		{
			if (!arePointsEqual(points1[i].Clone(), points2[i].Clone()))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Same rules as the default-tolerance overload, using the caller's delta for every coordinate.
	 */
	public static boolean arePointArraysEqual(PointF[] points1, PointF[] points2, float delta)
	{
		if (points1 == null)
		{
			throw new ArgumentNullException("a");
		}

		if (points2 == null)
		{
			throw new ArgumentNullException("b");
		}

		if (points1.length != points2.length)
		{
			return false;
		}

		for (int i = 0; i < points1.length; i++)
		{
			if (!arePointsEqual(points1[i].Clone(), points2[i].Clone(), delta))
			{
				return false;
			}
		}

		return true;
	}
}
