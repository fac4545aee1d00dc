/*
 * Base class for time-node elements. readFrom finds the named child element and loads its
 * condition lists, endSync trigger, iterate settings, child and sub node lists and attributes into
 * fields, and writeTo emits the same parts in the same order. Missing attributes are held as
 * sentinels (-1, NaN or the attribute's own default), so writing can pass the same defaults back.
 * Times travel through readTimeValue and writeTimeValue as float seconds. matches and
 * filterChildren let cdc.filter prune a whole tree against a table of event values, and
 * findTimeNodes walks a tree for the behavior nodes aimed at one shape.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Xml.XmlConvert;

abstract class cbq {
	/**
	 * Filled from stCondLst and endCondLst by readFrom and written back under the same names by
	 * writeTo.
	 */
	cad startCondList = new cad();
	cad endCondList = new cad();
	/**
	 * Null when the element has no endSync; do__6 then counts that check as passed, and writeTo
	 * skips it.
	 */
	TimeTrigger endSync = null;

	/**
	 * Nodes from childTnLst; subTnList holds those from subTnLst. Both are created in the
	 * constructor and refilled in place by readFrom, since readChildren clears before reading.
	 */
	cdc native_;
	cdc subTnList;

	/**
	 * The id attribute; -1, the read default, stands for no id.
	 */
	long return_ = -1;

	long presetId = -1;
	byte presetClass = -1;
	long presetSubtype = -1;
	/**
	 * readFrom maps dur to boolean_, repeatDur to while_, and spd, accel and decel to finally_,
	 * double_ and package_ as fractions; the time fields hold seconds, with NaN for missing and
	 * repeatCount defaulting to 1.
	 */
	float boolean_ = Float.NaN;
	float repeatCount = 1;
	float while_ = Float.NaN;
	float finally_ = Float.NaN;
	float double_ = Float.NaN;
	float package_ = Float.NaN;
	/**
	 * import_ holds autoRev; the byte fields read through a name list (continue_ as restart, fill,
	 * syncBehavior, masterRel, b as nodeType) hold -1 when the attribute is missing.
	 */
	boolean import_ = false;
	byte continue_ = -1;
	byte fill = -1;
	byte syncBehavior = -1;
	String tmFilter = null;
	String evtFilter = null;
	/**
	 * strictfp_ holds display and synchronized_ holds grpId, both as readFrom reads them.
	 */
	byte strictfp_ = -1;
	byte masterRel = -1;
	int bldLvl = -1;
	long synchronized_ = -1;
	byte afterEffect = -1;
	byte b = -1;
	byte nodePh = -1;

	/**
	 * The list holding this node; cdc sets it on add, readAndAdd and replace, and it stays null
	 * for a node in no list.
	 */
	cdc parent = null;

	abstract void readElement(XmlElement node);

	abstract void writeElement(XmlElement node);

	public cdc getChildTnList() {
		return native_;
	}

	/**
	 * Returns the same list as getChildTnList.
	 */
	cdc do__2() {
		return native_;
	}

	public cdc getSubTnList() {
		return subTnList;
	}

	/**
	 * Gives every node two empty lists owned by itself, so the lists are never null.
	 */
	cbq() {
		native_ = new cdc(this);
		subTnList = new cdc(this);
	}

	/**
	 * Every attribute read passes a default that writeTo passes back for the same attribute, so
	 * change both methods together when an attribute is added or altered.
	 */
	void readFrom(XmlElement node, String name, String namespace) {
		String namespaceURI = "http://schemas.openxmlformats.org/presentationml/2006/main";

		XmlElement tnNode = node.byte__3(name, namespace);

		startCondList.do__2(tnNode, "stCondLst", namespaceURI);
		endCondList.do__2(tnNode, "endCondLst", namespaceURI);
		endSync = TimeTrigger.do__2(tnNode, "endSync", namespaceURI);

		readIterate(tnNode);

		native_.readChildren(tnNode, "childTnLst", namespaceURI);
		subTnList.readChildren(tnNode, "subTnLst", namespaceURI);

		return_ = tnNode.do__16("id", "", -1L);

		// presetID and presetSubtype are kept shifted by Integer.MIN_VALUE
		presetId = tnNode.do__16("presetID", "", -1L + (long)Integer.MIN_VALUE) - Integer.MIN_VALUE;

		presetClass = (byte) tnNode.do__30(presetClasses, "presetClass", "", -1);

		// Through the shift a missing presetID or presetSubtype reads as -1 (the default -1 +
		// MIN_VALUE minus MIN_VALUE), while a present 5 is stored as 5 + 2147483648 = 2147483653.
		presetSubtype = tnNode.do__16("presetSubtype", "", -1L + (long)Integer.MIN_VALUE) - Integer.MIN_VALUE;
		boolean_ = readTimeValue(tnNode, "dur", "", Float.NaN);
		repeatCount = readTimeValue(tnNode, "repeatCount", "", 1);
		while_ = readTimeValue(tnNode, "repeatDur", "", Float.NaN);
		// spd defaults to 100, so a missing spd gives 1.0 and spd="50" gives 0.5; accel and decel
		// default to 0.
		finally_ = tnNode.byte__2("spd", "", 100.0F) / (float)100;
		double_ = tnNode.byte__2("accel", "", 0.0F) / (float)100;
		package_ = tnNode.byte__2("decel", "", 0.0F) / (float)100;
		import_ = tnNode.do__19("autoRev", "", false);
		continue_ = (byte)tnNode.do__30(restartTypes, "restart", "", -1);
		fill = (byte)tnNode.do__30(fillTypes, "fill", "", -1);
		syncBehavior = (byte)tnNode.do__30(syncBehaviorTypes, "syncBehavior", "", -1);
		tmFilter = tnNode.if__6("tmFilter", "", null);
		evtFilter = tnNode.if__6("evtFilter", "", null);
		strictfp_ = tnNode.for__2("display", "");
		masterRel = (byte)tnNode.do__30(masterRelTypes, "masterRel", "", -1);
		bldLvl = tnNode.do__14("bldLvl", "", -1);
		synchronized_ = tnNode.do__16("grpId", "", -1L);
		afterEffect = tnNode.for__2("afterEffect", "");
		b = (byte)tnNode.do__30(nodeTypes, "nodeType", "", -1);
		nodePh = tnNode.for__2("nodePh", "");
	}

	/**
	 * Creates the element called name under node and writes the parts in readFrom's order, child
	 * elements before attributes.
	 */
	void writeTo(XmlElement node, String name, String namespace) {
		String namespaceURI = "http://schemas.openxmlformats.org/presentationml/2006/main";

		XmlElement tnNode = node.do__3(name, namespace);

		startCondList.if__2(tnNode, "stCondLst", namespaceURI);

		endCondList.if__2(tnNode, "endCondLst", namespaceURI);

		if (endSync != null) {
			endSync.if__2(tnNode, "endSync", namespaceURI);
		}

		writeIterate(tnNode);

		native_.writeChildren(tnNode, "childTnLst", namespaceURI);
		subTnList.writeChildren(tnNode, "subTnLst", namespaceURI);

		tnNode.do__17("id", "", return_, -1L);

		// Adding MIN_VALUE undoes the read shift: 2147483653 writes 5, and -1 becomes -1 +
		// MIN_VALUE, the default the read used.
		tnNode.do__17("presetID", "", presetId + Integer.MIN_VALUE, -1L + (long)Integer.MIN_VALUE);

		tnNode.do__31(presetClasses, "presetClass", "", presetClass, -1);

		tnNode.do__17("presetSubtype", "", presetSubtype + Integer.MIN_VALUE, -1L + (long)Integer.MIN_VALUE);
		writeTimeValue(tnNode, "dur", "", boolean_, Float.NaN);
		writeTimeValue(tnNode, "repeatCount", "", repeatCount, 1);
		writeTimeValue(tnNode, "repeatDur", "", while_, Float.NaN);
		// Scales the fractions back: finally_ 0.5 writes 50 against the default 100.
		tnNode.int__5("spd", "", finally_ * (float)100, (float)100);
		tnNode.int__5("accel", "", double_ * (float)100, 0.0F);
		tnNode.int__5("decel", "", package_ * (float)100, 0.0F);
		tnNode.do__20("autoRev", "", import_, false);
		tnNode.do__31(restartTypes, "restart", "", continue_, -1);
		tnNode.do__31(fillTypes, "fill", "", fill, -1);
		tnNode.do__31(syncBehaviorTypes, "syncBehavior", "", syncBehavior, -1);
		tnNode.do__10("tmFilter", "", tmFilter, "");
		tnNode.do__10("evtFilter", "", evtFilter, "");
		tnNode.do__18("display", "", strictfp_);
		tnNode.do__31(masterRelTypes, "masterRel", "", masterRel, -1);
		tnNode.do__15("bldLvl", "", bldLvl, -1);
		tnNode.do__17("grpId", "", synchronized_, -1L);
		tnNode.do__18("afterEffect", "", afterEffect);
		tnNode.do__31(nodeTypes, "nodeType", "", b, -1);
		tnNode.do__18("nodePh", "", nodePh);

	}

	/**
	 * Without an iterate element the three iterate fields are reset to NaN, 0 and false, the state
	 * writeIterate tests for before writing nothing.
	 */
	void readIterate(XmlElement tnNode) {
		XmlElement iterate = tnNode.byte__3("iterate", tnNode.getNamespaceURI());
		if (iterate == null) {
			iterateValue = Float.NaN;
			private_ = 0;
			iterateBackwards = false;
		} else {
			// The sign of iterateValue records which child was read: tmAbs val 500 gives 0.5,
			// tmPct val 25 gives -25.
			XmlElement tmRoot = iterate.for__12(timeTypes, tnNode.getNamespaceURI());
			if ("tmAbs".equals(tmRoot.getLocalName())) {
				iterateValue = readTimeValue(tmRoot, "val", "", Float.NaN);
			} else {
				iterateValue = -tmRoot.byte__2("val", "", Float.NaN);
			}

			private_ = (byte)iterate.do__30(iterateTypes, "type", "", 0);
			iterateBackwards = iterate.do__19("backwards", "", false);
		}
	}

	/**
	 * Writes nothing while the iterate fields still hold the state readIterate sets for a missing
	 * iterate element.
	 */
	void writeIterate(XmlElement tnNode) {
		if (SingleExtensions.for_(iterateValue) && private_ == 0 && iterateBackwards == false) {
			return;
		}

		XmlElement iterate = tnNode.do__3("iterate", tnNode.getNamespaceURI());
		// Zero and negative values go out as tmPct, positive ones as tmAbs: -25 writes tmPct val
		// 25, 0.5 writes tmAbs val 500.
		if (iterateValue <= 0) {
			// tmPct values are kept negated
			XmlElement tmPct = iterate.do__3("tmPct", tnNode.getNamespaceURI());
			tmPct.case__2("val", "", -iterateValue);
		} else {
			XmlElement tmAbs = iterate.do__3("tmAbs", tnNode.getNamespaceURI());
			writeTimeValue(tmAbs, "val", "", iterateValue, Float.NaN);
		}

		iterate.do__31(iterateTypes, "type", "", private_, 0);
		iterate.do__20("backwards", "", iterateBackwards, false);
	}

	/**
	 * Milliseconds become seconds: "500" gives 0.5, and "indefinite" gives positive infinity.
	 */
	// the names the slides code calls these by
	static float do__4(XmlElement tmRoot, String name, String namespace, float default_) { return readTimeValue(tmRoot, name, namespace, default_); }
	static void do__5(XmlElement tmRoot, String name, String namespace, float value, float default_) { writeTimeValue(tmRoot, name, namespace, value, default_); }

	/**
	 * Returns default_ when the attribute is absent; any text other than indefinite goes through
	 * XmlConvert.toInt32, so it must be a whole number.
	 */
	static float readTimeValue(XmlElement tmRoot, String name, String namespace,
		float default_) {
		float retVal;

		if (!tmRoot.long_(name, namespace))
			retVal = default_;
		else {
			String val = tmRoot.char_(name, namespace);
			if ("indefinite".equals(val))
				retVal = Float.POSITIVE_INFINITY;
			else
				retVal = XmlConvert.toInt32(val) / (float)1000;
		}

		return retVal;
	}

	/**
	 * A value matching default_ under arq.sameFloat goes to this_, the middle branch writes the
	 * indefinite text that readTimeValue maps to positive infinity, and any other value becomes
	 * rounded milliseconds, 0.5 giving 500.
	 */
	static void writeTimeValue(XmlElement tmRoot, String name, String namespace,
		float value, float default_) {
		if (arq.sameFloat(value, default_))
			tmRoot.this_(name, namespace);
		else if (SingleExtensions.new_(value))
			tmRoot.int_(name, namespace, "indefinite");
		else
			tmRoot.if__9(name, namespace,
				(long)msMath.round(value * (float)1000));
	}

	boolean matches(Hashtable evtValues) {
		return do__6(evtValues);
	}

	// the names the behavior nodes call these by (do__6 is what they override)
	void for_(XmlElement node, String name, String namespace) { readFrom(node, name, namespace); }
	void int_(XmlElement node, String name, String namespace) { writeTo(node, name, namespace); }

	/**
	 * Passes only when both condition lists accept evtValues and endSync, if present, does too;
	 * evaluation stops at the first check that fails.
	 */
	boolean do__6(Hashtable evtValues) {
		return startCondList.do__3(evtValues) && endCondList.do__3(evtValues)
			&& (endSync == null || endSync.for_.do__4(evtValues));
	}

	/**
	 * cdc.filter calls this on each node it keeps, which carries the pruning down the whole tree.
	 */
	void filterChildren(Hashtable evtValues) {
		native_.filter(evtValues);
		subTnList.filter(evtValues);
	}

	/**
	 * What a node class does not model (its element's own attributes and the children after the
	 * modelled one: cTn, cBhvr or cMediaNode) is kept as read and written back after it.
	 */
	private XmlElement rest;

	/**
	 * Keeps a deep clone, so later changes to node do not reach the copy; a second call replaces
	 * it.
	 */
	void keepRest(XmlElement node) {
		rest = (XmlElement)node.cloneNode(true);
	}

	/**
	 * Does nothing unless keepRest ran. Attributes are copied first, then every kept child is
	 * imported into node's document and appended, except elements whose local name equals
	 * modelled; text and comment nodes are copied too, and the name test ignores namespace.
	 */
	void writeRest(XmlElement node, String modelled) {
		if (rest == null)
			return;
		copyAttributes(rest, node);
		for (com.aspose.ms.System.Xml.XmlNode child = rest.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (!(child instanceof com.aspose.ms.System.Xml.XmlElement && modelled.equals(child.getLocalName())))
				node.appendChild(node.getOwnerDocument().importNode(child, true));
		}
	}

	/**
	 * Skips namespace declarations, found by the xmlns prefix or the bare xmlns name, and imports
	 * each other attribute into the target's document before attaching it.
	 */
	static void copyAttributes(XmlElement from, XmlElement to) {
		for (int i = 0; i < from.getAttributes().getCount(); i++) {
			com.aspose.ms.System.Xml.XmlAttribute a = from.getAttributes().get_Item(i);
			if (!"xmlns".equals(a.getPrefix()) && !"xmlns".equals(a.getName()))
				to.setAttributeNode((com.aspose.ms.System.Xml.XmlAttribute)to.getOwnerDocument().importNode(a, true));
		}
	}

	/**
	 * Seconds when positive (from tmAbs), a negated tmPct value when zero or negative, NaN when
	 * there is no iterate element.
	 */
	float iterateValue = Float.NaN;
	byte private_ = 0; /* el, wd, lt */
	boolean iterateBackwards = false;

	private static final String[] timeTypes = new String[] { "tmAbs", "tmPct" };

	/**
	 * The name lists pair attribute text with the byte fields read by do__30 and written by
	 * do__31, with -1 as the default except iterate type, which uses 0.
	 */
	private static final AttributeNameList iterateTypes = new AttributeNameList(
		new String[] { "el", "wd", "lt" });

	private static final AttributeNameList presetClasses = new AttributeNameList(new String[] {
		"entr", "exit", "emph", "path", "verb", "mediacall" });

	private static final AttributeNameList restartTypes = new AttributeNameList(
		new String[] { "always", "whenNotActive", "never" });

	private static final AttributeNameList fillTypes = new AttributeNameList(
		new String[] { "remove", "freeze", "hold", "transition" });

	private static final AttributeNameList syncBehaviorTypes = new AttributeNameList(
		new String[] { "canSlip", "locked" });

	private static final AttributeNameList masterRelTypes = new AttributeNameList(
		new String[] { "sameClick", "lastClick", "nextClick" });

	private static final AttributeNameList nodeTypes = new AttributeNameList(new String[] {
		"clickEffect", "withEffect", "afterEffect", "mainSeq",
		"interactiveSeq", "clickPar", "withGroup", "afterGroup", "tmRoot"
	});

	/**
	 * Collects every AnimationBehavior or ccc at or below tnList whose target has do__2 equal to 2
	 * and try_ equal to the shape's public_() value as unsigned decimal text.
	 */
	static cbq[] findTimeNodes(cdc tnList, ShapeEx shape) {
		ArrayList tns = new ArrayList();
		collectTimeNodes(tns, tnList, UInt32Extensions.toString(shape.public_()));

		return (cbq[])com.aspose.ms.System.Array.unboxing(tns.toArray(Operators.typeOf(cbq.class)));
	}

	private static void collectTimeNodes(ArrayList tns, cdc tnList,
		String idStr) {
		// Depth-first: a node is tested before its children, and its child list is searched before
		// its sub list; neither a match nor another node type stops the descent.
		for (int i = 0; i < tnList.size(); i++) {
			if (tnList.get(i) instanceof AnimationBehavior) {
				AnimationBehavior ts = (AnimationBehavior)tnList.get(i);
				// A null target skips this node but not its descendants.
				if (ts.long_ != null && ts.long_.do__2 == 2
					&& StringExtensions.equals(
						ts.long_.try_, idStr))
					tns.addItem(tnList.get(i));
			} else if (tnList.get(i) instanceof ccc) {
				ccc ps = (ccc)tnList.get(i);
				if (ps.target != null
					&& ps.target.do__2 == 2
					&& StringExtensions.equals(
						ps.target.try_, idStr))
					tns.addItem(tnList.get(i));
			}

			collectTimeNodes(tns, tnList.get(i).getChildTnList(), idStr);
			collectTimeNodes(tns, tnList.get(i).getSubTnList(), idStr);
		}
	}
}
