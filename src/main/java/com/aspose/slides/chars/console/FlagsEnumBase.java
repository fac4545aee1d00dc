/*
 * Base class for flag-style enum values that hold a long value and a caption. The or, xor and and
 * operations combine two values and build the result through createInstance. createInstance looks
 * up the caption with getName and calls the subclass's public (long, String) constructor by
 * reflection. Two objects are equal only if both the value and the caption match, and the hash is
 * the value truncated to int.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.InvalidOperationException;

import com.aspose.ms.System.Enum;

public abstract class FlagsEnumBase extends Enum
{
	private long value;
	private String caption;

	static Class stringClass;

	/**
	 * Caches String.class in a static field on first use. There is no locking, so two threads may
	 * both compute it, which gives the same class either way.
	 */
	static Class getStringClass() {
		Class c = stringClass;
		if (c == null) {
			c = new String[0].getClass().getComponentType();
			stringClass = c;
		}
		return c;
	}

	protected FlagsEnumBase(long val, String str) {
		this.value = val;
		this.caption = str;
	}

	public final long get_Value() {
		return this.value;
	}

	public final String get_Caption() {
		return this.caption;
	}

	/**
	 * Builds the instance via reflection through a public (long, String) constructor that
	 * subclasses must declare. Any failure, including one thrown by that constructor, becomes
	 * InvalidOperationException.
	 */
	public static <T extends FlagsEnumBase> T createInstance(Class<T> type, long value) {
		String caption = getName(type, value);

		try {
			return (T)type.getConstructor(new Class[]{Long.TYPE, getStringClass()}).newInstance(new Object[]{com.aspose.slides.system.system.console.console.console.globalization.system.BoxingUtils.box(value), caption});
		} catch (Exception e) {
			throw new InvalidOperationException();
		}
	}

	/**
	 * The result is always of this object's class, even when other is a different subclass.
	 */
	public <T extends FlagsEnumBase> T bitwiseOr(T other) {
		long newValue = this.get_Value() | other.get_Value();
		return (T)createInstance(this.getClass(), newValue);
	}

	public <T extends FlagsEnumBase> T bitwiseXor(T other) {
		long newValue = this.get_Value() ^ other.get_Value();
		return (T)createInstance(this.getClass(), newValue);
	}

	public <T extends FlagsEnumBase> T bitwiseAnd(T other) {
		long newValue = this.get_Value() & other.get_Value();
		return (T)createInstance(this.getClass(), newValue);
	}

	/**
	 * Values that differ only above bit 31 share a hash. This stays consistent with equals,
	 * because equal objects always have equal values.
	 */
	public int hashCode() {
		return (int)this.value;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof FlagsEnumBase)) {
			return false;
		} else {
			FlagsEnumBase other = (FlagsEnumBase)obj;
			return other.value == this.value && StringExtensions.areEqual(other.caption, this.caption);
		}
	}

	public Object Clone() {
		return super.Clone_2();
	}

	public void CloneTo(Object target) {
		super.CloneTo((Enum)target);
	}
}
