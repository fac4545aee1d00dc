package com.aspose.ms.System.Xml.Serialization;

/**
 * A list member whose items are written directly in the element of the owner, without a
 * wrapper, each as one of its element forms.
 */
public class TextChoiceMapping extends ChoiceMemberMapping
{
	private ChoiceList listMap;

	public ChoiceList getListMap()
	{
		return listMap;
	}

	public void setListMap(ChoiceList value)
	{
		listMap = value;
	}
}
