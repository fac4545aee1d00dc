/*
 * Groups a fill path wrapper and an outline path wrapper for a line cap. Either reference starts
 * null and stays null unless set, so code reading them must allow for one or both being absent.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Fill and outline paths of a custom line cap.
 */
public class EmfPlusCustomLineCapOptionalData extends EmfPlusStructureObjectType
{
	private EmfPlusFillPath fillData;

	public EmfPlusFillPath getFillData()
	{
		return fillData;
	}

	public void setFillData(EmfPlusFillPath value)
	{
		fillData = value;
	}

	private EmfPlusLinePath outlineData;

	public EmfPlusLinePath getOutlineData()
	{
		return outlineData;
	}

	public void setOutlineData(EmfPlusLinePath value)
	{
		outlineData = value;
	}
}
