package com.aspose.i.c;

import com.aspose.css.properties.bo;
import com.aspose.i.ResourceContext;
import org.jsoup.nodes.Element;

/**
 * The content state of one element of a styled document: e() the element, y() its attribute list
 * (the computed style, which reads the element's cascaded declarations and inherits from its
 * parent's list), and the context its resources are loaded in.
 */
public class dl
{
	private final Element element;
	private final bo style;
	private final ResourceContext context;

	public dl(dm document, Element element, ResourceContext context)
	{
		this.element = element;
		this.style = style(document, element);
		this.context = context;
	}

	private static bo style(dm document, Element element)
	{
		// The root element's list has no parent (the document node above it has no style).
		Element parent = element.parent();
		return new bo(document.a(element), document.c(element), parent == null || parent instanceof org.jsoup.nodes.Document ? null
			: style(document, parent));
	}

	/** The element. */
	public Element e()
	{
		return element;
	}

	/** The element's attribute list. */
	public bo y()
	{
		return style;
	}

	/** The context the document's resources are loaded in. */
	public ResourceContext context()
	{
		return context;
	}
}
