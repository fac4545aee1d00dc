package com.aspose.slides;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The element classes of a part's XML by namespace and local name: a part document (bby) makes
 * each element it reads or adds through its table, so an element of a registered name is of the
 * registered class and any other a plain XmlElement.
 */
class cie
{
	private final String namespace;
	private final java.util.HashMap<String, Class<?>> types = new java.util.HashMap<String, Class<?>>();

	cie(String namespaceURI)
	{
		namespace = namespaceURI;
	}

	/**
	 * Registers the class of the elements of this name in the table's namespace.
	 */
	void do__3(String localName, Type type)
	{
		do__4(namespace, localName, type);
	}

	void do__4(String namespaceURI, String localName, Type type)
	{
		types.put(namespaceURI + ' ' + localName, type.getJavaClass());
	}

	/**
	 * A new element of the class registered for its name (its constructor takes the prefix, local
	 * name, namespace and document).
	 */
	XmlElement do__7(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		Class<?> type = types.get(namespaceURI + ' ' + localName);
		if (type == null)
			return new XmlElement(prefix, localName, namespaceURI, doc);
		try
		{
			return (XmlElement) type.getDeclaredConstructor(String.class, String.class, String.class, XmlDocument.class)
					.newInstance(prefix, localName, namespaceURI, doc);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
