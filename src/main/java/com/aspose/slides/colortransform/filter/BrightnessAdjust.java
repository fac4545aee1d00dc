package com.aspose.slides.colortransform.filter;

import com.aspose.slides.console.callout.console.chars.ScaledValue;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents brightness adjustment.
*/
public class BrightnessAdjust extends AmountEffect {
	/**
	* Initializes a new instance of the {@link BrightnessAdjust} class.
	*/
	public BrightnessAdjust() {
	}

	/**
	* Initializes a new instance of the {@link BrightnessAdjust} class.
	* 
	* @param value The value.
	*/
	public BrightnessAdjust(ScaledValue value) {
		setAmount(value);
	}

	/**
	* Applies this color transform to the specified color.
	* 
	* @param color The color to transform.
	* @return The transformed color.
	*/
	public Color apply(Color color) {
		int r = adjustChannel(color.getR());
		int g = adjustChannel(color.getG());
		int b = adjustChannel(color.getB());

		// Alpha passes through unchanged. Only red, green and blue are adjusted.
		return new Color(color.getA(), r, g, b);
	}

	/**
	* The adjust channel.
	* 
	* @param value The value.
	* @return The channel.
	*/
	private int adjustChannel(int value) {
		// Scaling happens in linear light, not on the sRGB byte. With amount 0.5, a channel of 255
		// becomes linear 1.0, then 0.5, then about 188.
		double brightnessValue = SrgbUtil.toLinear(value);
		double newBrightness = brightnessValue * getAmount().getValue();
		// Keeps the scaled value within 0..1 before converting back.
		if (newBrightness < 0) {
			newBrightness = 0;
		}

		if (newBrightness > 1) {
			newBrightness = 1;
		}

		return SrgbUtil.toSrgb(newBrightness);
	}

	@Override
	protected AmountEffect newInstance() {
		return new BrightnessAdjust();
	}
}
