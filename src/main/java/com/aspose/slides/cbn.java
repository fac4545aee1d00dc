package com.aspose.slides;

/**
 * p:cmd: a command behavior: its type (do__4: evt, call, verb; -1 when absent) and its command
 * text (if__4).
 */
class cbn extends AnimationBehavior {
	byte do__4 = -1;
	String if__4;

	void readElement(XmlElement node)
	{
		read(node, "cBhvr", node.getNamespaceURI());
		do__4 = (byte)node.do__30(commandTypes, "type", "", -1);
		if__4 = node.if__6("cmd", "", null);
	}

	void writeElement(XmlElement node)
	{
		write(node, "cBhvr", node.getNamespaceURI());
		node.do__31(commandTypes, "type", "", do__4, -1);
		node.do__10("cmd", "", if__4, "");
	}

	/** In CommandEffectTypeEx's order. */
	private static final AttributeNameList commandTypes = new AttributeNameList(new String[] { "evt", "call", "verb" });
}
