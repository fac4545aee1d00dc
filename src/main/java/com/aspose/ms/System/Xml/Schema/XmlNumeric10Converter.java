/*
 * Converts values of a numeric XML schema type between Decimal, int, long, String and
 * XmlAtomicValue, and reaches the smaller and unsigned integral types through inherited narrowing
 * helpers. Each target has typed overloads plus an Object overload that picks a branch by
 * comparing the value's runtime Type against the Type fields held by the base class. Strings are
 * parsed with the decimal parser when the type code is 14 and with the integer parsers otherwise;
 * Decimal output for other type codes is truncated. Sources the overloads do not recognise go
 * through changeUnsignedType, which rewraps small or unsigned integral boxes as Integer, Long or
 * Decimal and re-enters changeType. Anything still unmatched ends in the inherited changeListType.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.lang.Operators;

/**
 * The only state is the schema type passed to the base constructor. Its type code decides how
 * strings are parsed and how decimals are formatted.
 */
public class XmlNumeric10Converter extends XmlBaseConverter {
    protected XmlNumeric10Converter(XmlSchemaType schemaType) {
        super(schemaType);
    }

    /**
     * Builds a new converter on each call for the given schema type.
     */
    public static XmlValueConverter create(XmlSchemaType schemaType) {
        return new XmlNumeric10Converter(schemaType);
    }

    public Decimal toDecimal(Decimal value) {
        return value;
    }

    public Decimal toDecimal(Integer value) {
        // Every int fits in a Decimal, so this cannot fail. The second argument is passed to
        // castToDecimal unchanged.
        return Operators.castToDecimal(value.intValue(), 9); // widening numeric conversion
    }

    public Decimal toDecimal(Long value) {
        return Operators.castToDecimal(value.longValue(), 11); // widening numeric conversion
    }

    /**
     * Null input throws before parsing. Types whose code is not 14 use the integer parser, so
     * their text goes through XmlConvert.toInteger rather than the decimal grammar.
     */
    public Decimal toDecimal(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (super.getTypeCode() == 14) { // xs:decimal
            return XmlConvert.toDecimal(value);
        } else {
            return XmlConvert.toInteger(value);
        }
    }

    /**
     * Branches test the runtime Type by reference against the base class's cached Type fields. An
     * XmlAtomicValue is asked for its Decimal view. Any other type goes to changeUnsignedType,
     * which rewraps recognised unsigned or small integral boxes and calls changeType again.
     * Whatever it still cannot match ends in changeListType.
     */
    public Decimal toDecimal(Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (srcType == super.DecimalType) {
            return Operators.unboxing(value, Decimal.class);
        } else if (srcType == super.Int32Type) {
            return Operators.castToDecimal((Integer) value, 9); // widening numeric conversion
        } else if (srcType == super.Int64Type) {
            return Operators.castToDecimal((Long) value, 11); // widening numeric conversion
        } else if (srcType == super.StringType) {
            return this.toDecimal((String) value);
        } else if (srcType == super.XmlAtomicValueType) {
            return Operators.unboxing(((XmlAtomicValue) value).valueAs(super.DecimalType), Decimal.class);
        } else {
            return Operators.unboxing(this.changeUnsignedType(value, super.DecimalType, null), Decimal.class);
        }
    }

    /**
     * Narrowing and any range handling are left to the inherited decimalToInt32.
     */
    public int toInt32(Decimal value) {
        return decimalToInt32(value.Clone());
    }

    public int toInt32(Integer value) {
        return value;
    }

    public int toInt32(Long value) {
        // Narrowing from long is left to the inherited int64ToInt32.
        return int64ToInt32(value);
    }

    /**
     * For type code 14 the text is parsed as a full decimal before decimalToInt32 narrows it, so
     * decimal lexical forms reach the narrowing step. Other codes parse directly as an int.
     */
    public int toInt32(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (super.getTypeCode() == 14) { // xs:decimal
            return decimalToInt32((XmlConvert.toDecimal(value)).Clone());
        } else {
            return XmlConvert.toInt32(value);
        }
    }

    /**
     * Uses the same dispatch order as toDecimal(Object), with int as the target. Unrecognised
     * types are converted by changeUnsignedType to Int32Type and then unboxed.
     */
    public int toInt32(Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (srcType == super.DecimalType) {
            return decimalToInt32(Operators.unboxing(value, Decimal.class).Clone());
        } else if (srcType == super.Int32Type) {
            return Operators.unboxing(value, int.class);
        } else if (srcType == super.Int64Type) {
            return int64ToInt32(Operators.unboxing(value, long.class));
        } else if (srcType == super.StringType) {
            return this.toInt32((String) value);
        } else if (srcType == super.XmlAtomicValueType) {
            // The atomic value supplies its own int reading instead of being unboxed here.
            return ((XmlAtomicValue) value).getValueAsInt();
        } else {
            return Operators.unboxing(changeUnsignedType(value, super.Int32Type, null), int.class);
        }
    }

    public long toInt64(Decimal value) {
        return decimalToInt64(value.Clone());
    }

    public long toInt64(Integer value) {
        return value; // widening numeric conversion
    }

    public long toInt64(Long value) {
        return value;
    }

    /**
     * Mirrors toInt32(String), using long as the target: decimal text is narrowed by
     * decimalToInt64, and other text is parsed directly as a long.
     */
    public long toInt64(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (super.getTypeCode() == 14) { // xs:decimal
            return decimalToInt64((XmlConvert.toDecimal(value)).Clone());
        } else {
            return XmlConvert.toInt64(value);
        }
    }

    /**
     * Int32 sources widen to long without loss. Unrecognised types are converted by
     * changeUnsignedType to Int64Type and unboxed.
     */
    public long toInt64(Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (srcType == super.DecimalType) {
            return decimalToInt64(Operators.unboxing(value, Decimal.class).Clone());
        } else if (srcType == super.Int32Type) {
            return ((Integer) value); // widening numeric conversion
        } else if (srcType == super.Int64Type) {
            return Operators.unboxing(value, long.class);
        } else if (srcType == super.StringType) {
            return this.toInt64((String) value);
        } else if (srcType == super.XmlAtomicValueType) {
            return ((XmlAtomicValue) value).getValueAsLong();
        } else {
            return Operators.unboxing(changeUnsignedType(value, super.Int64Type, null), long.class);
        }
    }

    /**
     * Type code 14 keeps the fractional part. Every other code formats the truncated value, so
     * 12.7 is written as "12".
     */
    public String toString(Decimal value) {
        if (super.getTypeCode() == 14) { // xs:decimal
            return XmlConvert.toString_Decimal(value.Clone());
        } else {
            return XmlConvert.toString_Decimal(Decimal.truncate(value.Clone()).Clone());
        }
    }

    public String toString(Integer value) {
        return XmlConvert.toString_Int32(value);
    }

    public String toString(Long value) {
        return XmlConvert.toString_Int64(value);
    }

    /**
     * Text is returned as given. It is not checked against the schema type, and nsResolver is not
     * used.
     */
    public String toString(String value, IXmlNamespaceResolver nsResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return value;
    }

    /**
     * Decimal values go through toString(Decimal), so the truncation rule for non-decimal types
     * applies to them. Int32 and Int64 values are formatted directly. The fallback passes
     * nsResolver on to changeUnsignedType.
     */
    public String toString(Object value, IXmlNamespaceResolver nsResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (srcType == super.DecimalType) {
            return this.toString(Operators.unboxing(value, Decimal.class).Clone());
        } else if (srcType == super.Int32Type) {
            return XmlConvert.toString_Int32(Operators.unboxing(value, int.class));
        } else if (srcType == super.Int64Type) {
            return XmlConvert.toString_Int64(Operators.unboxing(value, long.class));
        } else if (srcType == super.StringType) {
            return (String) value;
        } else if (srcType == super.XmlAtomicValueType) {
            return ((XmlAtomicValue) value).getValue();
        } else {
            return (String) this.changeUnsignedType(value, super.StringType, nsResolver);
        }
    }

    /**
     * ObjectType is first replaced by the schema's default CLR type, so asking for Object gives
     * the natural type of the schema. XmlAtomicValueType and XPathItemType both yield a new
     * XmlAtomicValue. Any other destination is handed to changeIntegralType.
     */
    public Object changeType(Decimal value, Type destinationType) {
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType == ObjectType) {
            destinationType = super.getDefaultClrType();
        }
        if (destinationType == super.DecimalType) {
            return value;
        } else if (destinationType == super.Int32Type) {
            return decimalToInt32(value.Clone());
        } else if (destinationType == super.Int64Type) {
            return decimalToInt64(value.Clone());
        } else if (destinationType == super.StringType) {
            return toString(value.Clone());
        } else if (destinationType == super.XmlAtomicValueType) {
            return new XmlAtomicValue(super.getSchemaType(), value.Clone());
        } else if (destinationType == XPathItemType) {
            return new XmlAtomicValue(super.getSchemaType(), value.Clone());
        } else {
            return this.changeIntegralType(value.Clone(), destinationType, null);
        }
    }

    /**
     * Decimal and Int64 destinations widen without loss. Other integral destinations go through
     * changeIntegralType.
     */
    public Object changeType(Integer value, Type destinationType) {
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType == ObjectType) {
            destinationType = super.getDefaultClrType();
        }
        if (destinationType == super.DecimalType) {
            return Operators.castToDecimal((int) value, 9);
        } else if (destinationType == super.Int32Type) {
            return (int) value;
        } else if (destinationType == super.Int64Type) {
            return (long) value;
        } else if (destinationType == super.StringType) {
            return XmlConvert.toString_Int32((int) value);
        } else if (destinationType == super.XmlAtomicValueType) {
            return new XmlAtomicValue(super.getSchemaType(), (int) value);
        } else if (destinationType == XPathItemType) {
            return new XmlAtomicValue(super.getSchemaType(), (int) value);
        } else {
            // The Integer is passed as an Object. changeIntegralType therefore calls the Object
            // overloads, which unbox it through their Int32 branch.
            return this.changeIntegralType(value, destinationType, null);
        }
    }

    public Object changeType(Long value, Type destinationType) {
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType == ObjectType) {
            destinationType = super.getDefaultClrType();
        }
        if (destinationType == super.DecimalType) {
            return Operators.castToDecimal(value.longValue(), 11);
        } else if (destinationType == super.Int32Type) {
            // An Int32 destination narrows through the inherited int64ToInt32.
            return int64ToInt32((long) value);
        } else if (destinationType == super.Int64Type) {
            return (long) value;
        } else if (destinationType == super.StringType) {
            return XmlConvert.toString_Int64((long) value);
        } else if (destinationType == super.XmlAtomicValueType) {
            return new XmlAtomicValue(super.getSchemaType(), (long) value);
        } else if (destinationType == XPathItemType) {
            return new XmlAtomicValue(super.getSchemaType(), (long) value);
        } else {
            return this.changeIntegralType(value, destinationType, null);
        }
    }

    /**
     * Numeric destinations are parsed by the String overloads above, so the type-code rules apply.
     * Atomic destinations wrap the raw text. Null value or null destination throws before anything
     * else runs.
     */
    public Object changeType(String value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType == ObjectType) {
            destinationType = super.getDefaultClrType();
        }
        if (destinationType == super.DecimalType) {
            return toDecimal(value);
        } else if (destinationType == super.Int32Type) {
            return toInt32(value);
        } else if (destinationType == super.Int64Type) {
            return toInt64(value);
        } else if (destinationType == super.StringType) {
            return value;
        } else if (destinationType == super.XmlAtomicValueType) {
            return new XmlAtomicValue(super.getSchemaType(), value);
        } else if (destinationType == XPathItemType) {
            return new XmlAtomicValue(super.getSchemaType(), value);
        } else {
            return this.changeIntegralType(value, destinationType, nsResolver);
        }
    }

    /**
     * Decimal, Int32, Int64 and String destinations use the Object overloads. Atomic destinations
     * wrap the five recognised source types. Then integral destinations are tried, then
     * source-type rewrapping, and finally changeListType.
     */
    public Object changeType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (destinationType == ObjectType) {
            destinationType = super.getDefaultClrType();
        }
        if (destinationType == super.DecimalType) {
            return this.toDecimal(value);
        } else if (destinationType == super.Int32Type) {
            return this.toInt32(value);
        } else if (destinationType == super.Int64Type) {
            return this.toInt64(value);
        } else if (destinationType == super.StringType) {
            return this.toString(value, nsResolver);
        } else if (destinationType == super.XmlAtomicValueType) {
            // A source type outside these five returns nothing here. Control falls through to the
            // integral and source checks below.
            if (srcType == super.DecimalType) {
                return new XmlAtomicValue(super.getSchemaType(), value);
            } else if (srcType == super.Int32Type) {
                return new XmlAtomicValue(super.getSchemaType(), (Object) Operators.unboxing(value, int.class));
            } else if (srcType == super.Int64Type) {
                return new XmlAtomicValue(super.getSchemaType(), (Object) Operators.unboxing(value, long.class));
            } else if (srcType == super.StringType) {
                return new XmlAtomicValue(super.getSchemaType(), (String) value);
            } else if (srcType == super.XmlAtomicValueType) {
                return (XmlAtomicValue) value;
            }
        } else if (destinationType == XPathItemType) {
            if (srcType == super.DecimalType) {
                return new XmlAtomicValue(super.getSchemaType(), value);
            } else if (srcType == super.Int32Type) {
                return new XmlAtomicValue(super.getSchemaType(), (Object) Operators.unboxing(value, int.class));
            } else if (srcType == super.Int64Type) {
                return new XmlAtomicValue(super.getSchemaType(), (Object) Operators.unboxing(value, long.class));
            } else if (srcType == super.StringType) {
                return new XmlAtomicValue(super.getSchemaType(), (String) value);
            } else if (srcType == super.XmlAtomicValueType) {
                return (XmlAtomicValue) value;
            }
        }
        // Destination checks come before source checks. For example, an Int16 source with an Int16
        // destination goes int32ToInt16(toInt32(value)). toInt32(Object) sends the Int16 to
        // changeUnsignedType, which calls changeType(Integer, Int32Type) and returns the int.
        if (destinationType == super.ByteType) {
            return int32ToByte(toInt32(value));
        } else if (destinationType == super.Int16Type) {
            return int32ToInt16(toInt32(value));
        } else if (destinationType == super.SByteType) {
            return int32ToSByte(toInt32(value));
        } else if (destinationType == super.UInt16Type) {
            return int32ToUInt16(toInt32(value));
        } else if (destinationType == super.UInt32Type) {
            // UInt32 is read through long because its range exceeds int. UInt64 is read through
            // Decimal because its range exceeds long.
            return int64ToUInt32(toInt64(value));
        } else if (destinationType == super.UInt64Type) {
            return decimalToUInt64(toDecimal(value).Clone());
        } else if (srcType == super.ByteType && super.getTypeCode() == 51) { // xs:unsignedByte
            return changeType(Integer.valueOf((byte) value & 0xff), destinationType);
        } else if (srcType == super.Int16Type) {
            return changeType(Integer.valueOf((short) value), destinationType);
        } else if (srcType == super.SByteType) {
            return changeType(Integer.valueOf((byte) value), destinationType);
        } else if (srcType == super.UInt16Type) {
            // The 0xffff mask keeps the low 16 bits, so -1 becomes 65535.
            return changeType(Integer.valueOf((int) value & 0xffff), destinationType);
        } else if (srcType == super.UInt32Type) {
            // The long mask keeps the low 32 bits, so -1 becomes 4294967295.
            return changeType(Long.valueOf((long) value & 0xffffffffL), destinationType);
        } else if (srcType == super.UInt64Type) {
            return changeType(Operators.castToDecimal((Long) value, 12).Clone(), destinationType);
        } else {
            // Every remaining source and destination pair is left to the inherited list
            // conversion, with nsResolver passed on.
            return this.changeListType(value, destinationType, nsResolver);
        }
    }

    /**
     * Rewraps a value whose runtime type the Object overloads did not match. The static type of
     * the new box (Integer, Long or Decimal) selects the two-argument changeType overload. The
     * destination is passed unchanged, so an ObjectType destination is again mapped to the default
     * CLR type.
     */
    private Object changeUnsignedType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        Type valueType = ObjectExtensions.getType(value);
        if (valueType == super.ByteType && super.getTypeCode() == 51) { // xs:unsignedByte
            return changeType(Integer.valueOf((byte) value & 0xff), destinationType);
        } else if (valueType == super.Int16Type) {
            return changeType(Integer.valueOf((short) value), destinationType);
        } else if (valueType == super.SByteType) {
            return changeType(Integer.valueOf((byte) value), destinationType);
        } else if (valueType == super.UInt16Type) {
            return changeType(Integer.valueOf((int) value & 0xffff), destinationType);
        } else if (valueType == super.UInt32Type) {
            return changeType(Long.valueOf((long) value & 0xffffffffL), destinationType);
        } else if (valueType == super.UInt64Type) {
            return changeType(Operators.castToDecimal((Long) value, 12).Clone(), destinationType);
        } else {
            return this.changeListType(value, destinationType, nsResolver);
        }
    }

    /**
     * Selects the read width from the destination range: Int32 for byte, short, sbyte and ushort;
     * Int64 for uint; Decimal for ulong. Each reading is then narrowed by the matching inherited
     * helper.
     */
    private Object changeIntegralType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        if (destinationType == super.ByteType) {
            return int32ToByte(toInt32(value));
        } else if (destinationType == super.Int16Type) {
            return int32ToInt16(toInt32(value));
        } else if (destinationType == super.SByteType) {
            return int32ToSByte(toInt32(value));
        } else if (destinationType == super.UInt16Type) {
            return int32ToUInt16(toInt32(value));
        } else if (destinationType == super.UInt32Type) {
            return int64ToUInt32(toInt64(value));
        } else if (destinationType == super.UInt64Type) {
            return decimalToUInt64(toDecimal(value).Clone());
        } else {
            // Destinations that are not integral are handed to changeListType along with the
            // resolver.
            return this.changeListType(value, destinationType, nsResolver);
        }
    }

}
