/*
 * Scene object record whose function string sets its role: each isX test compares function with
 * one fixed code, so a null or unknown function makes every test false.
 */
package com.belnedex.game.config;

public final class SceneObjectInfo {
   public int id;
   public String name;
   public int modelId;
   public String icon;
   public String function;
   public String remark;
   public int mapId;
   public String mapName;
   public int posX;
   public int posY;
   
   public int level;
   public int state;
   
   public boolean isDefend() {
	// Calling equals on the literal means a null function returns false instead of throwing.
	return "d".equals(this.function);
   }
   
   public boolean isEscape(){
	   return "e".equals(this.function);
   }
   
   public boolean isDefendOrEscape(){
	   return isEscape() || isDefend();
   }
   
   /**
    * Codes are compared case-sensitively, so "MR" does not match.
    */
   public boolean isMr() {
	return "mr".equals(this.function);
   }
   
   public boolean isIcc() {
		return "icc".equals(this.function);
	}  
  public boolean isMrw() {
	return "mrw".equals(this.function);
 }
public boolean isMaw() {
	return "maw".equals(this.function);
}

public boolean isYw() {
	return "yw".equals(this.function);
}

public boolean isCc() {
	return "cc".equals(this.function);
}
public boolean isZhs() {
	return "zhs".equals(this.function);
}

public boolean isTgt() {
	return "tgt".equals(this.function);
}
   
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
    	// Prints the position as posX,posY and leaves out icon, remark, level and state.
    	StringBuffer buffer=new StringBuffer();
    	buffer
    	.append(" id:").append(id)
    	.append(" name:").append(name)
    	.append(" modelId:").append(modelId)
    	.append(" mapid:").append(mapId)
    	.append(" mapName:").append(mapName)
    	.append(" pos:").append(posX+","+posY)
    	.append(" function:").append(function);
        return buffer.toString();
    } 
}
