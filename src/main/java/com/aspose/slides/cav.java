package com.aspose.slides;

/**
 * p:animMotion: a motion path behavior: its origin and path edit mode (-1 when absent), rotation
 * angle in degrees (NaN when absent), path and point types as written, and its by, from, to and
 * rCtr points (null when absent).
 */
class cav extends AnimationBehavior {
	byte origin = -1;
	byte pathEditMode = -1;
	float angle = Float.NaN;
	String pathType;
	String pathPointsType;
	XmlElement byElement;
	XmlElement fromElement;
	XmlElement toElement;
	XmlElement rotationCenterElement;

	void readElement(XmlElement node)
	{
		String ns = node.getNamespaceURI();
		read(node, "cBhvr", ns);
		origin = (byte)node.do__30(origins, "origin", "", -1);
		pathEditMode = (byte)node.do__30(pathEditModes, "pathEditMode", "", -1);
		// rAng is in 60000ths of a degree
		angle = node.getFloatAttribute("rAng", "", Float.NaN) / 60000;
		pathType = node.if__6("path", "", null);
		pathPointsType = node.if__6("ptsTypes", "", null);
		byElement = node.byte__3("by", ns);
		fromElement = node.byte__3("from", ns);
		toElement = node.byte__3("to", ns);
		rotationCenterElement = node.byte__3("rCtr", ns);
	}

	void writeElement(XmlElement node)
	{
		write(node, "cBhvr", node.getNamespaceURI());
		node.do__31(origins, "origin", "", origin, -1);
		node.do__10("path", "", pathType, "");
		node.do__31(pathEditModes, "pathEditMode", "", pathEditMode, -1);
		if (!Float.isNaN(angle))
			node.if__9("rAng", "", Math.round(angle * 60000));
		node.do__10("ptsTypes", "", pathPointsType, "");
		// the points follow p:cBhvr in this order
		XmlElement[] points = { byElement, fromElement, toElement, rotationCenterElement };
		for (int i = 0; i < points.length; i++)
			if (points[i] != null)
				node.appendChild(node.getOwnerDocument().importNode(points[i], true));
	}

	private static final AttributeNameList origins = new AttributeNameList(new String[] { "parent", "layout" });
	private static final AttributeNameList pathEditModes = new AttributeNameList(new String[] { "relative", "fixed" });
}
