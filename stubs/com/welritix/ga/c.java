// Stand-in for the analytics SDK internals (outside code): genders.
package com.welritix.ga;

public enum c {
    UNKNOW
}
