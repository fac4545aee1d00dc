/*
 * Keeps a slide's theme and color mapping alongside the base slide data. On load, do__13 resolves
 * the first theme relationship and stores one MasterThemeEx per theme part in that part's model
 * field; on save, do__15 writes the theme back and registers the relationship again.
 */
package com.aspose.slides;

public class MasterHandoutSlideEx extends BaseSlideEx
{
    private MasterThemeEx theme;
    private jn colorSchemeInfo;

    MasterHandoutSlideEx(PresentationEx parent, bfp clrMapRec, bdo masterPart)
    {
        super(parent, clrMapRec, masterPart);
        initColorScheme(clrMapRec);
    }

    private void initColorScheme(bfp clrMapRec)
    {
        colorSchemeInfo = new jn(clrMapRec);
    }

    public ThemeEx getTheme()
    {
        return theme;
    }

    void do__13(bdo part)
    {
        super.do__13(part);
        bia[] themeRels = long_().byte_().if__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
        if(themeRels.length > 0)
        {
            bdp relThemePart = long_().pkg.do__11(themeRels[0].do__2());
            // Reusing an existing model keeps every slide that points at the same theme part on a
            // single theme object.
            if(relThemePart.model == null)
            {
                theme = new MasterThemeEx(getParent(), relThemePart.document);
                relThemePart.model = theme;
            }
            else
                theme = (MasterThemeEx)relThemePart.model;
        }
    }

    void do__15(bdq part)
    {
        super.do__15(part);
        if(theme != null)
        {
            theme.do__6();
            long_().byte_().if__3("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", theme.if__5(), (byte) -1);
        }
        else
            long_().byte_().int__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
    }

    public void applyColorScheme(ExtraColorSchemeEx colorScheme)
    {
        // Requires a theme found by do__13; updates both the theme's color scheme and the color
        // mapping built from the map record.
        theme.getColorScheme().do__8(colorScheme.getColorScheme());
        colorSchemeInfo.do__8(colorScheme.do__2());
    }
}
