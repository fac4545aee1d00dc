package com.aspose.ms.c;

/** Base of the value types (structs) that 001's engines copy through their own clone(). */
public abstract class h implements Cloneable
{
	/** A copy of the value. */
	public abstract Object Clone();

	/** Copies the value into another. */
	public abstract void CloneTo(Object target);
}
