/*
 * Builds a three-level collapsible quest list. setQuests sorts each Quest into one of three
 * section items by startLevel and wraps it in a TaskItem. Each TaskItem gets HtmlItem children for
 * its steps, and level-4 quests also get a TextItem. notifyDataSetChanged rebuilds the base
 * adapter's lists from the non-empty sections only, and getView sets the section expand icon and a
 * progress text such as "(3/5)" on each row. Click handling decides which row stays selected
 * before the base class toggles expansion. The constructor writes the static spans and indents,
 * which all instances share.
 */
package com.belnedex.ui.mission;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belnedex.markup.MarkupRenderer;
import com.belnedex.game.quest.Quest;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表适配器
 * 管理主线、每日、其他三类任务的分组显示
 */
public final class MissionAdapter extends MissionListAdapter {

	/** 主线任务分组标题 */
	private static String principalLabel = ContextUtil.getInstance().getResources().
		getString(R.string.ts_principal_line);
	
	/** 每日任务分组标题 */
	private static String everydayLabel = ContextUtil.getInstance().getResources().getString(R.string.ts_everyday);
	
	/** 其他任务分组标题 */
	private static String otherLabel = ContextUtil.getInstance().getResources().getString(R.string.ts_other);
	
	/** 标题字体大小 */
	private static AbsoluteSizeSpan titleSize = new AbsoluteSizeSpan(20, true);
	
	/** 主线任务标题颜色 */
	private static ForegroundColorSpan principalColor;
	
	/** 每日任务标题颜色 */
	private static ForegroundColorSpan everydayColor;

	/** 其他任务标题颜色 */
	private static ForegroundColorSpan otherColor;
	
	/** 任务名称颜色 */
	private static ForegroundColorSpan normalColor;
	
	/** 白色文字颜色 */
	private static ForegroundColorSpan whiteColor;
	
	/** 粗体样式 */
	private static StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
	
	/** 透明背景色 */
	private static BackgroundColorSpan highlight = new BackgroundColorSpan(0);
	
	/** 展开图标宽度 */
	private static int addIconWidth = -1;
	
	/** 收起背景宽度 */
	private static int closeIconWidth = -1;
	
	/** 子项缩进量 */
	static int childIndent = 0;
	
	/** 基础缩进量 */
	private static int baseIndent;
	
	/** 展开背景资源 */
	private static int openBgRes = R.drawable.missionlist_ec_open_bg;
	
	/** 收起背景资源 */
	private static int closeBgRes = R.drawable.missionlist_ec_close_bg;
	
	/** 任务列表数据 */
	List entries;
	
	/** 主线任务列表 */
	ArrayList mainQuests = new ArrayList();
	
	/** 每日任务列表 */
	ArrayList everydayQuests = new ArrayList();
	
	/** 其他任务列表 */
	ArrayList otherQuests = new ArrayList();
	
	/** 主线任务分组 */
	MissionItem mainSection;
	
	/** 每日任务分组 */
	MissionItem everydaySection;
	
	/** 其他任务分组 */
	MissionItem otherSection;
	

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public MissionAdapter(Context context) {
		super(context);
		// Icon widths come from the drawables' intrinsic sizes and feed the indents below; each
		// new adapter overwrites these static values.
		addIconWidth = context.getResources().getDrawable(R.drawable.missionlist_item_add)
				.getIntrinsicWidth();
		closeIconWidth = context.getResources().getDrawable(R.drawable.missionlist_ec_close_bg)
				.getIntrinsicWidth();
		
		// 初始化各类颜色
		principalColor = new ForegroundColorSpan(Color.rgb(240, 190, 30));
		everydayColor = new ForegroundColorSpan(Color.rgb(16, 229, 255));
		otherColor = new ForegroundColorSpan(Color.rgb(227, 107, 54));
		normalColor = new ForegroundColorSpan(Color.rgb(240, 190, 30));
		whiteColor = new ForegroundColorSpan(Color.rgb(255, 255, 254));
		
		// 创建各分组标题
		SpannableString principalText = new SpannableString(principalLabel);
		// Size, colour, transparent background and bold cover only characters 0 to 2 of each
		// section label, so each label must be at least two characters long, since setSpan rejects
		// an end beyond the text.
		principalText.setSpan(titleSize, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		principalText.setSpan(principalColor, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		principalText.setSpan(highlight, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		principalText.setSpan(boldStyle, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		SpannableString everydayText = new SpannableString(everydayLabel);
		everydayText.setSpan(titleSize, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		everydayText.setSpan(everydayColor, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		everydayText.setSpan(highlight, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		everydayText.setSpan(boldStyle, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		SpannableString otherText = new SpannableString(otherLabel);
		otherText.setSpan(titleSize, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		otherText.setSpan(otherColor, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		otherText.setSpan(highlight, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		otherText.setSpan(boldStyle, 0, 2, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// 创建三个主分组
		mainSection = new MissionItem(principalText, "_1");
		// The subtitles "_1", "_2" and "_3" mark section rows; getView recognises sections by
		// exactly these strings, so the two places must match.
		everydaySection = new MissionItem(everydayText, "_2");
		otherSection = new MissionItem(otherText, "_3");
		
		// 设置缩进和图标
		baseIndent = closeIconWidth;
		// Task rows are indented by the close-icon width and their children by that plus the
		// add-icon width; widths of 20 and 16 give indents of 20 and 36.
		childIndent = baseIndent + addIconWidth;
		
		expandedIconRes = R.drawable.missionlist_item_sub;
		collapsedIconRes = R.drawable.missionlist_item_add;
		selectedBgRes = R.drawable.missionlist_selectbg;
	}

	/**
	 * 处理列表项点击事件
	 */
	@Override
	public final void onItemClick(AdapterView adapterView, View view, 
			int position, long id) {
		// The old selection is captured before it changes, so the check below can tell a second
		// tap on the same row from a first one.
		int prevSelected = selectedPosition;
		
		// Only resolved items can become the selected row, and setQuests marks every TaskItem
		// resolved; tapping any other row clears the selection to -1.
		if (((MissionItem) getItem(position)).isResolved()) {
			selectedPosition = position;
		} else {
			selectedPosition = -1;
		}
		
		// A task row toggles only on a repeat tap or while it is collapsed, so the first tap on an
		// expanded task just selects it; section and child rows toggle on every tap.
		if (getItem(position) instanceof TaskItem) {
			// 再次点击已选中项，或该项未展开时，才切换展开状态
			if (prevSelected == position || !((MissionItem) getItem(position)).isExpanded()) {
				super.onItemClick(adapterView, view, position, id);
			}
		} else {
			super.onItemClick(adapterView, view, position, id);
		}
		
		// The list is rebuilt after each click because expansion and selection change which rows
		// are visible.
		notifyDataSetChanged();
	}
	
	/**
	 * 设置任务列表数据
	 * @param list 任务列表
	 */
	public final void setQuests(List list) {
		// The passed list is kept by reference; the per-category lists and section children are
		// cleared first, so a repeated call replaces the contents rather than appending to them.
		entries = list;
		mainQuests.clear();
		everydayQuests.clear();
		otherQuests.clear();
		mainSection.clearChildren();
		everydaySection.clearChildren();
		otherSection.clearChildren();
		
		// Only the first quest in list order is expanded, together with its section, whichever
		// section that turns out to be.
		boolean firstExpanded = true;
		
		// 遍历任务列表，按类型分组
		for (int i = 0; i < entries.size(); i++) {
			Quest quest = (Quest) entries.get(i);
			TaskItem taskItem = new TaskItem(this, quest);
			taskItem.markResolved();
			
			// 创建带颜色的标题
			SpannableString titleText = new SpannableString(quest.name);
			titleText.setSpan(normalColor, 0, quest.name.length(), 
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			taskItem.setRichText(titleText);
			taskItem.setPaddingLeft(baseIndent);
			
			// 添加任务步骤项，并设置父子关系
			if (taskItem.task.steps != null 
					&& taskItem.task.steps.length > 0) {
				// Each step becomes an HtmlItem child indented by childIndent; a null or empty
				// steps array adds no step rows.
				for (int j = 0; j < taskItem.task.steps.length; j++) {
					HtmlItem htmlItem = new HtmlItem(this, 
							taskItem.task.steps[j]);
					htmlItem.setParent(taskItem);
					htmlItem.setPaddingLeft(childIndent);
					taskItem.addChild(htmlItem);
				}
			}
			
			// level == 4 的任务额外添加一个文本子项
			if (quest.level == 4) {
				// Level-4 quests get an extra TextItem holding the rendered startText, with the
				// task's level as its subtitle; getView shows a counter only for the subtitle "4".
				TextItem textItem = new TextItem(this, MarkupRenderer.toSpannable(
						taskItem.task.startText), String.valueOf(taskItem.task.level));
				textItem.setParent(taskItem);
				textItem.setPaddingLeft(childIndent);
				taskItem.addChild(textItem);
			}
			
			// 按startLevel分类到对应分组
			switch (quest.startLevel) {
			// startLevel 1, 2 and 3 pick the main, daily and other sections; a quest with any
			// other value joins no section, so no row is ever built for it.
			case 1:
				// 主线
				mainQuests.add(quest);
				mainSection.addChild(taskItem);
				taskItem.setParent(mainSection);
				break;
				
			case 2:
				// 每日
				everydayQuests.add(quest);
				everydaySection.addChild(taskItem);
				taskItem.setParent(everydaySection);
				break;
				
			case 3:
				// 其他
				otherQuests.add(quest);
				otherSection.addChild(taskItem);
				taskItem.setParent(otherSection);
				break;
			}
			
			// 第一个项展开
			if (firstExpanded) {
				// Its section is expanded as well, so the first task's rows show without any tap.
				taskItem.setExpanded(true);
				taskItem.getParent().setExpanded(true);
				firstExpanded = false;
			}
		}
	}

	/**
	 * 获取视图并设置展开/收缩图标及进度文字
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The base class creates or recycles the row and its ViewHolder tag; this override only
		// adjusts the expand icon and the right-hand text.
		View view = super.getView(position, convertView, parent);
		MissionItem item = (MissionItem) super.getItem(position);
		String subTitle = item.getSubtitle();
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		
		// 设置展开/收缩图标
		if (subTitle.equals("_1") || subTitle.equals("_2")
				|| subTitle.equals("_3")) {
			// 分组标题显示展开/收缩图标
			viewHolder.expandIcon.setVisibility(View.VISIBLE);
			
			// The open background is used only for an expanded section that has children; an empty
			// section gets the closed background and the add image.
			if (item.isExpanded() && !item.isLeaf()) {
				viewHolder.expandIcon.setBackgroundResource(openBgRes);
			} else {
				viewHolder.expandIcon.setBackgroundResource(closeBgRes);
			}
			
			if (item.isLeaf()) {
				viewHolder.expandIcon
						.setImageResource(R.drawable.missionlist_item_add);
			}
		} else {
			// Non-section rows clear the background, because a recycled convertView may still
			// carry a section's icon.
			viewHolder.expandIcon.setBackgroundDrawable(null);
		}
		
		// 设置右侧进度文字
		if (item instanceof HtmlItem) {
			HtmlItem htmlItem = (HtmlItem) item;
			
			// Step types 2, 3, 4, 8 and 9 show a counter built from condition.current and
			// condition.target, e.g. current 3 and target 5 give "(3/5)"; other types hide it.
			if (htmlItem.detail.type == 2 || htmlItem.detail.type == 3
					|| htmlItem.detail.type == 4 || htmlItem.detail.type == 8
					|| htmlItem.detail.type == 9) {
				viewHolder.rightText.setVisibility(View.VISIBLE);
				viewHolder.rightText.setText("(" + htmlItem.detail.condition.current
						+ "/" + htmlItem.detail.condition.target + ")");
			} else {
				viewHolder.rightText.setVisibility(View.GONE);
			}
		} else if (item instanceof TextItem) {
			TextItem textItem = (TextItem) item;
			
			// Only the level-4 text row gets a counter: buttonType 2 on its parent task shows
			// "(1/1)", and any other value shows "(0/1)".
			if ("4".equals(textItem.getSubtitle())) {
				TaskItem taskItem = (TaskItem) textItem.getParent();
				
				if (taskItem.task.buttonType == 2) {
					viewHolder.rightText.setText("(1/1)");
				} else {
					viewHolder.rightText.setText("(0/1)");
				}
				
				viewHolder.rightText.setVisibility(View.VISIBLE);
			} else {
				viewHolder.rightText.setVisibility(View.GONE);
			}
		} else {
			viewHolder.rightText.setVisibility(View.GONE);
		}
		
		return view;
	}

	/**
	 * 刷新数据集，重新构建可见项列表
	 */
	@Override
	public final void notifyDataSetChanged() {
		// Both base lists are emptied and refilled from the sections; a section with no children
		// (isLeaf) is left out, so its header disappears.
		visibleItems.clear();
		allItems.clear();
		
		// 仅显示有子项的分组
		if (!mainSection.isLeaf()) {
			super.addItem(mainSection);
		}
		
		if (!everydaySection.isLeaf()) {
			super.addItem(everydaySection);
		}
		
		if (!otherSection.isLeaf()) {
			super.addItem(otherSection);
		}
		
		// refreshVisibleItems runs before the base notification, so the ListView reads the rebuilt
		// visible list.
		refreshVisibleItems();
		super.notifyDataSetChanged();
	}
}
