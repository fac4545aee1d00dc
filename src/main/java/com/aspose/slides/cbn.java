package com.aspose.slides;

/**
 * p:cmd: a command behavior: its type (commandType: evt, call, verb; -1 when absent) and its command
 * text (command).
 */
class cbn extends AnimationBehavior {
	byte commandType = -1;
	String command;

	void readElement(XmlElement node)
	{
		read(node, "cBhvr", node.getNamespaceURI());
		commandType = (byte)node.do__30(commandTypes, "type", "", -1);
		command = node.if__6("cmd", "", null);
	}

	void writeElement(XmlElement node)
	{
		write(node, "cBhvr", node.getNamespaceURI());
		node.do__31(commandTypes, "type", "", commandType, -1);
		node.do__10("cmd", "", command, "");
	}

	/** In CommandEffectTypeEx's order. */
	private static final AttributeNameList commandTypes = new AttributeNameList(new String[] { "evt", "call", "verb" });
}
