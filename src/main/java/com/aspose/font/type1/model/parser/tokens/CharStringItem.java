package com.aspose.font.type1.model.parser.tokens;

/**
 * One subroutine: its decrypted charstring, or null.
 */
public class CharStringItem
{
	public byte[] data;
}
