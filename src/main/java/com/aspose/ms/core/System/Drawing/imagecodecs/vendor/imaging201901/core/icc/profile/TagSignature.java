package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.Enum;

/**

 Иерархическая сигнатура тегов.
 */
public final class TagSignature extends Enum {

    /**

     Таблица Интенсивность своих каналов (AToBx) в PCS, требуется для внешних и компоновки профилей с прямым преобразованием.
     */
    public static final int AtoB0Tag = 1093812784;

    /**

     Таблица Интенсивность своих каналов (AToBx) в PCS, требуется для внешних и компоновки профилей с прямым преобразованием.
     */
    public static final int AtoB1Tag = 1093812785;

    /**

     Таблица Интенсивность своих каналов (AToBx) в PCS, требуется для внешних и компоновки профилей с прямым преобразованием.
     */
    public static final int AtoB2Tag = 1093812786;

    /**

     Одноцветные (тон, энергия или тому подобное) значения цвета, используемые для построения BToAx или DToBx.
     */
    public static final int BlueColorantTag = 1649957210;

    /**

     Alias for BlueColorantTag.
     */
    public static final int BlueMatrixColumnTag = 1649957210;

    /**

     Имеет данные относительные значения TRC для blue канала.
     */
    public static final int BlueTrcTag = 1649693251;

    /**

     Одноцветная таблица, которая определяет двунаправленный или PCS свойства Интенсивности своих каналов для BToAx, требуется для внешних и компоновки профилей с прямым преобразованием.
     */
    public static final int BtoA0Tag = 1110589744;

    /**

     Одноцветная таблица, которая определяет двунаправленный или PCS свойства Интенсивности своих каналов для BToAx, требуется для внешних и компоновки профилей с прямым преобразованием.
     */
    public static final int BtoA1Tag = 1110589745;

    /**

     Одноцветная таблица, которая определяет двунаправленный или PCS свойства Интенсивности своих каналов для BToAx, требуется для внешних и компоновки профилей с прямым преобразованием.
     */
    public static final int BtoA2Tag = 1110589746;

    /**

     Дата и время калибровки.
     */
    public static final int CalibrationDateTimeTag = 1667329140;

    /**

     Выборочные данные.
     */
    public static final int CharTargetTag = 1952543335;

    /**

     Transform-матрица для преобразования из реального PCS в хроматический, используемый этим профилем.
     */
    public static final int ChromaticAdaptationTag = 1667785060;

    /**

     Одноцветное (тон, энергия или тому подобное) значение цвета, используемое для построения BToAx или DToBx.
     */
    public static final int ChromaticityTag = 1667789421;

    /**

     Порядок нанесения красителей.
     */
    public static final int ColorantOrderTag = 1668051567;

    /**

     Информация Идентификационная о датчиках каждого канала для не-PCS цветового пространства или контроль цветового набора PCS.
     */
    public static final int ColorantTableTag = 1668051572;

    /**

     Информация, Идентификационная о датчиках каждого канала для Colorants цветового пространства отличается от PCS стандартыции, но Colorants таблица профиля не предназначена для компоновки цветового пространства.
     */
    public static final int ColorantTableOutTag = 1668050804;

    /**

     Этот тип тегов распечатывает промежуточные цели, используемые в colormetric системе измерения.
     */
    public static final int ColorimetricIntentImageStateTag = 1667852659;

    /**

     Информация об авторских правах для профиля.
     */
    public static final int CopyrightTag = 1668313716;

    /**

     PostScript Интенсивность своих каналов из таблицы пишет CRD.
     */
    public static final int CrdInfoTag = 1668441193;

    /**

     Внешние данные.
     */
    public static final int DataTag = 1684108385;

    /**

     Дата и время создания версии профиля.
     */
    public static final int DateTimeTag = 1685350765;

    /**

     Структура описания устройства, содержащая производителя системы отображения.
     */
    public static final int DeviceMfgDescTag = 1684893284;

    /**

     Структура описания устройства, содержащая модель системы отображения.
     */
    public static final int DeviceModelDescTag = 1684890724;

    /**

     Описание устройства в таблице переводов.
     */
    public static final int DeviceSettingsTag = 1684371059;

    /**

     Двунаправленная или PCS независимая таблица, которые устанавливает направление к системе отображения Интенсивность своих каналов.
     */
    public static final int DtoB0Tag = 1144144432;

    /**

     Двунаправленная или PCS независимая таблица, которые устанавливает направление к системе отображения Интенсивность своих каналов.
     */
    public static final int DtoB1Tag = 1144144433;

    /**

     Двунаправленная или PCS независимая таблица, которые устанавливает направление к системе отображения Интенсивность своих каналов.
     */
    public static final int DtoB2Tag = 1144144434;

    /**

     Двунаправленная или PCS независимая таблица, которые устанавливает направление к системе отображения Интенсивность своих каналов.
     */
    public static final int DtoB3Tag = 1144144435;

    /**

     Однонаправленная или PCS-независимая таблица, определяющая протоколы привязки цвета от системы отображения для BToD0Tag:
     */
    public static final int BtoD0Tag = 1110590512;

    /**

     Однонаправленная или PCS-независимая таблица, определяющая протоколы привязки цвета от системы отображения для BToD1Tag:
     */
    public static final int BtoD1Tag = 1110590513;

    /**

     Однонаправленная или PCS-независимая таблица, определяющая протоколы привязки цвета от системы отображения для BToD2Tag:
     */
    public static final int BtoD2Tag = 1110590514;

    /**

     Однонаправленная или PCS-независимая таблица, определяющая протоколы привязки цвета от системы отображения для BToD3Tag:
     */
    public static final int BtoD3Tag = 1110590515;

    /**

     Информация о границах цветового пространства, представлены в теле модели PCS.
     */
    public static final int GamutTag = 1734438260;

    /**

     Данные относятся к функции преобразования TRC, которую используют черные или серые канал.
     */
    public static final int GrayTrcTag = 1800688195;

    /**

     Одноцветное (тон, энергия или тому подобное) значения цвета, используемые для построения BToAx или DToBx.
     */
    public static final int GreenColorantTag = 1733843290;

    /**

     Alias for GreenColorantTag.
     */
    public static final int GreenMatrixColumnTag = 1733843290;

    /**

     Данные относятся к функции преобразования TRC, которую используют зеленый канал.
     */
    public static final int GreenTrcTag = 1733579331;

    /**

     Пользователь физической яркости выборочных данных отображенного.
     */
    public static final int LuminanceTag = 1819635049;

    /**

     Тип измеренных данных.
     */
    public static final int MeasurementTag = 1835360627;

    /**

     Черная точка в PCS, когда входные данные Интенсивность своих каналов относительно на Colorimetric Intent.
     */
    public static final int MediaBlackPointTag = 1651208308;

    /**

     Точка белого в PCS, когда входные данные Интенсивность своих каналов относительно на Colorimetric Intent.
     */
    public static final int MediaWhitePointTag = 2004119668;

    /**

     Модель измерений используется в именованных указателях Интенсивности своих каналов.
     */
    public static final int NamedColor2Tag = 1852009522;

    /**

     Колориметрическая интерпретация указателей Интенсивности своих каналов.
     */
    public static final int OutputResponseTag = 1919251312;

    /**

     Граница цветового пространства представлена в PCS.
     */
    public static final int PerceptualRenderingIntentGamutTag = 1919510320;

    /**

     Предварительный просмотр преобразования данных, из PCS возвращается к исходным значениям PCS удобное путешествие в оба конца.
     */
    public static final int Preview0Tag = 1886545200;

    /**

     Предварительный просмотр преобразования данных, от исходных значений PCS к указателям цвета устройства, удобно для преспособляемости мест назначений других цветов из устройств.
     */
    public static final int Preview1Tag = 1886545201;

    /**

     Предварительный просмотр преобразования данных к PCS, с другой стороны, подобия точки зрения искривлений к PCS профиль диапазона между изданиями.
     */
    public static final int Preview2Tag = 1886545202;

    /**

     Условия для измерений.
     */
    public static final int PrintConditionTag = 1886675822;

    /**

     Текстовый описание профиля.
     */
    public static final int ProfileDescriptionTag = 1684370275;

    /**

     Структура профиля-последовательности описания, содержащая требуемое описание профиля носителя УСО или описателя всех профилей, использованных и порядка.
     */
    public static final int ProfileSequenceDescTag = 1886610801;

    /**

     Идентификационная информация Addition для ProfileSequenceDescTag, содержащего дополнительные писатели информация о профилях, как текст на различных языках или дополнительные данные технологии или профиля если требуется.
     */
    public static final int ProfileSequceIdTag = 1886611812;

    /**

     PostScript Интенсивность своих каналов, для использования в отображении среды CRD0.
     */
    public static final int Ps2Crd0Tag = 1886610480;

    /**

     PostScript Интенсивность своих каналов, для использования в отображении среды CRD1.
     */
    public static final int Ps2Crd1Tag = 1886610481;

    /**

     PostScript Интенсивность своих каналов, для использования в отображении среды CRD2.
     */
    public static final int Ps2Crd2Tag = 1886610482;

    /**

     PostScript Интенсивность своих каналов, для использования в отображении среды CRD3.
     */
    public static final int Ps2Crd3Tag = 1886610483;

    /**

     Массив PostScript — данные CSA.
     */
    public static final int Ps2CsaTag = 1886597747;

    /**

     Intent рендеринга для PostScript.
     */
    public static final int Ps2RenderingIntentTag = 1886597737;

    /**

     Одноцветное (тон, энергия или тому подобное) значения цвета, используемые для построения BToAx или DToBx.
     */
    public static final int RedColorantTag = 1918392666;

    /**

     Alias for RedColorantTag.
     */
    public static final int RedMatrixColumnTag = 1918392666;

    /**

     Информация TRC для red канала.
     */
    public static final int RedTrcTag = 1918128707;

    /**

     Граница цветового пространства представлена в PCS.
     */
    public static final int SaturationRenderingIntentGamutTag = 1919510322;

    /**

     Тип тега содержит инфомation показывающий описание параметров экранирования для разгонной устройства.
     */
    public static final int ScreeningDescTag = 1935897188;

    /**

     Информация о параметре экранирования.
     */
    public static final int ScreeningTag = 1935897198;

    /**

     Подпись технологии цветовых оригиналов.
     */
    public static final int TechnologyTag = 1952801640;

    /**

     Удаление цвета из-под чёрного и генерация чёрного (UCR/BG).
     */
    public static final int UcrBgTag = 1650877472;

    /**

     Текстовое описание условий просмотра.
     */
    public static final int ViewingCondDescTag = 1987405156;

    /**

     Условия просмотра Parameteres.
     */
    public static final int ViewingConditionsTag = 1986618743;

    static {
        // Every field above must appear here with the same value, or its name is lost when
        // formatting. The *MatrixColumnTag aliases register the same value under a second name.
        Enum.register(new Enum.SimpleEnum(TagSignature.class, Integer.class) {
            {
                addConstant("AtoB0Tag", 1093812784L);
                addConstant("AtoB1Tag", 1093812785L);
                addConstant("AtoB2Tag", 1093812786L);
                addConstant("BlueColorantTag", 1649957210L);
                addConstant("BlueMatrixColumnTag", 1649957210L);
                addConstant("BlueTrcTag", 1649693251L);
                addConstant("BtoA0Tag", 1110589744L);
                addConstant("BtoA1Tag", 1110589745L);
                addConstant("BtoA2Tag", 1110589746L);
                addConstant("CalibrationDateTimeTag", 1667329140L);
                addConstant("CharTargetTag", 1952543335L);
                addConstant("ChromaticAdaptationTag", 1667785060L);
                addConstant("ChromaticityTag", 1667789421L);
                addConstant("ColorantOrderTag", 1668051567L);
                addConstant("ColorantTableTag", 1668051572L);
                addConstant("ColorantTableOutTag", 1668050804L);
                addConstant("ColorimetricIntentImageStateTag", 1667852659L);
                addConstant("CopyrightTag", 1668313716L);
                addConstant("CrdInfoTag", 1668441193L);
                addConstant("DataTag", 1684108385L);
                addConstant("DateTimeTag", 1685350765L);
                addConstant("DeviceMfgDescTag", 1684893284L);
                addConstant("DeviceModelDescTag", 1684890724L);
                addConstant("DeviceSettingsTag", 1684371059L);
                addConstant("DtoB0Tag", 1144144432L);
                addConstant("DtoB1Tag", 1144144433L);
                addConstant("DtoB2Tag", 1144144434L);
                addConstant("DtoB3Tag", 1144144435L);
                addConstant("BtoD0Tag", 1110590512L);
                addConstant("BtoD1Tag", 1110590513L);
                addConstant("BtoD2Tag", 1110590514L);
                addConstant("BtoD3Tag", 1110590515L);
                addConstant("GamutTag", 1734438260L);
                addConstant("GrayTrcTag", 1800688195L);
                // Shares its value with GreenMatrixColumnTag. When looked up by value, only one of
                // the two names can be returned.
                addConstant("GreenColorantTag", 1733843290L);
                addConstant("GreenMatrixColumnTag", 1733843290L);
                addConstant("GreenTrcTag", 1733579331L);
                addConstant("LuminanceTag", 1819635049L);
                addConstant("MeasurementTag", 1835360627L);
                addConstant("MediaBlackPointTag", 1651208308L);
                addConstant("MediaWhitePointTag", 2004119668L);
                addConstant("NamedColor2Tag", 1852009522L);
                addConstant("OutputResponseTag", 1919251312L);
                addConstant("PerceptualRenderingIntentGamutTag", 1919510320L);
                addConstant("Preview0Tag", 1886545200L);
                addConstant("Preview1Tag", 1886545201L);
                addConstant("Preview2Tag", 1886545202L);
                addConstant("PrintConditionTag", 1886675822L);
                addConstant("ProfileDescriptionTag", 1684370275L);
                addConstant("ProfileSequenceDescTag", 1886610801L);
                addConstant("ProfileSequceIdTag", 1886611812L);
                addConstant("Ps2Crd0Tag", 1886610480L);
                addConstant("Ps2Crd1Tag", 1886610481L);
                addConstant("Ps2Crd2Tag", 1886610482L);
                addConstant("Ps2Crd3Tag", 1886610483L);
                addConstant("Ps2CsaTag", 1886597747L);
                addConstant("Ps2RenderingIntentTag", 1886597737L);
                // Shares its value with RedMatrixColumnTag.
                addConstant("RedColorantTag", 1918392666L);
                addConstant("RedMatrixColumnTag", 1918392666L);
                addConstant("RedTrcTag", 1918128707L);
                addConstant("SaturationRenderingIntentGamutTag", 1919510322L);
                addConstant("ScreeningDescTag", 1935897188L);
                addConstant("ScreeningTag", 1935897198L);
                addConstant("TechnologyTag", 1952801640L);
                addConstant("UcrBgTag", 1650877472L);
                addConstant("ViewingCondDescTag", 1987405156L);
                addConstant("ViewingConditionsTag", 1986618743L);
            }
        });
    }

    private TagSignature() {
    }
}
