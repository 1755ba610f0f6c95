/*
 * Holds the shared tutorial state and one long-lived TeachMission per known key. The mission
 * objects are created when the class loads, and getMission returns the same instance for a key on
 * every call, so step lists, indices and retry counts persist between calls. curTeach and
 * pendingTeach are read and written by TeachMission and TeachTouchListener, with -1 meaning no
 * tutorial is active or pending.
 */
package com.belnedex.ui.guide;

public final class TeachConst {
	
	//当前TeachMissionId
	public static  int curTeach = -1;	
	/**
	 * Tutorial key awaiting a one-shot action; TeachTouchListener runs it when it equals the
	 * touched step's id and then resets it to -1.
	 */
	public static  int pendingTeach = -1;
	/**
	 * teachKey of the mission that curTeach maps to, written by setCurTeach.
	 */
	public static  int curTeachKey = -1;	
	
	/**
	 * The constructor argument sets missionId and teachKey; TeachMission loads queued actions for
	 * that id, while missions built without one use -1 and load none.
	 */
	private static TeachMission mission2 = new TeachMission(2);
	private static TeachMission mission3 = new TeachMission(3);
	private static TeachMission mission7 = new TeachMission(7);
	private static TeachMission mission6 = new TeachMission(6);
	private static TeachMission mission16 = new TeachMission(16);
	private static TeachMission mission1 = new TeachMission(1);
	private static TeachMission mission18 = new TeachMission(18);
	private static TeachMission mission8 = new TeachMission(8);
	private static TeachMission mission12 = new TeachMission(12);
	private static TeachMission mission34 = new TeachMission(34);
	private static TeachMission mission41 = new TeachMission(41);
	private static TeachMission defaultMission = new TeachMission();
	private static TeachMission mission3a = new TeachMission(3);
	private static TeachMission mission3b = new TeachMission(3);
	private static TeachMission mission10005= new TeachMission();
	private static TeachMission mission10008= new TeachMission();
	private static TeachMission mission10006= new TeachMission();
	private static TeachMission mission10007= new TeachMission();
	private static TeachMission mission10002= new TeachMission();
	private static TeachMission mission51= new TeachMission(51);
	private static TeachMission mission49= new TeachMission(49);
	
	public static TeachMission getMission(int key)
	{
		TeachMission  retMission =null;
		// Keys are not mission ids: key 1 returns the mission built with 3, so setCurTeach(1)
		// gives curTeachKey 3. Keys outside 1..13 and 10001..10008 return null.
		switch(key)
		{
		case 1:
			retMission = mission3;
			break;
		case 2:
			retMission = mission2;
			break;
		case 3:
			retMission = mission7;
			break;
		case 4:
			retMission = mission6;
			break;	
		case 5:
			retMission = mission16;
			break;	
		case 6:
			retMission = mission1;
			break;
		case 7:
			retMission = mission18;
			break;
		case 8:
			retMission = mission8;
			break;
		case 9:
			retMission = mission12;
			break;
		case 10:
			retMission = mission34;
			break;
		case 11:
			retMission = mission41;
			break;	
		case 12:	
			 // Several cases write teachKey on defaultMission or mission3a as a side effect before
			 // returning another instance.
			 defaultMission.teachKey = 51;
			 retMission = mission51;
			 break;
		case 13:	
			 defaultMission.teachKey = 49;
			 retMission = mission49;
			 break;
		case 10001:
			 defaultMission.teachKey = 2;
			 retMission = defaultMission;
			break;
		case 10002:	
			 defaultMission.teachKey = 2;
			 retMission = mission10002;
			 break;
		case 10003:	
			 mission3a.teachKey = 3;
			 retMission = mission3a;
			break;	
		case 10004:
			 mission3a.teachKey = 3;
			 retMission = mission3b;
			 break;
		case 10005:	
			 defaultMission.teachKey = 2;
			 retMission = mission10005;
			 break;
		case 10006:	
			 retMission = mission10006;
			 break;
		case 10007:	
			 defaultMission.teachKey = 2;
			 retMission = mission10007;
			 break;
		case 10008:	
			 defaultMission.teachKey = 25;
			 retMission = mission10008;
			 break;
		default:
			break;
		}
		
		return retMission;
	}
	
	public static TeachMission prepareMission(int key, int stepNum)
	{
		// key must map to a mission, since the result is dereferenced. Steps 0..stepNum-1 are
		// filled with null placeholders for later setStep calls; stepNum 3 turns a fresh mission's
		// list into [null, null, null].
		TeachMission retMission = getMission(key);
		for(int i = 0; i < stepNum; i++)
		{
			retMission.setStep(i, null);
		}
		return  retMission;		
	}
	
	public static void setCurTeach(int teachKey)
	{
		// Also needs a mapped key; curTeach stores the key itself, while curTeachKey stores the
		// returned mission's teachKey.
		curTeach = teachKey;
		curTeachKey = getMission(teachKey).teachKey;
	}
	
}
