/*
 * Represents a collectable scene object. The constructor reads the object's row from the
 * collect-object table, fills the remaining count from its life and parses its mission ids.
 * isVisible hides the object once the count is used up, and update refills the count after the
 * reborn timer runs out. Render draws the object's name above the model.
 */
package com.belnedex.game.scene;

import android.database.Cursor;

import com.belnedex.game.base.ElapsedTimer;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.game.config.CollectObjectInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

public final class CollectObjectSprite extends RoleSprite {
	/**
	 * 关联的采集对象
	 */
	public SceneObjectInfo collectInfo;
	/**
	 * 详细的采集对象信息
	 */
	public CollectObjectInfo objectInfo;
	/**
	 * 计时器
	 */
	ElapsedTimer timer;
	/**
	 * 是否采集过
	 */
	boolean collected = false;
	/**
	 * Holds the mission ids parsed from the semicolon-separated list; it stays null when the row
	 * has no missions.
	 */
	int[] missionIds;

	/**
	 * 构造方法
	 * 
	 * @param info
	 */
	public CollectObjectSprite(GameDataReader loader, SceneObjectInfo info) {
		collectInfo = info;
		// The info's model id is replaced by the id that loadDefaultModel returns.
		collectInfo.modelId = loadDefaultModel(loader, collectInfo.modelId);

		// 查询所有信息
		int id = info.id;
		CollectObjectInfo collectObjectInfo = null;
		Cursor c = loader.database.queryCollectObject(id);
		if (c.moveToFirst()) {
			collectObjectInfo = new CollectObjectInfo();
			collectObjectInfo.id = id;
			collectObjectInfo.life = c.getInt(c.getColumnIndex("life"));
			collectObjectInfo.time = c.getInt(c.getColumnIndex("time"));
			collectObjectInfo.message = c.getString(c.getColumnIndex("msg"));
			collectObjectInfo.reborn = c.getInt(c.getColumnIndex("reborn"));
			collectObjectInfo.itemId = c.getInt(c.getColumnIndex("itemid"));
			collectObjectInfo.itemQuantity = c.getInt(c.getColumnIndex("itemquantity"));
			collectObjectInfo.missions = c.getString(c.getColumnIndex("missions"));
			collectObjectInfo.feedbackMessage = c.getString(c.getColumnIndex("feedbackmsg"));
		}
		c.close();
		objectInfo = collectObjectInfo;
		// With no matching row, the constructor stops here, so timer, direction and missionIds are
		// never set.
		if (objectInfo == null) {
			LogUtil.error("GameLog", "mCollectObjectInfo"
					+ collectInfo.id + " is not exist!!!");
			return;
		}
		// The count starts at life, for example 3, and the object stays visible only while the
		// count is above 0.
		objectInfo.count = objectInfo.life;
		timer = new ElapsedTimer(objectInfo.reborn);

		setDirection(3);
		
		if (objectInfo.missions != null) {
			String[] ss = StringUtils.split(objectInfo.missions, ";");
			missionIds = new int[ss.length];
			for (int i = 0 ; i < ss.length; i++) {
				// For example, "12;34" gives {12, 34}; a non-numeric entry makes parseInt throw
				// NumberFormatException.
				missionIds[i] = Integer.parseInt(ss[i]);
			}
		}
	}

	@Override
	public final void init() {
		super.init();
		collectInfo = null;
		drawables = null;
		missionIds = null;
		timer = null;
		objectInfo = null;
	}

	BaseDrawable[] drawables;
	
	@Override
	public final BaseDrawable[] render(int vx, int vy, int groundY) {
		TextLabel txtLabel = DrawablePool.getInstance().obtainLabel();
		// Defend and escape objects get a yellow name; all other objects get a white one.
		if(collectInfo.isDefend() || collectInfo.isEscape()) {
			txtLabel.setFont(ColoredTextLabel.YELLOW);
		} else {
			txtLabel.setFont(ColoredTextLabel.WHITE);
		}
		txtLabel.setText(collectInfo.name);
		txtLabel.x = posX - vx;
		txtLabel.y = posY - vy - offsetY;
		txtLabel.align = 5;
		
		BaseDrawable[] roleRes = super.render(vx, vy, groundY);
		if(drawables == null) {
			drawables = new BaseDrawable[roleRes.length + 1];
		}
		int i;
		for(i = 0; i < roleRes.length; i++) {
			drawables[i] = roleRes[i];
		}
		drawables[i] = txtLabel;
		return drawables;
	}

	@Override
	public final boolean isVisible() {
		// The object is hidden when its row was missing or its count is used up, even if the base
		// sprite would be visible.
		return super.isVisible() && objectInfo != null
				&& objectInfo.count > 0;
	}

	@Override
	public final void update() {
		super.update();

		// Respawn needs an empty count and a positive reborn value; with reborn at 0 or below, the
		// count stays empty and the object stays hidden.
		if (super.isVisible() && objectInfo.count <= 0
				&& objectInfo.reborn > 0) {
			// The flag makes the timer start only once, from the current frame count, on the first
			// frame the count is found empty.
			if (!collected) {
				timer.startTime = DeviceInfo.getFrameCount();
				collected = true;
			}

			// On expiry the count refills to life and the flag clears, so the next time the count
			// empties the timer starts again.
			if (timer.isExpired()) {
				collected = false;
				objectInfo.count = objectInfo.life;
			}
		}
	}
}
