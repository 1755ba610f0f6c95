/*
 * Bundles the untyped lists filled in by RecordRequest.parseRecords and
 * ItemListRequest.parseGroupInfo.
 */
package com.belnedex.net.req;

import java.util.List;

public final class RecordData {
    public List userList;
    public List elementList;
    public List recordList;
    public List subList;
    public List redList;
}
