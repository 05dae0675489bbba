package com.obraro;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

/** The start reads its token and server URLs through KZSDKJniPlugin from the native settings. */
public class KZSDKJniPluginTest {

    @Test
    public void gettersReadTheirKeysFromTheSettings() throws Exception {
        File settings = new File(System.getProperty("kzsdk.settings"));
        settings.getParentFile().mkdirs();
        Files.write(settings.toPath(), ("b51=token-b51\ncustom_url=http://127.0.0.1:1/a,http://127.0.0.1:1/b\n"
                + "apikey_en=key-en\ndirect_ip=http://127.0.0.1:2\n").getBytes(StandardCharsets.UTF_8));

        assertEquals("token-b51", KZSDKJniPlugin.getToken("b51"));
        assertEquals("http://127.0.0.1:1/a,http://127.0.0.1:1/b", KZSDKJniPlugin.getCustomUrl());
        assertEquals("key-en", KZSDKJniPlugin.getAPIKey("en"));
        assertEquals("http://127.0.0.1:2", KZSDKJniPlugin.getDirectIp());
        assertEquals("", KZSDKJniPlugin.getStagUrl());
    }
}
