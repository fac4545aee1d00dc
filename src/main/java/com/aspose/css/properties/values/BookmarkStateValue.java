package com.aspose.css.properties.values;

import com.aspose.css.properties.CssValue;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/** The declared value of the CSS property "bookmark-state" (id 30). */
public class BookmarkStateValue extends CssValue
{
	public BookmarkStateValue(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values)
	{
		super(value, values);
	}
}
