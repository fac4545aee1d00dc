package com.aspose.slides.colortransform.filter;

import com.aspose.slides.util.HslConverter;
import com.aspose.slides.console.callout.console.chars.Angle;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents relative hue adjustment.
*/
public class RelativeHueShift extends ColorTransformBase {
	/**
	 * Starts as a default Angle, so apply works without setHue.
	 */
	private Angle hue = new Angle();

	/**
	* Applies this color transform to the specified color.
	* 
	* @param color The color to transform.
	* @return The transformed color.
	*/
	public Color apply(Color color) {
		HslConverter converter = new HslConverter(color);
		// The offset is added to the current hue as a fraction of a full turn. An angle of 90
		// degrees adds 0.25.
		converter.setHue(converter.getHue() + (getHue().getDegrees() / 360.0));

		// Alpha is taken from the input color.
		return new Color(color.getAlpha(), converter.toColor());
	}

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	public ColorTransform copy() {
		// The copy shares the same Angle instance.
		RelativeHueShift another = new RelativeHueShift();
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
