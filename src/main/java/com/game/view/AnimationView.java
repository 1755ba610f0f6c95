/*
 * Plays a frame-by-frame sprite animation inside a View. playAnimation takes a frame animation
 * config and scales its frame delays by speed. It then loads the texture atlas the config names,
 * which is an XML sprite list read by parseAtlas plus a bitmap, and sizes the animation to the
 * largest original frame. start posts frameTicker on the main thread. nextFrameDelay advances
 * currentFrame from wall-clock time, and onDraw copies the current frame's atlas region into the
 * view, scaled from animation size to measured size. The lock object guards the swap of animation
 * and atlas against drawing.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.belnedex.base.texture2.FrameData;
import com.belnedex.base.texture2.TextureFactory;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.data.PathConfig;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 序列帧动画播放控件
 */
public class AnimationView extends View {
	/**
	 * Holds the bitmap and frames of the current animation; it is replaced, and the old one
	 * released, whenever playAnimation switches to a different config.
	 */
	public AtlasInfo atlas; //切换图
	int currentFrame; // 当前帧
	boolean playing; // 是否播放animation
	FrameAnimInfo animation; // 动画配置信息
	// 原始图片尺寸
	int animWidth;
	int animHeight;
	/**
	 * Wall-clock time at which the current frame began; nextFrameDelay rebases it after each
	 * advance.
	 */
	long startTime;
	/**
	 * Built only outside edit mode, so it stays null in layout previews.
	 */
	Runnable frameTicker; // 动画ticker
	byte[] lock = new byte[0];
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();
	/**
	 * When true, playback stops after the last frame instead of wrapping to frame 0.
	 */
	boolean oneShot = false;
	/**
	 * Multiplier applied to every frame delay when an animation is set, so larger values play
	 * slower; changing it affects only animations set afterwards.
	 */
	double speed = 9;

	public AnimationView(Context c) {
		super(c);
		init();
	}
	
	public AnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AnimationView(Context context, AttributeSet a, int defStyle) {
		super(context, a, defStyle);
		init();
	}

	/**
	 * 根据已播放时间推进当前帧
	 * 
	 * @return 距离下一帧的毫秒数，单次播放结束时返回Integer.MAX_VALUE
	 */
	int nextFrameDelay() {
		long now = System.currentTimeMillis();
		long elapsed = now - startTime;
		// Walks forward through the frame delays until the elapsed time falls inside a frame.
		// Example with delays {90, 90, 90}, currentFrame 0 and 200 ms elapsed: 200-90=110 moves to
		// frame 1, 110-90=20 moves to frame 2, 20-90=-70 stops; startTime becomes now-20 and 70 is
		// returned.
		while (elapsed >= 0) {
			elapsed -= animation.frameDelays[currentFrame];
			if (elapsed >= 0) {
				currentFrame++;
				if (currentFrame >= animation.frameDelays.length) {
					// currentFrame is left equal to the array length here, which is the state
					// onDraw checks to stop drawing a finished one-shot animation.
					if (oneShot) {
						return Integer.MAX_VALUE;
					}
					currentFrame = 0;
				}
			}
		}
		// The next call measures elapsed time from the start of the current frame.
		startTime = now - (elapsed + animation.frameDelays[currentFrame]);
		return (int) -elapsed;
	}

	/**
	 * Reads a TextureAtlas XML: the imagePath attribute of the TextureAtlas element names the
	 * bitmap, and each sprite element becomes a FrameData with its region, trim offset, original
	 * size and rotation.
	 */
	private AtlasInfo parseAtlas(InputStream in) throws AnimationException,
			IOException, XmlPullParserException {
		List<FrameData> frames = new ArrayList<FrameData>();
		AtlasInfo tImg = new AtlasInfo();
		XmlPullParser parser = XmlPullParserFactory.newInstance()
				.newPullParser();
		parser.setInput(in, "UTF-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				String tag = parser.getName();
				if (tag.equals("TextureAtlas")) {
					int count = parser.getAttributeCount();
					for (int i = 0; i < count; i++) {
						if (parser.getAttributeName(i).equals("imagePath")) {
							tImg.path = parser.getAttributeValue(i);
						}
					}
				} else if (tag.equals("sprite")) {
					// 图片信息
					FrameData frame = new FrameData();
					int count = parser.getAttributeCount();
					for (int i = 0; i < count; i++) {
						String key = parser.getAttributeName(i);
						if (key.equals("n"))
							frame.name = parser.getAttributeValue(i);
						else if (key.equals("x"))
							frame.x = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("y"))
							frame.y = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("w"))
							frame.width = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("h"))
							frame.height = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("oX"))
							frame.offsetX = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("oY"))
							frame.offsetY = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("oW"))
							frame.originalWidth = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("oH"))
							frame.originalHeight = Integer.valueOf(parser
									.getAttributeValue(i));
						else if (key.equals("r"))
							frame.rotation = Integer.valueOf(parser
									.getAttributeValue(i));
					}
					// 如果原始大小未指定，使用默认大小
					if (frame.originalWidth == 0)
						frame.originalWidth = frame.width;
					if (frame.originalHeight == 0)
						frame.originalHeight = frame.height;
					// 扫描到下一个Token开始
					parser.nextTag();
					frames.add(frame);
				}
				break;
			}
			eventType = parser.next();
		}
		// Without imagePath there is no bitmap to load, so the atlas is released and
		// AnimationException is thrown. loadAtlas then returns null.
		if (tImg.path == null) {
			tImg.release();
			throw new AnimationException((byte) 0);
		}
		// 加载图片
		int index;
		// Only the file name after the last '/' (or, if there is none, the last '\') is kept, and
		// the bitmap is loaded from PathConfig.picDir; for example "img/a.png" becomes picDir +
		// "a.png".
		String pic = tImg.path;
		if ((index = pic.lastIndexOf("/")) != -1)
			pic = pic.substring(index + 1, pic.length());
		else if ((index = pic.lastIndexOf("\\")) != -1)
			pic = pic.substring(index + 1, pic.length());
		tImg.bitmap = BitmapUtils.decodeBitmap(PathConfig.picDir + pic);
		// 转换为数组
		tImg.frames = frames.toArray(new FrameData[0]);
		frames.clear();
		return tImg;
	}

	/**
	 * 加载纹理图集
	 * 
	 * @param name
	 *            纹理图集文件名
	 * @return 成功加载的纹理对象，失败时为null
	 */
	private AtlasInfo loadAtlas(String name) {
		// Returns null when the file cannot be opened or read, the XML is malformed, or imagePath
		// is missing; each case is logged and swallowed here.
		AtlasInfo Info = null;
		try {
			int index = -1;
			// The name is cut to its file name the same way as imagePath and looked up in
			// PathConfig.textureDir.
			if ((index = name.lastIndexOf("/")) != -1)
				name = name.substring(index + 1, name.length());
			else if ((index = name.lastIndexOf("\\")) != -1)
				name = name.substring(index + 1, name.length());
			FileInputStream in = new FileInputStream(new File(
					PathConfig.textureDir + name));
			try {
				Info = parseAtlas(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e(TextureFactory.class.getSimpleName(), "ReadTextureAtlas "
					+ name + " not Exist!");
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (AnimationException e) {
			Log.e(TextureFactory.class.getSimpleName(), "ReadTextureAtlas "
					+ name + " \"imagePath\" not Exist!");
			e.printStackTrace();
		}
		return Info;
	}

	private void init() {
		if(!isInEditMode()) {
			frameTicker = new AnimationTicker(this);
		}
	}

	/**
	 * 获取指定编号动画
	 * 
	 * @param animId
	 *            动画ID
	 */
	public final long playById(int animId) {
		// Opens a data reader only for this lookup and closes it before returning the
		// playAnimation result.
		GameDataReader gdr = new GameDataReader();
		long time = playAnimation(gdr.loadAnimation(animId));
		gdr.close();
		return time;
	}

	/**
	 * 设置某个动画作为播放动画
	 * 
	 * @param anim
	 *            动画配置
	 */
	public final long playAnimation(FrameAnimInfo anim) {
		// Stays -1 when anim is null or already current; otherwise the scaled delays are added
		// onto it.
		long time = -1;
		synchronized (lock) {
			// Setting the same config object again does nothing, so it neither reloads the atlas
			// nor rescales the delays.
			if (animation != anim) {
				// 释放图片资源
				if (animation != null && atlas != null)
					atlas.release();
				animation = anim;
				if (animation != null) {
					animation = anim;
					for (int i = 0; i < animation.frameDelays.length; i++) {
						// Scales the delays in place on the passed config object, so the config
						// itself keeps the scaled values.
						animation.frameDelays[i] = (int) (animation.frameDelays[i] * speed);
						time += animation.frameDelays[i];
					}
					atlas = loadAtlas(animation.textureAtlasName);
					currentFrame = 0;
					animWidth = 0;
					animHeight = 0;
					// animWidth and animHeight become the largest original frame size in the
					// atlas, the space that onDraw maps onto the view; they stay 0 if the atlas
					// failed to load.
					for (int i = 0; atlas != null && i < atlas.frames.length; i++) {
						if (atlas.frames[i].originalWidth > animWidth) {
							animWidth = atlas.frames[i].originalWidth;
						}
						if (atlas.frames[i].originalHeight > animHeight) {
							animHeight = atlas.frames[i].originalHeight;
						}
					}
					LogUtil.debug("AniamtionView", "change Animation w" + animWidth + "h" + animHeight + " info:" + animation.toString());
					startTime = System.currentTimeMillis();
					// A newly set animation does not play until start is called.
					playing = false;
				}
				requestLayout();
				// Cancels any tick already queued for the previous animation.
				ContextUtil.removeMainThreadCallbacks(frameTicker);
			}
		}
		return time;
	}

	/** 开始播放 */
	public final void start() {
		// Does nothing while already playing; otherwise removes a queued tick before posting, so
		// only one ticker chain runs.
		if (!playing) {
			playing = true;
			ContextUtil.removeMainThreadCallbacks(frameTicker);
			ContextUtil.postOnMainThread(frameTicker);
		}
	}

	/** 停止动画播放，之后动画图层不显示 */
	public final void stop() {
		// Passing null releases the current atlas and cancels pending ticks.
		playAnimation(null);
		setBackgroundResource(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Skips drawing in edit mode, before an atlas has loaded, before start, and after a
		// one-shot animation has run past its last frame.
		if (!isInEditMode() && animation != null && atlas != null && playing && (!oneShot || currentFrame < animation.frameDelays.length)) {
			// Ratio of animation space to view space; positions are divided by it. Example:
			// animWidth 200 on a view 100 pixels wide gives 2, so a frame offset of 40 lands at x
			// 20.
			final float scalex = (float) animWidth / getMeasuredWidth();
			final float scaley = (float) animHeight / getMeasuredHeight();
			synchronized (lock) {
				// 剪切片段
				FrameData part = atlas.frames[animation.frameIds[currentFrame]];
				// frameIds maps the position in the sequence to an atlas frame; the source is that
				// frame's region in the atlas bitmap.
				srcRect.set(part.x, part.y, part.x + part.width, part.y
						+ part.height);
				// The destination adds the frame's trim offset to the per-frame values in
				// animation.offsetY (for x) and animation.flags (for y), then scales the result
				// into view space.
				dstRect.set(
						(int) ((part.offsetX + animation.offsetY[currentFrame]) / scalex),
						(int) ((part.offsetY + animation.flags[currentFrame]) / scaley),
						(int) ((part.offsetX + animation.offsetY[currentFrame] + part.width) / scalex),
						(int) ((part.offsetY + animation.flags[currentFrame] + part.height) / scaley));
				canvas.drawBitmap(atlas.bitmap, srcRect, dstRect, null);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	class AtlasInfo {
		String path;
		Bitmap bitmap;
		FrameData[] frames;

		/**
		 * Drops the frame array and recycles the bitmap once; after this the bitmap cannot be
		 * drawn.
		 */
		void release() {
			if (frames != null) {
				frames = null;
			}
			if (bitmap != null) {
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
				bitmap = null;
			}
		}
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}	
}
