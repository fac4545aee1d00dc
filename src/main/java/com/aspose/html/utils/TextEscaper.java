package com.aspose.html.utils;

import com.aspose.ms.System.Security.SecurityElement;

/** Text escaped for XML markup: &amp; &lt; &gt; &quot; &apos;. */
public final class TextEscaper
{
	private TextEscaper()
	{
	}

	public static String escape(String text)
	{
		return SecurityElement.escape(text);
	}
}
