package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus;

/**
 * Helpers for EMF+ language identifiers.
 */
public class EmfPlusLanguageIdentifierTypeExtensions
{
	/// A language identifier is the low 16 bits of the value: primary language in bits 0-9,
	/// sublanguage in bits 10-15.
	public static short parse(int value)
	{
		return (short) (value & 0xFFFF);
	}
}
