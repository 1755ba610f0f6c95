/*
 * Renders one bag page as 24 cells in 3 rows of 8 and turns touches into selections or page turns.
 * loadItems fills the 24-slot items list by cell and caches each icon. onDraw then recomputes the
 * lock flags through setlock and layers, per cell, the background or icon, quality frame, labels,
 * highlights, forbid, cooldown, badge and clock overlays. setItems picks the page and list, clears
 * the lock flags, tells BagPanel the page and posts a ReloadTask. onDraw, loadItems and clearItems
 * share the board's monitor, so drawing does not run while the slots are rebuilt.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.smiriti.SmiritiDialog;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Draws one page of the bag as a 3 x 8 grid of items and reports the touched
 * item to its SelectListener.
 */
public class BagBoard extends View {

	/**
	 * Item ids, compared as Integer, that get the forbid overlay and isLocked while SmiritiDialog
	 * reports restarted.
	 */
	ArrayList selectedIds;
	/**
	 * Cell size in pixels, fixed by onMeasure; drawing and tap mapping multiply and divide by it.
	 */
	int itemHeight;
	int itemWidth;
	/**
	 * Page list chosen by setItems; onDraw hands it to setlock on every pass.
	 */
	List itemList = new ArrayList();

	public final int baseCellWidth = 48;
    public final int baseCellHeight = 48;

	/**
	 * Icon per item name, filled by loadItems and recycled wholesale by clearItems.
	 */
	HashMap bitmapCache;
	/**
	 * Static, so every board shares one copy, decoded by the first loadBitmaps call that finds it
	 * null.
	 */
	static Bitmap itemBackground;
	/**
	 * Frames for quality 1 to 5, read at index quality - 1.
	 */
	static Bitmap[] qualityBitmaps;
	static Bitmap newBadgeBitmap;
	static Bitmap clockBitmap;
	static Bitmap selectedBitmap;
	static Bitmap forbidBitmap;

	SelectListener selectListener;

	Rect srcRect = new Rect();
	Rect dstRect = new Rect();
	Paint labelPaint;
	Paint numberPaint;

	//用于点击
	private int downX;
	private int downY;
	private boolean moved;

	/**
	 * Cell 0..23 set by the last tap inside the grid, or -1 when that cell was empty, the tap fell
	 * outside, or clearItems ran.
	 */
	int selectedPosition = -1;
	/**
	 * Cell highlighted through setMarkedIndex, or -1; drawing a selected cell resets it to -1.
	 */
	private int markedIndex;
    private ArrayList disabledIndexes = new ArrayList();
    private ArrayList pendingIndexes = new ArrayList();
    private ArrayList pendingList = new ArrayList();

	/**
	 * Bag page shown, compared in setlock with BagPanel.currentPage / 24.
	 */
	int pageIndex = 0;
	/**
	 * Slots by cell index, null for an empty cell; touch and draw use it only while it holds
	 * exactly 24 entries.
	 */
	public ArrayList items;
	/**
	 * Set by setType: taps redraw in 0 and 2, an unused selected item is highlighted in 1 and 2,
	 * and 3 hides the batch forbid overlay.
	 */
	private int mode = 0;

	/**
	 * 构造函数
	 */

	public BagBoard(Context context) {
		super(context);
		// All three constructors start with no marked cell and load the shared bitmaps, which
		// loadBitmaps skips in edit mode.
		markedIndex = -1;
		loadBitmaps();

	}

	public BagBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		markedIndex = -1;
		loadBitmaps();

	}

	public BagBoard(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		markedIndex = -1;
		loadBitmaps();

	}

	/**
	 * Draws a green count with a black outline near the cell's lower left; dstRect must hold the
	 * current cell, and dstRect.right - itemWidth is its left edge. Counts above 9 start 7px
	 * further left, e.g. with the cell at left 96, 5 starts at x 113 and 12 at x 106, both 15px
	 * above the cell bottom.
	 */
	private void drawCount(Canvas canvas, int count) {
		int x, y;
		if (count > 9) {
			x = dstRect.right - itemWidth + 10;
			y = dstRect.top + itemHeight - 15;
		} else {
			x = dstRect.right - itemWidth + 17;
			y = dstRect.top + itemHeight - 15;
		}
		String cdstr = "" + count;
		drawOutlinedText(cdstr, canvas, this.numberPaint, x, y, 0xff00ff00);
	}

	// Places the items of a page into the 24 cells by name and loads their icons.
	static void loadItems(BagBoard board, List list) {
		// Holding the board's lock makes onDraw wait until all 24 slots and icons are rebuilt.
		synchronized (board) {
			// Recycles the previous page's icons and empties the slots before refilling.
			board.clearItems();
			if (board.items == null) {
				board.items = new ArrayList();
			}
			if (board.bitmapCache == null) {
				board.bitmapCache = new HashMap();
			}
			// 24 nulls first, so set can address any cell and empty cells stay null.
			for (int i = 0; i < 24; i++) {
				board.items.add(null);
			}
			for (int i = 0; i < list.size(); i++) {
				ItemInfo info = (ItemInfo) list.get(i);
				// Names must parse as integers, as Integer.valueOf throws otherwise; e.g. name 31
				// lands in cell 7. Two items mapping to one cell keep the later one in list order.
				int index = Integer.valueOf(info.name).intValue() % 24;
				board.items.set(index, info);
			}
			for (int i = 0; i < board.items.size(); i++) {
				ItemInfo info = (ItemInfo) board.items.get(i);
				if (info != null) {
					// An item with altState above 0 shows the icon of altResId instead of resId.
					Bitmap bitmap = BitmapUtils.loadDensityBitmap((info.altState > 0 ? DataManager.getResInfo(info.altResId) : DataManager.getResInfo(info.resId)).getIconFileName());
					board.bitmapCache.put(info.name, bitmap);
					// During these TeachConst steps each item with a numeric name is passed to
					// BagPanel.checkTeach.
					if ((TeachConst.curTeach == 2 || TeachConst.curTeach == 10001 || TeachConst.curTeach == 10002
							|| TeachConst.curTeach == 10005 || TeachConst.curTeach == 10007) && StringUtils.isNumeric(info.name)) {
						BagPanel.checkTeach(info, info.name);
					}
				}
			}
			// postInvalidate queues a redraw and may be called from any thread.
			board.postInvalidate();
		}
	}

	/**
	 * Draws the text four times in black, shifted one pixel left, right, up and down, then once in
	 * mainColor on top, giving a 1px outline; the paint is left in mainColor.
	 */
	private static void drawOutlinedText(String text, Canvas canvas, Paint paint, float x, float y, int mainColor) {
		if (paint != null) paint.setColor(0xff000000);
		canvas.drawText(text, x+1, y, paint);
		canvas.drawText(text, x, y-1, paint);
		canvas.drawText(text, x, y+1, paint);
		canvas.drawText(text, x-1, y, paint);
		if (paint != null) paint.setColor(mainColor);
		canvas.drawText(text, x, y, paint);
	}

	private void loadBitmaps() {
		if (isInEditMode()) return ;
		if (itemBackground == null) itemBackground = BitmapUtils.loadDensityBitmap("itembg.png");		
		if (clockBitmap == null) clockBitmap = BitmapFactory.decodeResource(ContextUtil.getInstance().getResources(), R.drawable.startclock);
		if (newBadgeBitmap == null) newBadgeBitmap = BitmapFactory.decodeResource(ContextUtil.getInstance().getResources(), R.drawable.mail_new);
		if (selectedBitmap == null) selectedBitmap = BitmapFactory.decodeResource(ContextUtil.getInstance().getResources(), R.drawable.equipt_selected);
		if (forbidBitmap == null) forbidBitmap = BitmapFactory.decodeResource(ContextUtil.getInstance().getResources(), R.drawable.forbid);
		//颜色
		if (qualityBitmaps == null) {
			int[] ids = { R.drawable.greenquality, R.drawable.bluequality, R.drawable.purplequality, R.drawable.orangequality, R.drawable.yellowquality };
			// Sized to match ids, which is why onDraw needs quality to be at most 5.
			qualityBitmaps = new Bitmap[5];
			for (int i = 0; i < ids.length; ++i) {
				qualityBitmaps[i] = BitmapFactory.decodeResource(ContextUtil.getInstance().getResources(), ids[i]);
			}
		}
	}

	/**
	 * Leaves items empty rather than 24 nulls, so draw and touch treat the board as empty until
	 * loadItems refills it; every cached icon is recycled, so none may be drawn afterwards.
	 */
	public final void clearItems() {
		synchronized (this) {
			selectedPosition = -1;
			if (items != null) items.clear();
			if (this.bitmapCache != null) {
				Iterator it = bitmapCache.keySet().iterator();
				while (it.hasNext()) {
					Bitmap bitmap = (Bitmap) bitmapCache.get(it.next());
					if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
				}
				bitmapCache.clear();
			}
		}
	}

	/**
	 * Consumes every touch except during TeachConst step 2, when it returns false and handles
	 * nothing.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = false;
		BagPanel bag = BagPanel.getInstance();
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (TeachConst.curTeach != 2) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = x;
					downY = y;
					moved = false;
					if (markedIndex > 0) {
						postInvalidate();
					}
					break;
				case MotionEvent.ACTION_UP:
					// A tap needs under 10px of sideways drift between press and lift; vertical
					// drift is not checked here.
					if (Math.abs(downX - x) < 10 && items != null && items.size() == 24) {
						int offsetY = (int) (event.getY() - getPaddingTop());
						int offsetX = (int) (event.getX() - getPaddingLeft());
						ItemInfo info;
						// A lift outside the 3 x 8 grid yields a null info, which still reaches
						// the listener.
						if (offsetY < 0 || offsetY >= itemHeight * 3 || offsetX < 0 || offsetX >= itemWidth * 8) {
							info = null;
						} else {
							// Row times 8 plus column, e.g. with 60px cells and no padding, a lift
							// at (130, 70) is row 1, column 2, cell 10.
							selectedPosition = offsetY / itemHeight * 8 + offsetX / itemWidth;
							// A locked cell shows guide 7 and breaks out of the switch, so the
							// listener is not called and no redraw is posted.
							if (lockedCells[selectedPosition]) {
								ConsumerGuide.showGuideByType(7, 0);
								break;
							}
							info = (ItemInfo) items.get(selectedPosition);
						}
						// An empty cell clears the selection, and the listener receives null.
						if (info == null) {
							selectedPosition = -1;
						}
						if (selectListener != null) {
							selectListener.onSelect(info);
						}
						// In other modes the tap itself posts no redraw.
						if (mode == 0 || mode == 2) {
							postInvalidate();
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// a horizontal swipe turns the page
					if (!moved) {
						// At most one turn per gesture: once moved is set, later moves are
						// ignored. It is set when the move passes 50px horizontally, which turns
						// the page, or 20px vertically.
						if (Math.abs(downX - x) > 50 || Math.abs(downY - y) > 20) {
							moved = true;
						}
						// A leftward swipe turns to the next page and a rightward one to the
						// previous; both need a BagPanel instance.
						if (downX - x > 50) {
							if (bag != null) {
								BagPanel.nextPage();
							}
						} else if (x - downX > 50 && bag != null) {
							BagPanel.prevPage();
						}
					}
					break;
				default:
					break;
			}
			handled = true;
		}
		return handled;
	}

	public int getItemHeight() {
		return itemHeight;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	/**
	 * Each pass first recomputes lock flags from itemList, then paints cell i * 8 + k at row i,
	 * column k; overlays drawn later cover earlier ones.
	 */
	protected void onDraw(Canvas canvas) {
		synchronized (this) {
	        setlock(itemList);
			canvas.drawColor(0xff000000);
			for (int i = 0; i < 3; ++i) {
				for (int k = 0; k < 8; ++k) {
					boolean clock = lockedCells[i * 8 + k];
					// 图片绘制
					if (labelPaint == null) {
						labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
						labelPaint.setAntiAlias(true);
						labelPaint.setTextSize(DeviceInfo.dpToPx(10));
						labelPaint.setColor(0xFFFFFFFF);
					}
					if (numberPaint == null) {
						numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
						numberPaint.setAntiAlias(true);
						numberPaint.setTextSize(DeviceInfo.dpToPx(22));
						numberPaint.setColor(0xff00ff00);
					}
					// A cell falls back to the background when the slots are not exactly 24, the
					// cell is empty or its icon is missing.
					ItemInfo info = (items == null || items.size() != 24) ? null : (ItemInfo) items.get(i * 8 + k);
					Bitmap bitmap = (info == null) ? null : (Bitmap) bitmapCache.get(info.name);
					if (bitmap == null) bitmap = itemBackground;
					srcRect.left = 0;
					srcRect.top = 0;
					srcRect.right = bitmap.getWidth();
					srcRect.bottom = bitmap.getHeight();
					dstRect.left = k * itemWidth + getPaddingLeft();
					dstRect.top = i * itemHeight + getPaddingTop();
					dstRect.right = dstRect.left + itemWidth;
					dstRect.bottom = dstRect.top + itemHeight;
					// Turns on anti-aliasing and bitmap filtering for the scaled bitmaps.
					canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
					canvas.drawBitmap(bitmap, srcRect, dstRect, labelPaint);
					if (info != null) {
						// quality must not exceed 5; srcRect's left and top are still 0 from
						// above.
						if (info.quality > 0) {
							srcRect.right = qualityBitmaps[(info.quality - 1)].getWidth();;
							srcRect.bottom = qualityBitmaps[(info.quality - 1)].getHeight();
							canvas.drawBitmap(qualityBitmaps[(info.quality - 1)], srcRect, dstRect, labelPaint);
						}

						// draw stack count
						if (info.stack > 1) {
							String text = "x" + info.stack;
							// Right-aligned 3px inside the cell's right edge, with the baseline
							// raised by the descent plus 3px so the text sits inside the bottom.
							drawOutlinedText(text, canvas, labelPaint,
									dstRect.right - labelPaint.measureText(text) - 2 - 1,
									dstRect.bottom - labelPaint.descent() - 2 - 1, 0xFFFFFFFF);
						}

						// draw level info
						if (info.level > 0) {
						String text = "+" + info.level;
						// Baseline one text height below the cell top, less 3px, so the text sits
						// inside the top right corner.
						drawOutlinedText(text, canvas, labelPaint,
								dstRect.right - labelPaint.measureText(text) - 2 - 1,
								dstRect.top + (labelPaint.descent() - labelPaint.ascent()) - 2 - 1, 0xFFFFFFFF);
						}

						// For the selected cell, batch mode 1 with a type failing isValidGrade
						// gets no highlight; otherwise a used item gets the highlight and its
						// cooldown, an unused one only in modes 1 and 2.
						if (selectedPosition == i * 8 + k) {
							int batchMode = BagPanel.getInstance().batchMode;
							if(BagPanel.getInstance() != null && batchMode == 1 && !ResInfo.isValidGrade(info.type)){
							} else {
								if (info.useCount > 0) {
									this.markedIndex = -1;
									srcRect.right = selectedBitmap.getWidth();
									srcRect.bottom = selectedBitmap.getHeight();
									canvas.drawBitmap(selectedBitmap, srcRect, dstRect, null);
									if (info.cooldown > 0) drawCount(canvas, info.cooldown);
								} else {
								   if(mode == 1 || mode == 2){  
									   this.markedIndex = -1;
									   srcRect.right = selectedBitmap.getWidth();
									   srcRect.bottom = selectedBitmap.getHeight();
									   canvas.drawBitmap(selectedBitmap, srcRect, dstRect, null);
								   }	
								}
							}
						}
						
						//批量模式中，显示禁止标志
						int batchMode = BagPanel.getInstance().batchMode;
						// In batch mode 1, every item whose type fails isValidGrade gets the
						// forbid mark, except in mode 3.
						if(BagPanel.getInstance() != null && batchMode == 1 && !ResInfo.isValidGrade(info.type) && mode!=3){
							srcRect.right = forbidBitmap.getWidth();
							srcRect.bottom = forbidBitmap.getHeight();
							canvas.drawBitmap(forbidBitmap, srcRect, dstRect, null);
						}
						
						//重生模式下，已选物品显示禁止标志
						if(SmiritiDialog.getInstance().restarted){
							if((selectedIds!=null) && selectedIds.contains(Integer.valueOf(info.name))){
								srcRect.right = forbidBitmap.getWidth();
								srcRect.bottom = forbidBitmap.getHeight();
								canvas.drawBitmap(forbidBitmap, srcRect, dstRect, null);
								info.isLocked = true;
							}
						}else{
							info.isLocked = false;
						}
							
						// Highlights used items other than the selection, which got its highlight
						// above, plus the marked cell.
						if ((info.useCount > 0 && selectedPosition != i * 8 + k) ||(i*8+k == this.markedIndex)) {
							srcRect.right = selectedBitmap.getWidth();
							srcRect.bottom = selectedBitmap.getHeight();
							canvas.drawBitmap(selectedBitmap, srcRect, dstRect,null);
						}

						// Cooldown for every other cell; the selected cell draws it only in the
						// used-item branch above.
						if (info.cooldown > 0 && selectedPosition != i * 8 + k)
							drawCount(canvas, info.cooldown);
						// Bound items get newBadgeBitmap; dstRect is moved to the badge here,
						// which is why the clock below recomputes the cell rect.
						if (info.isBound) {
							srcRect.left = 0;
							srcRect.top = 0;
							srcRect.right = newBadgeBitmap.getWidth();
							srcRect.bottom = newBadgeBitmap.getHeight();

							// The badge is drawn at its own size in the top right of the cell.
							dstRect.left = k * itemWidth + getPaddingLeft() + itemWidth - newBadgeBitmap.getWidth();
							dstRect.top =  i * itemHeight + getPaddingTop();
							dstRect.right = dstRect.left + newBadgeBitmap.getWidth();
							dstRect.bottom = dstRect.top + newBadgeBitmap.getHeight();

							canvas.drawBitmap(newBadgeBitmap, srcRect, dstRect, null);
						}
					}
					// Locked cells get the clock stretched over the whole cell, drawn last so it
					// covers everything else.
					if (clock) {
						srcRect.left = 0;
						srcRect.top = 0;
						srcRect.right = clockBitmap.getWidth();
						srcRect.bottom = clockBitmap.getHeight();
						dstRect.left = k * itemWidth + getPaddingLeft();
						dstRect.top = i * itemHeight + getPaddingTop();
						dstRect.right = dstRect.left + itemWidth;
						dstRect.bottom = dstRect.top + itemHeight;
						canvas.drawBitmap(clockBitmap, srcRect, dstRect, null);
					}
				}
			}
		}
	}

	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	/**
	 * Width keeps an EXACTLY size; otherwise it is 8 cells of baseCellWidth plus padding, capped
	 * by AT_MOST. Height without EXACTLY follows the cell aspect ratio for 3 rows.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {
		} else {
			int width = getPaddingLeft() + getPaddingRight() + (baseCellWidth*8);
			if (widthMode == MeasureSpec.AT_MOST) {
				widthSize = Math.min(width, widthSize);
			} else {
				widthSize = width;
			}
		}
		// Integer division drops the remainder: 485px of inner width gives 60px cells and 5px
		// unused.
		this.itemWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / 8;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
		} else {
			// Scaled by baseCellHeight / baseCellWidth, which is 1 here, so cells come out square.
			this.itemHeight = (int) (((float) itemWidth / baseCellWidth) * baseCellHeight);
			int height = itemHeight * 3 + getPaddingTop() + getPaddingBottom();
			if (heightMode == MeasureSpec.AT_MOST) {
				heightSize = Math.min(height, heightSize);
			} else {
				heightSize = height;
			}
		}
		// Recomputed so an exact height splits into 3 equal rows whatever the width.
		this.itemHeight = (heightSize - getPaddingTop() - getPaddingBottom()) / 3;
		setMeasuredDimension(widthSize, heightSize);
	}

	/**
	 * Nothing is invalidated here; the mark shows at the next draw.
	 */
	public final void setMarkedIndex(int index) {
		this.markedIndex = index;
	}

	public void setNoSelectIndex(int index) {
		disabledIndexes.add(Integer.valueOf(index));
	}

	public void setSelectIndex(int index) {
	}

	/**
	 * In a tutorial, a page from findTutorialPage replaces the caller's page and list; a negative
	 * result keeps them.
	 */
	public final void setItems(List list, int pageIndex) {
		// Stays -1 unless curTeach is 0 or more.
		int teachPage=-1;
		if(TeachConst.curTeach>=0){
			BagPanel bag=BagPanel.getInstance();
			ItemProvider items=ItemProvider.getInstance();
			teachPage=bag.findTutorialPage(items.items);
		}
		if(teachPage >= 0 ){
			this.pageIndex=teachPage;
			ItemProvider items=ItemProvider.getInstance();
			itemList =ItemProvider.filterByPage(teachPage);
		}
		else{
			this.pageIndex = pageIndex;
		    itemList=list;
		}
		// Clears every lock flag, since setlock, run on each draw, only ever sets them.
		for(int i=0;i<lockedCells.length;i++){
			lockedCells[i]=false;  
		}	      
		BagPanel.getInstance().selectPage(this.pageIndex,false);
		ContextUtil.postOnMainThread(new ReloadTask(this));
	}

	public final void clearPending() {
		disabledIndexes.clear();
		pendingList.clear();
		pendingIndexes.clear();
	}
	/**
	 * ids must be non-null, as its size is read at once; onDraw reads this same list object, so
	 * later changes to it show at the next draw.
	 */
	public final void setSelectedIds(ArrayList ids){ 
		selectedIds = ids;
		for(int i = 0; i< selectedIds.size(); ++i){
		}
	}

	public void setSelectListener(SelectListener listener) {
		this.selectListener = listener;
	}

	public void setType(int type) {
		this.mode = type;
	}

    /**
     * One flag per cell; onDraw draws the clock for it and a tap on it is refused.
     */
    boolean[] lockedCells=new boolean[24];
	/**
	 * BagPanel.currentPage is read as a page (currentPage/24) and a cell on it (currentPage%24).
	 * Earlier pages get no locks. On that page, cells from the larger of currentPage%24 and the
	 * item count mod 24 lock, unless the count is a nonzero multiple of 24. E.g. currentPage 30
	 * with 4 items on page 1 locks cells 6 to 23. Later pages lock every item's cell and every
	 * cell after the last item's cell.
	 */
	public void setlock(List list) {
        // Start cell of the trailing lock on later pages; it stays 0 for an empty list, which then
        // locks the whole page.
        int lockFrom=0;
          if(list!=null&&list.size()>0){
    	   for(int i=0;i<list.size();i++){
        	ItemInfo item=(ItemInfo)list.get(i);
        	// Reassigned for every item, so the last item in list order decides it, not the
        	// highest cell.
        	if((BagPanel.currentPage/24)<pageIndex){
        	lockFrom=(Integer.valueOf(item.name).intValue())%24+1;
        }
     	 // These flags are indexed by the item's cell.
     	 if(((Integer.valueOf(item.name).intValue())%24>=BagPanel.currentPage%24&&BagPanel.currentPage/24==this.pageIndex)||(BagPanel.currentPage/24<pageIndex)){
      		 lockedCells[(Integer.valueOf(item.name).intValue())%24]=true;  //添加锁定片
        	} 
        }
      }
          // When the item count mod 24 reaches currentPage % 24, cells from that count on lock;
          // e.g. currentPage 26 with 5 items locks cells 5 to 23.
          if ((BagPanel.currentPage/24==pageIndex)&&((list.size()%24)>=BagPanel.currentPage%24)) {
        	for(int i=list.size()%24;i<24;i++){
        		lockedCells[i]=true;  
        	}
          }
          // Otherwise a nonzero count that is not a multiple of 24 locks cells from currentPage %
          // 24 on.
          if ((BagPanel.currentPage/24==pageIndex)&&((list.size()%24)<BagPanel.currentPage%24)&&(list.size()>0)&& (list.size()%24!=0)) {
        	for(int i=BagPanel.currentPage%24;i<24;i++){
        		lockedCells[i]=true;  
        	}
          }
        // An empty current page locks cells from currentPage % 24 on.
        if((BagPanel.currentPage/24==pageIndex)&&(list.size()==0)){
        	for(int i=BagPanel.currentPage%24;i<24;i++){
        		lockedCells[i]=true;  
        	}
        }
     	// Later pages lock from lockFrom to the last cell.
     	if (BagPanel.currentPage/24<pageIndex) {
           for(int i=lockFrom;i<24;i++){
          	lockedCells[i]=true;  
           }
        }
      }
}
