package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The paragraphs of a text frame.
 */
public class ParagraphExCollection
{
	private final List<ParagraphEx> list = new ArrayList<ParagraphEx>();
	private final TextFrameEx frame;

	ParagraphExCollection(TextFrameEx frame)
	{
		this.frame = frame;
	}

	/**
	 * A paragraph read from the frame's text body.
	 */
	void addRead(ParagraphEx paragraph)
	{
		list.add(paragraph);
	}

	/**
	 * Adds a paragraph at the end of the frame: its a:p is copied into the frame's text body
	 * and the paragraph then stands for the copy. Returns its index.
	 */
	int add(ParagraphEx paragraph)
	{
		com.aspose.ms.System.Xml.XmlElement body = frame.body();
		com.aspose.ms.System.Xml.XmlElement p = (com.aspose.ms.System.Xml.XmlElement) body.getOwnerDocument().importNode(paragraph.element(), true);
		body.appendChild(p);
		paragraph.bind(frame, p);
		list.add(paragraph);
		return list.size() - 1;
	}

	void clear()
	{
		list.clear();
	}

	public int getCount()
	{
		return list.size();
	}

	public ParagraphEx get_Item(int index)
	{
		return list.get(index);
	}
}
