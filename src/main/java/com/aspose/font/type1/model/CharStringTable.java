package com.aspose.font.type1.model;

import com.aspose.font.type1.model.parser.tokens.CharStringItem;

/**
 * The subroutines (Subrs) of a font, by number.
 */
public class CharStringTable
{
	public CharStringItem[] items = new CharStringItem[0];
}
