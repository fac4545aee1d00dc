package com.aspose.html.dom;

import com.aspose.css.CssContext;
import com.aspose.i.c.dm;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;

import org.jsoup.nodes.Element;

/**
 * A page of a styled document (the document with the CSS declarations of each element): accept()
 * visits the page, then its body, in document order.
 */
public class PageElement
{
	private final dm document;
	private final ResourceContext context;
	private final FontDefaults fonts;
	private final CssContext cssContext = new CssContext();
	private ContentState body;

	public PageElement(dm document, ResourceContext context, FontDefaults fonts)
	{
		this.document = document;
		this.context = context;
		this.fonts = fonts;
	}

	/** Hands the page and its body to visitor. */
	public void accept(Matrix2 visitor, int depth)
	{
		visitor.startVisitPage(this);
		getBody().accept(visitor, depth + 1);
		visitor.endVisitPage(this);
	}

	/** The body element. */
	public ContentState getBody()
	{
		if (body == null)
		{
			Element root = document.b().body();
			body = ContentState.create(this, root, null);
		}
		return body;
	}

	/** The styled document. */
	public dm getDocument()
	{
		return document;
	}

	/** The context the document's resources are loaded in. */
	public ResourceContext getContext()
	{
		return context;
	}

	/** The default font. */
	public FontDefaults getFonts()
	{
		return fonts;
	}

	/** The document's CSS context (its counter styles). */
	public CssContext getCssContext()
	{
		return cssContext;
	}
}
