/*
 * Sends one document to the cloud print service as a multipart POST and records the result on the
 * document. postData marks the document with print status 1 and requires a login cookie from
 * OAuth. It resolves the printer through PrinterService, reconnecting once if the printer is
 * missing, then sends the xsrf token, printer id, title, a JsonTicket and the document file. A
 * successful reply sets status 2 and stores the job id; a failed reply, a parse error or a network
 * error sets status 3.
 */
package com.aspose.ms.System.Drawing.Printing;

import android.util.Log;

import com.aspose.ms.System.ArgumentException;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * <p>
 * 印刷処理をする。
 * </p>
 * <p>
 * Google Cloud Print に印刷要求を出す。<br>
 * POSTで印刷データとJSON形式のパラメータを送信する。
 * </p>
 */
public class DoPrint {
    /**
     * 印刷指示を送信する。
     *
     * @param printDocument PrintDocument 印刷対象
     */
    static public void postData(PrintDocument printDocument) {
        // Status 1 is set before any check, so when the login check below throws, the document
        // keeps status 1.
        printDocument.setPrintStatus(1);

        HttpClient httpclient =
                SSLSocket.sslClient(new DefaultHttpClient());
        HttpPost postData =
                new HttpPost(PrinterService.url("/submit"));

        // This check sits outside the try, so OAuthException reaches the caller instead of
        // becoming status 3.
        if (!OAuth.isEntry())
            throw new OAuthException();

        postData.addHeader("Cookie", OAuth.getCookie2());

        try {
            // ページの設定
            PageSettings pageSettings = printDocument.getDefaultPageSettings();
            PrinterSettings printerSettings = pageSettings.getPrinterSettings();
            // When the page settings carry no printer settings, the document's own printer
            // settings supply the printer name and the ticket values.
            if (printerSettings == null) {
                printerSettings = printDocument.getPrinterSettings();
            }

            // データ送信するための変数集を作る
            MultipartEntity data = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            // The token comes from PrinterService, where GetPriners stores it after a printer
            // search.
            String xsrf = PrinterService.getXsrfToken();
            data.addPart("xsrf", new StringBody(xsrf)); // xsrf_token

            // printerId
            String printerName = printerSettings.getPrinterName();
            Printer printer = PrinterService.findPrinter(printerName);
            // A miss triggers one reconnect and a second lookup; a second miss raises
            // ArgumentException naming the printer.
            if (printer == null) {
                PrinterService.connect();
                printer = PrinterService.findPrinter(printerName);
            }
            if (printer != null) {
                data.addPart("printerid", new StringBody(printer.getId()));
            } else {
                throw new ArgumentException("Printer named " + printerName + " not found in the list of available printers ");
            }

            // title
            data.addPart("title", new StringBody(printDocument.getDocumentName()));

            // contentType
            data.addPart("contentType", new StringBody("application/pdf"));

            // ticket
            String json = JsonTicket.buildJsonTicket(printerSettings, pageSettings).toJSON();
            data.addPart("ticket", new StringBody(json));

            // content 印刷対象ファイル
            File file = printDocument.toFile();
            data.addPart("content", new FileBody(file));

            // 印刷指定
            postData.setEntity(data);
            HttpResponse httpResp = httpclient.execute(postData);
            HttpEntity resEntity = httpResp.getEntity();
            String resMsg = EntityUtils.toString(resEntity);

            // 結果の処理
            try {
                JSONObject result = new JSONObject(resMsg);
                Log.d("ASPOSE", "success=" + result.get("success") + ", message=" + result.get("message"));

                // Success gives status 2 and the job id from the nested job object. An explicit
                // false gives status 3. A missing key, a non-JSON body or a non-Boolean flag ends
                // in the catch below, also with status 3.
                if ((Boolean) result.get("success") == true) {
                    printDocument.setPrintStatus(2);
                    JSONObject job = new JSONObject(result.get("job").toString());
                    printDocument.setPrintJobId(job.get("id").toString());
                } else {
                    printDocument.setPrintStatus(3);
                }
            } catch (Exception e) {
                printDocument.setPrintStatus(3);
                Log.w("ASPOSE", "AsyncGetPriners", e);
            }

        } catch (ClientProtocolException e1) {
            printDocument.setPrintStatus(3);
            Log.w("ASPOSE", "AsyncGetPriners", e1);
        } catch (IOException e1) {
            printDocument.setPrintStatus(3);
            Log.w("ASPOSE", "AsyncGetPriners", e1);
        } finally {
            // Runs on every exit from the try, including a thrown ArgumentException, to release
            // the client's connections.
            httpclient.getConnectionManager().shutdown();
        }

    }

}
