package com.aspose.slides;

import java.awt.Color;
import com.aspose.slides.imaging.bitmap.Color2;

/**
 * {@code InnerShadowDataEx} class which is used for inner shadow effect.
 */
public class InnerShadowDataEx extends EffectDataEx {

	double blurRadius;
	float direction;
	double distance;
	Color2 colorHolder;

	/**
	 * color must not be null. The holder is a new Color2 filled by copyTo, not the caller's
	 * object.
	 */
	InnerShadowDataEx(double blurRadius, float direction, double distance, Color2 color) {
		this.colorHolder = new Color2();
		this.blurRadius = blurRadius;
		this.direction = direction;
		this.distance = distance;
		color.copyTo(this.colorHolder);
	}

	/**
	 * Gets blur effect radius.
	 */
	public double getBlurRadius() {
		return blurRadius;
	}

	/**
	 * Gets shadow direction.
	 */
	public float getDirection() {
		return direction;
	}

	/**
	 * Gets shadow distance.
	 */
	public double getDistance() {
		return distance;
	}

	Color2 getColorHolder()
	{
		return colorHolder;
	}

	/**
	 * Gets shadow color.
	 */
	public Color getShadowColor() {
		// A new Color is built from the holder on every call.
		return getColorHolder().toColor();
	}
}
