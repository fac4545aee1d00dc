/*
 * Holds a font description: an em size with an integer unit code, style flags, a reserved int, a
 * length and the family name string. The length is a separate int and is not recomputed when the
 * name changes. Every value is stored as given, with no checks.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A font object.
 */
public class EmfPlusFont extends EmfPlusGraphicsObjectType
{
	private float emSize;

	public float getEmSize()
	{
		return emSize;
	}

	public void setEmSize(float value)
	{
		emSize = value;
	}

	private int sizeUnit;

	public int getSizeUnit()
	{
		return sizeUnit;
	}

	public void setSizeUnit(int value)
	{
		sizeUnit = value;
	}

	private int fontStyleFlags;

	public int getFontStyleFlags()
	{
		return fontStyleFlags;
	}

	public void setFontStyleFlags(int value)
	{
		fontStyleFlags = value;
	}

	private int reserved;

	public int getReserved()
	{
		return reserved;
	}

	public void setReserved(int value)
	{
		reserved = value;
	}

	private int length;

	public int getLength()
	{
		return length;
	}

	public void setLength(int value)
	{
		length = value;
	}

	private String familyName;

	public String getFamilyName()
	{
		return familyName;
	}

	public void setFamilyName(String value)
	{
		familyName = value;
	}
}
