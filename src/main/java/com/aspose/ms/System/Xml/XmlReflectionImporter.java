/*
 * Builds XML serialization mappings for reflected types and for ad hoc member lists, applying
 * attribute overrides and a default namespace. importTypeMapping and importMembersMapping are the
 * entry points: mapTypeData dispatches on the type's class to reflectClassMapping,
 * buildArrayMapping or a cached buildTypeMapping, while reflectMember turns each field, property
 * or supplied member into a member mapping, using buildChoices and addTextElement for element
 * lists. All calls share mappingCache (by type plus namespace, and by XML type name plus
 * namespace), the allMappings list and the included types. Enum, array and many class mappings are
 * registered as derived types of the Object mapping. A type passed to includeType after mappings
 * exist is patched into the Object mappings already built.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Comparison;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.DBNull;
import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Reflection.FieldInfo;
import com.aspose.ms.System.Reflection.ICustomAttributeProvider;
import com.aspose.ms.System.Reflection.MemberInfo;
import com.aspose.ms.System.Reflection.PropertyInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.Schema.XmlSchemaForm;
import com.aspose.ms.System.Xml.Serialization.*;
import com.aspose.ms.lang.Operators;

public class XmlReflectionImporter
{
	/**
	 * Looked up before anything is built, so each type and namespace pair is reflected once; class
	 * mappings are stored here before their members are reflected, which lets self-referencing or
	 * base/derived cycles find the unfinished mapping instead of recursing forever.
	 */
	private TypeMappingCache mappingCache = new TypeMappingCache();
	/**
	 * Never null after construction; the empty string stands in when no namespace is given.
	 */
	private String defaultNamespace;
	/**
	 * Never null after construction, so reads need no null check.
	 */
	private XmlAttributeOverrides overrides;
	/**
	 * Stays null until includeType first runs, which is why every reader tests it for null.
	 */
	private ArrayList includedTypes;
	/**
	 * Starts at 1 and grows by one each time a multi-choice array mapping is named, giving
	 * ArrayOfChoice1, ArrayOfChoice2 and so on for the importer's lifetime.
	 */
	private int choiceCounter = 1;

	/**
	 * buildTypeMapping appends every mapping it creates; this same list object is handed to each
	 * returned mapping as its related maps, so later imports extend what earlier results see.
	 */
	private ArrayList allMappings = new ArrayList();

	private boolean enabled = false;

	// Initializes a new instance of the XmlReflectionImporter class.
	public XmlReflectionImporter()
	{
		// Passing nulls lets the four-argument constructor substitute the empty namespace and a
		// fresh override set.
		this(null, null);
	}

    //Initializes a new instance of the XmlReflectionImporter class with the specified default namespace.
	public XmlReflectionImporter(String defaultNamespace)
	{
		this(null, defaultNamespace);
	}

	// Initializes a new instance of the XmlReflectionImporter class with the specified XmlAttributeOverrides object.
	public XmlReflectionImporter(XmlAttributeOverrides attributeOverrides)
	{
		this(attributeOverrides, null);
	}

	/**
	 * Normalizes both optional inputs once so no later method has to guard against a null
	 * namespace or override set.
	 */
	public XmlReflectionImporter(XmlAttributeOverrides attributeOverrides, String defaultNamespace)
	{
		if (defaultNamespace == null)
			this.defaultNamespace = StringExtensions.Empty;
		else
			this.defaultNamespace = defaultNamespace;

		if (attributeOverrides == null)
			overrides = new XmlAttributeOverrides();
		else
			overrides = attributeOverrides;
	}

	// Returns a mapping for an array of objects selected by the specified XmlReflectionMember.
	public XmlMembersMapping importMembersMapping(String elementName, String ns, XmlReflectionMember[] members, boolean hasWrapperElement)
	{
		return importMembersMapping(elementName, ns, members, hasWrapperElement, true);
	}

	// Returns a mapping for an array of objects selected by the specified XmlReflectionMember.
    public XmlMembersMapping importMembersMapping(String elementName, String ns, XmlReflectionMember[] members, boolean hasWrapperElement, boolean writeAccessors)
	{
		return importMembersMapping(elementName, ns, members, hasWrapperElement, writeAccessors, true);
	}

    // Returns a mapping for an array of objects selected by the specified XmlReflectionMember.
	public XmlMembersMapping importMembersMapping(String elementName, String ns, XmlReflectionMember[] members, boolean hasWrapperElement, boolean writeAccessors, boolean validate)
	{
		// Supplies the remaining defaults: validate true and a format value of 3.
		return importMembersMapping(elementName, ns, members, hasWrapperElement, writeAccessors, validate, 3);
	}

	// Returns a mapping for an array of objects selected by the specified XmlReflectionMember.
	public XmlMembersMapping importMembersMapping(String elementName, String namespace, XmlReflectionMember[] members, boolean hasWrapperElement, boolean writeAccessors, boolean validate, int format)
	{
		// Collects one XmlMemberMapping per member that is not marked XmlIgnore.
		ArrayList mmc = new ArrayList();

		// Import member mappings

		for (int n = 0; n < members.length; n++)
		{
			// Skipping does not reset n, so the global index stays the member's position in the
			// input array; for members a, ignored b, c, member c gets index 2.
			if (members[n].getXmlAttributes().getXmlIgnore())
				continue;

			// No declaring type is passed, so a member carrying XmlChoiceIdentifier makes
			// buildChoices throw here.
			MemberMapping mem = reflectMember(null, members[n], namespace);
			mem.setGlobalIndex(n);
			mem.checkOptionalMembers(members);
			XmlMemberMapping mm = new XmlMemberMapping(members[n].getMemberName(), namespace, mem, false);
			mmc.addItem(mm);
		}

		// Only the wrapper element name is encoded, after the members were reflected with the raw
		// namespace.
		elementName = XmlConvert.encodeLocalName(elementName);

		// Create the mapping object

		XmlMembersMapping mapping = new XmlMembersMapping(elementName, namespace, hasWrapperElement, false, (XmlMemberMapping[])Array.unboxing(mmc.toArray(Operators.typeOf(XmlMemberMapping.class))));
		// Shares the importer-wide list, so mappings built by later imports also appear here.
		mapping.setRelatedMaps(allMappings);
		mapping.setFormat(1);

		// Takes a snapshot of the included types at this moment; types included afterwards are not
		// part of this scope.
		Type[] include_types = includedTypes != null ? (Type[])Array.unboxing(includedTypes.toArray(Operators.typeOf(Type.class))) : null;
		mapping.setSource(new MembersMappingScope(elementName, hasWrapperElement, members, false, true, namespace, include_types));

		return mapping;
	}

	// Returns a mapping object for the specified Type.
	public XmlTypeMapping importTypeMapping(Type type)
	{
		return importTypeMapping(type, null, null);
	}

    // Returns a mapping object for the specified Type and default namespace.
    public XmlTypeMapping importTypeMapping(Type type, String root)
	{
		return importTypeMapping(type, null, root);
	}

    // Returns a mapping object for the specified Type and root attribute.
    public XmlTypeMapping importTypeMapping(Type type, XmlRootAttribute root)
	{
		return importTypeMapping(type, root, null);
	}

    // Returns a mapping object for the specified Type, root attribute and default namespace.
	public XmlTypeMapping importTypeMapping(Type type, XmlRootAttribute root, String defaultNamespace)
	{
		// Null and void are rejected before TypeDataFactory classifies the type.
		if (type == null)
			throw new ArgumentNullException("type");

		if (type == Operators.typeOf(void.class))
			throw new NotSupportedException(StringExtensions.concat(new String[]{"The type ", type.getFullName(), " may not be serialized."}));

		// The TypeData classification decides which branch of mapTypeData builds the mapping.
		TypeData typeData = TypeDataFactory.getTypeData(type);
		return mapTypeData(typeData, root, defaultNamespace);
	}

	private XmlTypeMapping mapTypeData(TypeData typeData, XmlRootAttribute root, String defaultNamespace)
	{
		if (typeData == null)
			throw new ArgumentNullException("typeData");

		if (typeData.getType() == null)
			throw new ArgumentException("Specified TypeData instance does not have Type set.");

		// Namespace precedence is the argument, then the importer default, then the empty string.
		if (defaultNamespace == null)
			defaultNamespace = this.defaultNamespace;

		if (defaultNamespace == null)
			defaultNamespace = StringExtensions.Empty;

		XmlTypeMapping map;

		try
		{
			switch (typeData.getTypeClass())
			{
				// Class mappings do their own cache lookup and registration inside
				// reflectClassMapping.
				case 4://TypeData.TypeClass.Class:
				{
					map = reflectClassMapping(typeData, root, defaultNamespace);
					break;
				}
				case 5: //TypeData.TypeClass.Root:
				{
					// The cache key is the type plus the namespace resolveNamespace computes, so
					// one type imported under two namespaces gets two mappings.
					map = mappingCache.getMapping(typeData.getType(), resolveNamespace(typeData, root, defaultNamespace));
					if (map != null) break;

					TypeMappingCache.validateType(typeData.getType(), false);
					map = buildTypeMapping(typeData, root, null, defaultNamespace);
					// Stored under the namespace the built mapping reports, which comes from
					// buildTypeMapping's own namespace choice.
					mappingCache.addMapping(map, typeData.getType(), map.getMappingNamespace());
					break;
				}
				case 1: //TypeData.TypeClass.Primitive:
				{
					map = mappingCache.getMapping(typeData.getType(), resolveNamespace(typeData, root, defaultNamespace));
					if (map != null) break;

					map = buildTypeMapping(typeData, root, null, defaultNamespace);
					mappingCache.addMapping(map, typeData.getType(), map.getMappingNamespace());
					break;
				}
				case 2: //TypeData.TypeClass.Enum:
				{
					map = mappingCache.getMapping(typeData.getType(), resolveNamespace(typeData, root, defaultNamespace));
					if (map != null) break;

					TypeMappingCache.validateType(typeData.getType(), false);
					map = buildTypeMapping(typeData, root, null, defaultNamespace);
					// Enum mappings are never nullable, whatever the root attribute says.
					map.setNullable(false);
					// Registered before the enum fields are read, so nested imports of the same
					// enum hit the cache.
					mappingCache.addMapping(map, typeData.getType(), map.getMappingNamespace());
					ArrayList mappings = new ArrayList();
					String[] names = com.aspose.ms.System.Enum.getNames(typeData.getType());
					Type enumType = typeData.getType();
					// Members marked XmlIgnore are dropped; an XmlEnum name replaces the member
					// name as the XML name, otherwise the member name is used as is.
					for (String enm : names)
					{
						String name = enm;
						FieldInfo fi = enumType.getField(name);
						String xname = null;
						if (fi.isDefined(Operators.typeOf(XmlIgnoreAttribute.class), false)) continue;

						Object[] attrs = fi.getCustomAttributes(Operators.typeOf(XmlEnumAttribute.class), false);
						if (attrs.length > 0)
							xname = ((XmlEnumAttribute)attrs[0]).name();

						if (xname == null)
							xname = name;

						// A constant that is a Java enum gets its numeric value by name through
						// Enum.getValue; any other constant is converted to a 64-bit integer.
						Object cval = fi.getValue(null);
						long value = Operators.typeOf(cval.getClass()).isEnum()
								? com.aspose.ms.System.Enum.getValue(cval.getClass(), name)
								: Convert.toInt64(cval);
						EnumMap.EnumMapMember mm = new EnumMap.EnumMapMember(xname, name, value);
						mappings.addItem(mm);
					}
					// A Flags attribute on the enum type makes the map combine values as flags.
					boolean isFlags = enumType.isDefined(Operators.typeOf(FlagsAttribute.class), false);
					EnumMap mem = new EnumMap((EnumMap.EnumMapMember[])Array.unboxing(mappings.toArray(Operators.typeOf(EnumMap.EnumMapMember.class))), isFlags);
					map.setModel(mem);
					// importTypeMapping for Object builds or reuses the cached Object mapping, and
					// every new enum mapping is listed among its derived types.
					XmlTypeMapping om = importTypeMapping(Operators.typeOf(Object.class));
					om.getDerivedTypes().addItem(map);
					break;
				}
				case 6: //TypeData.TypeClass.SerializableInterface:
				{
					map = mappingCache.getMapping(typeData.getType(), resolveNamespace(typeData, root, defaultNamespace));
					if (map != null) break;

					map = buildTypeMapping(typeData, root, null, defaultNamespace);
					mappingCache.addMapping(map, typeData.getType(), map.getMappingNamespace());
					// A type with no base type needs no linking.
					if (typeData.getType().getBaseType() == null) break;

					// The base is imported with the same root attribute and namespace as the
					// derived type.
					XmlTypeMapping baseMap = importTypeMapping(typeData.getType().getBaseType(), root, defaultNamespace);

					// Only a base type other than Object becomes the base mapping
					if (typeData.getType().getBaseType() != Operators.typeOf(Object.class))
						map.setBaseMapping(baseMap);

					// Registers this mapping with its base, every ancestor of that base and the
					// Object mapping.
					linkMappings(baseMap, map);
					break;
				}
				case 3: //TypeData.TypeClass.Array:
				{
					// Arrays skip the type cache here; buildArrayMapping reuses mappings by XML
					// name and element list instead.
					map = buildArrayMapping(typeData, root, defaultNamespace, null, 0);
					break;
				}
				default:
					throw new NotSupportedException(StringExtensions.concat(new String[]{"Type ", typeData.getType().getFullName(), " not supported for XML stialization"}));
			}

			// Each result is stamped with the type's string form as key, the shared related-map
			// list, a format value of 1 and a scope recording the inputs used.
			map.setKey(typeData.getType().toString());
			map.setRelatedMaps(allMappings);
			map.setFormat(1);

			// Takes a snapshot of included types; later includeType calls do not change this
			// scope.
			Type[] include_types = includedTypes != null ? (Type[])Array.unboxing(includedTypes.toArray(Operators.typeOf(Type.class))) : null;
			map.setSource(new MappingScope(typeData.getType(), root, overrides, defaultNamespace, include_types));

			return map;
		}
		catch (InvalidOperationException e)
		{
			// Only InvalidOperationException is wrapped with the type name; other exceptions
			// propagate unchanged.
			throw new InvalidOperationException(
				StringExtensions.format(CultureInfo.getInvariantCulture(), "There was an error reflecting type '{0}'.", typeData.getType().getFullName()),
				e);
		}
	}

	/**
	 * Creates a mapping that has names, namespaces, nullability and schema inclusion but no model;
	 * callers attach the model and do the caching. Each call appends to allMappings, including
	 * calls whose result a cache hit makes redundant.
	 */
	private XmlTypeMapping buildTypeMapping(TypeData typeData, XmlRootAttribute root, String elementName, String defaultNamespace)
	{
		String ns = defaultNamespace;
		String typeNs = null;
		boolean includeInSchema = true;
		XmlTypeMapping map;

		XmlAttributes atts = null;
		// Defaults to false only for non-nullable value types; a root attribute replaces it with
		// its own isNullable.
		boolean nullableOverride = allowsNull(typeData);

		// An explicit element name (array mappings pass their generated name) takes priority over
		// the type's XML name, but a non-empty XmlType typeName overrides both.
		if (elementName == null)
			elementName = typeData.getXmlType();

		if (!typeData.isListType())
		{
			if (overrides != null)
				atts = overrides.get_Item(typeData.getType());
			// A primitive type with any override entry is rejected, since XmlRoot and XmlType do
			// not apply to primitives.
			if (atts != null && (typeData.getTypeClass() == 1 /*TypeData.TypeClass.Primitive*/))//No overrides are valid for primitives)
				throw new InvalidOperationException(StringExtensions.concat(new String[]{"XmlRoot and XmlType attributes may not be specified for the type ", typeData.getTypeName()}));
		}

		if (atts == null)
			atts = new XmlAttributes(typeData.getType());

		// A root attribute passed in wins over an XmlRoot declared on the type.
		if (atts.getXmlRoot() != null && root == null)
			root = atts.getXmlRoot();

		if (atts.getXmlType() != null)
		{
			// An XmlType namespace sets only the type namespace; the element namespace ns is
			// untouched.
			if (atts.getXmlType().namespace() != null && !atts.getXmlType().namespace().equals(""))
				typeNs = atts.getXmlType().namespace();

			if (atts.getXmlType().typeName() != null && !StringExtensions.equals(atts.getXmlType().typeName(), StringExtensions.Empty))
				elementName = XmlConvert.encodeLocalName(atts.getXmlType().typeName());

			includeInSchema = atts.getXmlType().includeInSchema();
		}

		// The root element name may differ from the type name
		String rootName = elementName;

		if (root != null)
		{
			if (root.elementName().length() != 0)
				rootName = XmlConvert.encodeLocalName(root.elementName());
			// A non-empty root namespace replaces the default as the element namespace.
			if (root.namespace() != null && !root.namespace().equals(""))
				ns = root.namespace();
			nullableOverride = root.isNullable();
		}

		if (ns == null)
			ns = "";
		// Without an XmlType namespace, the type namespace follows the element namespace.
		if (typeNs == null)
			typeNs = ns;

		switch (typeData.getTypeClass())
		{
			case 1://TypeData.TypeClass.Primitive:
			{
				// XSD primitives keep the computed type namespace; other primitives get the fixed
				// WSDL types URI.
				if (typeData.isXsdType())
					map = new XmlTypeMapping(rootName, ns, typeData, elementName, typeNs);
				else
					map = new XmlTypeMapping(rootName, ns, typeData, elementName, "http://microsoft.com/wsdl/types/");
				break;
			}
			case 5: //TypeData.TypeClass.Root:
			{
				// The root type class gets a RootTypeMapping that carries the root attribute.
				map = new RootTypeMapping(root, rootName, ns, typeData, elementName, typeNs);
				break;
			}
			default:
			{
				map = new XmlTypeMapping(rootName, ns, typeData, elementName, typeNs);
				break;
			}
		}

		map.setIncludeInSchema(includeInSchema);
		map.setNullable(nullableOverride);

		allMappings.addItem(map);

		return map;
	}

	/**
	 * Goes through the class path whatever the TypeData class is; used for base types and for
	 * types that declare inherited members.
	 */
	private XmlTypeMapping reflectTypeMapping(Type type, XmlRootAttribute root, String defaultNamespace)
	{
		TypeData typeData = TypeDataFactory.getTypeData(type);
		return reflectClassMapping(typeData, root, defaultNamespace);
	}

	/**
	 * Builds a struct mapping: cache check, then collect fields and properties base-first, order
	 * them, map each member, link the base type, import XmlInclude types and validate the XmlText
	 * member.
	 */
	private XmlTypeMapping reflectClassMapping(TypeData typeData, XmlRootAttribute root, String defaultNamespace)
	{
		Type type = typeData.getType();

		XmlTypeMapping map = mappingCache.getMapping(type, resolveNamespace(typeData, root, defaultNamespace));

		if (map != null) return map;

		TypeMappingCache.validateType(type, false);
		map = buildTypeMapping(typeData, root, null, defaultNamespace);
		// Registered by type and by XML name before any member is reflected, so recursive
		// references during member reflection return this same mapping.
		mappingCache.addMapping(map, type, map.getMappingNamespace());
		mappingCache.addNamedMapping(map, map.getXmlTypeName(), map.getMappingNamespace());

		StructModel model = new StructModel();
		map.setModel(model);

		Type t = type;

		// Builds the inheritance chain with Object first; for C extends B extends Object the list
		// is Object, B, C. The loop relies on the chain reaching Object.
		ArrayList types = new ArrayList();
		types.addItem(t);
		while (t != Operators.typeOf(Object.class))
		{
			t = t.getBaseType();
			types.insertItem(0, t);
		}

		ArrayList fields = new ArrayList();
		// Fields are regrouped by declaring type in chain order, keeping getFields order inside
		// each group, so base fields come before derived ones.
		FieldInfo[] inf = type.getFields(20);

		for (int n1 = 0; n1 < types.size(); n1++)
		{
			for (int i = 0; i < inf.length; i++)
			{
				FieldInfo fi = inf[i];

				if (fi.getDeclaringType() == types.get_Item(n1))
					fields.addItem(fi);
			}
		}

		ArrayList props = new ArrayList();
		PropertyInfo[] infp = type.getProperties(20);

		for (int n = 0; n < types.size(); n++)
		{
			for (int i = 0; i < infp.length; i++)
			{
				PropertyInfo pi = infp[i];

				// Only readable, non-indexed properties are kept, grouped by declaring type in the
				// same order as fields.
				if (pi.canRead() && pi.getIndexParameters().length <= 0 && pi.getDeclaringType() == types.get_Item(n))
					props.addItem(pi);
			}
		}

		List<XmlReflectionMember> members_list = new List<XmlReflectionMember>();

		int field_idx = 0;
		int prop_idx = 0;

		// Because both lists are grouped in chain order, each while loop consumes exactly one
		// declaring type's group; per type, fields come before properties.
		for (Type t1 : (Iterable<Type>)types)
		{
			FieldInfo fi;
			PropertyInfo pi;

			while (field_idx < fields.size() && (fi = (FieldInfo)fields.get_Item(field_idx)).getDeclaringType() == t1)
			{
				field_idx++;

				// Overrides are looked up by the reflected type and member name, not by the
				// declaring type.
				XmlAttributes att = overrides.get_Item(type, fi.getName());
				if (att == null)
					att = new XmlAttributes(fi);

				if (att.getXmlIgnore()) continue;
				XmlReflectionMember mem = new XmlReflectionMember(fi.getName(), fi.getFieldType(), att);
				mem.setDeclaringType(fi.getDeclaringType());
				members_list.addItem(mem);
			}
			while (prop_idx < props.size() && (pi = (PropertyInfo)props.get_Item(prop_idx)).getDeclaringType() == t1)
			{
				prop_idx++;

				XmlAttributes att = overrides.get_Item(type, pi.getName());
				if (att == null)
					att = new XmlAttributes(pi);

				if (att.getXmlIgnore()) continue;

				boolean is_valid;
				// Writable properties are always mapped. A read-only property is mapped only if
				// its type is non-generic or a generic list, TypeData classifies it as an array
				// and it is not a Java array, so it can be filled in place.
				if (pi.canWrite())
					is_valid = true;
				else if (!pi.getPropertyType().isGenericType() || TypeData.getGenericListItemType(pi.getPropertyType()) != null)
					is_valid = TypeDataFactory.getTypeData(pi.getPropertyType()).getTypeClass() == 3 /*TypeData.TypeClass.Array*/ && !pi.getPropertyType().isArray();
				else
					is_valid = false;

				if (is_valid)
				{
					XmlReflectionMember mem = new XmlReflectionMember(pi.getName(), pi.getPropertyType(), att);
					mem.setDeclaringType(pi.getDeclaringType());
					members_list.addItem(mem);
				}
			}
		}

		// Either all members have an explicit order or none has
		Boolean is_sequence = null;
		for (XmlReflectionMember mem : members_list)
		{
			Integer order = mem.getXmlAttributes().getOrder();
			if (is_sequence == null)
			{
				if (order != null)
					is_sequence = order.intValue() >= 0;
				continue;
			}

			if (order != null && is_sequence.booleanValue() != order.intValue() >= 0)
				throw new InvalidOperationException("Inconsistent XML sequence was detected. If there are XmlElement/XmlArray/XmlAnyElement attributes with explicit Order, then every other member must have an explicit order too.");
		}

		if (ObjectExtensions.equals(is_sequence, Boolean.valueOf(true)))
		{
			// Sorts by sort order only when explicit ordering is in use; null entries sort first.
			members_list.sort(new Comparison<XmlReflectionMember>()
			{
				@Override
				public final int invoke(XmlReflectionMember o, XmlReflectionMember o1)
				{
					XmlReflectionMember m1 = o;
					XmlReflectionMember m2 = o1;
					if (m1 != null && m2 != null)
						return m1.getXmlAttributes().getSortOrder() - m2.getXmlAttributes().getSortOrder();
					if (m1 == null && m2 == null)
						return 0;
					if (m1 == null)
						return -1;
					return 1;
				}
			});
		}

		for (XmlReflectionMember mem : members_list)
		{
			if (mem == null) continue;

			// Members default to this mapping's namespace; an inherited member uses the namespace
			// of its declaring type's mapping, which comes from the cache.
			String ns = map.getMappingNamespace();
			if (mem.getXmlAttributes().getXmlIgnore()) continue;

			if (mem.getDeclaringType() != null && mem.getDeclaringType() != type)
			{
				XmlTypeMapping tref = reflectTypeMapping(mem.getDeclaringType(), root, defaultNamespace);
				ns = tref.getMappingNamespace();
			}

			MemberMapping mapMem;
			try
			{
				mapMem = reflectMember(type, mem, ns);
				mapMem.checkOptionalValueType(type);
			}
			catch (com.aspose.ms.System.Exception e)
			{
				throw new InvalidOperationException(
					StringExtensions.format(CultureInfo.getInvariantCulture(), StringExtensions.concat(new String[]{"There was an error", " reflecting field '{0}'."}), mem.getMemberName()),
					e);
			}

			model.addMember(mapMem);
		}

		// For the Object type add the included types to it.

		if (type == Operators.typeOf(Object.class) && includedTypes != null)
		{
			for (Type t1 : (Iterable<Type>)includedTypes)
			{
				XmlTypeMapping om = importTypeMapping(t1, defaultNamespace);
				map.getDerivedTypes().addItem(om);
			}
		}

		if (type.getBaseType() != null)
		{
			// The base is reflected as a class mapping even when it is Object, so that the Object
			// mapping exists and can be linked.
			XmlTypeMapping bm = reflectTypeMapping(type.getBaseType(), root, defaultNamespace);
			StructModel baseModel = bm.getModel() instanceof StructModel ? (StructModel)bm.getModel() : null;

			// Only a base type other than Object becomes the base mapping
			if (type.getBaseType() != Operators.typeOf(Object.class))
			{
				map.setBaseMapping(bm);
				// A derived type loses simple content when its base does not have it.
				if (!baseModel.hasSimpleContent())
					model.setHasSimpleContent(false);
			}

			// Linking happens even for an Object base, so the Object mapping lists the derived
			// type.
			linkMappings(bm, map);

			// With a simple-content base, the derived element member list must have exactly one
			// entry when it exists, otherwise simpleContentError is raised.
			if (baseModel.hasSimpleContent() && model.getElementMembers() != null && model.getElementMembers().size() != 1)
				throw new InvalidOperationException(
					StringExtensions.format(simpleContentError, map.getTypeData().getFullTypeName(), map.getBaseMapping().getTypeData().getFullTypeName()));
		}

		XmlIncludeAttribute[] includes =
			(XmlIncludeAttribute[])type.getCustomAttributes(Operators.typeOf(XmlIncludeAttribute.class), false);

		// XmlInclude types are imported only for the side effects of caching and linking; the
		// results are not kept here.
		for (int n = 0; n < includes.length; n++)
		{
			importTypeMapping(Operators.typeOf(includes[n].type()), defaultNamespace);
		}

		if (model.getTextMember() != null)
		{
			if (!model.hasSimpleContent())
			{
				MemberMapping tm = model.getTextMember();
				// Without simple content, the text member must be String, String[], XmlNode[] or
				// Object[].
				if (tm.getTypeData().getType() != Operators.typeOf(String.class)
						&& tm.getTypeData().getType() != Operators.typeOf(String[].class)
						&& tm.getTypeData().getType() != Operators.typeOf(XmlNode[].class)
						&& tm.getTypeData().getType() != Operators.typeOf(Object[].class))
				{
					throw new InvalidOperationException(
						StringExtensions.format(xmlTextError, map.getTypeData().getFullTypeName(), tm.getName(), tm.getTypeData().getFullTypeName()));
				}
			}
		}

		return map;
	}

	/**
	 * Adds mapping and its current derived types to baseMapping, then repeats for each ancestor.
	 * At the top, the Object mapping also gets mapping unless the top already is the Object
	 * mapping. For C linked to B, with B based on A: B and A get C, then Object gets C.
	 */
	private void linkMappings(XmlTypeMapping baseMapping, XmlTypeMapping mapping)
	{
		baseMapping.getDerivedTypes().addItem(mapping);
		baseMapping.getDerivedTypes().addRange(mapping.getDerivedTypes());

		if (baseMapping.getBaseMapping() != null)
		{
			linkMappings(baseMapping.getBaseMapping(), mapping);
			return;
		}

		XmlTypeMapping oc = importTypeMapping(Operators.typeOf(Object.class));
		if (oc != baseMapping)
			oc.getDerivedTypes().addItem(mapping);
	}

	/**
	 * Computes the namespace used as the cache key, following the same order as buildTypeMapping:
	 * a non-empty XmlType namespace (ignored for enums), then a root namespace from the argument
	 * or the type's XmlRoot, then the default or empty.
	 */
	private String resolveNamespace(TypeData typeData, XmlRootAttribute root, String defaultNamespace)
	{
		String ns = null;
		XmlAttributes atts = null;

		if (!typeData.isListType() && overrides != null)
			atts = overrides.get_Item(typeData.getType());

		if (atts == null)
			atts = new XmlAttributes(typeData.getType());

		if (atts.getXmlType() != null && atts.getXmlType().namespace() != null && !atts.getXmlType().namespace().equals("") && typeData.getTypeClass() != 2 /*TypeData.TypeClass.Enum*/)
			ns = atts.getXmlType().namespace();

		if (ns != null && ns.length() != 0)
			return ns;

		if (atts.getXmlRoot() != null && root == null)
			root = atts.getXmlRoot();

		if (root != null && root.namespace() != null && !root.namespace().equals("") && root.namespace().length() != 0)
		{
			ns = root.namespace();
		}
		else
		{
			if (defaultNamespace == null)
				ns = "";
			else
				ns = defaultNamespace;
		}
		return ns;
	}

	/**
	 * Builds with no root attribute, whatever root is passed.
	 */
	private XmlTypeMapping reflectArrayMapping(Type type, XmlRootAttribute root, String namespaceUri, XmlAttributes atts, int nestingLevel)
	{
		TypeData typeData = TypeDataFactory.getTypeData(type);
		return buildArrayMapping(typeData, null, namespaceUri, atts, nestingLevel);
	}

	/**
	 * Builds a list mapping whose model is a choice list of item element mappings, reusing an
	 * existing named mapping when an identical one exists.
	 */
	private XmlTypeMapping buildArrayMapping(TypeData typeData, XmlRootAttribute root, String defaultNamespace, XmlAttributes atts, int nestingLevel)
	{
		Type type = typeData.getType();

		ChoiceList cList = new ChoiceList();
		String typeName;

		// Validated in array mode before the item types are read.
		TypeMappingCache.validateType(type, true);

		if (atts == null)
			atts = new XmlAttributes();

		Type etype = typeData.getListItemType();

		// Nested only when both the type and its item are Java arrays and the item is classified
		// as an array; int[][] qualifies, an array of list objects does not.
		boolean nestedArray = false;
		if (type.isArray())
		{
			TypeData etypeData = TypeDataFactory.getTypeData(etype);
			if (etypeData.getTypeClass() == 3 /*TypeData.TypeClass.Array*/)
				if (etype.isArray())
					nestedArray = true;
		}

		ElementList list = new ElementList();

		// Get all possible element types

		for (XmlArrayItemAttribute a : (Iterable<XmlArrayItemAttribute>)atts.getXmlArrayItems())
		{
			if (a.namespace() != null && !a.namespace().equals(""))
			{
				if (a.form() == XmlSchemaForm.Unqualified)
					throw new InvalidOperationException(
						"XmlArrayItemAttribute.Form must not be Unqualified when it has an explicit Namespace value.");
			}

			// XmlArrayItem attributes are filtered by nesting level: level 0 describes the outer
			// items, level 1 the items of the inner arrays, and so on.
			int level = a.nestingLevel();
			if (level != nestingLevel)
				continue;

			// A missing type or Object means the list's own item type.
			Type choiceType = (a.type() == null || a.type().equals(Object.class)) ? etype : Operators.typeOf(a.type());

			ElementMapping em = new ElementMapping(null, TypeDataFactory.getTypeDataForDataType(choiceType, a.dataType()));

			// Namespace falls back to the array's default; an Unqualified form then forces the
			// empty namespace.
			String ns = (a.namespace() == null || a.namespace().equals("")) ? defaultNamespace : a.namespace();
			em.setNamespace(ns);
			if (em.getNamespace() == null)
				em.setNamespace("");
			//Form
			int form = a.form();
			em.setForm(form);
			if (form == XmlSchemaForm.Unqualified)
				em.setNamespace(StringExtensions.Empty);

			// Nullable only when the attribute requests it and the type admits null.
			boolean avoidNull = a.isNullable();
			em.setNullable(avoidNull && allowsNull(em.getTypeData()));

			if (nestedArray && level == nestingLevel)
			{
				// Inner arrays recurse with the same attributes at the next nesting level, picking
				// up the XmlArrayItem entries meant for that level.
				em.setMappedType(reflectArrayMapping(choiceType, null, em.getNamespace(), atts, nestingLevel + 1));
			}
			else if (em.getTypeData().isComplexType())
			{
				em.setMappedType(importTypeMapping(choiceType, null, em.getNamespace()));
			}

			//elementName
			if (a.elementName().length() != 0)
				em.setElementName(XmlConvert.encodeLocalName(a.elementName()));
			else
			{
				if (em.getMappedType() != null)
					em.setElementName(em.getMappedType().getElementName());
				else
					em.setElementName(TypeDataFactory.getTypeData(choiceType).getXmlType());
			}

			list.addItem(em);
		}

		// If no element type has been specified, create a default one

		if (list.size() == 0)
		{
			// Used when no XmlArrayItem attribute matched this level; unlike the attribute path,
			// it names the element after the mapped type's XML type name.
			ElementMapping em = new ElementMapping(null, TypeDataFactory.getTypeData(etype));

			if (nestedArray)
				em.setMappedType(reflectArrayMapping(etype, null, defaultNamespace, atts, nestingLevel + 1));
			else if (em.getTypeData().isComplexType())
				em.setMappedType(importTypeMapping(etype, null, defaultNamespace));

			//elementName
			if (em.getMappedType() != null)
				em.setElementName(em.getMappedType().getXmlTypeName());
			else
				em.setElementName(TypeDataFactory.getTypeData(etype).getXmlType());

			if (defaultNamespace != null)
				em.setNamespace(defaultNamespace);
			else
				em.setNamespace("");

			em.setNullable(allowsNull(em.getTypeData()));
			list.addItem(em);
		}

		cList.setElementList(list);

		// Make a unique name for the array mapping so the serializer can create a method for it.

		if (list.size() > 1)
		{
			// More than one choice gives a counter-based name such as ArrayOfChoice3; one choice
			// derives the name from that element's type or element name.
			typeName = StringExtensions.concat("ArrayOfChoice", Integer.valueOf(choiceCounter++));
		}
		else
		{
			ElementMapping em = (ElementMapping)list.get_Item(0);
			if (em.getMappedType() != null)
				typeName = TypeDataFactory.getArrayName(em.getMappedType().getXmlTypeName());
			else
				typeName = TypeDataFactory.getArrayName(em.getElementName());
		}

		int cc = 1;
		String cname = typeName;

		// Names are probed in turn: typeName, then typeName1, typeName2 and so on, always
		// suffixing the base name. A hit is reused only when both the element list and the Java
		// type match.
		while (true)
		{
			// Get an existing mapping for the typeName and namespace
			XmlTypeMapping tmap = mappingCache.getNamedMapping(cname, defaultNamespace);

			if (tmap == null)
				break;

			// There is already a mapping with that name.
			// It is reused if it has the same list of
			// elements and the same type.

			if (cList.equals(tmap.getModel()))
			{
				if (typeData.getType() == tmap.getTypeData().getType())
					return tmap;
			}

			// There is already a mapping with that
			// name, create another name.

			cname = StringExtensions.concat(typeName, Integer.valueOf(cc++));
		}

		// The generated name is passed as the element name, so it becomes the mapping's XML type
		// name unless XmlType overrides it.
		XmlTypeMapping map = buildTypeMapping(typeData, root, cname, defaultNamespace);

		map.setModel(cList);

		XmlIncludeAttribute[] includes =
			(XmlIncludeAttribute[])type.getCustomAttributes(Operators.typeOf(XmlIncludeAttribute.class), false);
		XmlTypeMapping ovm = importTypeMapping(Operators.typeOf(Object.class));

		// Types named by XmlInclude on the array type become derived types of the Object mapping.
		for (int n = 0; n < includes.length; n++)
		{
			Type incType = Operators.typeOf(includes[n].type());
			XmlTypeMapping imap = importTypeMapping(incType, null, defaultNamespace);
			ovm.getDerivedTypes().addItem(imap);
		}

		// Registered by name only, since mapTypeData never caches arrays by type; the Object
		// mapping also lists it as derived.
		mappingCache.addNamedMapping(map, cname, defaultNamespace);
		importTypeMapping(Operators.typeOf(Object.class)).getDerivedTypes().addItem(map);
		return map;
	}

	/**
	 * Picks the mapping kind in a fixed precedence: XmlAnyAttribute, then XmlAnyElement, Xmlns,
	 * XmlAttribute, array type, otherwise a choice of elements. Default value, type data, name and
	 * return-value flag are then set the same way for every kind.
	 */
	private MemberMapping reflectMember(Type type, XmlReflectionMember rmember, String defaultNamespace)
	{
		MemberMapping mem;

		XmlAttributes atts = rmember.getXmlAttributes();
		TypeData mtypeData = TypeDataFactory.getTypeData(rmember.getMemberType());

		// Validate attributes

		if (atts.getXmlArray() != null)
		{
			if (atts.getXmlArray().namespace() != null && !atts.getXmlArray().namespace().equals(""))
			{
				if (atts.getXmlArray().form() == XmlSchemaForm.Unqualified)
					throw new InvalidOperationException(
						"XmlArrayAttribute.Form must not be Unqualified when it has an explicit Namespace value.");
			}

			// XmlArray is allowed on array-class types and on the byte[] primitive only.
			if (mtypeData.getTypeClass() != 3 /*TypeData.TypeClass.Array*/
					&& !(mtypeData.getTypeClass() == 1 /*TypeData.TypeClass.Primitive*/ && mtypeData.getType() == Operators.typeOf(byte[].class)))
				throw new InvalidOperationException(
					"XmlArrayAttribute can be applied to members of array or collection type.");
		}

		if (atts.getXmlAnyAttribute() != null)
		{
			// The member type's full name is compared with the JVM array class name built from the
			// element class, i.e. the name of XmlAttribute[] or XmlNode[].
			if (!StringExtensions.format("[L{0};", XmlAttribute.class.getName()).equals(rmember.getMemberType().getFullName()) &&
					!StringExtensions.format("[L{0};", XmlNode.class.getName()).equals(rmember.getMemberType().getFullName()))
			{
				throw new InvalidOperationException(
					"XmlAnyAttributeAttribute can only be applied to members of type XmlAttribute[] or XmlNode[]");
			}

			else
			{
				mem = new AnyAttributeMapping();
			}
		}
		else if (atts.getXmlAnyElements() != null && atts.getXmlAnyElements().size() > 0)
		{
			AnyElementMapping anyMem;
			mem = anyMem = new AnyElementMapping();

			ElementList list = new ElementList();

			// A text element, when XmlText is present, is added before the any-element entries.
			addTextElement(list, rmember.getMemberType(), anyMem, atts, defaultNamespace);

			for (XmlAnyElementAttribute ae : (Iterable<XmlAnyElementAttribute>)atts.getXmlAnyElements())
			{
				ElementMapping em = new ElementMapping(anyMem, TypeDataFactory.getTypeData(Operators.typeOf(XmlElement.class)));
				// A named any-element uses its own namespace or empty; an unnamed one takes the
				// default namespace and throws if a namespace was given without a name.
				if (ae.name().length() != 0)
				{
					String encName = XmlConvert.encodeLocalName(ae.name());
					em.setElementName(encName);
					em.setNamespace(ae.namespace() != null && !ae.namespace().equals("") ? ae.namespace() : "");
				}
				else
				{
					em.setElementName(StringExtensions.Empty);
					em.setNamespace(StringExtensions.Empty);
					em.setNamespace(defaultNamespace);

					if (!StringExtensions.isNullOrEmpty(ae.namespace()) && !ae.namespace().equals(""))
						throw new InvalidOperationException(
							StringExtensions.concat(new String[]{
								"The element ",
								rmember.getMemberName(),
								" has been attributed with an XmlAnyElementAttribute and a namespace '",
								ae.namespace(),
								"', but no name. When a namespace is supplied, a name is also required. Supply a name or remove the namespace."}));
				}
				em.setExplicitOrder(ae.order());
				list.addItem(em);
			}
			anyMem.setElementList(list);
		}
		else if (atts.getXmlns())
		{
			mem = new XmlnsMapping();
		}
		else if (atts.getXmlAttribute() != null)
		{

			// Combining XmlAttribute with XmlElement throws the library's general Exception, which
			// reflectClassMapping wraps.
			if ((atts.getXmlElements() != null && atts.getXmlElements().size() > 0))
				throw new com.aspose.ms.System.Exception("XmlAttributeAttribute and XmlElementAttribute cannot be applied to the same member");

			AttributeMapping amem = new AttributeMapping();

			// An empty attribute name falls back to the member name; either way the result is
			// encoded.
			if (atts.getXmlAttribute().attributeName().length() == 0)
				amem.setAttributeName(rmember.getMemberName());
			else
				amem.setAttributeName(atts.getXmlAttribute().attributeName());

			amem.setAttributeName(XmlConvert.encodeLocalName(amem.getAttributeName()));

			if (mtypeData.isComplexType())
				amem.setMappedType(importTypeMapping(mtypeData.getType(), null, defaultNamespace));

			// A namespace other than the default forces a qualified form with that namespace, and
			// Unqualified then throws. Otherwise the attribute's form is used, with the default
			// namespace when qualified and the empty namespace when not. A namespace equal to the
			// default takes the second path.
			if (atts.getXmlAttribute().namespace() != null && !atts.getXmlAttribute().namespace().equals("") && !StringExtensions.equals(atts.getXmlAttribute().namespace(), defaultNamespace))
			{
				if (atts.getXmlAttribute().form() == XmlSchemaForm.Unqualified)
				{
					throw new InvalidOperationException(
						"The Form property may not be 'Unqualified' when an explicit Namespace property is present");
				}

				amem.setForm(XmlSchemaForm.Qualified);
				amem.setNamespace(atts.getXmlAttribute().namespace());
			}
			else
			{
				amem.setForm(atts.getXmlAttribute().form());
				if (atts.getXmlAttribute().form() == XmlSchemaForm.Qualified)
					amem.setNamespace(defaultNamespace);
				else
					amem.setNamespace("");
			}

			// Type data is replaced by the DataType-specific one, which is what setTypeData stores
			// below.
			mtypeData = TypeDataFactory.getTypeDataForDataType(rmember.getMemberType(), atts.getXmlAttribute().dataType());

			mem = amem;
		}
		else if (mtypeData.getTypeClass() == 3 /*TypeData.TypeClass.Array*/)
		{
			// Uses a wrapper element when there is no XmlText and at most one XmlElement whose
			// type, if it has exactly one, equals the member type. A single XmlElement with no
			// type yields null, which fails the check and puts the items inline as choices.
			if (atts.getXmlElements().size() <= 1
					&& (atts.getXmlElements().size() != 1
					|| (atts.getXmlElements().get_Item(0).type() != null && !atts.getXmlElements().get_Item(0).type().equals(Object.class)
					? Operators.typeOf(atts.getXmlElements().get_Item(0).type())
					: null) == mtypeData.getType())
					&& atts.getXmlText() == null)
			{
				// Array serialized inside a wrapper element
				ListMemberMapping lmem = new ListMemberMapping();
				lmem.setElementList(new ElementList());
				ElementMapping em = new ElementMapping(lmem, mtypeData);
				// The wrapper name and namespace come from XmlArray when it is given, else from
				// the member name and default namespace; without XmlArray the wrapper is
				// non-nullable and its explicit order is -1.
				em.setElementName(XmlConvert.encodeLocalName(atts.getXmlArray() != null && atts.getXmlArray().elementName().length() != 0
						? atts.getXmlArray().elementName() : rmember.getMemberName()));
				em.setNamespace(atts.getXmlArray() != null && atts.getXmlArray().namespace() != null && !atts.getXmlArray().namespace().equals("")
						? atts.getXmlArray().namespace() : defaultNamespace);
				// The item mapping starts at nesting level 0 in the wrapper's namespace.
				em.setMappedType(reflectArrayMapping(rmember.getMemberType(), null, em.getNamespace(), atts, 0));
				em.setNullable(atts.getXmlArray() != null ? atts.getXmlArray().isNullable() : false);
				em.setForm(atts.getXmlArray() != null ? atts.getXmlArray().form() : 1);
				em.setExplicitOrder(atts.getXmlArray() != null ? atts.getXmlArray().order() : -1);
				if (atts.getXmlArray() != null && atts.getXmlArray().form() == XmlSchemaForm.Unqualified)
					em.setNamespace(StringExtensions.Empty);
				lmem.getElementList().addItem(em);
				mem = lmem;
			}
			else
			{
				if (atts.getXmlArray() != null)
				{
					// Inline items cannot also have an XmlArray wrapper.
					throw new InvalidOperationException("XmlArrayAttribute cannot be used with members which also attributed with XmlElementAttribute or XmlTextAttribute.");
				}

				TextChoiceMapping tmem;
				mem = tmem = new TextChoiceMapping();
				tmem.setListMap(new ChoiceList());
				// Choices are built from the list item type, and the same element list is shared
				// by the list map and the member.
				ElementList list = buildChoices(
					type,
					XmlConvert.encodeLocalName(rmember.getMemberName()),
					defaultNamespace,
					mtypeData.getListItemType(),
					tmem,
					atts);
				tmem.getListMap().setElementList(list);
				tmem.setElementList(tmem.getListMap().getElementList());

				// Copied only after buildChoices, which is where the choice member is assigned.
				tmem.getListMap().setChoiceMember(tmem.getChoiceMember());
			}
		}

		else
		{
			ChoiceMemberMapping cmem;
			// Non-list members become a choice of elements built from the member type itself.
			mem = cmem = new ChoiceMemberMapping();
			ElementList list =
				buildChoices(
					type,
					XmlConvert.encodeLocalName(rmember.getMemberName()),
					defaultNamespace,
					rmember.getMemberType(),
					cmem,
					atts);
			cmem.setElementList(list);
		}

		Object defVal = atts.getXmlDefaultValue();
		{
			// A numeric value that names no enum member is rejected: its
			// general and decimal formats are then the same.

			if (defVal != null && defVal != DBNull.Value && mtypeData.getTypeClass() == 2 /*TypeData.TypeClass.Enum*/ &&
					StringExtensions.equals(
						com.aspose.ms.System.Enum.format(mtypeData.getType(), defVal, "g"),
						com.aspose.ms.System.Enum.format(mtypeData.getType(), defVal, "d")))
			{
				throw new InvalidOperationException(
					StringExtensions.format(
						CultureInfo.getInvariantCulture(),
						"Value '{0}' cannot be converted to {1}.",
						defVal,
						ObjectExtensions.getType(defVal).getFullName()));
			}
		}

		// Set on every mapping kind; the type data here may be the DataType-adjusted one from the
		// attribute branch.
		mem.setDefaultValue(defVal);
		mem.setTypeData(mtypeData);

		//MemberName
		mem.setName(rmember.getMemberName());
		mem.setReturnValue(rmember.isReturnValue());

		return mem;
	}

	/**
	 * Builds the element list for a member: text element first, then the choice identifier enum if
	 * declared, a default element when nothing else applies, then one element per XmlElement
	 * attribute.
	 */
	private ElementList buildChoices(Type objectType, String memberName, String ns, Type defaultType, ChoiceMemberMapping mapMem, XmlAttributes atts)
	{
		String defaultName = memberName;
		Type itemType = null;
		EnumMap chIds = null;

		ElementList list = new ElementList();
		addTextElement(list, defaultType, mapMem, atts, ns);

		if (atts.getXmlChoiceIdentifier() != null)
		{
			// Choice identifiers need the declaring type, so members imported with no declaring
			// type reject them.
			if (objectType == null)
				throw new InvalidOperationException("XmlChoiceIdentifierAttribute not supported in this context.");

			mapMem.setChoiceMember(atts.getXmlChoiceIdentifier().memberName());

			// The first member found under that name is used; a property must be both readable and
			// writable.
			MemberInfo[] mems = objectType.getMember(mapMem.getChoiceMember(), 20);
			if (mems.length == 0)
				throw new InvalidOperationException(StringExtensions.concat(new String[]{"Choice member '", mapMem.getChoiceMember(), "' not found in class '"}) + objectType);

			if (mems[0] instanceof PropertyInfo)
			{
				PropertyInfo prop = (((PropertyInfo)mems[0]));
				if (!prop.canWrite() || !prop.canRead())
					throw new InvalidOperationException(StringExtensions.concat(new String[]{"Choice property '", mapMem.getChoiceMember(), "' must be read/write."}));
				itemType = prop.getPropertyType();
			}
			else
				itemType = ((FieldInfo)mems[0]).getFieldType();

			// The choice type data is recorded before an array type is unwrapped; a choice field
			// of type E[] leads to E.
			mapMem.setChoiceTypeData(TypeDataFactory.getTypeData(itemType));

			if (itemType.isArray())
				itemType = itemType.getElementType();

			// The choice type must map to an enum, otherwise it throws.
			TypeModel typeModel = importTypeMapping(itemType).getModel();
			chIds = typeModel instanceof EnumMap ? (EnumMap)typeModel : null;
			if (chIds == null)
				throw new InvalidOperationException(StringExtensions.concat(new String[]{"The member '", mems[0].getName(), "' is not a valid target for XmlChoiceIdentifierAttribute."}));
		}

		// A default element named after the member is added only when there are no XmlElement
		// attributes and no text element, so XmlText alone yields just the text element.
		if (atts.getXmlElements().size() == 0 && list.size() == 0)
		{
			ElementMapping em = new ElementMapping(mapMem, TypeDataFactory.getTypeData(defaultType));

			//elementName
			em.setElementName(defaultName);
			em.setNamespace(ns);

			if (em.getTypeData().isComplexType())
				em.setMappedType(importTypeMapping(defaultType, null, ns));
			list.addItem(em);
		}
		// With several XmlElement attributes, unnamed ones take their type's name instead of the
		// member name; for unnamed int and String elements, each gets its type's XML name.
		boolean useName = (atts.getXmlElements().size() > 1);

		// Get all possible element types

		for (XmlElementAttribute a : (Iterable<XmlElementAttribute>)atts.getXmlElements())
		{
			Type choiceType;
			if (a.type() == null || a.type().equals(Object.class))
				choiceType = defaultType;
			else
				choiceType = Operators.typeOf(a.type());

			ElementMapping em = new ElementMapping(mapMem, TypeDataFactory.getTypeDataForDataType(choiceType, a.dataType()));

			em.setForm(a.form());
			// When the form is 2 the namespace is not set here; otherwise it is the attribute
			// namespace or ns.
			if (em.getForm() != 2)
				em.setNamespace(a.namespace() == null || a.namespace().equals("") ? ns : a.namespace());
			em.setNullable(a.isNullable());
			em.setExplicitOrder(a.order());

			// IsNullable on a type that is not nullable throws.
			if (em.isNullable() && !em.getTypeData().isNullable())
				throw new InvalidOperationException(
					StringExtensions.concat(new String[]{"IsNullable may not be 'true' for value type ", em.getTypeData().getTypeName(), " in member '", memberName, "'"}));

			if (em.getTypeData().isComplexType())
			{
				// DataType is allowed only on primitive element types; a complex type with one
				// throws.
				if (a.dataType().length() != 0)
					throw new InvalidOperationException(
						StringExtensions.format(
							CultureInfo.getInvariantCulture(),
							StringExtensions.concat(new String[]{
								"'{0}' is ",
								"an invalid value for '{1}.{2}' of type '{3}'. ",
								"The property may only be specified for primitive types."}),
							a.dataType(),
							objectType.getFullName(),
							memberName,
							em.getTypeData().getTypeName()));

				em.setMappedType(importTypeMapping(choiceType, null, em.getNamespace()));
			}

			if (a.elementName().length() != 0)
				em.setElementName(XmlConvert.encodeLocalName(a.elementName()));
			else if (useName)
			{
				if (em.getMappedType() != null)
					em.setElementName(em.getMappedType().getElementName());
				else
					em.setElementName(TypeDataFactory.getTypeData(choiceType).getXmlType());
			}
			else
				em.setElementName(defaultName);

			// The enum name is looked up by the choice type's full name and the element name, then
			// parsed with ignore-case false; a missing entry throws.
			if (chIds != null)
			{
				// Assign a choice id value to the element from the
				// enumeration value which maps to that member name.

				String ch = chIds.getEnumName(itemType.getFullName(), em.getElementName());

				if (ch == null)
					throw new InvalidOperationException(
						StringExtensions.format(
							CultureInfo.getInvariantCulture(),
							StringExtensions.concat(new String[]{"Type {0} is missing", " enumeration value '{1}' for element '{1} from", " namespace '{2}'."}),
							itemType,
							em.getElementName(),
							em.getNamespace()));

				em.setChoiceValue(com.aspose.ms.System.Enum.parse(itemType, ch, Boolean.valueOf(false)));
			}

			list.addItem(em);
		}
		return list;
	}

	/**
	 * Does nothing unless XmlText is present; then it marks the member as a text collector and
	 * adds one unwrapped <text> element with an empty namespace.
	 */
	private void addTextElement(ElementList list, Type type, ChoiceMemberMapping cmem, XmlAttributes atts, String ns)
	{
		// Add XmlTextAttribute

		if (atts.getXmlText() != null)
		{
			Type textType = type;
			TypeData mtypeData;

			cmem.setTextCollector(true);

			// An explicit XmlText type, other than Object, replaces the member type; on a
			// primitive or enum member it must equal the member type or it throws.
			if (atts.getXmlText().type() != Object.class && atts.getXmlText().type() != null)
			{
				mtypeData = TypeDataFactory.getTypeData(type);

				if (mtypeData.getTypeClass() == 1/* TypeData.TypeClass.Primitive */||
						mtypeData.getTypeClass() == 2 /* TypeData.TypeClass.Enum */)
				{
					Type thisType;
					if (atts.getXmlText().type() == null)
						thisType = null;
					else
						thisType = Operators.typeOf(atts.getXmlText().type());
					if (thisType != type)
					{
						throw new InvalidOperationException("The type for XmlText may not be specified for primitive types.");
					}
				}

				textType = Operators.typeOf(atts.getXmlText().type());
			}

			// An XmlNode text type is mapped as XmlText.
			if (textType == Operators.typeOf(XmlNode.class))
				textType = Operators.typeOf(XmlText.class);
			mtypeData = TypeDataFactory.getTypeDataForDataType(textType, atts.getXmlText().dataType());

			// Accepts primitives, enums, serializable-interface types and arrays of
			// serializable-interface types; anything else throws.
			if (!(
					mtypeData.getTypeClass() == 1 /* TypeData.TypeClass.Primitive */||
							mtypeData.getTypeClass() == 2 /* TypeData.TypeClass.Enum */||
							mtypeData.getTypeClass() == 6 /* TypeData.TypeClass.SerializableInterface */ ||
							(mtypeData.getTypeClass() == 3 /* TypeData.TypeClass.Array */
									&& mtypeData.getListItemTypeData().getTypeClass() == 6) /* TypeData.TypeClass.SerializableInterface */))
				throw new InvalidOperationException("XmlText cannot be used to encode complex types");

			ElementMapping em = new ElementMapping(cmem, mtypeData);
			if (em.getTypeData().isComplexType())
				em.setMappedType(importTypeMapping(textType, null, ns));

			em.setElementName("<text>");
			em.setNamespace(StringExtensions.Empty);
			em.setWrappedElement(false);
			list.addItem(em);
		}
	}

	/**
	 * Records a type as included, ignoring duplicates. Mappings built later see it, and any Object
	 * mappings already built get its mapping as a derived type now.
	 */
	public void includeType(Type type)
	{
		if (type == null)
			throw new ArgumentNullException("type");

		if (includedTypes == null)
			includedTypes = new ArrayList();

		if (!includedTypes.contains(type))
			includedTypes.addItem(type);

		if (allMappings.size() > 0)
		{
			//  Add this type to the mappings that have already been created

			for (XmlTypeMapping map : (Iterable<XmlTypeMapping>)(ArrayList)allMappings.deepClone())
			{
				if (map.getTypeData().getType() != Operators.typeOf(Object.class)) continue;

				XmlTypeMapping tmap = importTypeMapping(type);
				map.getDerivedTypes().addItem(tmap);
			}
		}
	}

	/**
	 * Reads XmlInclude attributes with inherit set to true and includes each named type.
	 */
	public void includeTypes(ICustomAttributeProvider provider)
	{
		for (Object o : provider.getCustomAttributes(Operators.typeOf(XmlIncludeAttribute.class), true))
			includeType(Operators.typeOf(((XmlIncludeAttribute)o).type()));
	}

	/**
	 * Format strings with {0} for the derived type and {1} for the base type's full name.
	 */
	private static String simpleContentError = StringExtensions.concat(new String[]{"Cannot serialize object of type '{0}'. Base ", "type '{1}' has simpleContent and can be only extended by adding XmlAttribute ", "elements. Please consider changing XmlText member of the base class to string array"});
	/**
	 * Format strings with {0} for the type, {1} for the member and {2} for the member's type.
	 */
	private static String xmlTextError = StringExtensions.concat(new String[]{"Cannot serialize object of type '{0}'. ", "Consider changing type of XmlText member '{1}' from '{2}' to string or string array"});

	/**
	 * Returns false for a value type whose TypeData is not nullable and true otherwise;
	 * buildTypeMapping and buildArrayMapping use it as the nullability default.
	 */
	private static boolean allowsNull(TypeData data)
	{
		if (data.getType().isValueType() && !data.isNullable())
			return false;

		return true;
	}
}
