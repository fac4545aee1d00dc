package com.aspose.font.type1.model.parser.tokens;

/**
 * One glyph of CharStrings: its name and decrypted charstring.
 */
public class CharMapEntry
{
	public String name;
	public byte[] data;
}
