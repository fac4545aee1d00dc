package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A region node: its type and the data (child nodes, rectangle or path) for that type.
 */
public class EmfPlusRegionNode extends EmfPlusStructureObjectType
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

	private EmfPlusStructureObjectType regionNodeData;

	public EmfPlusStructureObjectType getRegionNodeData()
	{
		return regionNodeData;
	}

	public void setRegionNodeData(EmfPlusStructureObjectType value)
	{
		regionNodeData = value;
	}
}
