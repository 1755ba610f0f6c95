/*
 * Dialog button handler that opens the system settings screen for a result. When the user comes
 * back, UCLoginActivity.onActivityResult runs the network check and init again.
 */
package sdk.uc;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class SettingsClickListener implements DialogInterface.OnClickListener {
	final UCLoginActivity activity;

	SettingsClickListener(UCLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		activity.startActivityForResult(intent, 0);
	}
}
