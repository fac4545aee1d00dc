/*
 * Represents one diagram point that is read from and written to XML. load fills order, modelId,
 * the point type, the prSet child, an optional extension child and the text frame, and if__2
 * writes them back in a fixed order. Passing null to the constructor skips loading and keeps the
 * default field values.
 */
package com.aspose.slides;

class qz extends oo {
	private static final AttributeNameList typeValues = new AttributeNameList(
			new String[] { "asst", "doc", "node", "parTrans", "pres", "sibTrans" });

	qz(XmlElement xml) {
		if (xml != null) {
			load(xml);
		}
	}

	String order = "0";
	String modelId = "";
	/**
	 * nodeType indexes typeValues: 0 asst, 1 doc, 2 node, 3 parTrans, 4 pres, 5 sibTrans; 2 is the
	 * default.
	 */
	int nodeType = 2;
	re prSet = new re();
	bfj extension;
	TextFrameEx textFrame = new TextFrameEx(null);

	of layout = new of();
	ae style = new ae();
	qz parent;
	pi props = new pi();

	void load(XmlElement xml) {
		order = xml.if__6("", "", "0");
		modelId = xml.while_("modelId");

		// The type text defaults to "node"; a result outside 0 to 5 matches no case and leaves
		// nodeType unchanged.
		switch (typeValues.do__2(xml.if__6("type", "", "node"))) {
		case 0:
			nodeType = 0;
			break;
		case 1:
			nodeType = 1;
			break;
		case 2:
			nodeType = 2;
			break;
		case 3:
			nodeType = 3;
			break;
		case 4:
			nodeType = 4;
			break;
		case 5:
			nodeType = 5;
			break;
		}

		prSet.do__2(xml.byte__3("prSet",
				"http://schemas.openxmlformats.org/drawingml/2006/diagram"));
		extension = (bfj) xml.byte__3("",
				"http://schemas.openxmlformats.org/drawingml/2006/diagram");

		// Any failure while reading the text frame is rethrown as PptReadException, with the
		// original exception as its cause.
		try {
			textFrame.do__14(xml, "", "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		} catch (Exception e) {
			throw new PptReadException("", e);
		}
	}

	void if__2(XmlElement xml) {
		xml.break_("modelId", modelId);

		xml.do__10("", "", order, "0");

		// nodeType is written back as its type name with "node" as the default argument; a value
		// outside 0 to 5 writes no type.
		switch (nodeType) {
		case 0:
			xml.do__10("type", "", "asst", "node");
			break;
		case 1:
			xml.do__10("type", "", "doc", "node");
			break;
		case 2:
			xml.do__10("type", "", "node", "node");
			break;
		case 3:
			xml.do__10("type", "", "parTrans", "node");
			break;
		case 4:
			xml.do__10("type", "", "pres", "node");
			break;
		case 5:
			xml.do__10("type", "", "sibTrans", "node");
			break;
		}

		prSet.if__2(xml.do__3("prSet",
				"http://schemas.openxmlformats.org/drawingml/2006/diagram"));
		xml.int__9("",
				"http://schemas.openxmlformats.org/drawingml/2006/diagram");

		// The extension child is appended only when load found one.
		if (extension != null)
			xml.appendChild(extension);

		textFrame.if__2(xml, "",
				"http://schemas.openxmlformats.org/drawingml/2006/diagram");
	}

}
