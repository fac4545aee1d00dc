package com.aspose.slides.colortransform;

import com.aspose.ms.System.StringHelper;
import com.aspose.slides.pbdb106a0.brushes.ValueFormatter;
import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.ms.System.Drawing.Color;

/**
*
* Represents hexadecimal color value.
*/
public class HexColor extends ColorEffectBase {
	private String value;

	/**
	* Initializes a new instance of the {@link HexColor} class.
	*/
	public HexColor() {

	}

	/**
	* Initializes a new instance of the {@link HexColor} class.
	* 
	* @param value The hexadecimal color value.
	*/
	public HexColor(String value) {
		setValue(value);
	}

	@Override
	protected Color createColor(PairEnum pair) {
		// An empty value gives Color.EMPTY and is never parsed. getValue never returns null, so no
		// null check is needed here.
		if (getValue().length() == 0) {
			return Color.EMPTY;
		}

		return parseColor(getValue());
	}

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	@Override
	public ColorChoice copy() {
		HexColor another = new HexColor();
		another.setValue(getValue());
		copyTo(another);
		return another;
	}

	/**
	* Parses color from specified hexadecimal color representation.
	* 
	* @param value The value.
	* @return The parsed color.
	*/
	public static Color parseColor(String value) {
		// The top byte is always forced to 0xFF, so the result is opaque whatever the parse
		// returns. For example, 0x00123456 becomes 0xFF123456.
		int argb = ValueFormatter.parseIntFlagsStrict(value) | 0xff000000;
		return new Color(argb);
	}

	/**
	* Gets the hexadecimal color value.
	* 
	*/
	public String getValue() {
		// Null is replaced by the empty string on first read.
		if (value == null) {
			value = StringHelper.empty;
		}

		return value;

	}

	/**
	* Sets the hexadecimal color value.
	* 
	*/
	public void setValue(String value) {
		this.value = value;
	}
}
