package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A th element (a cell visited by its table). */
public class TableHeaderCellElement extends ContentState
{
	TableHeaderCellElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}
}
