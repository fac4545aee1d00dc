/*
 * Reads and writes the behavior element that a behavior element holds, such as cBhvr. It covers
 * the inherited time-node content, the target element in long_, the list of attribute names, and
 * several enumerated and string attributes. read and write handle the same items in the same
 * order, and readElement and writeElement wrap them for a full behavior element.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;

import java.util.Iterator;

abstract class AnimationBehavior extends cbq
{
	/**
	 * Inner texts of attrName children, kept in document order.
	 */
	ArrayList attributeNames = new ArrayList();

	/**
	 * -1 is the default that read and write pass for this attribute, and the same holds for
	 * accumulate, transformType and override.
	 */
	byte additive = -1;

	byte accumulate = -1;

	private byte transformType = -1;

	String from;

	String to;

	String by;

	String relativeContext;

	byte override = -1;


	public AnimationBehavior()
	{
	}

	void read(XmlElement parent, String name, String ns)
	{
		// The result is used without a null check, so the named child must be present.
		XmlElement animNode = parent.byte__3(name, ns);
		for_(animNode, "cTn", ns);

		long_.do__2(animNode.byte__3("tgtEl", ns));

		XmlElement attributeNamesNode = animNode.byte__3("attrNameLst", ns);
		// The list is cleared first so that reading again replaces the old names instead of adding
		// to them.
		attributeNames.clear();
		if (attributeNamesNode != null)
		{
			Iterator iterator = attributeNamesNode.iterator();
			while (iterator.hasNext())
			{
				com.aspose.ms.System.Xml.XmlNode node = (com.aspose.ms.System.Xml.XmlNode) iterator.next();
				// Text and comment nodes are skipped. Only the local name is compared, so attrName
				// in any namespace is accepted.
				XmlElement nameNode = node instanceof XmlElement ? (XmlElement) node : null;
				if (nameNode != null && "attrName".equals(nameNode.getLocalName()))
					attributeNames.addItem(nameNode.getInnerText());
			}
		}

		additive = (byte) animNode.do__30(additiveValues, "additive", "", -1);
		accumulate = (byte) animNode.do__30(accumulateValues, "accumulate", "", -1);

		transformType = (byte)animNode.do__30(transformTypeValues, "xfrmType", "", -1);

		// These strings stay null when the attribute is absent.
		from = animNode.if__6("from", "", null);
		to = animNode.if__6("to", "", null);
		by = animNode.if__6("by", "", null);
		relativeContext = animNode.if__6("rctx", "", null);

		override = (byte)animNode.do__30(overrideValues, "override", "", -1);
	}

	void write(XmlElement parent, String name, String ns)
	{
		XmlElement animNode = parent.do__3(name, ns);
		int_(animNode, "cTn", ns);

		long_.do__3(animNode, "tgtEl", ns);

		// An empty list writes no attrNameLst element at all.
		if (attributeNames.size() > 0)
		{
			XmlElement attributeNamesNode = animNode.do__3("attrNameLst", ns);
			Iterator iterator = attributeNames.iterator();
			while (iterator.hasNext())
			{
				String name1 = (String) iterator.next();
				attributeNamesNode.do__3("attrName", ns).setInnerText(name1);
			}
		}

		animNode.do__31(additiveValues, "additive", "", additive, -1);
		animNode.do__31(accumulateValues, "accumulate", "", accumulate, -1);

		animNode.do__31(transformTypeValues, "xfrmType", "", transformType, -1);

		animNode.do__10("from", "", from, "");
		animNode.do__10("to", "", to, "");
		animNode.do__10("by", "", by, "");
		animNode.do__10("rctx", "", relativeContext, "");

		animNode.do__31(overrideValues, "override", "", override, -1);
	}

	/**
	 * A behavior element (p:anim, p:set …) holds p:cBhvr first; its own attributes and values
	 * are kept as read.
	 */
	void readElement(XmlElement node)
	{
		read(node, "cBhvr", node.getNamespaceURI());
		keepRest(node);
	}

	void writeElement(XmlElement node)
	{
		write(node, "cBhvr", node.getNamespaceURI());
		// cBhvr is written before writeRest, so it comes first, as the behavior element expects.
		writeRest(node, "cBhvr");
	}

	boolean do__6(Hashtable subs)
	{
		// super.do__6 is not called when long_.do__4 returns false.
		return long_.do__4(subs) && super.do__6(subs);
	}

	/**
	 * Holds the target element. read, write and do__6 all use this same instance.
	 */
	TimeNodeTarget long_ = new TimeNodeTarget();

	/**
	 * Each list is passed to both the read and the write call for its attribute.
	 */
	private static final AttributeNameList additiveValues = new AttributeNameList(new String[] { "none", "base", "sum", "repl", "mult" });
	private static final AttributeNameList accumulateValues = new AttributeNameList(new String[] { "none", "always" });
	private static final AttributeNameList transformTypeValues = new AttributeNameList(new String[] { "pt", "img" });
	private static final AttributeNameList overrideValues = new AttributeNameList(new String[] { "normal", "childStyle" });
}
