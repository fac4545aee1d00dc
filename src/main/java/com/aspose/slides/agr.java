package com.aspose.slides;

/**
 * The p:hf element of a master or layout: which of the slide number, header, footer and date/time
 * placeholders are shown (each true when its attribute is absent). A master or layout without p:hf
 * writes none back.
 */
class agr
{
	static final String PRESENTATIONML_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";

	private boolean present;
	private boolean slideNumber = true;
	private boolean header = true;
	private boolean footer = true;
	private boolean dateTime = true;
	private ExtensionList extensionList = new ExtensionList();

	agr()
	{
	}

	agr(XmlElement node)
	{
		do__4(node);
	}

	/**
	 * Reads the p:hf child of node.
	 */
	void do__4(XmlElement node)
	{
		XmlElement hf = node.findChild("hf", PRESENTATIONML_NAMESPACE);
		present = hf != null;
		if (hf == null)
			return;
		slideNumber = hf.getBooleanAttribute("sldNum", "", true);
		header = hf.getBooleanAttribute("hdr", "", true);
		footer = hf.getBooleanAttribute("ftr", "", true);
		dateTime = hf.getBooleanAttribute("dt", "", true);
		extensionList.readContent(hf);
	}

	/**
	 * Appends p:hf to node when one was read; attributes equal to their default are left out.
	 */
	void if__4(XmlElement node)
	{
		if (!present)
			return;
		XmlElement hf = node.appendElement("hf", PRESENTATIONML_NAMESPACE);
		hf.setBooleanAttribute("sldNum", "", slideNumber, true);
		hf.setBooleanAttribute("hdr", "", header, true);
		hf.setBooleanAttribute("ftr", "", footer, true);
		hf.setBooleanAttribute("dt", "", dateTime, true);
		extensionList.writeTo(hf);
	}
}
