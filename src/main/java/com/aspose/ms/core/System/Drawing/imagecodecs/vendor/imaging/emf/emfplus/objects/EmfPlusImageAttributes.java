/*
 * Holds image attributes as five ints: a wrap mode code, a clamp colour, an object clamp code and
 * two reserved fields. None of them is validated or given meaning here. The clamp colour is one
 * signed int, so a value with its top bit set reads back negative.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Image attributes: wrap mode and clamp colour.
 */
public class EmfPlusImageAttributes extends EmfPlusGraphicsObjectType
{
	private int reserved1;

	public int getReserved1()
	{
		return reserved1;
	}

	public void setReserved1(int value)
	{
		reserved1 = value;
	}

	private int wrapMode;

	public int getWrapMode()
	{
		return wrapMode;
	}

	public void setWrapMode(int value)
	{
		wrapMode = value;
	}

	private int clampArgb32Color;

	public int getClampArgb32Color()
	{
		return clampArgb32Color;
	}

	public void setClampArgb32Color(int value)
	{
		clampArgb32Color = value;
	}

	private int objectClamp;

	public int getObjectClamp()
	{
		return objectClamp;
	}

	public void setObjectClamp(int value)
	{
		objectClamp = value;
	}

	private int reserved2;

	public int getReserved2()
	{
		return reserved2;
	}

	public void setReserved2(int value)
	{
		reserved2 = value;
	}
}
