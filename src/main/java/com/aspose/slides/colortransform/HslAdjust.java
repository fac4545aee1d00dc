package com.aspose.slides.colortransform;

import com.aspose.slides.util.HslConverter;
import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.slides.console.callout.console.chars.Angle;
import com.aspose.slides.console.callout.console.chars.Percentage;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents HSL adjustment.
*/
public class HslAdjust extends ColorEffectBase {
	/**
	 * Hue, saturation and luminance start at their defaults, so an unconfigured instance still
	 * resolves without a null.
	 */
	private Angle matrix = new Angle();
	private Percentage saturation = new Percentage(0.0);
	private Percentage luminance = new Percentage(0.0);

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	@Override
	public ColorChoice copy() {
		// The copy holds the same Percentage and Angle instances as the source. No new objects are
		// made.
		HslAdjust another = new HslAdjust();
		another.setLuminance(getLuminance());
		another.setSaturation(getSaturation());
		another.setHue(getHue());
		copyTo(another);
		return another;
	}

	@Override
	protected Color createColor(PairEnum pair) {
		HslConverter converter = new HslConverter();
		// The converter takes hue as a fraction of a full turn, so the angle's degrees are
		// divided by 360. A value of 180 gives 0.5.
		converter.setHue(getHue().getDegrees() / 360.0);
		converter.setSaturation(getSaturation().getValue());
		converter.setLuminance(getLuminance().getValue());

		return converter.toColor();
	}

	/**
	* Gets the luminance.
	* 
	*/
	public Percentage getLuminance() {
		return luminance;
	}

	/**
	* Sets the luminance.
	* 
	*/
	public void setLuminance(Percentage luminance) {
		this.luminance = luminance;
	}

	/**
	* Gets the saturation.
	* 
	*/
	public Percentage getSaturation() {
		return saturation;
	}

	/**
	* Sets the saturation.
	* 
	*/
	public void setSaturation(Percentage saturation) {
		this.saturation = saturation;
	}

	/**
	* Gets the hue.
	* 
	*/
	public Angle getHue() {
		return matrix;
	}

	/**
	* Sets the hue.
	* 
	*/
	public void setHue(Angle value) {
		this.matrix = value;
	}
}
