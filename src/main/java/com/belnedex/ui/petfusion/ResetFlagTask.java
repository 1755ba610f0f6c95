package com.belnedex.ui.petfusion;

/**
 * 重置标志任务
 */
final class ResetFlagTask implements Runnable {

	/** 父面板引用 */
	final PetFusionPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父宠物融合面板
	 */
	ResetFlagTask(PetFusionPanel panel) {
		this.owner = panel;
	}
	
	/**
	 * 执行重置标志
	 */
	@Override
	public final void run() {
		// Only lastPosition changes here; each run sets it back to 1.
		owner.lastPosition = 1;
	}
}
