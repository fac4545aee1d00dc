package com.aspose.slides.colortransform.filter;

import com.aspose.slides.util.HslConverter;
import com.aspose.slides.console.callout.console.chars.Angle;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents absolute hue adjustment.
*/
public class AbsoluteHueShift extends ColorTransformBase {
	/**
	 * Starts null, so setHue must be called before apply or copy is used.
	 */
	private Angle hue;

	/**
	* Applies this color transform to the specified color.
	* 
	* @param color The color to transform.
	* @return The transformed color.
	*/
	public Color apply(Color color) {
		HslConverter hsl = new HslConverter(color);
		// Replaces the hue with the angle's degrees as a fraction of 360. Saturation and
		// luminance come from the input color.
		hsl.setHue(getHue().getDegrees() / 360d);

		// The input alpha is kept.
		return new Color(color.getAlpha(), hsl.toColor());
	}

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	public ColorTransform copy() {
		AbsoluteHueShift another = new AbsoluteHueShift();
		another.setHue(getHue());
		return another;
	}

	/**
	* Gets the hue.
	* 
	*/
	public Angle getHue() {
		return hue;
	}

	/**
	* Sets the hue.
	* 
	*/
	public void setHue(Angle value) {
		this.hue = value;
	}
}
