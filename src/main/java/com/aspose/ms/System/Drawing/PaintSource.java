package com.aspose.ms.System.Drawing;

/**
 * The font text is drawn with, under the name 001's engines use: it hands on to a Font.
 */
public final class PaintSource
{
	final Font font;

	public PaintSource(String familyName, float emSize)
	{
		font = new Font(familyName, emSize);
	}
}
