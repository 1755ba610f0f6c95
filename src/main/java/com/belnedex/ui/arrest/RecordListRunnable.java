/*
 * Writes the history counts from a reply into an ArrestRecordPage's text views on the main thread.
 * The reply data is read as a list of at least four maps. Entry 0 supplies only rc, for the
 * village view. Entries 1 to 3 supply rc, ic and cc for the town, province and country rows. Each
 * value is joined with the strengthen_warnning3 string, so a missing key shows as "null" followed
 * by that text.
 */
package com.belnedex.ui.arrest;

import com.belnedex.net.Response;
import com.belnedex.uc.R;

import java.util.List;
import java.util.Map;

final class RecordListRunnable implements Runnable {
    private final Response response;
    final RecordListHandler handler;

    RecordListRunnable(RecordListHandler handler, Response response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        ArrestRecordPage record = this.handler.page;
        List list = (List) this.response.getData();
        String countText = record.context.getString(R.string.strengthen_warnning3);
        record.villageIn.setText(((Map) list.get(0)).get("rc") + countText);
        record.townViews[0].setText(((Map) list.get(1)).get("rc") + countText);
        record.townViews[1].setText(((Map) list.get(1)).get("ic") + countText);
        record.townViews[2].setText(((Map) list.get(1)).get("cc") + countText);
        record.provinceViews[0].setText(((Map) list.get(2)).get("rc") + countText);
        record.provinceViews[1].setText(((Map) list.get(2)).get("ic") + countText);
        record.provinceViews[2].setText(((Map) list.get(2)).get("cc") + countText);
        record.countryViews[0].setText(((Map) list.get(3)).get("rc") + countText);
        record.countryViews[1].setText(((Map) list.get(3)).get("ic") + countText);
        record.countryViews[2].setText(((Map) list.get(3)).get("cc") + countText);
    }
}
