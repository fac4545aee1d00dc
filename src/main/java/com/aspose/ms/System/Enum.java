package com.aspose.ms.System;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the .NET-style enums. An enum is a final class of int or long constants that registers
 * an {@link EnumInfo} (a {@link SimpleEnum} or a {@link FlaggedEnum}) from its static
 * initializer; the static methods here map names and values through that registry.
 */
public abstract class Enum {
    private static final Map<Class<?>, EnumInfo> registry = new HashMap<Class<?>, EnumInfo>();

    private static final String FORMAT_ERROR =
            "Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".";

    protected Enum() {
    }

    /**
     * The numeric value of an enum object. Only {@link ObjectEnum} has instances that carry one.
     */
    public long get_Value() {
        throw new InvalidCastException("Enum " + getClass().getName() + " has no value instances.");
    }

    /**
     * The names and values of one enum class, values in ascending order. A value keeps the first
     * name registered for it; every name maps to its value.
     */
    public abstract static class EnumInfo {
        private final Class<?> enumClass;
        private final Class<? extends Number> underlyingClass;
        /** value -> first name registered for it, in ascending value order */
        private final TreeMap<Long, String> names = new TreeMap<Long, String>();
        /** name -> value, in registration order */
        private final LinkedHashMap<String, Long> values = new LinkedHashMap<String, Long>();

        protected EnumInfo(Class<?> enumClass, Class<? extends Number> underlyingClass) {
            this.enumClass = enumClass;
            this.underlyingClass = underlyingClass;
        }

        protected final void addConstant(String name, long value) {
            if (!names.containsKey(value)) {
                names.put(value, name);
            }
            values.put(name, value);
        }

        /**
         * Same as {@link #addConstant}.
         */
        protected final void a(String name, long value) {
            addConstant(name, value);
        }

        /** Same as {@link #addConstant}, under the names some of 001's tables use. */
        protected final void addEntry(String name, long value) {
            addConstant(name, value);
        }

        protected final void addValue(String name, long value) {
            addConstant(name, value);
        }

        protected final void addMember(String name, long value) {
            addConstant(name, value);
        }

        protected final void defineConstant(String name, long value) {
            addConstant(name, value);
        }

        protected final void PEN_STYLE_ENTRY(String name, long value) {
            addConstant(name, value);
        }

        protected final void addName(String name, long value) {
            addConstant(name, value);
        }

        /** Same as {@link #addConstant}, under the name 002's tables use. */
        protected final void do__2(String name, long value) {
            addConstant(name, value);
        }

        public final Class<?> getEnumClass() {
            return enumClass;
        }

        public final Class<? extends Number> getUnderlyingClass() {
            return underlyingClass;
        }

        public abstract boolean isFlags();

        final String getDefinedName(long value) {
            return names.get(value);
        }

        /**
         * The name of a value; for a flags enum, a combination of names joined with ", ". A value
         * that no name covers is given as a number.
         */
        final String getName(long value, boolean asFlags) {
            String name = names.get(value);
            if (name != null) {
                return name;
            }
            if (!asFlags || value == 0) {
                return Long.toString(value);
            }
            // Largest flags first, as .NET does, each taken only if all its bits are still unset.
            ArrayList<String> parts = new ArrayList<String>();
            long rest = value;
            for (Map.Entry<Long, String> entry : names.descendingMap().entrySet()) {
                long flag = entry.getKey();
                if (flag != 0 && (rest & flag) == flag) {
                    parts.add(0, entry.getValue());
                    rest &= ~flag;
                }
            }
            if (rest != 0) {
                return Long.toString(value);
            }
            return String.join(", ", parts);
        }

        final Long findValue(String name, boolean ignoreCase) {
            Long value = values.get(name);
            if (value != null || !ignoreCase) {
                return value;
            }
            for (Map.Entry<String, Long> entry : values.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return null;
        }

        final boolean isDefined(long value) {
            return names.containsKey(value);
        }

        final String[] getNames() {
            // Ordered by value, as .NET returns them.
            ArrayList<String> list = new ArrayList<String>();
            for (Long value : names.keySet()) {
                for (Map.Entry<String, Long> entry : values.entrySet()) {
                    if (entry.getValue().longValue() == value.longValue()) {
                        list.add(entry.getKey());
                    }
                }
            }
            return list.toArray(new String[0]);
        }

        final long[] getValues() {
            long[] result = new long[names.size()];
            int i = 0;
            for (Long value : names.keySet()) {
                result[i++] = value;
            }
            return result;
        }
    }

    /**
     * Info of an enum whose values are single choices.
     */
    public static class SimpleEnum extends EnumInfo {
        public SimpleEnum(Class<?> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }

        @Override
        public boolean isFlags() {
            return false;
        }
    }

    /**
     * Info of an enum whose values are bit flags that may be combined.
     */
    public static class FlaggedEnum extends EnumInfo {
        public FlaggedEnum(Class<?> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }

        @Override
        public boolean isFlags() {
            return true;
        }
    }

    /**
     * Base of enums whose values are objects. Each instance registers itself by class and value.
     */
    public abstract static class ObjectEnum extends Enum {
        private static final Map<Class<?>, Map<Long, ObjectEnum>> instances = new HashMap<Class<?>, Map<Long, ObjectEnum>>();

        private final long value;

        protected ObjectEnum(long value) {
            this.value = value;
            synchronized (instances) {
                Map<Long, ObjectEnum> byValue = instances.get(getClass());
                if (byValue == null) {
                    byValue = new HashMap<Long, ObjectEnum>();
                    instances.put(getClass(), byValue);
                }
                if (!byValue.containsKey(value)) {
                    byValue.put(value, this);
                }
            }
        }

        @Override
        public long get_Value() {
            return value;
        }

        /**
         * The instance of the given class that has the given value.
         */
        public static Object getEnum(Class<?> type, long value) {
            initialize(type);
            synchronized (instances) {
                Map<Long, ObjectEnum> byValue = instances.get(type);
                ObjectEnum result = byValue == null ? null : byValue.get(value);
                if (result == null) {
                    throw new ArgumentException("Requested value '" + value + "' was not found.");
                }
                return result;
            }
        }
    }

    public static void register(EnumInfo info) {
        synchronized (registry) {
            registry.put(info.getEnumClass(), info);
        }
    }

    private static void initialize(Class<?> enumClass) {
        // A class literal does not run static initializers, and the constants are inlined, so the
        // class may not have registered yet.
        try {
            Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            // the class object exists, so it is loaded already
        }
    }

    private static EnumInfo findInfo(Class<?> enumClass) {
        if (enumClass == null) {
            throw new ArgumentNullException("enumType");
        }
        synchronized (registry) {
            EnumInfo info = registry.get(enumClass);
            if (info != null) {
                return info;
            }
        }
        initialize(enumClass);
        synchronized (registry) {
            EnumInfo info = registry.get(enumClass);
            if (info == null && enumClass.isEnum()) {
                // A Java enum: its constants by name, valued by ordinal.
                info = new SimpleEnum(enumClass, Integer.class);
                for (Object constant : enumClass.getEnumConstants()) {
                    info.addConstant(((java.lang.Enum<?>) constant).name(), ((java.lang.Enum<?>) constant).ordinal());
                }
                registry.put(enumClass, info);
            }
            return info;
        }
    }

    private static EnumInfo getInfo(Class<?> enumClass) {
        EnumInfo info = findInfo(enumClass);
        if (info == null) {
            throw new ArgumentException("Type provided must be an Enum.", "enumType");
        }
        return info;
    }

    private static Class<?> classOf(Type enumType) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        return enumType.getJavaClass();
    }

    /**
     * The name of a value, a combination of flag names for a flags enum, or the number itself when
     * no name matches.
     */
    public static String getName(Class<?> enumClass, long value) {
        EnumInfo info = findInfo(enumClass);
        if (info == null) {
            return Long.toString(value);
        }
        return info.getName(value, info.isFlags());
    }

    public static String[] getNames(Type enumType) {
        return getInfo(classOf(enumType)).getNames();
    }

    /**
     * The defined values in ascending order, boxed in the enum's underlying type.
     */
    public static Array getValues(Type enumType) {
        EnumInfo info = getInfo(classOf(enumType));
        long[] values = info.getValues();
        Object array = java.lang.reflect.Array.newInstance(info.getUnderlyingClass(), values.length);
        for (int i = 0; i < values.length; i++) {
            java.lang.reflect.Array.set(array, i, toUnderlying(info, values[i]));
        }
        return Array.boxing(array);
    }

    /**
     * The value of a single name; the comparison is case-sensitive.
     */
    public static long getValue(Class<?> enumClass, String name) {
        return parse(enumClass, name, false);
    }

    public static boolean isDefined(Class<?> enumClass, long value) {
        return getInfo(enumClass).isDefined(value);
    }

    /**
     * Whether the value (a number, a name, or an enum object of the type) is defined.
     */
    public static boolean isDefined(Type enumType, Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Class<?> enumClass = classOf(enumType);
        EnumInfo info = getInfo(enumClass);
        if (value instanceof String) {
            return info.findValue((String) value, false) != null;
        }
        return info.isDefined(toLong(enumClass, value));
    }

    /**
     * Parses a name, a comma-separated list of names (their values are or-ed), or a number.
     */
    public static long parse(Class<?> enumClass, String value, boolean ignoreCase) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        EnumInfo info = getInfo(enumClass);
        String text = value.trim();
        if (text.length() == 0) {
            throw new ArgumentException("Must specify valid information for parsing in the string.", "value");
        }
        char first = text.charAt(0);
        if (Character.isDigit(first) || first == '-' || first == '+') {
            try {
                return Long.parseLong(first == '+' ? text.substring(1) : text);
            } catch (NumberFormatException e) {
                throw new OverflowException("Value was either too large or too small for the enum's underlying type.");
            }
        }
        long result = 0;
        for (String part : text.split(",")) {
            String name = part.trim();
            Long partValue = info.findValue(name, ignoreCase);
            if (partValue == null) {
                throw new ArgumentException("Requested value '" + name + "' was not found.");
            }
            result |= partValue;
        }
        return result;
    }

    public static long parse(Type enumType, String value, boolean ignoreCase) {
        return parse(classOf(enumType), value, ignoreCase);
    }

    /**
     * Formats a value: "G" gives the name (flag names for a flags enum), "F" flag names always,
     * "D" the decimal number, "X" hexadecimal digits as wide as the underlying type.
     */
    public static String format(Type enumType, Object value, String format) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        Class<?> enumClass = classOf(enumType);
        EnumInfo info = getInfo(enumClass);
        long number = value instanceof String ? parse(enumClass, (String) value, false) : toLong(enumClass, value);
        if (format.length() != 1) {
            throw new FormatException(FORMAT_ERROR);
        }
        switch (format.charAt(0)) {
            case 'G':
            case 'g':
                return info.getName(number, info.isFlags());
            case 'F':
            case 'f':
                return info.getName(number, true);
            case 'D':
            case 'd':
                return Long.toString(number);
            case 'X':
            case 'x':
                int digits = 2 * sizeOf(info.getUnderlyingClass());
                String hex = Long.toHexString(number).toUpperCase();
                if (hex.length() > digits) {
                    hex = hex.substring(hex.length() - digits);
                }
                StringBuilder builder = new StringBuilder();
                for (int i = hex.length(); i < digits; i++) {
                    builder.append('0');
                }
                return builder.append(hex).toString();
            default:
                throw new FormatException(FORMAT_ERROR);
        }
    }

    private static int sizeOf(Class<? extends Number> underlyingClass) {
        if (underlyingClass == Byte.class) {
            return 1;
        }
        if (underlyingClass == Short.class) {
            return 2;
        }
        if (underlyingClass == Long.class) {
            return 8;
        }
        return 4;
    }

    private static Number toUnderlying(EnumInfo info, long value) {
        Class<? extends Number> type = info.getUnderlyingClass();
        if (type == Byte.class) {
            return (byte) value;
        }
        if (type == Short.class) {
            return (short) value;
        }
        if (type == Long.class) {
            return value;
        }
        return (int) value;
    }

    private static long toLong(Class<?> enumClass, Object value) {
        if (value instanceof Enum) {
            if (!enumClass.isInstance(value)) {
                throw new ArgumentException("Object must be the same type as the enum. The type passed in was '"
                        + value.getClass().getName() + "'; the enum type was '" + enumClass.getName() + "'.");
            }
            return ((Enum) value).get_Value();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        throw new ArgumentException("Enum underlying type and the object must be same type or object. Type passed in was '"
                + value.getClass().getName() + "'.");
    }
}
