// Stand-in for the analytics SDK internals (outside code): the record of an account change.
package com.welritix.ga;

public class d {
    public TDGAAccount a;
    public TDGAAccount b;
}
