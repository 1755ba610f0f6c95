/*
 * Runs after the role-upgrade animation to close that popup and clear the manager's busy flag and
 * accumulated delay. When the stage result is at least 3, it also works out which skills the role
 * gained or raised, comparing the before and after skill lists by id. Ids only in the after list
 * become new skills with level and icon, and ids in both with a higher level become raised skills
 * with name, old level and new level. The results fill two adapters, which a RoleUpDialogTask
 * posted to the main thread shows.
 */
package com.belnedex.ui.battle;

import android.util.Log;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色升级数据处理任务
 * 关闭属性弹窗，并整理升级后新增和提升的技能信息
 */
final class RoleUpDataRunnable implements Runnable {
	/** UI布局元素 */
	private final LinearLayout attr1Layout;
	private final LinearLayout attr2Layout;
	private final LinearLayout attr3Layout;
	private final LinearLayout attr4Layout;
	private final LinearLayout attr5Layout;
	private final LinearLayout attr6Layout;
	private final LinearLayout contentLayout;
	
	/** 角色信息数据 */
	private final RoleInfo beforeData;
	private final RoleInfo afterData;
	
	/** 外部类引用 */
	final RoleUpRunnable owner;
	
	/**
	 * 构造方法
	 * 
	 * @param outerInstance RoleUpRunnable实例
	 * @param attr1Layout 属性1布局
	 * @param attr2Layout 属性2布局
	 * @param attr3Layout 属性3布局
	 * @param attr4Layout 属性4布局
	 * @param attr5Layout 属性5布局
	 * @param attr6Layout 属性6布局
	 * @param contentLayout 内容布局
	 * @param beforeData 升级前的角色信息
	 * @param afterData 升级后的角色信息
	 */
	RoleUpDataRunnable(RoleUpRunnable outerInstance,
			LinearLayout attr1Layout, LinearLayout attr2Layout, 
			LinearLayout attr3Layout, LinearLayout attr4Layout, 
			LinearLayout attr5Layout, LinearLayout attr6Layout,
			LinearLayout contentLayout, RoleInfo beforeData, RoleInfo afterData) {
		super();
		this.owner = outerInstance;
		this.attr1Layout = attr1Layout;
		this.attr2Layout = attr2Layout;
		this.attr3Layout = attr3Layout;
		this.attr4Layout = attr4Layout;
		this.attr5Layout = attr5Layout;
		this.attr6Layout = attr6Layout;
		this.contentLayout = contentLayout;
		this.beforeData = beforeData;
		this.afterData = afterData;
	}

	/**
	 * 运行数据更新逻辑
	 * 整理升级后的技能信息
	 */
	@Override
	public final void run() {
		// 取消所有属性布局的动画
		if(owner.owner.popup.isShowing()) {
			// Animations are cleared and the popup dismissed only while the shared popup is still
			// showing; otherwise only the state below is reset.
			attr1Layout.clearAnimation();
			attr2Layout.clearAnimation();
			attr3Layout.clearAnimation();
			attr4Layout.clearAnimation();
			attr5Layout.clearAnimation();
			attr6Layout.clearAnimation();
			contentLayout.clearAnimation();
			
			// 关闭弹窗
			owner.owner.popup.dismiss();
		}
		
		// 重置状态
		owner.owner.isBusy = false;
		// Resetting isBusy lets showAwards post again, and zeroing delay makes the next
		// RoleUpRunnable start its stagger from 0.
		owner.owner.delay = 0;
		
		// 状态值达到3及以上时才继续处理
		if(GameState.stageResult >= 3) {
			// 检查网络错误
			if((beforeData.status == -1) | (afterData.status == -1)) {
				// Status -1 on either record skips the skill comparison and shows only a short
				// network toast; the non-short-circuit | evaluates both sides, so both records
				// must be non-null.
				MessageUtils.showToast(owner.owner.activity.getString(R.string.ts_network_bad), Toast.LENGTH_SHORT, 0);
			} else {
				RoleInfo oldRoleInfo = beforeData;
				RoleInfo newRoleInfo = afterData;
				
				// 新增的技能
				List newSkillLevelList = new ArrayList();
				List newSkillIconList = new ArrayList();
				List newSkillIdList = new ArrayList();
				
				// 升级的技能（等级提升的）
				List upSkillNameList = new ArrayList();
				List oldUpSkillLevelList = new ArrayList();
				List newUpSkillLevelList = new ArrayList();
				
				// 加载技能信息
				GameDataReader res = new GameDataReader();
				
				int i;
				int j;
				
				// 检查升级后的技能
				if(newRoleInfo.skillLevel.size() > 0) {
					boolean isFind = false;
					
					// 新增的技能对比
					for(i = 0; i < newRoleInfo.skillLevel.size(); ++i) {
						Log.i("RoleUp.i=", i + "=");
						
						// 在升级前的技能中查找
						for(j = 0; j < oldRoleInfo.skillLevel.size(); ++j) {
							Log.i("RoleUp.j=", j + "=");
							
							// skillId and skillLevel are read by the same index, so each RoleInfo
							// needs at least as many ids as levels.
							if(((Integer) newRoleInfo.skillId.get(i)).intValue()
									== ((Integer) oldRoleInfo.skillId.get(j)).intValue()) {
								isFind = true;
								break;
							}
							isFind = false;
						}
						
						// 找不到，说明是新增了
						if(!isFind) {
							// With before ids [10, 11] at levels [1, 2] and after ids [10, 11, 12]
							// at levels [2, 2, 1], only id 12 is added here, at level 1, and the
							// second pass records id 10 as raised from 1 to 2.
							newSkillIdList.add(newRoleInfo.skillId.get(i));
							newSkillLevelList.add(newRoleInfo.skillLevel.get(i));
							
							// 加载技能图标
							Bitmap icon = BitmapUtils
								.loadBitmap(res.loadSkillInfo(((Integer)newRoleInfo.skillId.get(i)).intValue()).iconName + ".png");
							Log.i("res.getSkillSpecificInfo(afterHeroMsg.skillId.get(i)).icon=",
								res.loadSkillInfo(((Integer)newRoleInfo.skillId.get(i)).intValue()).iconName + "==");
							
							// When the skill's own icon file does not load, the icon of skill 2001
							// is tried instead.
							if(icon == null) {
								Log.i("skillicon=", "null");
								icon = BitmapUtils
									.loadBitmap(res.loadSkillInfo(2001).iconName + ".png");
								Log.i("res.getSkillSpecificInfo(afterHeroMsg.skillId.get(2001)).icon=",
									res.loadSkillInfo(((Integer)newRoleInfo.skillId.get(i)).intValue()).iconName + "==");
								
								if(icon == null) {
									Log.i("skillicon1=", "null");
								}
							}
							// The icon is added even if both loads returned null, keeping the
							// icon, id and level lists aligned by index for SkillIconAdapter.
							newSkillIconList.add(icon);
						}
					}
					
					// 检查等级提升的技能
					for(i = 0; i < newRoleInfo.skillLevel.size(); ++i) {
						for(j = 0; j < oldRoleInfo.skillLevel.size(); ++j) {
							// The first old entry with the same id and a lower level is taken and
							// the inner loop stops, so each new skill is recorded as raised at
							// most once.
							if(((Integer) newRoleInfo.skillId.get(i)).intValue()
									== ((Integer) oldRoleInfo.skillId.get(j)).intValue()
									&& ((Integer) newRoleInfo.skillLevel.get(i)).intValue()
									> ((Integer) oldRoleInfo.skillLevel.get(j)).intValue()) {
								// 技能等级提升
								oldUpSkillLevelList.add(oldRoleInfo.skillLevel.get(j));
								newUpSkillLevelList.add(newRoleInfo.skillLevel.get(i));
								
								// 技能名称
								String skillName = res
									.loadSkillInfo(((Integer)newRoleInfo.skillId.get(i)).intValue()).name + ":";
								// The three raised-skill lists stay aligned by index for
								// SkillUpAdapter.
								upSkillNameList.add(skillName);
								break;
							}
						}
					}
				}
				
				// 释放技能数据资源
				res.close();
				
				Log.i("newSkillIcon.size()=", newSkillIconList.size() + "=");
				
				// 构建图标适配器
				final SkillIconAdapter skillIconAdapter = new SkillIconAdapter(
					GameActivity.instance, newSkillIconList, newSkillIdList, newSkillLevelList, 0);
				
				// 构建升级适配器
				final SkillUpAdapter skillUpAdapter = new SkillUpAdapter(
					GameActivity.instance, upSkillNameList, oldUpSkillLevelList, newUpSkillLevelList);
				
				final RoleInfo f_newRoleInfo = newRoleInfo;
				final RoleInfo f_oldRoleInfo = oldRoleInfo;
				
				// 在主线程中显示对话框
				RoleUpDialogTask dialogTask = new RoleUpDialogTask(
					f_newRoleInfo, f_oldRoleInfo, skillUpAdapter, skillIconAdapter);
				// Skill data is loaded and the reader closed on this thread; only the dialog work
				// is posted to the main thread.
				ContextUtil.postOnMainThread(dialogTask);
			}
		}
	}
}
