package com.aspose.g.i;

/**
 * One file of a font source: its extension and its bytes.
 */
public class d
{
	/** The extension ("ttf", "eot" …), or null when the source does not say. */
	public String b;
	/** The bytes. */
	public e c;

	public d(String extension, e data)
	{
		this.b = extension;
		this.c = data;
	}
}
