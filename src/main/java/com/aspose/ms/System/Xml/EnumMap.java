/*
 * Maps between enum values, their constant names and their XML names for serialization, using
 * parallel arrays filled from the members at construction. enumToXml turns a numeric or enum value
 * into its XML name, or, for flagged enums, into a combination built by EnumFlagsFormatter;
 * xmlToEnum turns XML text back into constant names, comma-joined when flagged. Lookups scan
 * linearly, so when members share a value or XML name the first one in array order wins.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.InvalidCastException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.Serialization.EnumFlagsFormatter;
import com.aspose.ms.System.Xml.Serialization.TypeModel;
import com.aspose.ms.lang.Operators;

/**
 * Describes an enumeration
 *
 */
public final class EnumMap extends TypeModel {
    EnumMapMember[] members;

    /**
     * Indicates whether the enum has the Flags attribute
     */
    boolean flagged;
    private String[] enumNames = null;
    private String[] xmlNames = null;
    private long[] values = null;

    public EnumMap(EnumMapMember[] members, boolean flagged) {
        this.members = members;
        this.flagged = flagged;
        // Index i of enumNames, xmlNames and values always describes members[i].
        enumNames = new String[members.length];
        xmlNames = new String[members.length];
        values = new long[members.length];
        for (int i = 0; i < members.length; i++) {
            EnumMapMember member = members[i];
            enumNames[i] = member.getEnumName();
            xmlNames[i] = member.getXmlName();
            values[i] = member.getValue();
        }
    }

    public final String enumToXml(String fullTypeName, Object value) {
        /* reject strings for enums, only integer types are allowed */
        if (value instanceof String) {
            throw new InvalidCastException();
        }
        long longValue = 0L;
        try {
            // Enum instances give their stored value; other objects go through Convert.toInt64,
            // whose FormatException becomes InvalidCastException and NotImplementedException
            // becomes InvalidOperationException.
            Type type = Operators.typeOf(value.getClass());
            if (type.isEnum())
                longValue = ((com.aspose.ms.System.Enum) value).get_Value();
            else
                longValue = Convert.toInt64(value);
        } catch (FormatException e) {
            throw new InvalidCastException();
        } catch (NotImplementedException e) {
            throw new InvalidOperationException();
        }
        // An exact match wins before any flag handling, so a member whose value is a combination,
        // e.g. 3 for 1|2, gets its own name.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == longValue)
                return xmlNames[i];
        }
        // A flagged value of 0 with no member valued 0 yields the empty string instead of an
        // error.
        if (flagged && longValue == 0L)
            return StringExtensions.Empty;
        String result = StringExtensions.Empty;
        if (flagged)
            result = EnumFlagsFormatter.format(longValue, xmlNames, values, fullTypeName);
        // Empty means no match: always so for a non-flagged enum that gets here, e.g. value 5 with
        // members 0 and 1 throws "'5' is not a valid value for T.".
        if (result.length() == 0) {
            throw new InvalidOperationException(StringExtensions.format(CultureInfo.getCurrentCulture(), "'{0}' is not a valid value for {1}.", longValue, fullTypeName));
        }
        return result;
    }

    /**
     * The parameter xmlNames shadows the field, so the field is reached as this.xmlNames.
     */
    public final String xmlToEnum(String fullTypeName, String xmlNames) {
        if (flagged) {
            xmlNames = StringExtensions.trim(xmlNames);
            // Blank or whitespace-only text maps to "0" for a flagged enum.
            if (xmlNames.length() == 0)
                return "0";
            msStringBuilder sb = new msStringBuilder();
            // Empty tokens are skipped; every other token must match an XML name exactly, e.g. "a
            // b" with a mapping to A and b to B gives "A,B".
            for (String xmlName : StringExtensions.split(xmlNames, null)) {
                if (!StringExtensions.equals(xmlName, StringExtensions.Empty)) {
                    String enumName = null;
                    for (int i = 0; i < this.xmlNames.length; i++) {
                        if (StringExtensions.equals(this.xmlNames[i], xmlName)) {
                            enumName = this.enumNames[i];
                            break;
                        }
                    }
                    if (enumName == null) throw new InvalidOperationException(StringExtensions.format(CultureInfo.getCurrentCulture(),
                            "'{0}' is not a valid value for {1}.", xmlName, fullTypeName));
                    if (sb.getLength() > 0)
                        sb.append(',');
                    sb.append(enumName);
                }
            }
            return sb.toString();
        }
        // The non-flagged lookup compares the text untrimmed and returns null rather than throwing
        // when nothing matches.
        for (EnumMapMember em : members) {
            if (StringExtensions.equals(em.getXmlName(), xmlNames))
                return em.getEnumName();
        }
        return null;
    }

    /**
     * The enum constant name mapped to the XML name, or null when no member has that XML name.
     */
    public final String getEnumName(String fullTypeName, String xmlName) {
        for (EnumMapMember mem : members) {
            if (StringExtensions.equals(mem.getXmlName(), xmlName))
                return mem.getEnumName();
        }
        return null;
    }

    /**
     * One enum member: XML name, constant name, numeric value, and documentation that stays null
     * until set.
     */
    public static class EnumMapMember {

        private String xmlName;
        private String enumName;
        private long value;
        private String documentation;

        public EnumMapMember(String xmlName, String enumName) {
            // The value defaults to 0.
            this(xmlName, enumName, 0L);
        }

        public EnumMapMember(String xmlName, String enumName, long value) {
            this.xmlName = xmlName;
            this.enumName = enumName;
            this.value = value;
        }

        public String getXmlName() {
            return xmlName;
        }

        public String getEnumName() {
            return enumName;
        }

        public long getValue() {
            return this.value;
        }

        public String getDocumentation() {
            return this.documentation;
        }

        public void setDocumentation(String value) {
            this.documentation = value;
        }
    }
}
