package com.aspose.slides;

/**
 * The XML document of a package part, with the part it is read from and the package; also the
 * namespace URIs of the presentation parts under the names 002's readers use.
 */
class bon extends PresentationEx.PartDocument {
    /** PresentationML main (p:). */
    static final String PRESENTATIONML_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";

    /** Office document relationships (r:id, r:embed, r:link). */
    static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** The part the document is read from. */
    bdp part;

    /** The package. */
    bdj pkg;

    /** The relationships of the document's part (the part's byte_()). */
    bib relationships;

    bon(bdp part, bdj pkg) {
        this.part = part;
        this.pkg = pkg;
        relationships = part == null ? null : part.relationships;
    }

    /**
     * The relationships of the document's part.
     */
    bib byte_() {
        return part.relationships;
    }

    /**
     * The document's root element if it has that name, else null; a document without a root (a
     * new part) gets one of that name.
     */
    XmlElement if__5(String localName, String namespaceURI) {
        com.aspose.ms.System.Xml.XmlElement root = getDocumentElement();
        if (root == null) {
            root = createElement("p", localName, namespaceURI);
            appendChild(root);
        }
        return localName.equals(root.getLocalName()) && namespaceURI.equals(root.getNamespaceURI())
                ? (XmlElement) root : null;
    }

	/**
	 * The root of that name the part is written into (made when the document has none).
	 */
	XmlElement do__4(String localName, String namespaceURI) {
		return if__5(localName, namespaceURI);
	}

	/**
	 * The part's root element (callers look up the prefix it binds to a namespace).
	 */
	XmlElement else_() {
		return (XmlElement) getDocumentElement();
	}

	// the names MotionEffectEx calls: the PresentationML document (this part's) and its root
	bon getPresentation() { return this; }
	XmlElement namespaces() { return else_(); }

	/**
	 * Gives the document the relationships its part writes (a new part's).
	 */
	void do__3(bib relationships) {
		this.relationships = relationships;
	}
}
