package com.aspose.css.properties.values;

import com.aspose.css.properties.CssValue;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/** The declared value of the CSS property "baseline-shift" (id 26). */
public class BaselineShiftValue extends CssValue
{
	public BaselineShiftValue(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values)
	{
		super(value, values);
	}
}
