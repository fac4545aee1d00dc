package com.aspose.slides.colortransform;

import com.aspose.ms.System.StringHelper;
import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.KnownColors;

/**
*
* Represent named color.
*/
public class NamedColor extends ColorEffectBase {
	private String colorName;

	/**
	* Initializes a new instance of the {@link NamedColor} class.
	*/
	public NamedColor() {
	}

	/**
	* Initializes a new instance of the {@link NamedColor} class.
	* 
	* @param name Name of the color.
	*/
	public NamedColor(String name) {
		this.colorName = name;
	}

	@Override
	protected Color createColor(PairEnum pair) {
		// The name is looked up as given. Because getColorName never returns null, an unset name
		// is passed as the empty string.
		return KnownColors.fromName(getColorName());
	}

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	@Override
	public ColorChoice copy() {
		NamedColor another = new NamedColor();
		another.setColorName(getColorName());
		copyTo(another);
		return another;
	}

	/**
	* Gets the name of the color.
	* 
	*/
	public String getColorName() {
		// Null is replaced by the empty string on first read.
		if (colorName == null) {
			colorName = StringHelper.empty;
		}
		return colorName;
	}

	/**
	* Sets the name of the color.
	* 
	*/
	public void setColorName(String value) {
		colorName = value;
	}
}
