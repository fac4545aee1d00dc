package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Where an object of a saved document (a picture) goes: Link (a file of its own that the document
 * refers to), Embed (inside the document) or Ignore (left out).
 */
public final class LinkEmbedDecision extends Enum
{
	private LinkEmbedDecision()
	{
	}

	public static final int Link = 0;

	public static final int Embed = 1;

	public static final int Ignore = 2;
}
