package com.aspose.slides.colortransform;

import com.aspose.ms.System.StringHelper;
import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents hexadecimal color with name.
*/
public class NamedHexColor extends ColorEffectBase {
	private String hexValue;
	private String name;

	@Override
	protected Color createColor(PairEnum pair) {
		// Only the hex value decides the color, and the name is never read here. An empty value
		// gives Color.EMPTY. Otherwise the same opaque parse as HexColor applies.
		if (getHexValue().length() == 0) {
			return Color.EMPTY;
		}

		return HexColor.parseColor(getHexValue());
	}

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	@Override
	public ColorChoice copy() {
		NamedHexColor another = new NamedHexColor();
		another.setName(getName());
		another.setHexValue(getHexValue());
		copyTo(another);
		return another;
	}

	/**
	* Gets the name of the color.
	* 
	*/
	public String getName() {
		// Both getters replace null with the empty string, so copy never passes null on.
		if (name == null) {
			name = StringHelper.empty;
		}
		return name;
	}

	/**
	* Sets the name of the color.
	* 
	*/
	public void setName(String value) {
		name = value;
	}

	/**
	* Gets the hexadecimal value of the color.
	* 
	*/
	public String getHexValue() {
		if (hexValue == null) {
			hexValue = StringHelper.empty;
		}
		return hexValue;
	}

	/**
	* Sets the hexadecimal value of the color.
	* 
	*/
	public void setHexValue(String value) {
		hexValue = value;
	}
}
