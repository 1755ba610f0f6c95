/*
 * Row view holder that keeps the three text views found once per inflated row.
 */
package com.app.activity;

import android.widget.TextView;

final class ServerItemHolder {
    public TextView name;
    public TextView number;
    public TextView status;
}
