/*
 * Groups a pen's type value, its pen data and the brush that fills its strokes as three
 * independent settable fields with no cross-checks.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A pen object: pen data and the brush that paints it.
 */
public class EmfPlusPen extends EmfPlusGraphicsObjectType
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

	private EmfPlusPenData penData;

	public EmfPlusPenData getPenData()
	{
		return penData;
	}

	public void setPenData(EmfPlusPenData value)
	{
		penData = value;
	}

	/**
	 * Null until set, and nothing here ties it to the pen data.
	 */
	private EmfPlusBrush brushObject;

	public EmfPlusBrush getBrushObject()
	{
		return brushObject;
	}

	public void setBrushObject(EmfPlusBrush value)
	{
		brushObject = value;
	}
}
