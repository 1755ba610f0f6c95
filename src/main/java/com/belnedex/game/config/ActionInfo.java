/*
 * Plain data record for one action, filled field by field by callers; only an icon file name and a
 * one-line debug string are derived from it.
 */
package com.belnedex.game.config;

import com.belnedex.base.texture.TextureEntry;

public final class ActionInfo {
	public int id;
	public TextureEntry frame;
	public int userAnmId;
	public int sceneAnmId;
	public int targetAnmId;
	public int[] effectIds;
	public int delay=0;
	public int kind;
	public int count;
	public String iconName;
	public String name;

    public String getIconFileName() {
        // A null iconName yields "null.png", because string concatenation prints null.
        return this.iconName + ".png";
    }
    
    @Override
    public String toString() { 
    	StringBuffer buffer=new StringBuffer();
    	// Leaves out frame, effectIds, delay and iconName.
    	buffer
    	.append(" id:").append(id)
    	.append(" name:").append(name)
    	.append(" kind:").append(kind)
    	.append(" count:").append(count)
    	.append(" useranmid:").append(userAnmId)
    	.append(" sceneanmid:").append(sceneAnmId)
    	.append(" targetanmid:").append(targetAnmId);
    	return buffer.toString();
    }
}
