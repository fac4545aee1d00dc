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
	private final String name;
	private final bon document;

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

	public ShapeExCollection getShapes()
	{
		return shapes;
	}
}
