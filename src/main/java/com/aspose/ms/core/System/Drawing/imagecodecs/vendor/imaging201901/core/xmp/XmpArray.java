package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers.Utility;

/**
 * XMP array object.
 */
public class XmpArray implements IXmlValue {
    protected String arrayType;
    private final List<String> items;

    public XmpArray(int type, String[] items) {
        this.arrayType = XmpArrayHelper.getRdfCode(type);
        // The items are copied into a new list, so later changes to the passed array do not affect
        // this instance.
        this.items = items == null ? new List<String>() : new List<String>(Array.toGenericList(items));
    }

    public XmpArray(int type) {
        this(type, null);
    }

    public final void addItem(String item) {
        this.items.addItem(item);
    }

    /**
     * Gets the XML representation of the current array item in metadata.
     *
     * @return The XML representation of the current array item in metadata.
     */
    public final String getXmlValue() {
        msStringBuilder result = new msStringBuilder("<");
        result.append(this.arrayType);
        result.append('>');

        // add items
        for (String item : this.items) {
            result.appendFormat("<{0}>", new Object[]{Constants.ArrayItem});
            // Unlike LangAlt, items are stored raw and escaped only on output, so callers must add
            // unescaped text.
            result.append(Utility.escapeXml(item, false));
            result.appendFormat("</{0}>", new Object[]{Constants.ArrayItem});
        }

        result.append("</");
        result.append(this.arrayType);
        result.append('>');

        return result.toString();
    }

    /**
     * Returns a {@link String} that represents this instance.
     * 
     * @return A {@link String} that represents this instance.
     */
    @Override
    public String toString() {
        msStringBuilder result = new msStringBuilder();

        result.append(StringExtensions.concat(new String[]{"type: ", this.arrayType, "|"}));
        for (String item : this.items) {
            result.appendFormat(" {0}", new Object[]{item});
        }

        return result.toString();
    }

    public final String[] getValues() {
        List<String> values = new List<String>();
        for (String item : this.items) {
            values.addItem(item);
        }

        // Returns a new array each call; changing it does not change the items.
        return values.toArray(new String[0]);
    }
}
