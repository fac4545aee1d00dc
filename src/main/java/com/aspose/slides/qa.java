/*
 * Evaluates a condition against a diagram node, and reads and writes the condition's settings as
 * XML. Loading (do__2) reads the arg, func, op, val and name attributes and several
 * space-separated lists into fields. Saving (if__2) writes them back in a fixed order and then
 * lets the base class write its part. do__3 asks the node's owning SmartArtEx to select nodes
 * using five of the lists. It then turns that selection, the node's depth or position, or an
 * argument value into a string chosen by func, and compares that string with val using op. For the
 * argument case, argValue walks up the enclosing elements to find the value.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.pa2137a2a.pbdb106a0.ca;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

class qa extends oo {
	/**
	 * These name tables map attribute text to the integer indexes stored in arg, func, op, axis
	 * and ptTypes, and back to text on save.
	 */
	private static final AttributeNameList argValues = new AttributeNameList(new String[] { "none", "", "animOne", "bulEnabled",
			"chMax", "chPref", "dir", "hierBranch", "orgChart", "resizeHandles" });
	private static final AttributeNameList ptTypeValues = new AttributeNameList(new String[] { "all", "asst", "doc", "node", "", "", "norm",
			"parTrans", "pres", "sibTrans" });
	private static final AttributeNameList funcValues = new AttributeNameList(new String[] { "cnt", "depth", "maxDepth", "pos", "posEven", "", "",
			"var" });
	private static final AttributeNameList opValues = new AttributeNameList(new String[] { "", "", "", "", "", "" });
	private static final AttributeNameList axisValues = new AttributeNameList(new String[] { "none", "ancst", "ancstOrSelf", "", "des",
			"desOrSelf", "follow", "followSib", "", "preced", "precedSib", "root",
			"self" });

	/**
	 * Loading happens during construction, so every field reflects the given element straight
	 * away.
	 */
	qa(XmlElement xml) {
		do__2(xml);
	}

	/**
	 * arg, func and op hold indexes resolved through argValues, funcValues and opValues; do__30 is
	 * given 0 as the fallback for each.
	 */
	int arg = 0;
	int func = 0;
	int op = 0;
	String val = "";
	String name = "";
	/**
	 * axis and ptTypes hold Integer indexes, counts, values and steps hold parsed Integers, and
	 * hideLast holds Booleans; do__3 passes the first five, in this order, to SmartArtEx.do__31.
	 */
	ArrayList axis = new ArrayList();
	ArrayList counts = new ArrayList();
	ArrayList ptTypes = new ArrayList();
	ArrayList values = new ArrayList();
	ArrayList steps = new ArrayList();
	ArrayList hideLast = new ArrayList();

	boolean do__3(SmartArtNodeEx node) {
		SmartArtEx smartArt = node.else_;
		// childNodes1 is the set of nodes picked by the five criteria lists; only func 0 and func
		// 2 use it.
		ArrayList childNodes1 = smartArt.do__31(axis, ptTypes, counts, values,
				steps, node);

		String b = "";
		switch (func) {
		case 0:
			// func 0 uses the size of the selection, so 3 selected nodes give "3".
			b = com.aspose.ms.System.Int32Extensions.toString(childNodes1.size());
			break;
		case 1:
			// func 1 reports the node's own do__2 value and ignores the selection.
			b = com.aspose.ms.System.Int32Extensions.toString(node.do__2);
			break;
		case 2:
			// Starting at 0 means an empty selection yields "0"; each selected qz is resolved
			// through do__34 and the largest do__2 is kept.
			int maxDepth = 0;
			Iterator iterator = x.for_(childNodes1);
			while (iterator.hasNext()) {
				qz refNode = (qz) iterator.next();
				SmartArtNodeEx refNd = smartArt.do__34(refNode);
				if (refNd.do__2 > maxDepth)
					maxDepth = refNd.do__2;
			}
			b = com.aspose.ms.System.Int32Extensions.toString(maxDepth);
			break;
		case 3:
			// Finds node by reference among node.char_'s children and reports its 1-based
			// position, so index 2 of 4 gives "3"; if the node is not found, b stays empty.
			for (int i = 0; i < node.char_.getChildNodes().getCount(); i++) {
				if (node.char_.getChildNodes().get_Item(i) == node) {
					b = com.aspose.ms.System.Int32Extensions.toString(i + 1);
					break;
				}
			}
			break;
		case 4:
			for (int i = 0; i < node.char_.getChildNodes().getCount(); i++) {
				if (node.char_.getChildNodes().get_Item(i) == node) {
					// Gives "1" when the 0-based index is odd, that is for the 2nd, 4th and later
					// even-numbered children; index 2 gives "0".
					b = (i % 2) != 0 ? "1" : "0";
					break;
				}
			}
			break;
		case 5:
			for (int i = 0; i < node.char_.getChildNodes().getCount(); i++) {
				if (node.char_.getChildNodes().get_Item(i) == node) {
					// This is the complement of case 4: indexes 0, 2 and so on give "1".
					b = (i % 2) == 0 ? "1" : "0";
					break;
				}
			}
			break;
		case 6:
			for (int i = 0; i < node.char_.getChildNodes().getCount(); i++) {
				if (node.char_.getChildNodes().get_Item(i) == node) {
					// Counts from the end: with 4 children and index 2, p is 4 - 2 = 2, and the
					// last child gets 1.
					int p = node.char_.getChildNodes().getCount() - i;
					b = com.aspose.ms.System.Int32Extensions.toString(p);
					break;
				}
			}
			// Unlike cases 3 to 5, a node missing from its parent's children yields "0" here
			// rather than an empty string.
			if (b.equals(""))
				b = "0";
			break;
		case 7:
			// The result can be null, when arg is 0 or no enclosing element supplies a match.
			b = argValue(arg);
			break;
		}

		// Both operands must parse as numbers for a numeric comparison
		int de1 = 0;
		int de2 = 0;
		boolean isNum;
		try {
			// Both parses share one try block, so if either b or val throws the caught exception,
			// isNum becomes false and de1 and de2 are ignored.
			de1 = com.aspose.ms.System.Int32Extensions.parse(b);
			de2 = com.aspose.ms.System.Int32Extensions.parse(val);
			isNum = true;
		} catch (ca e) {
			isNum = false;
		}
		boolean bval = false;
		switch (op) {
		// Only op 0 and op 5 accept text operands, through StringExtensions.new__3 and its
		// negation; for example b "abc" with val "abc" gives true for op 0 and false for op 5.
		case 0: {
			if (isNum)
				bval = (de1 == de2);
			else
				bval = StringExtensions.new__3(b, val);
			break;
		}
		// The ordering comparisons, ops 1 to 4, need numbers; text operands raise PptException
		// instead of returning false.
		case 1: {
			if (!isNum)
				throw new PptException("operator \"if\" expression is invalid");
			bval = (de1 > de2);
			break;
		}
		case 2: {
			if (!isNum)
				throw new PptException("operator \"if\" expression is invalid");
			bval = (de1 >= de2);
			break;
		}
		case 3: {
			if (!isNum)
				throw new PptException("operator \"if\" expression is invalid");
			bval = (de1 < de2);
			break;
		}
		case 4: {
			if (!isNum)
				throw new PptException("operator \"if\" expression is invalid");
			bval = (de1 <= de2);
			break;
		}
		case 5: {
			if (isNum)
				bval = (de1 != de2);
			else
				bval = !StringExtensions.new__3(b, val);
			break;
		}
		}

		return bval;

	}

	// Looks up the value of the given argument in the enclosing qi elements
	private String argValue(int arg) {
		// arg 0 stands for no argument, so null is returned without searching.
		if (arg == 0)
			return null;

		// Climbs from this element's for_.do__2 through each ancestor's for_.do__2 until it
		// reaches null, so the nearest qi holding a matching item wins.
		oo el = for_.do__2;
		while (el != null) {
			if (el instanceof qi) {
				qi ela = (qi) el;
				Iterator iterator = x.for_(ela.case_);
				while (iterator.hasNext()) {
					rw item = (rw) iterator.next();
					// Each arg value from 1 to 9 selects one rw subclass, and the first item of
					// that class in the qi's case_ list supplies its do__2 text; any other arg
					// never matches and ends in null.
					if (item instanceof qg && arg == 1)
						return item.do__2();
					if (item instanceof qj && arg == 2)
						return item.do__2();
					if (item instanceof qs && arg == 3)
						return item.do__2();
					if (item instanceof qh && arg == 4)
						return item.do__2();
					if (item instanceof ql && arg == 5)
						return item.do__2();
					if (item instanceof qc && arg == 6)
						return item.do__2();
					if (item instanceof qk && arg == 7)
						return item.do__2();
					if (item instanceof qt && arg == 8)
						return item.do__2();
					if (item instanceof qr && arg == 9)
						return item.do__2();
				}
			}
			el = el.for_.do__2;
		}
		return null;
	}

	void do__2(XmlElement xml) {
		// The indexes fall back to 0, and val and name default to empty strings.
		arg = xml.do__30(argValues, "arg", "", 0);
		func = xml.do__30(funcValues, "func", "", 0);
		op = xml.do__30(opValues, "", "", 0);
		val = xml.char_("val", "");
		name = xml.if__6("name", "", "");

		// Each list is cleared before parsing, so calling do__2 again replaces the entries rather
		// than appending to them.
		axis.clear();
		String other = xml.if__6("axis", "", "");
		// Tokens come from splitting the attribute text with StringExtensions.try_; empty tokens
		// are skipped and each remaining one is mapped through axisValues.
		for (String tag : StringExtensions.try_(other, new char[] { })) {
			if (tag.length() != 0) {
				axis.addItem(Integer.valueOf(axisValues.do__2(tag)));
			}
		}

		ptTypes.clear();
		other = xml.if__6("ptType", "", "");
		for (String tag : StringExtensions.try_(other, new char[] { })) {
			if (tag.length() != 0) {
				ptTypes.addItem(Integer.valueOf(ptTypeValues.do__2(tag)));
			}
		}

		counts.clear();
		other = xml.if__6("cnt", "", "");
		for (String tag : StringExtensions.try_(other, new char[] { })) {
			if (tag.length() != 0) {
				// Tokens here must be integers; Int32Extensions.parse is not guarded, so a
				// non-numeric token sends its exception out of do__2.
				counts.addItem(Integer.valueOf(com.aspose.ms.System.Int32Extensions.parse(tag)));
			}
		}

		values.clear();
		other = xml.if__6("", "", "");
		for (String tag : StringExtensions.try_(other, new char[] { })) {
			if (tag.length() != 0) {
				values.addItem(Integer.valueOf(com.aspose.ms.System.Int32Extensions.parse(tag)));
			}
		}

		steps.clear();
		other = xml.if__6("step", "", "");
		for (String tag : StringExtensions.try_(other, new char[] { })) {
			if (tag.length() != 0) {
				steps.addItem(Integer.valueOf(com.aspose.ms.System.Int32Extensions.parse(tag)));
			}
		}

		hideLast.clear();
		other = xml.if__6("hideLastTrans", "", "");
		for (String tag : StringExtensions.try_(other, new char[] { })) {
			if (tag.length() != 0) {
				// The tokens "false", "0" and "False" become false and any other token becomes
				// true, so "true 0 x" gives [true, false, true].
				boolean val = true;
				if (tag.equals("false") || tag.equals("0") || tag.equals("False") || tag.equals("")) {
					val = false;
				}
				hideLast.addItem(val);
			}
		}

		// The base class reads its own part of the element after this class's attributes.
		super.do__2(xml);
	}

	void if__2(XmlElement xml) {
		xml.do__10("name", "", name, "");

		String other = "";
		Iterator iterator1 = x.for_(axis);
		while (iterator1.hasNext()) {
			int key = (Integer) iterator1.next();
			String str = axisValues.do__3(Integer.valueOf(key));
			// Each token is appended with a trailing space, and the joined text goes through
			// StringExtensions.for_ before it is written.
			other = StringExtensions.do__32(other, StringExtensions.do__54(new Object[] { str, Character
					.valueOf(' ') }));
		}

		xml.do__10("axis", "", StringExtensions.for_(other),
				"");

		other = "";
		Iterator iterator2 = x.for_(ptTypes);
		while (iterator2.hasNext()) {
			int key = (Integer) iterator2.next();
			// ptType entries equal to -1 are left out of the output.
			if (key == -1)
				continue;
			String str = ptTypeValues.do__3(Integer.valueOf(key));
			other = StringExtensions.do__32(other, StringExtensions.do__54(new Object[] { str, Character
					.valueOf(' ') }));
		}

		xml.do__10("ptType", "", StringExtensions.for_(other),
				"");
		xml.if__21(funcValues, "func", "", func);

		xml.if__21(opValues, "", "", op);

		xml.break_("val", val);
		// arg is written with 0 as do__31's last argument, the same fallback used when it was
		// read.
		xml.do__31(argValues, "arg", "", arg, 0);

		other = "";
		Iterator iterator3 = x.for_(counts);
		while (iterator3.hasNext()) {
			int i = (Integer) iterator3.next();
			other = StringExtensions.do__32(other, StringExtensions.do__54(new Object[] { Int32Extensions
					.toString(i), Character.valueOf(' ') }));
		}
		xml.do__10("cnt", "", StringExtensions.for_(other), "");

		other = "";
		Iterator iterator4 = x.for_(values);
		while (iterator4.hasNext()) {
			int i = (Integer) iterator4.next();
			other = StringExtensions.do__32(other, StringExtensions.do__54(new Object[] { Int32Extensions
					.toString(i), Character.valueOf(' ') }));
		}
		xml.do__10("", "", StringExtensions.for_(other), "");

		other = "";
		Iterator iterator5 = x.for_(steps);
		while (iterator5.hasNext()) {
			int i = (Integer) iterator5.next();
			other = StringExtensions.do__32(other, StringExtensions.do__54(new Object[] { Int32Extensions
					.toString(i), Character.valueOf(' ') }));
		}
		xml.do__10("step", "", StringExtensions.for_(other), "");

		other = "";
		Iterator iterator6 = x.for_(hideLast);
		while (iterator6.hasNext()) {
			boolean b = (Boolean) iterator6.next();
			// Booleans are written as "true" or "false", so a "0" or "False" that was read in
			// comes back as "false".
			other = StringExtensions.do__32(other, StringExtensions.do__54(new Object[] { !b ? "false" : "true", Character
					.valueOf(' ') }));
		}

		xml.do__10("hideLastTrans", "", StringExtensions.for_(other), "");

		// The base class output follows this class's attributes, matching the load order.
		super.if__2(xml);
	}
}
