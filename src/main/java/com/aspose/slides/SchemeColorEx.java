package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
*Enum describing colors in color scheme.
*
*/
public final class SchemeColorEx extends Enum {
    /**
    *Not defined.
    *
    */
    public static final int NotDefined = -1;
    
    /**
    *Background color 1.
    *
    */
    public static final int Background1 = 0;
    
    /**
    *Text 1 color.
    *
    */
    public static final int Text1 = 1;
    
    /**
    *Background 2 color.
    *
    */
    public static final int Background2 = 2;
    
    /**
    *Text 2 color.
    *
    */
    public static final int Text2 = 3;
    
    /**
    *Accent 1 color.
    *
    */
    public static final int Accent1 = 4;
    
    /**
    *Accent 2 color.
    *
    */
    public static final int Accent2 = 5;
    
    /**
    *Accent 3 color.
    *
    */
    public static final int Accent3 = 6;
    
    /**
    *Accent 4 color.
    *
    */
    public static final int Accent4 = 7;
    
    /**
    *Accent 5 color.
    *
    */
    public static final int Accent5 = 8;
    
    /**
    *Accent 6 color.
    *
    */
    public static final int Accent6 = 9;
    
    /**
    *Hyperlink color.
    *
    */
    public static final int Hyperlink = 10;
    
    /**
    *Followed Hyperlink color.
    *
    */
    public static final int FollowedHyperlink = 11;
    
    /**
    *Style color.
    *
    */
    public static final int StyleColor = 12;
    
    /**
    *Dark 1 color.
    *
    */
    public static final int Dark1 = 13;
    
    /**
    *Light 1 color.
    *
    */
    public static final int Light1 = 14;
    
    /**
    *Dark 2 color.
    *
    */
    public static final int Dark2 = 15;
    
    /**
    *Light 2 color.
    *
    */
    public static final int Light2 = 16;

    static {
        // Registered once, at class initialization, with Integer values. NotDefined is -1, and the
        // scheme colors run without gaps from 0 to 16.
        Enum.register(new ThemeColorSchemeMap(SchemeColorEx.class, Integer.class));
    }
    
    /**
     * No instances; only int constants.
     */
    private SchemeColorEx() {
    }
}
