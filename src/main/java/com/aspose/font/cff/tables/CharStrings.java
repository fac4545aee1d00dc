package com.aspose.font.cff.tables;

/**
 * What a font's charstrings read from its Private DICT: the local subroutines, their bias and the
 * nominal width.
 */
public class CharStrings
{
	public static final class Header
	{
		/** The subroutine bias. */
		public int offset;
	}

	public static final class PrivateDict
	{
		public double nominalWidthX;
	}

	public SubrIndex subrs = new SubrIndex();
	public final Header header = new Header();
	public final PrivateDict privateDict = new PrivateDict();
}
