/*
 * Reads the time node from the p:cTn child and then keeps the rest; writing follows the same
 * order.
 */
package com.aspose.slides;

/**
 * p:excl: an exclusive time container.
 */
class cbr extends cbq {
	void readElement(XmlElement node) {
		readFrom(node, "cTn", node.getNamespaceURI());
		keepRest(node);
	}

	void writeElement(XmlElement node) {
		writeTo(node, "cTn", node.getNamespaceURI());
		writeRest(node, "cTn");
	}
}
