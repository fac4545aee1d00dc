package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;
import java.util.Locale;

/// <summary>
/// XMP meta information Element. See XMP documentation for details.
/// </summary>
public final class XmpMeta extends XmpElementBase implements IXmlValue {
    private String adobeXmpToolkit;

    public XmpMeta(String toolkitVersion) {
        setAdobeXmpToolkit(toolkitVersion);
    }

    public XmpMeta() {
        this(null);
    }

    /// <summary>
    /// Gets or sets the version of the toolkit used to assemble the XMP packet.
    /// </summary>
    public final String getAdobeXmpToolkit() {
        return adobeXmpToolkit;
    }

    public final void setAdobeXmpToolkit(String value) {
        adobeXmpToolkit = value;
    }

    /// <summary>
    /// Adds custom attribute to XmpMeta tag. Ignores xmlns:x and x:xmptk attributes and the adobe:ns:meta/ value.
    /// </summary>
    /// <param name="attribute">Name of the attribute.</param>
    /// <param name="value">Value of the attribute.</param>
    public void addAttribute(String attribute, String value) {
        // An incoming xmlns:x declaration, or any attribute whose value is the meta namespace, is
        // dropped because getXmlValue always writes that declaration itself; keeping it would
        // print it twice.
        if ("xmlns:x".equals(attribute) || "adobe:ns:meta/".equals(value)) {
            return;
        }

        // The toolkit attribute is also written by getXmlValue from adobeXmpToolkit, so a parsed
        // copy is discarded here rather than duplicated.
        if ("x:xmptk".equals(attribute)) {
            return;
        }

        super.addAttribute(attribute, value);
    }

    /**
     * Builds the x:xmpmeta element with a literal {0} placeholder left on its own line as content,
     * for the caller to fill through a later format call.
     */
    public final String getXmlValue() {
        msStringBuilder result = new msStringBuilder();
        result.appendFormat("<{0} ", "x:xmpmeta");
        result.appendFormat("xmlns:x=\"{0}\" ", "adobe:ns:meta/");
        result.appendFormat("{0}=\"{1}\"", "x:xmptk", getAdobeXmpToolkit());
        Iterator<KeyValuePair<String, String>> iter = attributes.iterator();
        try {
            while (iter.hasNext()) {
                KeyValuePair<String, String> attribute = iter.next();
                result.appendFormat(" {0}=\"{1}\" ", attribute.getKey(), attribute.getValue());
            }
        } finally {
            if (Operators.is(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        result.append(">");
        result.appendLine("{0}");
        result.appendFormat("</{0}>", "x:xmpmeta");
        return result.toString();
    }

    public final boolean equals(XmpMeta other) {
        // If parameter is null return false.
        if (other == null) {
            return false;
        }

        boolean toolkitEquals = false;
        // A null toolkit and an empty toolkit compare equal; otherwise the values compare
        // ordinally, ignoring case.
        if (StringExtensions.isNullOrEmpty(getAdobeXmpToolkit()) && StringExtensions.isNullOrEmpty(other.getAdobeXmpToolkit())) {
            toolkitEquals = true;
        } else {
            if (StringExtensions.isNullOrEmpty(getAdobeXmpToolkit()) || StringExtensions.isNullOrEmpty(other.getAdobeXmpToolkit())) {
                toolkitEquals = false;
            } else {
                // 5 = ordinal, case-insensitive comparison
                toolkitEquals = StringExtensions.equals(getAdobeXmpToolkit(), other.getAdobeXmpToolkit(), (short) 5);
            }
        }

        return toolkitEquals && super.equals((XmpElementBase) other);
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        // Optimization for a common success case.
        if (ObjectExtensions.referenceEquals(this, other)) {
            return true;
        }

        // If run-time types are not exactly the same, return false.
        if (ObjectExtensions.getType(this) != ObjectExtensions.getType(other)) {
            return false;
        }

        return equals(Operators.as(other, XmpMeta.class));
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Multiplying by the base hash means a base hash of zero wipes out the 5, leaving only the
        // toolkit hash.
        hash *= super.hashCode();
        if (this.getAdobeXmpToolkit() != null)
            hash += this.getAdobeXmpToolkit().toUpperCase(Locale.ROOT).hashCode();

        return hash;
    }
}
