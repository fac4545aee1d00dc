/*
 * Maps types to TypeData descriptors that carry XML schema names, and maps XML primitive names
 * back to TypeData. A static block fills three tables once: nameCache keyed by Type,
 * primitiveTypes keyed by XML name, and nullableTypes holding a nullable twin of every primitive
 * entry. getTypeData first honours an explicit XML data type, then handles Nullable, then consults
 * the static cache and a per-AppDomain cache, and finally derives a new name and stores it in the
 * AppDomain cache. The string helpers build ArrayOf names and split WSDL array type strings into
 * namespace, type and dimension parts.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.AppDomain;
import com.aspose.ms.System.Char;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Nullable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.Schema.XmlSchemaPatternFacet;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlQualifiedName;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

class TypeTranslator
{

	/**
	 * Wrapped in a synchronized table during static initialization; after that this class only
	 * reads it, and new type mappings go to the AppDomain cache instead.
	 */
	static Hashtable nameCache = new Hashtable();
	/**
	 * Keyed by XML type name and written only in the static block, so later lookups see a fixed
	 * set.
	 */
	static Hashtable primitiveTypes;

	/*internal*/static Hashtable primitiveArrayTypes = Hashtable.sync(new Hashtable());
	static Hashtable nullableTypes;

	/**
	 * Guards creation of the AppDomain-level tables in getAppDomainCache.
	 */
	static Object AppDomain_TypeTranslatorCacheLock = new Object();

	/**
	 * Keys of the AppDomain data slots that hold the per-domain caches.
	 */
	private final static String NAME_CACHE_KEY = "System.Xml.Serialization.TypeTranslator.nameCache";
	private final static String NULLABLE_TYPES_KEY = "System.Xml.Serialization.TypeTranslator.nullableTypes";

	static
	{
		nameCache = com.aspose.ms.System.Collections.Hashtable.sync(nameCache);
		nameCache.addItem(Operators.typeOf(Boolean.class), new TypeData(Operators.typeOf(Boolean.class), "boolean", true));
		nameCache.addItem(Operators.typeOf(Short.class), new TypeData(Operators.typeOf(Short.class), "short", true));
		nameCache.addItem(Operators.typeOf(Integer.class), new TypeData(Operators.typeOf(Integer.class), "int", true));
		nameCache.addItem(Operators.typeOf(Long.class), new TypeData(Operators.typeOf(Long.class), "long", true));
		nameCache.addItem(Operators.typeOf(Float.class), new TypeData(Operators.typeOf(Float.class), "float", true));
		nameCache.addItem(Operators.typeOf(Double.class), new TypeData(Operators.typeOf(Double.class), "double", true));
		nameCache.addItem(Operators.typeOf(DateTime.class), new TypeData(Operators.typeOf(DateTime.class), "dateTime", true));
		nameCache.addItem(Operators.typeOf(Decimal.class), new TypeData(Operators.typeOf(Decimal.class), "decimal", true));
		nameCache.addItem(Operators.typeOf(XmlQualifiedName.class), new TypeData(Operators.typeOf(XmlQualifiedName.class), "QName", true));
		nameCache.addItem(Operators.typeOf(String.class), new TypeData(Operators.typeOf(String.class), "string", true));
		XmlSchemaPatternFacet guidFacet = new XmlSchemaPatternFacet();
		guidFacet.setValue("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
		// Guid maps to the XML name guid, with the string entry just above as its base and a
		// pattern facet requiring hex digits grouped 8-4-4-4-12, so that entry must be added
		// first.
		nameCache.addItem(Operators.typeOf(Guid.class), new TypeData(Operators.typeOf(Guid.class), "guid", true, (TypeData)nameCache.get_Item(Operators.typeOf(String.class)), guidFacet));
		nameCache.addItem(Operators.typeOf(Byte.class), new TypeData(Operators.typeOf(Byte.class), "byte", true));
		nameCache.addItem(Operators.typeOf(Character.class), new TypeData(Operators.typeOf(Character.class), "char", true, (TypeData)nameCache.get_Item(Operators.typeOf(int.class).getUnderlyingSystemType()), null));
		nameCache.addItem(Operators.typeOf(Object.class), new TypeData(Operators.typeOf(Object.class), "anyType", false));
		nameCache.addItem(Operators.typeOf(byte[].class), new TypeData(Operators.typeOf(byte[].class), "base64Binary", true));
		nameCache.addItem(Operators.typeOf(XmlNode.class), new TypeData(Operators.typeOf(XmlNode.class), "XmlNode", false));
		nameCache.addItem(Operators.typeOf(XmlElement.class), new TypeData(Operators.typeOf(XmlElement.class), "XmlElement", false));
		primitiveTypes = new Hashtable();
		// Every type added above is also registered under its XML name, so for example dateTime
		// resolves to the DateTime entry.
		for (Iterator iterator = nameCache.getValues().iterator(); iterator.hasNext();)
		{
			TypeData td = (TypeData)iterator.next();
			primitiveTypes.addItem(td.getXmlType(), td);
		}
		// The extra XSD names below reuse DateTime, String or byte[]; they are not in nameCache,
		// so getTypeData by type does not return them and they are found only by XML name.
		primitiveTypes.addItem("date", new TypeData(Operators.typeOf(DateTime.class), "date", true));
		primitiveTypes.addItem("time", new TypeData(Operators.typeOf(DateTime.class), "time", true));
		primitiveTypes.addItem("timePeriod", new TypeData(Operators.typeOf(DateTime.class), "timePeriod", true));
		primitiveTypes.addItem("gDay", new TypeData(Operators.typeOf(String.class), "gDay", true));
		primitiveTypes.addItem("gMonthDay", new TypeData(Operators.typeOf(String.class), "gMonthDay", true));
		primitiveTypes.addItem("gYear", new TypeData(Operators.typeOf(String.class), "gYear", true));
		primitiveTypes.addItem("gYearMonth", new TypeData(Operators.typeOf(String.class), "gYearMonth", true));
		primitiveTypes.addItem("month", new TypeData(Operators.typeOf(DateTime.class), "month", true));
		primitiveTypes.addItem("NMTOKEN", new TypeData(Operators.typeOf(String.class), "NMTOKEN", true));
		primitiveTypes.addItem("NMTOKENS", new TypeData(Operators.typeOf(String.class), "NMTOKENS", true));
		primitiveTypes.addItem("Name", new TypeData(Operators.typeOf(String.class), "Name", true));
		primitiveTypes.addItem("NCName", new TypeData(Operators.typeOf(String.class), "NCName", true));
		primitiveTypes.addItem("language", new TypeData(Operators.typeOf(String.class), "language", true));
		primitiveTypes.addItem("integer", new TypeData(Operators.typeOf(String.class), "integer", true));
		primitiveTypes.addItem("positiveInteger", new TypeData(Operators.typeOf(String.class), "positiveInteger", true));
		primitiveTypes.addItem("nonPositiveInteger", new TypeData(Operators.typeOf(String.class), "nonPositiveInteger", true));
		primitiveTypes.addItem("negativeInteger", new TypeData(Operators.typeOf(String.class), "negativeInteger", true));
		primitiveTypes.addItem("nonNegativeInteger", new TypeData(Operators.typeOf(String.class), "nonNegativeInteger", true));
		primitiveTypes.addItem("ENTITIES", new TypeData(Operators.typeOf(String.class), "ENTITIES", true));
		primitiveTypes.addItem("ENTITY", new TypeData(Operators.typeOf(String.class), "ENTITY", true));
		primitiveTypes.addItem("hexBinary", new TypeData(Operators.typeOf(byte[].class), "hexBinary", true));
		primitiveTypes.addItem("ID", new TypeData(Operators.typeOf(String.class), "ID", true));
		primitiveTypes.addItem("IDREF", new TypeData(Operators.typeOf(String.class), "IDREF", true));
		primitiveTypes.addItem("IDREFS", new TypeData(Operators.typeOf(String.class), "IDREFS", true));
		primitiveTypes.addItem("NOTATION", new TypeData(Operators.typeOf(String.class), "NOTATION", true));
		primitiveTypes.addItem("token", new TypeData(Operators.typeOf(String.class), "token", true));
		primitiveTypes.addItem("normalizedString", new TypeData(Operators.typeOf(String.class), "normalizedString", true));
		primitiveTypes.addItem("anyURI", new TypeData(Operators.typeOf(String.class), "anyURI", true));
		primitiveTypes.addItem("base64", new TypeData(Operators.typeOf(byte[].class), "base64", true));
		primitiveTypes.addItem("duration", new TypeData(Operators.typeOf(String.class), "duration", true));
		nullableTypes = com.aspose.ms.System.Collections.Hashtable.sync(new Hashtable());
		// Builds one nullable twin per primitive entry under the same XML name key;
		// getPrimitiveTypeData and getTypeData pick these when a nullable form is requested.
		for (Iterator iterator1 = primitiveTypes.iterator(); iterator1.hasNext();)
		{
			DictionaryEntry e = (DictionaryEntry)iterator1.next();
			TypeData baseTD = (TypeData)e.getValue();
			TypeData tdNull = new TypeData(baseTD.getType(), baseTD.getXmlType(), true);
			tdNull.isNullable(true);
			nullableTypes.addItem(e.getKey(), tdNull);
		}
	}

	/*internal*/static Hashtable getAppDomain_nameCache()
	{
		return TypeTranslator.getAppDomainCache(NAME_CACHE_KEY);
	}

	/*internal*/static Hashtable getAppDomain_nullableTypes()
	{
		return TypeTranslator.getAppDomainCache(NULLABLE_TYPES_KEY);
	}

	/**
	 * Lazily creates one synchronized table per key in the current AppDomain's data slots. The
	 * second read inside the lock makes a thread that lost the race reuse the table another thread
	 * stored, so all callers share a single table per key.
	 */
	static Hashtable getAppDomainCache(String name)
	{
		Hashtable data = (Hashtable)AppDomain.getCurrentDomain().getData(name);
		if (data == null)
		{
			synchronized (AppDomain_TypeTranslatorCacheLock)
			{
				data = (Hashtable)AppDomain.getCurrentDomain().getData(name);
				if (data == null)
				{
					data = com.aspose.ms.System.Collections.Hashtable.sync(new Hashtable());
					AppDomain.getCurrentDomain().setData(name, data);
				}
			}
		}

		return data;
	}

	public static TypeData getTypeData(Type type)
	{
		return getTypeData(type, null);
	}

	/**
	 * A non-empty previousDataType is an XML primitive name that overrides the name derived from
	 * the type.
	 */
	public static TypeData getTypeData(Type type, String previousDataType)
	{
		type = type.getUnderlyingSystemType();
		// otype keeps the type before Nullable unwrapping, and the caches below are keyed by it,
		// so a Nullable type and its argument are cached separately.
		Type otype = type;

		// Is nullable?
		boolean nullable = false;
		if (type.isGenericType())
		{
			if (type.getGenericTypeDefinition() == Operators.typeOf(Nullable.class))
			{
				nullable = true;
				type = type.getGenericArguments()[0];
			}
		}

		if ((previousDataType != null) && (previousDataType.length() != 0))
		{
			// Throws InvalidOperationException for an unknown name, so the code below never sees a
			// null pt.
			TypeData pt = getPrimitiveTypeData(previousDataType);
			// Example: String[] with data type string gives pt the type String; the element type
			// matches, so a TypeData named ArrayOfString is created and cached under string, and
			// later calls with that data type return it at once whatever the array type.
			if (type.isArray() && (type != pt.getType()))
			{
				// Check for well-known array types.
				TypeData at = (TypeData)primitiveArrayTypes.get_Item(previousDataType);
				if (at != null)
					return at;

				// Element types match?
				if (pt.getType() == type.getElementType())
				{
					// Create a new TypeData entry.
					TypeData atd = new TypeData(type, getArrayName(pt.getXmlType()), false);
					primitiveArrayTypes.set_Item(previousDataType, atd);
					return atd;
				}
				else
					throw new InvalidOperationException(StringExtensions.concat(new Object[]{"Cannot convert values of type '", type.getElementType(), "' to '", previousDataType, "'"}));
			}
			// A nullable type with an explicit data type reuses the nullable twin for that XML
			// name, creating one and storing it in the static table if it is missing.
			if (nullable)
			{
				TypeData nt = (TypeData)nullableTypes.get_Item(pt.getXmlType());
				if (nt == null)
				{
					nt = new TypeData(type, pt.getXmlType(), false);
					nt.isNullable(true);
					nullableTypes.set_Item(pt.getXmlType(), nt);
				}
				return nt;
			}
			return pt;
		}
		else if (nullable)
		{
			// Resolves the Nullable argument first so the nullable entry shares its XML name; the
			// lookup tries the static twins, then the AppDomain table, and only then creates and
			// stores a new entry there.
			TypeData ntd = TypeTranslator.getTypeData(type);
			if (ntd != null)
			{
				TypeData ntn = (TypeData)nullableTypes.get_Item(ntd.getXmlType());
				if (ntn == null)
					ntn = (TypeData)getAppDomain_nullableTypes().get_Item(ntd.getXmlType());

				if (ntn == null)
				{
					ntn = new TypeData(type, ntd.getXmlType(), false);
					ntn.isNullable(true);
					getAppDomain_nullableTypes().set_Item(ntd.getXmlType(), ntn);
				}
				return ntn;
			}
		}

		// Static entries are checked before AppDomain entries, so a built-in mapping is never
		// replaced by a derived one.
		Object cache_tmp = nameCache.get_Item(otype);
		TypeData res = (cache_tmp instanceof TypeData) ? (TypeData)cache_tmp : null;
		if (res != null)
			return res;

		Hashtable appDomain_nameCache = TypeTranslator.getAppDomain_nameCache();
		{
			cache_tmp = appDomain_nameCache.get_Item(otype);
			res = (cache_tmp instanceof TypeData) ? (TypeData)cache_tmp : null;
			if (res != null)
				return res;
		}

		String name;
		// Array names recurse on the element type; for example, an array of String becomes
		// ArrayOfString.
		if (type.isArray())
		{
			name = getArrayName(getTypeData(type.getElementType()).getXmlType());
		}
		else if (type.isGenericType() && !type.isGenericTypeDefinition())
		{
			// A closed generic type is named by its name up to the backtick plus Of, then each
			// argument is appended: arrays and generics by their own XML name, other arguments by
			// their Pascal-cased encoded name.
			name = StringExtensions.concat(new String[]{XmlConvert.encodeLocalName(StringExtensions.substring(type.getName(), 0, StringExtensions.indexOf(type.getName(), '`'))), "Of"});
			for (Type argType : type.getGenericArguments())
			{
				if (argType.isArray() || argType.isGenericType())
					name = StringExtensions.plusEqOperator(name, getTypeData(argType).getXmlType());
				else
					name = StringExtensions.plusEqOperator(name, CodeIdentifier.makePascal(XmlConvert.encodeLocalName(argType.getName())));
			}
		}
		else
		{
			name = XmlConvert.encodeLocalName(type.getName());
		}

		// The new mapping goes only into the AppDomain cache keyed by otype, so later calls for
		// the same type return the cached entry.
		res = new TypeData(type, name, false);
		if (nullable)
			res.isNullable(true);
		appDomain_nameCache.set_Item(otype, res);
		return res;
	}

	public static boolean isPrimitive(Type type)
	{
		// True when the resolved TypeData reports schema type 1, the same value that
		// getDefaultPrimitiveTypeData tests.
		if (getTypeData(type).getSchemaType() == 1)
			return true;
		else
			return false;
	}

	public static TypeData getPrimitiveTypeData(String typeName)
	{
		return getPrimitiveTypeData(typeName, false);
	}

	public static TypeData getPrimitiveTypeData(String typeName, boolean nullable)
	{
		// Entries whose type is not a value type are returned directly even when nullable is
		// requested; value-typed names go to the nullable twins when nullable is true. Unknown
		// names throw instead of returning null.
		TypeData td = (TypeData)primitiveTypes.get_Item(typeName);
		if ((td != null) && (!td.getType().isValueType()))
			return td;
		TypeData tdNull = (TypeData)(((nullable) && (nullableTypes != null)) ? nullableTypes.get_Item(typeName) : primitiveTypes.get_Item(typeName));
		if (tdNull == null)
			throw new InvalidOperationException(StringExtensions.concat(new String[]{"Data type '", typeName, "' not supported"}));
		return tdNull;
	}

	/**
	 * Unlike getPrimitiveTypeData, this returns null for an unknown name.
	 */
	public static TypeData findPrimitiveTypeData(String typeName)
	{
		return (TypeData)primitiveTypes.get_Item(typeName);
	}

	public static TypeData getDefaultPrimitiveTypeData(TypeData primType)
	{
		// If it is a standard xsd primitive type, always return the default
		// mapping.

		if (primType.getSchemaType() == 1)
		{
			// Example: if the date entry reports schema type 1, resolving its DateTime type yields
			// the dateTime entry, which differs, so dateTime is returned as the default.
			TypeData t = getTypeData(primType.getType(), null);
			if (t != primType)
				return t;
		}
		return primType;
	}

	public static boolean isDefaultPrimitiveTpeData(TypeData primType)
	{
		// Compares by reference: only the exact instance that getTypeData hands out for the type
		// counts as the default.
		return (getDefaultPrimitiveTypeData(primType) == primType);
	}

	public static TypeData createCustomType(String typeName, String fullTypeName, String xmlType, int schemaType, TypeData listItemTypeData)
	{
		return new TypeData(typeName, fullTypeName, xmlType, schemaType, listItemTypeData);
	}

	public static String getArrayName(String elemName)
	{
		// Upper-cases the first character with the invariant culture, so int becomes ArrayOfInt;
		// elemName must be non-empty, or charAt(0) throws.
		return StringExtensions.concat(new Object[]{"ArrayOf", Character.valueOf(Char.toUpper(elemName.charAt(0), CultureInfo.getInvariantCulture())), StringExtensions.substring(elemName, 1)});
	}

	public static String getArrayName(String elemName, int dims)
	{
		String res = getArrayName(elemName);
		// Each extra dimension adds one ArrayOf prefix, so int with 3 dimensions gives
		// ArrayOfArrayOfArrayOfInt; a dims of 1 or less leaves the single prefix.
		while (dims > 1)
		{
			res = StringExtensions.concat(new String[]{"ArrayOf", res});
			dims--;
		}
		return res;
	}

	/**
	 * Splits a WSDL array type into out-parameters held in one-element arrays. Example: xsd:int[2]
	 * gives ns xsd, type int and dim [2]; without a colon, int[] gives an empty ns, type int and
	 * dim [].
	 */
	public static void parseArrayType(String arrayType, String[] type, String[] ns, String[] dim)
	{
		// The last colon is used, so a namespace prefix that itself contains colons stays whole.
		int i = StringExtensions.lastIndexOf(arrayType, ":");
		if (i == -1)
			ns[0] = "";
		else
			ns[0] = StringExtensions.substring(arrayType, 0, i);

		int k = StringExtensions.indexOf(arrayType, "[", i + 1);
		// A string without a bracket after the colon has no dimension part and is rejected.
		if (k == -1)
			throw new InvalidOperationException(StringExtensions.concat(new String[]{"Cannot parse WSDL array type: ", arrayType}));
		// The third argument is a length: k - i - 1 is the number of characters between the colon
		// and the bracket.
		type[0] = StringExtensions.substring(arrayType, i + 1, k - i - 1);
		dim[0] = StringExtensions.substring(arrayType, k);
	}
}
