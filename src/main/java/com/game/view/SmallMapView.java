/*
 * Draws a map bitmap with five stone markers at fixed spots, a defend icon on some stones and the
 * hero's avatar, and turns a tap on a marker into a find request. On each draw, marker states come
 * from StoneManager's stones array and the avatar comes from GameState fields. updateHeroPosition
 * places the avatar from MapController's hero tile. Every bitmap is decoded per instance as the
 * fields initialise.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.action.MapController;
import com.belnedex.game.action.StoneManager;
import com.belnedex.game.config.data.stage.SpriteInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LogUtil;

public class SmallMapView extends View {

	private int heroX;
	private int heroY;

	Bitmap mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.factionwarmap);

	int mapWidth = mapBitmap.getWidth();

	int mapHeight = mapBitmap.getHeight();

	Bitmap normalFlag = BitmapFactory.decodeResource(getResources(), R.drawable.factionwar_normal);

	Bitmap redDefend = BitmapFactory.decodeResource(getResources(), R.drawable.fwar_defend_red);
	Bitmap blueDefend = BitmapFactory.decodeResource(getResources(), R.drawable.fwar_defend_blue);

	Bitmap neutralFlag = BitmapFactory.decodeResource(getResources(), R.drawable.factionwar_normal);
	Bitmap redFlag = BitmapFactory.decodeResource(getResources(), R.drawable.faction_war_red);
	Bitmap blueFlag = BitmapFactory.decodeResource(getResources(), R.drawable.faction_war_blue);
	Bitmap redBanner = BitmapFactory.decodeResource(getResources(), R.drawable.facitonwarredflag);
	Bitmap blueBanner = BitmapFactory.decodeResource(getResources(), R.drawable.factionwarblueflag);

	/**
	 * Zones are marker rectangles in map pixels, sized to the normal flag. Zones 2 and 4 are
	 * centred vertically on their y, and the others hang below it.
	 */
	Rect zone3 = new Rect(210, 192, 210 + normalFlag.getWidth(), 192 + normalFlag.getHeight());
	Rect zone4 = new Rect(84, 72 - normalFlag.getHeight() / 2, 84 + normalFlag.getWidth(), 72 + normalFlag.getHeight() / 2);
	Rect zone1 = new Rect(126, 246, 126 + normalFlag.getWidth(), 246 + normalFlag.getHeight());
	Rect zone2 = new Rect(288, 132 - normalFlag.getHeight() / 2, 288 + normalFlag.getWidth(), 132 + normalFlag.getHeight() / 2);
	Rect zone5 = new Rect(390, 258, 390 + normalFlag.getWidth(), 258 + normalFlag.getHeight());

	/**
	 * Index i holds zone i+1, where the stone with key i+1 is drawn and which a tap turns into
	 * findRole(i+1).
	 */
	Rect[] zones = { zone1, zone2, zone3, zone4, zone5 };
	SparseArray stones;

	public SmallMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setAntiAlias(true);
	}

	public SmallMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
	}

	public SmallMapView(Context context) {
		super(context);
		paint.setAntiAlias(true);
	}

	/**
	 * Shows a short toast, hides the form panel and queues the tapped zone number, 1 to 5, with
	 * MapController.
	 */
	private void findRole(int roleId) {
		Toast.makeText(getContext(), getContext().getString(R.string.ts_find_role), Toast.LENGTH_SHORT).show();

		MainMenuView.getInstance().hideFormPanel();

		MapController.getInstance().queueCleanup(roleId);
	}

	/**
	 * The avatar set is blue when GameState.difficulty is 2 and red otherwise. The login code
	 * picks one of three pairs, and guideStep equal to 1 takes the first image of the pair. Any
	 * other code logs a warning and returns null, so onDraw skips the avatar. The bitmap is
	 * decoded anew on each call.
	 */
	private Bitmap getHeroAvatar() {
		int heroID = 0;
		int gang = GameState.getLoginCode();
		int sex = GameState.guideStep;
		if (GameState.difficulty == 2) {
			switch (gang) {
			case 1:
				heroID = sex == 1 ? R.drawable.blue_clm : R.drawable.blue_clf;
				break;
			case 2:
				heroID = sex == 1 ? R.drawable.blue_tqm : R.drawable.blue_tqf;
				break;
			case 3:
				heroID = sex == 1 ? R.drawable.blue_xym : R.drawable.blue_xyf;
				break;
			default:
				heroID = 0;
				Log.w(GangUtil.class.getName(), "WRONG GANG ID\uff1a" + gang);
				break;
			}
		} else {
			switch (gang) {
			case 1:
				heroID = sex == 1 ? R.drawable.red_clm : R.drawable.red_clf;
				break;
			case 2:
				heroID = sex == 1 ? R.drawable.red_tqm : R.drawable.red_tqf;
				break;
			case 3:
				heroID = sex == 1 ? R.drawable.red_xym : R.drawable.red_xyf;
				break;
			default:
				heroID = 0;
				Log.w(GangUtil.class.getName(), "WRONG GANG ID\uff1a" + gang);
				break;
			}
		}
		return heroID == 0 ? null : BitmapFactory.decodeResource(getResources(), heroID);
	}

	public final void updateHeroPosition() {
		Point tilePoint = MapController.getInstance().getHeroTile();
		int x = tilePoint.x;
		int y = tilePoint.y;
		int HALF_WIDTH = 40;
		// scale tile coordinates to map pixels
		this.heroX = (int) (6.76056338028169 * x) - HALF_WIDTH;
		this.heroY = (int) (6.777777777777778 * y) - HALF_WIDTH;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.drawBitmap(mapBitmap, 0, 0, paint);

		stones = StoneManager.getInstance().stones;
		// Keys are read from 1 to size, and key i draws at zones[i - 1], so the array must hold
		// consecutive keys from 1 with at most five entries.
		for (int i = 1; i <= stones.size(); i++) {
			Bitmap f = null;
			// State 0 is the neutral flag, 11 and 12 are the red and blue flags, and 21 and 22 are
			// the red and blue banners. Any other code falls back to the normal flag.
			switch (((SpriteInfo) stones.get(i)).stateCode) {
			case 0:
				f = neutralFlag;
				break;
			case 11:
				f = redFlag;
				break;
			case 12:
				f = blueFlag;
				break;
			case 21:
				f = redBanner;
				break;
			case 22:
				f = blueBanner;
				break;
			default:
				f = normalFlag;
				break;
			}

			canvas.drawBitmap(f, zones[i - 1].left, zones[i - 1].top, paint);
			if (((SpriteInfo) stones.get(i)).frameIndex == 1) {
				LogUtil.error("StoneLog", "NOW\u3000I AM defend front id = " + i);
				// The defend icon sits at the zone's top, 40 pixels left of its right edge, in
				// blue when difficulty is 2 and red otherwise.
				canvas.drawBitmap(GameState.difficulty == 2 ? blueDefend : redDefend, zones[i - 1].right - 40, zones[i - 1].top, paint);
			}
		}
		Bitmap avatar = getHeroAvatar();
		if (avatar != null) {
			canvas.drawBitmap(avatar, heroX, heroY, paint);
		}

		canvas.restore();
	}

	/**
	 * Field initialisers run before the constructor bodies, so paint already exists when the
	 * constructors turn on anti-aliasing.
	 */
	private Paint paint = new Paint();

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = event.getX();
			float y = event.getY();
			// Each zone is tested on its own, so a tap inside two overlapping zones calls findRole
			// for both.
			if (zone1.contains((int) x, (int) y)) {
				findRole(1);
			}
			if (zone2.contains((int) x, (int) y)) {
				findRole(2);
			}
			if (zone3.contains((int) x, (int) y)) {
				findRole(3);
			}
			if (zone4.contains((int) x, (int) y)) {
				findRole(4);
			}
			if (zone5.contains((int) x, (int) y)) {
				findRole(5);
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
