/*
 * Builds an RDF alternative-language value: each language tag maps to one XML-escaped text, and
 * getXmlValue wraps all pairs in an rdf:Alt element with one rdf:li per language carrying an
 * xml:lang attribute.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers.Utility;

public class LangAlt implements IXmlValue {
    private static final String KeyDefaultLang = "x-default";
    private static final boolean UseAsciiOnly = false;

    // mapping of language code to value
    protected Dictionary<String, String> languages = new Dictionary<String, String>();

    public LangAlt(String defaultValue) {
        this();
        this.addLanguage(KeyDefaultLang, defaultValue);
    }

    public LangAlt() {
    }

    /**
     * The value is escaped once here rather than at output, and adding a language already present
     * overwrites its text; the language tag itself is not escaped.
     */
    public void addLanguage(String language, String value) {
        this.setItem(language, Utility.escapeXml(value, UseAsciiOnly));
    }

    @Override
    public String toString() {
        return this.getXmlValue();
    }

    /**
     * Gets the XML representation of the current item in the XMP packet.
     *
     * @return The XML representation of the current item in the XMP packet.
     */
    public final String getXmlValue() {
        msStringBuilder result = new msStringBuilder();
        // For new LangAlt("Hi") the result is <rdf:Alt><rdf:li
        // xml:lang="x-default">Hi</rdf:li></rdf:Alt>; with no languages only the empty rdf:Alt
        // pair is produced.
        result.appendFormat("<{0}>", new Object[]{Constants.ArrayAlternative});

        // add items
        for (String lang : this.languages.getKeys()) {
            String value = this.getKeyValueAsXml(lang);
            result.append(value);
        }

        result.appendFormat("</{0}>", new Object[]{Constants.ArrayAlternative});

        return result.toString();
    }

    /**
     * Returns null for an unknown key; the one-element array receives tryGetValue's output.
     */
    private String getItem(String key) {
        String retval = null;

        String[] ref_retval = new String[]{retval};
        this.languages.tryGetValue(key, ref_retval);
        retval = ref_retval[0];
        return retval;
    }

    private void setItem(String key, String value) {
        this.languages.set_Item(key, value);
    }

    private String getKeyValueAsXml(String lang) {
        return StringExtensions.format("<{0} xml:lang=\"{1}\">{2}</{0}>", new Object[]{
                Constants.ArrayItem,
                lang,
                this.getItem(lang)});
    }
}
