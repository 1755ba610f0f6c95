// Stand-in for the UC sign-in and payment SDK (outside code): the game's ids given at init.
package cn.uc.gamesdk.info;

public class GameParamInfo {
    int cpId;
    int gameId;
    int serverId;

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
