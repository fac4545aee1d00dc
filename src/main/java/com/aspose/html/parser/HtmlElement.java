package com.aspose.html.parser;

import com.aspose.html.HtmlDocument;
import com.aspose.ms.System.Collections.DictionaryEntry;

/**
 * The root of a page read by HtmlScriptProcessor.parseDocument: the document, its node tree and
 * the processor running its scripts; it also writes the tree back as HTML.
 */
public class HtmlElement
{
	/** Tags written without an end tag, each between commas. */
	public static String selfClosingTags = ",br,img,hr,input,meta,link,area,base,col,param,";

	public String tagName;

	public HtmlDocument document;

	public HtmlNode node;

	public HtmlElement owner;

	public HtmlScriptProcessor processor;

	public HtmlElement(String tagName, HtmlDocument document)
	{
		this.tagName = tagName;
		this.document = document;
	}

	/** The processor's messages are not kept; this ends a message. */
	public static void flushLog()
	{
	}

	/** Appends node, as HTML, to content[0]; a script is followed by what it wrote. */
	public static void renderNode(HtmlNode node, String[] content)
	{
		StringBuilder sb = new StringBuilder(content[0] == null ? "" : content[0]);
		render(node, sb);
		content[0] = sb.toString();
	}

	private static void render(HtmlNode node, StringBuilder sb)
	{
		if ("#text".equals(node.tagName))
		{
			sb.append(escape(node.text, false));
			return;
		}
		sb.append('<').append(node.tagName);
		for (DictionaryEntry attribute : (Iterable<DictionaryEntry>) node.attributes)
		{
			sb.append(' ').append(attribute.getKey()).append("=\"").append(escape(String.valueOf(attribute.getValue()), true)).append('"');
		}
		if (node.children.size() == 0 && selfClosingTags.contains("," + node.tagName + ","))
		{
			sb.append("/>");
			return;
		}
		sb.append('>');
		if ("script".equals(node.tagName))
		{
			sb.append(node.getText());
		}
		else
		{
			for (int i = 0; i < node.children.size(); i++)
			{
				render((HtmlNode) node.children.get_Item(i), sb);
			}
		}
		sb.append("</").append(node.tagName).append('>');
		if (node.written.length() > 0)
		{
			sb.append(node.written);
		}
	}

	private static String escape(String text, boolean attribute)
	{
		String result = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return attribute ? result.replace("\"", "&quot;") : result;
	}
}
