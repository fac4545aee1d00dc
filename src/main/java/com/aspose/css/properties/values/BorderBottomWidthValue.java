package com.aspose.css.properties.values;

import com.aspose.css.properties.CssValue;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/** The declared value of the CSS property "border-bottom-width" (id 38). */
public class BorderBottomWidthValue extends CssValue
{
	public BorderBottomWidthValue(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values)
	{
		super(value, values);
	}
}
