package com.aspose.css.properties.style.values;

/** A CSS url(…) value: url is the location written in it ("" for none). */
public class UrlValue
{
	public final String url;

	public UrlValue(String url)
	{
		this.url = url;
	}

	/** The value of text: the location inside url(…), without quotes; "" for none or any other text. */
	public static UrlValue parse(String text)
	{
		if (text != null)
		{
			String t = text.trim();
			if (t.regionMatches(true, 0, "url(", 0, 4) && t.endsWith(")"))
			{
				return new UrlValue(t.substring(4, t.length() - 1).trim().replaceAll("^[\"']|[\"']$", ""));
			}
		}
		return new UrlValue("");
	}
}
