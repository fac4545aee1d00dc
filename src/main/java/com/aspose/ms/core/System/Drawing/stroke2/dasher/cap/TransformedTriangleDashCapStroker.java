package com.aspose.ms.core.System.Drawing.stroke2.dasher.cap;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.TransformedTriangleLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

import java.awt.geom.AffineTransform;

/**
 * Вспомогательный класс строителя концов, в виде треугольника, с применением коэффициентов масштабирования.
 *
 */
public class TransformedTriangleDashCapStroker implements DashCapStroker {

    /**
     * Внутренний класс-делегат для построения треугольника.
     */
    private final TransformedTriangleLineCapStroker stroker;

    /**
     * Конструктор, создающий строитель.
     *
     * @param sideLen    множитель размера стороны треугольника
     * @param transform  коэффициенты масштабирования
     */
    public TransformedTriangleDashCapStroker(final float sideLen, final AffineTransform transform) {
        // The delegate is created once from sideLen and transform and reused for every cap.
        // Changing either value needs a new instance.
        stroker = new TransformedTriangleLineCapStroker(sideLen, transform);
    }

    /**
     * Добавляет в поток фигуру для заполнения разрыва между разными сегментами, вида шапочки.
     *
     * @param out                       выходной поток
     * @param marginData                данные для построения
     * @param globalForwardMarginRelPos общее направление вперёд
     */
    @Override
    public void createStartCap(PathConsumer out, MarginData marginData,
                               LineSegment.Position globalForwardMarginRelPos) {
        // This forwards to the delegate's start cap. The delegate applies the scaling transform,
        // so marginData is passed untransformed.
        stroker.createStartCap(out, marginData, globalForwardMarginRelPos);
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида шапочки.
     *
     * @param out                       выходной поток
     * @param marginData                данные для построения
     * @param globalForwardMarginRelPos общее направление вперёд
     */
    @Override
    public void createEndCap(PathConsumer out, MarginData marginData,
                             LineSegment.Position globalForwardMarginRelPos) {
        // This forwards to the delegate's end cap, with the same arguments the caller gave.
        stroker.createEndCap(out, marginData, globalForwardMarginRelPos);
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида шапочки.
     *
     * @param out                       выходной поток
     * @param marginData                данные для построения
     * @param globalForwardMarginRelPos общее направление вперёд
     */
    @Override
    public void mergeStartCap(WidenShapeEmitter out, MarginData marginData,
                              LineSegment.Position globalForwardMarginRelPos) {
        // The delegate appends to the emitter without closing the figure. The emitter's path must
        // already be open at the cap position.
        stroker.mergeStartCap(out, marginData, globalForwardMarginRelPos);
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида шапочки.
     *
     * @param out                       выходной поток
     * @param marginData                данные для построения
     * @param globalForwardMarginRelPos общее направление вперёд
     */
    @Override
    public void mergeEndCap(WidenShapeEmitter out, MarginData marginData,
                            LineSegment.Position globalForwardMarginRelPos) {
        // This forwards the end-side merge to the delegate, which appends the apex to the
        // emitter's forward side.
        stroker.mergeEndCap(out, marginData, globalForwardMarginRelPos);
    }

}
