/*
 * Converts values of a floating-point XML schema type between double, float, String and
 * XmlAtomicValue. As in the integral converter, there are typed overloads plus Object overloads
 * that dispatch on the runtime Type held by the base class. Type code 15 makes strings parse and
 * format with single precision; other codes use double precision. Runtime types that are not
 * recognised, and destinations not handled here, go straight to the inherited changeListType;
 * there is no unsigned rewrapping step.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.lang.Operators;

/**
 * Keeps no state of its own. The schema type given to the base constructor supplies the type code
 * and the default CLR type.
 */
public class XmlNumeric2Converter extends XmlBaseConverter {
    protected XmlNumeric2Converter(XmlSchemaType schemaType) {
        super(schemaType);
    }

    /**
     * Builds a new converter on each call for the given schema type.
     */
    public static XmlValueConverter create(XmlSchemaType schemaType) {
        return new XmlNumeric2Converter(schemaType);
    }

    public double toDouble(Double value) {
        return value;
    }

    /**
     * Every float value is exactly representable as a double.
     */
    public double toDouble(Float value) {
        return value; // widening numeric conversion
    }

    /**
     * For type code 15 the text is parsed as a float and then widened. The result keeps float
     * precision, so "0.1" yields 0.10000000149011612 rather than 0.1.
     */
    public double toDouble(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (super.getTypeCode() == 15) { // xs:float
            return XmlConvert.toSingle(value);
        }
        return XmlConvert.toDouble(value);
    }

    /**
     * Double and Single sources unbox directly, Strings follow the parsing rule above, and atomic
     * values give their own double. Other types go to changeListType with Double as the target.
     */
    public double toDouble(Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (srcType == super.DoubleType) {
            return Operators.unboxing(value, double.class);
        } else if (srcType == super.SingleType) {
            return (float) value; // widening numeric conversion
        } else if (srcType == super.StringType) {
            return this.toDouble((String) value);
        } else if (srcType == super.XmlAtomicValueType) {
            return ((XmlAtomicValue) value).getValueAsDouble();
        } else {
            return Operators.unboxing(changeListType(value, super.DoubleType, null), double.class);
        }
    }

    /**
     * Java's double-to-float narrowing rounds to the nearest float. Magnitudes beyond the float
     * range become infinity.
     */
    public float toSingle(Double value) {
        return (float) value.doubleValue();
    }

    public float toSingle(Float value) {
        return value;
    }

    /**
     * Other type codes parse at double precision and then narrow to float, so the text is rounded
     * twice.
     */
    public float toSingle(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (super.getTypeCode() == 15) { // xs:float
            return XmlConvert.toSingle(value);
        }
        return (float) XmlConvert.toDouble(value);
    }

    public float toSingle(Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (srcType == super.DoubleType) {
            return Operators.unboxing(value, double.class).floatValue();
        } else if (srcType == super.SingleType) {
            return Operators.unboxing(value, float.class);
        } else if (srcType == super.StringType) {
            return this.toSingle((String) value);
        } else if (srcType == super.XmlAtomicValueType) {
            // The atomic value is asked for its Single view, which is then unboxed.
            return Operators.unboxing(((XmlAtomicValue) value).valueAs(super.SingleType), float.class);
        } else {
            return Operators.unboxing(changeListType(value, super.SingleType, null), float.class);
        }
    }

    /**
     * Type code 15 narrows to float before formatting, so the text reflects float precision.
     */
    public String toString(Double value) {
        if (super.getTypeCode() == 15) { // xs:float
            return XmlConvert.toString_Float((float) ((double) value));
        }
        return XmlConvert.toString_Double(value);
    }

    public String toString(Float value) {
        if (super.getTypeCode() == 15) { // xs:float
            return XmlConvert.toString_Float(value);
        }
        // The float is widened and written with the double formatter.
        return XmlConvert.toString_Double(value.floatValue());
    }

    /**
     * Text is returned as given, without checking it against the schema type. nsResolver is not
     * used.
     */
    public String toString(String value, IXmlNamespaceResolver nsResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return value;
    }

    /**
     * Double and Single sources go through the typed toString overloads, so the type-code rule
     * applies to them. Other unrecognised types go to changeListType, which must return a String.
     */
    public String toString(Object value, IXmlNamespaceResolver nsResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        Type srcType = ObjectExtensions.getType(value);
        if (srcType == super.DoubleType) {
            return this.toString(Operators.unboxing(value, double.class));
        } else if (srcType == super.SingleType) {
            return this.toString(Operators.unboxing(value, float.class));
        } else if (srcType == super.StringType) {
            return (String) value;
        } else if (srcType == super.XmlAtomicValueType) {
            return ((XmlAtomicValue) value).getValue();
        } else {
            return (String) changeListType(value, super.StringType, nsResolver);
        }
    }

    /**
     * ObjectType is first resolved to the schema's default CLR type. Both atomic destinations wrap
     * the double. Any other destination goes to changeListType without a resolver.
     */
    public Object changeType(Double value, Type destinationType) {
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType == ObjectType) {
            destinationType = super.getDefaultClrType();
        }
        if (destinationType == super.DoubleType) {
            return (double) value;
        } else if (destinationType == super.SingleType) {
            return (float) (double) value;
        } else if (destinationType == super.StringType) {
            return toString(Double.valueOf(value.doubleValue()));
        } else if (destinationType == super.XmlAtomicValueType) {
            return new XmlAtomicValue(super.getSchemaType(), (double) value);
        } else if (destinationType == XPathItemType) {
            return new XmlAtomicValue(super.getSchemaType(), (double) value);
        } else {
            return changeListType(value, destinationType, null);
        }
    }

    /**
     * Mirrors the Double variant, except that the boxed Float is wrapped as it is for atomic
     * destinations.
     */
    public Object changeType(Float value, Type destinationType) {
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType == ObjectType) {
            destinationType = super.getDefaultClrType();
        }
        if (destinationType == super.DoubleType) {
            return (double) value;
        } else if (destinationType == super.SingleType) {
            return (float) value;
        } else if (destinationType == super.StringType) {
            return toString(Float.valueOf(value.floatValue()));
        } else if (destinationType == super.XmlAtomicValueType) {
            return new XmlAtomicValue(super.getSchemaType(), value);
        } else if (destinationType == XPathItemType) {
            return new XmlAtomicValue(super.getSchemaType(), value);
        } else {
            return changeListType(value, destinationType, null);
        }
    }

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
        if (destinationType == super.DoubleType) {
            return toDouble(value);
        } else if (destinationType == super.SingleType) {
            return toSingle(value);
        } else if (destinationType == super.StringType) {
            return value;
        } else if (destinationType == super.XmlAtomicValueType) {
            return new XmlAtomicValue(super.getSchemaType(), value);
        } else if (destinationType == XPathItemType) {
            return new XmlAtomicValue(super.getSchemaType(), value);
        } else {
            return changeListType(value, destinationType, nsResolver);
        }
    }

    /**
     * The source type is read before ObjectType is resolved, because the atomic branches need it.
     * An atomic destination with a source type not listed here falls out of its branch into
     * changeListType. Double sources are unboxed and reboxed before wrapping, while Single sources
     * are wrapped as they are.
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
        if (destinationType == super.DoubleType) {
            return this.toDouble(value);
        } else if (destinationType == super.SingleType) {
            return this.toSingle(value);
        } else if (destinationType == super.StringType) {
            return this.toString(value, nsResolver);
        } else if (destinationType == super.XmlAtomicValueType) {
            if (srcType == super.DoubleType) {
                return new XmlAtomicValue(super.getSchemaType(), (Object) Operators.unboxing(value, double.class));
            } else if (srcType == super.SingleType) {
                return new XmlAtomicValue(super.getSchemaType(), value);
            } else if (srcType == super.StringType) {
                return new XmlAtomicValue(super.getSchemaType(), (String) value);
            } else if (srcType == super.XmlAtomicValueType) {
                return (XmlAtomicValue) value;
            }
        } else if (destinationType == XPathItemType) {
            if (srcType == super.DoubleType) {
                return new XmlAtomicValue(super.getSchemaType(), (Object) Operators.unboxing(value, double.class));
            } else if (srcType == super.SingleType) {
                return new XmlAtomicValue(super.getSchemaType(), value);
            } else if (srcType == super.StringType) {
                return new XmlAtomicValue(super.getSchemaType(), (String) value);
            } else if (srcType == super.XmlAtomicValueType) {
                return (XmlAtomicValue) value;
            }
        }
        return this.changeListType(value, destinationType, nsResolver);
    }
}
