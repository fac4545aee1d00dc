/*
 * Pairs eleven chart animation build names with long values through addValue calls, after the
 * SimpleEnum base constructor receives the enum and value types.
 */
package com.aspose.slides;

/**
 * Values run from 0 to 10 with no gaps, in declaration order.
 */
final class ChartAnimationBuildType extends com.aspose.ms.System.Enum.SimpleEnum {
    ChartAnimationBuildType( Class enumType, Class valueType ) {
        super( enumType, valueType );
        // Default is value 0.
        this.addValue( "Default", 0L );
        this.addValue( "AnimateByAllLevels", 1L );
        // Each numbered level is one above its level number, because AnimateByAllLevels takes 1:
        // for example, AnimateByFirstLevel is 2 and AnimateByFifthLevel is 6.
        this.addValue( "AnimateByFirstLevel", 2L );
        this.addValue( "AnimateBySecondLevel", 3L );
        this.addValue( "AnimateByThirdLevel", 4L );
        this.addValue( "AnimateByFourthLevel", 5L );
        this.addValue( "AnimateByFifthLevel", 6L );
        this.addValue( "AnimateGraphBySeries", 7L );
        this.addValue( "AnimateGraphByCategory", 8L );
        this.addValue( "AnimateElementInSeries", 9L );
        this.addValue( "AnimateElementInCategory", 10L );
    }
}
