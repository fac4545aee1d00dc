package com.aspose.xps;

/**
 * Text helpers of the XPS exporter.
 */
public final class TextUtils
{
	private TextUtils()
	{
	}

	/** True when the text is neither null nor empty. */
	public static boolean hasText(String text)
	{
		return text != null && text.length() > 0;
	}
}
