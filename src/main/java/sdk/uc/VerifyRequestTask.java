/*
 * Delayed step of LoginVerifier.requestVerify. On the Handler's thread it builds an HttpPostTask
 * to GameConfig.serverUrl with the stored form and the verifier's handler, then runs it on the
 * shared thread pool.
 */
package sdk.uc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.game.base.GameConfig;

import java.util.List;

final class VerifyRequestTask implements Runnable {
	final LoginVerifier owner;
	private final List requests;

	VerifyRequestTask(LoginVerifier verifier, List requests) {
		this.owner = verifier;
		this.requests = requests;
	}

	@Override
	public final void run() {
		HttpPostTask postTask = new HttpPostTask(owner, GameConfig.serverUrl,
				requests, owner.handler);
		ThreadPoolManager.getInstance().execute(postTask);
	}
}
