/*
 * Runs a print job end to end on Robolectric against a stubs.cloudprint server whose URLs are
 * placed in system properties before PrintDocument prints. The first print goes through a WebView
 * sign-in: the test posts the login form itself, copies the session cookies into CookieManager and
 * feeds the redirect target to the WebView's client. After that the job is submitted and its id
 * appears on the document. The server's record of the job is then checked, and a second print
 * without a WebView runs in the blocking form on the signed-in session.
 */
package com.aspose.ms.System.Drawing.Printing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.cloudprint.CloudPrintServer;

@RunWith(RobolectricTestRunner.class)
public class CloudPrintTest {
  @Test public void printsThroughStandIn() throws Exception {
    try (CloudPrintServer server = CloudPrintServer.start()) {
      System.setProperty("cloudprint.url", server.getCloudPrintUrl());
      System.setProperty("cloudprint.signin.url", server.getSignInUrl());
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      WebView webView = new WebView(activity);
      PrintDocument doc = new PrintDocument();
      doc.setDocumentName("report");
      ByteArrayOutputStream pdf = new ByteArrayOutputStream();
      // A minimal PDF body whose exact bytes are compared with the job content later.
      pdf.write("%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
      doc.setStream(pdf);

      doc.print(webView);
      // Printing without a session first loads the sign-in URL into the WebView.
      assertEquals(server.getSignInUrl(), shadowOf(webView).getLastLoadedUrl());

      HttpURLConnection c = (HttpURLConnection) new URL(server.getLoginUrl()).openConnection();
      // Redirects aren't followed, so the 302 and its Location and Set-Cookie headers stay
      // readable.
      c.setInstanceFollowRedirects(false);
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream o = c.getOutputStream()) { o.write("Email=user%40example.com".getBytes(StandardCharsets.US_ASCII)); }
      assertEquals(302, c.getResponseCode());
      CookieManager cookies = CookieManager.getInstance();
      // Every Set-Cookie value is stored for the server's base URL in the shared CookieManager.
      c.getHeaderFields().forEach((k, v) -> { if ("Set-Cookie".equalsIgnoreCase(k)) for (String setCookie : v) cookies.setCookie(server.getBaseUrl(), setCookie); });
      WebViewClient client = shadowOf(webView).getWebViewClient();
      // The client is handed the redirect target as a started page, and the test expects it to
      // hide the WebView in response.
      client.onPageStarted(webView, c.getHeaderField("Location"), null);
      assertEquals(View.GONE, webView.getVisibility());

      // The job id is set later, so the test polls every 50 ms for up to 20 seconds before
      // asserting.
      long end = System.currentTimeMillis() + 20000;
      while (doc.getPrintJobId() == null && System.currentTimeMillis() < end) Thread.sleep(50);
      assertNotNull(doc.getPrintJobId());
      assertEquals(PrintJob.PrintJobStatus.QUEUED, PrintJob.getPrintJobStatus(doc));
      CloudPrintServer.Job job = server.getJob(doc.getPrintJobId());
      assertEquals("__google__docs", job.getPrinterId());
      assertEquals("report", job.getTitle());
      assertEquals("application/pdf", job.getContentType());
      assertArrayEquals(pdf.toByteArray(), job.getContent());
      JSONObject ticket = new JSONObject(job.getTicket());
      // The ticket is JSON, and print.copies.copies must be 1.
      assertEquals(1, ticket.getJSONObject("print").getJSONObject("copies").getInt("copies"));
      // blocking form, now that the session is signed in
      PrintDocument second = new PrintDocument();
      second.setStream(pdf);
      // Relies on the cookies set above; the server then holds two jobs.
      second.print();
      assertEquals(2, server.getJobs().size());
    }
  }
}
