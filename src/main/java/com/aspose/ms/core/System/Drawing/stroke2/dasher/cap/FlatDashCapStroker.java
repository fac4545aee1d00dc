package com.aspose.ms.core.System.Drawing.stroke2.dasher.cap;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

/**
 * Вспомогательный класс для добавления в выходной поток формы, заполняющей разрыв между линиями.
 * <p>В данном случае ничего не генерирует.</p>
 *
 */
public class FlatDashCapStroker implements DashCapStroker {

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами.
     *
     * <strong>Реализация: ничего не добавляет.</strong>
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void createStartCap(PathConsumer out, MarginData marginData,
                               LineSegment.Position globalForwardMarginRelPos) {
        // ничего не делаем
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами.
     *
     * <strong>Реализация: ничего не добавляет.</strong>
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void createEndCap(PathConsumer out, MarginData marginData,
                             LineSegment.Position globalForwardMarginRelPos) {
        // ничего не делаем
    }

    /**
     * <p>
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами.
     * </p>
     * <p>Реализация: ничего не добавляет.</p>
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void mergeStartCap(WidenShapeEmitter out, MarginData marginData,
                              LineSegment.Position globalForwardMarginRelPos) {
        // ничего не делаем
    }

    /**
     * Добавляет в {@code out} поток фигуру для заполнения разрыва между разными сегментами.
     *
     * <strong>Реализация: ничего не добавляет.</strong>
     *
     * @param out                           выходной поток
     * @param marginData                    данные для построения
     * @param globalForwardMarginRelPos     общее направление вперёд
     */
    @Override
    public void mergeEndCap(WidenShapeEmitter out, MarginData marginData,
                            LineSegment.Position globalForwardMarginRelPos) {
        // ничего не делаем
    }

}
