package com.aspose.html.dom;

import org.jsoup.nodes.Entities;

/** A text node: getText() is its text as HTML writes it (&amp; &lt; … escaped). */
public class TextNode extends ContentState
{
	TextNode(PageElement page, org.jsoup.nodes.TextNode node, ContentState parent)
	{
		super(page, node, parent);
	}

	public String getText()
	{
		return Entities.escape(((org.jsoup.nodes.TextNode) node).getWholeText());
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		visitor.visitText(this);
	}

	@Override
	public int getNodeType()
	{
		return 3;
	}

	@Override
	public String getNodeName()
	{
		return "#text";
	}

	@Override
	public String getTextContent()
	{
		return ((org.jsoup.nodes.TextNode) node).getWholeText();
	}
}
