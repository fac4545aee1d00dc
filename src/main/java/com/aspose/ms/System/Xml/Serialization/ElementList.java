package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The element mappings a member or list may be written as.
 */
public class ElementList extends ArrayList
{
	public ElementMapping getElement(int index)
	{
		return (ElementMapping) get_Item(index);
	}
}
