/*
 * Runnable that LoginRequest posts with a one-second delay. When it runs, it hands the shared
 * thread pool an HttpPostTask for GameConfig.serverUrl, with the owner as the request and the
 * owner's handler for results.
 */
package sdk.login;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.game.base.GameConfig;

import java.util.List;

final class PostRequestTask implements Runnable {
    final LoginRequest owner;
    private final List list;

    PostRequestTask(LoginRequest owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        HttpPostTask task = new HttpPostTask(owner, GameConfig.serverUrl, list, owner.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
