/*
 * Holds one numeric setting for a diagram element: three float quantities (fact, max and val),
 * indexes for the for, ptType and type attributes, and a forName string. The constructor calls
 * load, which parses these from an XmlElement, and save writes the same attributes back. Each
 * float passes through special-value checks that map certain text to NaN or positive infinity in
 * both directions.
 */
package com.aspose.slides;

import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlConvert;

class qm {

	private static final AttributeNameList ptTypeValues = new AttributeNameList(new String[] { "all", "asst", "doc", "node", "", "", "norm",
			"parTrans", "pres", "sibTrans" });
	private static final AttributeNameList typeValues = new AttributeNameList(new String[] { "alignOff", "", "", "", "bendDist", "bMarg",
			"bOff", "connDist", "ctrX", "ctrXOff", "ctrY", "ctrYOff",
			"diam", "endMarg", "", "", "", "hOff", "", "lMarg", "lOff",
			"none", "primFontSz", "pyraAcctRatio", "", "rMarg", "rOff",
			"secFontSz", "secSibSp", "", "", "stemThick", "", "tMarg", "tOff", "userA",
			"userB", "userC", "userD", "userE", "userF", "userG", "userH",
			"userI", "userJ", "userK", "userL", "userM", "userN", "userO",
			"userP", "userQ", "userR", "userS", "userT", "userU", "userV",
			"userW", "userX", "userY", "userZ", "", "", "wOff" });
	private static final AttributeNameList forValues = new AttributeNameList(new String[] { "", "des", "self" });

	qm(XmlElement xml) {
		load(xml);
	}

	float fact;
	/**
	 * NaN is the initial value here, but load always overwrites max and val.
	 */
	float max = Float.NaN;
	float val = Float.NaN;
	int forIndex;
	String forName = "";
	int ptType;
	int type;

	void load(XmlElement xml) {
		String f = "";
		String other = xml.if__6("fact", "", "0");
		f = StringExtensions.toLower(other);

		if ("".equals(f)) {
			fact = Float.NaN;
		} else if ("".equals(f)) {
			fact = Float.POSITIVE_INFINITY;
		} else {
			fact = (float) XmlConvert.toDouble(f);
		}

		String m = "";
		m = xml.if__6("max", "", "");
		m = StringExtensions.toLower(m);

		if ("".equals(m)) {
			max = Float.NaN;
		} else if ("".equals(m)) {
			max = Float.POSITIVE_INFINITY;
		} else {
			max = (float) XmlConvert.toDouble(m);
		}

		String v = "";
		v = xml.if__6("val", "", "");
		v = StringExtensions.toLower(v);

		if ("".equals(v)) {
			val = Float.NaN;
		} else if ("".equals(v)) {
			val = Float.POSITIVE_INFINITY;
		} else {
			val = (float) XmlConvert.toDouble(v);
		}

		// forIndex, ptType and type fall back to -1, the same default that save passes to do__31.
		forIndex = xml.do__30(forValues, "for", "", -1);
		forName = xml.if__6("forName", "", "");
		ptType = xml.do__30(ptTypeValues, "ptType", "", -1);
		type = xml.do__30(typeValues, "type", "", -1);
	}

	void save(XmlElement xml) {
		// SingleExtensions.for_ and new_ route special values to fixed text through break_,
		// mirroring load's special cases; ordinary values go through do__13 with NaN as its
		// default.
		if (SingleExtensions.for_(fact))
			xml.break_("fact", "");
		else if (SingleExtensions.new_(fact))
			xml.break_("fact", "");
		else
			xml.do__13("fact", "", fact, Float.NaN);
		if (SingleExtensions.for_(max))
			xml.break_("max", "");
		else if (SingleExtensions.new_(max))
			xml.break_("max", "");
		else
			xml.do__13("max", "", max, Float.NaN);
		if (SingleExtensions.for_(val))
			xml.break_("val", "");
		else if (SingleExtensions.new_(val))
			xml.break_("val", "");
		else
			xml.do__13("val", "", val, Float.NaN);
		xml.do__31(forValues, "for", "", forIndex, -1);
		xml.do__10("forName", "", forName, "");
		xml.do__31(ptTypeValues, "ptType", "", ptType, -1);
		xml.do__31(typeValues, "type", "", type, -1);
	}
}
