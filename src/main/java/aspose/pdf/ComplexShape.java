package aspose.pdf;

/**
 * ComplexShape of the document object model.
 */
public class ComplexShape extends ClosedShape
{
}
