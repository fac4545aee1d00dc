/*
 * Root presentation element that caches its sldIdLst, sldMasterIdLst, defaultTextStyle and
 * embeddedFontLst children in fields. int__2 fills the caches from the first child of each name in
 * this element's namespace, then calls the base int__2. The ensure methods create and append a
 * missing list on demand. A getter returns null until int__2 has found the child or an ensure call
 * has made it; the embedded font list has no ensure method.
 */
package com.aspose.slides;

class PresentationElement extends XmlElement
{
	private bfn slideIdList = null;
	private SlideMasterIdList slideMasterIdList = null;
	private beh defaultTextStyle = null;
	private EmbeddedFontList embeddedFontList = null;
	static final String ELEMENT_NAME = "presentation";

	public PresentationElement(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public bfn getSlideIdList()
	{
		return slideIdList;
	}

	public SlideMasterIdList getSlideMasterIdList()
	{
		return slideMasterIdList;
	}

	public beh getDefaultTextStyle()
	{
		return defaultTextStyle;
	}

	public EmbeddedFontList getEmbeddedFontList()
	{
		return embeddedFontList;
	}

	public bfn ensureSlideIdList()
	{
		if (slideIdList == null)
		{
			// The new list uses this element's prefix and namespace and the document from try_().
			// It is appended after the existing children and then cached, so later calls return
			// the same node.
			slideIdList = new bfn(getPrefix(), "sldIdLst", getNamespaceURI(), try_());
			appendChild(slideIdList);
		}
		return slideIdList;
	}

	public SlideMasterIdList ensureSlideMasterIdList()
	{
		if (slideMasterIdList == null)
		{
			slideMasterIdList = new SlideMasterIdList(getPrefix(), "sldMasterIdLst", getNamespaceURI(), try_());
			appendChild(slideMasterIdList);
		}
		return slideMasterIdList;
	}

	public beh ensureDefaultTextStyle()
	{
		if (defaultTextStyle == null)
		{
			defaultTextStyle = new beh(getPrefix(), "defaultTextStyle", getNamespaceURI(), try_());
			appendChild(defaultTextStyle);
		}
		return defaultTextStyle;
	}

	void int__2()
	{
		String pr = getNamespaceURI();
		XmlElement[] children = try__5("sldIdLst", pr);
		if (children.length > 0)
		{
			XmlElement firstChild = children[0];
			// If the first child is not a bfn, the cache is set to null rather than kept. Later
			// children with the same name are not examined. The same rule applies to the three
			// lists below.
			slideIdList = firstChild instanceof bfn ? (bfn)firstChild : null;
		}
		children = try__5("sldMasterIdLst", pr);
		if (children.length > 0)
		{
			XmlElement firstChild = children[0];
			slideMasterIdList = firstChild instanceof SlideMasterIdList ? (SlideMasterIdList)firstChild : null;
		}
		children = try__5("defaultTextStyle", pr);
		if (children.length > 0)
		{
			XmlElement firstChild = children[0];
			defaultTextStyle = firstChild instanceof beh ? (beh)firstChild : null;
		}
		children = try__5("embeddedFontLst", pr);
		if (children.length > 0)
		{
			XmlElement firstChild = children[0];
			embeddedFontList = firstChild instanceof EmbeddedFontList ? (EmbeddedFontList)firstChild : null;
		}
		// The base int__2 runs only after the caches are set.
		super.int__2();
	}

}
