/*
 * Base for XMP elements that carry a case-insensitive attribute map, so names match whatever their
 * letter case, and equality and hashing depend only on that map. addAttribute inserts or
 * overwrites, getAttribute returns null for an absent name, and two elements with the same
 * attribute pairs compare equal whatever their concrete subclass.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringComparer;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

public abstract class XmpElementBase implements IEquatable<XmpElementBase> {
    /**
     * Keys go through an ordinal ignore-case comparer, so "Id" and "ID" name the same entry.
     */
    protected final Dictionary<String, String> attributes = new Dictionary<String, String>((IGenericEqualityComparer) StringComparer.getOrdinalIgnoreCase());

    protected XmpElementBase() {
    }

    public void addAttribute(String attribute, String value) {
        if (!this.attributes.containsKey(attribute)) {
            this.attributes.addItem(attribute, value);
        } else {
            this.attributes.set_Item(attribute, value);
        }
    }

    public String getAttribute(String attribute) {
        if (!this.attributes.containsKey(attribute)) {
            return null;
        }

        return this.attributes.get_Item(attribute);
    }

    public void clearAttributes() {
        this.attributes.clear();
    }

    public final boolean equals(XmpElementBase other) {
        if ((Object) other == null)
            return false;

        if (ObjectExtensions.referenceEquals(this.attributes, other.attributes))
            return true;

        if (this.attributes.size() != other.attributes.size())
            return false;

        if (this.attributes.size() == 0)
            return true;

        // Sizes already match, so finding each of this element's keys in the other map proves both
        // hold the same key set.
        for (KeyValuePair<String, String> keyValuePair : this.attributes) {
            if (!((Dictionary) other.attributes).containsKey(keyValuePair.getKey()))
                return false;

            String otherAttrValue = (String) ((Dictionary) other.attributes).get_Item(keyValuePair.getKey());
            if (!StringExtensions.equals(keyValuePair.getValue(), otherAttrValue, (short) 5))
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        return this.equals(Operators.as(other, XmpElementBase.class));
    }

    @Override
    public int hashCode() {
        int hashCode = 13;

        // Summing makes the result independent of iteration order, and lower-casing keys and
        // values keeps it in step with the case-insensitive keys. For {"A": "x"} the loop adds 97
        // + 120, giving 230 before the type name's hash is added.
        for (KeyValuePair<String, String> keyValuePair : this.attributes) {
            hashCode += StringExtensions.toLower(keyValuePair.getKey()).hashCode() + StringExtensions.toLower(keyValuePair.getValue()).hashCode();
        }

        hashCode += "XmpElementBase".hashCode();

        return hashCode;
    }
}
