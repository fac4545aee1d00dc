package com.aspose.ms.System;

/**
 * A platform-sized handle. It holds either a number (a native handle or address) or, where Java
 * has no address to give, the object that stands for the handle (a future, a buffer wrapper).
 */
public final class IntPtr
{
	public static final IntPtr Zero = new IntPtr(0L);

	private final long value;
	private final Object target;

	public IntPtr()
	{
		this(0L);
	}

	public IntPtr(int value)
	{
		this((long) value);
	}

	public IntPtr(long value)
	{
		this.value = value;
		this.target = null;
	}

	public IntPtr(Object target)
	{
		this.value = target instanceof Number ? ((Number) target).longValue() : (target == null ? 0 : System.identityHashCode(target));
		this.target = target instanceof Number ? null : target;
	}

	/** Pointer size in bytes of a 64-bit process. */
	public static int getSize()
	{
		return 8;
	}

	public int toInt32()
	{
		if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
			throw new OverflowException("Arithmetic operation resulted in an overflow.");
		return (int) value;
	}

	public long toInt64()
	{
		return value;
	}

	/** True for IntPtr.Zero: no handle and no object behind it. */
	public boolean isNull()
	{
		return value == 0 && target == null;
	}

	public Object asObject()
	{
		return target;
	}

	/** The memory this handle stands for; a Pointer given to the constructor is returned as it is. */
	public com.aspose.ms.core.memory.Pointer toPointer()
	{
		return target instanceof com.aspose.ms.core.memory.Pointer ? (com.aspose.ms.core.memory.Pointer) target
				: com.aspose.ms.core.memory.Pointer.create(target);
	}

	public static boolean op_Equality(IntPtr a, IntPtr b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public static boolean op_Inequality(IntPtr a, IntPtr b)
	{
		return !op_Equality(a, b);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof IntPtr))
			return false;
		IntPtr p = (IntPtr) o;
		return value == p.value && target == p.target;
	}

	@Override
	public int hashCode()
	{
		return (int) value ^ (int) (value >>> 32);
	}

	@Override
	public String toString()
	{
		return Long.toString(value);
	}
}
