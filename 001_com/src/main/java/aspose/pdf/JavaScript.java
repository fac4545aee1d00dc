package aspose.pdf;

public class JavaScript
{
}
