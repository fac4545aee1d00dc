package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Enum;

public final class XmlNodeType extends Enum {
    public static final int None = 0;
    public static final int Element = 1;
    public static final int Attribute = 2;
    public static final int Text = 3;
    public static final int CDATA = 4;
    public static final int EntityReference = 5;
    public static final int Entity = 6;
    public static final int ProcessingInstruction = 7;
    public static final int Comment = 8;
    public static final int Document = 9;
    public static final int DocumentType = 10;
    public static final int DocumentFragment = 11;
    public static final int Notation = 12;
    public static final int Whitespace = 13;
    public static final int SignificantWhitespace = 14;
    public static final int EndElement = 15;
    public static final int EndEntity = 16;
    public static final int XmlDeclaration = 17;

    private XmlNodeType() {
    }

    static {
        Enum.register(new SimpleEnum(XmlNodeType.class, Integer.class) {{
            addConstant("None", 0L);
            addConstant("Element", 1L);
            addConstant("Attribute", 2L);
            addConstant("Text", 3L);
            addConstant("CDATA", 4L);
            addConstant("EntityReference", 5L);
            addConstant("Entity", 6L);
            addConstant("ProcessingInstruction", 7L);
            addConstant("Comment", 8L);
            addConstant("Document", 9L);
            addConstant("DocumentType", 10L);
            addConstant("DocumentFragment", 11L);
            addConstant("Notation", 12L);
            addConstant("Whitespace", 13L);
            addConstant("SignificantWhitespace", 14L);
            addConstant("EndElement", 15L);
            addConstant("EndEntity", 16L);
            addConstant("XmlDeclaration", 17L);
        }});
    }
}
