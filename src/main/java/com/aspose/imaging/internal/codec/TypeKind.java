/*
 * Lists the Java primitive types and their wrapper classes, plus a catch-all Object kind, each
 * constant holding its class. fromClass maps a class to its kind by equality checks, while parse
 * and allKinds give lookup by constant name and the full list of constants.
 */
package com.aspose.imaging.internal.codec;

public enum TypeKind
{
	Object(java.lang.Object.class),
	BooleanPrimitive(boolean.class),
	BooleanObject(java.lang.Boolean.class),
	BytePrimitive(byte.class),
	ByteObject(java.lang.Byte.class),
	ShortPrimitive(short.class),
	ShortObject(java.lang.Short.class),
	CharPrimitive(char.class),
	CharObject(java.lang.Character.class),
	IntPrimitive(int.class),
	IntObject(java.lang.Integer.class),
	FloatPrimitive(float.class),
	FloatObject(java.lang.Float.class),
	LongPrimitive(long.class),
	LongObject(java.lang.Long.class),
	DoublePrimitive(double.class),
	DoubleObject(java.lang.Double.class);
	
	/**
	 * Returns a copy, so a caller that changes the array leaves the enum's own order alone.
	 */
	public static TypeKind[]allKinds()
	{
		return values().clone();
	}
	
	/**
	 * Matches the exact constant name, such as "IntObject"; an unknown name throws
	 * IllegalArgumentException, and a null name throws NullPointerException.
	 */
	public static TypeKind parse(String name)
	{
		return valueOf(TypeKind.class, name);
	}
	
	private java.lang.Class javaType;
	
	private TypeKind(java.lang.Class javaType)
	{
		this.javaType =javaType;
	}
	
	public static TypeKind fromClass(java.lang.Class javaType)
	{
		// A null class throws NullPointerException at this first equals call.
		if(javaType.equals(boolean.class))
			return BooleanPrimitive;
		if(javaType.equals(java.lang.Boolean.class))
			return BooleanObject;
		if(javaType.equals(byte.class))
			return BytePrimitive;
		if(javaType.equals(java.lang.Byte.class))
			return ByteObject;
		if(javaType.equals(short.class))
			return ShortPrimitive;
		if(javaType.equals(java.lang.Short.class))
			return ShortObject;
		if(javaType.equals(char.class))
			return CharPrimitive;
		if(javaType.equals(java.lang.Character.class))
			return CharObject;
		if(javaType.equals(int.class))
			return IntPrimitive;
		if(javaType.equals(java.lang.Integer.class))
			return IntObject;
		if(javaType.equals(float.class))
			return FloatPrimitive;
		if(javaType.equals(java.lang.Float.class))
			return FloatObject;
		if(javaType.equals(long.class))
			return LongPrimitive;
		if(javaType.equals(java.lang.Long.class))
			return LongObject;
		if(javaType.equals(double.class))
			return DoublePrimitive;
		if(javaType.equals(java.lang.Double.class))
			return DoubleObject;
		
		// Any class not listed above, including arrays and String, falls back to the Object kind.
		return Object;
	}	
}
