package com.aspose.slides;

/**
 * Base of the media time nodes (p:audio, p:video): p:cMediaNode with its common time node, its
 * target and its playing settings (volume, mute …, kept as read).
 */
abstract class ccc extends cbq {
	TimeNodeTarget target = new TimeNodeTarget();
	private XmlElement mediaSettings;

	void readElement(XmlElement node) {
		String ns = node.getNamespaceURI();
		XmlElement media = node.byte__3("cMediaNode", ns);
		readFrom(media, "cTn", ns);
		target.do__2(media.byte__3("tgtEl", ns));
		mediaSettings = (XmlElement)media.cloneNode(false);
		keepRest(node);
	}

	void writeElement(XmlElement node) {
		String ns = node.getNamespaceURI();
		XmlElement media = node.do__3("cMediaNode", ns);
		writeTo(media, "cTn", ns);
		target.do__3(media, "tgtEl", ns);
		if (mediaSettings != null)
			copyAttributes(mediaSettings, media);
		writeRest(node, "cMediaNode");
	}

	boolean do__6(com.aspose.ms.System.Collections.Hashtable shapes) {
		return target.do__4(shapes) && super.do__6(shapes);
	}
}
