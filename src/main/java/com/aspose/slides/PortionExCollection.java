package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The text runs of a paragraph.
 */
public class PortionExCollection
{
	private final List<PortionEx> list = new ArrayList<PortionEx>();
	private final ParagraphEx paragraph;

	PortionExCollection(ParagraphEx paragraph)
	{
		this.paragraph = paragraph;
	}

	/**
	 * A run read from the paragraph's a:p.
	 */
	void addRead(PortionEx portion)
	{
		list.add(portion);
	}

	/**
	 * Adds a run at the end of the paragraph (before its a:endParaRPr): the run's a:r is copied
	 * into the paragraph and the portion then stands for the copy. Returns its index.
	 */
	int add(PortionEx portion)
	{
		com.aspose.ms.System.Xml.XmlElement p = paragraph.element();
		com.aspose.ms.System.Xml.XmlElement r = (com.aspose.ms.System.Xml.XmlElement) p.getOwnerDocument().importNode(portion.run(), true);
		com.aspose.ms.System.Xml.XmlElement end = PresentationEx.child(p, "endParaRPr", PresentationEx.DML_NS);
		if (end != null)
			p.insertBefore(r, end);
		else
			p.appendChild(r);
		portion.bind(paragraph, r);
		list.add(portion);
		return list.size() - 1;
	}

	public int getCount()
	{
		return list.size();
	}

	public PortionEx get_Item(int index)
	{
		return list.get(index);
	}

	void clear()
	{
		list.clear();
	}
}
