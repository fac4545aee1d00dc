/*
 * Defines SmartArt layout identifiers as int constants 0 through 83 on an Enum subclass that
 * cannot be instantiated. The values have no gaps and follow declaration order. Each doc comment
 * names a group: List covers 0–22, Process 23–50, Cycle 51–63, Hierarchy 64–68, Relationship
 * 69–78, Matrix 79–81 and Pyramid 82–83. When the class is initialized, the static block resolves
 * the class objects for this type and for Integer, caches them in the two static fields, and
 * registers a SmartArtLayoutMap built from them with the Enum base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Represents a SmartArt Layout.
public final class SmartArtLayoutTypeEx extends Enum {
    /**
     * The constructor is private and empty, so no instances exist outside the class; callers use
     * the int constants and the class object itself.
     */
    private SmartArtLayoutTypeEx() {
    }

    /// List
    public static final int BasicBlockList = 0;

    /// List
    public static final int PictureCaptionList = 1;

    /// List
    public static final int VerticalBulletList = 2;

    /// List
    public static final int VerticalBoxList = 3;

    /// List
    public static final int HorizontalBulletList = 4;

    /// List
    public static final int PictureAccentList = 5;

    /// List
    public static final int BendingPictureAccentList = 6;

    /// List
    public static final int StackedList = 7;

    /// List
    public static final int DetailedProcess = 8;

    /// List
    public static final int GroupedList = 9;

    /// List
    public static final int HorizontalPictureList = 10;

    /// List
    public static final int ContinuousPictureList = 11;

    /// List
    public static final int VerticalPictureList = 12;

    /// List
    public static final int VerticalPictureAccentList = 13;

    /// List
    public static final int VerticalBlockList = 14;

    /// List
    public static final int VerticalChevronList = 15;

    /// List
    public static final int VerticalArrowList = 16;

    /// List
    public static final int TrapezoidList = 17;

    /// List
    public static final int TableList = 18;

    /// List
    public static final int PyramidList = 19;

    /// List
    public static final int TargetList = 20;

    /// List
    public static final int HierarchyList = 21;

    /// List
    public static final int TableHierarhy = 22;

    /// Process
    public static final int BasicProcess = 23;

    /// Process
    public static final int AccentProcess = 24;

    /// Process
    public static final int PictureAccentProcess = 25;

    /// Process
    public static final int AlternatingFlow = 26;

    /// Process
    public static final int ContinuousBlockProcess = 27;

    /// Process
    public static final int ContinuousArrowProcess = 28;

    /// Process
    public static final int ProcessArrows = 29;

    /// Process
    public static final int BasicTimeline = 30;

    /// Process
    public static final int BasicChevronProcess = 31;

    /// Process
    public static final int ClosedChevronProcess = 32;

    /// Process
    public static final int ChevronList = 33;

    /// Process
    public static final int VerticalProcess = 34;

    /// Process
    public static final int StaggeredProcess = 35;

    /// Process
    public static final int ProcessList = 36;

    /// Process
    public static final int SegmentedProcess = 37;

    /// Process
    public static final int BasicBendingProcess = 38;

    /// Process
    public static final int RepeatingBendingProcess = 39;

    /// Process
    public static final int VerticalBendingProcess = 40;

    /// Process
    public static final int UpwardArrow = 41;

    /// Process
    public static final int CircularBendingProcess = 42;

    /// Process
    public static final int Equation = 43;

    /// Process
    public static final int VerticalEquation = 44;

    /// Process
    public static final int Funnel = 45;

    /// Process
    public static final int Gear = 46;

    /// Process
    public static final int ArrowRibbon = 47;

    /// Process
    public static final int OpposingArrows = 48;

    /// Process
    public static final int ConvergingArrows = 49;

    /// Process
    public static final int DivergingArrows = 50;

    /// Cycle
    public static final int BasicCycle = 51;

    /// Cycle
    public static final int TextCycle = 52;

    /// Cycle
    public static final int BlockCycle = 53;

    /// Cycle
    public static final int NondirectionalCycle = 54;

    /// Cycle
    public static final int ContinuousCycle = 55;

    /// Cycle
    public static final int MultidirectionalCycle = 56;

    /// Cycle
    public static final int SegmentedCycle = 57;

    /// Cycle
    public static final int BasicPie = 58;

    /// Cycle
    public static final int RadialCycle = 59;

    /// Cycle
    public static final int BasicRadial = 60;

    /// Cycle
    public static final int DivergingRadial = 61;

    /// Cycle
    public static final int RadialVenn = 62;

    /// Cycle
    public static final int CycleMatrix = 63;

    /// Hierarchy
    public static final int OrganizationChart = 64;

    /// Hierarchy
    public static final int Hierarchy = 65;

    /// Hierarchy
    public static final int LabeledHierarhy = 66;

    /// Hierarchy
    public static final int HorizontalHierarhy = 67;

    /// Hierarchy
    public static final int HorizontalLabeledHierarhy = 68;

    /// Relationship
    public static final int Balance = 69;

    /// Relationship
    public static final int CounterbalanceArrow = 70;

    /// Relationship
    public static final int SegmentedPyramid = 71;

    /// Relationship
    public static final int NestedTarget = 72;

    /// Relationship
    public static final int ConvergingRadial = 73;

    /// Relationship
    public static final int RadialList = 74;

    /// Relationship
    public static final int BasicTarget = 75;

    /// Relationship
    public static final int BasicVenn = 76;

    /// Relationship
    public static final int LinearVenn = 77;

    /// Relationship
    public static final int StacketVenn = 78;

    /// Matrix
    public static final int BasicMatrix = 79;

    /// Matrix
    public static final int TitledMatrix = 80;

    /// Matrix
    public static final int GridMatrix = 81;

    /// Pyramid
    public static final int BasicPyramid = 82;

    /// Pyramid
    public static final int InvertedPyramid = 83;

    static {
        // Reading the int constants alone does not run this block, because they are compile-time
        // constants copied into the code that uses them. The block runs only once, on class
        // initialization, when the field is still null because it has no initializer.
        Class enumClass = SmartArtLayoutTypeEx.enumClass;
        if (enumClass == null) {
            // Taking the component type of a zero-length array yields the same object as the
            // SmartArtLayoutTypeEx class literal; the array is discarded at once.
            enumClass = new SmartArtLayoutTypeEx[0].getClass().getComponentType();
            // Caching the class here means the register call and any later reader of enumClass see
            // the same object.
            SmartArtLayoutTypeEx.enumClass = enumClass;
        }
        // Same resolve-and-cache pattern as above, applied to java.lang.Integer.
        Class integerClass = SmartArtLayoutTypeEx.integerClass;
        if (integerClass == null) {
            // Yields Integer.class, the boxed form of the int type every constant above uses.
            integerClass = new Integer[0].getClass().getComponentType();
            SmartArtLayoutTypeEx.integerClass = integerClass;
        }
        // Registration runs last, so both class arguments are already resolved and non-null when
        // the map is built and passed to Enum.register.
        register(new SmartArtLayoutMap(enumClass, integerClass));
    }

    /**
     * This field is declared after the static block and has no initializer. Static initializers
     * run in textual order, so adding one here, even "= null", would run after the block and
     * overwrite the cached class.
     */
    static Class enumClass;


    /**
     * The same ordering rule as for enumClass applies: an initializer here would overwrite the
     * Integer.class stored above.
     */
    static Class integerClass;
}
