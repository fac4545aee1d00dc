package com.aspose.xps.export;

/**
 * The page being written: its writer, its resources, its number and whether a path element is
 * open; links to named targets are kept for the document's LinkTargets.
 */
public class PageState
{
	public final DocumentContext context;
	public final XmlElementWriter writer;
	public final boolean standalone;
	public final ResourceRegistry registry;
	public int pageNumber;
	public boolean pathActive;

	public PageState(DocumentContext context, XmlElementWriter writer, boolean standalone)
	{
		this.context = context;
		this.writer = writer;
		this.standalone = standalone;
		this.registry = new ResourceRegistry(context);
	}

	/** Remembers a link to a named target of the document ("#name"). */
	public void registerLinkTarget(String link)
	{
		if (link.startsWith("#") && !context.linkTargets.contains(link.substring(1)))
			context.linkTargets.add(link.substring(1));
	}

	/** The NavigateUri of a link: a named target is reached through the document sequence. */
	public String getNavigateUri(String link)
	{
		return link.startsWith("#") ? "../../../FixedDocumentSequence.fdseq" + link : link;
	}
}
