// Stand-in for the analytics SDK internals (outside code): mission event kinds.
package com.a.a.a;

public enum z {
    START, FAILED, COMPLETED
}
