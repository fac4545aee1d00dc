/*
 * Exercises the HTTP/1.1 client path of WebRequest, HttpWebRequest and WebConnection against JDK
 * HttpServer instances bound to the loopback address on a free port. Each test gets a fresh server
 * from startServer. Its handlers answer with a fixed-length body, a chunked body, an echo of a
 * POST body, or a 404. The fixed and chunked handlers also record the client port they see, so a
 * test can count the TCP connections the client opened. readAll drains a response stream in small
 * reads and get issues a plain GET. send runs a request on its own thread and returns once that
 * thread waits, which lets the queueing test order requests against a second, slow server.
 */
package com.aspose.ms.System.Net;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.Stream;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** HTTP/1.1 through WebRequest/WebConnection against a loopback server. */
@Timeout(30)
class WebConnectionTest {

    private HttpServer server;
    private String base;
    /**
     * Holds the remote ports seen by the /fixed and /chunked handlers. Server threads write it and
     * the test thread reads it, hence the synchronized set; a single distinct port means every
     * request shared one client connection.
     */
    private final Set<Integer> clientPorts = Collections.synchronizedSet(new HashSet<>());

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and the backlog of 5 bounds pending connections.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 5);
        server.createContext("/fixed", ex -> {
            clientPorts.add(ex.getRemoteAddress().getPort());
            byte[] body = ("fixed " + ex.getRequestMethod() + " " + ex.getRequestURI()).getBytes();
            ex.getResponseHeaders().add("X-Test", "yes");
            // Passing the exact body length makes the server send Content-Length, so the client
            // has to stop after those bytes to keep the connection usable.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/chunked", ex -> {
            clientPorts.add(ex.getRemoteAddress().getPort());
            // A length of 0 asks HttpServer for chunked transfer encoding; the flush after each
            // write lets the 50 pieces go out as separate chunks.
            ex.sendResponseHeaders(200, 0);
            OutputStream o = ex.getResponseBody();
            for (int i = 0; i < 50; i++) { o.write(("chunk" + i + ";").getBytes()); o.flush(); }
            ex.close();
        });
        server.createContext("/post", ex -> {
            byte[] body = ("got " + new String(ex.getRequestBody().readAllBytes())).getBytes();
            ex.sendResponseHeaders(201, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        // A length of -1 means no response body, so the client gets a 404 with nothing to read.
        server.createContext("/missing", ex -> { ex.sendResponseHeaders(404, -1); ex.close(); });
        server.start();
        // Built after start from the port actually bound, since the server was created with port
        // 0.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stopServer() { server.stop(0); }

    private static String readAll(Stream s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[7]; // smaller than a chunk, so reads split chunks
        int n;
        while ((n = s.read(b, 0, b.length)) > 0) out.write(b, 0, n);
        return out.toString();
    }

    private HttpWebResponse get(String path) {
        // Both casts assume an http URL yields an HttpWebRequest whose response is an
        // HttpWebResponse.
        return (HttpWebResponse) ((HttpWebRequest) WebRequest.create(base + path)).getResponse();
    }

    @Test
    void getReturnsStatusHeadersAndBody() {
        HttpWebResponse resp = get("/fixed?x=1");
        assertEquals(200, resp.getStatusCode());
        assertEquals("yes", resp.getHeaders().get_Item("X-Test"));
        // The handler echoes the method and request URI, so this also checks that the query string
        // reaches the server unchanged.
        assertEquals("fixed GET /fixed?x=1", readAll(resp.getResponseStream()));
        resp.close();
    }

    @Test
    void chunkedBodyAndKeepAliveOnOneConnection() {
        HttpWebResponse r1 = get("/fixed");
        // Each response is drained and closed before the next request, leaving the connection free
        // for reuse.
        readAll(r1.getResponseStream());
        r1.close();
        HttpWebResponse r2 = get("/chunked");
        assertEquals("chunked", r2.getHeaders().get_Item("Transfer-Encoding").toLowerCase());
        StringBuilder expected = new StringBuilder();
        // Rebuilds what the handler wrote: "chunk0;chunk1;" and so on up to "chunk49;".
        for (int i = 0; i < 50; i++) expected.append("chunk").append(i).append(';');
        assertEquals(expected.toString(), readAll(r2.getResponseStream()));
        r2.close();
        HttpWebResponse r3 = get("/fixed");
        assertEquals("fixed GET /fixed", readAll(r3.getResponseStream()));
        r3.close();
        // Every handler call adds its remote port, so a second connection would put a second port
        // into the set.
        assertEquals(1, clientPorts.size(), "three requests over one connection: " + clientPorts);
    }

    @Test
    void postSendsRequestBody() {
        HttpWebRequest req = (HttpWebRequest) WebRequest.create(base + "/post");
        req.setMethod("POST");
        byte[] payload = "payload".getBytes();
        // The body goes into the request stream before getResponse; the handler answers with "got
        // " plus the bytes it read.
        req.getRequestStream().write(payload, 0, payload.length);
        HttpWebResponse resp = (HttpWebResponse) req.getResponse();
        assertEquals(201, resp.getStatusCode());
        assertEquals("got payload", readAll(resp.getResponseStream()));
        resp.close();
    }

    @Test
    void errorStatusAndRefusedConnectionThrowWebException() throws Exception {
        // A 404 surfaces as WebException with ProtocolError, and the exception still carries the
        // response, so its status can be read.
        WebException e = assertThrows(WebException.class, () -> WebRequest.create(base + "/missing").getResponse());
        assertEquals(WebExceptionStatus.ProtocolError, e.getStatus());
        assertEquals(404, ((HttpWebResponse) e.getResponse()).getStatusCode());

        int closedPort;
        // Binding to port 0 and closing at once yields a loopback port that nothing listens on, so
        // the connect below is expected to be refused.
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { closedPort = ss.getLocalPort(); }
        WebException refused = assertThrows(WebException.class,
                () -> WebRequest.create("http://127.0.0.1:" + closedPort + "/").getResponse());
        assertEquals(WebExceptionStatus.ConnectFailure, refused.getStatus());
    }

    @Test
    void abortingAQueuedRequestKeepsTheOthersInOrder() throws Exception {
        // A cached thread pool gives each held handler its own thread, so a parked request does
        // not stop later requests from being served.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 10);
        slow.setExecutor(Executors.newCachedThreadPool());
        // holding counts the two hold requests as they arrive; release1 and release2 each free one
        // of them.
        CountDownLatch holding = new CountDownLatch(2), release1 = new CountDownLatch(1), release2 = new CountDownLatch(1);
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        slow.createContext("/", ex -> {
            String q = ex.getRequestURI().getQuery();
            // Queries starting with "hold" park their handler until released; any other query is
            // recorded in arrival order.
            if (q.startsWith("hold")) {
                holding.countDown();
                try { (q.equals("hold1") ? release1 : release2).await(); } catch (InterruptedException e) { }
            } else {
                order.add(q);
            }
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("ok".getBytes());
            ex.close();
        });
        slow.start();
        String url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/?";
        try {
            // hold1 and hold2 each keep one connection busy until released, so the following
            // requests have to queue.
            send(WebRequest.create(url + "hold1"));
            send(WebRequest.create(url + "hold2"));
            assertTrue(holding.await(10, TimeUnit.SECONDS), "both connections of the service point are busy");
            // b is created before a but sent after it, so the queue order is a, b, c.
            WebRequest b = WebRequest.create(url + "b");
            Thread a = send(WebRequest.create(url + "a"));
            send(b);
            Thread c = send(WebRequest.create(url + "c"));
            // Aborting b while it waits is expected to drop it from the queue. Once release1 frees
            // a connection, a and c go out in order, so order ends as [a, c].
            b.abort();
            release1.countDown();
            a.join(10000);
            c.join(10000);
            assertEquals(List.of("a", "c"), order);
        } finally {
            // Counting down again here frees any handler still parked if an assertion failed
            // early. release2 is only ever released here.
            release1.countDown();
            release2.countDown();
            slow.stop(0);
        }
    }

    /** Runs the request on a new thread; returns once it is sent or queued and waits for its response. */
    private static Thread send(WebRequest request) throws InterruptedException {
        Thread t = new Thread(() -> {
            try {
                WebResponse r = request.getResponse();
                readAll(r.getResponseStream());
                r.close();
            } catch (WebException e) {
                // the aborted request
            }
        });
        t.start();
        while (t.isAlive() && t.getState() != Thread.State.TIMED_WAITING) Thread.sleep(5);
        return t;
    }
}
