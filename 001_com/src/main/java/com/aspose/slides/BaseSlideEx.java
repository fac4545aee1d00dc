package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * What slides, layouts and masters share: the part they are read from and the shapes of their
 * common slide data (p:cSld/p:spTree).
 */
public abstract class BaseSlideEx
{
	private final PresentationEx presentation;
	private final String partUri;
	private final ShapeExCollection shapes = new ShapeExCollection();
	private String name;
	private final bon document;
	/**
	 * The id the presentation or master lists the slide under (p:sldId, p:sldLayoutId,
	 * p:sldMasterId), unsigned 32 bits.
	 */
	private long slideId;

	BaseSlideEx(PresentationEx presentation, String partUri, XmlElement root)
	{
		this.presentation = presentation;
		this.partUri = partUri;
		document = (bon) root.getOwnerDocument();
		XmlElement cSld = PresentationEx.child(root, "cSld", PresentationEx.PML_NS);
		name = cSld == null ? "" : cSld.getAttribute("name");
		XmlElement spTree = cSld == null ? null : PresentationEx.child(cSld, "spTree", PresentationEx.PML_NS);
		if (spTree != null)
			ShapeEx.readShapes(this, spTree, shapes);
	}

	public PresentationEx getParentPresentation()
	{
		return presentation;
	}

	PresentationEx getPresentation()
	{
		return presentation;
	}

	PresentationEx getParent()
	{
		return presentation;
	}

	public long getSlideId()
	{
		return slideId;
	}

	void do__5(long id)
	{
		slideId = id;
	}

	/**
	 * The document of the slide's part.
	 */
	bon long_()
	{
		return document;
	}

	String getPartUri()
	{
		return partUri;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Renames the slide: the name stands in p:cSld's name attribute of the slide's part.
	 */
	public void setName(String value)
	{
		name = value == null ? "" : value;
		XmlElement cSld = PresentationEx.child(document.getDocumentElement(), "cSld", PresentationEx.PML_NS);
		if (cSld != null)
		{
			if (name.length() == 0)
				cSld.removeAttribute("name");
			else
				cSld.setAttribute("name", name);
		}
	}

	public ShapeExCollection getShapes()
	{
		return shapes;
	}
}
