package com.obraro;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The one runner of every Robolectric test. A JNI library binds to one class loader only, while
 * Robolectric makes a class loader per sandbox: KZSDKJniPlugin, which loads kzsdk-jni, is left to
 * the system class loader, so every sandbox shares it; so is the one server stand-in (TestServer).
 */
public class ObraroTestRunner extends RobolectricTestRunner {
    public ObraroTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        TestServer.get(); // the settings must be there before KZApplication reads them
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.obraro.KZSDKJniPlugin")
                .doNotAcquireClass("com.obraro.TestServer")
                .doNotAcquirePackage("server")
                .build();
    }
}
