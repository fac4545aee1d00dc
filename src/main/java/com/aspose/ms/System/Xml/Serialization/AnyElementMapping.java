package com.aspose.ms.System.Xml.Serialization;

/**
 * A member that takes elements not mapped to other members (XmlAnyElement).
 */
public class AnyElementMapping extends ChoiceMemberMapping
{
	/** Whether one of the element forms takes elements of any name. */
	public boolean isDefaultAny()
	{
		ElementList list = getElementList();
		for (int i = 0; i < list.size(); i++)
		{
			if (list.getElement(i).isUnnamedAnyElement())
				return true;
		}
		return false;
	}
}
