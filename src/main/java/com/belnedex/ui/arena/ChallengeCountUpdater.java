/*
 * Adds one to the challenge count shown in pkNumText, writes the new value back, and copies it
 * into pendingCount. It runs on the main thread after ChallengeHandler succeeds.
 */
package com.belnedex.ui.arena;

// Referenced classes of package com.belnedex.ui.arena:
//            ChallengeHandler, ArenaPanel

final class ChallengeCountUpdater
        implements Runnable
{

    final ChallengeHandler owner;

    ChallengeCountUpdater(ChallengeHandler challengehandler)
    {
        owner = challengehandler;
    }

    @Override
    public final void run()
    {
        int i = 1 + Integer.parseInt((String)owner.owner.pkNumText.getText());
        owner.owner.pkNumText.setText((new StringBuilder()).append("").append(i).toString());
        owner.owner.pendingCount = i;
    }
}
