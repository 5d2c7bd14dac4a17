// The one backend replacement that the start and the tests of a JVM share (started on first use,
// on a free port of 127.0.0.1, with its data in a fresh temporary folder).
package stub.server;

import java.io.File;
import java.nio.file.Files;

public final class Shared {
    private static ApiServer server;

    private Shared() {}

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                File dir = Files.createTempDirectory("stub-server").toFile();
                server = new ApiServer(0, dir);
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
