package com.aspose.css.properties.values;

import com.aspose.css.properties.CssValue;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/** The declared value of the CSS property "border-style" (id 57). */
public class BorderStyleValue extends CssValue
{
	public BorderStyleValue(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values)
	{
		super(value, values);
	}
}
