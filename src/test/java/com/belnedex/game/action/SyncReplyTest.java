package com.belnedex.game.action;

import static org.junit.Assert.assertEquals;

import com.belnedex.game.base.GameState;
import com.belnedex.net.Response;
import com.belnedex.net.req.RoleSyncRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The world's sync (t 4011): each reply is applied and its time kept for the next request. */
@RunWith(RobolectricTestRunner.class)
public class SyncReplyTest {

	/** A reply with the players and blocks around, come before the world's map is built, keeps its time. */
	@Test
	public void aPlayerAndBlockListBeforeTheMapIsBuiltKeepsTheReplysTime() throws Exception {
		Response reply = (Response) new RoleSyncRequest(null).parse(
				"{\"status\":0,\"ts\":1234,\"clist\":[{\"t\":3,\"plist\":[]},{\"t\":20,\"bl\":[]}]}");
		new SyncResponseHandler(null).onSuccess(reply);
		assertEquals(1234L, GameState.lastSyncTime);
	}
}
