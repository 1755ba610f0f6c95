// Stand-in for the analytics SDK internals (outside code): account types.
package com.welritix.ga;

public enum b {
    ANONYMOUS
}
