// Stand-in for the analytics SDK internals (outside code): a first-run event.
package com.a.a.a;

public class aa {
}
