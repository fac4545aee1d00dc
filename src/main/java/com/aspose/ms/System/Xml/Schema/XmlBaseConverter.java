/*
 * Underlies the value converters: subclasses override changeType and the narrow toX methods, and
 * anything they leave alone falls back here. Here every numeric target throws
 * InvalidCastException, and the remaining routes end in changeListType. List handling converts
 * each item or token back through the virtual changeType and toString, so a subclass's
 * single-value rules also apply inside lists. The static narrowing helpers give subclasses
 * range-checked conversions that throw OverflowException.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.InvalidCastException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.TimeSpan;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.Utils.Res;
import com.aspose.ms.System.Xml.XPath.XPathItem;
import com.aspose.ms.System.Xml.XmlQualifiedName;
import com.aspose.ms.lang.Operators;

import java.math.BigDecimal;

/**
 * Shared part of the value converters: the well-known CLR types, narrowing helpers that check
 * ranges, list conversions, and the default "conversion not supported" answers. Java has no
 * unsigned boxes, so the unsigned types share the box of the signed type one size up (byte and
 * sbyte both Byte).
 */
public abstract class XmlBaseConverter extends XmlValueConverter {
    /**
     * Destinations are compared with these tokens by reference (==), as in changeListType and
     * XmlMiscConverter.changeType.
     */
    protected static final Type ObjectType = Operators.typeOf(Object.class);
    protected static final Type XPathItemType = Operators.typeOf(XPathItem.class);
    protected static final Type XmlAtomicValueType = Operators.typeOf(XmlAtomicValue.class);
    protected static final Type StringType = Operators.typeOf(String.class);
    protected static final Type BooleanType = Operators.typeOf(Boolean.class);
    /**
     * ByteType and SByteType are built from the same Byte class, and UInt32Type, Int64Type and
     * UInt64Type all from Long, so a converter cannot tell those destinations apart by class.
     */
    protected static final Type ByteType = Operators.typeOf(Byte.class);
    protected static final Type SByteType = Operators.typeOf(Byte.class);
    protected static final Type Int16Type = Operators.typeOf(Short.class);
    protected static final Type UInt16Type = Operators.typeOf(Integer.class);
    protected static final Type Int32Type = Operators.typeOf(Integer.class);
    protected static final Type UInt32Type = Operators.typeOf(Long.class);
    protected static final Type Int64Type = Operators.typeOf(Long.class);
    protected static final Type UInt64Type = Operators.typeOf(Long.class);
    protected static final Type DecimalType = Operators.typeOf(Decimal.class);
    protected static final Type DoubleType = Operators.typeOf(Double.class);
    protected static final Type SingleType = Operators.typeOf(Float.class);
    protected static final Type DateTimeType = Operators.typeOf(DateTime.class);
    protected static final Type TimeSpanType = Operators.typeOf(TimeSpan.class);
    protected static final Type ByteArrayType = Operators.typeOf(byte[].class);
    protected static final Type XmlQualifiedNameType = Operators.typeOf(XmlQualifiedName.class);

    private final XmlSchemaType schemaType;
    private final int typeCode;
    private final Type clrTypeDefault;

    protected XmlBaseConverter(XmlSchemaType schemaType) {
        if (schemaType == null)
            throw new ArgumentNullException("schemaType");
        // When the schema type has no datatype, the default CLR type falls back to String.
        XmlSchemaDatatype datatype = schemaType.getDatatype();
        this.schemaType = schemaType;
        this.typeCode = schemaType.getTypeCode();
        // A primitive value type stands for its box here (int -> Integer), as values are boxed.
        this.clrTypeDefault = datatype == null ? StringType : datatype.getValueType().getUnderlyingSystemType();
    }

    public XmlSchemaType getSchemaType() {
        return schemaType;
    }

    /** XmlTypeCode of the schema type. */
    public int getTypeCode() {
        return typeCode;
    }

    /** The CLR type the schema type's values have when nothing else is asked for. */
    public Type getDefaultClrType() {
        return clrTypeDefault;
    }

    /**
     * Shows the schema type as "xs:" followed by its numeric type code, and writes "null" for a
     * missing source or destination type.
     */
    protected RuntimeException createInvalidClrMappingException(Type sourceType, Type destinationType) {
        return new InvalidCastException(Res.getString("Xml type '{0}' does not support a conversion from Clr type '{1}' to Clr type '{2}'.",
                "xs:" + typeCode, sourceType == null ? "null" : sourceType.getName(), destinationType == null ? "null" : destinationType.getName()));
    }

    private RuntimeException unsupported(Object value, Type destination) {
        return createInvalidClrMappingException(value == null ? null : ObjectExtensions.getType(value), destination);
    }

    /**
     * Unlike the numeric methods, this goes through changeType, so it works whenever the
     * subclass's changeType yields a Boolean.
     */
    public boolean toBoolean(Object value) {
        return (Boolean) changeType(value, BooleanType, null);
    }

    public int toInt32(Object value) {
        throw unsupported(value, Int32Type);
    }

    public long toInt64(Object value) {
        throw unsupported(value, Int64Type);
    }

    public Decimal toDecimal(Object value) {
        throw unsupported(value, DecimalType);
    }

    public double toDouble(Object value) {
        throw unsupported(value, DoubleType);
    }

    public float toSingle(Object value) {
        throw unsupported(value, SingleType);
    }

    public String toString(Object value) {
        return toString(value, null);
    }

    public String toString(Object value, IXmlNamespaceResolver nsResolver) {
        return (String) changeType(value, StringType, nsResolver);
    }

    public Object changeType(Object value, Type destinationType) {
        return changeType(value, destinationType, null);
    }

    public Object changeType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        return changeListType(value, destinationType, nsResolver);
    }

    /**
     * Lists: an array becomes its items' text joined with spaces; text becomes an array of the
     * destination's element type, one item per white-space separated token. Anything else is not
     * supported.
     */
    protected Object changeListType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        if (value == null)
            throw new ArgumentNullException("value");
        Class<?> valueClass = value.getClass();
        // Each element is formatted through the virtual toString, so an array 1, 2, 3 becomes "1 2
        // 3" when the subclass writes each number as its digits, and an empty array gives "".
        // Array.get boxes primitive elements, so int[] is handled like Integer[].
        if (destinationType == StringType && valueClass.isArray()) {
            StringBuilder sb = new StringBuilder();
            int n = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < n; i++) {
                if (i > 0)
                    sb.append(' ');
                sb.append(toString(java.lang.reflect.Array.get(value, i), nsResolver));
            }
            return sb.toString();
        }
        if (value instanceof String && destinationType != null && destinationType.isArray()) {
            String t = ((String) value).trim();
            // Trimming first keeps leading and trailing blanks from yielding empty tokens: " 1
            // 2\t3 " becomes "1  2\t3" and splits into "1", "2", "3". Text that is empty or only
            // blanks gives a zero-length array.
            String[] tokens = t.length() == 0 ? new String[0] : t.split("[ \\t\\r\\n]+");
            Type elementType = destinationType.getElementType();
            Class<?> elementClass = elementType.getJavaClass();
            // The array is created from the element type's Java class, so each item returned by
            // changeType must fit it, or Array.set throws IllegalArgumentException.
            Object array = java.lang.reflect.Array.newInstance(elementClass, tokens.length);
            for (int i = 0; i < tokens.length; i++) {
                Object item = changeType(tokens[i], elementType, nsResolver);
                java.lang.reflect.Array.set(array, i, item);
            }
            return array;
        }
        // Also reached for a null destination, and the message then shows "null" as the
        // destination.
        throw unsupported(value, destinationType);
    }

    private static OverflowException overflow(Object value, String typeName) {
        return new OverflowException(Res.getString("Value '{0}' was either too large or too small for {1}.", String.valueOf(value), typeName));
    }

    /**
     * The range test uses the exact decimal before intValue drops the fraction toward zero. So 7.9
     * gives 7 and -7.9 gives -7, but 2147483647.5 throws even though its whole part would fit.
     */
    protected static int decimalToInt32(Decimal value) {
        BigDecimal v = value.toJava();
        if (v.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0 || v.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0)
            throw overflow(v.toPlainString(), "Int32");
        return v.intValue();
    }

    /**
     * Same rule with Int64 bounds: the fraction is dropped only after the check passes.
     */
    protected static long decimalToInt64(Decimal value) {
        BigDecimal v = value.toJava();
        if (v.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0 || v.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0)
            throw overflow(v.toPlainString(), "Int64");
        return v.longValue();
    }

    /** The unsigned 64-bit value in the bits of a long. */
    protected static long decimalToUInt64(Decimal value) {
        // After the check, toBigInteger drops the fraction and longValue keeps the low 64 bits, so
        // 18446744073709551615 comes out as -1L and 2^63 as Long.MIN_VALUE. A negative fraction
        // such as -0.5 throws because its signum is negative.
        BigDecimal v = value.toJava();
        if (v.signum() < 0 || v.compareTo(new BigDecimal("18446744073709551615")) > 0)
            throw overflow(v.toPlainString(), "UInt64");
        return v.toBigInteger().longValue();
    }

    protected static int int64ToInt32(long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
            throw overflow(value, "Int32");
        return (int) value;
    }

    /**
     * The result stays in a long, so 4294967295 is returned unchanged instead of wrapping to -1.
     */
    protected static long int64ToUInt32(long value) {
        if (value < 0 || value > 0xFFFFFFFFL)
            throw overflow(value, "UInt32");
        return value;
    }

    protected static short int32ToInt16(int value) {
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE)
            throw overflow(value, "Int16");
        return (short) value;
    }

    /** Unsigned byte 0..255 in the bits of a byte. */
    protected static byte int32ToByte(int value) {
        if (value < 0 || value > 255)
            throw overflow(value, "Byte");
        // The cast keeps the low 8 bits, so 200 is stored as (byte) -56, and masking with 0xFF
        // recovers 200.
        return (byte) value;
    }

    protected static byte int32ToSByte(int value) {
        if (value < Byte.MIN_VALUE || value > Byte.MAX_VALUE)
            throw overflow(value, "SByte");
        return (byte) value;
    }

    /**
     * Returned as an int, so 65535 stays 65535 rather than turning negative in a short.
     */
    protected static int int32ToUInt16(int value) {
        if (value < 0 || value > 65535)
            throw overflow(value, "UInt16");
        return value;
    }
}
