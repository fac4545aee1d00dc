/*
 * Bit-flag constants for code generation, each a distinct power of two so they combine with
 * bitwise OR, e.g. GenerateProperties | GenerateOrder = 9. The static block registers the same
 * names and values as a flagged enum; XmlEnumAttribute gives the XML spelling of each flag, and
 * None is marked to be ignored in XML.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlEnumAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;

@FlagsAttribute
public final class CodeGenerationOptions extends Enum {
    @XmlIgnoreAttribute
    public static final int None = 0x00000000;
    @XmlEnumAttribute(name = "properties") public static final int GenerateProperties = 0x00000001;
    @XmlEnumAttribute(name = "newAsync") public static final int GenerateNewAsync = 0x00000002;
    @XmlEnumAttribute(name = "oldAsync") public static final int GenerateOldAsync = 0x00000004;
    @XmlEnumAttribute(name = "order") public static final int GenerateOrder = 0x00000008;
    @XmlEnumAttribute(name = "enableDataBinding") public static final int EnableDataBinding = 0x00000010;
    static {
        Enum.register(new FlaggedEnum(CodeGenerationOptions.class, Integer.class) {{
            this.addConstant("None", 0L);
            this.addConstant("GenerateProperties", 1L);
            this.addConstant("GenerateNewAsync", 2L);
            this.addConstant("GenerateOldAsync", 4L);
            this.addConstant("GenerateOrder", 8L);
            this.addConstant("EnableDataBinding", 16L);
        }});
    }
    /**
     * Only constants; no instances are made.
     */
    private CodeGenerationOptions() {
    }
}
