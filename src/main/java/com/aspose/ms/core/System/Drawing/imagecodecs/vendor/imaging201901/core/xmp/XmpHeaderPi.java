/*
 * Builds the opening xpacket processing instruction of an XMP packet around a stored guid. Headers
 * compare by that guid alone, ignoring case, and a null guid counts the same as an empty one.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

public final class XmpHeaderPi implements IXmlValue, IEquatable<XmpHeaderPi> {
    private String guid;

    public XmpHeaderPi() {
    }

    public XmpHeaderPi(String guid) {
        setGuid(guid);
    }

    public final String getGuid() {
        return guid;
    }

    public final void setGuid(String value) {
        guid = value;
    }

    public final String getXmlValue() {
        // The begin attribute is always the same fixed character, so the id attribute is the only
        // part that changes with the guid.
        return StringExtensions.format("<?{0} begin=\"{1}\" id=\"{2}\" ?>", "xpacket", "\ufeff", getGuid());
    }

    public final boolean equals(XmpHeaderPi other) {
        // If parameter is null return false.
        if (other == null) {
            return false;
        }

        // Optimization for a common success case.
        if (ObjectExtensions.referenceEquals(getGuid(), other.getGuid())) {
            return true;
        }

        // Two missing guids are treated as equal.
        if (StringExtensions.isNullOrEmpty(getGuid()) && StringExtensions.isNullOrEmpty(other.getGuid())) {
            return true;
        }

        // At this point exactly one side is empty, so the headers differ; for example, "" against
        // "ABC" gives false.
        if (StringExtensions.isNullOrEmpty(getGuid()) || StringExtensions.isNullOrEmpty(other.getGuid())) {
            return false;
        }

        // 5 = ordinal, case-insensitive comparison
        return StringExtensions.equals(getGuid(), other.getGuid(), (short) 5);
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        // Operators.as gives null for an argument that is not an XmpHeaderPi, and the typed
        // overload turns that null into false.
        return equals(Operators.as(other, XmpHeaderPi.class));
    }

    @Override
    public int hashCode() {
        // The guid is lowercased so guids that differ only in case hash alike, which matches the
        // case-insensitive equals. A null guid keeps the base value, and an empty guid adds
        // "".hashCode(), which is 0, so the two cases that equals treats as equal also hash equal.
        int hash = 13 + "XmpHeader".hashCode();
        if (this.getGuid() != null)
            hash += StringExtensions.toLower(this.getGuid()).hashCode();
        return hash;
    }
}
