/*
 * Serializes an object to XML by walking an XmlTypeMapping built once at construction. serialize
 * writes the root element and its namespace declarations, then writeContent dispatches on the
 * mapping's model. A StructModel goes through writeStruct, which writes attributes before
 * elements; a ChoiceList goes through writeListItems; an EnumMap or a simple type becomes text.
 * Member values are read by reflection in getMemberValue, and writeElement recurses into
 * writeContent for nested mapped types. A RuntimeException raised while writing is wrapped in an
 * InvalidOperationException unless it already is one.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.DBNull;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.EnumMap;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlReflectionImporter;
import com.aspose.ms.System.Xml.XmlTextWriter;
import com.aspose.ms.System.Xml.XmlWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Writes objects as XML following the type mapping that XmlReflectionImporter makes of their
 * class: attributes, elements, wrapped and inline lists, text, and enum values by their XML
 * names. Members without a value, or equal to their default value, are left out.
 */
public class XmlSerializer
{
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	private final XmlTypeMapping typeMapping;

	public XmlSerializer(Type type)
	{
		this(type, null, null);
	}

	public XmlSerializer(Type type, String defaultNamespace)
	{
		this(type, null, defaultNamespace);
	}

	public XmlSerializer(Type type, XmlAttributeOverrides overrides)
	{
		this(type, overrides, null);
	}

	public XmlSerializer(Type type, XmlAttributeOverrides overrides, String defaultNamespace)
	{
		if (type == null)
			throw new ArgumentNullException("type");
		// The mapping is imported once here and reused by every later serialize call, so overrides
		// and the default namespace cannot change afterwards.
		this.typeMapping = new XmlReflectionImporter(overrides, defaultNamespace).importTypeMapping(type);
	}

	public XmlSerializer(XmlTypeMapping xmlTypeMapping)
	{
		this.typeMapping = xmlTypeMapping;
	}

	public XmlTypeMapping getMapping()
	{
		return typeMapping;
	}

	/** Writes the object as a UTF-8 document (with its declaration) to the stream. */
	public void serialize(Stream stream, Object o)
	{
		// The writer is flushed but not closed, so the stream stays open for the caller.
		XmlTextWriter writer = new XmlTextWriter(stream, com.aspose.ms.System.Text.Encoding.getUTF8());
		writer.writeStartDocument();
		serialize(writer, o, null);
		writer.flush();
	}

	public void serialize(XmlWriter writer, Object o)
	{
		serialize(writer, o, null);
	}

	/** The root element declares the given prefixes, or xsi and xsd when none are given. */
	public void serialize(XmlWriter writer, Object o, XmlSerializerNamespaces namespaces)
	{
		try
		{
			writer.writeStartElement(null, typeMapping.getElementName(), typeMapping.getNamespace());
			// With no namespaces, or an empty set, the root declares the xsi and xsd prefixes.
			// Otherwise only the given pairs are declared.
			if (namespaces == null || namespaces.getCount() == 0)
			{
				writer.writeAttributeString("xmlns", "xsi", "http://www.w3.org/2000/xmlns/", XSI);
				writer.writeAttributeString("xmlns", "xsd", "http://www.w3.org/2000/xmlns/", XSD);
			}
			else
			{
				for (com.aspose.ms.System.Xml.XmlQualifiedName qn : namespaces.toArray())
				{
					// An empty prefix is written as the default declaration xmlns="uri"; any other
					// prefix p as xmlns:p="uri".
					if (qn.getName().length() == 0)
						writer.writeAttributeString("xmlns", qn.getNamespace());
					else
						writer.writeAttributeString("xmlns", qn.getName(), "http://www.w3.org/2000/xmlns/", qn.getNamespace());
				}
			}
			// A null object yields the root element with only xsi:nil="true" and no content.
			if (o == null)
				writer.writeAttributeString("xsi", "nil", XSI, "true");
			else
				writeContent(writer, typeMapping, o);
			writer.writeEndElement();
		}
		catch (InvalidOperationException e)
		{
			// InvalidOperationException passes through unchanged, keeping its own message. Any
			// other runtime failure, such as a reflection or formatting error, gets the generic
			// message with the original as its cause.
			throw e;
		}
		catch (RuntimeException e)
		{
			throw new InvalidOperationException("There was an error generating the XML document.", e);
		}
	}

	private void writeContent(XmlWriter writer, XmlTypeMapping map, Object o)
	{
		// A mapping with no model, or a model other than the three tested, is written as the text
		// form of a simple value.
		TypeModel model = map.getModel();
		if (model instanceof StructModel)
			writeStruct(writer, (StructModel) model, o);
		else if (model instanceof ChoiceList)
			writeListItems(writer, ((ChoiceList) model).getElementList(), o);
		else if (model instanceof EnumMap)
			writer.writeString(((EnumMap) model).enumToXml(map.getTypeData().getFullTypeName(), o));
		else
			writer.writeString(XmlCustomFormatter.toXmlString(map.getTypeData(), o));
	}

	private void writeStruct(XmlWriter writer, StructModel model, Object o)
	{
		// Attributes are written before any element, since an XML writer accepts attributes only
		// before an element's content. A null value, or one equal to the member's default, writes
		// no attribute.
		for (Object a : model.getAttributeMembers())
		{
			AttributeMapping am = (AttributeMapping) a;
			Object value = getMemberValue(o, am);
			if (value == null || isDefault(am, value))
				continue;
			// An empty attribute namespace is passed as null, the same as having no namespace.
			writer.writeAttributeString(null, am.getAttributeName(), am.getNamespace().length() == 0 ? null : am.getNamespace(), formatValue(am.getTypeData(), am.getMappedType(), value));
		}
		// A struct with no element members skips the element loop.
		if (model.getElementMembers() == null)
			return;
		for (Object m : model.getElementMembers())
		{
			MemberMapping mm = (MemberMapping) m;
			Object value = getMemberValue(o, mm);
			// Unlike attributes, a null value is not skipped here. The default check comes first,
			// then each member kind decides how to write null.
			if (isDefault(mm, value))
				continue;
			if (mm instanceof ListMemberMapping)
			{
				// The wrapper is the first element of the member's list, and its mapped type
				// writes the items inside it. A null list writes an xsi:nil wrapper only when the
				// wrapper is nullable; otherwise it writes nothing.
				ElementMapping wrapper = ((ListMemberMapping) mm).getElementList().getElement(0);
				if (value == null)
				{
					writeNil(writer, wrapper);
					continue;
				}
				writer.writeStartElement(null, wrapper.getElementName(), wrapper.getNamespace());
				writeContent(writer, wrapper.getMappedType(), value);
				writer.writeEndElement();
			}
			else if (mm instanceof TextChoiceMapping)
			{
				// Text-choice items are written inline in the enclosing element with no wrapper. A
				// null value writes nothing.
				if (value != null)
					writeListItems(writer, ((TextChoiceMapping) mm).getElementList(), value);
			}
			else if (mm instanceof ChoiceMemberMapping)
			{
				ChoiceMemberMapping cm = (ChoiceMemberMapping) mm;
				if (value == null)
				{
					// A null choice is written as nil only when exactly one element could hold it.
					// With several candidates, no element is written.
					if (cm.getElementList().size() == 1)
						writeNil(writer, cm.getElementList().getElement(0));
					continue;
				}
				// The element is chosen from the value by findElement. When it finds none,
				// serialization stops with an InvalidOperationException naming the value's class.
				ElementMapping em = cm.findElement(value);
				if (em == null)
					throw new InvalidOperationException("The type " + value.getClass().getName() + " was not expected.");
				writeElement(writer, em, value);
			}
		}
	}

	private void writeListItems(XmlWriter writer, ElementList elements, Object list)
	{
		// Null items are skipped. Each item goes to the first element whose Java type, boxed if
		// primitive, accepts it. A single element takes every item with no type check. Example:
		// with elements for int and String, item 5 (an Integer) picks the int element because
		// boxed(int) is Integer.
		for (Object item : iterate(list))
		{
			if (item == null)
				continue;
			ElementMapping em = null;
			for (int i = 0; i < elements.size() && em == null; i++)
			{
				ElementMapping e = elements.getElement(i);
				Type t = e.getTypeData().getType();
				if (elements.size() == 1 || (t != null && t.getJavaClass() != null && boxed(t.getJavaClass()).isInstance(item)))
					em = e;
			}
			if (em == null)
				throw new InvalidOperationException("The type " + item.getClass().getName() + " was not expected.");
			writeElement(writer, em, item);
		}
	}

	private void writeElement(XmlWriter writer, ElementMapping em, Object value)
	{
		// A text element writes the value straight into the enclosing element. An XmlNode goes in
		// as its raw outer XML; anything else is formatted, with enums written by their XML names.
		if (em.isTextElement())
		{
			if (value instanceof XmlNode)
				writer.writeRaw(((XmlNode) value).getOuterXml());
			else
				writer.writeString(formatValue(em.getTypeData(), em.getMappedType(), value));
			return;
		}
		// An XmlNode value for an XmlNode-typed element is copied in as raw markup rather than
		// wrapped in a new element.
		if (value instanceof XmlNode && em.getTypeData().getTypeClass() == TypeData.XmlNode)
		{
			writer.writeRaw(((XmlNode) value).getOuterXml());
			return;
		}
		// An empty namespace is passed as null, the same as a null one.
		writer.writeStartElement(null, em.getElementName(), em.getNamespace() == null || em.getNamespace().length() == 0 ? null : em.getNamespace());
		// A mapped type recurses through writeContent, so nested structs, lists and enums use the
		// same dispatch. An unmapped type is formatted as text directly.
		if (em.getMappedType() != null)
			writeContent(writer, em.getMappedType(), value);
		else
			writer.writeString(XmlCustomFormatter.toXmlString(em.getTypeData(), value));
		writer.writeEndElement();
	}

	private void writeNil(XmlWriter writer, ElementMapping em)
	{
		// A non-nullable element writes nothing for null, so the member is simply absent.
		if (!em.isNullable())
			return;
		writer.writeStartElement(null, em.getElementName(), em.getNamespace() == null || em.getNamespace().length() == 0 ? null : em.getNamespace());
		writer.writeAttributeString("xsi", "nil", XSI, "true");
		writer.writeEndElement();
	}

	private static String formatValue(TypeData td, XmlTypeMapping mapped, Object value)
	{
		// Enum values are written by their XML names from the EnumMap. Every other value goes
		// through XmlCustomFormatter.
		if (mapped != null && mapped.getModel() instanceof EnumMap)
			return ((EnumMap) mapped.getModel()).enumToXml(td.getFullTypeName(), value);
		return XmlCustomFormatter.toXmlString(td, value);
	}

	private static boolean isDefault(MemberMapping mm, Object value)
	{
		Object def = mm.getDefaultValue();
		// A member is skipped as default only when it has a default that is not DBNull and that
		// equals the value. Example: default 0 and value Integer 0 are skipped. A member with no
		// default is never skipped, and a null value never equals a non-null default.
		return def != null && !(def instanceof DBNull) && def.equals(value);
	}

	private static Class<?> boxed(Class<?> c)
	{
		// Maps a primitive class to its wrapper so isInstance can match boxed items. void, the one
		// primitive not listed, falls through unchanged.
		if (!c.isPrimitive())
			return c;
		if (c == int.class) return Integer.class;
		if (c == long.class) return Long.class;
		if (c == boolean.class) return Boolean.class;
		if (c == double.class) return Double.class;
		if (c == float.class) return Float.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		if (c == char.class) return Character.class;
		return c;
	}

	private static Iterable<?> iterate(Object list)
	{
		// An Iterable is used directly. An array, including a primitive one, is copied into a list
		// through java.lang.reflect.Array, so int[]{1, 2} yields Integer 1 and Integer 2. Anything
		// else is rejected.
		if (list instanceof Iterable)
			return (Iterable<?>) list;
		if (list.getClass().isArray())
		{
			int n = java.lang.reflect.Array.getLength(list);
			java.util.ArrayList<Object> items = new java.util.ArrayList<Object>(n);
			for (int i = 0; i < n; i++)
				items.add(java.lang.reflect.Array.get(list, i));
			return items;
		}
		throw new InvalidOperationException("The type " + list.getClass().getName() + " is not a list.");
	}

	/** The value of the public field, or of the getter (getName or isName), named by the member. */
	private static Object getMemberValue(Object o, MemberMapping mm)
	{
		// Tries a public field first; getField also finds inherited public fields. Then it tries
		// getter forms in order: for member "name", these are getName, isName, getname and isname.
		String name = mm.getName();
		Class<?> c = o.getClass();
		try
		{
			Field f = c.getField(name);
			return f.get(o);
		}
		catch (NoSuchFieldException e)
		{
			// a property
		}
		catch (IllegalAccessException e)
		{
			throw new InvalidOperationException(e.getMessage());
		}
		// Only the first character is uppercased for the bean-style getter. An empty member name
		// throws StringIndexOutOfBoundsException here, which serialize wraps.
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String getter : new String[]{"get" + cap, "is" + cap, "get" + name, "is" + name})
		{
			try
			{
				Method m = c.getMethod(getter);
				return m.invoke(o);
			}
			catch (NoSuchMethodException e)
			{
				// try the next form
			}
			catch (ReflectiveOperationException e)
			{
				// A getter that exists but cannot be invoked, or that throws, ends the search
				// here; later getter forms are not tried.
				throw new InvalidOperationException(e.getMessage());
			}
		}
		throw new InvalidOperationException("Member '" + name + "' not found in " + c.getName() + ".");
	}
}
