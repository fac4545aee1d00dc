package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Specifies various views used to interact display a presentation.
public final class SlideViewType extends Enum {
    /**
     * Holds constants only; no instances are made. Values run 1 to 18 with no 0, so an int left at
     * its default matches no view type.
     */
    private SlideViewType() {
    }

    /// A slide view, which shows slide(s) in panes.
    public static final int Slide = 1;

    /// A slide master view.
    public static final int SlideMaster = 2;

    /// Shows the notes for the current active slide.
    public static final int Notes = 3;

    /// Shows a list of handouts for slides across the page.
    public static final int Handout = 4;

    /// A notes master view for print preview.
    public static final int NotesMaster = 5;

    /// A slide thumbnail view.
    public static final int OutlineMaster = 6;

    /// A slide text outline view.
    public static final int Outline = 7;

    /// A slide sorter view.
    public static final int SlideSorter = 8;

    /// A Visual Basic window.
    public static final int VisualBasic = 9;

    /// A title master view.
    public static final int TitleMaster = 10;

    /// A non-full screen slide show view.
    public static final int SlideShow = 11;

    /// A full screen slide show view (triggered by Alt+V, W, also Alt+W, F, Alt+W, V, or Shift+F5 through Alt+V, W, and placing view in full screen).
    public static final int SlideShowFullScreen = 12;

    /// Equivalent to notes when print preview is selected, but for headers and footers as opposed to the 'normal' notes display.
    public static final int NotesText = 13;

    /// A slide view, which shows slide(s) in print preview.
    public static final int PrintPreview = 14;

    /// Equivalent to thumbnails when print preview is selected.
    public static final int Thumbnails = 15;

    /// A master thumbnails view.
    public static final int MasterThumbnails = 16;

    /// Normal Slide view (not full screen), Podium enabled.
    public static final int PodiumSlideView = 17;

    /// Notes view, Podium enabled.
    public static final int PodiumNotesView = 18;

    static {
        // Fills each cached class field only when it is still null, then registers the map.
        Class enumClass = SlideViewType.enumClass;
        if (enumClass == null) {
            // The component type of an empty SlideViewType array is SlideViewType.class itself.
            enumClass = new SlideViewType[0].getClass().getComponentType();
            SlideViewType.enumClass = enumClass;
        }
        Class integerClass = SlideViewType.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            SlideViewType.integerClass = integerClass;
        }
        register(new ViewTypeMap(enumClass, integerClass));
    }

    /**
     * No initializer here, so running field initializers in textual order does not reset the class
     * set by the static block above.
     */
    static Class integerClass;


    static Class enumClass;
}
