/*
 * Ties an integer brush type to a brush data object. The type is not checked against the data's
 * runtime class, so a cast of the data should rest on its class rather than the type alone.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A brush object: the brush type and its data.
 */
public class EmfPlusBrush extends EmfPlusGraphicsObjectType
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

	private EmfPlusBaseBrushData brushData;

	public EmfPlusBaseBrushData getBrushData()
	{
		return brushData;
	}

	public void setBrushData(EmfPlusBaseBrushData value)
	{
		brushData = value;
	}
}
