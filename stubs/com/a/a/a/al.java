// Stand-in for the analytics SDK internals (outside code): charge event kinds.
package com.a.a.a;

public enum al {
    REQUEST, SUCCESS
}
