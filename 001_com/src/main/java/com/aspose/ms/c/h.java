package com.aspose.ms.c;

/** Base of the value types (structs) that 001's engines copy through their own clone(). */
public abstract class h implements Cloneable
{
}
