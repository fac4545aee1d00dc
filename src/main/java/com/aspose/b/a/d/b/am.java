package com.aspose.b.a.d.b;

/**
 * A font-weight value: a keyword (isKeyword set; b is 0 for normal, 1 for bold) or a number (c).
 */
public class am
{
	public boolean isKeyword;
	public int b;
	public int c;

	/** Reads a font-weight value: normal, bold or a number; anything else is normal. */
	public static am a(String value)
	{
		am weight = new am();
		String text = value == null ? "normal" : value.trim().toLowerCase();
		if (text.matches("[0-9]+"))
		{
			weight.c = Integer.parseInt(text);
		}
		else
		{
			weight.isKeyword = true;
			weight.b = text.equals("bold") || text.equals("bolder") ? 1 : 0;
		}
		return weight;
	}
}
