/*
 * Holds the properties of one XMP namespace in a case-insensitive dictionary and renders them as
 * XML elements. Values go in through set_Item or the typed setters. The typed setters wrap strings
 * in XMP type objects and store plain text instead when parsing throws. get_Item unwraps those
 * objects back to plain values, while iterator hands out the stored objects as they are.
 * getXmlValue writes one element per key. getComplexTypesNamespaces supplies the extra xmlns
 * declarations registered through addComplexTypeNamespace. combinePackage merges in another
 * package without overwriting keys already present.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringComparer;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.IXmpType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpBoolean;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpDate;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpInteger;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpText;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived.XmpGuid;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class XmpPackage implements IXmlValue, IGenericEnumerable<KeyValuePair<String, Object>> {

    protected final String prefix;
    protected final String namespaceUri;
    /**
     * Keys compare ordinally while ignoring case, so "Title" and "title" name the same property.
     * Values may be strings, IXmlValue objects, XMP type objects or arrays.
     */
    protected Dictionary<String, Object> properties;
    /**
     * Holds extra prefix to namespace URI pairs, keyed case-insensitively. Registering the same
     * prefix again replaces its URI.
     */
    private final Dictionary<String, String> complexTypesNs;

    protected XmpPackage(String prefix, String namespaceUri) {
        this.prefix = prefix;
        this.namespaceUri = namespaceUri;
        properties = new Dictionary<String, Object>((IGenericEqualityComparer) StringComparer.getOrdinalIgnoreCase());
        complexTypesNs = new Dictionary<String, String>((IGenericEqualityComparer) StringComparer.getOrdinalIgnoreCase());
    }

    public final String getXmlNamespace() {
        return StringExtensions.format("xmlns:{0}=\"{1}\"", prefix, namespaceUri);
    }

    public final String getPrefix() {
        return prefix;
    }

    public final String getNamespaceUri() {
        return namespaceUri;
    }

    /**
     * Wraps the stored value in an element named by the key. It uses IXmlValue's XML first, then
     * the IXmpType representation, then toString. A missing key or a null value gives an empty
     * element, so key "p:a" with nothing stored yields <p:a></p:a>.
     */
    protected String getKeyValueAsXml(String key) {
        Object value = null;
        Object[] tempOut_value = new Object[]{value};
        properties.tryGetValue(key, tempOut_value);
        value = tempOut_value[0];

        String xmlValue = StringExtensions.Empty;
        if (value != null) {
            if (Operators.is(value, IXmlValue.class)) {
                xmlValue = ((IXmlValue) value).getXmlValue();
            } else if (Operators.is(value, IXmpType.class)) {
                xmlValue = ((IXmpType) value).getXmpRepresentation();
            } else {
                xmlValue = value.toString();
            }
        }

        return StringExtensions.format("<{0}>{1}</{0}>", key, xmlValue);
    }

    public Dictionary.KeyCollection<String, Object> getKeys() {
        return properties.getKeys();
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    /**
     * Returns null for a missing key. Typed wrappers are unwrapped by recognizePropertyValue, so
     * the result can be a different object from the one set_Item stored.
     */
    public Object get_Item(String key) {
        Object retval = null;
        Object[] tempOut_retval = new Object[]{retval};
        properties.tryGetValue(key, tempOut_retval);
        retval = tempOut_retval[0];

        return recognizePropertyValue(retval);
    }


    /**
     * Replaces any existing value under the same key, compared without case, and stores the object
     * exactly as given.
     */
    public void set_Item(String key, Object value) {
        properties.set_Item(key, value);
    }

    public void addValue(String key, String value) {
        // An empty key is rejected with ArgumentNullException just as null is.
        if (StringExtensions.isNullOrEmpty(key)) {
            throw new ArgumentNullException("key");
        }


        set_Item(key, value);
    }

    /**
     * Returns false when the key is absent instead of throwing.
     */
    public boolean remove(String key) {
        if (properties.containsKey(key)) {
            return properties.removeItemByKey(key);
        }

        return false;
    }

    public void clear() {
        properties.clear();
    }

    public void setValue(String key, IXmlValue value) {
        set_Item(key, value);
    }

    public void setXmpTypeValue(String key, XmpTypeBase value) {
        set_Item(key, value);
    }


    /**
     * Writes each element after a newline, so non-empty output starts with '\n' and an empty
     * package gives an empty string. Elements follow the dictionary's key order.
     */
    public String getXmlValue() {
        msStringBuilder result = new msStringBuilder();
        Dictionary.KeyCollection.Enumerator enumerator = getKeys().iterator();
        try {
            while (((Iterator) enumerator).hasNext()) {
                String key = (String) ((Iterator) enumerator).next();
                result.append('\n');
                String value = getKeyValueAsXml(key);
                result.append(value);
            }
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }

        return result.toString();
    }


    /**
     * Yields the raw stored values, not the unwrapped ones that get_Item returns.
     */
    public final IGenericEnumerator<KeyValuePair<String, Object>> iterator() {
        return (IGenericEnumerator)properties.iterator();
    }

    /**
     * If XmpGuid rejects the string with ArgumentException, the same string is stored as XmpText,
     * so the property is never lost. The next two setters follow the same pattern.
     */
    protected final void setXmpGuid(String key, String guid) {
        try {
            setXmpTypeValue(key, new XmpGuid(guid));
        } catch (ArgumentException exc) {
            setXmpTypeValue(key, new XmpText(guid));
        }
    }

    protected final void setXmpDate(String key, String date) {
        try {
            setXmpTypeValue(key, new XmpDate(date));
        } catch (ArgumentException exc) {
            setXmpTypeValue(key, new XmpText(date));
        }
    }

    protected final void setXmpInteger(String key, String intValue) {
        try {
            setXmpTypeValue(key, new XmpInteger(intValue));
        } catch (ArgumentException exc) {
            setXmpTypeValue(key, new XmpText(intValue));
        }
    }

    /**
     * Unlike the other three typed setters, this one falls back to text on FormatException rather
     * than ArgumentException.
     */
    protected final void setXmpBoolean(String key, String boolValue) {
        try {
            setXmpTypeValue(key, new XmpBoolean(boolValue));
        } catch (FormatException fse) {
            setXmpTypeValue(key, new XmpText(boolValue));
        }
    }

    public final void addComplexTypeNamespace(String typePrefix, String typeNamespaceUri) {
        if (StringExtensions.isNullOrEmpty(typePrefix)) {
            throw new ArgumentNullException("typePrefix");
        }

        if (StringExtensions.isNullOrEmpty(typeNamespaceUri)) {
            throw new ArgumentNullException("typeNamespaceUri");
        }

        // Both checks above treat empty strings like null, so only non-empty pairs get stored
        // here.
        complexTypesNs.set_Item(typePrefix, typeNamespaceUri);
    }

    /**
     * Returns an empty string when no extra namespaces are registered. Otherwise each pair becomes
     * a space-led declaration, so two pairs give ` xmlns:a="…" xmlns:b="…"`.
     */
    final String getComplexTypesNamespaces() {
        if (complexTypesNs.size() == 0) {
            return StringExtensions.Empty;
        }

        // Each declaration is preceded by a space, separating it from whatever precedes it.
        msStringBuilder result = new msStringBuilder();
        Iterator<KeyValuePair<String, String>> iter = complexTypesNs.iterator();
        try {
            while (iter.hasNext()) {
                KeyValuePair<String, String> additionalNamespace = iter.next();
                result.appendFormat(" xmlns:{0}=\"{1}\"", additionalNamespace.getKey(), additionalNamespace.getValue());
            }
        } finally {
            if (Operators.is(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        return result.toString();
    }

    /**
     * Keys already present here win over the other package's values, with matching done without
     * case. The value objects are stored by reference, and the other package's complex-type
     * namespaces are not merged.
     */
    public final void combinePackage(XmpPackage other) {
        if (other == null) {
            throw new ArgumentNullException("other");
        }

        Iterator<KeyValuePair<String, Object>> iter = other.iterator();
        try {
            while (iter.hasNext()) {
                KeyValuePair<String, Object> pair = iter.next();
                if (!containsKey(pair.getKey())) {
                    set_Item(pair.getKey(), pair.getValue());
                }
            }
        } finally {
            if (Operators.is(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

    }

    /**
     * Unwraps the five known XmpTypeBase kinds and an XmpArray into their plain values. Any other
     * XmpTypeBase subclass, any other object and null come back unchanged.
     */
    private Object recognizePropertyValue(Object retval) {
        if (Operators.is(retval, XmpTypeBase.class)) {
            if (Operators.is(retval, XmpText.class)) {
                return ((XmpText) retval).getValue();
            } else if (Operators.is(retval, XmpInteger.class)) {
                return ((XmpInteger) retval).getValue();
            } else if (Operators.is(retval, XmpDate.class)) {
                return ((XmpDate) retval).getValue();
            } else if (Operators.is(retval, XmpBoolean.class)) {
                return ((XmpBoolean) retval).getValue();
            } else if (Operators.is(retval, XmpGuid.class)) {
                return ((XmpGuid) retval).getValue();
            }
        }

        if (Operators.is(retval, XmpArray.class)) {
            return ((XmpArray) retval).getValues();
        }

        return retval;
    }
}
