package aspose.pdf;

/**
 * CircleNote of the document object model.
 */
public class CircleNote extends Attachment
{
}
