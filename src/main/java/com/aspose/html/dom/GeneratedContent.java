package com.aspose.html.dom;

/** The content property of a ::before or ::after box: getValue() is none, normal, or the value written. */
public class GeneratedContent
{
	private final Value value;

	public GeneratedContent(String text)
	{
		this.value = new Value(text);
	}

	public Value getValue()
	{
		return value;
	}

	/** A content value: none, normal, or value, the list of strings, quotes and attr() calls. */
	public static final class Value
	{
		public final boolean none;
		public final boolean normal;
		public final String value;

		Value(String text)
		{
			String t = text == null ? "normal" : text.trim();
			this.none = t.equalsIgnoreCase("none");
			this.normal = t.equalsIgnoreCase("normal");
			this.value = t;
		}
	}
}
