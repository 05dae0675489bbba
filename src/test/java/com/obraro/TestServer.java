package com.obraro;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import server.StubServer;

/**
 * The server stand-in of the test JVM, started once and shared by every Robolectric sandbox (the
 * runner leaves this class and the server to the system class loader), with the kzsdk-jni settings
 * pointing the app at it.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer(new File(System.getProperty("server.data"))).start();
                File settings = new File(System.getProperty("kzsdk.settings"));
                settings.getParentFile().mkdirs();
                Files.write(settings.toPath(), ("b51=test-token\ncustom_url=" + server.getUrl()
                        + "\ndirect_ip=" + server.getHost() + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
