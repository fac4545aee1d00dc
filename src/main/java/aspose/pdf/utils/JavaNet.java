package aspose.pdf.utils;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Net.HttpWebRequest;
import com.aspose.ms.System.Net.WebRequest;
import com.aspose.ms.System.Net.WebResponse;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Fetches a file by URL for the generator (images, backgrounds) and gives its bytes as a seekable stream.
 */
public final class JavaNet
{
    private JavaNet()
    {
    }

    /** Fetches the URL through the runtime's web request, waiting at most timeout milliseconds. */
    public static p a(String url, int timeout)
    {
        WebRequest request = WebRequest.create(url);
        if (request instanceof HttpWebRequest)
        {
            ((HttpWebRequest) request).setTimeout(timeout);
        }
        WebResponse response = request.getResponse();
        m data = new m();
        try
        {
            Stream in = response.getResponseStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer, 0, buffer.length)) > 0)
            {
                data.write(buffer, 0, count);
            }
        }
        finally
        {
            response.close();
        }
        data.setPosition(0);
        return data;
    }

    /** Reads what the caller's open connection to url answers, waiting at most timeout milliseconds. */
    public static p a(HttpURLConnection connection, String url, int timeout) throws IOException
    {
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        m data = new m();
        try (InputStream in = connection.getInputStream())
        {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0)
            {
                data.write(buffer, 0, count);
            }
        }
        finally
        {
            connection.disconnect();
        }
        data.setPosition(0);
        return data;
    }
}
