package com.aspose.slides.colortransform;

import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents color fill.
*/
public class FillColor extends ColorEffectBase {
	private ColorChoice fill;

	/**
	* Initializes a new instance of the {@link FillColor} class.
	*/
	public FillColor() {
	}

	@Override
	protected Color createColor(PairEnum pair) {
		if (getFill() != null) {
			// The nested choice is resolved with the same pair and a null second argument. Without
			// a fill the result is Color.EMPTY.
			return getFill().resolve(pair, null);
		}

		return Color.EMPTY;
	}

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	@Override
	public ColorChoice copy() {
		FillColor another = new FillColor();
		if (getFill() != null) {
			// The nested fill is copied too, so source and copy do not share it.
			another.setFill(getFill().copy());
		}
		copyTo(another);
		return another;
	}

	/**
	* Sets the fill color.
	* 
	*/
	public void setBrush(ColorChoice value) {
		// Same as setFill.
		setFill(value);
	}

	/**
	* Gets the fill color.
	* 
	*/
	public ColorChoice getFill() {
		return fill;
	}

	/**
	* Sets the fill color.
	* 
	*/
	public void setFill(ColorChoice value) {
		this.fill = value;
	}
}
