package com.aspose.ms.System.text;

import com.aspose.ms.System.Text.Encoding;

/** The encoding 001's PDF font writer writes CMap text in: ASCII. */
public final class TextEncoding
{
	private TextEncoding()
	{
	}

	/** Encoding.ASCII. */
	public static Encoding getInstance()
	{
		return Encoding.getASCII();
	}
}
