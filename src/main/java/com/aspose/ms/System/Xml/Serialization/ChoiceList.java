package com.aspose.ms.System.Xml.Serialization;

/**
 * Model of a list type: the element forms its items may take, and the member that tells which
 * form each item has.
 */
public class ChoiceList extends TypeModel
{
	private ElementList itemInfo;
	private String choiceMember;

	public ElementList getElementList()
	{
		return itemInfo;
	}

	public void setElementList(ElementList value)
	{
		itemInfo = value;
	}

	public String getChoiceMember()
	{
		return choiceMember;
	}

	public void setChoiceMember(String value)
	{
		choiceMember = value;
	}

	/** The element form used for items of this type, or null. */
	public ElementMapping findElement(Object memberValue)
	{
		if (itemInfo == null)
			return null;
		if (itemInfo.size() == 1)
			return itemInfo.getElement(0);
		for (int i = 0; i < itemInfo.size(); i++)
		{
			ElementMapping e = itemInfo.getElement(i);
			if (memberValue != null && e.getTypeData().getType() != null
					&& e.getTypeData().getType().getJavaClass().isInstance(memberValue))
				return e;
		}
		return null;
	}

	/** Same element forms in the same order. */
	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof ChoiceList))
			return false;
		ChoiceList lmap = (ChoiceList) other;
		if (itemInfo == null || lmap.itemInfo == null)
			return itemInfo == lmap.itemInfo;
		if (itemInfo.size() != lmap.itemInfo.size())
			return false;
		for (int n = 0; n < itemInfo.size(); n++)
		{
			if (!itemInfo.get_Item(n).equals(lmap.itemInfo.get_Item(n)))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		return itemInfo == null ? 0 : itemInfo.size();
	}
}
