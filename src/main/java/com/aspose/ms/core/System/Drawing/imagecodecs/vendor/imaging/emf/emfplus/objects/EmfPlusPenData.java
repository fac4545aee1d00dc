/*
 * Keeps a pen's flags, unit and width beside an optional-data object; the flags are stored as
 * given and are not checked against which optional fields are filled.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Pen data: flags telling which optional fields follow, unit and width.
 */
public class EmfPlusPenData extends EmfPlusStructureObjectType
{
	private int penDataFlags;

	public int getPenDataFlags()
	{
		return penDataFlags;
	}

	public void setPenDataFlags(int value)
	{
		penDataFlags = value;
	}

	private int penUnit;

	public int getPenUnit()
	{
		return penUnit;
	}

	public void setPenUnit(int value)
	{
		penUnit = value;
	}

	private float penWidth;

	public float getPenWidth()
	{
		return penWidth;
	}

	public void setPenWidth(float value)
	{
		penWidth = value;
	}

	/**
	 * Null until set, even when the flags announce optional fields.
	 */
	private EmfPlusPenOptionalData optionalData;

	public EmfPlusPenOptionalData getOptionalData()
	{
		return optionalData;
	}

	public void setOptionalData(EmfPlusPenOptionalData value)
	{
		optionalData = value;
	}
}
