/*
 * Integer constants that choose which bindings getNamespacesInScope returns: every binding, all
 * but xml and xmlns, or only the innermost scope. They are registered by name with the Enum
 * helper.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Enum;

public final class XmlNamespaceScope extends Enum {
    public static final int All = 0;
    public static final int ExcludeXml = 1;
    public static final int Local = 2;

    private XmlNamespaceScope() {
    }

    static {
        Enum.register(new SimpleEnum(XmlNamespaceScope.class, Integer.class) {{
            addConstant("All", 0L);
            addConstant("ExcludeXml", 1L);
            addConstant("Local", 2L);
        }});
    }
}
