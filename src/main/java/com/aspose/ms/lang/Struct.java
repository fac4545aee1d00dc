package com.aspose.ms.lang;

/**
 * Base of the value types (C# structs). A value type is copied on assignment, boxing and array copies:
 * {@link #Clone()} makes the copy and {@link #CloneTo(Object)} writes this value's fields into another instance.
 */
public abstract class Struct<T>
{
	/** Copies this value's fields into {@code that}. */
	public abstract void CloneTo(T that);

	/** A new instance holding a copy of this value. */
	public abstract T Clone();
}
