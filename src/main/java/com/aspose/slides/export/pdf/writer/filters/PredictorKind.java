/*
 * Defines predictor numbers as int constants on an Enum subclass and registers them with
 * SixValueEnum when the class loads. PngPredictor.pickBestPredictor counts from PNG_OPTIMUM up to,
 * but not including, PNG_DEFAULT, so the values 10 to 15 must stay consecutive. PNG_DEFAULT makes
 * PngPredictor choose a predictor for each row.
 */
package com.aspose.slides.export.pdf.writer.filters;

import com.aspose.ms.System.Enum;

public final class PredictorKind extends Enum {
    private PredictorKind() {
    }

    public static final int PNG_NONE = 1;
    public static final int PNG_SUB = 2;
    public static final int PNG_OPTIMUM = 10;
    public static final int PNG_UP = 11;
    public static final int PNG_AVERAGE = 12;
    public static final int PNG_PAETH = 13;
    public static final int TIFF_PREDICTOR = 14;
    public static final int PNG_DEFAULT = 15;

    static {
        if (PredictorKind.predictorKindType == null){
            predictorKindType = new PredictorKind[0].getClass().getComponentType();
        }
        if (PredictorKind.integerType == null){
            integerType = new Integer[0].getClass().getComponentType();
        }
        register(new SixValueEnum(PredictorKind.predictorKindType, PredictorKind.integerType));
    }

    static Class predictorKindType;
    static Class integerType;
}
