package com.aspose.slides;

/**
 * p:anim: a property animation behavior: its from (int__3), to (new__3) and by (try__2) values,
 * value type (if__4) and calculation mode (for__3), -1 when absent, and its time-animated values
 * (do__4, the p:tavLst).
 */
class cak extends AnimationBehavior {
	String int__3;
	String new__3;
	String try__2;
	byte if__4 = -1;
	byte for__3 = -1;
	XmlElement do__4;

	void readElement(XmlElement node)
	{
		String ns = node.getNamespaceURI();
		read(node, "cBhvr", ns);
		int__3 = node.if__6("from", "", null);
		new__3 = node.if__6("to", "", null);
		try__2 = node.if__6("by", "", null);
		if__4 = (byte)node.do__30(valueTypes, "valueType", "", -1);
		for__3 = (byte)node.do__30(calcModes, "calcmode", "", -1);
		do__4 = node.byte__3("tavLst", ns);
	}

	void writeElement(XmlElement node)
	{
		write(node, "cBhvr", node.getNamespaceURI());
		if (do__4 != null)
			node.appendChild(node.getOwnerDocument().importNode(do__4, true));
		node.do__10("from", "", int__3, "");
		node.do__10("to", "", new__3, "");
		node.do__10("by", "", try__2, "");
		node.do__31(valueTypes, "valueType", "", if__4, -1);
		node.do__31(calcModes, "calcmode", "", for__3, -1);
	}

	/** In PropertyValueTypeEx's and PropertyCalcModeTypeEx's orders. */
	private static final AttributeNameList valueTypes = new AttributeNameList(new String[] { "str", "num", "clr" });
	private static final AttributeNameList calcModes = new AttributeNameList(new String[] { "discrete", "lin", "fmla" });
}
