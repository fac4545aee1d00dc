package com.aspose.ms.core.memory;

/**
 * The memory an IntPtr points at. Java has no addresses, so it holds the object (usually a byte array) that
 * stands for that memory.
 */
public final class Pointer
{
	private final Object data;

	private Pointer(Object data)
	{
		this.data = data;
	}

	public static Pointer create(Object data)
	{
		return new Pointer(data);
	}

	public Object getData()
	{
		return data;
	}
}
