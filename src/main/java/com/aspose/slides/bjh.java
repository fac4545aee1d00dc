/*
 * Wraps a "row" XML element and exposes its "r" attribute as an int and its "hidden" attribute as
 * a boolean, with no namespace.
 */
package com.aspose.slides;

class bjh extends XmlElement
{

    static final String ROW = "row";

    public bjh(String s, String s1, String s2, com.aspose.ms.System.Xml.XmlDocument ma)
    {
        super(s, s1, s2, ma);
    }

    int getR()
    {
        // An absent "r" attribute yields 0 without parsing, and a present one is read with 0 as
        // the fallback.
        if(byte__3("r", "") != null)
            return do__14("r", "", 0);
        else
            return 0;
    }

    void setR(int i)
    {
        if__8("r", "", i);
    }

    boolean isHidden()
    {
        return do__19("hidden", "", false);
    }

    void setHidden(boolean flag)
    {
        if__11("hidden", "", flag);
    }
}
