/*
 * Validates a string value against its datatype in three stages and returns the first failure as
 * an exception object instead of throwing it. The stages run in order: the built-in lexical form
 * picked by the type code, then the length facets, then the inherited range and enumeration
 * checks.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.XmlCharType;
import com.aspose.ms.System.Xml.XmlConvert;

import java.util.regex.Pattern;

/**
 * Facets of the string types: lengths in characters, and the built-in forms of language, NMTOKEN,
 * Name and NCName-based types.
 */
public class StringFacetsChecker extends FacetsChecker {
    /**
     * matches() must cover the whole string, so "en-US" passes, while "en-" fails because every
     * subtag needs one to eight characters.
     */
    private static final Pattern LANGUAGE = Pattern.compile("[a-zA-Z]{1,8}(-[a-zA-Z0-9]{1,8})*");

    @Override
    public RuntimeException checkValueFacets(Object value, XmlSchemaDatatype datatype) {
        DatatypeImplementation dt = (DatatypeImplementation) datatype;
        String s = (String) value;
        RuntimeException e = checkBuiltInFacets(s, dt.getTypeCode());
        if (e != null)
            return e;
        // String.length counts UTF-16 units, so a character outside the Basic Multilingual Plane
        // adds 2 to the length.
        e = checkLength(s.length(), dt);
        if (e != null)
            return e;
        return checkRangeAndEnumeration(value, dt);
    }

    /**
     * Returns null when the code has no built-in check or the value passes. Exceptions thrown by
     * the XmlConvert verifiers are caught and handed back as the result.
     */
    private static RuntimeException checkBuiltInFacets(String s, int typeCode) {
        try {
            switch (typeCode) {
                case 33:
                    if (!LANGUAGE.matcher(s).matches())
                        return new XmlSchemaException("The value '{0}' is not valid for the language type.", s);
                    break;
                case 34: {
                    XmlCharType ct = XmlCharType.getInstance();
                    if (s.length() == 0)
                        return new XmlSchemaException("The empty string '' is not a valid name.", (String[]) null);
                    // Each UTF-16 char is tested on its own, and the first failing one rejects the
                    // whole value.
                    for (int i = 0; i < s.length(); i++) {
                        if (!ct.isNameSingleChar(s.charAt(i)))
                            return new XmlSchemaException("Invalid NmToken value '{0}'.", s);
                    }
                    break;
                }
                case 35:
                    XmlConvert.verifyName(s);
                    break;
                case 36:
                case 37:
                case 38:
                case 39:
                    XmlConvert.verifyNCName(s);
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            return e;
        }
        return null;
    }
}
