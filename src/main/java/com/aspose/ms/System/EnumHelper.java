/*
 * Keeps a process-wide registry that maps each Java class standing in for an enum to an EnumInfo
 * descriptor, which holds that enum's constants as a value-to-name map sorted by value. The static
 * helpers first find the descriptor, loading and initializing the enum class if nothing is
 * registered yet so that its static setup can call register. They then turn values into names,
 * names into values, parse comma-joined flag lists and format values. Plain descriptors give one
 * name per value, while flags descriptors break an unregistered value into the names of its set
 * bits.
 */
package com.aspose.ms.System;

import com.aspose.ms.lang.Struct;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.lang.TagValueCast;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class EnumHelper extends Struct<EnumHelper> {

    /**
     * parse splits its input on these characters, so "A, B" is read as two names.
     */
    public static final char[] EnumSeparatorCharArray = {','};

    @SuppressWarnings("serial")
    public static final class EnumRegistry extends HashMap<Class<?>, EnumInfo> {
        protected EnumRegistry() {
            super();
        }
    }

    public static abstract class EnumInfo {
        @SuppressWarnings("serial")
        public static final class ConstantMap extends TreeMap<Long, String> {
            protected ConstantMap() {
                super();
            }
        }

        private final Class<?> enumClass;
        private final Class<? extends Number> underlyingClass;
        protected final ConstantMap constants;

        protected EnumInfo(Class<?> enumType, Class<? extends Number> underlyingType) {
            enumClass = enumType;
            underlyingClass = underlyingType;
            constants = new ConstantMap();
        }

        /**
         * If two constants share a value, the name added last replaces the earlier one.
         */
        protected final void addConstant(String name, long value) {
            constants.put(value, name);
        }

        public final Class<?> getEnumClass() {
            return (enumClass);
        }

        public final Class<? extends Number> getUnderlineClass() {
            return (underlyingClass);
        }

        protected abstract String getName(long value);

        /**
         * Scans constants in ascending value order and returns the value of the first one whose
         * name StringHelper.compare reports equal; throws ArgumentException when no name matches.
         */
        public final long getValue(String name, boolean ignoreCase) {
            for (Map.Entry<Long, String> pair : constants.entrySet()) {
                if (0 == StringHelper.compare(pair.getValue(), name, ignoreCase)) {
                    return (pair.getKey());
                }
            }

            throw new ArgumentException("Requested value '{0}' was not found.", name);
        }
    }

    public static abstract class PlainEnumInfo extends EnumInfo {
        public PlainEnumInfo(Class<?> enumType, Class<? extends Number> underlyingType) {
            super(enumType, underlyingType);
        }

        @Override
        protected String getName(long value) {
            if (constants.containsKey(value)) {
                return (constants.get(value));
            } else {
                return (Long.toString(value));
            }
        }
    }

    public static abstract class FlagsEnumInfo extends EnumInfo {
        public FlagsEnumInfo(Class<?> enumType, Class<? extends Number> underlyingType) {
            super(enumType, underlyingType);
        }

        @Override
        protected String getName(long flagValue) {
            // Zero is handled on its own because every key passes the subset test below against
            // zero; it yields the zero constant's name or "0".
            if (flagValue == 0) {
                if (constants.containsKey(flagValue)) {
                    return (constants.get(flagValue));
                } else {
                    return (Long.toString(flagValue));
                }
            } else {
                if (constants.containsKey(flagValue)) {
                    return (constants.get(flagValue));
                } else {
                    // Keys are matched in ascending order and XOR clears each matched key's bits,
                    // so later keys can only claim bits that are left. With A=1, AB=3, C=4 and the
                    // value 7: A matches and leaves 6, AB fails since 3&6 is 2, C matches and
                    // leaves 2... which is then 0 after clearing 4 from 6? No: 6^4 is 2, which is
                    // appended as "2", giving "A, C, 2". Bits that no constant covers are appended
                    // as one decimal number.
                    Set<String> set = new LinkedHashSet<String>();
                    for (Map.Entry<Long, String> pair : constants.entrySet()) {
                        Long key = pair.getKey();
                        String name = pair.getValue();
                        if (key != 0 && (key & flagValue) == key) {
                            set.add(name);
                            flagValue ^= key;
                        }
                    }

                    if (flagValue != 0) {
                        set.add(Long.toString(flagValue));
                    }

                    // Names are joined with ", " and no trailing separator, in the order they were
                    // matched.
                    StringBuilder builder = new StringBuilder();
                    for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); ) {
                        builder.append(iterator.next());
                        if (!iterator.hasNext()) {
                            break;
                        }

                        builder.append(", ");
                    }

                    return (builder.toString());
                }
            }
        }
    }

    /**
     * Shared by all threads; reads and writes go through the synchronized lookup and register.
     */
    private static transient volatile EnumRegistry registry = new EnumRegistry();

    private static synchronized EnumInfo lookup(Class<?> enumClass) {
        return (registry.get(enumClass));
    }

    public static synchronized void register(EnumInfo info) {
        registry.put(info.getEnumClass(), info);
    }

    /**
     * On a miss, Class.forName loads and initializes the class so that its static setup can
     * register a descriptor. Load failures are ignored, and the IllegalStateException is thrown
     * only if the second lookup still finds nothing.
     */
    private static EnumInfo getEnumInfo(Class<?> enumClass) {
        EnumInfo enumInfo = lookup(enumClass);
        if (enumInfo == null) {
            // loading the class may register its enum info
            try {
                Class.forName(enumClass.getName());
            } catch (java.lang.Exception ex) {
            }

            enumInfo = lookup(enumClass);
            if (enumInfo == null) {
                throw (new IllegalStateException());
            }
        }

        return (enumInfo);
    }

    private static EnumInfo.ConstantMap getConstants(Class<?> enumClass) {
        EnumInfo enumInfo = getEnumInfo(enumClass);
        return (enumInfo.constants);
    }

    public static String getName(Class<?> enumClass, long value) {
        EnumInfo enumInfo = getEnumInfo(enumClass);

        return (enumInfo.getName(value));
    }

    public static long getValue(Class<?> enumClass, String name) {
        EnumInfo enumInfo = getEnumInfo(enumClass);

        return (enumInfo.getValue(name, false));
    }

    /**
     * Subclasses that model enum instances return their numeric value here; format reads it for
     * values of EnumValueBase types.
     */
    public long get_Value() {
        throw new UnsupportedOperationError("should be overrided");
    }

    public String get_Caption() {
        throw new UnsupportedOperationError("should be overrided");
    }

    /**
     * A live view of the names in ascending value order, not a copy.
     */
    public static Collection<String> getNames(Class<?> enumClass) {
        return (getConstants(enumClass).values());
    }

    public static String[] getNames(Type type) {
        EnumInfo.ConstantMap map = getConstants(type.getJavaClass());
        Collection<String> collection = map.values();
        return (collection.toArray(new String[0]));
    }

    /**
     * Values come out as a Long array in ascending order, wrapped as an ArrayBase.
     */
    public static ArrayBase getValues(Type type) {
        EnumInfo.ConstantMap map = getConstants(type.getJavaClass());

        Set<Long> set = map.keySet();
        Long[] array = set.toArray(new Long[set.size()]);

        return (ArrayBase.wrap((Object) array));
    }

    @Deprecated
    public static boolean isDefined(Class<?> enumClass, long value) {
        EnumInfo.ConstantMap map = getConstants(enumClass);

        return (map.containsKey(value));
    }

    public static boolean isDefined(Type type, long value) {
        return (isDefined(type.getJavaClass(), value));
    }

    /**
     * Compares names with String.equals, so the match is exact and case-sensitive.
     */
    public static boolean isDefined(Type type, String name) {
        EnumInfo.ConstantMap map = getConstants(type.getJavaClass());

        return (map.containsValue(name));
    }

    public static String format(Class<?> enumClass, long value, String formatString) {
        throw new NotSupportedException();
    }

    public static String format(Type enumType, Object value, String formatString) {
        // The arguments are checked in this order before any conversion, so a null value on a
        // non-enum type reports the enum-type error first.
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }

        if (!enumType.isEnum()) {
            throw new ArgumentException("Type provided must be an Enum.", "enumType");
        }

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (formatString == null) {
            throw new ArgumentNullException("format");
        }

        long longValue = 0;

        Type valueType = TagValueCast.typeOf(value.getClass());
        Type underlyingType = getUnderlyingType(enumType);

        // An enum-typed value must be exactly the enum type; it is then read through get_Value,
        // unboxed as a Long or resolved by name.
        if (valueType.isEnum()) {
            if (valueType != enumType) {
                throw new ArgumentException(StringHelper.format("Object must be the same type as the enum. The type passed in was '{0}'; the enum type was '{1}'.", new Object[]{valueType.toString(), enumType.toString()}));
            }

            if (valueType.getBaseType().isEquivalentTo(TagValueCast.typeOf(EnumValueBase.class))) {
                longValue = ((EnumHelper) value).get_Value();
            } else if (valueType.isEquivalentTo(TagValueCast.typeOf(Long.class)) || valueType.isEquivalentTo(TagValueCast.typeOf(long.class))) {
                longValue = (Long) value;
            } else if (valueType.isEquivalentTo(TagValueCast.typeOf(String.class))) {
                longValue = getValue(enumType.getJavaClass(), (String) value);
            }
        } else {
            // A plain number must be exactly the underlying type, for example an Integer for an
            // enum whose underlying class is Integer; a Long is rejected there.
            if (valueType != underlyingType) {
                throw new ArgumentException(StringHelper.format("Enum underlying type and the object must be same type or object. Type passed in was '{0}'; the enum underlying type was '{1}'.", new Object[]{valueType.toString(), underlyingType.toString()}));
            }

            longValue = NumericConverter.toLong(value);
        }

        // Empty or multi-character format strings fail here with the same message as an unknown
        // single letter.
        if (formatString.length() != 1) {
            throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
        }

        switch (formatString.charAt(0)) {
            case 'G':
            case 'g':
            case 'F':
            case 'f':
                // G and F both go through the descriptor's getName, so a flags enum gives combined
                // names such as "A, C".
                return (getName(enumType.getJavaClass(), longValue));
            case 'd':
            case 'D':
                return (Long.toString(longValue));
            case 'X':
            case 'x':
                return (toHexString(Long.valueOf(longValue)));

            default:
                throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
        }
    }

    /**
     * The boxed value's type code picks the hex digit width and the signed or unsigned formatter;
     * a type code not listed here throws.
     */
    private static String toHexString(Object value) {
        switch (Type.getTypeCode(TagValueCast.typeOf(value.getClass()))) {
            case 5: {
                byte num2 = (Byte) value;
                return (HexFormatter.format("X2", num2, null));
            }

            case 6: {
                byte num2 = (Byte) value;
                return (HexFormatter.formatUnsigned("X2", num2, null));
            }

            case 7: {
                short num2 = (Short) value;
                return (HexFormatter.format("X4", num2, null));
            }

            case 8: {
                int num2 = (Integer) value;
                Convert.toUInt16(num2);
                return (HexFormatter.format("X4", num2, null));
            }

            case 9: {
                int num2 = (Integer) value;
                return (HexFormatter.formatUnsigned("X8", num2, null));
            }

            case 10: {
                long num2 = (Long) value;
                return (HexFormatter.format("X8", num2, null));
            }

            case 11: {
                long num2 = (Long) value;
                return (HexFormatter.formatSigned("X16", num2, null));
            }

            case 12: {
                long num2 = (Long) value;
                return (HexFormatter.formatUnsigned("X16", num2, null));
            }

            default:
                throw new UnsupportedOperationError("Unknown enum type.");
        }
    }

    /**
     * Case-sensitive.
     */
    public static long parse(Class<?> enumClass, String name) {
        return (parse(enumClass, name, Boolean.valueOf(false)));
    }

    public static long parse(Class<?> enumClass, String name, Boolean ignoreCase) {
        long value = 0;

        // A single integer token such as "42" is returned as-is without checking the registry, but
        // only if it fits in the int range; otherwise OverflowException is thrown. A numeric token
        // inside a comma list is looked up as a name instead.
        String[] parts = StringHelper.splitAny(name, EnumSeparatorCharArray);
        if (parts.length == 1) {
            long[] intValue = new long[1];
            if (Int64Extensions.tryParse(name, 7, null, intValue)) {
                if ((intValue[0] <= Integer.MAX_VALUE) && (intValue[0] >= Integer.MIN_VALUE)) {
                    return (intValue[0]);
                } else {
                    throw new OverflowException();
                }
            }
        }

        EnumInfo enumInfo = getEnumInfo(enumClass);
        // Each comma-separated name is trimmed and its value is OR-ed into the total. For single-bit
        // constants A=1 and C=4, "A, C" parses to 5.
        for (String el : parts) {
            value = value | enumInfo.getValue(el.trim(), ignoreCase);
        }

        return (value);
    }

    public static long parse(Type type, String name) {
        return (parse(type.getJavaClass(), name));
    }

    public static long parse(Type type, String name, Boolean ignoreCase) {
        return (parse(type.getJavaClass(), name, ignoreCase));
    }

    public static Class<? extends Number> getUnderlyingType(Class<?> enumClass) {
        EnumInfo enumInfo = getEnumInfo(enumClass);
        return (enumInfo.getUnderlineClass());
    }

    public static Type getUnderlyingType(Type type) {
        return (TagValueCast.typeOf(getUnderlyingType(type.getJavaClass())));
    }

    /**
     * Always throws NotSupportedException.
     */
    public static Object toObject(Type type, Object value) {
        throw new NotSupportedException();
    }

    /**
     * Two values are equal only when they share a runtime class and a get_Value result. hashCode
     * returns 0 for every instance, which keeps equal objects hashing alike.
     */
    public static abstract class EnumValueBase extends EnumHelper {
        @Override
        public int hashCode() {
            return (0);
        }

        @Override
        public boolean equals(Object value) {
            if (value instanceof EnumValueBase) {
                if ((value.getClass() == getClass()) && (get_Value() == ((EnumValueBase) value).get_Value())) {
                    return (true);
                } else {
                    return (false);
                }
            } else {
                return (false);
            }
        }
    }

    @Override
    public void CloneTo(EnumHelper other) {
        // CloneTo is not implemented for EnumHelper
    }

    /**
     * Returns this same instance rather than a copy.
     */
    @Override
    public EnumHelper Clone() {
        return (this);
    }
}
