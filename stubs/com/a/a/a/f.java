// Stand-in for the analytics SDK internals (outside code): an installed-apps event.
package com.a.a.a;

public class f {
    public f(String games, String subSystems, String systems) {
    }
}
