package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies the layout used by a slide.
 * 
 */
public final class SlideLayout extends Enum
{
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TitleSlide</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TitleSlide = 0;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TitleAndBodySlide</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TitleAndBodySlide = 1;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TitleMasterSlide</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TitleMasterSlide = 2;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>MasterSlideLayout</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int MasterSlideLayout = 3;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>MasterNotesLayout</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int MasterNotesLayout = 4;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>NotesTitleOrBodyLayout</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int NotesTitleOrBodyLayout = 5;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>HandoutLayout</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int HandoutLayout = 6;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>OnlyTitlePlaceholder</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int OnlyTitlePlaceholder = 7;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TitleAndTwoColumns</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TitleAndTwoColumns = 8;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TitleAndTwoRows</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TitleAndTwoRows = 9;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TwoColumnsRightColumnHasTwoRows</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TwoColumnsRightColumnHasTwoRows = 10;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TwoColumnsLeftColumnHasTwoRows</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TwoColumnsLeftColumnHasTwoRows = 11;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TwoRowsBottomRowHasTwoColumns</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TwoRowsBottomRowHasTwoColumns = 12;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>TwoRowsTopRowHasTwoColumns</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int TwoRowsTopRowHasTwoColumns = 13;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>FourObjects</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int FourObjects = 14;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>BigObject</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int BigObject = 15;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>BlankSlide</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int BlankSlide = 16;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>VerticalTitleOnTheRightBodyOnTheLeft</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int VerticalTitleOnTheRightBodyOnTheLeft = 17;
    
    /// <summary>
    /// <para>Specifies that the the <see cref="SlideLayout"/>
    /// <i>VerticalTitleOnTheRightBodyOnTheLeftSplitIntoTwoRows</i> layout will be used for <see cref="LayoutSlide"/>.</para>
    /// </summary>
    public static final int VerticalTitleOnTheRightBodyOnTheLeftSplitIntoTwoRows = 18;
    
    /**
     * Never instantiated. Layouts are handled as the int values 0 to 18 above, which run without
     * gaps.
     */
    private SlideLayout()
    {
    }
    
    /**
     * Runs once on class initialization. It registers a descriptor that pairs this class with
     * Integer, matching the int type of the constants.
     */
    static
    {
        // The array-component expressions yield SlideLayout.class and Integer.class. An empty
        // array creates no SlideLayout instance, so the private constructor is never called. Each
        // result is kept in the static fields below once assigned.
        register(new SlideLayoutDescriptor(
                SlideLayout.slideLayoutClass != null ? SlideLayout.slideLayoutClass :
                        (SlideLayout.slideLayoutClass = new SlideLayout[0].getClass().getComponentType()),
                
                SlideLayout.integerClass != null ? SlideLayout.integerClass :
                        (SlideLayout.integerClass = new Integer[0].getClass().getComponentType())));
    }
    
    /**
     * These fields deliberately have no initializer. Static initializers run in textual order, so
     * "= null" here would execute after the block above and wipe the cached classes. They are
     * package-visible, so other classes in this package can read the cached values.
     */
    static Class slideLayoutClass;
    static Class integerClass;
}
