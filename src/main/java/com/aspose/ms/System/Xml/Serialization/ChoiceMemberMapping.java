package com.aspose.ms.System.Xml.Serialization;

/**
 * A member written as one of several elements; with a choice identifier, that member tells which.
 */
public class ChoiceMemberMapping extends MemberMapping
{
	private ElementList elementInfo;
	private String choiceMember;
	private boolean isTextCollector;
	private TypeData choiceTypeData;

	public ElementList getElementList()
	{
		if (elementInfo == null)
			elementInfo = new ElementList();
		return elementInfo;
	}

	public void setElementList(ElementList value)
	{
		elementInfo = value;
	}

	public String getChoiceMember()
	{
		return choiceMember;
	}

	public void setChoiceMember(String value)
	{
		choiceMember = value;
	}

	public TypeData getChoiceTypeData()
	{
		return choiceTypeData;
	}

	public void setChoiceTypeData(TypeData value)
	{
		choiceTypeData = value;
	}

	/** Whether the member takes the text content of its element. */
	public boolean isTextCollector()
	{
		return isTextCollector;
	}

	public void setTextCollector(boolean value)
	{
		isTextCollector = value;
	}

	/** The element form for a value: the first whose type the value is an instance of. */
	public ElementMapping findElement(Object memberValue)
	{
		ElementList list = getElementList();
		if (list.size() == 1)
			return list.getElement(0);
		for (int i = 0; i < list.size(); i++)
		{
			ElementMapping e = list.getElement(i);
			if (memberValue != null && e.getTypeData().getType() != null
					&& e.getTypeData().getType().getJavaClass().isInstance(memberValue))
				return e;
		}
		return null;
	}
}
