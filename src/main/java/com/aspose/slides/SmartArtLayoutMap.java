package com.aspose.slides;

final class SmartArtLayoutMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	SmartArtLayoutMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes run from 0 to 83 in declaration order without gaps. Each code is an explicit
	   // literal, so moving a line does not renumber anything. A new layout needs an unused
	   // number, and 84 is the next free one.
	   addConstant("BasicBlockList", (long)0L);
	   addConstant("PictureCaptionList", (long)1L);
	   addConstant("VerticalBulletList", (long)2L);
	   addConstant("VerticalBoxList", (long)3L);
	   addConstant("HorizontalBulletList", (long)4L);
	   addConstant("PictureAccentList", (long)5L);
	   addConstant("BendingPictureAccentList", (long)6L);
	   addConstant("StackedList", (long)7L);
	   addConstant("DetailedProcess", (long)8L);
	   addConstant("GroupedList", (long)9L);
	   addConstant("HorizontalPictureList", (long)10L);
	   addConstant("ContinuousPictureList", (long)11L);
	   addConstant("VerticalPictureList", (long)12L);
	   addConstant("VerticalPictureAccentList", (long)13L);
	   addConstant("VerticalBlockList", (long)14L);
	   addConstant("VerticalChevronList", (long)15L);
	   addConstant("VerticalArrowList", (long)16L);
	   addConstant("TrapezoidList", (long)17L);
	   addConstant("TableList", (long)18L);
	   addConstant("PyramidList", (long)19L);
	   addConstant("TargetList", (long)20L);
	   addConstant("HierarchyList", (long)21L);
	   // The name strings are the keys matched by the base. Keep every one exactly as written,
	   // because editing a string breaks lookups that use the current spelling.
	   addConstant("TableHierarhy", (long)22L);
	   addConstant("BasicProcess", (long)23L);
	   addConstant("AccentProcess", (long)24L);
	   addConstant("PictureAccentProcess", (long)25L);
	   addConstant("AlternatingFlow", (long)26L);
	   addConstant("ContinuousBlockProcess", (long)27L);
	   addConstant("ContinuousArrowProcess", (long)28L);
	   addConstant("ProcessArrows", (long)29L);
	   addConstant("BasicTimeline", (long)30L);
	   addConstant("BasicChevronProcess", (long)31L);
	   addConstant("ClosedChevronProcess", (long)32L);
	   addConstant("ChevronList", (long)33L);
	   addConstant("VerticalProcess", (long)34L);
	   addConstant("StaggeredProcess", (long)35L);
	   addConstant("ProcessList", (long)36L);
	   addConstant("SegmentedProcess", (long)37L);
	   addConstant("BasicBendingProcess", (long)38L);
	   addConstant("RepeatingBendingProcess", (long)39L);
	   addConstant("VerticalBendingProcess", (long)40L);
	   addConstant("UpwardArrow", (long)41L);
	   addConstant("CircularBendingProcess", (long)42L);
	   addConstant("Equation", (long)43L);
	   addConstant("VerticalEquation", (long)44L);
	   addConstant("Funnel", (long)45L);
	   addConstant("Gear", (long)46L);
	   addConstant("ArrowRibbon", (long)47L);
	   addConstant("OpposingArrows", (long)48L);
	   addConstant("ConvergingArrows", (long)49L);
	   addConstant("DivergingArrows", (long)50L);
	   // Names of one family share a contiguous range, for example the cycle names from 51 to 57.
	   // A code placed out of its range would still work but break that grouping.
	   addConstant("BasicCycle", (long)51L);
	   addConstant("TextCycle", (long)52L);
	   addConstant("BlockCycle", (long)53L);
	   addConstant("NondirectionalCycle", (long)54L);
	   addConstant("ContinuousCycle", (long)55L);
	   addConstant("MultidirectionalCycle", (long)56L);
	   addConstant("SegmentedCycle", (long)57L);
	   addConstant("BasicPie", (long)58L);
	   addConstant("RadialCycle", (long)59L);
	   addConstant("BasicRadial", (long)60L);
	   addConstant("DivergingRadial", (long)61L);
	   addConstant("RadialVenn", (long)62L);
	   addConstant("CycleMatrix", (long)63L);
	   addConstant("OrganizationChart", (long)64L);
	   addConstant("Hierarchy", (long)65L);
	   addConstant("LabeledHierarhy", (long)66L);
	   addConstant("HorizontalHierarhy", (long)67L);
	   addConstant("HorizontalLabeledHierarhy", (long)68L);
	   addConstant("Balance", (long)69L);
	   addConstant("CounterbalanceArrow", (long)70L);
	   addConstant("SegmentedPyramid", (long)71L);
	   addConstant("NestedTarget", (long)72L);
	   addConstant("ConvergingRadial", (long)73L);
	   addConstant("RadialList", (long)74L);
	   addConstant("BasicTarget", (long)75L);
	   addConstant("BasicVenn", (long)76L);
	   addConstant("LinearVenn", (long)77L);
	   addConstant("StacketVenn", (long)78L);
	   addConstant("BasicMatrix", (long)79L);
	   addConstant("TitledMatrix", (long)80L);
	   addConstant("GridMatrix", (long)81L);
	   addConstant("BasicPyramid", (long)82L);
	   addConstant("InvertedPyramid", (long)83L);
	}
}
