package com.aspose.css.properties.values;

import com.aspose.css.Context;
import com.aspose.css.properties.CssValue;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/** The declared value of the CSS property "content" (id 83), with the context its counters and quotes resolve in. */
public class ContentValue extends CssValue
{
	private final Context context;

	public ContentValue(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values, Context context)
	{
		super(value, values);
		this.context = context;
	}

	public final Context getContext()
	{
		return context;
	}
}
