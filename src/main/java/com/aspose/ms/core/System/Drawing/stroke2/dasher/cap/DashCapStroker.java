package com.aspose.ms.core.System.Drawing.stroke2.dasher.cap;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

/**
 * Интерфейс для строителя линий концов.
 *
 */
public interface DashCapStroker {

    /**
     * Добавляет в {@code out} фигуру для заполнения разрыва между разными сегментами.
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    void createStartCap(final PathConsumer out,
                        final MarginData marginData,
                        final LineSegment.Position globalForwardMarginRelPos);

    /**
     * Добавляет в {@code out} фигуру для заполнения разрыва между разными сегментами.
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    void createEndCap(final PathConsumer out,
                      final MarginData marginData,
                      final LineSegment.Position globalForwardMarginRelPos);

    /**
     * Добавляет в {@code out} фигуру для заполнения разрыва между разными сегментами.
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    void mergeStartCap(final WidenShapeEmitter out,
                       final MarginData marginData,
                       final LineSegment.Position globalForwardMarginRelPos);

    /**
     * Добавляет в {@code out} фигуру для заполнения разрыва между разными сегментами.
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    void mergeEndCap(final WidenShapeEmitter out,
                     final MarginData marginData,
                     final LineSegment.Position globalForwardMarginRelPos);

}
