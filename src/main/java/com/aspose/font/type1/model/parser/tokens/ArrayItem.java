package com.aspose.font.type1.model.parser.tokens;

/**
 * One entry of an array value. Kind 2 puts the glyph name in value at code (an Encoding entry);
 * kind 1 is a range of codes given as text; kind 0 is an entry of Subrs, whose value is its
 * decrypted charstring.
 */
public class ArrayItem
{
	public int kind;
	public int code;
	public Object value;
}
