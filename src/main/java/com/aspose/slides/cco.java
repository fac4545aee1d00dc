package com.aspose.slides;

/**
 * p:seq: a sequence time container (its conditions and advance settings kept as read).
 */
class cco extends cbq {
	void readElement(XmlElement node) {
		readFrom(node, "cTn", node.getNamespaceURI());
		keepRest(node);
	}

	void writeElement(XmlElement node) {
		writeTo(node, "cTn", node.getNamespaceURI());
		writeRest(node, "cTn");
	}
}
