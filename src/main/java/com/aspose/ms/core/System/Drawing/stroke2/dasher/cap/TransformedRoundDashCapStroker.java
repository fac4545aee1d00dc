package com.aspose.ms.core.System.Drawing.stroke2.dasher.cap;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.TransformedRoundLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

import java.awt.geom.AffineTransform;

/**
 * Строитель круглых концов с применением коэффициентов масштабирования в обе стороны.
 *
 */
public class TransformedRoundDashCapStroker implements DashCapStroker {

    /**
     * Внутренний ссылочный класс для строения - делегата.
     */
    private final TransformedRoundLineCapStroker stroker;

    /**
     * Конструктор, создающий строитель.
     *
     * @param radius         множитель радиуса круга
     * @param penTransform   коэффициенты масштабирования
     */
    public TransformedRoundDashCapStroker(final float radius,
                                          final AffineTransform penTransform) {
        // One delegate is built per instance from the radius and the pen transform. All create
        // calls go through it with the transform already applied.
        stroker = new TransformedRoundLineCapStroker(radius, penTransform);
    }

    /**
     * Добавляет фигуру для заполнения разрыва между разными сегментами.
     *
     * @param out                       выходной поток
     * @param marginData                данные для построения
     * @param globalForwardMarginRelPos общее направление вперёд
     */
    @Override
    public void createStartCap(PathConsumer out, MarginData marginData,
                               LineSegment.Position globalForwardMarginRelPos) {
        // This forwards to the delegate unchanged. The delegate applies the scaling, so marginData
        // is passed in its untransformed form.
        stroker.createStartCap(out, marginData, globalForwardMarginRelPos);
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
        // This forwards to the delegate's end-cap method with the same arguments as
        // createStartCap.
        stroker.createEndCap(out, marginData, globalForwardMarginRelPos);
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида полукруга.
     *
     * <p><strong>Данный метод не реализован</strong></p>
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void mergeStartCap(WidenShapeEmitter out, MarginData marginData,
                              LineSegment.Position globalForwardMarginRelPos) {
        throw new NotImplementedException();
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами, вида полукруга.
     *
     * <p><strong>Данный метод не реализован</strong></p>
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void mergeEndCap(WidenShapeEmitter out, MarginData marginData,
                            LineSegment.Position globalForwardMarginRelPos) {
        throw new NotImplementedException();
    }

}
