/*
 * Image view that draws the tree and animates falling coins and rising "+N" numbers over it.
 * spawnCoin plays a sound on touch, fills one free slot of the parallel coin arrays and adds one
 * entry to the three reward lists. While running is true, onDraw moves and fades each active coin,
 * draws and lifts each number, drops finished ones and schedules the next frame. The coin bitmaps,
 * digit strip and rects are static and shared by every instance, and spawnCoin and onDraw change
 * the reward lists only while holding the view's lock.
 */
package com.belnedex.ui.moneytree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.audio.SoundClip;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class MoneyTreeLayout extends ImageView {
	Context				context;

	/**
	 * Per-slot state for up to 20 coins. A slot is free when coinY is at or past coinTargetY, and
	 * onFinishInflate starts every slot free by setting both to Integer.MAX_VALUE.
	 */
	int[]				coinX;
	int[]				coinY;
	int[]				coinType;
	int[]				coinSpeed;
	int[]				coinTargetY;

	/**
	 * Three parallel lists, one entry per floating number, holding its value, its x and its
	 * current y, each as the index field of a TreeLayoutRef.
	 */
	ArrayList	rewardValues;
	ArrayList	coinOffsets;
	ArrayList	coinPositions;

	SoundClip			touchSound;
	/**
	 * Distance in pixels a number rises before removal; it also scales the number's fade.
	 */
	int					floatDistance		= 50;
	/**
	 * Line at which numbers are removed; spawnCoin sets it to (view height - drawable height) / 2
	 * minus floatDistance.
	 */
	int					baseY				= -1;

	/**
	 * onDraw returns early while this is false, which stops the animation and its redraw loop.
	 */
	boolean				running				= false;

	Paint				paint				= new Paint();

	public MoneyTreeLayout(Context context) {
		super(context);
		init(context);
	}

	public MoneyTreeLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context);
	}

	public MoneyTreeLayout(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init(context);
	}

	static Bitmap[]			coinBitmaps;
	private static Bitmap	numberBitmap;
	private static Paint	numberPaint;
	private static Rect		srcRect;
	private static Rect		dstRect;

	// Draws "+<value>" from the digit strip, returns the x after the last glyph.
	private static int drawNumber(Canvas canvas, long value, int x, int y, int alpha) {
		if (numberBitmap == null) {
			numberBitmap = BitmapUtils.loadDensityBitmap("num_crit.png");
		}
		if (numberPaint == null) {
			numberPaint = new Paint();
		}

		// A plus glyph comes before the digits: on the first pass i is stepped back, so the loop
		// runs chars.length + 1 times. Example: 100 draws '+', '1', '0', '0' at x, x+28, x+56 and
		// x+84, and returns x+112.
		char[] chars = String.valueOf(value).toCharArray();
		boolean isFirst = false;
		for (int i = 0; i < chars.length; i++) {
			if (dstRect == null) {
				dstRect = new Rect();
			}
			if (srcRect == null) {
				srcRect = new Rect();
			}

			// Each glyph is a 28 by 41 cell of the strip; digit d starts at 28*d, '+' at 280 and
			// '-' at 308.
			srcRect.top = 0;
			srcRect.bottom = 41;

			dstRect.left = x;
			dstRect.top = y;
			dstRect.right = dstRect.left + 28;
			dstRect.bottom = dstRect.top + 41;
			char ch;
			if (isFirst == false) {
				i--;
				ch = '+';
				isFirst = true;
			} else {
				ch = chars[i];
			}

			switch (ch) {
			case '+':
				srcRect.left = 280;
				break;
			case '-':
				srcRect.left = 308;
				break;
			default:
				srcRect.left = 28 * (ch - '0');
				break;
			}

			srcRect.right = srcRect.left + 28;

			x = dstRect.right;
			numberPaint.setAlpha(alpha);
			canvas.drawBitmap(numberBitmap, srcRect, dstRect, numberPaint);
		}

		return x;
	}

	private void init(Context context) {
		if (!isInEditMode()) {
			this.context = context;

			// The coin bitmaps are decoded once per process and shared; inDensity 240 against the
			// device densityDpi scales them to the screen.
			if (coinBitmaps == null) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPurgeable = true;
				opts.inInputShareable = true;
				opts.inTargetDensity = DeviceInfo.densityDpi;
				opts.inDensity = 240;

				coinBitmaps = new Bitmap[3];
				coinBitmaps[0] = (BitmapFactory.decodeStream(this.context.getResources().openRawResource(R.raw.coin0), null, opts));
				coinBitmaps[1] = (BitmapFactory.decodeStream(this.context.getResources().openRawResource(R.raw.coin1), null, opts));
				coinBitmaps[2] = (BitmapFactory.decodeStream(this.context.getResources().openRawResource(R.raw.coin2), null, opts));

			}

			coinX = new int[20];
			coinY = new int[20];

			coinType = new int[20];
			coinSpeed = new int[20];
			coinTargetY = new int[20];

			rewardValues = new ArrayList();
			coinOffsets = new ArrayList();
			coinPositions = new ArrayList();
		}
	}

	@SuppressLint("UseValueOf")
	public final void spawnCoin() {
		// The sound loads lazily and plays on every call unless muted, even when all 20 slots are
		// busy and no coin appears.
		if (touchSound == null) {
			touchSound = SoundManager.getInstance().getResSound(R.raw.moneytreetouch);
		}
		if (!DeviceInfo.muteSound) {
			touchSound.play();
		}
		synchronized (this) {
			for (int i = 0; i < 20; i++) {
				// Active slots are skipped; only the first free slot is filled, and then the loop
				// breaks.
				if (coinY[i] < coinTargetY[i]) {
					continue;
				}

				Drawable treeDrawable = getDrawable();

				// These offsets place the drawable in the middle of the view, giving its left edge
				// and top edge.
				int aboveBaseX = (getWidth() - treeDrawable.getIntrinsicWidth()) / 2;
				int baseY = (getHeight() - treeDrawable.getIntrinsicHeight()) / 2;
				this.baseY = baseY - floatDistance;

				coinType[i] = DeviceInfo.random.nextInt(coinBitmaps.length);
				// The random x keeps the coin inside the tree's width; nextInt throws if the coin
				// is not narrower than the drawable.
				coinX[i] = aboveBaseX + DeviceInfo.random.nextInt(treeDrawable.getIntrinsicWidth() - coinBitmaps[coinType[i]].getWidth());
				// Example: a tree 300 pixels high with its top at 100 starts the coin at y 250.
				// The coin falls 75 plus 0 to 99 pixels, moving 2 to 31 pixels per frame.
				coinY[i] = baseY + treeDrawable.getIntrinsicHeight() / 2;
				coinTargetY[i] = coinY[i] + (treeDrawable.getIntrinsicHeight() / 4) + DeviceInfo.random.nextInt(treeDrawable.getIntrinsicHeight() / 3);
				coinSpeed[i] = 2 + DeviceInfo.random.nextInt(treeDrawable.getIntrinsicHeight() / 10);

				// The number starts 56 pixels left of the tree's centre at the tree's top, so it
				// rises floatDistance pixels before removal.
				coinOffsets.add(new TreeLayoutRef(this, aboveBaseX + treeDrawable.getIntrinsicWidth() / 2 - 56));
				coinPositions.add(new TreeLayoutRef(this, baseY));

				// nextInt(11) gives 0 to 10: 0 to 4 yield 1, 5 to 8 yield 10, and 9 or 10 yield
				// 100, so the odds are 5, 4 and 2 in 11.
				int rand = DeviceInfo.random.nextInt(11);
				int value = rand < 5 ? 1 : (rand < 9 ? 10 : 100);

				rewardValues.add(new TreeLayoutRef(this, value));

				break;
			}
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isInEditMode()) {
			return;
		}
		if (!running) {
			return;
		}

		for (int i = 0; i < 20; i++) {
			// Each active coin is drawn and then advanced. Within its last 30 pixels the alpha
			// falls linearly; for example, 15 pixels left gives 127.
			if (coinY[i] < coinTargetY[i]) {

				int remaining = coinTargetY[i] - coinY[i];
				Paint p = null;
				if (remaining <= 30) {
					p = paint;
					p.setAlpha((int) (255 * (remaining / 30.0)));
				}

				canvas.drawBitmap(coinBitmaps[coinType[i]], coinX[i], coinY[i], p);
				coinY[i] += coinSpeed[i];
			}
		}

		synchronized (this) {
			ArrayList removeList = new ArrayList();

			for (int i = 0; i < rewardValues.size(); i++) {
				// Alpha follows the height above the removal line: 50 pixels gives 255 and 25
				// gives 127.
				int yShift = ((TreeLayoutRef) coinPositions.get(i)).index - baseY;
				int alpha = (int) ((float) yShift / floatDistance * 255);

				drawNumber(canvas, ((TreeLayoutRef) rewardValues.get(i)).index, ((TreeLayoutRef) coinOffsets.get(i)).index, ((TreeLayoutRef) coinPositions.get(i)).index, alpha);

				((TreeLayoutRef) coinPositions.get(i)).index -= 5;

				// The number rises 5 pixels each frame, so it lasts 10 frames from its start line.
				if (((TreeLayoutRef) coinPositions.get(i)).index <= this.baseY) {
					removeList.add(i);
				}
			}
			// Indexes are removed from last to first so earlier removals do not shift the ones
			// still to go; the int unboxing picks remove(int) rather than remove(Object).
			for (int i = removeList.size() - 1; i >= 0; i--) {
				int index = (Integer) removeList.get(i);
				rewardValues.remove(index);
				coinPositions.remove(index);
				coinOffsets.remove(index);
			}
		}

		// Schedules the next frame about 50 ms later, which keeps the loop going while running
		// stays true.
		postInvalidateDelayed(50);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if (!isInEditMode()) {
			for (int i = 0; i < coinY.length; i++) {
				coinY[i] = Integer.MAX_VALUE;
				coinTargetY[i] = Integer.MAX_VALUE;
			}
		}
	}

	/**
	 * Setting this to true does not draw anything; the loop resumes only when the view is next
	 * drawn.
	 */
	public void setRunning(boolean start) {
		this.running = start;
	}

}
