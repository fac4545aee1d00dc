/*
 * Gathers the XML serialization settings for one member or type. They are either set one by one
 * through the setters or read from a provider's custom attributes by the second constructor. Every
 * constructor creates the three multi-valued collections and nothing replaces them, so their
 * getters never return null; the single-valued settings stay null until set. addKeyHash turns the
 * whole state into a text key. getOrder and getSortOrder derive the serialization order from the
 * element, array or any-element settings, in that priority.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.ComponentModel.DefaultValueAttribute;
import com.aspose.ms.System.DBNull;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Enum.ObjectEnum;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Reflection.ICustomAttributeProvider;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Type;

import static com.aspose.ms.lang.Operators.is;
import static com.aspose.ms.lang.Operators.typeOf;

public class XmlAttributes
{
    private XmlElementAttributes xmlElements;
    private XmlArrayItemAttributes xmlArrayItems;
    private XmlAnyElementAttributes xmlAnyElements;
    private XmlArrayAttribute xmlArray;
    private XmlAttributeAttribute xmlAttribute;
    private XmlTextAttribute xmlText;
    private XmlEnumAttribute xmlEnum;
    private boolean xmlIgnore;
    private boolean xmlns;
    /**
     * Null means no default; the provider constructor fills this through convertDefaultValue. In
     * addKeyHash, null writes n, a DBNull writes nothing, and any other value writes v followed by
     * its XML text.
     */
    private Object xmlDefaultValue = null;
    private XmlRootAttribute xmlRoot;
    /**
     * One value shared by all instances, filled on first use by getCachedType. It is volatile so
     * other threads see the stored value, though two threads may both compute it.
     */
    private static volatile Type cachedType;
    private XmlTypeAttribute xmlType;
    private XmlAnyAttributeAttribute xmlAnyAttribute;
    private XmlChoiceIdentifierAttribute xmlChoiceIdentifier;

    public XmlAttributes()
    {
        this.xmlElements = new XmlElementAttributes();
        this.xmlArrayItems = new XmlArrayItemAttributes();
        this.xmlAnyElements = new XmlAnyElementAttributes();
    }

    private static Type getCachedType()
    {
        // Resolves typeOf(Object.class) once and tries typeOf(XmlIgnoreAttribute.class) only if
        // that is null. The constructor treats any attribute whose exact type equals the result as
        // an ignore marker.
        if (cachedType == null) {
            cachedType = typeOf(Object.class);
            if (cachedType == null)
                cachedType = typeOf(XmlIgnoreAttribute.class);
        }
        return cachedType;
    }
    
    public XmlAttributes(ICustomAttributeProvider provider)
    {
        this.xmlElements = new XmlElementAttributes();
        this.xmlArrayItems = new XmlArrayItemAttributes();
        this.xmlAnyElements = new XmlAnyElementAttributes();

        // The false argument asks only for attributes declared directly on the provider, which are
        // handled in the order the provider returns them.
        Object[] attrssss = provider.getCustomAttributes(false);
        XmlAnyElementAttribute defaultAnyElement = null;
        // Each attribute goes to the first branch that matches. Single-valued settings keep the
        // last one seen, while element, array-item and any-element attributes build up in order.
        for (int i = 0; i < attrssss.length; i++)
        {
            // An ignore marker, a Deprecated annotation or an attribute of the cached type stops
            // the scan at once, and later attributes are never read.
            if (is(attrssss[i], XmlIgnoreAttribute.class) || is(attrssss[i], Deprecated.class) || ObjectExtensions.getType(attrssss[i]) == getCachedType())
            {
                this.xmlIgnore = true;
                break;
            }
            if (is(attrssss[i], XmlElementAttribute.class))
                this.xmlElements.add((XmlElementAttribute)attrssss[i]);
            else
            if (is(attrssss[i], XmlArrayItemAttribute.class))
                this.xmlArrayItems.add((XmlArrayItemAttribute)attrssss[i]);
            else
            if (is(attrssss[i], XmlAnyElementAttribute.class))
            {
                // Only one such default entry is kept; a second one replaces the first.
                XmlAnyElementAttribute anyElement = (XmlAnyElementAttribute) attrssss[i];
                // an unnamed element with an explicitly null namespace is added last
                if ((anyElement.name() == null || anyElement.name().length() == 0) && anyElement.namespaceSpecified() && anyElement.namespace() == null)
                    defaultAnyElement = anyElement;
                else
                    this.xmlAnyElements.add((XmlAnyElementAttribute)attrssss[i]);
            }
            else
            if (is(attrssss[i], DefaultValueAttribute.class))
                this.xmlDefaultValue = convertDefaultValue((DefaultValueAttribute)attrssss[i]);
            else
            if (is(attrssss[i], XmlAttributeAttribute.class))
                this.xmlAttribute = (XmlAttributeAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlArrayAttribute.class))
                this.xmlArray = (XmlArrayAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlTextAttribute.class))
                this.xmlText = (XmlTextAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlEnumAttribute.class))
                this.xmlEnum = (XmlEnumAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlRootAttribute.class))
                this.xmlRoot = (XmlRootAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlTypeAttribute.class))
                this.xmlType = (XmlTypeAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlAnyAttributeAttribute.class))
                this.xmlAnyAttribute = (XmlAnyAttributeAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlChoiceIdentifierAttribute.class))
                this.xmlChoiceIdentifier = (XmlChoiceIdentifierAttribute)attrssss[i];
            else
            if (is(attrssss[i], XmlNamespaceDeclarationsAttribute.class))
                this.xmlns = true;
        }
        // Attributes read before the ignore marker were already stored, so they are cleared here.
        // The result has no setting but xmlIgnore set to true.
        if (this.xmlIgnore)
        {
            this.xmlElements.clear();
            this.xmlArrayItems.clear();
            this.xmlAnyElements.clear();
            this.xmlDefaultValue = null;
            this.xmlAttribute = null;
            this.xmlArray = null;
            this.xmlText = null;
            this.xmlEnum = null;
            this.xmlRoot = null;
            this.xmlType = null;
            this.xmlAnyAttribute = null;
            this.xmlChoiceIdentifier = null;
            this.xmlns = false;
        }
        else
        if (defaultAnyElement != null)
        {
            // Adding this after the loop puts it after every named entry. That matters because
            // XmlAnyElementAttributes.getOrder takes the first entry with a set order.
            this.xmlAnyElements.add(defaultAnyElement);
        }
    }

    /**
     * Turns a DefaultValueAttribute into a boxed value chosen by its declared type. Primitives and
     * String come straight from the matching member, Decimal and DateTime are parsed from
     * stringValue, and ObjectEnum subclasses are looked up from intValue.
     */
    private Object convertDefaultValue(DefaultValueAttribute attr)
    {
        Class type = attr.type();
        // without an explicit type, the first non-default value wins
        if (type == null || type == Object.class)
        {
            // Example: with byteValue 0 and intValue 7, the checks pass over boolean, byte, char,
            // double and short and return the Integer 7; a true boolValue would win over any
            // number.
            if (attr.boolValue())
                return attr.boolValue();
            if (attr.byteValue() != 0)
                return attr.byteValue();
            if (attr.charValue() != '\0')
                return attr.charValue();
            if (attr.doubleValue() != 0)
                return attr.doubleValue();
            if (attr.shortValue() != 0)
                return attr.shortValue();
            if (attr.intValue() != 0)
                return attr.intValue();
            if (attr.longValue() != 0)
                return attr.longValue();
            if (attr.floatValue() != 0)
                return attr.floatValue();
            if (attr.stringValue() != null)
                return attr.stringValue();
        }
            // Reached when a type is given, or when no type is given and every member holds its
            // default; the first type that matches decides the result.
            if (type == Boolean.TYPE)
                return attr.boolValue();
            if (type == Byte.TYPE)
                return attr.byteValue();
            if (type == Character.TYPE)
                return attr.charValue();
            if (type == Double.TYPE)
                return attr.doubleValue();
            if (type == Short.TYPE)
                return attr.shortValue();
            if (type == Integer.TYPE)
                return attr.intValue();
            if (type == Long.TYPE)
                return attr.longValue();
            if (type == Float.TYPE)
                return attr.floatValue();
            if (type == String.class)
                return attr.stringValue();
            if (type == Decimal.class)
                return Decimal.parse(attr.stringValue());
            if (type == DateTime.class)
                return DateTime.parse(attr.stringValue());

            if (ObjectEnum.class.isAssignableFrom(type))
            {
                return ObjectEnum.getEnum(type, attr.intValue());
            }

        // Any other declared type, such as an arbitrary class, ends here with
        // NotImplementedException.
        throw new NotImplementedException();
    }
    
    /**
     * Returns the first directly declared attribute of attrType, or null when the provider has
     * none; any further matches are ignored.
     */
    public static Object getAttr(ICustomAttributeProvider provider, Type attrType)
    {
        Object[] attributes = provider.getCustomAttributes(attrType, false);
        if (attributes.length == 0)
            return null;
        return attributes[0];
    }
    
    public final XmlElementAttributes getXmlElements()
    {
        return this.xmlElements;
    }
    
    public final XmlAttributeAttribute getXmlAttribute()
    {
        return this.xmlAttribute;
    }
    
    public final void setXmlAttribute(XmlAttributeAttribute value)
    {
        this.xmlAttribute = value;
    }
    
    public final XmlEnumAttribute getXmlEnum()
    {
        return this.xmlEnum;
    }
    
    public final void setXmlEnum(XmlEnumAttribute value)
    {
        this.xmlEnum = value;
    }
    
    public final XmlTextAttribute getXmlText()
    {
        return this.xmlText;
    }
    
    public final void setXmlText(XmlTextAttribute value)
    {
        this.xmlText = value;
    }
    
    public final XmlArrayAttribute getXmlArray()
    {
        return this.xmlArray;
    }
    
    public final void setXmlArray(XmlArrayAttribute value)
    {
        this.xmlArray = value;
    }
    
    public final XmlArrayItemAttributes getXmlArrayItems()
    {
        return this.xmlArrayItems;
    }
    
    public final Object getXmlDefaultValue()
    {
        return this.xmlDefaultValue;
    }
    
    public final void setXmlDefaultValue(Object value)
    {
        this.xmlDefaultValue = value;
    }
    
    public final boolean getXmlIgnore()
    {
        return this.xmlIgnore;
    }
    
    public final void setXmlIgnore(boolean value)
    {
        this.xmlIgnore = value;
    }
    
    public final XmlTypeAttribute getXmlType()
    {
        return this.xmlType;
    }
    
    public final void setXmlType(XmlTypeAttribute value)
    {
        this.xmlType = value;
    }
    
    public final XmlRootAttribute getXmlRoot()
    {
        return this.xmlRoot;
    }
    
    public final void setXmlRoot(XmlRootAttribute value)
    {
        this.xmlRoot = value;
    }
    
    public final XmlAnyElementAttributes getXmlAnyElements()
    {
        return this.xmlAnyElements;
    }
    
    public final XmlAnyAttributeAttribute getXmlAnyAttribute()
    {
        return this.xmlAnyAttribute;
    }
    
    public final void setXmlAnyAttribute(XmlAnyAttributeAttribute value)
    {
        this.xmlAnyAttribute = value;
    }
    
    public final XmlChoiceIdentifierAttribute getXmlChoiceIdentifier()
    {
        return this.xmlChoiceIdentifier;
    }
    
    public final boolean getXmlns()
    {
        return this.xmlns;
    }
    
    public final void setXmlns(boolean value)
    {
        this.xmlns = value;
    }

    /**
     * Writes the settings in a fixed order: the tag, the three flags, the three collections, then
     * each single-valued attribute only when it is set, the default value, and a closing bar.
     */
    void addKeyHash(msStringBuilder sb)
    {
        sb.append("XA ");
        KeyHelper.addField(sb,1, xmlIgnore);
        KeyHelper.addField(sb,2, xmlns);
        KeyHelper.addField(sb,3, xmlAnyAttribute != null);

        // Each collection writes nothing when it is empty, as its own addKeyHash shows.
        xmlAnyElements.addKeyHash(sb);
        xmlArrayItems.addKeyHash(sb);
        xmlElements.addKeyHash(sb);
        if (xmlArray != null)
        {
            KeyHashHelper.addKeyHash(xmlArray, sb);
        }
        if (xmlAttribute != null) {
            KeyHashHelper.addKeyHash(xmlAttribute, sb);
        }
        if (xmlDefaultValue == null)
        {
            sb.append("n");
        } else if (!(xmlDefaultValue instanceof DBNull))
        {
            String val = XmlCustomFormatter.toXmlString(TypeTranslator.getTypeData(ObjectExtensions.getType(xmlDefaultValue)), xmlDefaultValue);
            sb.append(StringExtensions.concat(new String[]{"v", val}));
        }
        if (xmlEnum != null)
        {
            KeyHashHelper.addKeyHash(xmlEnum, sb);
        }
        if (xmlRoot != null)
        {
            KeyHashHelper.addKeyHash(xmlRoot, sb);
        }
        if (xmlText != null)
        {
            KeyHashHelper.addKeyHash(xmlText, sb);
        }
        if (xmlType != null)
        {
            KeyHashHelper.addKeyHash(xmlType, sb);
        }
        if (xmlChoiceIdentifier != null)
        {
            KeyHashHelper.addKeyHash(xmlChoiceIdentifier, sb);
        }
        sb.append("|");
    }

    /**
     * Takes the order from the first source present: element attributes, then the array attribute,
     * then any-element attributes. A source that is present can still give -1, for example an
     * array attribute left at its default order. Null means none of the three sources exists.
     */
    public Integer getOrder()
    {
        Integer result = null;
        if (getXmlElements().size() > 0)
            result = getXmlElements().getOrder();
        else if (getXmlArray() != null)
            result = getXmlArray().order();
        else if (getXmlAnyElements().size() > 0)
            result = getXmlAnyElements().getOrder();
        return result;
    }

    public int getSortOrder()
    {
        // A missing order becomes Integer.MIN_VALUE, so it ranks below every declared order, -1
        // included. For example, no elements, array or any-elements gives MIN_VALUE, and an array
        // with order 4 gives 4.
        return (this.getOrder() != null) ? (int)this.getOrder() : Integer.MIN_VALUE;
    }
}
