/*
 * Defines the tokens as plain int constants numbered 0 to 54 in declaration order. A static
 * initializer registers the class as an enum type at class load. The constants are used directly
 * as ints rather than through instances, and the private constructor prevents creating any.
 */
package com.aspose.slides;

final class JavaKeywordTokens extends com.aspose.ms.System.Enum {
	public final static int TextAlignment = 0;
	public final static int AspectRatio = 1;
	public final static int AutoTextRotation = 2;
	public final static int BeginningPoints = 3;
	public final static int BeginningArrowheadStyle = 4;
	public final static int BendPoint = 5;
	public final static int Breakpoint = 6;
	public final static int BreakpointFixedValue = 7;
	public final static int ChildAlignment = 8;
	public final static int ChildDirection = 9;
	public final static int ConnectionRoute = 10;
	public final static int ContinueDirection = 11;
	public final static int CenterShapeMapping = 12;
	public final static int ConnectorDimension = 13;
	public final static int DestinationNode = 14;
	public final static int EndPoints = 15;
	public final static int EndStyle = 16;
	public final static int FallbackScale = 17;
	public final static int FlowDirection = 18;
	public final static int GrowDirection = 19;
	public final static int HierarchyAlignment = 20;
	public final static int HorizontalAlignment = 21;
	public final static int LinearDirection = 22;
	public final static int LineSpacingAfterChildrenParagraph = 23;
	public final static int LineSpacingAfterParentParagraph = 24;
	public final static int LineSpacingChildren = 25;
	public final static int LineSpacingParent = 26;
	public final static int NodeHorizontalAlignment = 27;
	public final static int NodeVerticalAlignment = 28;
	public final static int Offset = 29;
	public final static int ParentTextLeftToRightAlignment = 30;
	public final static int ParentTextRightToLeftAlignment = 31;
	public final static int PyramidAccentBackgroundNode = 32;
	public final static int PyramidAccentPosition = 33;
	public final static int PyramidAccentTextMargin = 34;
	public final static int PyramidAccentTextNode = 35;
	public final static int PyramidLevelNode = 36;
	public final static int RotationPath = 37;
	public final static int RouteShortestDistance = 38;
	public final static int SecondaryChildAlignment = 39;
	public final static int SecondaryLinearDirection = 40;
	public final static int ShapeTextLeftToRightAlignment = 41;
	public final static int ShapeTextRightToLeftAlignment = 42;
	public final static int SpanAngle = 43;
	public final static int SourceNode = 44;
	public final static int StartAngle = 45;
	public final static int StartBulletsAtLevel = 46;
	public final static int StartElement = 47;
	/**
	 * These names carry a trailing underscore because assert, enum, true, false and null are
	 * reserved words in Java and cannot be used as identifiers.
	 */
	public final static int assert_ = 48;
	public final static int enum_ = 49;
	public final static int true_ = 50;
	public final static int false_ = 51;
	public final static int null_ = 52;
	public final static int identifier = 53;
	public final static int eof = 54;
    /**
     * These two fields cache Class objects. They are filled at most once, by the static
     * initializer below.
     */
    static Class selfClass;
    static Class integerClass;
    // registers the value names of this enum
    static {
		Class selfType = selfClass;
        if (selfType == null) {
        	// The component type of an empty JavaKeywordTokens array is the JavaKeywordTokens
        	// class itself, so this obtains the class object without naming it as a literal.
        	selfType = new JavaKeywordTokens[0].getClass().getComponentType();
            selfClass = selfType;
        }

        Class integerType = integerClass;
        if (integerType == null) {
        	// In the same way, this yields Integer.class, which serves as the underlying value
        	// type for the registration.
        	integerType = new Integer[0].getClass().getComponentType();
            integerClass = integerType;
        }

        // Registration pairs this class with Integer through a SmartArtEnumType. It has to happen
        // in the static block so the enum is known before any lookup goes through the Enum base
        // class.
        com.aspose.ms.System.Enum.register(new SmartArtEnumType(selfType, integerType));
    }

    /**
     * No instances are ever created; callers use only the static int values.
     */
    private JavaKeywordTokens() {
    }
}
