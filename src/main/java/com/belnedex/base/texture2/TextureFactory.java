/*
 * Loads sprite atlases from XML files in PathConfig.textureDir and shares them through a
 * reference-counted static cache keyed by the name passed to acquire. On a cache hit, acquire
 * raises the count. On a miss it calls readAtlasFile, which opens the file and hands the stream to
 * parseAtlas. release lowers the count and disposes the atlas at zero, while evict disposes it at
 * once whatever the count. atlasCache and refCounts gain and lose entries together, and every
 * method reads or changes them only while holding lock.
 */
package com.belnedex.base.texture2;

import android.util.Log;

import com.belnedex.game.data.PathConfig;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 图片管理工厂
 */
public class TextureFactory {

	/**
	 * 纹理缓存 key纹理名
	 */
	private static HashMap<String, TextureAtlas> atlasCache = new HashMap<String, TextureAtlas>();

	/**
	 * 纹理引用计数
	 */
	private static HashMap<String, Integer> refCounts = new HashMap<String, Integer>();

	/**
	 * 资源锁
	 */
	private static Object lock = new Object();

	/**
	 * 读取纹理配置文件数据
	 * 
	 * @throws MissingImagePathException
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private static TextureAtlas parseAtlas(InputStream ins)
			throws MissingImagePathException, IOException, XmlPullParserException {

		// Sprites are collected in document order and become the atlas's frames array only after
		// the whole file has parsed.
		ArrayList<FrameData> frameDatas = new ArrayList<FrameData>();

		TextureAtlas textureAtlas = new TextureAtlas();

		// Only START_TAG events are inspected: TextureAtlas sets the atlas fields, each sprite
		// adds one FrameData, and other tags and unknown attributes are ignored. A non-numeric
		// value in a numeric attribute makes Integer.valueOf throw NumberFormatException, which
		// readAtlasFile does not catch, so it reaches the caller of acquire.
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(ins, "UTF-8");
		int event = parser.getEventType();// 产生第一个事件
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {

			case XmlPullParser.START_TAG:// 判断当前事件是否是标签元素开始事件
				String strName = parser.getName();
				if (strName.equals("TextureAtlas")) {
					int count = parser.getAttributeCount();
					for (int i = 0; i < count; i++) {
						String attrName = parser.getAttributeName(i);
						if (attrName.equals("imagePath")) {
							textureAtlas.imagePath = parser.getAttributeValue(i);
						} else if (attrName.equals("width")) {
							textureAtlas.width = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("height")) {
							textureAtlas.height = Integer.valueOf(parser.getAttributeValue(i));
						}
					}

				} else if (strName.equals("sprite")) {
					FrameData frameData = new FrameData();

					int count = parser.getAttributeCount();
					for (int i = 0; i < count; i++) {
						String attrName = parser.getAttributeName(i);
						if (attrName.equals("n")) {
							frameData.name = parser.getAttributeValue(i);
						} else if (attrName.equals("x")) {
							frameData.x = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("y")) {
							frameData.y = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("w")) {
							frameData.width = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("h")) {
							frameData.height = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("oX")) {
							frameData.offsetX = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("oY")) {
							frameData.offsetY = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("oW")) {
							frameData.originalWidth = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("oH")) {
							frameData.originalHeight = Integer.valueOf(parser.getAttributeValue(i));
						} else if (attrName.equals("r")) {
							frameData.rotation = Integer.valueOf(parser.getAttributeValue(i));
						}
					}

					// An absent or zero oW/oH falls back to the trimmed size, e.g. w=32, h=48 with
					// no oW/oH gives originalWidth 32 and originalHeight 48.
					if (frameData.originalWidth == 0) {
						frameData.originalWidth = frameData.width;
					}
					if (frameData.originalHeight == 0) {
						frameData.originalHeight = frameData.height;
					}

					// 跳到下一个标签
					parser.nextTag();
					frameDatas.add(frameData);
				}

				break;
			}

			event = parser.next();
		}

		// imagePath is the one required attribute: without it the half-built atlas is disposed and
		// readAtlasFile logs the failure and returns null, so nothing is cached.
		if (textureAtlas.imagePath == null) {
			textureAtlas.dispose();
			throw new MissingImagePathException();
		}

		// The image is loaded only after parsing succeeds, from the path exactly as written in the
		// XML.
		textureAtlas.texture = BitmapUtils.loadTextureFromPath(textureAtlas.imagePath, null);

		textureAtlas.frames = frameDatas.toArray(new FrameData[0]);
		frameDatas.clear();

		return textureAtlas;

	}

	/**
	 * 获取纹理组
	 * 
	 * @param fileName
	 *            文件名
	 * @return 返回纹理组
	 */
	public static TextureAtlas acquire(String fileName) {
		// On a cache miss the file read and bitmap load run inside the lock, so concurrent acquire
		// and release calls wait for them.
		synchronized (lock) {
			TextureAtlas atlas = null;
			if (atlasCache.containsKey(fileName)) {
				atlas = atlasCache.get(fileName);
				// Example: a second acquire of an already loaded name moves its count from 1 to 2;
				// a negative stored count is first raised to 0.
				int count = refCounts.get(fileName);
				if (count < 0)
					count = 0;
				refCounts.put(fileName, count + 1);
			} else {
				// The first acquire reads the file and, if it loads, starts the count at 1. Later acquires reuse
				// the cached atlas.
				atlas = readAtlasFile(fileName);
				// A failed load is neither cached nor counted, so the next acquire of the same
				// name tries the file again.
				if (atlas != null) {
					atlasCache.put(fileName, atlas);
					refCounts.put(fileName, 1);
				}
			}

			return atlas;
		}
	}

	/**
	 * 输出纹理管理调试信息
	 */
	public static void logStatus() {
		synchronized (lock) {
			LogUtil.info("StoneLog", "###############TextureFactory###############");
			Iterator<String> iterator = atlasCache.keySet().iterator();
			// Counts come from a separate iterator over refCounts and are printed next to each
			// atlas's imagePath; once that iterator runs out, "0" is printed.
			Iterator<String> refIterator = refCounts.keySet().iterator();

			while (iterator.hasNext()) {
				String key = iterator.next();

				TextureAtlas renderItem = atlasCache.get(key);
				LogUtil.info(renderItem.imagePath, refIterator.hasNext() ? refCounts.get(refIterator.next()) + "" : "0");
			}

			LogUtil.info("StoneLog", "#############TextureFactory End#############");
		}
	}

	/**
	 * 释放纹理组
	 */
	public static void release(String fileName) {
		if (StringUtils.isBlank(fileName)) {
			return;
		}

		synchronized (lock) {
			// Names that were never acquired, or were already released or evicted, have no count
			// and are ignored.
			if (refCounts.get(fileName) != null) {
				// Example: count 2 becomes 1 and the atlas stays cached; count 1 becomes 0, so the
				// atlas is disposed and both entries are removed.
				int count = refCounts.get(fileName) - 1;
				if (count <= 0) {
					atlasCache.get(fileName).dispose();
					atlasCache.remove(fileName);
					refCounts.remove(fileName);
				} else {
					refCounts.put(fileName, count);
				}
			}
		}
	}

	/**
	 * 移除纹理组
	 */
	public static void evict(String fileName) {
		if (StringUtils.isBlank(fileName)) {
			return;
		}

		synchronized (lock) {
			// Unlike release, this disposes the atlas even if other holders still count on it, and
			// drops its count.
			if (atlasCache.get(fileName) != null) {
				atlasCache.get(fileName).dispose();
				atlasCache.remove(fileName);
				refCounts.remove(fileName);
			}
		}
	}

	/**
	 * 从文件中构建图集
	 */
	private static TextureAtlas readAtlasFile(String fileName) {
		TextureAtlas map = null;
		try {
			// Only the part after the last '/' is used, or after the last '\' if there is no '/'.
			// For example, "ui/main.xml" reads textureDir + "main.xml", while the cache key stays
			// "ui/main.xml".
			if (fileName.lastIndexOf("/") != -1) {
				fileName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
			} else if (fileName.lastIndexOf("\\") != -1) {
				fileName = fileName.substring(fileName.lastIndexOf("\\") + 1, fileName.length());
			}
			
			FileInputStream ins = new FileInputStream(new File(PathConfig.textureDir + fileName));
			// The stream is closed in finally, whether parseAtlas returns or throws.
			try {
				map = parseAtlas(ins);
			} finally {
				ins.close();
			}

		} catch (IOException e) {
			// Any IOException, including one raised by the parser's input or by close, is logged
			// as a missing file and leaves map null.
			Log.e(TextureFactory.class.getSimpleName(), "ReadTextureAtlas " + fileName + " not Exist!");
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (MissingImagePathException e) {
			Log.e(TextureFactory.class.getSimpleName(), "ReadTextureAtlas " + fileName + " \"imagePath\" not Exist!");
			e.printStackTrace();
		}
		return map;
	}

}
