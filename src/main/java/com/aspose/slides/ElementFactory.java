/*
 * Builds XmlElement objects from a name, choosing the class to instantiate by reflection. register
 * and its two helpers look up a type's constructor taking (String, String, String, XmlDocument)
 * and store it in a sorted list under a string key. create later resolves a constructor from a
 * qualified name and a local name and calls it with its four arguments, or falls back to a plain
 * OdfElement when no key matches. basePath is fixed at construction and serves as the namespace
 * for registerDefault.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.SortedList;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

class ElementFactory {
	/**
	 * Maps a key of the form namespace or namespace#localName to a Constructor; create reads it
	 * through indexOfKey and getByIndex.
	 */
	private SortedList constructors = new SortedList();
	private String basePath = "";

	/**
	 * Resolves to String, String, String, XmlDocument, the same argument order that create()
	 * passes to newInstance.
	 */
	private static Class[] constructorParamTypes = {
			(stringArrayClass = ElementFactory.stringArrayClass != null ? ElementFactory.stringArrayClass
					: new String[0].getClass().getComponentType()),
			(stringArrayClass = ElementFactory.stringArrayClass != null ? ElementFactory.stringArrayClass
					: new String[0].getClass().getComponentType()),
			(stringArrayClass = ElementFactory.stringArrayClass != null ? ElementFactory.stringArrayClass
					: new String[0].getClass().getComponentType()),
			(maArrayClass = ElementFactory.maArrayClass != null ? ElementFactory.maArrayClass
					: new XmlDocument[0].getClass().getComponentType()) };

	public void registerAll(String namespace, String[] names, Type type) {
		for (String name : names)
			register(namespace, name, type);
	}

	public void registerDefault(String localName, Type type) {
		register(basePath, localName, type);
	}

	public void register(String namespace, String localName, Type type) {
		Constructor ctor;

		try {
			// getDeclaredConstructor also finds non-public constructors, but only one with exactly
			// these parameter types; a missing constructor or a security refusal becomes an
			// unchecked RuntimeException.
			ctor = type.getJavaClass().getDeclaredConstructor(constructorParamTypes);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}

		if (ctor == null)
			throw new OdpException(StringHelper.format("Internal error: class {0} haven't required constructor.",
					new Object[] { type.getName() }));

		// The key is the namespace alone when localName is null or empty, otherwise
		// namespace#localName; for example, "draw" and "frame" give "draw#frame".
		String key = namespace;
		if (localName != null && localName.length() != 0)
			key = StringHelper.concat(key,
					StringHelper.concatAll(new Object[] { Character.valueOf('#'), localName }));

		constructors.set_Item(key, ctor);
	}

	public XmlElement create(String namespace, String localName, String qName, XmlDocument attributes) {
		// Lookup narrows in three steps: qName#localName, then qName alone, then the entry under
		// the empty key. So register("draw", "frame", T) serves create(ns, "frame", "draw",
		// attrs), and an entry for "draw" with no local name serves any other local name under
		// that qName.
		String key = StringHelper.concatAll(new Object[] { qName, Character.valueOf('#'), localName });
		int i = constructors.indexOfKey(key);

		if (i < 0)
			i = constructors.indexOfKey(qName);

		if (i < 0)
			i = constructors.indexOfKey(StringHelper.EMPTY);

		if (i >= 0) {
			Constructor ctor = (Constructor) constructors.getByIndex(i);

			try {
				// Every reflection failure surfaces as a RuntimeException, including an exception
				// thrown inside the constructor itself, which arrives wrapped in
				// InvocationTargetException.
				return (XmlElement) ctor.newInstance(namespace, localName, qName, attributes);
			} catch (IllegalArgumentException e) {
				throw new RuntimeException(e);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e);
			}
		} else
			return new OdfElement(namespace, localName, qName, attributes);
	}

	public ElementFactory(String basePath) {
		this.basePath = basePath;
	}

	static Class maArrayClass;
	static Class stringArrayClass;
}
