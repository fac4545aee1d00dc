package com.aspose.slides.colortransform.filter;

import com.aspose.slides.console.callout.console.chars.ScaledValue;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents gamma correction.
*/
public class GammaAdjust extends AmountEffect {
	/**
	* Initializes a new instance of the {@link GammaAdjust} class.
	*/
	public GammaAdjust() {
	}

	/**
	* Initializes a new instance of the {@link GammaAdjust} class.
	* 
	* @param value The value.
	*/
	public GammaAdjust(ScaledValue value) {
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

		return new Color(color.getA(), r, g, b);
	}

	/**
	* The adjust channel.
	* 
	* @param value The value.
	* @return The channel.
	*/
	private int adjustChannel(int value) {
		double gammaValue = SrgbUtil.toLinear(value);
		double amount = getAmount().getValue();
		// A positive amount blends toward 1 and a negative one scales toward 0. Amount 0 leaves
		// the linear value unchanged. With amount 0.5, linear 0.2 becomes 0.2 * 0.5 + 0.5 = 0.6.
		double newGamma = amount > 0 ? (gammaValue * amount) + (1 - amount) : gammaValue * (1 + amount);

		// No clamp is needed here: toSrgb maps values below 0 to 0 and values at or above 1 to
		// 255.
		return SrgbUtil.toSrgb(newGamma);
	}

	@Override
	protected AmountEffect newInstance() {
		return new GammaAdjust();
	}
}
