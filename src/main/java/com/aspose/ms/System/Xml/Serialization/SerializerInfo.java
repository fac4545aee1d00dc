/*
 * Holds one serializer's settings, read from XML through the field annotations, and answers hook
 * queries against them. getHooks chooses the reader or writer hook array from the dir bits and
 * passes it to filterHooks. filterHooks keeps a hook only when it has text for the requested
 * action, its hook type matches, and its optional Select criteria fit the given type and member.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.ComponentModel.DefaultValueAttribute;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;

@XmlTypeAttribute(typeName = "serializer")
class SerializerInfo
{

	@XmlAttributeAttribute(attributeName = "class")
	public String ClassName;

	@XmlAttributeAttribute(attributeName = "assembly")
	public String Assembly;

	@XmlElementAttribute(elementName = "reader")
	public String ReaderClassName;

	@XmlElementAttribute(elementName = "writer")
	public String WriterClassName;

	@XmlElementAttribute(elementName = "baseSerializer")
	public String BaseSerializerClassName;

	@XmlElementAttribute(elementName = "implementation")
	public String ImplementationClassName;

	@XmlElementAttribute(elementName = "noreader")
	public boolean NoReader;

	@XmlElementAttribute(elementName = "nowriter")
	public boolean NoWriter;

	@XmlElementAttribute(elementName = "generateAsInternal")
	public boolean GenerateAsInternal;

	@XmlElementAttribute(elementName = "namespace")
	public String Namespace;

	@XmlArrayAttribute(elementName = "namespaceImports")

	@XmlArrayItemAttribute(elementName = "namespaceImport")
	public String[] NamespaceImports;

	/**
	 * Has no XML mapping annotation; the default-value attribute records 1, which matches the
	 * field initializer.
	 */
	@DefaultValueAttribute(intValue = 1, type = SerializationFormat.class)
	public int _SerializationFormat = 1;

	@XmlElementAttribute(elementName = "outFileName")
	public String OutFileName;

	@XmlArrayAttribute(elementName = "readerHooks")
	public Hook[] ReaderHooks;

	@XmlArrayAttribute(elementName = "writerHooks")
	public Hook[] WriterHooks;

	/**
	 * When both bits are set, the reader list wins; a dir with neither bit throws instead of
	 * returning an empty list.
	 */
	public ArrayList getHooks(int hookType, int dir, int action, Type type, String member)
	{
		// dir bit 1 selects reader hooks, bit 2 writer hooks
		if ((dir & 1) != 0)
			return filterHooks(ReaderHooks, hookType, action, type, member);
		else if ((dir & 2) != 0)
			return filterHooks(WriterHooks, hookType, action, type, member);
		else
			throw new com.aspose.ms.System.Exception("INTERNAL ERROR");
	}

	private ArrayList filterHooks(Hook[] hooks, int hookType, int action, Type type, String member)
	{
		// A new list is returned on every call, empty when the chosen hook array is null, so
		// callers never receive null.
		ArrayList list = new ArrayList();
		if (hooks == null)
			return list;

		for (Hook hook : hooks)
		{
			// action 0: insert before, 1: insert after, 2: replace
			if (action == 0 && (hook.InsertBefore == null || "".equals(hook.InsertBefore)))
				continue;
			if (action == 1 && (hook.InsertAfter == null || "".equals(hook.InsertAfter)))
				continue;
			if (action == 2 && (hook.Replace == null || "".equals(hook.Replace)))
				continue;
			// An action other than 0, 1 or 2 skips all three text checks above, so such hooks are
			// filtered only by hook type and selection.
			if (hook.HookType != hookType)
				continue;

			// A null Select, or a blank criterion inside it, places no restriction; each non-empty
			// criterion must match.
			if (hook.Select != null)
			{
				// TypeName is compared with the type's full name, so it must be
				// namespace-qualified to match anything.
				if ((hook.Select.TypeName != null && !"".equals(hook.Select.TypeName)) && !StringExtensions.equals(hook.Select.TypeName, type.getFullName()))
					continue;

				if ((hook.Select.TypeMember != null && !"".equals(hook.Select.TypeMember)) && !StringExtensions.equals(hook.Select.TypeMember, member))
					continue;

				// Passes if any custom attribute on the type, inherited ones included, has a full
				// name listed in TypeAttributes; a type with no custom attributes never passes.
				if (hook.Select.TypeAttributes != null && hook.Select.TypeAttributes.length > 0)
				{
					boolean found = false;
					for (Object attr : type.getCustomAttributes(true))
					{
						if (Array.indexOf(hook.Select.TypeAttributes, ObjectExtensions.getType(attr).getFullName(), 0, hook.Select.TypeAttributes.length) != -1)
						{
							found = true;
							break;
						}
					}
					if (!found)
						continue;
				}
			}

			list.addItem(hook);
		}

		return list;
	}
}
