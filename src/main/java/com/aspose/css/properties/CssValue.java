package com.aspose.css.properties;

import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/**
 * The declared value of one CSS property: the token it starts with and all the tokens of the
 * declaration, as CssProperty.createHandler was given them.
 */
public abstract class CssValue
{
	private final ElevenValueEnum value;

	private final IGenericEnumerable<ElevenValueEnum> values;

	protected CssValue(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values)
	{
		this.value = value;
		this.values = values;
	}

	public final ElevenValueEnum getValue()
	{
		return value;
	}

	public final IGenericEnumerable<ElevenValueEnum> getValues()
	{
		return values;
	}

	/** The declaration's tokens joined as written, e.g. "1px solid red". */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		if (values != null)
		{
			for (ElevenValueEnum token : values)
			{
				if (sb.length() > 0)
				{
					sb.append(' ');
				}
				sb.append(token.getText());
			}
		}
		return sb.length() == 0 && value != null ? value.getText() : sb.toString();
	}
}
