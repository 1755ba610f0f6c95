/*
 * Places a scene object at the centre of its grid cell and draws a fixed frame animation with an
 * optional green name. In debug mode it also draws a box showing the object's size. The action
 * passed in becomes the sprite's route, prepareFrame and refresh do nothing, and init releases the
 * animator.
 */
package com.belnedex.game.scene;

import com.belnedex.game.base.GameConfig;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.ui.RectDrawable;
import com.belnedex.base.anim.Animator;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.data.GameDataReader;

/**
 * 场景游戏对象精灵
 */
public final class ObjectSprite extends GameSprite {
	/**
	 * 对象信息
	 */
	SceneObjectInfo gameObject;
	/**
	 * 序列帧动画
	 */
	Animator animator;

	/**
	 * 构造方法
	 * 
	 * @param loader
	 * @param info
	 * @param action
	 */
	public ObjectSprite(GameDataReader loader, SceneObjectInfo info, Action action) {
		gameObject = info;
		// Grid coordinates become positions through ×32 + 16, which is the cell centre; for
		// example, posX 3 gives 96 + 16 = 112.
		super.setPosition((gameObject.posX << 5) + 16, (gameObject.posY << 5) + 16);

		FrameAnimInfo animInfo = loader.loadAnimation(6913);
		animator = new Animator(animInfo);

		route = action;

		// 设置对象体积尺寸
		offsetX = 56;
		offsetY = 66;
	}

	@Override
	public final void init() {
		animator.release();
	}

	@Override
	public final void prepareFrame() {

	}

	@Override
	public final void update() {
		// 更新序列帧动画
		animator.tick();
	}

	@Override
	public final void refresh() {

	}

	@Override
	public final BaseDrawable[] render(int vx, int vy, int groundY) {
		// infoDraw stays null when the object or its name is missing, and that null is still
		// placed in the returned array.
		ColoredTextLabel infoDraw = null;
		if (gameObject != null && gameObject.name != null)
			infoDraw =  new ColoredTextLabel(gameObject.name, posX - vx, posY - vy - offsetY, ColoredTextLabel.GREEN_DUP);
		
		BaseDrawable[] otherDrawas;
		if (GameConfig.debugMode)
		{
			ImageDrawable imgAnim = DrawablePool.getInstance().obtainImage();
			// 绘制序列帧动画
			animator.draw(posX - vx, posY - vy, groundY, imgAnim);
			// The box is centred on the sprite: with offsetX at 56, it starts 28 units left of
			// posX.
			otherDrawas = new BaseDrawable[]{
					new RectDrawable(posX - offsetX / 2 - vx,
							posY - offsetY / 2 - vy, offsetX, offsetY,
							GameConfig.blueTint), 
							imgAnim, 
							infoDraw
				};
		}else {
			ImageDrawable imgAnim = DrawablePool.getInstance().obtainImage();
			// 绘制序列帧动画
			animator.draw(posX - vx, posY - vy, groundY, imgAnim);
			otherDrawas = new BaseDrawable[]{
					imgAnim,
					infoDraw
				};
		}
		return otherDrawas;
	}
	
}
