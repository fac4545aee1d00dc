/*
 * Holds an array of XML elements selected from an element by name or by path, and appends copies
 * of them under another parent on request.
 */
package com.aspose.slides;

class XmlNodeGroup {
	/**
	 * Stays null until a selection or copyFrom sets it; clearNodes resets it to null.
	 */
	private XmlElement[] nodes;

	XmlNodeGroup() {
	}

	XmlNodeGroup(XmlElement element, String name, String namespaceUri) {
		this.selectNodesByName(element, name, namespaceUri);
	}

	XmlNodeGroup(XmlElement element, String[] path, String namespaceUri) {
		this.selectNodesByPath(element, path, namespaceUri);
	}

	void selectNodesByPath(XmlElement element, String[] path, String namespaceUri) {
		this.nodes = element.selectNodesByPath(path, namespaceUri);
	}

	void selectNodesByName(XmlElement element, String name, String namespaceUri) {
		this.nodes = element.selectNodesByName(name, namespaceUri);
	}

	void copyFrom(XmlNodeGroup other) {
		// Shares the other group's array rather than copying it.
		this.nodes = other.nodes;
	}

	void appendNodesTo(XmlElement parent) {
		if (this.nodes != null) {
			XmlElement[] source = this.nodes;
			int count = source.length;

			for (int i = 0; i < count; ++i) {
				XmlElement node = source[i];
				// Appends clones made with cloneNode(true), not the nodes themselves, so the same
				// group can be appended under several parents.
				parent.appendChild(node.cloneNode(true));
			}
		}

	}

	void clearNodes() {
		this.nodes = null;
	}

	boolean isEmpty() {
		// True both for a null array and for a zero-length one.
		return this.nodes == null || this.nodes.length == 0;
	}
}
