/*
 * Stand-in for the crash report collector (collector/submit) and the statistics endpoints
 * (basic, full): stores each upload it is sent in memory and counts them.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;

public final class UploadServer {
    public final List<String> crashReports = new ArrayList<>();
    public final List<String> stats = new ArrayList<>();

    void install(StubServer server) {
        server.route("POST", "/collector/submit", r -> store(crashReports, r.body));
        server.route("POST", "/(basic|full)", r -> store(stats, r.group(1) + ":" + r.body));
    }

    private synchronized StubServer.Response store(List<String> into, String body) {
        into.add(body);
        return StubServer.Response.ok("stored " + into.size() + "\n");
    }
}
