/*
 * Handles theme loading, saving and color-scheme changes the same way as the handout master, and
 * also hands a fixed set of relationship kinds to long_().byte_().do__9 when the slide is created.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.Hashtable;

public class MasterNotesSlideEx extends BaseSlideEx
{
    private MasterThemeEx theme;
    private jn colorSchemeInfo;
    /**
     * Built once from short relationship kind names through bib.relationshipTypes and shared by
     * every instance.
     */
    private static final Hashtable skippedTypes = bib.relationshipTypes(new String[] {
        "audio", "chart", "diagramColors", "diagramData", "diagramLayout", "diagramQuickStyle",
        "control", "oleObject", "package", "hyperlink", "image", "video", "vmlDrawing"
    });

    MasterNotesSlideEx(PresentationEx parent, bfp clrMapRec, bdo masterPart)
    {
        super(parent, clrMapRec, masterPart);
        initColorScheme(clrMapRec);
    }

    public ThemeEx getTheme()
    {
        return theme;
    }

    private void initColorScheme(bfp clrMapRec)
    {
        // Runs right after the base constructor and before the color mapping is built.
        long_().byte_().do__9(skippedTypes);
        colorSchemeInfo = new jn(clrMapRec);
    }

    @Override
    void do__13(bdo part)
    {
        super.do__13(part);
        bia[] themeRels = long_().byte_().if__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
        if(themeRels.length > 0)
        {
            bdp relThemePart = long_().pkg.do__11(themeRels[0].do__2());
            if(relThemePart.model == null)
            {
                theme = new MasterThemeEx(getParent(), relThemePart.document);
                relThemePart.model = theme;
            }
            else
                theme = (MasterThemeEx)relThemePart.model;
        }
    }

    @Override
    void do__15(bdq part)
    {
        super.do__15(part);
        if(theme != null)
        {
            theme.do__6();
            // Registers the theme relationship with the theme's if__5() after do__6 has run;
            // without a theme, int__2 is called for the same relationship type instead.
            long_().byte_().if__3("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", theme.if__5(), (byte) -1);
        }
        else
            long_().byte_().int__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
    }


    public void applyColorScheme(ExtraColorSchemeEx colorScheme)
    {
        // Requires a theme found by do__13; otherwise theme is null here.
        theme.getColorScheme().do__8(colorScheme.getColorScheme());
        colorSchemeInfo.do__8(colorScheme.do__2());
    }
}
