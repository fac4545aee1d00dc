/*
 * Derives the rotation theta and semi-axes a and b of the ellipse that a circle of the given
 * radius becomes under an affine transform, from the conic coefficients built by
 * TransformedEllipseEquation.
 */
package com.aspose.ms.core.System.Drawing.stroke2.math;

import com.aspose.ms.core.System.Drawing.math.TransformedEllipseEquation;

import java.awt.geom.AffineTransform;

public class TransformedEllipse {

	public final double theta;

	public final double a;

	public final double b;

	public TransformedEllipse(float circleRadius, AffineTransform transform)
	{
		TransformedEllipseEquation ee = TransformedEllipseEquation.build(circleRadius, transform);
		theta = computeTheta(ee);

		double cosTheta = Math.cos(theta);
		double sinTheta = Math.sin(theta);
		// Rotating by theta removes the cross term, leaving APrime and CPrime as the squared-term
		// coefficients. The b and a formulas reduce to sqrt(f / CPrime) and sqrt(f / APrime).
		double APrime = ee.a * cosTheta * cosTheta + ee.b * cosTheta * sinTheta + ee.c * sinTheta * sinTheta;
		double CPrime = ee.a * sinTheta * sinTheta - ee.b * cosTheta * sinTheta + ee.c * cosTheta * cosTheta;
		double FPrime = -ee.f;
		b = Math.sqrt(-4 * FPrime * APrime * CPrime / (4 * APrime * CPrime * CPrime));
		a = Math.sqrt(-4 * FPrime * APrime * CPrime / (4 * APrime * APrime * CPrime));
	}

	private double computeTheta(TransformedEllipseEquation ee)
	{
		double theta = convertToEllipticalArcAngle(Math.atan2(ee.b, ee.a - ee.c) / 2);

		theta = Math.PI / 2 - theta;

		return theta;
	}

	/**
	 * Reverses the angle's direction. For example, -π/2 becomes 3π/2 and then π/2, π/4 gives 7π/4,
	 * and 0 gives 2π rather than 0.
	 */
	public double convertToEllipticalArcAngle(double angle)
	{
		if (angle < 0.0)
		{
			angle += 2 * Math.PI;
		}
		angle = 2 * Math.PI - angle;

		return angle;
	}

}
