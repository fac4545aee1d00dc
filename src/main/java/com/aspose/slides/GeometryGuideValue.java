/*
 * Holds one guide value read from and written to an XmlElement: three floats that may be NaN or
 * infinite, three enumerated ints tied to fixed name lists, and a free-text name. The constructor
 * fills every field through load, and save writes each field back under the same attribute name,
 * using the same name list for each enumerated one.
 */
package com.aspose.slides;

import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Xml.XmlConvert;

class GeometryGuideValue 
{
    GeometryGuideValue(XmlElement element) 
    {
        load(element);
    }
    
    void load(XmlElement element) 
    {      
        // "nan" and "inf" are special values; anything else is parsed as a number.
        String factStr = StringHelper.toLower(element.getAttribute("fact", "", "0"));
        // The text is lower-cased first, so "NaN" and "INF" match as well; the "0" fallback passed
        // for fact, against "NaN" for max and val, mirrors the field defaults.
        if ("nan".equals(factStr)) {
            factor = Float.NaN;
        } else if ("inf".equals(factStr)) {
            factor = Float.POSITIVE_INFINITY;
        } else {
            // Parsed as a double and then narrowed, so finite text beyond float range becomes
            // infinite and extra digits are rounded off.
            factor = (float) XmlConvert.parseDouble(factStr);
        }
        
        String maxStr = StringHelper.toLower(element.getAttribute("max","","NaN"));
        if ("nan".equals(maxStr)) {
            max = Float.NaN;
        } else if ("inf".equals(maxStr)) {
            max = Float.POSITIVE_INFINITY;
        } else {
            max = (float)XmlConvert.parseDouble(maxStr);
        }   
        
        String valStr = StringHelper.toLower(element.getAttribute("val","","NaN"));
        if ("nan".equals(valStr)) {
            value = Float.NaN;
        } else if ("inf".equals(valStr)) {
            value = Float.POSITIVE_INFINITY;
        } else {
            value = (float)XmlConvert.parseDouble(valStr);
        }
                
        // The three int fields take what getEnumAttribute returns against the matching name list,
        // with -1 passed as the fallback, the same -1 that save passes.
        forType = element.getEnumAttribute(forNames, "for", "", -1);
        
        forName = element.getAttribute("forName", "", "");
        
        ptType = element.getEnumAttribute(ptTypeNames, "ptType", "", -1);
        
        type = element.getEnumAttribute(typeNames, "type", "", -1);
    }
    
    void save(XmlElement element) 
    {
        // Non-finite values bypass setFloatAttribute and are written as the literal strings "NaN"
        // and "INF", which the lower-cased checks in load accept.
        if (SingleExtensions.isNaN(factor)) element.writeAttribute("fact", "NaN");
        else if (SingleExtensions.isInfinity(factor)) element.writeAttribute("fact", "INF");
        else element.setFloatAttribute("fact", "", factor, Float.NaN);
        
        if (SingleExtensions.isNaN(max)) element.writeAttribute("max", "NaN"); 
        else if (SingleExtensions.isInfinity(max)) element.writeAttribute("max", "INF"); 
        else element.setFloatAttribute("max", "", max, Float.NaN);
        
        if (SingleExtensions.isNaN(value)) element.writeAttribute("val", "NaN"); 
        else if (SingleExtensions.isInfinity(value)) element.writeAttribute("val", "INF"); 
        else element.setFloatAttribute("val", "", value, Float.NaN);       
        
        element.setEnumAttribute(forNames, "for", "", forType, -1);
       
        element.setStringAttribute("forName", "", forName, "");
       
        element.setEnumAttribute(ptTypeNames, "ptType", "", ptType, -1);
        
        element.setEnumAttribute(typeNames, "type", "", type, -1);
    }
    
    
    /**
     * factor starts at 0 while max and value start as NaN.
     */
    float factor;
    float max = Float.NaN;
    float value = Float.NaN;
    int forType;
    String forName = "";
    int ptType;
    int type;
    
    /**
     * load and save pass the same list for each enumerated field, so editing a list changes how
     * both read and write that field.
     */
    private static final AttributeNameList ptTypeNames = new AttributeNameList(new String[] { "all", "asst","doc", "node", "nonAsst","nonNorm", "norm","parTrans", "pres", "sibTrans" });   
    private static final AttributeNameList typeNames = new AttributeNameList(new String[] { "alignOff", "b","begMarg", "begPad", "bendDist","bMarg", "bOff","connDist", "ctrX", "ctrXOff","ctrY", "ctrYOff","diam", "endMarg", "endPad", "h","hArH", "hOff", "l", "lMarg", "lOff", "none", "primFontSz", "pyraAcctRatio", "r", "rMarg", "rOff", "secFontSz", "secSibSp", "sibSp", "sp", "stemThick", "t", "tMarg", "tOff", "userA", "userB", "userC", "userD", "userE", "userF", "userG", "userH", "userI", "userJ", "userK", "userL", "userM", "userN", "userO", "userP", "userQ", "userR", "userS", "userT", "userU", "userV", "userW", "userX", "userY", "userZ", "w", "wArH", "wOff" });
    private static final AttributeNameList forNames = new AttributeNameList(new String[] { "ch", "des", "self" });
}
