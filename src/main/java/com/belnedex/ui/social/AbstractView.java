/*
 * Base for skill slot icons. Each instance registers itself in the static itemMap under its
 * itemTag, so findViewAt can hit-test every slot by screen position. The crosshair view and the
 * callbacks are static and shared by every slot. dispatchTouchEvent turns a still press into a
 * long click through LongPressRunnable and then forwards events to touchListener, and setSkillInfo
 * draws the icon and quality frame for a PetSkill.
 */
package com.belnedex.ui.social;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.res.StyleableIds;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressLint("ViewConstructor")
public abstract class AbstractView extends ImageView
{
	/**
	 * Shared by all instances and filled by both constructors, mapping each tag to its view.
	 * Nothing in this class removes entries, so every constructed view stays reachable through
	 * this map.
	 */
	protected static HashMap itemMap;
	protected static CrossViewTouchListener touchListener = new CrossViewTouchListener();
	protected static CrossViewLongClickListener longClickListener = new CrossViewLongClickListener();
	/**
	 * Created once, with the first view built and its context, and then set as the click listener
	 * on every view.
	 */
	protected static CrossViewClickListener dragHelper;
	static ImageView cursorView;
	static ImageView crossView;
	static int cursorX;
	static int cursorY;
	static View cursorContainer;
	static View crossTarget;
	static TextCallback itemClickListener;
	static TwoStringCallback switchListener;
	protected Context context;
	protected Bitmap icon;
	protected PetSkill itemInfo;
	public String itemTag;
	private int downX;
	private int downY;
	private boolean moved;
	/**
	 * Set by LongPressRunnable after the long click. While it is true, every touch event also goes
	 * to touchListener and the up event gives no click.
	 */
	boolean longPressed;
	private Runnable longPressRunnable;

	static {
		itemMap = new HashMap();
	}

	public AbstractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.longPressRunnable = new LongPressRunnable(this);

		this.context = context;
		// context must be set first, because setSkillInfo decodes the default icon from its
		// resources and showPlaceholder may use it. In edit mode only the placeholder is shown.
		setSkillInfo(null);

		if (isInEditMode())
			return;

		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.AbstractView);

		String tag = null;
		// Index 0 of the styled attributes is the tag. Without it the view id is used, and a
		// negative id, as when no id is set, throws.
		if (a.hasValue(0)) {
			tag = a.getString(0);
			LogUtil.error(this, "itemTag == " + tag);
		} else {
			int v = getId();
			if (v < 0) {
				tag = String.valueOf(DeviceInfo.random.nextInt());
				throw new RuntimeException(
						"AbstractItem id is not availability!!! please check the layout xml file!");
			}

			tag = String.valueOf(getId());

			LogUtil.error(this, "itemTag == " + tag);
		}
		a.recycle();

		this.itemTag = tag;
		this.itemMap.put(this.itemTag, this);

		// On the very first view dragHelper is still null when setSkillInfo(null) sets the click
		// listener, so the listener is set again here.
		if (dragHelper == null) {
			dragHelper = new CrossViewClickListener(this, context);
		}
		setOnClickListener(dragHelper);
	}

	public AbstractView(Context context, String _itemTag) {
		super(context);
		this.longPressRunnable = new LongPressRunnable(this);

		this.context = context;
		setSkillInfo(null);
		this.itemTag = _itemTag;
		this.itemMap.put(this.itemTag, this);

		if (dragHelper == null)
			dragHelper = new CrossViewClickListener(this, this.context);
		setOnClickListener(dragHelper);
	}

	/**
	 * Hit-tests the registered views in screen coordinates with strict bounds: a view at x 100
	 * with width 50 matches x 101 to 149, but not 100 or 150. The first match in HashMap order
	 * wins, and that order is unspecified when views overlap. Returns null if no view matches.
	 */
	public static View findViewAt(int x, int y) {
		View itemView = null;
		for (Map.Entry entry : (Set<Map.Entry>) itemMap.entrySet()) {
			View _itemView = (View) entry.getValue();
			int[] location = new int[2];
			_itemView.getLocationOnScreen(location);
			if ((x <= location[0])
					|| (x >= location[0] + _itemView.getMeasuredWidth())
					|| (y <= location[1])
					|| (y >= location[1] + _itemView.getMeasuredHeight()))
				continue;
			itemView = _itemView;
			break;
		}

		return itemView;
	}

	public static HashMap getItemMap() {
		return itemMap;
	}

	public static void setItemClickListener(TextCallback _itemClickListener) {
		itemClickListener = _itemClickListener;
	}

	/**
	 * Centres crossView on target: a target at (200, 300) of 80 by 80 and a 40 by 40 cross give a
	 * cross laid out at (220, 320). Passing the same target again does nothing, and null hides the
	 * cross. crossView must be set with setItemCursorCrossView first.
	 */
	public static void setItemCrossViewLocation(View target) {
		if (target == null) {
			crossTarget = null;
			crossView.setVisibility(View.INVISIBLE);
			return;
		}
		if (!target.equals(crossTarget)) {
			int[] location = new int[2];
			target.getLocationOnScreen(location);
			location[0] += target.getWidth() / 2 - crossView.getWidth() / 2;
			location[1] += target.getHeight() / 2 - crossView.getHeight() / 2;

			crossView.layout(location[0], location[1], location[0]
					+ crossView.getWidth(), location[1] + crossView.getHeight());

			crossView.setVisibility(View.VISIBLE);
			crossView.postInvalidate();
			crossTarget = target;
		}
	}

	public static void setItemCursorCrossView(ImageView _crossView) {
		crossView = _crossView;
	}

	public static void setItemCursorView(ImageView _cursorView) {
		cursorView = _cursorView;
	}

	public static void setSwitchListener(TwoStringCallback _switchListener) {
		switchListener = _switchListener;
	}

	abstract void showPlaceholder();

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Events are forwarded before the switch, so touchListener also sees the up event that
		// ends a long press.
		if (longPressed)
			touchListener.onTouch(this, event);
		int x = (int) event.getX();
		int y = (int) event.getY();
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			moved = false;
			// held for 300 ms without moving counts as a long press
			postDelayed(longPressRunnable, 300);
			break;
		// Moving more than 20 px on either axis cancels the pending long press.
		case MotionEvent.ACTION_MOVE:
			if (!moved && (Math.abs(downX - x) > 20 || Math.abs(downY - y) > 20)) {
				moved = true;
				removeCallbacks(longPressRunnable);
			}
			return true;
		// A click fires only if the finger neither moved nor long-pressed.
		case MotionEvent.ACTION_UP:
			removeCallbacks(longPressRunnable);
			if (!moved && !longPressed)
				performClick();
			break;
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(longPressRunnable);
			return true;
		// Cancel and other actions return without clearing longPressed.
		default:
			return true;
		}
		// Reached only from down and up, so each new press and each release clear the flag.
		longPressed = false;
		return true;
	}

	public PetSkill getItemInfo() {
		return itemInfo;
	}

	@Override
	public String getTag() {
		// Replaces View.getTag with the skill's slotName; it throws if no skill is set.
		return itemInfo.slotName;
	}

	public void setSkillInfo(PetSkill aItemInfo) {
		int quality = 0;

		if (isInEditMode()) {
			showPlaceholder();
		} else {
			this.itemInfo = aItemInfo;

			// The previous icon bitmap is recycled before it is replaced.
			if ((this.icon != null) && (!this.icon.isRecycled()))
				this.icon.recycle();
			this.icon = null;
			if (this.itemInfo != null) {
				GameDataReader dataReader = new GameDataReader();
				ActionInfo actionInfo = dataReader
						.loadSkillInfo(aItemInfo.id);
				dataReader.close();
				if (actionInfo != null) {
					this.icon = BitmapUtils.loadBitmap(actionInfo
							.getIconFileName());
				}

				// Fallback when no icon file loads: a 48 by 48 bitmap with a yellow circle of
				// radius 20 centred at (24, 24) and the skill level in red at (5, 30).
				if (this.icon == null) {
					this.icon = Bitmap.createBitmap(48, 48,
							Bitmap.Config.ARGB_8888);
					Canvas c = new Canvas(icon);
					c.drawColor(Color.TRANSPARENT);
					Paint p = new Paint();
					p.setColor(Color.YELLOW);
					p.setStyle(Paint.Style.FILL_AND_STROKE);
					c.drawCircle(icon.getWidth() / 2, icon.getHeight() / 2,
							icon.getWidth() / 2 - 4, p);
					p.setColor(Color.RED);
					p.setTextSize(15);
					c.drawText(String.valueOf(this.itemInfo.level), 5, 30, p);
				}
			} else {
				icon = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.skilldefault);
			}

			this.setScaleType(ScaleType.FIT_XY);
			if (this.itemInfo != null) {
				quality = this.itemInfo.star;
			}

			this.setBackgroundDrawable(new BitmapDrawable(
					context.getResources(), icon));

			int qualityDrawableId = R.drawable.whitequalitybg;
			// A star value of 0 to 5 chooses a frame. Any other value keeps the white frame, and
			// so does a null skill.
			switch (quality) {
			case 0:
				qualityDrawableId = R.drawable.whitequalitybg;
				break;
			case 1:
				qualityDrawableId = R.drawable.greenquality;
				break;
			case 2:
				qualityDrawableId = R.drawable.bluequality;
				break;
			case 3:
				qualityDrawableId = R.drawable.purplequality;
				break;
			case 4:
				qualityDrawableId = R.drawable.orangequality;
				break;
			case 5:
				qualityDrawableId = R.drawable.yellowquality;
				break;
			}

			this.setImageResource(qualityDrawableId);
			this.setAdjustViewBounds(true);
			this.setMaxWidth((int) DeviceInfo.dpToPx(32));
			this.setClickable(true);

			// Listeners are set here as well, so each skill change keeps the shared click and
			// long-click handlers.
			this.setOnClickListener(dragHelper);
			this.setOnLongClickListener(longClickListener);
		}
	}
}
