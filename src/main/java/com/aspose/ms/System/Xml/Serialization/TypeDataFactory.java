package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Type;

/**
 * Public access to the type data table of TypeTranslator.
 */
public final class TypeDataFactory
{
	private TypeDataFactory()
	{
	}

	public static TypeData getTypeData(Type type)
	{
		return TypeTranslator.getTypeData(type);
	}

	/** With a non-empty dataType the type is mapped to that schema type. */
	public static TypeData getTypeDataForDataType(Type type, String dataType)
	{
		return TypeTranslator.getTypeData(type, dataType);
	}

	public static TypeData getPrimitiveTypeData(String typeName)
	{
		return TypeTranslator.getPrimitiveTypeData(typeName);
	}

	public static String getArrayName(String elemName)
	{
		return TypeTranslator.getArrayName(elemName);
	}
}
