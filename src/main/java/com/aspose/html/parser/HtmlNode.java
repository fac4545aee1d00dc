package com.aspose.html.parser;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.HashTable;

/**
 * A node of the page tree that scripts run on: an element (tagName, attributes, children), or a
 * text node (tagName "#text"). A script node keeps its parsed statements in globalVeriables and
 * what it wrote with document.write in written.
 */
public class HtmlNode
{
	public String tagName;

	public HashTable attributes = new HashTable();

	public ArrayList children = new ArrayList();

	public HashTable globalVeriables = new HashTable();

	/** The page's script scope, one for all nodes of a page. */
	public ScriptContext context = new ScriptContext();

	public String text = "";

	public StringBuilder written = new StringBuilder();

	public HtmlNode(String tagName)
	{
		this.tagName = tagName;
	}

	/** The text of the node and its descendants. */
	public final String getText()
	{
		if (this.children.size() == 0)
		{
			return this.text;
		}
		StringBuilder sb = new StringBuilder(this.text);
		for (int i = 0; i < this.children.size(); i++)
		{
			sb.append(((HtmlNode) this.children.get_Item(i)).getText());
		}
		return sb.toString();
	}
}
