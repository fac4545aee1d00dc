/*
 * Holds an integer cap type next to cap data typed as the abstract line cap base, which may be
 * arrow data or default cap data. Nothing here forces the data's class to match the type value.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A custom line cap: type 0 default (path data), 1 adjustable arrow.
 */
public class EmfPlusCustomLineCap extends EmfPlusGraphicsObjectType
{
	private int type;

	public int getType()
	{
		return type;
	}

	public void setType(int value)
	{
		type = value;
	}

	private EmfPlusCustomBaseLineCap customLineCapData;

	public EmfPlusCustomBaseLineCap getCustomLineCapData()
	{
		return customLineCapData;
	}

	public void setCustomLineCapData(EmfPlusCustomBaseLineCap value)
	{
		customLineCapData = value;
	}
}
