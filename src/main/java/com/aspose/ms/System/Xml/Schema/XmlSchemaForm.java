package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlEnumAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;

/**
 * Determines whether attributes or elements are required to be qualified
 * with the targetNamespace.
 * <p/>
 * Immutable type.
 */
public final class XmlSchemaForm extends com.aspose.ms.System.Enum {
    /**
     * Private so the class only serves as a holder of int constants.
     */
    private XmlSchemaForm() {
    }

    /**
     * <para>The form for element or attribute defaults per schema defaults.</para>
     */
    @XmlIgnoreAttribute
    public static final int None = 0;

    /**
     * <para>Local declarations must be qualified with the targetNamespace.</para>
     */
    @XmlEnumAttribute(name = "qualified")
    public static final int Qualified = 1;

    /**
     * <para>Local declarations need not be qualified with the
     * targetNamespace.</para>
     */
    @XmlEnumAttribute(name = "unqualified")
    public static final int Unqualified = 2;

    static {

        // Registers the names so that the int values can be mapped to and from their names through
        // the Enum helpers.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(XmlSchemaForm.class, Integer.class) {{
            addConstant("None", None);
            addConstant("Qualified", Qualified);
            addConstant("Unqualified", Unqualified);
        }});
    }
}
