package com.aspose.slides.colortransform;

import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.slides.console.callout.console.chars.Percentage;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents RGB value.
*/
public class RgbColor extends ColorEffectBase {
	/**
	 * All components start at 0, so an unset instance resolves to red, green and blue of 0.
	 */
	private Percentage blue = new Percentage(0.0);
	private Percentage green = new Percentage(0.0);
	private Percentage red = new Percentage(0.0);

	@Override
	protected Color createColor(PairEnum pair) {
		// Each fraction is scaled to the 0..255 byte range with round-half-to-even. For example,
		// 0.5 gives 127.5, which rounds to 128, and 1.0 gives 255.
		int r = (int) MathHelper.roundToEvenDouble((getRed().getValue() * 255));
		int g = (int) MathHelper.roundToEvenDouble((getGreen().getValue() * 255));
		int b = (int) MathHelper.roundToEvenDouble((getBlue().getValue() * 255));

		return new Color(r, g, b);
	}

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	@Override
	public ColorChoice copy() {
		// The copy holds the same Percentage instances as the source.
		RgbColor another = new RgbColor();
		another.setRed(getRed());
		another.setGreen(getGreen());
		another.setBlue(getBlue());
		copyTo(another);
		return another;
	}

	/**
	* Gets the red component value;
	* 
	*/
	public Percentage getRed() {
		return red;
	}

	/**
	* Sets the red component value;
	* 
	*/
	public void setRed(Percentage red) {
		this.red = red;
	}

	/**
	* Gets the green component value.
	* 
	*/
	public Percentage getGreen() {
		return green;
	}

	/**
	* Sets the green component value.
	* 
	*/
	public void setGreen(Percentage green) {
		this.green = green;
	}

	/**
	* Gets the blue component value.
	* 
	*/
	public Percentage getBlue() {
		return blue;
	}

	/**
	* Sets the blue component value.
	* 
	*/
	public void setBlue(Percentage blue) {
		this.blue = blue;
	}
}
