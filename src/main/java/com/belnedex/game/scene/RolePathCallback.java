/*
 * Receives the asynchronous A* result for a RoleSprite and passes the path to setPath, so walking
 * starts as soon as the path arrives.
 */
package com.belnedex.game.scene;

import com.belnedex.game.net.PathCallback;

import java.util.LinkedList;

final class RolePathCallback implements PathCallback
{
    final RoleSprite owner;
    
    RolePathCallback(RoleSprite sprite)
    {
        super();
        this.owner = sprite;
    }
    
    @Override
    public void onPathFound(LinkedList path)
    {
        // 设置路径并允许再次请求
        owner.setPath(path);
        owner.pathRequested = false;
    }
    
}
