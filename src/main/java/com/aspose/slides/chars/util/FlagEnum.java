/*
 * Base for enum-like classes whose constants wrap an int and can be combined bitwise. Each
 * constant built with the int constructor registers itself in a per-class set inside the shared
 * instancesByClass map. assignNames copies each static field's name onto its constant. getName
 * later derives an instance's text from that set, splitting values of flag types into member
 * names. or, xor, and, and of create fresh instances through the class's no-argument constructor;
 * FlagEnum's own no-argument constructor does not register.
 */
package com.aspose.slides.chars.util;

import com.aspose.slides.chars.console.ArrayBase;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.slides.impl.impl.console.console.console.util.impl.LineStyle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class FlagEnum<T extends FlagEnum<T>> {
	protected int value;
	protected String name;

	/**
	 * Both maps are shared by every subclass and are only touched inside code synchronized on
	 * FlagEnum.class.
	 */
	private static transient volatile HashMap<Class, Object> instancesByClass = new LinkedHashMap<Class, Object>();
	private static transient volatile HashMap<Class, Boolean> flagsTypeCache = new LinkedHashMap<Class, Boolean>();
	static Class arrayBaseClass;

	protected FlagEnum() {
	}

	protected FlagEnum(int value) {
		this.value = value;
		register(this);
	}

	// cached per class: whether the class carries the ArrayBase attribute
	protected static synchronized boolean isFlagsType(Class c1) {
		Boolean flagsType = flagsTypeCache.get(c1);
		if(flagsType == null)
		{
			Class arrayBaseClass1 = arrayBaseClass;
			if (arrayBaseClass1 == null) {
				ArrayBase[] ArrayBase = new ArrayBase[0];
				arrayBaseClass1 = ArrayBase.getClass().getComponentType();
				arrayBaseClass = arrayBaseClass1;
			}
			flagsType = LineStyle.getAttribute(c1, arrayBaseClass1) != null;
			flagsTypeCache.put(c1, flagsType);
		}	return flagsType;
	}

    private void register(FlagEnum flag) {
		Class c1 = flag.getClass();
		synchronized (FlagEnum.class) {
			// equals compares by value, so a constant whose value matches one already registered
			// is not added to the set.
			Object set = instancesByClass.get(c1);
			if (set == null) {
				set = new LinkedHashSet<T>();
				instancesByClass.put(c1, set);
			}
			((HashSet<T>)set).add((T)flag);
		}
	}

	private static <T extends FlagEnum<T>> T createInstance(Class<T> c1) {
		T instance = null;
		try {
			// Needs a reachable no-argument constructor; any failure is passed to
			// ExceptionHelper.handleAs.
			instance = c1.newInstance();
		} catch (Throwable e) {
			com.aspose.slides.chars.console.impl.ExceptionHelper.handleAs(e, com.aspose.slides.chars.console.impl.ExceptionKind.INSTANTIATION);
		}
		return instance;
    }

	private static <T extends FlagEnum<T>> T createWithValue(int value, Class<T> c1) {
		T instance = createInstance(c1);
        instance.value = value;
        return instance;
    }

	private T withValue(int i) {
		return (T) createWithValue(i, (Class) getClass());
	}

	public int getValue() {
			return value;
	}

   	public static <T extends FlagEnum<T>> T of(int value, Class<T> c1){
		return createWithValue(value, c1);
	}

   	public T or(T enumValue) {
		return withValue(enumValue.value | value);
	}

	public T xor(T enumValue) {
		return withValue(enumValue.value ^ value);
	}

	public T and(T enumValue) {
		return withValue(enumValue.value & value);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// A Number matches by its intValue, so a constant with value 4 equals both Integer 4 and
		// Long 4L.
		if (o instanceof Number) return this.value == ((Number) o).intValue();
		if (o instanceof FlagEnum)
		{
			return this.value==((FlagEnum) o).value;
		}
		return  false;
	}

	@Override
	public int hashCode() {
		return value ^ (int)(value >>> 32);
	}

	protected static void assignNames(Class c1) {
		Field[] declaredFields = c1.getDeclaredFields();
		for (Field f : declaredFields) {
			// Picks every static field whose declared type can hold a c1 and names the referenced
			// constant after that field. This must run before getName for constant names to
			// appear.
			if (Modifier.isStatic(f.getModifiers())&&f.getType().isAssignableFrom(c1)) {
				try {
					f.setAccessible(true);
					((FlagEnum)f.get(null)).name = f.getName();
				} catch (IllegalAccessException e) {
					com.aspose.slides.chars.console.impl.ExceptionHelper.handle(e);
				}
			}
		}
	}

	public String getName() {
		// The name is built once under the class lock and then kept. A class with no registered
		// constants yields empty text.
		if(name == null){
			synchronized (FlagEnum.class) {
				Class c1 = getClass();
				HashSet<T> set = (HashSet<T>)instancesByClass.get(c1);
				name = "";
				if (set!=null) {
					name = buildName(set, isFlagsType(getClass()));
				}
			}
		}
		return name;
	}

	// exact match first; for flag types otherwise every member whose bits are all set, then any leftover bits as a number
	private String buildName(HashSet<T> set, boolean flags){

		// Example with members A=1, B=2, C=4 on a flags type: value 3 has no exact match, and the
		// second loop takes A then B, leaving 0, which gives "A, B". Value 9 takes A and leaves 8,
		// giving "A, 8". On a non-flags type, value 3 gives "3".
		HashSet<T> bitVec = new LinkedHashSet<T>();
		int bitMap = value;
		for (FlagEnum enumValue : set) {
			if (this==enumValue || bitMap == enumValue.value) {
				bitVec.add((T)enumValue);
				bitMap ^= enumValue.value;
				break;
			}
		}
		if (flags && bitVec.size()==0){
			for (FlagEnum enumValue : set) {
				// Zero-valued members are skipped because every value contains all of their bits.
				if (this==enumValue || enumValue.value == 0) continue;
				if ((bitMap&enumValue.value) == enumValue.value) {
					bitVec.add((T)enumValue);
					bitMap ^= enumValue.value;
				}
			}
		}
		if ( bitMap != 0 ) {
			FlagEnum value = withValue(bitMap);
			value.name = Long.toString(bitMap);
			bitVec.add((T)value);
		}

		StringBuffer sb = new StringBuffer();
		Iterator<T> it = bitVec.iterator();
		while ( it.hasNext() ){
			sb.append( it.next().name );
			if (it.hasNext())sb.append(", ");
			else break;
		}
		return sb.toString();
	}

	public String describe() {
		return "" +
				LineStyle.getClassName(getClass()) +
				"{" +
				"value=" + value +
				", name='" + getName() + '\'' +
				'}';
	}

	/**
	 * FlagEnum values match by value, Numbers by intValue and Strings by constant name. Any other
	 * type, null included, throws IllegalStateException, but only when the class has registered
	 * constants.
	 */
	public static synchronized <T extends FlagEnum<T>> Boolean isDefined(Class<T> c1, Object value) {
		HashSet<T> set = (HashSet<T>)instancesByClass.get(c1);
		if (set == null) return false;
		for(FlagEnum flag : set){
			if(value instanceof FlagEnum) {
				if (flag.equals(value))
					return true;
			} else if (value instanceof Number)
			{
				if (flag.value == ((Number) value).intValue())
						return true;
			} else if (value instanceof String)
			{
				if (flag.name.equals((String) value))
					return true;
			} else {
				throw new IllegalStateException("value is not type BaseEnum, Integer or String");
			}
		}
		return false;
	}

	public String toString() {
		return getName();
	}

	/**
	 * Always throws NotSupportedException; the generic return type lets a call stand where a T is
	 * expected.
	 */
	public static <T extends FlagEnum<T>> T throwUnsupported(Class<T> c1){
		throw new NotSupportedException();
	}
}
