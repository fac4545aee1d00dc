package com.aspose.ms.System.Core;

/**
 * System.Object: the root object, made where a caller constructs a plain object.
 */
public class SystemObject
{
	public SystemObject()
	{
	}
}
