package com.aspose.slides;

/**
 * p:anim: a property animation behavior: its from, to and by values,
 * value type (valueType) and calculation mode (calcMode), -1 when absent, and its time-animated values
 * (tavList, the p:tavLst).
 */
class cak extends AnimationBehavior {
	String from;
	String to;
	String by;
	byte valueType = -1;
	byte calcMode = -1;
	XmlElement tavList;

	void readElement(XmlElement node)
	{
		String ns = node.getNamespaceURI();
		read(node, "cBhvr", ns);
		from = node.if__6("from", "", null);
		to = node.if__6("to", "", null);
		by = node.if__6("by", "", null);
		valueType = (byte)node.do__30(valueTypes, "valueType", "", -1);
		calcMode = (byte)node.do__30(calcModes, "calcmode", "", -1);
		tavList = node.byte__3("tavLst", ns);
	}

	void writeElement(XmlElement node)
	{
		write(node, "cBhvr", node.getNamespaceURI());
		if (tavList != null)
			node.appendChild(node.getOwnerDocument().importNode(tavList, true));
		node.do__10("from", "", from, "");
		node.do__10("to", "", to, "");
		node.do__10("by", "", by, "");
		node.do__31(valueTypes, "valueType", "", valueType, -1);
		node.do__31(calcModes, "calcmode", "", calcMode, -1);
	}

	/** In PropertyValueTypeEx's and PropertyCalcModeTypeEx's orders. */
	private static final AttributeNameList valueTypes = new AttributeNameList(new String[] { "str", "num", "clr" });
	private static final AttributeNameList calcModes = new AttributeNameList(new String[] { "discrete", "lin", "fmla" });
}
