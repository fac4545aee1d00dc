/*
 * Ordered list of sldMasterId children. Get, set and remove by index look the children up through
 * import_ on each call. Insert and add build a new beu from if__23(), the id and the rId, then
 * place it in the XML.
 */
package com.aspose.slides;

class SlideMasterIdList extends XmlElement
{
	static final String ELEMENT_NAME = "sldMasterIdLst";

	public SlideMasterIdList(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public beu getSlideMasterId(int index)
	{
		return (beu)import_("sldMasterId").if__2(index);
	}

	public void setSlideMasterId(int index, beu slideMasterId)
	{
		replaceChild(slideMasterId, (com.aspose.ms.System.Xml.XmlElement)import_("sldMasterId").if__2(index));
	}

	public beu insertSlideMasterId(int index, int id, bon rId)
	{
		beu result = new beu(if__23(), id, rId);
		com.aspose.ms.System.Xml.XmlNodeList children = import_("sldMasterId");
		// Valid insert positions run from 0 to the current count. With 3 entries, index 3 appends
		// after the last child, while index 4 or -1 throws IndexOutOfRangeException.
		if (index < children.do__3() && index >= 0)
		{
			insertBefore(result, children.if__2(index));
		}
		else if (index == children.do__3())
		{
			insertAfter(result, getLastChild());
		}
		else
		{
			throw new com.aspose.ms.System.IndexOutOfRangeException();
		}
		return result;
	}

	public beu addSlideMasterId(int id, bon rId)
	{
		beu result = new beu(if__23(), id, rId);
		// Unlike insertSlideMasterId, add has no index to check and always appends at the end.
		appendChild(result);
		return result;
	}

	public void removeSlideMasterId(beu slideMasterId)
	{
		removeChild(slideMasterId);
	}

	public void removeSlideMasterId(int index)
	{
		com.aspose.ms.System.Xml.XmlNodeList children = import_("sldMasterId");
		// A negative or too-large index throws before anything is removed, so the list is left
		// unchanged.
		if (index < 0 || index >= children.do__3())
		{
			throw new com.aspose.ms.System.IndexOutOfRangeException();
		}
		removeChild(children.if__2(index));
	}

}
