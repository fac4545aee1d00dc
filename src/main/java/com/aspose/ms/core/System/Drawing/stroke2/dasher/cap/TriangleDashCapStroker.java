package com.aspose.ms.core.System.Drawing.stroke2.dasher.cap;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

/**
 * Вспомогательный класс для добавления в выходной поток формы, заполняющей разрыв между линиями.
 *
 */
public class TriangleDashCapStroker implements DashCapStroker {

    @Override
    public void createStartCap(PathConsumer out, MarginData marginData,
                               LineSegment.Position globalForwardMarginRelPos) {
        // The margins are negated so the triangle's apex points backwards, away from the start of
        // the segment.
        createTriangleCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                -marginData.margin.forwardX, -marginData.margin.forwardY,
                -marginData.margin.backwardX, -marginData.margin.backwardY
        );
    }

    @Override
    public void createEndCap(PathConsumer out, MarginData marginData,
                             LineSegment.Position globalForwardMarginRelPos) {
        // The margins are used as they are, so the apex points forward past the end point.
        createTriangleCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.margin.forwardX, marginData.margin.forwardY,
                marginData.margin.backwardX, marginData.margin.backwardY
        );
    }

    @Override
    public void mergeStartCap(WidenShapeEmitter out, MarginData marginData,
                              LineSegment.Position globalForwardMarginRelPos) {
        // Only the forward margin is passed. The merge adds just the apex, and the base corners
        // are taken to be on the path already.
        mergeTriangleCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                -marginData.margin.forwardX, -marginData.margin.forwardY,
                true
        );
    }

    @Override
    public void mergeEndCap(WidenShapeEmitter out, MarginData marginData,
                            LineSegment.Position globalForwardMarginRelPos) {
        // rev = false sends the apex line to the emitter's forward side, matching the unnegated
        // end margins.
        mergeTriangleCap(
                out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.margin.forwardX, marginData.margin.forwardY,
                false
        );
    }

    /**
     * Добавляет в поток треугольник на участке в заданных опорных точках.
     *
     * @param out   выходной поток
     * @param cx    опорная точка, характеризующая фигуру
     * @param cy    опорная точка, характеризующая фигуру
     * @param fmx   данные для фигуры
     * @param fmy   данные для фигуры
     * @param bmx   данные для фигуры
     * @param bmy   данные для фигуры
     */
    private void createTriangleCap(final PathConsumer out,
                                final float cx, final float cy,
                                final float fmx, final float fmy,
                                final float bmx, final float bmy) {
        // The base runs from c+f to c+b, and the apex is c+rot90(f). With c=(0,0), f=(1,0) and
        // b=(−1,0), the triangle is (1,0), (0,1), (−1,0).
        out.moveTo(cx + fmx, cy + fmy);   // т1

        out.lineTo(cx - fmy, cy + fmx);    // т2

        // The apex is derived from f alone, so the triangle is symmetric only when b = −f.
        out.lineTo(cx + bmx, cy + bmy);    // т3

        out.closePath();
    }

    /**
     * Добавляет в {@code out} поток вершину треугольника, не замыкая его.
     *
     * <p>
     * Сторона, к которой добавляется линия, выбирается в зависимости от флага {@code rev}.
     * </p>
     *
     * @param out   выходной поток
     * @param cx    опорная точка, характеризующая фигуру
     * @param cy    опорная точка, характеризующая фигуру
     * @param fmx   данные для фигуры
     * @param fmy   данные для фигуры
     * @param rev   флаг, обозначающий с какой стороны нужно сгенерировать
     */
    private void mergeTriangleCap(final WidenShapeEmitter out,
                                  final float cx, final float cy,
                                  final float fmx, final float fmy,
                                  final boolean rev) {
        // A single line to the apex is emitted, on the reversed or forward side according to rev.
        // The line back to the base comes from the emitter's next point.
        if(rev) {
            out.emitLineToRevAtEnd(cx - fmy, cy + fmx);
        } else {
            out.emitLineTo(cx - fmy, cy + fmx);
        }
    }

}
