/*
 * Holds a CharStringSet as a font's encoding: a new one at first, replaced whole by setEncoding.
 */
package com.aspose.font.type1;

import com.aspose.font.type1.model.CharStringSet;

/**
 * Holds the encoding of a font.
 */
public class CharSetHolder
{
	private CharStringSet charSet = new CharStringSet();

	public CharStringSet getCharSet()
	{
		return charSet;
	}

	public void setEncoding(CharStringSet encoding)
	{
		charSet = encoding;
	}
}
