/*
 * Ordered list of time nodes for one owning cbq, turning the child elements of a container element
 * into node objects and back. Two static tables filled by the static initializer map each element
 * name to a no-argument constructor and each class to its element name; readChildren goes from
 * name to object and writeChildren from object to name. add, readAndAdd and replace all set the
 * item's parent to this list. filter prunes the tree recursively through each kept node's own
 * lists.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.XmlNode;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

class cdc implements IEnumerable {
	/**
	 * Holds cbq nodes only, in document order.
	 */
	private ArrayList items = new ArrayList();
	cbq owner = null;

	cdc(cbq owner) {
		this.owner = owner;
	}

	/**
	 * Clears first, so a read replaces earlier contents; a missing container leaves the list
	 * empty, and non-element nodes such as text or comments are skipped.
	 */
	void readChildren(XmlElement node, String name, String namespace) {
		XmlElement children = node.byte__3(name, namespace);
		items.clear();
		if (children == null)
			return;

		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			XmlNode item = (XmlNode)iter.next();
			XmlElement child = item instanceof XmlElement
				? (XmlElement)item
				: null;
			if (child == null)
				continue;
			readAndAdd(child);
		}
	}

	/**
	 * An empty list writes no container element. Each item's element name comes from its exact
	 * runtime class through ctorToName, so only instances of the thirteen registered classes get a
	 * name.
	 */
	void writeChildren(XmlElement node, String name, String namespace) {
		if (size() == 0)
			return;

		XmlElement children = node.do__3(name, namespace);

		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			cbq item = (cbq)iter.next();
			item.writeElement(children.do__3(
				(String)(ctorToName.get_Item(ObjectExtensions.getType(item))),
				namespace));
		}
	}

	/**
	 * The index advances only past kept items because removeAt shifts later items left: with A
	 * rejected and B kept, A is removed at 0, B moves to 0 and is kept, then i becomes 1 and the
	 * loop ends.
	 */
	void filter(Hashtable evtValues) {
		for (int i = 0; i < size();) {
			if (!get(i).matches(evtValues))
				removeAt(i);
			else {
				get(i).filterChildren(evtValues);
				i++;
			}
		}
	}

	public int size() {
		return items.size();
	}

	public cbq get(int index) {
		return (cbq)items.get_Item(index);
	}

	public void removeAt(int index) {
		items.removeAt(index);
	}

	public void remove(cbq item) {
		items.removeItem(item);
	}

	public void clear() {
		items.clear();
	}

	/** Puts the item in the place of old. */
	void replace(cbq old, cbq item) {
		// old must be in the list; the new item takes its index.
		item.parent = this;
		items.set_Item(items.indexOf(old), item);
	}

	// the names the timeline calls these by
	int do__5() { return size(); }
	cbq do__6(int index) { return get(index); }
	void if__4() { clear(); }
	int if__5(cbq item) { return add(item); }

	/**
	 * Unknown element names throw PptxReadException before anything is created. The item reads its
	 * element before parent is set and before it joins the list, so readElement cannot rely on
	 * either; reflection failures are rethrown wrapped in RuntimeException. Returns the new item's
	 * index.
	 */
	int readAndAdd(XmlElement node) {
		Constructor ctor = (Constructor)(nameToCtor.get_Item(node.getLocalName()));
		if (ctor == null) {
			throw new PptxReadException("Invalid TimeNodeEx name.");
		}

		try {
			cbq item = (cbq)ctor.newInstance(EMPTY_ARGS);
			item.readElement(node);
			item.parent = this;
			return items.addItem(item);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	int add(cbq item) {
		item.parent = this;
		return items.addItem(item);
	}

	/**
	 * All three iterators walk items directly.
	 */
	public IEnumerator iterator() {
		return items.iterator_3();
	}

	public IEnumerator iterator_3() {
		return items.iterator_3();
	}

	public Iterator iterator_2() {
		return iterator_3();
	}

	private final static Object[] EMPTY_ARGS = new Object[0];

	/**
	 * Filled once by the static initializer and only read afterwards; ctorToName is keyed by Type.
	 */
	private final static Hashtable nameToCtor = new Hashtable();
	private final static Hashtable ctorToName = new Hashtable();

	/**
	 * Each registered class must declare a no-argument constructor; otherwise class initialization
	 * fails with the wrapped NoSuchMethodException.
	 */
	private static void registerType(String name, Type type) {
		try {
			Constructor ctor = type.void_().getDeclaredConstructor();
			nameToCtor.addItem(name, ctor);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}

		ctorToName.addItem(type, name);
	}

	static {
		// Thirteen element names, one class each; any other name is rejected by readAndAdd.
		registerType("par", Operators.typeOf(cch.class));

		registerType("seq", Operators.typeOf(cco.class));

		registerType("excl", Operators.typeOf(cbr.class));

		registerType("anim", Operators.typeOf(cak.class));

		registerType("animClr", Operators.typeOf(car.class));

		registerType("animEffect", Operators.typeOf(cas.class));

		registerType("animMotion", Operators.typeOf(cav.class));

		registerType("animRot", Operators.typeOf(cba.class));

		registerType("animScale", Operators.typeOf(cbb.class));

		registerType("cmd", Operators.typeOf(cbn.class));

		registerType("set", Operators.typeOf(ccp.class));

		registerType("audio", Operators.typeOf(cbd.class));

		registerType("video", Operators.typeOf(cdb.class));
	}
}
