/*
 * Wraps names in marker characters and members in color markup so that signatures built by the
 * base formatter come out as styled wiki-like text.
 */
package com.aspose.slides.tools.core.core.formatting;

import com.aspose.ms.System.StringHelper;

public class ColoredSignatureFormatter extends SignatureFormatter
{

    public ColoredSignatureFormatter()
    {
    }

    public String decorateName(String s)
    {
        return StringHelper.format("+*{0}*+", new Object[] {
                s
        });
    }

    public String decorateMember(String s, MemberKind kind)
    {
        String color = null;
        switch(MemberKindSwitchMap.byOrdinal[kind.ordinal()])
        {
        case 1:
            color = "teal";
            break;

        case 2:
            color = "olive";
            break;

        case 3:
            color = "navy";
            break;

        default:
            break;
        }
        // The doubled braces come out as literal braces, so a name x whose kind the switch table
        // maps to case 1 becomes *{color:teal}x{color}*; a kind matching no case leaves color
        // null.
        return StringHelper.format("*{{color:{0}}}{1}{{color}}*", new Object[] {
                color, s
        });
    }
}
