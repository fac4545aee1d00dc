package com.aspose.slides.compat.core.security;

import com.aspose.ms.System.Security.SecurityElement;

/**
 * The checks a security element makes on an attribute's name and value, and the escaping of the
 * value.
 */
final class XmlChars
{
    private XmlChars()
    {
    }

    /**
     * A name holds no blank and no tag bracket.
     */
    static boolean isValidName(String name)
    {
        return name != null && name.indexOf(' ') < 0 && name.indexOf('<') < 0 && name.indexOf('>') < 0;
    }

    /**
     * A value holds no tag bracket.
     */
    static boolean isValidValue(String value)
    {
        return value != null && value.indexOf('<') < 0 && value.indexOf('>') < 0;
    }

    static String escape(String value)
    {
        return SecurityElement.escape(value);
    }
}
