/*
 * Keeps four byte arrays, one lookup table each for blue, green, red and alpha, each stored by
 * reference without a length check. Java bytes are signed, so an entry above 127 reads back
 * negative. Mask it with 0xFF before using it as an index or level, so that stored 200 stays 200
 * rather than -56.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Colour lookup table effect.
 */
public class EmfPlusColorLookupTableEffect extends EmfPlusImageEffectsObjectType
{
	private byte[] blueLookupTable;

	public byte[] getBlueLookupTable()
	{
		return blueLookupTable;
	}

	public void setBlueLookupTable(byte[] value)
	{
		blueLookupTable = value;
	}

	private byte[] greenLookupTable;

	public byte[] getGreenLookupTable()
	{
		return greenLookupTable;
	}

	public void setGreenLookupTable(byte[] value)
	{
		greenLookupTable = value;
	}

	private byte[] redLookupTable;

	public byte[] getRedLookupTable()
	{
		return redLookupTable;
	}

	public void setRedLookupTable(byte[] value)
	{
		redLookupTable = value;
	}

	private byte[] alphaLookupTable;

	public byte[] getAlphaLookupTable()
	{
		return alphaLookupTable;
	}

	public void setAlphaLookupTable(byte[] value)
	{
		alphaLookupTable = value;
	}
}
