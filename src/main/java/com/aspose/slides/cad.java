package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * A time node's list of conditions (p:stCondLst, p:endCondLst): its p:cond elements.
 */
class cad {
	private final ArrayList conditions = new ArrayList();

	/**
	 * Reads the conditions of the named list; an absent list leaves none.
	 */
	void do__2(XmlElement node, String name, String namespace) {
		conditions.clear();
		XmlElement list = node.byte__3(name, namespace);
		if (list == null)
			return;
		for (com.aspose.ms.System.Xml.XmlNode child = list.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof XmlElement && "cond".equals(child.getLocalName()))
				conditions.addItem(new TimeTrigger((XmlElement)child));
		}
	}

	/**
	 * Writes the list with its conditions; an empty list writes nothing.
	 */
	void if__2(XmlElement node, String name, String namespace) {
		if (conditions.size() == 0)
			return;
		XmlElement list = node.do__3(name, namespace);
		for (int i = 0; i < conditions.size(); i++)
			((TimeTrigger)conditions.get_Item(i)).write(list, "cond", namespace);
	}

	/**
	 * True when every condition's target is among the given shapes (or targets no shape).
	 */
	boolean do__3(Hashtable shapes) {
		for (int i = 0; i < conditions.size(); i++) {
			if (!((TimeTrigger)conditions.get_Item(i)).for_.do__4(shapes))
				return false;
		}
		return true;
	}

	void do__6(TimeTrigger condition) {
		conditions.addItem(condition);
	}

	/**
	 * The delay of the first condition in seconds; NaN when the list is empty.
	 */
	float firstDelay() {
		return conditions.size() == 0 ? Float.NaN : ((TimeTrigger)conditions.get_Item(0)).delay;
	}

	TimeTrigger first() {
		return conditions.size() == 0 ? null : (TimeTrigger)conditions.get_Item(0);
	}
}
