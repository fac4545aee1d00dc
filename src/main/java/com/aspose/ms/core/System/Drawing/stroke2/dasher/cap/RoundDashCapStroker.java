package com.aspose.ms.core.System.Drawing.stroke2.dasher.cap;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

/**
 * Вспомогательный класс для добавления в выходной поток формы, заполняющей разрыв между линиями.
 * <p>В данному случае генерирует круг.</p>
 *
 */
public class RoundDashCapStroker implements DashCapStroker {
    /**
     * Standard cubic Bezier factor for approximating a quarter circle, 4/3·(√2−1). With radius 1
     * the control points sit 0.5522848 along the tangents, which keeps the arc within about 0.03%
     * of a true circle.
     */
    private static final float C = 0.5522848F;

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида полукруга.
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void createStartCap(PathConsumer out, MarginData marginData,
                               LineSegment.Position globalForwardMarginRelPos) {
        // The start cap negates both margin vectors, so the half circle bulges backwards from the
        // point, away from the segment.
        createRoundCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                -marginData.margin.forwardX, -marginData.margin.forwardY,
                -marginData.margin.backwardX, -marginData.margin.backwardY
        );
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида полукруга.
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void createEndCap(PathConsumer out, MarginData marginData,
                             LineSegment.Position globalForwardMarginRelPos) {
        // The end cap uses the margins as they are, so the half circle bulges forward past the end
        // point.
        createRoundCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.margin.forwardX, marginData.margin.forwardY,
                marginData.margin.backwardX, marginData.margin.backwardY
        );
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида полукруга.
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void mergeStartCap(WidenShapeEmitter out, MarginData marginData,
                              LineSegment.Position globalForwardMarginRelPos) {
        // rev = true sends the arcs to the reversed side of the emitter, matching the negated
        // margins of the start cap.
        mergeRoundCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                -marginData.margin.forwardX, -marginData.margin.forwardY,
                -marginData.margin.backwardX, -marginData.margin.backwardY,
                true
        );
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида полукруга.
     *
     * @param out                       выходной поток
     * @param marginData                данные для построения
     * @param globalForwardMarginRelPos общее направление вперёд
     */
    @Override
    public void mergeEndCap(WidenShapeEmitter out, MarginData marginData,
                            LineSegment.Position globalForwardMarginRelPos) {
        // rev = false appends the arcs to the forward side in normal order, matching the unnegated
        // margins of the end cap.
        mergeRoundCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.margin.forwardX, marginData.margin.forwardY,
                marginData.margin.backwardX, marginData.margin.backwardY,
                false
        );
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида полукруга.
     *
     * @param out   выходной поток
     * @param cx    опорная точка, характеризующая фигуру
     * @param cy    опорная точка, характеризующая фигуру
     * @param fmx   данные для фигуры
     * @param fmy   данные для фигуры
     * @param bmx   данные для фигуры
     * @param bmy   данные для фигуры
     */
    private void createRoundCap(final PathConsumer out,
                                final float cx, final float cy,
                                final float fmx, final float fmy,
                                final float bmx, final float bmy) {
        // The figure starts at the forward margin point. Each arc below turns its vector by 90
        // degrees: (x, y) becomes (−y, x). The radius equals the margin length.
        out.moveTo(cx + fmx, cy + fmy);
        // First quarter arc, from c+f to c+rot(f). With c=(0,0) and f=(1,0), the control points
        // are (1, 0.552) and (0.552, 1), and the arc ends at (0, 1).
        out.curveTo(
                cx + fmx - C * fmy, cy + fmy + C * fmx,
                cx - fmy + C * fmx, cy + fmx + C * fmy,
                cx - fmy, cy + fmx
        );
        // Second quarter arc, from the apex to c+b. It is written in terms of b, so it only joins
        // the first arc when rot(f) equals −rot(b). That holds when b = −f.
        out.curveTo(
                cx + bmy + C * bmx, cy - bmx + C * bmy,
                cx + bmx + C * bmy, cy + bmy - C * bmx,
                cx + bmx, cy + bmy
        );
        // Closing the path adds the straight chord from c+b back to c+f, which gives a filled half
        // disk.
        out.closePath();
    }

    /**
     * Добавляет в {@code out} поток дуги полукруга, не замыкая его.
     * <p>
     * Сторона, к которой добавляются дуги, выбирается в зависимости от флага {@code rev}.
     * </p>
     *
     * @param out   выходной поток
     * @param cx    опорная точка, характеризующая фигуру
     * @param cy    опорная точка, характеризующая фигуру
     * @param fmx   данные для фигуры
     * @param fmy   данные для фигуры
     * @param bmx   данные для фигуры
     * @param bmy   данные для фигуры
     * @param rev   флаг, обозначающий с какой стороны нужно сгенерировать
     */
    private void mergeRoundCap(final WidenShapeEmitter out,
                               final float cx, final float cy,
                               final float fmx, final float fmy,
                               final float bmx, final float bmy,
                               final boolean rev) {
        // Only the two arcs are emitted, with no moveTo and no closePath. The emitter's current
        // side must already end at c+f for the outline to stay continuous.
        if(rev) {
            out.emitCurveToRevAtEnd(
                    cx + fmx - C * fmy, cy + fmy + C * fmx,
                    cx - fmy + C * fmx, cy + fmx + C * fmy,
                    cx - fmy, cy + fmx
            );
            out.emitCurveToRevAtEnd(
                    cx + bmy + C * bmx, cy - bmx + C * bmy,
                    cx + bmx + C * bmy, cy + bmy - C * bmx,
                    cx + bmx, cy + bmy
            );
        } else {
            out.emitCurveTo(
                    cx + fmx - C * fmy, cy + fmy + C * fmx,
                    cx - fmy + C * fmx, cy + fmx + C * fmy,
                    cx - fmy, cy + fmx
            );
            out.emitCurveTo(
                    cx + bmy + C * bmx, cy - bmx + C * bmy,
                    cx + bmx + C * bmy, cy + bmy - C * bmx,
                    cx + bmx, cy + bmy
            );
        }
    }

}
