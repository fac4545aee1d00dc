package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Type;

import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * The mappings an importer made, by type and namespace and by XML type name and namespace.
 */
public class TypeMappingCache
{
	private final HashMap<String, XmlTypeMapping> clrTypes = new HashMap<String, XmlTypeMapping>();
	private final HashMap<String, XmlTypeMapping> schemaTypes = new HashMap<String, XmlTypeMapping>();

	private static String key(Object a, String ns)
	{
		return System.identityHashCode(a) + ":" + a + "/" + ns;
	}

	public void addMapping(XmlTypeMapping map, Type type, String ns)
	{
		if (ns == null)
			ns = "";
		String k = key(type, ns);
		if (!clrTypes.containsKey(k))
			clrTypes.put(k, map);
	}

	public XmlTypeMapping getMapping(Type type, String ns)
	{
		return clrTypes.get(key(type, ns == null ? "" : ns));
	}

	public void addNamedMapping(XmlTypeMapping map, String xmlType, String ns)
	{
		if (ns == null)
			ns = "";
		String k = xmlType + "/" + ns;
		if (!schemaTypes.containsKey(k))
			schemaTypes.put(k, map);
	}

	public XmlTypeMapping getNamedMapping(String xmlType, String ns)
	{
		return schemaTypes.get(xmlType + "/" + (ns == null ? "" : ns));
	}

	/**
	 * A type can be serialized when it is public (and so are the classes it is nested in), is not
	 * an interface other than a collection, and has a public constructor without parameters
	 * unless it is abstract, a value type, or private constructors are allowed. Arrays, primitives
	 * and enums always can.
	 */
	public static void validateType(Type type, boolean allowPrivateConstructors)
	{
		if (type.isArray())
			return;
		Class<?> c = type.getJavaClass();
		if (c == null || c.isPrimitive() || c.isEnum() || com.aspose.ms.System.Enum.class.isAssignableFrom(c))
			return;
		if (!allowPrivateConstructors && !c.isInterface() && !Modifier.isAbstract(c.getModifiers()) && !type.isValueType())
		{
			boolean found = false;
			try
			{
				c.getConstructor();
				found = true;
			}
			catch (NoSuchMethodException e)
			{
				found = false;
			}
			if (!found)
				throw new InvalidOperationException(type.getFullName() + " cannot be serialized because it does not have a default public constructor");
		}
		if (c.isInterface() && !TypeTranslator.getTypeData(type).isListType())
			throw new InvalidOperationException(type.getFullName() + " cannot be serialized because it is an interface");
		for (Class<?> t = c; t != null; t = t.getDeclaringClass())
		{
			if (!Modifier.isPublic(t.getModifiers()))
				throw new InvalidOperationException(type.getFullName() + " is inaccessible due to its protection level. Only public types can be processed.");
		}
	}
}
