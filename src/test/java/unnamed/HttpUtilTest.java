/*
 * Runs HttpUtil.get against real HTTP servers on loopback under Robolectric. The first test counts
 * which hosts a failing GET reaches before it succeeds on the backup host, which it reads from the
 * app's meta-data. The second checks that a request the SDK backend answers with 404 makes the SDK
 * post a report to /dot. Both tests share one callback that turns each outcome into a string in
 * answers, and both wait by polling until something has been recorded.
 */
package unnamed;

import static com.veltavio.tycs.TycsSDK.GameSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.veltavio.tycs.TycsSDK.GameSupport;
import com.veltavio.tycs.TycsSDK.TycsSDK;

import backend.SdkBackend;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * The callback appends here while the test thread polls and reads it, so the list must allow
     * reads during writes from another thread.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();

    /**
     * Turns every outcome into one comparable string, "ok:" plus the body or "error:" plus the
     * exception, so a test can assert on a single list entry.
     */
    private final HttpCallback callback = new HttpCallback() {
        @Override
        public void onSuccess(String result, int code) {
            answers.add("ok:" + result);
        }

        @Override
        public void onError(Exception throwable) {
            answers.add("error:" + throwable);
        }
    };

    @Test
    public void aGetThatFailsThreeTimesGoesToTheBackupHost() throws Exception {
        List<String> hosts = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back once the server has
        // started.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host");
            hosts.add(host.substring(0, host.indexOf(':')));
            byte[] body = "pong".getBytes();
            exchange.sendResponseHeaders(host.startsWith("localhost") ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        Activity game = GameSupport.startGameActivity();
        // Points the backup URL meta-data at this same server as localhost:port, so a switch to
        // the backup shows up in hosts as "localhost".
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                .applicationInfo.metaData.putString("u8_request_backup_url", "localhost:" + port);

        HttpUtil.get("http://127.0.0.1:" + port + "/ping", new HashMap(), callback);
        waitFor(() -> !answers.isEmpty());
        // The server is stopped only after an answer has arrived, so every attempt that led to it
        // has already been recorded in hosts.
        server.stop(0);
        assertEquals("ok:pong", answers.get(0));
        assertEquals(List.of("127.0.0.1", "127.0.0.1", "127.0.0.1", "127.0.0.1", "localhost"), hosts);
    }

    @Test
    public void aFailedRequestPostsADotThatTheBackendRecords() throws Exception {
        Activity game = GameSupport.startGameActivity();
        SdkBackend backend = GameSupport.startBackend(game);
        TycsSDK.getInstance().setOnCallback(GameSupport.RECORDER);
        TycsSDK.getInstance().init(game);
        // No handler in the backend matches the /missing path, so it answers with a 404.
        String missing = PluginLoader.loadGameParams(game).getString("server_url") + "/missing";

        HttpUtil.get(missing + "?x=1", new HashMap(), callback);
        waitFor(() -> !backend.dots.isEmpty());
        backend.stop();
        assertEquals("62000", backend.dots.get(0).get("code"));
        // The report drops the request's own query "?x=1" and carries the URL with status_code=404
        // in its place.
        assertEquals(missing + "?status_code=404", backend.dots.get(0).get("data"));
    }
}
