package com.aspose.css.properties.values;

import com.aspose.css.properties.CssValue;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/** The declared value of the CSS property "border-bottom-left-radius" (id 35). */
public class BorderBottomLeftRadiusValue extends CssValue
{
	public BorderBottomLeftRadiusValue(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values)
	{
		super(value, values);
	}
}
