package com.aspose.slides;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * A slide's timing (p:timing): the time-node tree of p:tnLst (do__2()), the build list
 * p:bldLst (buildList, kept as an element) and the extensions, kept as read.
 */
class cag {
	private static final String PML = "http://schemas.openxmlformats.org/presentationml/2006/main";

	private final cdc timeNodes = new cdc(null);
	XmlElement buildList;
	private final ExtensionList extensions = new ExtensionList();

	cag() {
	}

	/**
	 * Reads the p:timing of a slide's (layout's, master's) root; a root without one gives an
	 * empty timing.
	 */
	cag(XmlElement root) {
		XmlElement timing = root.byte__3("timing", PML);
		if (timing == null)
			return;
		timeNodes.readChildren(timing, "tnLst", PML);
		XmlElement bldLst = timing.byte__3("bldLst", PML);
		if (bldLst != null)
			buildList = (XmlElement)bldLst.cloneNode(true);
		extensions.do__4(timing);
	}

	cdc do__2() {
		return timeNodes;
	}

	/**
	 * Drops the time nodes whose targets or conditions name shapes the slide no longer has
	 * (shapes: the slide's shapes by id, as text).
	 */
	void do__4(Hashtable shapes) {
		timeNodes.filter(shapes);
	}

	/**
	 * Writes p:timing into the root in place of the one it has (before p:extLst); an empty
	 * timing writes none.
	 */
	void if__2(XmlElement root) {
		root.int__9("timing", PML);
		if (timeNodes.size() == 0 && buildList == null)
			return;
		XmlElement timing = root.do__3("timing", PML);
		timeNodes.writeChildren(timing, "tnLst", PML);
		if (buildList != null)
			timing.appendChild(root.getOwnerDocument().importNode(buildList, true));
		extensions.if__3(timing);
		XmlElement extLst = root.byte__3("extLst", PML);
		if (extLst != null)
			root.insertBefore(root.removeChild(timing), extLst);
	}
}
