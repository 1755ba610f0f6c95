/*
 * Base response callback whose onFailure turns a failure into user feedback. With no response, it
 * toasts a generic error if there is no exception and otherwise only logs the exception. With a
 * response, it looks up the status's error text and toasts it with the code. For a set of statuses
 * it also stops game and fight syncing and builds a non-closable dialog whose dismissAction exits
 * the game.
 */
package com.belnedex.net;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.FightSyncManager;
import com.belnedex.game.action.SyncScheduler;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;

public abstract class NetErrorHandler implements ResponseCallback {
	
	
	@Override
	public void onFailure(Response response, Exception e) {
		if(response == null) {
			if(e == null) {
				MessageUtils.showToast(R.string.not_know_error);
			} else {
				Log.i(getClass().getName(), "通信异常！", e);
			}
		} else {
			GameDataReader dataReader = new GameDataReader();
			String msg = dataReader.getErrorMessage(response.getStatus());
			dataReader.close();
			
			MessageUtils.showToast(msg + "\n ＥＲＲＯＲ　ＣＯＤＥ:" + response.getStatus(), Toast.LENGTH_SHORT, 0);
			
			int status = response.getStatus();
			switch(status) {
			case -1004:
			case -1128:
			case -99008:
			case -99009:
			case -1005:
			case -1006:
				ActivityManager am = (ActivityManager) ContextUtil.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
				ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
				
				/** 同步数据停止 */
				SyncScheduler sync = SyncScheduler.getInstance();
				Log.d(sync.getClass().getName(), "stop gameSync ...");
				if(sync.executor != null) {
					// shutdownNow tries to interrupt running sync tasks and drops queued ones, and
					// is only called when an executor exists.
					sync.executor.shutdownNow();
				}
				FightSyncManager.getInstance().stopSync();
				
				final MessageBox messageDialog = new MessageBox(GameActivity.instance);
				messageDialog.setMessage(GameActivity.instance.getString(R.string.net_error));
				messageDialog.setTitle(GameActivity.instance.getString(R.string.system_msg));
				messageDialog.addLongButton(R.string.ok, new DismissClickListener(this, messageDialog));
				
				messageDialog.dismissAction = new ContextResetTask(this);
				
				messageDialog.setClosable(false);
				messageDialog.setIconType(2);
				
				// For -1005 and -1006, syncing still stops but the dialog is not shown, so only
				// -1004, -1128, -99008 and -99009 show it here.
				if(status != -1005 &&
						status != -1006 &&
						status != -1008) {
					messageDialog.show();
				}
				break;
			}
		}
	}
}
