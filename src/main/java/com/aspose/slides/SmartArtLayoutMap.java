/*
 * Maps SmartArt layout names to long codes on a SimpleEnum base. The 84 names take codes 0 to 83,
 * each exactly once, and the code rises by one on each line, so a name's code equals its
 * zero-based position in the list.
 */
package com.aspose.slides;

final class SmartArtLayoutMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	SmartArtLayoutMap(Class nameClass, Class codeClass)
	{
	   // The constructor hands both Class arguments to the base before adding any constant.
	   super(nameClass, codeClass);
	   // List-named layouts open the table, from BasicBlockList at 0 to TableHierarhy at 22.
	   addConstant("BasicBlockList", 0L);
	   addConstant("PictureCaptionList", 1L);
	   addConstant("VerticalBulletList", 2L);
	   addConstant("VerticalBoxList", 3L);
	   addConstant("HorizontalBulletList", 4L);
	   addConstant("PictureAccentList", 5L);
	   addConstant("BendingPictureAccentList", 6L);
	   addConstant("StackedList", 7L);
	   addConstant("DetailedProcess", 8L);
	   addConstant("GroupedList", 9L);
	   addConstant("HorizontalPictureList", 10L);
	   addConstant("ContinuousPictureList", 11L);
	   addConstant("VerticalPictureList", 12L);
	   addConstant("VerticalPictureAccentList", 13L);
	   addConstant("VerticalBlockList", 14L);
	   addConstant("VerticalChevronList", 15L);
	   addConstant("VerticalArrowList", 16L);
	   addConstant("TrapezoidList", 17L);
	   addConstant("TableList", 18L);
	   addConstant("PyramidList", 19L);
	   addConstant("TargetList", 20L);
	   addConstant("HierarchyList", 21L);
	   addConstant("TableHierarhy", 22L);
	   // Process-named layouts start here at 23; BasicTimeline at 30 and ChevronList at 33 sit
	   // inside this run.
	   addConstant("BasicProcess", 23L);
	   addConstant("AccentProcess", 24L);
	   addConstant("PictureAccentProcess", 25L);
	   addConstant("AlternatingFlow", 26L);
	   addConstant("ContinuousBlockProcess", 27L);
	   addConstant("ContinuousArrowProcess", 28L);
	   addConstant("ProcessArrows", 29L);
	   addConstant("BasicTimeline", 30L);
	   addConstant("BasicChevronProcess", 31L);
	   addConstant("ClosedChevronProcess", 32L);
	   addConstant("ChevronList", 33L);
	   addConstant("VerticalProcess", 34L);
	   addConstant("StaggeredProcess", 35L);
	   addConstant("ProcessList", 36L);
	   addConstant("SegmentedProcess", 37L);
	   addConstant("BasicBendingProcess", 38L);
	   addConstant("RepeatingBendingProcess", 39L);
	   addConstant("VerticalBendingProcess", 40L);
	   addConstant("UpwardArrow", 41L);
	   addConstant("CircularBendingProcess", 42L);
	   // Equation through DivergingArrows take 43 to 50, just before the cycle-named run.
	   addConstant("Equation", 43L);
	   addConstant("VerticalEquation", 44L);
	   addConstant("Funnel", 45L);
	   addConstant("Gear", 46L);
	   addConstant("ArrowRibbon", 47L);
	   addConstant("OpposingArrows", 48L);
	   addConstant("ConvergingArrows", 49L);
	   addConstant("DivergingArrows", 50L);
	   // Cycle-named layouts run from BasicCycle at 51 to SegmentedCycle at 57, with BasicPie, the
	   // radial names and CycleMatrix continuing to 63.
	   addConstant("BasicCycle", 51L);
	   addConstant("TextCycle", 52L);
	   addConstant("BlockCycle", 53L);
	   addConstant("NondirectionalCycle", 54L);
	   addConstant("ContinuousCycle", 55L);
	   addConstant("MultidirectionalCycle", 56L);
	   addConstant("SegmentedCycle", 57L);
	   addConstant("BasicPie", 58L);
	   addConstant("RadialCycle", 59L);
	   addConstant("BasicRadial", 60L);
	   addConstant("DivergingRadial", 61L);
	   addConstant("RadialVenn", 62L);
	   addConstant("CycleMatrix", 63L);
	   // OrganizationChart at 64 opens the five hierarchy-named codes, which end with
	   // HorizontalLabeledHierarhy at 68.
	   addConstant("OrganizationChart", 64L);
	   addConstant("Hierarchy", 65L);
	   addConstant("LabeledHierarhy", 66L);
	   addConstant("HorizontalHierarhy", 67L);
	   addConstant("HorizontalLabeledHierarhy", 68L);
	   // Balance through RadialList take 69 to 74, then the target, Venn, matrix and pyramid names
	   // fill 75 to 83.
	   addConstant("Balance", 69L);
	   addConstant("CounterbalanceArrow", 70L);
	   addConstant("SegmentedPyramid", 71L);
	   addConstant("NestedTarget", 72L);
	   addConstant("ConvergingRadial", 73L);
	   addConstant("RadialList", 74L);
	   addConstant("BasicTarget", 75L);
	   addConstant("BasicVenn", 76L);
	   addConstant("LinearVenn", 77L);
	   addConstant("StacketVenn", 78L);
	   addConstant("BasicMatrix", 79L);
	   addConstant("TitledMatrix", 80L);
	   addConstant("GridMatrix", 81L);
	   addConstant("BasicPyramid", 82L);
	   // InvertedPyramid holds the highest code, 83.
	   addConstant("InvertedPyramid", 83L);
	}
}
