/*
 * Holds the named values recorded for one serialized object, together with the assembly name and
 * the full type name. addValue stores each value as a SerializedField in two places: a name-keyed
 * table used for lookup and a list in insertion order for getEntries. The typed add* methods box
 * their primitives and tag them with the primitive type. getValue returns a stored value directly
 * when it is null or already an instance of the requested type, and otherwise asks the
 * ValueConverter to convert it. The typed get* methods then pass that result through the matching
 * converter method.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.util.util.console.console.console.serialization.util.ByteFormat;
import com.aspose.slides.util.util.console.console.console.serialization.util.CharFormat;
import com.aspose.slides.util.util.console.console.console.serialization.util.DoubleFormat;
import com.aspose.slides.util.util.console.console.console.serialization.util.FloatFormat;
import com.aspose.slides.util.util.console.console.console.serialization.util.IntFormat;
import com.aspose.slides.util.util.console.console.console.serialization.util.LongFormat;
import com.aspose.slides.util.util.console.console.console.serialization.util.ShortFormat;

public final class SerializationInfo
{
    /**
     * The table and the entries list each receive their own copy of every field.
     */
    private Hashtable values = new Hashtable();
    private ArrayList entries = new ArrayList(); 
    /**
     * Holds the assembly name taken from the type, not a package name.
     */
    private String namespace;
    private String typeName;
    private ValueConverter converter;

    /**
     * Both private constructors install a DefaultConverter; only the public constructor takes the
     * converter from the caller.
     */
    private SerializationInfo(Type type)
    {
        this.namespace = type.getAssembly().getName();
        this.typeName = type.getFullName();
        this.converter = new DefaultConverter();
    }

    /**
     * Copies each field into both collections in array order.
     */
    private SerializationInfo(Type type, SerializedField[] values)
    {
        int length = values.length;        

        this.namespace = type.getAssembly().getName();
        this.typeName = type.getFullName();
        this.converter = new DefaultConverter();

        for (int i = 0; i < length; i++)
        {
            this.values.addItem(values[i].getName(), values[i].copy());
            this.entries.addItem(values[i].copy());
        }
    }

    /**
     * Both arguments are checked before the type is used for the namespace and type name.
     */
    public SerializationInfo(Type type, ValueConverter converter)
    {
        if (type == null)
            throw new ArgumentNullException("type", "Null argument");
        if (converter == null)
            throw new ArgumentNullException("converter", "Null argument");

        this.converter = converter;
        this.namespace = type.getAssembly().getName();
        this.typeName = type.getFullName();
    }

    public String getNamespace()
    {
        return namespace;
    }

    public void setNamespace(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("Argument is null.");
        }
        this.namespace = value;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public void setTypeName(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("Argument is null.");
        }

        this.typeName = value;
    }

    public int getCount()
    {
        return values.size();
    }

    public void addValue(String name, Object value, Type type)
    {
        if (name == null)
            throw new ArgumentNullException("name is null");

        if (type == null)
            throw new ArgumentNullException("type is null");
            
        // Duplicate names are rejected before anything is stored, so the table and the list stay
        // in step.
        if (values.containsKey(name))
            throw new DuplicateValueException("Value has been serialized already.");

        SerializedField field = new SerializedField(name, type, value);
        values.addItem(name, field.copy());
        entries.addItem(field.copy());
    }

    public Object getValue(String name, Type type)
    {
        SerializedField value;

        if (name == null)
            throw new ArgumentNullException("name is null.");

        if (type == null)
            throw new ArgumentNullException("type");

        // A name that is not present raises DuplicateValueException with a "No element named"
        // message.
        if (!values.containsKey(name))
            throw new DuplicateValueException(StringHelper.concat(new String[] { "No element named ", name, " could be found." }));

        value = ((SerializedField)values.get_Item(name)).copy();

        // Example: a stored Integer requested as String.class is not an instance, so it goes to
        // converter.convert(value, type).
        if (value.getValue() == null || type.isInstance(value.getValue()))
            return value.getValue();
        else
            return converter.convert(value.getValue(), type);
    }

    /**
     * The table holds SerializedField objects, so a name added with a null value still reports
     * true.
     */
    boolean containsValue(String name)
    {
        return values.get_Item(name) != null;
    }

    /**
     * Replaces the type name and the namespace together.
     */
    public void setType(Type type)
    {
        if (type == null)
        {
            throw new ArgumentNullException("type is null.");
        }
        this.typeName = type.getFullName();
        this.namespace = type.getAssembly().getName();
    }

    /**
     * Wraps the list in insertion order, not the name-keyed table.
     */
    public SerializationInfoEntries getEntries()
    {
        return new SerializationInfoEntries(entries);
    }

    public void addShort(String name, short value)
    {
        this.addValue(name, ShortFormat.box(value), Operators.of(Short.TYPE));
    }

    public void addInt(String name, int value)
    {
        this.addValue(name, IntFormat.box(value), Operators.of(Integer.TYPE));
    }

    public void addByte(String name, byte value)
    {
        this.addValue(name, ByteFormat.box(value), Operators.of(Byte.TYPE));
    }

    /**
     * The boolean is autoboxed directly rather than going through a format helper.
     */
    public void addBoolean(String name, boolean value)
    {
        this.addValue(name, value, Operators.of(Boolean.TYPE));
    }

    public void addChar(String name, char value)
    {
        this.addValue(name, CharFormat.box(value), Operators.of(Character.TYPE));
    }

    public void addDouble(String name, double value)
    {
        this.addValue(name, DoubleFormat.box(value), Operators.of(Double.TYPE));
    }

    public void addDecimal(String name, Decimal value)
    {
        this.addValue(name, value, Operators.of(Decimal.class));
    }

    public void addStruct(String name, DateTime value)
    {
        value = value.copy();
        this.addValue(name, value, Operators.of(DateTime.class));
    }

    public void addFloat(String name, float value)
    {
        this.addValue(name, FloatFormat.box(value), Operators.of(Float.TYPE));
    }

    public void addLong(String name, long value)
    {
        this.addValue(name, LongFormat.box(value), Operators.of(Long.TYPE));
    }

    /**
     * A null value has no runtime type, so it is tagged with Object; otherwise it is tagged with
     * its runtime type.
     */
    public void addObject(String name, Object value)
    {
        if (value == null)
            this.addValue(name, value, Operators.of(Object.class));
        else
            this.addValue(name, value, ObjectExtensions.typeOf(value));
    }

    public boolean getBoolean(String name)
    {
        return converter.toBoolean(this.getValue(name, Operators.of(Boolean.TYPE)));
    }

    public byte getByte(String name)
    {
        return converter.toByte(this.getValue(name, Operators.of(Byte.TYPE)));
    }

    public char getChar(String name)
    {
        return converter.toChar(this.getValue(name, Operators.of(Character.TYPE)));
    }

    public DateTime getStruct(String name)
    {
        return converter.toDateTimeValue(this.getValue(name, Operators.of(DateTime.class)));
    }

    public Decimal getDecimal(String name)
    {
        return converter.toDecimal(this.getValue(name, Operators.of(Decimal.class)));
    }

    public double getDouble(String name)
    {
        return converter.toDouble(this.getValue(name, Operators.of(Double.TYPE)));
    }

    public short getShort(String name)
    {
        return converter.toShort(this.getValue(name, Operators.of(Short.TYPE)));
    }

    public int getInt(String name)
    {
        return converter.toInt(this.getValue(name, Operators.of(Integer.TYPE)));
    }

    public long getLong(String name)
    {
        return converter.toLong(this.getValue(name, Operators.of(Long.TYPE)));
    }

    public byte getByteValue(String name)
    {
        return converter.toByteValue(this.getValue(name, Operators.of(Byte.TYPE)));
    }

    public float getFloat(String name)
    {
        return converter.toFloat(this.getValue(name, Operators.of(Float.TYPE)));
    }

    /**
     * Unlike the other getters, a null value returns null here without going through the
     * converter.
     */
    public String getString(String name)
    {
        Object value = this.getValue(name, Operators.of(String.class));

        if (value == null)
            return null;

        return converter.toStringValue(value);
    }

    public int getIntValue(String name)
    {
        return converter.toIntValue(this.getValue(name, Operators.of(Integer.TYPE)));
    }

    public long getLongValue(String name)
    {
        return converter.toLongValue(this.getValue(name, Operators.of(Long.TYPE)));
    }

    /**
     * Reads the value requested as the primitive long type and hands it to converter.toLongBits.
     */
    public long getLongBits(String name)
    {
        return converter.toLongBits(this.getValue(name, Operators.of(Long.TYPE)));
    }

}
