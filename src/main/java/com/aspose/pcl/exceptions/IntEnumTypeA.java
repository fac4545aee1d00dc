package com.aspose.pcl.exceptions;

/**
 * Thrown for a control byte that may not follow an escape character.
 */
public class IntEnumTypeA extends RuntimeException
{
	private final int character;

	public IntEnumTypeA(int character)
	{
		super("Unexpected character after <ESC>: " + character);
		this.character = character;
	}

	public int getCharacter()
	{
		return character;
	}
}
