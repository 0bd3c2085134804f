// Stand-in for the JDK's SunJCE provider class (com.sun.crypto.provider: java.base does not export
// it, and Android has none), which golo3's SignatureTool adds to the security providers before it
// asks for DES and MD5. It adds no algorithms of its own: the platform's providers serve both.
package com.sun.crypto.provider;

import java.security.Provider;

public final class SunJCE extends Provider {
    public SunJCE() {
        super("SunJCE", "1.0", "stand-in; DES and MD5 come from the platform's providers");
    }
}
