/*
 * Tells the serializer how a type is written. One constructor classifies a reflected Type through
 * a fixed sequence of checks; the other takes names and a schema class directly and has no Type.
 * The list item type and its TypeData are resolved on first use and cached. Nullability combines
 * the value-type check, a Nullable generic check and an override flag.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.Schema.XmlSchemaPatternFacet;
import com.aspose.ms.lang.Operators;

/**
 * What the serializer knows of a type: its XML type name and its class (1 primitive, 2 enum,
 * 3 array or collection, 4 class, 5 self-serializing, 6 XML node).
 */
public class TypeData
{
	/**
	 * These codes are stored in sType, which getSchemaType and getTypeClass both return.
	 */
	public static final int Primitive = 1;
	public static final int Enum = 2;
	public static final int Array = 3;
	public static final int Class = 4;
	public static final int XmlSerializable = 5;
	public static final int XmlNode = 6;

	private Type type;
	private String elementName;
	private int sType;
	/**
	 * Cache filled by the first getListItemType call.
	 */
	private Type listItemType;
	private String typeName;
	private String fullTypeName;
	private TypeData listItemTypeData;
	private TypeData mappedType;
	private XmlSchemaPatternFacet facet;
	/**
	 * Set through isNullable(boolean); it can only widen nullability, because reference types are
	 * nullable anyway.
	 */
	private boolean nullableOverride;

	public TypeData(Type type, String elementName, boolean isPrimitive)
	{
		this(type, elementName, isPrimitive, null, null);
	}

	public TypeData(Type type, String elementName, boolean isPrimitive, TypeData mappedType, XmlSchemaPatternFacet facet)
	{
		if (type.isGenericTypeDefinition())
			throw new InvalidOperationException("Generic type definition cannot be used in serialization. Only specific generic types can be used.");
		this.mappedType = mappedType;
		this.facet = facet;
		this.type = type;
		this.typeName = type.getName();
		// Nested-class separators become dots; for example, "Outer$Inner" becomes "Outer.Inner".
		this.fullTypeName = type.getFullName().replace('+', '.').replace('$', '.');
		Class<?> jc = type.getJavaClass();
		// The order of these checks matters. The isPrimitive argument wins over everything, and
		// the XmlNode check comes before the Iterable check, so an Iterable node class is classed
		// as XmlNode. This constructor never sets XmlSerializable.
		if (isPrimitive)
			sType = Primitive;
		else if (type.isEnum() || (jc != null && (jc.isEnum() || com.aspose.ms.System.Enum.class.isAssignableFrom(jc))))
			sType = Enum;
		else if (jc != null && com.aspose.ms.System.Xml.XmlNode.class.isAssignableFrom(jc))
			sType = XmlNode;
		else if (type.isArray() || (jc != null && Iterable.class.isAssignableFrom(jc)))
			sType = Array;
		else
			sType = Class;
		// List types take their XML name from the item's XML type through getArrayName and ignore
		// the elementName argument, which resolves the item type data at construction.
		if (isListType())
			this.elementName = TypeTranslator.getArrayName(getListItemTypeData().getXmlType());
		else
			this.elementName = elementName;
	}

	public TypeData(String typeName, String fullTypeName, String xmlType, int schemaType, TypeData listItemTypeData)
	{
		this.elementName = xmlType;
		this.typeName = typeName;
		// Only '+' is replaced here, not '$'.
		this.fullTypeName = fullTypeName.replace('+', '.');
		this.listItemTypeData = listItemTypeData;
		// The schema class is stored unchecked, and this constructor is the only one that can give
		// XmlSerializable. Because type stays null, getListItemType throws, and
		// getListItemTypeData returns the TypeData passed in.
		this.sType = schemaType;
	}

	public Type getType()
	{
		return type;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public String getFullTypeName()
	{
		return fullTypeName;
	}

	/** Name of the XML schema type. */
	public String getXmlType()
	{
		return elementName;
	}

	public int getSchemaType()
	{
		return sType;
	}

	public int getTypeClass()
	{
		return sType;
	}

	public boolean isListType()
	{
		return sType == Array;
	}

	/** Built-in schema types have no mapped type. */
	public boolean isXsdType()
	{
		return mappedType == null;
	}

	public TypeData getMappedType()
	{
		return mappedType;
	}

	public XmlSchemaPatternFacet getFacet()
	{
		return facet;
	}

	public boolean isComplexType()
	{
		// Every class except Primitive counts as complex, and a primitive counts too once it has a
		// mapped type.
		return sType == Class || sType == Array || sType == Enum || sType == XmlNode || sType == XmlSerializable || !isXsdType();
	}

	public boolean isValueType()
	{
		// With a Type, the type's own flag decides; for data built from names, only primitives and
		// enums count as value types.
		if (type != null)
			return type.isValueType();
		return sType == Primitive || sType == Enum;
	}

	/** Reference types, Nullable types and types marked nullable may be null. */
	public boolean isNullable()
	{
		// For example, int gives false unless the override is set, while Nullable<int> gives true
		// through its generic definition.
		return nullableOverride || !isValueType()
				|| (type != null && type.isGenericType() && type.getGenericTypeDefinition() == Operators.typeOf(com.aspose.ms.System.Nullable.class));
	}

	public void isNullable(boolean value)
	{
		nullableOverride = value;
	}

	/** Item type of a list type: the element type of an array, else what get_Item(int), get(int) or add return or take. */
	public Type getListItemType()
	{
		if (type == null)
			throw new InvalidOperationException("Property ListItemType is not supported for custom types");
		if (listItemType != null)
			return listItemType;
		if (sType != Array)
			throw new InvalidOperationException("Type " + type + " is not an array type");
		// An array yields its element type; other lists use the generic or indexer type and fall
		// back to Object when neither can be found.
		if (type.isArray())
			listItemType = type.getElementType();
		else
		{
			Type generic = getGenericListItemType(type);
			listItemType = generic != null ? generic : Operators.typeOf(Object.class);
		}
		return listItemType;
	}

	public TypeData getListItemTypeData()
	{
		if (listItemTypeData == null && type != null)
			listItemTypeData = TypeTranslator.getTypeData(getListItemType(), null);
		return listItemTypeData;
	}

	/** The item type of a generic collection, or null when it cannot be told. */
	public static Type getGenericListItemType(Type type)
	{
		// A single generic argument is taken as the item type, so List<String> gives String; a
		// type with two arguments goes on to the method lookup.
		if (type.isGenericType())
		{
			Type[] args = type.getGenericArguments();
			if (args != null && args.length == 1)
				return args[0];
		}
		Class<?> jc = type.getJavaClass();
		if (jc == null)
			return null;
		// get_Item is tried before get. An Object return type does not count, so a raw list gives
		// null here and the caller falls back to Object.
		for (String name : new String[]{"get_Item", "get"})
		{
			try
			{
				java.lang.reflect.Method m = jc.getMethod(name, int.class);
				if (m.getReturnType() != Object.class)
					return Operators.typeOf(m.getReturnType());
			}
			catch (NoSuchMethodException e)
			{
				// try the next form
			}
		}
		return null;
	}

	@Override
	public String toString()
	{
		return fullTypeName;
	}
}
