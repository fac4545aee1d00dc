/*
 * Holds the parameters of an outer shadow effect, all set in one constructor and read back through
 * getters. The shadow color is kept as its own Color2 and converted to a java.awt.Color each time
 * getShadowColor is called.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import java.awt.Color;

public class OuterShadowDataEx extends EffectDataEx
{
	Color2 getContainer()
	{
		return container;
	}

	Color2 container;
	byte rectangleAlign;
	double blurRadius;
	float direction;
	double distance;
	float skewHorizontal;
	float skewVertical;
	boolean rotateShadowWithShape;
	float scaleHorizontal;
	float scaleVertical;

	OuterShadowDataEx(byte rectangleAlign, double blurRadius, float direction, double distance, float skewHorizontal, float skewVertical, boolean rotateShadowWithShape, float scaleHorizontal, float scaleVertical, Color2 container)
	{
		// The defaults assigned here (align 7, rotate true, scales 100) are all overwritten by
		// parameters a few lines below. Only the freshly created container object outlives
		// construction.
		this.container = new Color2();
		this.rectangleAlign = 7;
		this.rotateShadowWithShape = true;
		this.scaleHorizontal = 100.0F;
		this.scaleVertical = 100.0F;
		this.rectangleAlign = rectangleAlign;
		this.blurRadius = blurRadius;
		this.direction = direction;
		this.distance = distance;
		this.skewHorizontal = skewHorizontal;
		this.skewVertical = skewVertical;
		this.rotateShadowWithShape = rotateShadowWithShape;
		this.scaleHorizontal = scaleHorizontal;
		this.scaleVertical = scaleVertical;
		// The caller's Color2 is not stored. copyTo is called with this object's own container as
		// the target, and a null argument fails here.
		container.copyTo(this.getContainer());
	}

	public double getBlurRadius()
	{
		return blurRadius;
	}

	public float getDirection()
	{
		return direction;
	}

	public double getDistance()
	{
		return distance;
	}

	public Color getShadowColor()
	{
		return getContainer().toColor();
	}

	public byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	public float getSkewHorizontal()
	{
		return skewHorizontal;
	}

	public float getSkewVertical()
	{
		return skewVertical;
	}

	public boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape;
	}

	public float getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	public float getScaleVertical()
	{
		return scaleVertical;
	}
}
