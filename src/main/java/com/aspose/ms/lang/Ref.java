package com.aspose.ms.lang;

/**
 * Holder for a C# {@code ref} or {@code out} argument: the callee reads and writes {@link #value}.
 */
public class Ref<T>
{
	public T value;

	public Ref()
	{
	}

	public Ref(T value)
	{
		this.value = value;
	}
}
