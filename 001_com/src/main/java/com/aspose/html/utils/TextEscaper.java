package com.aspose.html.utils;

/** Text escaped for XML markup: &amp; &lt; &gt; &quot; &apos;. */
public final class TextEscaper
{
	private TextEscaper()
	{
	}

	public static String escape(String text)
	{
		if (text == null)
		{
			return null;
		}
		StringBuilder escaped = new StringBuilder(text.length());
		for (int index = 0; index < text.length(); index++)
		{
			char c = text.charAt(index);
			switch (c)
			{
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
